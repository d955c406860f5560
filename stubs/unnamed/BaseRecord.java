// Stands in for the base class of TimedEntry; it adds nothing TimedEntry reads.
package unnamed;

public abstract class BaseRecord {
}
