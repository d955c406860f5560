// Stands in for compose-ui TransformedText: the shown text and its offset mapping.
package unnamed;

public final class MappedText {
    public final RichText text;
    public final Object offsetMapping;

    public MappedText(RichText text, Object offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }
}
