// Stands in for M3 FilledTonalIconButton (a Button wired to onClick), materializeModifier and mutableListOf.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;

public final class Cards {
    public static Modifier resolve(Composer composer, Modifier modifier) {
        // The modifier comes back unchanged, where Compose's materializeModifier expands composed
        // modifiers.
        return modifier;
    }

    /** defaults bit 8: enabled was not given, so the button is enabled. Content that is a ButtonContent gives label and icon. */
    public static void card(NoArgFunction onClick, ScopeState interactions, Modifier modifier, boolean enabled, ColorGradient colors,
            CoroutineScopeFunction content, Composer composer, int changed, int defaults) {
        if ((defaults & 8) != 0) enabled = true;
        Button button = composer.leaf(1007, Button::new, modifier);
        button.setOnClickListener(onClick == null ? null : v -> onClick.invoke());
        button.setEnabled(enabled);
        button.setBackgroundTintList(ColorStateList.valueOf(Colors.toArgb(colors.container(enabled))));
        int contentColor = Colors.toArgb(colors.content(enabled));
        button.setTextColor(contentColor);
        // Content that is not a ButtonContent is not drawn, and interactions and changed are
        // ignored.
        if (content instanceof ButtonContent) {
            ButtonContent face = (ButtonContent) content;
            button.setText(face.label);
            button.setContentDescription(face.label);
            Drawable icon = button.getResources().getDrawable(face.iconRes, null).mutate();
            icon.setTint(contentColor);
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        }
    }

    public static ArrayList listOf(String[] items) {
        return new ArrayList(Arrays.asList(items));
    }
}
