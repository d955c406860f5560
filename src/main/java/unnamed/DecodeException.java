/*
 * Checked exception carrying either no detail or a wrapped cause.
 */
package unnamed;

public final class DecodeException extends Exception {

    public DecodeException() {
        super();
    }

    public DecodeException(Throwable throwable) {
        super(throwable);
    }
}
