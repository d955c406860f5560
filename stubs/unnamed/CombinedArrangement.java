// Stands in for compose-foundation Arrangement.HorizontalOrVertical.
package unnamed;

public interface CombinedArrangement extends HorizontalArrangement, VerticalArrangement {
}
