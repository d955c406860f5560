// Stands in for a Compose host's show-request interface: a is the suspend show(scope) that PlayerController implements.
package unnamed;

public interface dv2 {
    Object a(vu2 scope, kx completion);
}
