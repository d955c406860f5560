// Stands in for compose-ui LayoutDirection.
package unnamed;

public enum WritingDirection {
    Ltr,
    Rtl
}
