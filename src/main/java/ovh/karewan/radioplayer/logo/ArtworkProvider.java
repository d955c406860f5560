/*
 * Serves station logos as 512x512 PNG files through a read-only content provider. openFile
 * validates the URI, finds the matching media item by blocking on an IO-dispatched query, and then
 * either returns a cached PNG from the cache's artwork directory or renders one: it loads the logo
 * bytes, computes a palette, draws the scaled logo on a solid background and writes the result.
 * Rendering of one file is serialized by a per-file-name lock kept in the ArtworkSource's
 * fileLocks map. The other provider operations return null or a fixed MIME type, or throw.
 */
package ovh.karewan.radioplayer.logo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppContainer;
import unnamed.AppContainerProvider;
import unnamed.ArtworkProviderCompanion;
import unnamed.ArtworkSource;
import unnamed.CloseUtils;
import unnamed.DispatcherSet;
import unnamed.Failures;
import unnamed.FileNameUtils;
import unnamed.MediaItem;
import unnamed.MediaItemQuery;
import unnamed.LogoPalette;
import unnamed.PatternMatcher;
import unnamed.StringUtil;

public final class ArtworkProvider extends ContentProvider {
    public static final ArtworkProviderCompanion COMPANION = new ArtworkProviderCompanion();
    /**
     * Accepts exactly 24 lowercase hexadecimal characters, checked against the file name with its
     * extension removed.
     */
    public static final PatternMatcher objectIdPattern = new PatternMatcher("[0-9a-f]{24}");
    
