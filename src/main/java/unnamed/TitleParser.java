/*
 * Normalises media titles. cleanTitle strips a short leading group tag and trailing quality or
 * codec words. parseTitle runs cleanTitle and then splits off a trailing year between 1900 and
 * 2100. Both fall back to keeping text rather than returning an empty title.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public abstract class TitleParser {

    /**
     * Matched after brackets are stripped and the word is upper-cased, so "[1080p]" matches
     * "1080P".
     */
    public static final HashSet<String> qualityTags = new HashSet<>(Arrays.asList(
            "UHD", "4K", "FHD", "HD", "SD", "HEVC", "H265", "H264","1080P", "720P", "50FPS", "60FPS", "HDR"));

    public static final Set<Character> symbols = SetUtil.setOf(new Character[]{
            '#', '=', '*', '~', '_', '-', '★'});

    public static String separator = "";

    public static String cleanTitle(String rawTitle) {

        String workingTitle = StringUtils.trim(rawTitle).toString();
        Integer newStart = null;
        int index = 0;

        /* Remove a leading group tag
           [GROUP NAME]
           GRP | or GRP:
        */
        while (index < workingTitle.length() && workingTitle.charAt(index) == ' ') {
            index++;
        }
        if (index < workingTitle.length()) {
            // Unbracketed form: an optional '|', then 2 to 4 letters from 'A' to 'Z' ('[' follows
            // 'Z'), optional spaces, then '|' or ':'. For example, "BBC: News" becomes "News".
            if (workingTitle.charAt(index) != '[') {
                if (workingTitle.charAt(index) == '|') { index++; }
                int index2 = index;
                while (index2 < workingTitle.length()) {
                    char ch = workingTitle.charAt(index2);
                    if (ch < 'A' || ch >= '[') break;
                    index2++;
                }
                int len = index2 - index;
                if (2 <= len && len < 5) {
                    while (index2 < workingTitle.length() && workingTitle.charAt(index2) == ' ') {
                        index2++;
                    }
                    if (index2 < workingTitle.length() && (workingTitle.charAt(index2) == '|' || workingTitle.charAt(index2) == ':')) {
                        newStart = index2 + 1;
                    }
                }
            }
            else {
                int index2 = StringUtils.indexOf(workingTitle, ']', index + 1, 4);
                // Bracketed form: the tag holds 1 to 6 characters, so "[ABC] Show" has ']' at 4
                // and becomes "Show".
                if (index + 2 <= index2 && index2 <= index + 7) {
                    newStart = index2 + 1;
                }
            }
        }
        if (newStart != null) {
            workingTitle = StringUtils.trim(workingTitle.substring(newStart)).toString();
        }
        /* Remove trailing quality tags and codecs
           [FHD] [HEVC] [1080p]
        */
        int end = workingTitle.length();
        // Works backwards one space-separated word at a time; "Movie [FHD] [HEVC]" loses HEVC,
        // then FHD.
        while (end > 0) {
            int lastSpace = StringUtils.lastIndexOf(workingTitle, ' ', end - 1, 4);
            int partStart = lastSpace < 0 ? 0 : lastSpace + 1;

            String word = StringUtils.trimChars(workingTitle.substring(partStart, end), '(', ')', '[', ']')
                    .toUpperCase(Locale.ROOT);

            // Stops at the first word that is not a tag, and never removes the first word, so some
            // title text always remains.
            if (!qualityTags.contains(word) || partStart == 0) break;

            end = partStart - 1;
            while (end > 0 && workingTitle.charAt(end - 1) == ' ') {
                end--;
            }
        }
        String newseries = StringUtils.trim(workingTitle.substring(0, end)).toString();
        // If cleaning leaves nothing, the trimmed raw title is returned.
        return (newseries.length() == 0) ? StringUtils.trim(rawTitle).toString() : newseries;
    }

    // Splits a trailing year (1900-2100) off the cleaned title.
    public static Pair2 parseTitle(String title) {
        String workingTitle = cleanTitle(title);
        int i = workingTitle.length();
        // Skips trailing ')', ']' and spaces, so "Dune (2021)" is checked at "2021".
        while (i > 0 && (workingTitle.charAt(i - 1) == ')' || workingTitle.charAt(i - 1) == ']' || workingTitle.charAt(i - 1) == ' ')) {
            i--;
        }
        boolean yearDigits = i >= 4;
        for (int k = 0; yearDigits && k < 4; k++) {
            if (!Character.isDigit(workingTitle.charAt(i - 1 - k))) {
                yearDigits = false;
            }
        }
        if (yearDigits) {
            String year = workingTitle.substring(i - 4, i);
            int y = Integer.parseInt(year);
            if (y >= 1900 && y <= 2100) {
                int j = i - 4;
                // A letter or digit right before the year, as in "Room12015", means it is part of
                // a word, so no year is split off.
                if (j > 0 && Character.isLetterOrDigit(workingTitle.charAt(j - 1))) {
                    return new Pair2(workingTitle, null);
                }
                // Drops separators before the year, so "Dune (2021)" yields name "Dune" and year
                // "2021".
                while (j > 0 && StringUtils.containsChar(" ([-–|", workingTitle.charAt(j - 1))) {
                    j--;
                }
                String name = StringUtils.trim(workingTitle.substring(0, j)).toString();
                // A title that is only a year keeps the whole text and no year.
                if (name.length() == 0) {
                    return new Pair2(workingTitle, null);
                }
                else {
                    return new Pair2(name, year);
                }
            }
            else {
                return new Pair2(workingTitle, null);
            }
        }
        else {
            return new Pair2(workingTitle, null);
        }
    }
}
