/*
 * The app's icon catalog, in a 24-unit viewport. buildIcon traces an outline through a
 * PathBuilder, from the first commit's VectorIconBuilder and IconDrawFunction kinds, and draws it
 * as a round stroke;
 * CompositionLocalDefaults hands out the icons it has a kind for (defaultIcon).
 * The settings icons: e add, f refresh, h remove, g options and l phone remote; the item options'
 * icons under the names ActionMenuContent gives them, y and v the lock and hide icons under the
 * settings panels' names, u save and g() followed teams. a is the icon set they are drawn from.
 */
package unnamed;

public final class IconCatalog {
    public static final LazyValue<IconSource> g = new LazyValue<>(() -> vector(18));
    public static final LazyValue<IconSource> l = new LazyValue<>(() -> vector(0));
    public static final IconSet a = new IconSet();
    public static final LazyValue<IconSource> addFavoriteIcon = new LazyValue<>(() -> vector(10));
    public static final LazyValue<IconSource> renameIcon = new LazyValue<>(() -> defaultIcon(21));
    public static final LazyValue<IconSource> hideIcon = new LazyValue<>(() -> vector(20));
    public static final LazyValue<IconSource> y = renameIcon;
    public static final LazyValue<IconSource> v = hideIcon;
    public static final LazyValue<IconSource> u = new LazyValue<>(() -> defaultIcon(17));
    public static final LazyValue<IconSource> keyboardIcon = new LazyValue<>(() -> vector(3));
    /** The bell outline the sports-alert rows (AlertSettingsRow) show, under the names they read it by. */
    public static final LazyValue<IconSource> alertIcon = new LazyValue<>(() -> outline(16));
    public static final LazyValue<IconSource> n = alertIcon;
    public static final LazyValue<IconSource> o = alertIcon;
    public static final LazyValue<IconSource> p = alertIcon;
    public static final LazyValue<IconSource> q = alertIcon;
    public static final LazyValue<IconSource> x = alertIcon;
    public static final LazyValue<IconSource> B = alertIcon;
    /*
     * The playlist settings' icons (PlaylistSettings) and two of the settings screen's
     * (ScreenLambda): the first commit's outlines that CompositionLocalDefaults builds where one
     * fits, a TV screen, a clock, a turning-back arrow, a circled mark, a window, the pencil, the
     * up and down arrows; the backup playlist and the sports row get outlines of their own.
     */
    public static final LazyValue<IconSource> tvIcon = new LazyValue<>(() -> defaultIcon(16));
    public static final LazyValue<IconSource> scheduleIcon = new LazyValue<>(() -> defaultIcon(20));
    /** CompositionLocalDefaults' default kind: IconDrawFunction 27. */
    public static final LazyValue<IconSource> catchUpIcon = new LazyValue<>(() -> defaultIcon(29));
    public static final LazyValue<IconSource> adultIcon = new LazyValue<>(() -> defaultIcon(19));
    public static final LazyValue<IconSource> userAgentIcon = new LazyValue<>(() -> defaultIcon(26));
    public static final LazyValue<IconSource> editIcon = new LazyValue<>(() -> vector(3));
    public static final LazyValue<IconSource> BACKUP = new LazyValue<>(() -> defaultIcon(25));
    /** Two stacked cards: the playlist standing in behind another. */
    public static final LazyValue<IconSource> backupIcon = new LazyValue<>(() -> buildIcon(path -> {
        PathBuilder builder = (PathBuilder) path;
        PathShapes.roundedRect(builder, 3.5f, 9.0f, 17.5f, 20.0f, 2.0f);
        builder.moveTo(7.0f, 5.5f);
        builder.horizontalLineTo(19.0f);
        builder.arcTo(2.0f, 2.0f, false, true, 21.0f, 7.5f);
        builder.verticalLineTo(16.5f);
        return kotlin.Unit.INSTANCE;
    }));
    /** A ball: a circle crossed by a curved seam. */
    public static final LazyValue<IconSource> SPORTS = new LazyValue<>(() -> buildIcon(path -> {
        PathBuilder builder = (PathBuilder) path;
        PathShapes.circle(builder, 12.0f, 12.0f, 8.5f);
        builder.moveTo(5.0f, 7.5f);
        builder.arcTo(11.0f, 11.0f, false, false, 19.0f, 16.5f);
        return kotlin.Unit.INSTANCE;
    }));

    private IconCatalog() {
    }

    /** An outline icon: outline traces it into a PathBuilder, drawn 1.8 units wide. */
    public static IconSource buildIcon(Invokable outline) {
        PathBuilder builder = new PathBuilder();
        outline.invoke(builder);
        return new IconSource(builder.path, 24f, 1.8f);
    }

    public static IconSource e() {
        return Features.addPlaylistIcon();
    }

    public static IconSource f() {
        return defaultIcon(22);
    }

    public static IconSource h() {
        return defaultIcon(23);
    }

    public static IconSource playIcon() {
        return outline(18);
    }

    public static IconSource removeFavoriteIcon() {
        return vector(21);
    }

    public static IconSource multiviewIcon() {
        return outline(25);
    }

    public static IconSource groupIcon() {
        return outline(26);
    }

    public static IconSource g() {
        return vector(17);
    }

    public static IconSource c() {
        return alertIcon.getValue();
    }

    public static IconSource removeIcon() {
        return defaultIcon(18);
    }

    static IconSource defaultIcon(int kind) {
        return (IconSource) new CompositionLocalDefaults((byte) kind).b();
    }

    static IconSource vector(int kind) {
        return buildIcon(new VectorIconBuilder((byte) kind));
    }

    private static IconSource outline(int kind) {
        return buildIcon(new IconDrawFunction((byte) kind));
    }
}
