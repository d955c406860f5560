// Stands in for material3 CommonDecorationBox: container behind, then leading icon, placeholder or field, trailing icon.
package unnamed;

public final class TextFields {
    public static void decorationBox(String value, CoroutineScopeFunction innerField, TextStyling labelPosition, Object label,
            ComposableBlock placeholder, ComposableBlock leadingIcon, ComposableBlock trailingIcon, boolean singleLine, boolean enabled,
            InteractionEvents interactionSource, PaddingInsets padding, InputFieldColors colors, ComposableBlock container,
            Composer composer, int changed, int changed1) {
        // Label, colours and padding go unused here; material3's box draws the label and applies
        // both.
        Integer zero = 0;
        if (container != null) container.invoke(composer, zero);
        if (leadingIcon != null) leadingIcon.invoke(composer, zero);
        // The placeholder shows only while the field is empty.
        if (value.isEmpty() && placeholder != null) placeholder.invoke(composer, zero);
        innerField.invoke(composer, zero);
        if (trailingIcon != null) trailingIcon.invoke(composer, zero);
    }
}
