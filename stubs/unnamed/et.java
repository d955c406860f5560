// Stands in for the host's composable content lambda (request, scope, onDismiss, composer, changed).
package unnamed;

public interface et {
    void h(bi request, vu2 scope, uj0 onDismiss, Composer composer, int changed);
}
