/*
 * Stands in for the media player library's constant-bitrate seek map: a stream whose frames are
 * all about frameSize bytes at bitrate bits per second from firstFrameOffset, so a time maps to a
 * byte position by proportion.
 */
package unnamed;

public final class dz implements SeekMap {
    public final long inputLength;
    public final long firstFrameOffset;
    public final int bitrate;
    public final int frameSize;
    public final boolean isConstantBitrate;
    public final boolean allowSeeks;

    public dz(long inputLength, long firstFrameOffset, int bitrate, int frameSize, boolean isConstantBitrate, boolean allowSeeks) {
        this.inputLength = inputLength;
        this.firstFrameOffset = firstFrameOffset;
        this.bitrate = bitrate;
        this.frameSize = frameSize;
        this.isConstantBitrate = isConstantBitrate;
        this.allowSeeks = allowSeeks;
    }
}
