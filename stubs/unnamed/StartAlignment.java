// Stands in for a compose-ui Alignment constant of the start kind.
package unnamed;

public final class StartAlignment {
    public final byte kind;

    public StartAlignment(byte kind) {
        this.kind = kind;
    }
}
