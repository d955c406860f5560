package unnamed;

/**
 * Turns a value from an sd2 source into another value.
 */
public interface ResultMapper {
    public Object apply(sd2 source, Object value);
}
