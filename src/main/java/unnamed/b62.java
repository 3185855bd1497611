/*
 * The settings icons under the short name the files use, in a 24-unit viewport. Their art is not
 * in the first commit, so, as in Features, each is a plain placeholder of one solid shape: e add
 * (Features' add icon), f refresh, h remove, g options and l phone remote.
 */
package unnamed;

import android.graphics.Path;

public final class b62 {
    public static final LazyValue<IconSource> g = new LazyValue<>(b62::optionsIcon);
    public static final LazyValue<IconSource> l = new LazyValue<>(b62::remoteIcon);

    private b62() {
    }

    public static IconSource e() {
        return Features.addPlaylistIcon();
    }

    public static IconSource f() {
        Path path = new Path();
        path.addCircle(12f, 12f, 8f, Path.Direction.CW);
        path.addCircle(12f, 12f, 5f, Path.Direction.CCW);
        return new IconSource(path, 24f);
    }

    public static IconSource h() {
        Path path = new Path();
        path.addRect(5f, 11f, 19f, 13f, Path.Direction.CW);
        return new IconSource(path, 24f);
    }

    private static IconSource optionsIcon() {
        Path path = new Path();
        path.addCircle(6f, 12f, 2f, Path.Direction.CW);
        path.addCircle(12f, 12f, 2f, Path.Direction.CW);
        path.addCircle(18f, 12f, 2f, Path.Direction.CW);
        return new IconSource(path, 24f);
    }

    private static IconSource remoteIcon() {
        Path path = new Path();
        path.addRect(8f, 3f, 16f, 21f, Path.Direction.CW);
        return new IconSource(path, 24f);
    }
}
