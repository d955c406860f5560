// Stands in for Media3 session PlayerWrapper as seen by controller player tasks.
package unnamed;

public class SessionEndpoint {
}
