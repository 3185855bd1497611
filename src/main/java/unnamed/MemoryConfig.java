/*
 * Sizes caches, pools, queues and thread counts from the device's memory, choosing a small or a
 * large profile from a single low-memory test.
 */
package unnamed;

import android.app.ActivityManager;

import com.nocturnal.prismtv.PrismApp;

public final class MemoryConfig {
    public final boolean lowMemory;
    public final int memoryClassMb;
    public final long totalMemMb;
    public final int memoryCacheBytes;
    public final int diskCacheBytes;
    public final int maxTextureBytes;
    public final byte bitmapPoolSize;
    public final boolean lowRamMode;
    public final short maxQueueLength;
    public final char jpegQuality;
    public final byte decodeThreads;

    public MemoryConfig(PrismApp application) {
        ActivityManager system = application.getSystemService(ActivityManager.class);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        system.getMemoryInfo(info);

        int memoryClass = system.getMemoryClass();
        this.memoryClassMb = memoryClass;

        // Integer division truncates bytes to whole MiB; for example, 3,000,000,000 bytes gives
        // 2861.
        long total = info.totalMem / 1048576L;
        this.totalMemMb = total;

        // A device counts as low when the system reports low RAM or when it has at most 1536 MiB;
        // both lowMemory and lowRamMode hold this result.
        boolean isLow = system.isLowRamDevice() || total <= 1536;
        this.lowMemory = isLow;

        // Shifting by 20 turns the per-app memory class from MiB into bytes. For example, a class
        // of 96 on a low device gives 100663296 / 24 = 4194304, which is passed to c51.m together
        // with 2 MiB and 4 MiB.
        this.memoryCacheBytes = isLow
            ? c51.m((memoryClass << 20) / 24, 2 * 1024 * 1024, 4 * 1024 * 1024)
            : c51.m((memoryClass << 20) / 10, 4 * 1024 * 1024, 16 * 1024 * 1024);

        this.diskCacheBytes = (int) (isLow ? 24L * 1024 * 1024 : 64L * 1024 * 1024);
        this.bitmapPoolSize = (byte) (isLow ? 2 : 4);
        this.maxTextureBytes = isLow ? 12 * 1024 * 1024 : 48 * 1024 * 1024;
        this.maxQueueLength = (short) (isLow ? 4000 : 10000);
        this.jpegQuality = (char) (isLow ? 15000 : 40000);
        this.lowRamMode = isLow;
        this.decodeThreads = (byte) (isLow ? 4 : 8);
    }
}
