// Stands in for the media source reference of PlayerState (no caller uses its members).
package unnamed;

public class MediaSourceRef {
}
