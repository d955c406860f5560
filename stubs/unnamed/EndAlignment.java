// Stands in for a compose-ui Alignment constant of the end kind.
package unnamed;

public final class EndAlignment {
    public final byte kind;

    public EndAlignment(byte kind) {
        this.kind = kind;
    }
}
