// Stands in for Media3 Timeline (short name; MediaTimeline is the same thing).
package unnamed;

public class oz2 {
}
