/*
 * The settings icons under the short name the files use, in a 24-unit viewport. Their art is not
 * in the first commit, so, as in Features, each is a plain placeholder of one solid shape: e add
 * (Features' add icon), f refresh, h remove, g options and l phone remote; and the item options'
 * icons under the names ActionMenuContent gives them, y and v the lock and hide icons under the
 * settings panels' names, u save and g() followed teams. a is the icon set they are drawn from.
 */
package unnamed;

import android.graphics.Path;

public final class b62 {
    public static final LazyValue<IconSource> g = new LazyValue<>(b62::optionsIcon);
    public static final LazyValue<IconSource> l = new LazyValue<>(b62::remoteIcon);
    public static final IconSet a = new IconSet();
    public static final LazyValue<IconSource> addFavoriteIcon = new LazyValue<>(() -> polygon(12f, 3f, 21f, 20f, 3f, 20f));
    public static final LazyValue<IconSource> renameIcon = new LazyValue<>(() -> rectangle(4f, 16f, 20f, 20f));
    public static final LazyValue<IconSource> hideIcon = new LazyValue<>(() -> rectangle(3f, 9f, 21f, 15f));
    public static final LazyValue<IconSource> y = renameIcon;
    public static final LazyValue<IconSource> v = hideIcon;
    public static final LazyValue<IconSource> u = new LazyValue<>(() -> polygon(4f, 12f, 10f, 18f, 20f, 6f));
    public static final LazyValue<IconSource> keyboardIcon = new LazyValue<>(() -> rectangle(2f, 7f, 22f, 17f));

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

    public static IconSource playIcon() {
        return polygon(7f, 4f, 20f, 12f, 7f, 20f);
    }

    public static IconSource removeFavoriteIcon() {
        return polygon(3f, 4f, 21f, 4f, 12f, 21f);
    }

    public static IconSource multiviewIcon() {
        return rectangle(3f, 5f, 21f, 19f);
    }

    public static IconSource groupIcon() {
        return rectangle(4f, 4f, 20f, 20f);
    }

    public static IconSource g() {
        Path path = new Path();
        path.addCircle(12f, 12f, 9f, Path.Direction.CW);
        return new IconSource(path, 24f);
    }

    public static IconSource removeIcon() {
        return h();
    }

    private static IconSource rectangle(float left, float top, float right, float bottom) {
        Path path = new Path();
        path.addRect(left, top, right, bottom, Path.Direction.CW);
        return new IconSource(path, 24f);
    }

    private static IconSource polygon(float x1, float y1, float x2, float y2, float x3, float y3) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
        return new IconSource(path, 24f);
    }
}
