/*
 * Downloads artwork, shrinks it and stores it as image files in an "art" folder under the app
 * cache directory. cacheFile turns a key into a file name. loadBitmap fetches an ArtSpec URL into
 * a temporary ".part" file, decodes it with power-of-two subsampling, scales it down, optionally
 * center-crops it, and writes it to the given target. The constructor also sets up a byte budget,
 * a 1024-entry LruCache, a task scope and a minimum-priority trim thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.LruCache;

import com.nocturnal.prismtv.PrismApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ArtDiskCache {
    public final MemoryConfig options;
    public final File cacheDir;
    public final ByteBudget budget;
    public final LruCache memoryCache;
    public final TaskScope scope;

    public ArtDiskCache(PrismApp app, MemoryConfig options) {
        this.options = options;
        File dir = new File(app.getCacheDir(), "art");
        dir.mkdirs();
        this.cacheDir = dir;
        this.budget = new ByteBudget(options.memoryCacheBytes);
        this.memoryCache = new LruCache<>(1024);
        CoroutineDispatcher ioDispatcher = Dispatchers.getMain();
        this.scope = ScopeFactory.DEFAULT.create(options.bitmapPoolSize);
        // Every field is assigned above, so the trim task gets a fully set up instance even though
        // it starts inside the constructor.
        Thread t = new Thread(new TrimTask(this, (byte) 7), "art-disk-trim");
        t.setPriority(1);
        t.start();
    }

    /**
     * The name is the SHA-1 of the UTF-8 key as 40 lowercase hex characters, so any key gives a
     * fixed-length name with no path separators.
     */
    public final File cacheFile(String keyPart) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] bytes = keyPart.getBytes(Charsets.UTF_8);
            byte[] digest = md.digest(bytes);
            String digits = "0123456789abcdef";
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask undoes sign extension, so byte -1 becomes 255 and is written as "ff".
                int unsigned = b & 0xFF;
                sb.append(digits.charAt((unsigned >> 4) & 0xF));
                sb.append(digits.charAt(unsigned & 0xF));
            }
            String hex = sb.toString();
            return new File(this.cacheDir, hex);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns null if the download runs past the size limit or the bounds can't be read. The
     * finally block deletes the .part file whether the method succeeds or throws.
     */
    public final Bitmap loadBitmap(ArtSpec spec, File target) throws IOException {
        File part = new File(cacheDir, target.getName() + ".part");
        try {
            int reqWidth = spec.width;
            int reqHeight = spec.height;
            boolean crop = spec.crop;
            InputStream stream = HttpStreams.open(spec.url, 5000, 8000, null, 8);
            boolean tooLarge = false;
            try {
                FileOutputStream output = new FileOutputStream(part);
                try {
                    byte[] buf = new byte[8192];
                    int total = 0;
                    while (true) {
                        int n = stream.read(buf);
                        if (n < 0) break;
                        total += n;
                        // Downloads above 3 MiB are abandoned.
                        if (total > 0x300000) {
                            tooLarge = true;
                            break;
                        }
                        output.write(buf, 0, n);
                    }
                } catch (Throwable t) {
                    Closeables.closeFinally(output, t);
                    throw t;
                }
                output.close();
            } catch (Throwable t) {
                Closeables.closeFinally(stream, t);
                throw t;
            }
            stream.close();
            if (tooLarge) return null;
            BitmapFactory.Options bopts = new BitmapFactory.Options();
            bopts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(part.getPath(), bopts);
            int srcW = bopts.outWidth;
            int srcH = bopts.outHeight;
            if (srcW <= 0 || srcH <= 0) return null;
            float scale = (float) reqWidth / srcW;
            float scale2 = (float) reqHeight / srcH;
            // Crop takes the larger ratio so the image covers the box; otherwise the smaller one
            // makes it fit inside. For a 1000x500 source into 200x200 the ratios are 0.2 and 0.4.
            float fitScale = crop ? Math.max(scale, scale2) : Math.min(scale, scale2);
            // Largest power-of-two subsampling that still stays at or above the target scale.
            int sample = 1;
            // With fitScale 0.2 the checks go 0.5, then 0.25, then 0.125 fails, so sample is 4 and
            // the decoded width of 250 stays above 200. With fitScale 1 or more, sample stays 1.
            while ((1.0f / (sample << 1)) >= fitScale) {
                sample <<= 1;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap decoded = BitmapFactory.decodeFile(part.getPath(), opts);
            if (decoded == null) return null;
            // This is the ratio still left after subsampling, e.g. 1000*0.2/250 = 0.8, which turns
            // the 250x125 decode into 200x100.
            float resizeScale = (srcW * fitScale) / decoded.getWidth();
            int outW = (int) (decoded.getWidth() * resizeScale);
            if (outW < 1) outW = 1;
            int outH = (int) (decoded.getHeight() * resizeScale);
            if (outH < 1) outH = 1;
            Bitmap result = decoded;
            // Images are only ever shrunk; when fitScale is above 1 the bitmap keeps its decoded
            // size.
            if (resizeScale < 1.0f) {
                Bitmap scaled = Bitmap.createScaledBitmap(decoded, outW, outH, true);
                if (scaled != decoded) decoded.recycle();
                result = scaled;
            }
            // With crop at 0.4, the 500x250 decode scales to 400x200 and is cut to 200x200 from
            // x=100, y=0.
            if (crop && (result.getWidth() > reqWidth || result.getHeight() > reqHeight)) {
                int cw = Math.min(result.getWidth(), reqWidth);
                int ch = Math.min(result.getHeight(), reqHeight);
                Bitmap cropped = Bitmap.createBitmap(result, (result.getWidth() - cw) / 2, (result.getHeight() - ch) / 2, cw, ch);
                if (cropped != result) {
                    result.recycle();
                }
                result = cropped;
            }
            FileOutputStream output2 = new FileOutputStream(target);
            try {
                // On API 30 and later WEBP formats are used, otherwise JPEG for cropped and PNG
                // for uncropped images; cropped images are saved lossy at quality 82.
                Bitmap.CompressFormat format = Build.VERSION.SDK_INT >= 30
                        ? (crop ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.WEBP_LOSSLESS)
                        : (crop ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG);
                int quality = crop ? 82 : 100;
                result.compress(format, quality, output2);
            } catch (Throwable t) {
                Closeables.closeFinally(output2, t);
                throw t;
            }
            output2.close();
            return result;
        } finally {
            part.delete();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable comes out unchanged; the RuntimeException
        // return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
