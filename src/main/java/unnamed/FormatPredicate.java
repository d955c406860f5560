/*
 * A single-method test, so a lambda can implement it; its result comes back as Object.
 */
package unnamed;

/** Answers (a boxed Boolean) whether a format must reach the output as 16-bit PCM. */
public interface FormatPredicate {
    Object apply(Format format);
}
