// Stands in for compose-ui PointerIcon (the interface).
package unnamed;

public interface PointerIconType {
}
