/*
 * Draws a set of small reusable widgets through a composer and loads images for them. Each widget
 * opens a restart group and packs per-argument change state into a dirty mask, using three bits
 * per argument slot, where 2 means unchanged, 4 changed and 6 static. It then either runs its body
 * or skips to the group end, and finally hands the restart scope a block carrying its original
 * arguments and flags. The card widgets share resolveScale and resolveBorder, which read the
 * settings under LocalUiSettings. rememberLoadState pairs the cache under LocalImageCache with a
 * remembered state and a launched load task.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Locale;

public abstract class UiComponents {
    /**
     * Composition-local key from which rememberLoadState reads the ImageCache holding loaded
     * images and failed names.
     */
    public static final LocalKey LocalImageCache;
    /**
     * Key holding the UiSettings whose reduceMotion and highContrast flags resolveScale and
     * resolveBorder read, so every card built with those helpers follows the same settings.
     */
    public static final LocalKey LocalUiSettings;
    /**
     * Stroke colour used for the 4-unit border that resolveBorder substitutes under high contrast.
     */
    public static final long HIGHLIGHT_BORDER_COLOR;

    static {
        IndexedLambda imageCacheFactory = new IndexedLambda((byte) 14);
        LocalImageCache = new LocalKey(imageCacheFactory, (byte) 1);
        IndexedLambda settingsFactory = new IndexedLambda((byte) 15);
        LocalUiSettings = new LocalKey(settingsFactory, (byte) 1);
        HIGHLIGHT_BORDER_COLOR = -46136538693632L;
    }

    /**
     * Draws the bitmap of a LoadedImage, with ImageScale.PRIMARY when selected and SECONDARY
     * otherwise. Slot 0 holds image, slot 1 holds selected and slot 2 holds modifier.
     */
    public static final void bitmapImage(LoadedImage image, boolean selected, Modifier2 modifier, Composer composer, int changedFlags) {
        composer.startRestartGroup(1620196748);
        // The image slot is always compared and ORed onto the caller's flags, whatever the caller
        // reported for it.
        int dirty = (composer.changed(image) ? 4 : 2) | changedFlags;
        // The composer compares selected only when the caller left slot 1 (0x30) unknown; 32 marks
        // it changed and 16 unchanged.
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int unchanged = 0;
        // 0x93 keeps bit 0 and the unchanged bit of slots 0 to 2, so 146 (2|16|128) means all
        // three are unchanged and the body may be skipped; any slot reading 4, 32 or 256 instead
        // forces a run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Rebuilds the BitmapImage wrapper only when the image slot reads 4 or nothing is
            // remembered yet, so recomposing with the same image reuses the remembered wrapper.
            int imageChanged = (dirty & 0xe) == 4 ? 1 : unchanged;
            Object remembered = composer.rememberedValue();
            if (imageChanged != 0 || remembered == EmptyMarkers.EMPTY) {
                Bitmap bitmap = image.bitmap;
                BitmapImage bitmapImage = new BitmapImage(bitmap);
                composer.updateRememberedValue(bitmapImage);
                remembered = bitmapImage;
            }
            // Forwards only the modifier's slot bits (0x380) from this call's mask to the image
            // call.
            ComposeUi.image((BitmapImage) remembered, modifier, selected ? ImageScale.PRIMARY : ImageScale.SECONDARY, composer,
                    dirty & 0x380 | 0x30);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block gets the caller's changedFlags, not the computed mask, so a rerun
        // compares its arguments afresh.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BitmapImageRestart(image, selected, modifier, changedFlags);
        }
    }

    /**
     * Draws a clickable text card fixed at 30 units high, whose container colour depends on
     * highlighted. defaultFlags 8 marks modifier omitted and 0x20 marks onLongClick omitted.
     */
    public static final void messageCard(String text, boolean highlighted, ClickAction onClick, Modifier2 modifier, ClickAction onLongClick,
            Composer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(-1478334086);
        // Text is compared only when the caller left slot 0 unknown, but highlighted and onClick
        // are always compared and ORed in.
        int dirty = ((changedFlags & 6) == 0 ? (composer.changed(text) ? 4 : 2) | changedFlags : changedFlags)
                | (composer.changedBoolean(highlighted) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        int modifierDefault = defaultFlags & 8;
        Modifier2 actualModifier;
        if (modifierDefault != 0) {
            // An omitted modifier marks slot 3 static (0xc00), so it never forces the body to run.
            dirty |= 0xc00;
            actualModifier = modifier;
        } else if ((changedFlags & 0xc00) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }
        // Slot 4 (0x6000) is always marked static, while onLongClick sits in slot 5 (0x30000).
        int dirtyWithStatic = dirty | 0x6000;
        int longClickDefault = defaultFlags & 0x20;
        int fullDirty;
        ClickAction actualLongClick;
        if (longClickDefault != 0) {
            fullDirty = dirty | 0x36000;
            actualLongClick = onLongClick;
        } else {
            actualLongClick = onLongClick;
            fullDirty = dirtyWithStatic | (composer.changedInstance(onLongClick) ? 131072 : 65536);
        }
        // 0x12493 keeps bit 0 and the unchanged bit of slots 0 to 5, and 74898 is that pattern
        // with bit 0 clear; any slot reading changed therefore runs the body.
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x12493) != 74898)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                actualModifier = empty;
            }
            // An omitted onLongClick becomes null, so the surface gets no long-click handler.
            actualLongClick = longClickDefault != 0 ? null : actualLongClick;
            Modifier2 sized = Equality.height(actualModifier, 30.0F).then(empty);
            RoundedShape shape = Shapes.DEFAULT;
            // resolveScale can turn the 1.05 focus scale off, and resolveBorder, given
            // defaultFlags 2, discards the null border and may add the highlight border. The final
            // mask moves onClick from slot 2 to slot 0 (>> 6 & 0xe) and onLongClick from slot 5 to
            // slot 2 (>> 9 & 0x380), matching the surface's parameter order.
            SurfaceKit.clickableSurface(onClick, sized, actualLongClick, false, new ActionCardPalette(shape, shape, shape, shape, shape),
                    SurfaceDefaults.colors(highlighted ? 4467570826056564736L : 1513209470501519360L, -2825783538089984L, -4294967296L,
                    -72057594037927936L, composer, 3504, 240), resolveScale(1.05F, composer), resolveBorder(shape, null, composer, 2), null,
                    Lambdas.composableLambda(186423193, new TextLambda(text, (byte) 2), composer), composer,
                    fullDirty >> 6 & 0xe | fullDirty >> 9 & 0x380, 48, 1560);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // actualModifier and actualLongClick hold the substituted defaults when the body ran,
            // or the caller's values when it was skipped.
            scope.block = new MessageCardRestart(text, highlighted, onClick, actualModifier, actualLongClick, changedFlags, defaultFlags);
        }
    }

    /**
     * Draws a clickable card around caller content, with the action shape, a 2-unit border stroke
     * and a focus scale. defaultFlags 4 marks onLongClick omitted and 0x10 marks focusedScale
     * omitted.
     */
    public static final void actionCard(ClickAction onClick, Modifier2 modifier, ClickAction onLongClick, Shape shape, float focusedScale,
            ContentBlock content, Composer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(-1923708720);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int longClickDefault = defaultFlags & 4;
        ClickAction actualLongClick;
        if (longClickDefault != 0) {
            dirty |= 0x180;
            actualLongClick = onLongClick;
        } else if ((changedFlags & 0x180) == 0) {
            actualLongClick = onLongClick;
            dirty |= composer.changedInstance(onLongClick) ? 256 : 128;
        } else {
            actualLongClick = onLongClick;
        }
        // Slot 3 (0xc00) is always marked static, so the shape argument never takes part in change
        // detection.
        int fullDirty = dirty | 0xc00;
        int scaleDefault = defaultFlags & 0x10;
        if (scaleDefault != 0) {
            // An omitted scale also marks slot 4 static (0x6000) on top of slot 3.
            fullDirty = dirty | 0x6c00;
        } else if ((changedFlags & 0x6000) == 0) {
            fullDirty |= composer.changedFloat(focusedScale) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            fullDirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        Shape actualShape;
        if (composer.shouldExecute(fullDirty & 1, (0x12493 & fullDirty) != 74898)) {
            actualLongClick = longClickDefault != 0 ? null : actualLongClick;
            RoundedShape cardShape = Shapes.ACTION;
            // An omitted scale falls back to 1.06, which resolveScale may still replace with 1.0.
            focusedScale = scaleDefault != 0 ? 1.06F : focusedScale;
            // 0x3fe forwards slots 0 to 2 (onClick, modifier, onLongClick) in place, and >> 12 &
            // 0x70 moves content from slot 5 down to slot 1.
            SurfaceKit.clickableSurface(onClick, modifier, actualLongClick, false,
                    new ActionCardPalette(cardShape, cardShape, cardShape, cardShape, cardShape),
                    SurfaceDefaults.colors(0L, 0L, 0L, 0L, composer, 24966, 234), resolveScale(focusedScale, composer),
                    resolveBorder(cardShape, new SurfaceBorder(ComposeUi.borderStroke(2.0F, -4294967296L), cardShape, 2), composer, 0), null,
                    content, composer, fullDirty & 0x3fe, fullDirty >> 12 & 0x70, 1560);
            actualShape = cardShape;
        } else {
            composer.skipToGroupEnd();
            actualShape = shape;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionCardRestart(onClick, modifier, actualLongClick, actualShape, focusedScale, content, changedFlags,
                    defaultFlags);
        }
    }

    /**
     * Draws a small badge with 5 by 2 units of padding over a coloured background in Shapes.BADGE,
     * using the LABEL text style.
     */
    public static final void liveLabel(String text, Modifier2 modifier, Composer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(636854073);
        // Slot 0 (text) is always marked static (6), so text is never compared.
        int dirty = changedFlags | 6;
        int modifierDefault = defaultFlags & 2;
        int fullDirty;
        Modifier2 actualModifier;
        if (modifierDefault != 0) {
            fullDirty = changedFlags | 0x36;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            fullDirty = dirty | (composer.changed(modifier) ? 32 : 16);
        }
        String actualText;
        // 0x13 keeps bit 0 and the unchanged bits of slots 0 and 1, and 18 is 2|16, so only a
        // changed modifier or a forced run draws the badge.
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                actualModifier = EmptyModifier.INSTANCE;
            }
            TextStyle style = Typography.LABEL;
            Modifier2 badge = Padding.padding(ComposeUi.background(actualModifier, -216397632241664L, Shapes.BADGE), 5.0F, 2.0F);
            // The label always shows the fixed text, whatever was passed in.
            actualText = "LIVE";
            TextKit.text("LIVE", badge, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 6, 1572864, 65532);
        } else {
            composer.skipToGroupEnd();
            actualText = text;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LiveLabelRestart(actualText, actualModifier, changedFlags, defaultFlags);
        }
    }

    /**
     * Lays out a column capped at 420 units wide with 36 by 30 padding and 10-unit spacing. It
     * holds the title at 24 sp, the detail in BODY style, a 4-unit spacer, and then a row filled
     * by the trailing slot. defaultFlags 8 marks trailing omitted.
     */
    public static final void titledDetail(String title, String detail, Modifier2 modifier, RowSlot trailing, Composer composer,
            int changedFlags, int defaultFlags) {
        composer.startRestartGroup(1754021980);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(detail) ? 32 : 16;
        }
        // Slot 2 (modifier) is always marked static, so modifier is never compared.
        int fullDirty = dirty | 0x180;
        int trailingDefault = defaultFlags & 8;
        RowSlot actualTrailing;
        if (trailingDefault != 0) {
            fullDirty = dirty | 0xd80;
            actualTrailing = trailing;
        } else if ((changedFlags & 0xc00) == 0) {
            actualTrailing = trailing;
            fullDirty |= composer.changedInstance(trailing) ? 2048 : 1024;
        } else {
            actualTrailing = trailing;
        }
        Modifier2 actualModifier;
        // 0x493 keeps bit 0 and the unchanged bits of slots 0 to 3, and 1170 (0x492) is the
        // all-unchanged pattern.
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x493) != 1170)) {
            if (trailingDefault != 0) {
                // An omitted trailing becomes CommonDefaults.EMPTY_TRAILING, so the row below
                // always has a block to invoke.
                actualTrailing = CommonDefaults.EMPTY_TRAILING;
            }
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Modifier2 container = Equality.maxWidth(Padding.padding(Layouts.wrapContent(empty, null, false, 7), 36.0F, 30.0F), 420.0F);
            ColumnPolicy columnPolicy = ColumnKit.columnMeasurePolicy(new Spacing(10.0F, new AlignLambda((byte) 4)), Alignments.START,
                    composer, 6);
            // The compound key hash, current local map and materialized modifier are read before
            // the node starts, and are then set on it after creation or reuse.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ComposeUtils2.materialize(composer, container);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            IndexedLambda nodeConstructor = NodeKit.CONSTRUCTOR;
            // While inserting, a fresh node is built with NodeKit.CONSTRUCTOR; otherwise the node
            // already at this position is reused.
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.LOCAL_MAP;
            Updater.set(setLocalMap, composer, localMap);
            Integer hash = hashCode;
            NodeSetter setHash = NodeSetters.HASH;
            Updater.set(setHash, composer, hash);
            Updater.syncHash(composer);
            NodeSetter setModifier = NodeSetters.MODIFIER;
            Updater.set(setModifier, composer, materialized);
            TextKit.text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(Typography.TITLE, 0L, Units.sp(24), null, null, 0L, 0L, null, 16777213), composer, fullDirty & 0xe, 0,
                    65534);
            // >> 3 & 0xe moves detail's change bits from slot 1 into slot 0 for the text call.
            TextKit.text(detail, null, 0L, 0L, 0L, null, 0L, 2, false, 0, 0, null, Typography.BODY, composer, fullDirty >> 3 & 0xe,
                    1572912, 63486);
            SpacerKit.spacer(composer, Equality.height(empty, 4.0F));
            Spacing rowSpacing = new Spacing(10.0F, new AlignLambda((byte) 4));
            // rowFlags keeps trailing's slot 3 bits and marks slot 1 static (0x30).
            int rowFlags = fullDirty & 0x1c00 | 0x30;
            RowPolicy rowPolicy = RowKit.rowMeasurePolicy(rowSpacing, Alignments.TOP, composer, 6);
            int rowHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocalMap = composer.currentLocalMap();
            Modifier2 rowModifier = ComposeUtils2.materialize(composer, empty);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocalMap, composer, rowLocalMap);
            HashUpdater.setHash(rowHashCode, composer, setHash, composer);
            Updater.set(setModifier, composer, rowModifier);
            // >> 6 & 0x70 moves trailing from slot 3 to slot 1 for invoke, and 6 marks slot 0, the
            // row scope, as static.
            Integer trailingFlags = rowFlags >> 6 & 0x70 | 6;
            actualTrailing.invoke(RowScopeImpl.INSTANCE, composer, trailingFlags);
            // Closes the row node first and then the column node, the reverse of the order they
            // were started.
            composer.endGroup(true);
            composer.endGroup(true);
            actualModifier = empty;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TitledDetailRestart(title, detail, actualModifier, actualTrailing, changedFlags, defaultFlags);
        }
    }

    /**
     * Draws a centred box holding one upper-cased character taken from name, with its text size
     * derived from size. defaultFlags 2 marks modifier omitted. name must not be null, since the
     * scan below calls name.length().
     */
    public static final void initialAvatar(String name, Modifier2 modifier, float size, Composer composer, int changedFlags,
            int defaultFlags) {
        composer.startRestartGroup(-672739860);
        // name is always compared, whatever the caller reported for slot 0.
        int dirty = (composer.changed(name) ? 4 : 2) | changedFlags;
        int modifierDefault = defaultFlags & 2;
        int fullDirty;
        Modifier2 actualModifier;
        if (modifierDefault != 0) {
            fullDirty = dirty | 0x30;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            fullDirty = dirty | (composer.changed(modifier) ? 32 : 16);
        }
        if ((changedFlags & 0x180) == 0) {
            fullDirty |= composer.changedFloat(size) ? 256 : 128;
        }
        int index = 0;
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x93) != 146)) {
            if (modifierDefault != 0) {
                actualModifier = EmptyModifier.INSTANCE;
            }
            BoxPolicy boxPolicy = BoxKit.boxMeasurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ComposeUtils2.materialize(composer, actualModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeKit.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.MEASURE_POLICY, composer, boxPolicy);
            Updater.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer hash = hashCode;
            Updater.set(NodeSetters.HASH, composer, hash);
            Updater.syncHash(composer);
            Updater.set(NodeSetters.MODIFIER, composer, materialized);
            // The initial is the first letter or digit of the name.
            Character initial;
            // An empty name, or one with no letter or digit, runs the index past the end and
            // leaves initial null.
            while (true) {
                if (index >= name.length()) {
                    initial = null;
                    break;
                }
                char charAt = name.charAt(index);
                if (Character.isLetterOrDigit(charAt)) {
                    initial = charAt;
                    break;
                }
                index++;
            }
            String label;
            if (initial != null) {
                String letter = String.valueOf(initial.charValue());
                // Locale.ROOT keeps upper-casing the same on every device, so 'i' becomes 'I' even
                // where the default locale has other casing rules.
                label = letter.toUpperCase(Locale.ROOT);
            } else {
                // Fallback bullet shown when the scan finds nothing, for example for "" or "--".
                label = "\u2022";
            }
            // The text size is 0.55 of size, so size 40 gives 22.
            TextKit.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(Typography.AVATAR, 7776568619084808192L, Units.textUnit(0.55F * size, 4294967296L), null, null, 0L, 0L,
                    null, 16777212), composer, 0, 0, 65534);
            // Closes the box node opened by startReusableNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InitialAvatarRestart(name, actualModifier, size, changedFlags, defaultFlags);
        }
    }

    /**
     * Draws a clickable card 36 units high showing text and an optional icon. selected picks the
     * container colour and enabled goes to the surface. defaultFlags 4, 8, 0x10 and 0x20 mark
     * modifier, icon, selected and enabled as omitted.
     */
    public static final void selectableCard(String text, ClickAction onClick, Modifier2 modifier, IconImage icon, boolean selected,
            boolean enabled, Composer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(1814815207);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = defaultFlags & 4;
        Modifier2 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changedFlags & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int iconDefault = defaultFlags & 8;
        IconImage actualIcon;
        if (iconDefault != 0) {
            dirty |= 0xc00;
            actualIcon = icon;
        } else if ((changedFlags & 0xc00) == 0) {
            actualIcon = icon;
            dirty |= composer.changed(icon) ? 2048 : 1024;
        } else {
            actualIcon = icon;
        }
        int selectedDefault = defaultFlags & 0x10;
        if (selectedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedBoolean(selected) ? 16384 : 8192;
        }
        int enabledDefault = defaultFlags & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 131072 : 65536;
        }
        // Values used when the matching flag marks the argument omitted: selected becomes false
        // and enabled becomes true.
        boolean actualSelected = false;
        boolean defaultEnabled = true;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (modifierDefault != 0) {
                actualModifier = EmptyModifier.INSTANCE;
            }
            if (iconDefault != 0) {
                // An omitted icon becomes null, and the label lambda receives it as such.
                actualIcon = null;
            }
            if (selectedDefault == 0) {
                actualSelected = selected;
            }
            enabled = enabledDefault == 0 ? enabled : defaultEnabled;
            Modifier2 sized = Equality.height(actualModifier, 36.0F);
            RoundedShape shape = Shapes.DEFAULT;
            // No long-click handler is passed. The mask moves onClick from slot 1 to slot 0 (>> 3
            // & 0xe) and enabled from slot 5 to slot 3 (>> 6 & 0x1c00), the surface's enabled
            // position.
            SurfaceKit.clickableSurface(onClick, sized, null, enabled, new ActionCardPalette(shape, shape, shape, shape, shape),
                    SurfaceDefaults.colors(actualSelected ? 5188146766435844096L : 2666130975108366336L, -2825783538089984L, -4294967296L,
                    -72057594037927936L, composer, 14159280, 48), resolveScale(1.05F, composer), resolveBorder(shape, null, composer, 2), null,
                    Lambdas.composableLambda(-1033061178, new LabelLambda(text, actualIcon, (byte) 3), composer), composer,
                    dirty >> 3 & 0xe | dirty >> 6 & 0x1c00, 48, 1556);
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, the restart block keeps the caller's selected value
            // unchanged.
            actualSelected = selected;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectableCardRestart(text, onClick, actualModifier, actualIcon, actualSelected, enabled, changedFlags,
                    defaultFlags);
        }
    }

    /**
     * Draws a 3-unit-high, full-width track that is clipped and given a background, plus a filled
     * box whose width fraction is progress. defaultFlags 2 marks modifier omitted.
     */
    public static final void progressIndicator(float progress, Modifier2 modifier, long color, Composer composer, int changedFlags,
            int defaultFlags) {
        composer.startRestartGroup(796521213);
        int dirty = changedFlags | (composer.changedFloat(progress) ? 4 : 2);
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // Slot 2 (color) is always marked static, so color is never compared.
        int fullDirty = dirty | 0x180;
        Modifier2 actualModifier;
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x93) != 146)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                actualModifier = empty;
            } else {
                actualModifier = modifier;
            }
            Modifier2 track = CommonDefaults.clip(Equality.fillMaxWidth(Equality.height(actualModifier, 3.0F), 1.0F), Shapes.DEFAULT);
            RoundShape fullShape = RoundShapes.FULL;
            Modifier2 trackBackground = ComposeUi.background(track, 3386706915487645696L, fullShape);
            BoxPolicy boxPolicy = BoxKit.boxMeasurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ComposeUtils2.materialize(composer, trackBackground);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeKit.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.MEASURE_POLICY, composer, boxPolicy);
            Updater.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer hash = hashCode;
            Updater.set(NodeSetters.HASH, composer, hash);
            Updater.syncHash(composer);
            Updater.set(NodeSetters.MODIFIER, composer, materialized);
            // Clamping keeps the fill fraction within 0 to 1, so 0.25 fills a quarter of the
            // track, 1.4 fills all of it and -0.2 fills none.
            BoxKit.box(ComposeUi.background(Equality.fillMaxWidth(Equality.fillMaxHeight(empty, 1.0F), Units.clamp(progress, 0.0F, 1.0F)),
                    -4294967296L, fullShape), composer, 0);
            composer.endGroup(true);
            color = -4294967296L;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressIndicatorRestart(progress, actualModifier, color, changedFlags, defaultFlags);
        }
    }

    /**
     * Lays out a row with 8-unit spacing, centred vertically, holding an optional 6-unit dot, the
     * title in HEADING and the subtitle in CAPTION when it is not null. defaultFlags 2, 4 and 8
     * mark subtitle, modifier and showDot as omitted, which yields null, an empty modifier and
     * false.
     */
    public static final void twoLineText(String title, String subtitle, Modifier2 modifier, boolean showDot, Composer composer,
            int changedFlags, int defaultFlags) {
        composer.startRestartGroup(-658618147);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        int subtitleDefault = defaultFlags & 2;
        int dirtyWithSubtitle;
        String actualSubtitle;
        if (subtitleDefault != 0) {
            dirtyWithSubtitle = dirty | 0x30;
            actualSubtitle = subtitle;
        } else {
            actualSubtitle = subtitle;
            dirtyWithSubtitle = dirty | (composer.changed(subtitle) ? 32 : 16);
        }
        int modifierDefault = defaultFlags & 4;
        Modifier2 actualModifier;
        if (modifierDefault != 0) {
            dirtyWithSubtitle |= 0x180;
            actualModifier = modifier;
        } else if ((changedFlags & 0x180) == 0) {
            actualModifier = modifier;
            dirtyWithSubtitle |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int dotDefault = defaultFlags & 8;
        int fullDirty;
        if (dotDefault != 0) {
            fullDirty = dirtyWithSubtitle | 0xc00;
        } else {
            fullDirty = dirtyWithSubtitle | (composer.changedBoolean(showDot) ? 2048 : 1024);
        }
        // 0x493 checks bit 0 and the unchanged bits of slots 0 to 3 (title, subtitle, modifier,
        // showDot).
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x493) != 1170)) {
            if (subtitleDefault != 0) {
                actualSubtitle = null;
            }
            EmptyModifier empty = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                actualModifier = empty;
            }
            if (dotDefault != 0) {
                showDot = false;
            }
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowKit.rowMeasurePolicy(new Spacing(8.0F, new AlignLambda((byte) 4)), centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ComposeUtils2.materialize(composer, actualModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeKit.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.MEASURE_POLICY, composer, rowPolicy);
            Updater.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer hash = hashCode;
            Updater.set(NodeSetters.HASH, composer, hash);
            Updater.syncHash(composer);
            Updater.set(NodeSetters.MODIFIER, composer, materialized);
            // Each branch opens its own keyed replace group, and the endGroup(false) after the if
            // closes whichever one was opened.
            if (showDot) {
                composer.startReplaceGroup(-649632041);
                BoxKit.box(ComposeUi.background(Equality.size(empty, 6.0F), -216397632241664L, CircleShapes.CIRCLE), composer, 0);
            } else {
                composer.startReplaceGroup(1328114825);
            }
            composer.endGroup(false);
            TextKit.text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.HEADING, composer, fullDirty & 0xe, 1572864,
                    65534);
            if (actualSubtitle != null) {
                composer.startReplaceGroup(1336375953);
                // >> 3 & 0xe moves subtitle's change bits from slot 1 into slot 0 for the text
                // call.
                TextKit.text(actualSubtitle, null, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, null, Typography.CAPTION, composer,
                        fullDirty >> 3 & 0xe, 1575936, 57342);
            } else {
                composer.startReplaceGroup(1328114825);
            }
            composer.endGroup(false);
            // Closes the row node started above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TwoLineTextRestart(title, actualSubtitle, actualModifier, showDot, changedFlags, defaultFlags);
        }
    }

    /**
     * Builds the border set for a card. defaultFlags bit 2 marks the border argument omitted and
     * discards it, and when high contrast is off a null border becomes SurfaceBorder.NONE. The
     * callers here pass 2 with a null border, or 0 with a 2-unit stroke.
     */
    public static final SurfaceBorderSet resolveBorder(Shape shape, SurfaceBorder border, Composer composer, int defaultFlags) {
        if ((defaultFlags & 2) != 0) {
            border = null;
        }
        // High contrast replaces any given border with a thicker highlight border.
        if (((UiSettings) composer.consume(LocalUiSettings)).highContrast) {
            border = new SurfaceBorder(ComposeUi.borderStroke(4.0F, UiComponents.HIGHLIGHT_BORDER_COLOR), shape, 2);
        } else if (border == null) {
            border = SurfaceBorder.NONE;
        }
        return SurfaceDefaults.border(border, composer, 29);
    }

    /**
     * Wraps the focus scale in a SurfaceScale, forced to 1.0 when reduceMotion is set, so a 1.06
     * card keeps its size when focused.
     */
    public static final SurfaceScale resolveScale(float focusedScale, Composer composer) {
        float scale = ((UiSettings) composer.consume(LocalUiSettings)).reduceMotion ? 1.0F : focusedScale;
        return new SurfaceScale(scale);
    }

    /**
     * Returns a state holding the cached image for the name, and starts loading it when it is
     * neither cached nor marked as failed.
     */
    public static final ValueState rememberLoadState(String name, float width, float height, boolean variant, Composer composer,
            int changedFlags) {
        ImageCache cache = (ImageCache) composer.consume(LocalImageCache);
        Density density = (Density) composer.consume(Locals.DENSITY);
        // Each term asks the composer only when the caller's slot is unknown. For name, (flags &
        // 0xe) ^ 6 is 6 for slot value 0 but 4, 2 and 0 for values 2, 4 and 6, so only 0 passes
        // the > 4 test, while a slot already at 4 counts as changed without asking. The same test
        // repeats for width, height and variant in slots 1 to 3.
        int changed = ((changedFlags & 0xe ^ 6) > 4 && composer.changed(name) || (changedFlags & 6) == 4 ? 1 : 0)
                | ((changedFlags & 0x70 ^ 0x30) > 32 && composer.changedFloat(width) || (changedFlags & 0x30) == 32 ? 1 : 0)
                | ((changedFlags & 0x380 ^ 0x180) > 256 && composer.changedFloat(height) || (changedFlags & 0x180) == 256 ? 1 : 0)
                | (((changedFlags & 0x1c00 ^ 0xc00) <= 2048 || !composer.changedBoolean(variant)) && (changedFlags & 0xc00) != 2048 ? 0 : 1);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = EmptyMarkers.EMPTY;
        // The request is rebuilt when any input changed or nothing was remembered yet, with width
        // and height converted to pixels by the current density. A null name stores null, so no
        // load can start.
        if (changed != 0 || remembered == empty) {
            if (name != null) {
                remembered = new ImageRequest(density.toPx(width), density.toPx(height), name, variant);
            } else {
                remembered = null;
            }
            composer.updateRememberedValue(remembered);
        }
        ImageRequest request = (ImageRequest) remembered;
        // A new request object recreates the state, seeded from the cache's images map by
        // request.key, so an already-cached image shows without loading.
        boolean requestChanged = composer.changed(request);
        Object rememberedState = composer.rememberedValue();
        if (requestChanged || rememberedState == empty) {
            LoadedImage cached;
            if (request != null) {
                cached = (LoadedImage) cache.images.get(request.key);
            } else {
                cached = null;
            }
            rememberedState = States.mutableStateOf(cached);
            composer.updateRememberedValue(rememberedState);
        }
        ValueState state = (ValueState) rememberedState;
        // A load starts only when the state is empty, a request exists and the cache has not
        // marked that name failed; a missing entry in failed counts as not failed.
        if (state.getValue() == null && request != null) {
            String requestName = request.name;
            if (!Equality.areEqual(cache.failed.get(requestName), Boolean.TRUE)) {
                composer.startReplaceGroup(-422081279);
                // The task is rebuilt when the state, cache or request changes, and the launched
                // effect is keyed by the request.
                boolean inputsChanged = composer.changed(state) | composer.changedInstance(cache) | composer.changed(request);
                Object task = composer.rememberedValue();
                if (inputsChanged || task == empty) {
                    task = new LoadImageTask(state, cache, request, null);
                    composer.updateRememberedValue(task);
                }
                ComposeUi.launchedEffect((SuspendBlock) task, composer, request);
            } else {
                composer.startReplaceGroup(-425090108);
            }
        } else {
            composer.startReplaceGroup(-425090108);
        }
        // Closes whichever replace group was opened on the path taken above.
        composer.endGroup(false);
        return state;
    }
}
