/*
 * The top items of the home list (HomeScreenBuilder kind 2), as composable item content. Kind 0 is
 * the banner ad: the advertiser's mark, the ad's headline and text, and its call to action. Kind 1
 * is the hero: the first part-watched item (homeData.featured) large, with a button that resumes
 * it as its Continue Watching card does, or else the newest film or series with a button that plays
 * it, and beside it the sponsored card when the home data holds
 * one. An ad's call to action opens the remove-ads dialog for the app's house ad; other ads' calls
 * to action do nothing here.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class BannerLambda implements ContentBlock {
    /** The banner's ad (kind 0); null for the hero. */
    public final Ad ad;
    /** The home data (kind 1); null for the banner. */
    public final ActiveUser homeData;
    public final MainViewModel viewModel;
    public final Modifier2 modifier;
    public final byte kind;

    /** The banner ad, kind 0. */
    public BannerLambda(Ad ad, MainViewModel viewModel, Modifier2 modifier) {
        this.ad = ad;
        this.homeData = null;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.kind = (byte) 0;
    }

    /** The hero, kind 1. */
    public BannerLambda(MainViewModel viewModel, ActiveUser homeData, Modifier2 modifier, byte kind) {
        this.ad = null;
        this.homeData = homeData;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Modifier2 base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        if (kind == 0) {
            adCard(ad, "Ad", base, 560.0F, composer);
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(HERO_KEY);
        Nodes.startLayout(composer, Rows.row(new Arrangement(24.0F, null), Alignments.Top, composer, 0), base);
        List featured = homeData.featured;
        List added = !((List) homeData.movies).isEmpty() ? (List) homeData.movies : (List) homeData.series;
        if (!featured.isEmpty()) {
            composer.startReplaceGroup(HERO_KEY + 1);
            featureTile((MediaItem) featured.get(0), "Continue Watching", "Resume", composer);
        } else if (!added.isEmpty()) {
            composer.startReplaceGroup(HERO_KEY + 6);
            featureTile((MediaItem) added.get(0), "Recently Added", "Watch", composer);
        } else {
            composer.startReplaceGroup(HERO_KEY + 2);
        }
        composer.endGroup(false);
        Ad sponsored = homeData.sponsored;
        if (sponsored != null) {
            composer.startReplaceGroup(HERO_KEY + 3);
            adCard(sponsored, "Sponsored", EmptyModifier.INSTANCE, 200.0F, composer);
        } else {
            composer.startReplaceGroup(HERO_KEY + 4);
        }
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        return Unit.INSTANCE;
    }

    /** The featured item on a tile 440 wide: the row it comes from, its name, and a button that plays it. */
    private void featureTile(MediaItem item, String row, String button, Composer composer) {
        composer.startReplaceGroup(HERO_KEY + 5);
        Modifier2 tile = SizeModifiers.withWidth(EmptyModifier.INSTANCE, 440.0F).then(new BackgroundElement(TILE_COLOR, null, Shapes.rounded(16.0F)))
                .then(new PaddingElement(24.0F, 24.0F, 24.0F, 24.0F));
        Nodes.startLayout(composer, Layouts.columnPolicy(new Arrangement(10.0F, null), Alignments.Start, composer, 0), tile);
        TextComposables.Text(row, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 0, 0, 65534);
        TextComposables.Text(item.name, null, 0L, 0L, 0L, null, 0L, 2, false, 2, 0, null, TextStyles.HeadlineStyle, composer, 0, 0, 0xD7FE);
        UiComponents.selectableCard(button, new ActionTask(item, viewModel, null, 0, (byte) 1), null, IconCatalog.playIcon(), false, true, composer, 0,
                0x34);
        composer.endGroup(true);
        composer.endGroup(false);
    }

    /** An ad on a card: the label (Ad, Sponsored), the mark, the headline and text at most textWidth wide, and the call to action. */
    private void adCard(Ad shown, String label, Modifier2 base, float textWidth, Composer composer) {
        composer.startReplaceGroup(AD_KEY);
        Modifier2 card = base.then(new BackgroundElement(TILE_COLOR, null, Shapes.rounded(14.0F))).then(new PaddingElement(16.0F, 16.0F, 16.0F, 16.0F));
        Nodes.startLayout(composer, Rows.row(new Arrangement(16.0F, null), Alignments.CenterVertically, composer, 0), card);
        UiHelpers.LoadingIndicator(shown, 44.0F, null, composer, 0, 4);
        Nodes.startLayout(composer, Layouts.columnPolicy(new Arrangement(4.0F, null), Alignments.Start, composer, 0),
                SizeModifiers.withMaxWidth(EmptyModifier.INSTANCE, textWidth));
        TextComposables.Text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.LABEL, composer, 0, 0, 65534);
        TextComposables.Text(shown.headline, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.HEADING, composer, 0, 0, 65534);
        TextComposables.Text(shown.subline, null, 0L, 0L, 0L, null, 0L, 2, false, 2, 0, null, TextStyles.MutedStyle, composer, 0, 0, 0xD7FE);
        composer.endGroup(true);
        ClickAction action;
        if (shown.isHouseAd()) {
            action = new d62(viewModel, (byte) 23);
        } else {
            action = () -> Unit.INSTANCE;
        }
        UiComponents.selectableCard(shown.callToAction, action, null, null, false, true, composer, 0, 0x3C);
        composer.endGroup(true);
        composer.endGroup(false);
    }

    private static final int HERO_KEY = 0x4e70;
    private static final int AD_KEY = 0x4e7a;
    private static final long TILE_COLOR = 0xFF1C212BL << 32;
}
