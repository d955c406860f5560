// Stands in for the sink configuration's options (Media3 output channels / buffer size); carried, never read.
package unnamed;

public final class OptionSet {
}
