package unnamed;

/**
 * Turns a value from an ResultSource source into another value.
 */
public interface ResultMapper {
    public Object apply(ResultSource source, Object value);
}
