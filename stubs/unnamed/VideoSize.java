/*
 * Stands in for the media player library's video size: a width and b height in pixels, c the
 * pixel width to height ratio.
 */
package unnamed;

public final class VideoSize {
    public final int a;
    public final int b;
    public final float c;

    public VideoSize(int width, int height, float pixelRatio) {
        this.a = width;
        this.b = height;
        this.c = pixelRatio;
    }
}
