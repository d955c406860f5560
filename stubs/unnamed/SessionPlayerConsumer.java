// Stands in for Media3 MediaSessionStub.ControllerPlayerTask.
package unnamed;

public interface SessionPlayerConsumer {
    void consume(SessionEndpoint endpoint, ClientInfo client);
}
