// Stands in for compose-ui-text's TextFieldValue (its text).
package unnamed;

public final class TextValue {
    public final String text;

    public TextValue(String text) { this.text = text; }

    /**
     * Only text is compared; Compose also compares selection and composition.
     */
    @Override
    public boolean equals(Object o) { return o instanceof TextValue && ((TextValue) o).text.equals(text); }

    @Override
    public int hashCode() { return text.hashCode(); }
}
