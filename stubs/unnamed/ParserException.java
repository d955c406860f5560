// Stands in for Media3 ParserException; unchecked here because callers such as sniff declare nothing.
package unnamed;

public class ParserException extends RuntimeException {
    public ParserException(String message) {
        super(message);
    }
}
