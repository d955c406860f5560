// Stands in for Media3 MediaSessionStub.SessionTask.
package unnamed;

public interface SessionCommandHandler {
    Object handle(SessionCore session, ClientInfo client, int sequence);
}
