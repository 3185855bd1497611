/*
 * The onboarding icons, in a 24-unit viewport. Their art is not in the first commit, so each is a
 * plain placeholder of one solid shape: a square for "Add Playlist", and a bar, a circle and a
 * diamond for the three feature cards.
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
        path.addRect(6f, 6f, 18f, 18f, Path.Direction.CW);
        return new IconSource(path, 24f);
    }

    public static IconSource organizedFeature() {
        Path path = new Path();
        path.addRect(4f, 9f, 20f, 15f, Path.Direction.CW);
        return new IconSource(path, 24f);
    }

    private static IconSource lockIcon() {
        Path path = new Path();
        path.addCircle(12f, 12f, 7f, Path.Direction.CW);
        return new IconSource(path, 24f);
    }

    private static IconSource starIcon() {
        Path path = new Path();
        path.moveTo(12f, 4f);
        path.lineTo(20f, 12f);
        path.lineTo(12f, 20f);
        path.lineTo(4f, 12f);
        path.close();
        return new IconSource(path, 24f);
    }
}
