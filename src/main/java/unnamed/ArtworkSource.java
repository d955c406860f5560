/*
 * Turns a station logo name or URL into image bytes, and derives a small palette descriptor from
 * those bytes. loadLogo reads bare names in the allowed set from the app assets. Any other bare
 * name is first turned into a CDN URL, and each URL is cached as a file in the no-backup "logos"
 * directory, which downloadLogo fills when the file is missing or a week old. One lock object per
 * cache file name, kept in fileLocks, makes downloads of the same file wait for each other.
 * computePalette decodes a 40-pixel thumbnail through decodeToSize and decodeScaled, measures
 * opacity and contrast, and stores the result in paletteCache under the caller's key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ovh.karewan.radioplayer.RadioApp;

public final class ArtworkSource {
   public RadioApp app;
   /**
    * Maps a caller-chosen key to its LogoPalette; entries are only added, never removed, by the
    * code here.
    */
   public ConcurrentHashMap paletteCache;
   /**
    * Lazily gives the set of names bundled under assets/logos; loadLogo casts its value to Set.
    */
   public LazyValue allowedLogos;
   /**
    * Cache file name to lock object; entries are added on first use and never removed here.
    */
   public ConcurrentHashMap fileLocks;
   /**
    * Invoked once per download to get the NetClient that runs the request.
    */
   public ServiceFactory clientSource;
   public SizedCache fetcher;

   /**
    * Returns null when the asset can't be read, when no cache file exists after a download
    * attempt, or when reading the cached file fails. A bare name outside the allowed set skips the
    * assets and goes to the CDN branch.
    */
   public final byte[] loadLogo(String name) {
      if (UrlUtils.isBareName(name) && ((Set)this.allowedLogos.getValue()).contains(name)) {
         // logo bundled in the assets
         try {
            InputStream stream = this.app.getAssets().open("logos/" + name);
            byte[] bytes;
            try {
               bytes = StreamUtils.readAllBytes(stream);
            } catch (Throwable failure) {
               CloseUtils.closeFinally(stream, failure);
               throw failure;
            }
            stream.close();
            return bytes;
         } catch (IOException e) {
            return null;
         }
      } else {
         // Only bare names are rewritten, and Uri.encode keeps the name as a single path segment;
         // full URLs are used unchanged.
         if (UrlUtils.isBareName(name)) {
            name = "https://cdn.example/radio_player/v2/logos/" + Uri.encode(name);
         }

         // The file name comes from ByteUtils.hashName over the final URL, so the same URL always
         // maps to the same cache file.
         File file = new File(new File(this.app.getNoBackupFilesDir(), "logos"), ByteUtils.hashName(32, name));
         ConcurrentHashMap locks = this.fileLocks;
         String fileName = file.getName();
         // get then putIfAbsent: when two threads race, the loser takes the winner's lock, so both
         // synchronize on one object.
         Object lock = locks.get(fileName);
         if (lock == null) {
            lock = new Object();
            Object existing = locks.putIfAbsent(fileName, lock);
            if (existing != null) {
               lock = existing;
            }
         }

         // The lock covers only the freshness check and download. If a refresh fails, the stale
         // file stays and is still returned below.
         synchronized(lock) {
            // refresh cached logos older than a week
            if (!file.exists() || System.currentTimeMillis() - file.lastModified() >= 604800000L) {
               this.downloadLogo(name, file);
            }
         }

         try {
            if (file.exists()) {
               // Reading happens after the lock is released; downloadLogo only renames a fully
               // written .tmp file into place.
               return Colors.readBytes(file);
            }
         } catch (IOException e) {
            return null;
         }
      }

      return null;
   }

   /**
    * Replaces file with the body of url when the response succeeds, is at most 2 MiB and starts
    * like an image. Any IOException leaves file as it was.
    */
   public final void downloadLogo(String url, File file) {
      File tmpFile = new File(file.getPath() + ".tmp");

      try {
         RequestBuilder builder = new RequestBuilder((byte)6);
         builder.url(url);
         HttpRequest request = new HttpRequest(builder);
         NetClient client = (NetClient)this.clientSource.invoke();
         HttpResponse response = (new HttpCall(client, request)).execute();

         try {
            ResponseBody body = response.body;
            // only successful responses of at most 2 MiB
            if (response.isSuccessful && body.contentLength() <= 2097152L) {
               (new File(this.app.getNoBackupFilesDir(), "logos")).mkdirs();
               ByteSource source = body.source();
               byte[] bytes = null;
               try {
                  // Asks for one byte past the limit: a body larger than 2097152 bytes leaves more
                  // than that in the buffer, so bytes stays null and nothing is written. For
                  // example, a 3 MiB body buffers 2097153 bytes and is dropped.
                  source.request(2097153L);
                  if (source.getBuffer().size <= 2097152L) {
                     DataBuffer buffer = source.getBuffer();
                     bytes = buffer.readByteArray(buffer.size);
                  }
               } catch (Throwable failure) {
                  CloseUtils.closeFinally(source, failure);
                  throw failure;
               }
               // The WebP test below also needs more than 12 bytes, so that the four bytes at
               // offset 8 exist.
               source.close();

               // keep only PNG, JPEG, GIF or WebP data
               if (bytes != null && (ByteUtils.startsWith(bytes, 137, 80, 78, 71) || ByteUtils.startsWith(bytes, 255, 216, 255)
                       || ByteUtils.startsWith(bytes, 71, 73, 70, 56) || bytes.length > 12
                       && ByteUtils.startsWith(bytes, 82, 73, 70, 70) && (new String(bytes, 8, 4, CharsetHolder.DEFAULT_CHARSET)).equals("WEBP"))) {
                  // The image goes to the .tmp file first, so file itself never holds a
                  // half-written image.
                  FileOutputStream stream = new FileOutputStream(tmpFile);

                  try {
                     stream.write(bytes);
                  } catch (Throwable failure) {
                     CloseUtils.closeFinally(stream, failure);
                     throw failure;
                  }
                  stream.close();

                  // The result of renameTo is not checked; if it fails, the finally block deletes
                  // the .tmp file and the old file stays.
                  tmpFile.renameTo(file);
               }
            }
         } catch (Throwable failure) {
            CloseUtils.closeFinally(response, failure);
            throw failure;
         }
         response.close();
      } catch (IOException e) {
         // a failed download leaves the current cache as it is
      } finally {
         // Runs on every path, so no .tmp file is left behind; after a successful rename there is
         // nothing to delete.
         tmpFile.delete();
      }
   }

   /**
    * Returns the palette cached for key, or computes one. Returns null when the bytes have no
    * positive dimensions or can't be decoded. A later call with the same key gets the first
    * result, whatever bytes it passes.
    */
   public final LogoPalette computePalette(String key, byte[] bytes) {
      ConcurrentHashMap cache = this.paletteCache;
      LogoPalette cached = (LogoPalette)cache.get(key);
      if (cached != null) {
         return cached;
      }

      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      // A bounds-only decode gives the original size, which is used for the aspect ratio; the
      // thumbnail is used only for pixel sampling.
      BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
      if (bounds.outWidth > 0 && bounds.outHeight > 0) {
         Bitmap thumbnail = decodeToSize(bytes, 40);
         if (thumbnail != null) {
            int width = thumbnail.getWidth();
            int pixelCount = thumbnail.getHeight() * width;
            int[] pixels = new int[pixelCount];
            thumbnail.getPixels(pixels, 0, thumbnail.getWidth(), 0, 0, thumbnail.getWidth(), thumbnail.getHeight());
            // The pixels are already copied into the array, so the bitmap is recycled before the
            // loop.
            thumbnail.recycle();

            double aspect = (double)bounds.outWidth / bounds.outHeight;
            LogoPalette palette;
            if (pixelCount == 0) {
               palette = LogoPalette.DEFAULT;
            } else {
               int opaqueCount = 0;
               double totalAlpha = 0.0D;
               double nearReference = 0.0D;
               double nearAlternate = 0.0D;

               for(int index = 0; index < pixelCount; ++index) {
                  int pixel = pixels[index];
                  // The top byte of the ARGB pixel gives alpha on a 0 to 1 scale.
                  double alpha = (double)(pixel >>> 24) / 255.0D;
                  if (alpha > 0.9D) {
                     ++opaqueCount;
                  }

                  // Pixels with alpha under 0.05 add nothing to the contrast sums or totalAlpha,
                  // but still count in pixelCount for the opaque share.
                  if (!(alpha < 0.05D)) {
                     double luminance = Luminance.relativeLuminance(pixel >> 16 & 255, pixel >> 8 & 255, pixel & 255);
                     totalAlpha += alpha;
                     // contrast ratio below 2 against each reference luminance
                     double reference = Luminance.REFERENCE_LUMINANCE;
                     // Each near-match is weighted by alpha. Example: luminance 0.2 against
                     // reference 0.3 gives 0.35 / 0.25 = 1.4, which is below 2, so it counts.
                     if ((Math.max(luminance, reference) + 0.05D) / (Math.min(luminance, reference) + 0.05D) < 2.0D) {
                        nearReference += alpha;
                     }

                     double alternate = Luminance.ALTERNATE_LUMINANCE;
                     if ((Math.max(luminance, alternate) + 0.05D) / (Math.min(luminance, alternate) + 0.05D) < 2.0D) {
                        nearAlternate += alpha;
                     }
                  }
               }

               double referenceShare = 0.0D;
               // Example: 1450 of 1600 thumbnail pixels above 0.9 alpha is a share of 0.906, so
               // mostlyOpaque is true.
               boolean mostlyOpaque = (double)opaqueCount / pixelCount >= 0.9D;
               boolean squareOpaque = mostlyOpaque && 0.9D <= aspect && aspect <= 1.1D;
               double alternateShare;
               if (totalAlpha > 0.0D) {
                  referenceShare = nearReference / totalAlpha;
                  alternateShare = nearAlternate / totalAlpha;
               } else {
                  alternateShare = 0.0D;
               }

               // The first flag needs an opaque logo whose shape is within 10% of square. The
               // other two apply only to logos that are not mostly opaque, with at least 25% of
               // the alpha weight near the reference luminance or at least 60% near the alternate.
               palette = new LogoPalette(squareOpaque, !mostlyOpaque && referenceShare >= 0.25D, !mostlyOpaque && alternateShare >= 0.6D);
            }

            // Two threads computing the same key at once both store a palette; the later put wins.
            cache.put(key, palette);
            return palette;
         }
      }

      return null;
   }

   /**
    * Takes the largest power-of-two sample size that keeps both sides at or above the target, then
    * scales to the exact size. Example: 400×200 to 40×20 stops at 8 (a 16 sample would give width
    * 25 < 40), decodes about 50×25, then scales down.
    */
   public static Bitmap decodeScaled(byte[] bytes, BitmapFactory.Options bounds, int targetWidth, int targetHeight) {
      int sampleSize;
      for(sampleSize = 1; bounds.outWidth / (sampleSize << 1) >= targetWidth && bounds.outHeight / (sampleSize << 1) >= targetHeight; sampleSize <<= 1) {
      }

      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = sampleSize;
      // ARGB_8888 keeps the alpha channel that computePalette reads.
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
      if (decoded == null) {
         return null;
      } else if (decoded.getWidth() == targetWidth && decoded.getHeight() == targetHeight) {
         return decoded;
      } else {
         Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
         // createScaledBitmap can return its input; only a separate source bitmap is recycled.
         if (scaled != decoded) {
            decoded.recycle();
         }

         return scaled;
      }
   }

   /**
    * Scales so that the longer side equals maxSide and keeps the aspect ratio; each side is at
    * least 1. Example: 400×200 with 40 gives 40×20, and 1000×10 gives 40×1 after clamping 0.4.
    */
   public static Bitmap decodeToSize(byte[] bytes, int maxSide) {
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
      int outWidth = bounds.outWidth;
      if (outWidth > 0) {
         int outHeight = bounds.outHeight;
         if (outHeight > 0) {
            double scale = (double)maxSide / (double)Math.max(outWidth, outHeight);
            return decodeScaled(bytes, bounds, Math.max(1, (int)Math.round((double)bounds.outWidth * scale)), Math.max(1, (int)Math.round((double)bounds.outHeight * scale)));
         }
      }

      return null;
   }
}
