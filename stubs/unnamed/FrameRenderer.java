// Stands in for the renderer that PlayerState builds lazily (no caller uses its members).
package unnamed;

public class FrameRenderer {
}