    @Override
    public final boolean onCreate() {
        return true;
    }
    
    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Any mode other than exactly "r" is refused with a SecurityException, so "w" or "rw"
        // never reach the lookup.
        boolean success = mode.equals("r");
        if (success) {
            String fileName = uri.getLastPathSegment();
            if (fileName == null)
                throw new FileNotFoundException();
            // The extension is stripped before matching, so ".../0123456789abcdef01234567.png"
            // yields the 24-character id; a URI with more than one path segment or without the
            // .png ending is rejected below.
            String objectId = StringUtil.hasSuffix(fileName, ".png")
                ? fileName.substring(0, fileName.length() - ".png".length())
                : fileName;
            success = uri.getPathSegments().size() == 1 && StringUtil.endsWith(fileName, ".png", false) && objectIdPattern.matches(objectId);
            if (success) {
                Context context = this.getContext();
                File file = null;
                boolean found = false;
                if (context != null) {
                    AppContainer app = AppContainerProvider.from(context);
                    // Blocks the calling thread until the IO dispatcher returns the full media
                    // list. The list is then scanned linearly for the first item that has a logo
                    // URL and whose derived file name equals the requested id.
                    List media = (List) FileNameUtils.runBlocking(DispatcherSet.IO, new MediaItemQuery(app, null, (byte) 0));
                    Iterator iterator = media.iterator();
                    Object item;
                    do {
                        if (!iterator.hasNext()) {
                            item = null;
                            break;
                        }
                        
                        item = iterator.next();
                        MediaItem it = (MediaItem) item;
                        if (it.logoUrl != null && FileNameUtils.getFileName(it).equals(objectId)) {
                            break;
                        }
                        
                    } while (true);
                    
                    MediaItem query = (MediaItem) item;
                    // An id that matches the pattern but belongs to no known station is reported
                    // as a missing file rather than an error.
                    if (query == null)
                        throw new FileNotFoundException(uri.toString());
                    ArtworkSource source = (ArtworkSource) app.artworkSource.getValue();
                    String logoUrl = query.logoUrl;
                    if (logoUrl != null) {
                        file = new File(new File(source.app.getCacheDir(), "artwork"), FileNameUtils.getFileName(query).concat(".png"));
                        // One lock per cached file so concurrent requests render it only once
                        ConcurrentHashMap locks = source.fileLocks;
                        Object objectLock = locks.get(file.getName());
                        // putIfAbsent settles races: if two requests create a lock at the same
                        // time, the loser adopts the stored one, so both synchronize on the same
                        // object.
                        if (objectLock == null) {
                            objectLock = new Object();
                            Object existing = locks.putIfAbsent(file.getName(), objectLock);
                            if (existing != null)
                                objectLock = existing;
                        }
                        
                        synchronized (objectLock) {
                            // Existence is rechecked inside the lock. A request that waited while
                            // another rendered the file serves that file instead of rendering
                            // again, and an existing file is served as it is.
                            if (!file.exists()) {
                                byte[] logoBytes = source.loadLogo(logoUrl);
                                // A null from loading, palette computation or decoding leaves
                                // found false, which ends in FileNotFoundException.
                                if (logoBytes != null) {
                                    LogoPalette palette = source.computePalette(logoUrl, logoBytes);
                                    if (palette != null) {
                                        Bitmap bitmap = ArtworkSource.decodeToSize(logoBytes, 512);
                                        if (bitmap != null) {
                                            Bitmap outputImage = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(outputImage);
                                            Integer accentColor = query.accentColor;
                                            // The station's own accent colour wins; otherwise one
                                            // of two fixed colours is chosen by the palette's dark
                                            // flag.
                                            int background = accentColor != null ? accentColor.intValue() : (palette.dark ? -1513240 : -13948117);
                                            canvas.drawColor(background);
                                            // Non-fill logos keep a 61.44px margin (12% of 512)
                                            // and are fitted inside 389.12px: a 400x200 logo
                                            // scales by min(0.9728, 1.9456) = 0.9728 to
                                            // 389.12x194.56 at (61.44, 158.72). Fill logos cover
                                            // the whole square: the same logo scales by max(1.28,
                                            // 2.56) = 2.56 to 1024x512 at (-256, 0), cropping the
                                            // sides.
                                            float margin = palette.fill ? 0.0F : 61.44F;
                                            float availSize = 512.0F - margin * 2.0F;
                                            float scale = palette.fill ? Math.max(512.0F / (float) bitmap.getWidth(), 512.0F / (float) bitmap.getHeight()) : Math.min(availSize / (float) bitmap.getWidth(), availSize / (float) bitmap.getHeight());
                                            float boxW = (float) bitmap.getWidth() * scale;
                                            float boxH = (float) bitmap.getHeight() * scale;
                                            float boxX = (512.0F - boxW) / 2.0F;
                                            float boxY = (512.0F - boxH) / 2.0F;
                                            RectF dstRect = new RectF(boxX, boxY, boxW + boxX, boxH + boxY);
                                            // Flags 3 combine anti-aliasing and bitmap filtering
                                            // for smoother scaling.
                                            Paint paint = new Paint(3);
                                            canvas.drawBitmap(bitmap, null, dstRect, paint);
                                            // The source bitmap is recycled once drawn. The output
                                            // bitmap is recycled in the finally block below
                                            // whether writing succeeds or not.
                                            bitmap.recycle();
                                            
                                            // Write to a temporary file first, then move it into place
                                            try {
                                                File cacheDir = new File(source.app.getCacheDir(), "artwork");
                                                cacheDir.mkdirs();
                                                // Writing to a .tmp sibling and then renaming keeps
                                                // a half-written PNG from appearing under the final
                                                // name, which the exists check above would treat as
                                                // complete.
                                                File tmp = new File(file.getPath() + ".tmp");
                                                FileOutputStream out = new FileOutputStream(tmp);
                                                
                                                try {
                                                    outputImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                                                } catch (Throwable error) {
                                                    // On any throw during compression, the stream is
                                                    // closed with the error passed along and the error
                                                    // is rethrown; an IOException is then swallowed by
                                                    // the outer catch.
                                                    CloseUtils.closeFinally(out, error);
                                                    throw error;
                                                }
                                                out.close();
                                                // A failed rename leaves found false, so the request
                                                // fails even though rendering succeeded.
                                                if (tmp.renameTo(file)) {
                                                    found = true;
                                                }
                                            } catch (IOException ignored) {
                                            } finally {
                                                outputImage.recycle();
                                            }
                                        }
                                    }
                                }
                            } else {
                                found = true;
                            }
                        }
                    }
                    
                    if (!found)
                        throw new FileNotFoundException(uri.toString());
                    // Mode 268435456 is ParcelFileDescriptor.MODE_READ_ONLY, which matches the "r"
                    // mode required above.
                    return ParcelFileDescriptor.open(file, 268435456);
                }
                // Reached only when getContext returns null.
                Failures.fail("Required value was null.");
                return null;
            } else {
                throw new FileNotFoundException(uri.toString());
            }
        } else {
            throw new SecurityException("Read only");
        }
    }
    
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Row queries are not supported; only openFile serves data.
        return null;
    }
    
    @Override
    public final String getType(Uri uri) {
        // Every URI reports image/png, whether or not openFile would accept it.
        return "image/png";
    }
    
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
