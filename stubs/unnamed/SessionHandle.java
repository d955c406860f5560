// Stands in for the active media session handle that PlayerState reports.
package unnamed;

public class SessionHandle {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
