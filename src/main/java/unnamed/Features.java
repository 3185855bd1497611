/*
 * The onboarding icons, outlines from IconCatalog's catalog: a plus for "Add Playlist", and a phone, sort
 * arrows and a flag for the three feature cards.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Features {
    public static final IconSet DEFAULT_ICONS = new IconSet();
    public static final Lazy<IconSource> lockIconFeature = LazyKt.lazy(() -> IconCatalog.vector(0));
    public static final Lazy<IconSource> followFeature = LazyKt.lazy(() -> IconCatalog.vector(17));

    private Features() {
    }

    public static IconSource addPlaylistIcon() {
        return IconCatalog.defaultIcon(15);
    }

    public static IconSource organizedFeature() {
        return IconCatalog.defaultIcon(25);
    }
}
