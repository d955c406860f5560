// Stands in for Media3 SessionResult (0 success, -6 not supported).
package unnamed;

public final class CommandResult {
    public final int resultCode;

    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
