/*
 * The sports lists' parts (HomeScreenBuilder kinds 2 and 7): a section of matches under its title,
 * and a match's card. A card shows the LIVE badge when the match is live, the league, the score line
 * with a dot when a followed team plays, the match's time or state, and the channels showing it;
 * choosing it searches the channels for the first of those.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class Sections {
    private Sections() {
    }

    /**
     * Adds the title and then one card a match to the list; a section with no matches adds
     * nothing. live marks every card of the section live (the Live now section).
     */
    public static void addSection(SectionScope scope, String title, List events, MainViewModel viewModel, Set teamIds, boolean live) {
        if (events.isEmpty()) {
            return;
        }
        ListItems items = (ListItems) scope;
        items.item(title, (ContentBlock) (itemScope, composer, changed) -> {
            Widgets.sectionHeader(title, null, null, false, (Composer) composer, 0, 0);
            return Unit.INSTANCE;
        });
        for (Object event : events) {
            Match match = (Match) event;
            items.item(title + "/" + match.id, (ContentBlock) (itemScope, composer, changed) -> {
                matchCard(match, viewModel, teamIds, live, (Composer) composer);
                return Unit.INSTANCE;
            });
        }
    }

    /** A match's card, 300 wide; teamIds are the followed teams' ids. */
    public static void matchCard(Match match, MainViewModel viewModel, Set teamIds, boolean live, Composer composer) {
        composer.startReplaceGroup(CARD_KEY);
        ClickAction watch = () -> {
            if (!match.broadcasts.isEmpty()) {
                viewModel.setSearchQuery(match.broadcasts.get(0));
                viewModel.getCurrentScreen().setValue(Screen.SEARCH);
            }
            return Unit.INSTANCE;
        };
        ContentBlock content = (scope, contentComposer, changed) -> {
            cardContent(match, teamIds, live, (Composer) contentComposer);
            return Unit.INSTANCE;
        };
        // 4 leaves the long click out and 0x10 the focus scale at the card's default.
        UiComponents.actionCard(watch, SizeModifiers.withWidth(EmptyModifier.INSTANCE, 300.0F), null, Shapes.ACTION, 0.0F, content, composer, 0,
                0x14);
        composer.endGroup(false);
    }

    private static void cardContent(Match match, Set teamIds, boolean live, Composer composer) {
        composer.startReplaceGroup(CARD_KEY + 1);
        Nodes.startLayout(composer, Layouts.columnPolicy(new Arrangement(6.0F, null), Alignments.Start, composer, 0),
                EmptyModifier.INSTANCE.then(new PaddingElement(14.0F, 12.0F, 14.0F, 12.0F)));
        Nodes.startLayout(composer, Rows.row(new Arrangement(8.0F, null), Alignments.CenterVertically, composer, 0), EmptyModifier.INSTANCE);
        if (live) {
            composer.startReplaceGroup(CARD_KEY + 2);
            UiComponents.liveLabel("LIVE", null, composer, 0, 2);
        } else {
            composer.startReplaceGroup(CARD_KEY + 3);
        }
        composer.endGroup(false);
        TextComposables.Text(match.league.name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.MutedStyle, composer, 0, 0, 65534);
        composer.endGroup(true);
        UiComponents.twoLineText(match.summary(), match.detail, null, match.involves(teamIds), composer, 0, 4);
        if (!match.broadcasts.isEmpty()) {
            composer.startReplaceGroup(CARD_KEY + 4);
            TextComposables.Text(String.join(", ", match.broadcasts), null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, TextStyles.CaptionStyle,
                    composer, 0, 0, 0xD7FE);
        } else {
            composer.startReplaceGroup(CARD_KEY + 5);
        }
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
    }

    private static final int CARD_KEY = 0x5c7a;
}
