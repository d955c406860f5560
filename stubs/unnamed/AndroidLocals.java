// Stands in for compose-ui LocalResources, LocalContext and LocalView; Composer provides them at the root.
package unnamed;

public final class AndroidLocals {
    public static final LazyStore resources = new LazyStore(null);
    public static final LazyStore context = new LazyStore(null);
    public static final LazyStore VIEW = new LazyStore(null);
}
