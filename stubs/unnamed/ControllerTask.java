// Stands in for Media3 MediaControllerStub.ControllerTask.
package unnamed;

public interface ControllerTask {
    void applyTo(ControllerCore controller);
}
