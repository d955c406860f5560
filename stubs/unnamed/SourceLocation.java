// Stands in for compose-runtime's source-information location (line, -1 when unknown).
package unnamed;

public final class SourceLocation {
    public int line;
}
