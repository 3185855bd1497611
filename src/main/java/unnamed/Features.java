/*
 * The onboarding icons, as vector paths in a 24-unit viewport: the plus of "Add Playlist", and the
 * lock, list and star of the three feature cards.
 */
package unnamed;

import android.graphics.Path;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Features {
    public static final IconSet DEFAULT_ICONS = new IconSet();
    public static final Lazy<IconSource> lockIconFeature = LazyKt.lazy(Features::lockIcon);
    public static final Lazy<IconSource> followFeature = LazyKt.lazy(Features::starIcon);

    private Features() {
    }

    public static IconSource addPlaylistIcon() {
        Path path = new Path();
        path.addRect(11f, 5f, 13f, 19f, Path.Direction.CW);
        path.addRect(5f, 11f, 19f, 13f, Path.Direction.CW);
        return new IconSource(path, 24f);
    }

    public static IconSource organizedFeature() {
        Path path = new Path();
        for (int row = 0; row < 3; row++) {
            path.addRect(4f, 6f + row * 5f, 20f, 8f + row * 5f, Path.Direction.CW);
        }
        return new IconSource(path, 24f);
    }

    private static IconSource lockIcon() {
        Path path = new Path();
        path.addRect(5f, 10f, 19f, 21f, Path.Direction.CW);
        path.addRect(7f, 4f, 9f, 10f, Path.Direction.CW);
        path.addRect(15f, 4f, 17f, 10f, Path.Direction.CW);
        path.addRect(7f, 3f, 17f, 5f, Path.Direction.CW);
        return new IconSource(path, 24f);
    }

    private static IconSource starIcon() {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? 10f : 4f;
            float x = 12f + (float) (radius * Math.cos(angle));
            float y = 12f + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return new IconSource(path, 24f);
    }
}
