// Stands in for a Compose host's show-request interface: a is the suspend show(scope) that PlayerController implements.
package unnamed;

public interface ShowRequestHost {
    Object a(ShowScope scope, Completion completion);
}
