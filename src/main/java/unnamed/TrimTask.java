/*
 * Background upkeep run on its own thread. Kind 7 trims the artwork folder of an ArtDiskCache:
 * the oldest files go until the rest fit the disk cache size of its MemoryConfig.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public final class TrimTask implements Runnable {
    public final Object target;
    public final byte kind;

    public TrimTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 7) {
            return;
        }
        ArtDiskCache cache = (ArtDiskCache) target;
        File[] files = cache.cacheDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        for (File file : files) {
            total += file.length();
            if (total > cache.options.diskCacheBytes) {
                file.delete();
            }
        }
    }
}
