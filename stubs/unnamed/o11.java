// Stands in for kotlin.Lazy
package unnamed;

public interface o11 {
    Object getValue();
}
