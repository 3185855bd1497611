/*
 * Checks that TitleParser.cleanTitle drops bracketed tags, a leading prefix, quality words and a
 * parenthesised codec. It also checks that parseTitle splits a trailing year off the name, with a
 * null year when nothing is split.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** Title cleaning and year splitting. */
public class TitleParserTest {
    private static void assertParsed(String raw, String name, String year) {
        Pair2 parsed = TitleParser.parseTitle(raw);
        assertEquals(name, parsed.first);
        assertEquals(year, parsed.second);
    }

    @Test
    public void cleansTagsAndQualityWords() {
        assertEquals("Show", TitleParser.cleanTitle("  [ABC] Show [FHD] (hevc)"));
        assertEquals("News 24", TitleParser.cleanTitle("UK: News 24 HD"));
        assertEquals("World", TitleParser.cleanTitle("|FR | World"));
        // A longer bracket tag, a title that is only a quality word and a 4K in the middle of a
        // title are all left as they are.
        assertEquals("[LONGTAGNAME] Film", TitleParser.cleanTitle("[LONGTAGNAME] Film"));
        assertEquals("HD", TitleParser.cleanTitle("HD"));
        assertEquals("Sport 4K Extra", TitleParser.cleanTitle("Sport 4K Extra"));
    }

    @Test
    public void splitsTrailingYear() {
        assertParsed("Dune (2021) [4K]", "Dune", "2021");
        assertParsed("ABC: Heat - 1995", "Heat", "1995");
        // A year glued to a word, a title that is only a number and a name ending in 1812 all keep
        // the digits in the name with no year.
        assertParsed("Room12015", "Room12015", null);
        assertParsed("1917", "1917", null);
        assertParsed("Battle 1812", "Battle 1812", null);
    }
}
