/*
 * Reads an XMLTV guide: each <programme channel start stop> with its <title> and <desc> goes to
 * the receiver when its channel is one of the given ids and it ends after the given time. XMLTV
 * times read "20250101120000 +0100" (the zone may be left out, meaning UTC); a programme with a
 * time that doesn't read, or with no title, is skipped. An instance (AppContainer.m) holds the
 * guide's notice (d) that the playlists screen shows.
 */
package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public final class XmltvGuideReader {
    /** The guide's notice for the playlists screen; null while there is none. */
    public final kotlinx.coroutines.flow.MutableStateFlow<String> d = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public XmltvGuideReader() {
    }

    public static void a(InputStream stream, Set channels, long endsAfter, GuideProgrammeReceiver receiver) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(stream, null);
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG || !"programme".equals(parser.getName())) {
                continue;
            }
            String channel = parser.getAttributeValue(null, "channel");
            long start = time(parser.getAttributeValue(null, "start"));
            long stop = time(parser.getAttributeValue(null, "stop"));
            String title = null;
            String description = null;
            int depth = parser.getDepth();
            // Reads the programme's children up to its own end tag; nextText leaves the parser on
            // the child's end tag.
            while (!((event = parser.next()) == XmlPullParser.END_TAG && parser.getDepth() == depth)
                    && event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "title".equals(parser.getName()) && title == null) {
                    title = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "desc".equals(parser.getName()) && description == null) {
                    description = parser.nextText();
                }
            }
            if (channel != null && channels.contains(channel) && start != Long.MIN_VALUE
                    && stop != Long.MIN_VALUE && stop > endsAfter && title != null) {
                receiver.a(channel, start, stop, title, description);
            }
        }
    }

    /** An XMLTV time in milliseconds since 1970, or Long.MIN_VALUE when it doesn't read. */
    static long time(String text) {
        if (text == null || text.length() < 14) {
            return Long.MIN_VALUE;
        }
        try {
            long utc = java.time.LocalDateTime.parse(text.substring(0, 14),
                    java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")).toEpochSecond(java.time.ZoneOffset.UTC) * 1000L;
            String zone = text.substring(14).trim();
            if (zone.isEmpty()) {
                return utc;
            }
            // "+0100" is one hour ahead of UTC, so one hour is taken off.
            int minutes = Integer.parseInt(zone.substring(1, 3)) * 60 + Integer.parseInt(zone.substring(3, 5));
            return utc - (zone.charAt(0) == '-' ? -minutes : minutes) * 60000L;
        } catch (RuntimeException unreadable) {
            return Long.MIN_VALUE;
        }
    }
}
