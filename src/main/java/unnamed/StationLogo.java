/*
 * Emits one ImageView through the Composer and chooses where its picture comes from. The framing
 * (padding, scale type, rounded background, clipping) is applied on every pass, but the image is
 * reloaded only when url or res changed. A remote logo is taken from the image cache's memory if
 * present; otherwise a background thread decodes it and posts the bitmap to the view. A remembered
 * one-element array holds the URL most recently requested for this view, so a late decode cannot
 * overwrite a newer logo.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageView;

/** The station's logo in a rounded square: a drawable resource, an image at a content/file URI, or a logo URL fetched through the app's ImageCache. */
public final class StationLogo {
    /** size and imageSize in dp: the image sits inside the square unless the palette says fill. */
    public static void show(String url, Integer res, float size, float imageSize, float corner, LogoPalette palette, Object extra,
            Composer composer, int changed) {
        boolean fill = palette != null && palette.fill;
        // Without fill, the image is centred by equal padding: size 64 and imageSize 48 give 8 on
        // each side.
        float inset = fill ? 0f : (size - imageSize) / 2f;
        Modifier modifier = Tags.withTag(Paddings.of(Dimens.sizeOf(ModifierCompanion.INSTANCE, size), inset, inset, inset, inset), "logo");
        ImageView view = composer.leaf(1201, ImageView::new, modifier);
        // The non-short-circuit | makes both changed calls run on every pass, so the composer
        // records both values.
        boolean sourceChanged = composer.changed(url) | composer.changed(res);
        // The URL last asked for: a fetch that ends after another station was chosen is dropped.
        Object wanted = composer.rememberedValue();
        // Created on the first pass and reused afterwards, so later passes and background threads
        // share the same array.
        if (wanted == Markers.EMPTY) composer.updateRememberedValue(wanted = new String[1]);
        String[] current = (String[]) wanted;
        // Updated before the change check, so it names the latest url even on passes that reload
        // nothing.
        current[0] = url;
        view.setScaleType(fill ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        GradientDrawable background = new GradientDrawable();
        // As the artwork renderer: a light square behind dark logos, a dark one behind the rest.
        background.setColor(palette != null && palette.dark ? -1513240 : -13948117);
        // corner is in dp; multiplying by the density converts it to pixels.
        background.setCornerRadius(corner * view.getResources().getDisplayMetrics().density);
        view.setBackground(background);
        view.setClipToOutline(true);
        if (!sourceChanged) return;
        // A resource id takes precedence over any url.
        if (res != null) {
            view.setImageResource(res);
        } else if (url != null && (url.startsWith("content:") || url.startsWith("file:") || url.startsWith("android.resource:"))) {
            view.setImageURI(Uri.parse(url));
        } else if (url != null) {
            ImageCache cache = AppContainerProvider.from(view.getContext()).imageCache.getValue();
            CachedImage hit = cache.memory.get(url);
            // On a cache miss the old bitmap is cleared at once, so the previous station's logo
            // does not linger during the fetch.
            view.setImageBitmap(hit != null ? hit.bitmap : null);
            if (hit != null) return;
            // The logo is decoded at the image's pixel size; 48 dp at density 2 gives 96 × 96.
            int px = Math.round(imageSize * view.getResources().getDisplayMetrics().density);
            new Thread(() -> {
                CachedImage image = cache.decode(url, px, px, url);
                // If the decode returns null, the view stays empty.
                if (image != null) view.post(() -> {
                    // Drops a result whose url is no longer the current one.
                    if (url.equals(current[0])) view.setImageBitmap(image.bitmap);
                });
            }, "logo").start();
        } else {
            view.setImageDrawable(null);
        }
    }
}
