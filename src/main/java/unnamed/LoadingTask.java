/*
 * Runs one of two jobs, chosen by kind. Kind 0 logs in to a server's player_api endpoint and reads
 * auth, status and allowed output formats from user_info. It then loads live, movie and series
 * categories and items into the importer passed to invoke, publishing a progress message before
 * each phase and the finished playlist at the end. Any other kind writes four floats per character
 * for the part of a text range that falls inside one paragraph. It then advances the shared
 * array-start and top-offset holders, so calls over successive paragraphs fill one array in order.
 */
package unnamed;

import android.text.Layout;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.Unit;

public final class LoadingTask implements Invokable {
    /**
     * Set only by the constructors: 0 selects the login-and-import path, and 1 (any non-zero
     * value) selects the character-box path in invoke.
     */
    public final byte kind;
    /**
     * Holds the playlist id for kind 0, or the packed global text range for the box path;
     * Queries.minOf and Queries.maxOf unpack the range.
     */
    public final long longArg;
    /**
     * Holds the client for kind 0, or the float array that receives the boxes.
     */
    public final Object first;
    /**
     * Holds the PlaylistStore for kind 0, or the IntHolder with the next free array index.
     */
    public final Object second;
    /**
     * Holds the progress label for kind 0, or the FloatHolder with the vertical offset of the
     * current paragraph.
     */
    public final Serializable third;

    /**
     * Builds the box task. The two holders are shared and mutated by each invoke, so one instance
     * can be applied to consecutive paragraphs and append their boxes after each other.
     */
    public LoadingTask(long range, float[] boxes, IntHolder arrayStart, FloatHolder topOffset) {
        this.kind = 1;
        this.longArg = range;
        this.first = boxes;
        this.second = arrayStart;
        this.third = topOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    XtreamClient client = (XtreamClient) this.first;
                    PlaylistImporter store = (PlaylistImporter) this.second;
                    String label = (String) this.third;
                    PlaylistWriter importer = (PlaylistWriter) obj;
                    importer.getClass();
                    String password = client.password;
                    String username = client.username;
                    // Collects allowed_output_formats; it stays empty when the response lists
                    // none.
                    ArrayList formats = new ArrayList(3);
                    String serverUrl = client.baseUrl;
                    InputStream stream = HttpStreams.open(Strings.concat3(serverUrl, "/player_api.php?", client.credentialsQuery), 0, 0, client.userAgent, 6);
                    boolean authorized;
                    String status;
                    try {
                        // Wraps the stream in a 16384-byte buffer only when it is not already a
                        // BufferedInputStream.
                        JsonReader jsonReader = new JsonReader(new InputStreamReader(stream instanceof BufferedInputStream ? (BufferedInputStream) stream : new BufferedInputStream(stream, 16384), Charsets.UTF_8));
                        try {
                            // Lenient mode lets the reader accept JSON that is not strictly
                            // well-formed.
                            jsonReader.setLenient(true);
                            jsonReader.beginObject();
                            // Starts as false, so a response without user_info.auth is treated as
                            // a refused login.
                            authorized = false;
                            status = null;
                            while (jsonReader.hasNext()) {
                                // Only a top-level user_info whose value is an object is read;
                                // every other entry, and a user_info that is not an object, is
                                // skipped whole.
                                if (Equality.areEqual(jsonReader.nextName(), "user_info") && jsonReader.peek() == JsonToken.BEGIN_OBJECT) {
                                    jsonReader.beginObject();
                                    while (jsonReader.hasNext()) {
                                        String nextName = jsonReader.nextName();
                                        if ("auth".equals(nextName)) {
                                            // Login counts as granted only when auth reads as the
                                            // string "1"; any other value or null leaves it false.
                                            authorized = Equality.areEqual(JsonHelpers.readString(jsonReader), "1");
                                        } else if ("status".equals(nextName)) {
                                            status = JsonHelpers.readString(jsonReader);
                                        } else if ("allowed_output_formats".equals(nextName) && jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
                                            jsonReader.beginArray();
                                            while (jsonReader.hasNext()) {
                                                String format = JsonHelpers.readString(jsonReader);
                                                // Null entries are dropped, so only real format
                                                // names reach the list.
                                                if (format != null) {
                                                    formats.add(format);
                                                }
                                            }
                                            jsonReader.endArray();
                                        } else {
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endObject();
                                } else {
                                    jsonReader.skipValue();
                                }
                            }
                            jsonReader.endObject();
                        } catch (Throwable t) {
                            Closeables.closeFinally(jsonReader, t);
                            throw t;
                        }
                        jsonReader.close();
                    } catch (Throwable t) {
                        // Closes the raw stream on failure the same way; the success path closes
                        // it after the reader.
                        Closeables.closeFinally(stream, t);
                        throw t;
                    }
                    stream.close();
                    // The login check runs only after the whole body is parsed and the stream is
                    // closed, so a refused login still releases the connection.
                    if (!authorized) {
                        throw new IOException("Login refused. Check the server, username and password.");
                    }
                    // A missing status is accepted. Any other status than "Active", compared
                    // ignoring case, aborts with that status in the message; for example "Expired"
                    // gives "This account is Expired".
                    if (status != null && !status.equalsIgnoreCase("Active")) {
                        throw new IOException("This account is ".concat(status));
                    }
                    // Prefers m3u8: an empty list gives "m3u8", ["ts", "m3u8"] gives "m3u8", and
                    // ["ts"] alone gives "ts".
                    String streamFormat = (formats.isEmpty() || formats.contains("m3u8")) ? "m3u8" : "ts";
                    EventBus eventBus = store.status;
                    // The first phase reports a count of 0; later phases pass
                    // importer.totalCount(), so the reported count grows across the three phases.
                    eventBus.update(null, new StatusUpdate(0, label, "Loading live channels…"));
                    ProgressReporter liveReporter = new ProgressReporter(store, label, importer, (byte) 0);
                    // Every category name becomes a group, in map order, before any live item is
                    // fetched.
                    LinkedHashMap liveCategories = client.getCategories("get_live_categories");
                    Collection values = liveCategories.values();
                    values.getClass();
                    for (String group : (Collection<String>) values) {
                        group.getClass();
                        importer.getOrCreateGroup(ItemType.LIVE, group);
                    }
                    // Builds serverUrl/live/<user>/<password>/ with both credentials URL-encoded
                    // as UTF-8; for example, user "a b" becomes "a+b".
                    String liveBaseUrl = Strings.builder5(serverUrl, "/live/", URLEncoder.encode(username, "UTF-8"), "/", URLEncoder.encode(password, "UTF-8")).append("/").toString();
                    // Only the live handler receives streamFormat; the movie and series handlers
                    // below are built without it.
                    client.fetchStreams("get_live_streams", new StreamHandler(client, importer, liveCategories, liveBaseUrl, streamFormat, liveReporter, (byte) 3));
                    eventBus.update(null, new StatusUpdate(importer.totalCount(), label, "Loading movies…"));
                    ProgressReporter movieReporter = new ProgressReporter(store, label, importer, (byte) 1);
                    LinkedHashMap movieCategories = client.getCategories("get_vod_categories");
                    Collection values2 = movieCategories.values();
                    values2.getClass();
                    for (String group2 : (Collection<String>) values2) {
                        group2.getClass();
                        importer.getOrCreateGroup(ItemType.MOVIE, group2);
                    }
                    String movieBaseUrl = Strings.builder5(serverUrl, "/movie/", URLEncoder.encode(username, "UTF-8"), "/", URLEncoder.encode(password, "UTF-8")).append("/").toString();
                    client.fetchStreams("get_vod_streams", new CategoryHandler(importer, movieCategories, movieBaseUrl, movieReporter, (byte) 11));
                    eventBus.update(null, new StatusUpdate(importer.totalCount(), label, "Loading series…"));
                    ProgressReporter seriesReporter = new ProgressReporter(store, label, importer, (byte) 2);
                    LinkedHashMap seriesCategories = client.getCategories("get_series_categories");
                    Collection values3 = seriesCategories.values();
                    values3.getClass();
                    for (String group3 : (Collection<String>) values3) {
                        group3.getClass();
                        importer.getOrCreateGroup(ItemType.SERIES, group3);
                    }
                    // The series handler gets no base URL, unlike the live and movie handlers.
                    client.fetchStreams("get_series", new SeriesHandler(importer, seriesCategories, seriesReporter, (byte) 0));
                    // Reached only after all three phases succeed; an exception in any phase skips
                    // publishing.
                    store.publishPlaylist(this.longArg, importer);
                    return Unit.INSTANCE;
                }
                default: {
                    // Writes left, top, right and bottom of every character box into the array
                    float[] boxes = (float[]) this.first;
                    IntHolder arrayStart = (IntHolder) this.second;
                    FloatHolder topOffset = (FloatHolder) this.third;
                    ParagraphEntry entry = (ParagraphEntry) obj;
                    ParagraphLayout paragraph = entry.paragraph;
                    int start = entry.startIndex;
                    // Clamps the global range to this paragraph. For a range of 5..40 and a
                    // paragraph of 20..60, start becomes 20 and end stays 40.
                    if (start <= TextRanges.minOf(this.longArg)) {
                        start = TextRanges.minOf(this.longArg);
                    }
                    int end = entry.endIndex;
                    if (end >= TextRanges.maxOf(this.longArg)) {
                        end = TextRanges.maxOf(this.longArg);
                    }
                    // Converts the clamped bounds to paragraph-local offsets and repacks them;
                    // this local range drives both the box loop and the later count.
                    long localRange = TextRanges.pack(entry.toLocalIndex(start), entry.toLocalIndex(end));
                    int arrayStartIndex = arrayStart.value;
                    TextLayoutWrapper textLayout = paragraph.textLayout;
                    int startOffset = TextRanges.minOf(localRange);
                    int endOffset = TextRanges.maxOf(localRange);
                    Layout layout = textLayout.layout;
                    CharSequence text = layout.getText();
                    int length = text.length();
                    // Each failed check calls Checks.fail with its message, before any array slot
                    // is written.
                    if (startOffset < 0) {
                        Checks.fail("startOffset must be > 0");
                    }
                    if (startOffset >= length) {
                        Checks.fail("startOffset must be less than text length");
                    }
                    if (endOffset <= startOffset) {
                        Checks.fail("endOffset must be greater than startOffset");
                    }
                    if (endOffset > length) {
                        Checks.fail("endOffset must be smaller or equal to text length");
                    }
                    // Needs four slots per character from arrayStartIndex; 10 characters starting
                    // at index 8 need boxes.length of at least 48.
                    if (boxes.length - arrayStartIndex < (endOffset - startOffset) * 4) {
                        Checks.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
                    }
                    int line = textLayout.lineForOffset(startOffset);
                    // Uses endOffset - 1 because endOffset is exclusive, so a range that ends
                    // exactly at a line break does not pull in the next line.
                    int lastLine = textLayout.lineForOffset(endOffset - 1);
                    // One cache is shared by all lines and characters in this call.
                    LineOffsetCache lineOffsetCache = new LineOffsetCache(textLayout);
                    if (line <= lastLine) {
                        int index = arrayStartIndex;
                        while (true) {
                            int lineStart = layout.getLineStart(line);
                            int lineEnd = textLayout.lineEnd(line);
                            // Limits the walk to the part of the range that lies on the current
                            // line.
                            int from = Math.max(startOffset, lineStart);
                            int to = Math.min(endOffset, lineEnd);
                            float top = textLayout.lineTop(line);
                            float bottom = textLayout.lineBottom(line);
                            // Layout reports 1 for a left-to-right paragraph direction.
                            boolean ltrParagraph = layout.getParagraphDirection(line) == 1;
                            for (int offset = from; offset < to; offset++) {
                                boolean isRtlCharAt = layout.isRtlCharAt(offset);
                                float left;
                                float right;
                                // For a character whose direction matches the paragraph, left
                                // comes from its own offset and right from offset + 1, with the
                                // last flag true. An opposite-direction character swaps the edges,
                                // so right comes from its own offset, and uses false.
                                if (ltrParagraph) {
                                    if (isRtlCharAt) {
                                        if (isRtlCharAt) {
                                            right = lineOffsetCache.getOffset(offset, false, false, false);
                                            left = lineOffsetCache.getOffset(offset + 1, true, true, false);
                                        } else {
                                            left = lineOffsetCache.getOffset(offset, false, false, false);
                                            right = lineOffsetCache.getOffset(offset + 1, true, true, false);
                                        }
                                    } else {
                                        left = lineOffsetCache.getOffset(offset, false, false, true);
                                        right = lineOffsetCache.getOffset(offset + 1, true, true, true);
                                    }
                                } else if (!isRtlCharAt) {
                                    left = lineOffsetCache.getOffset(offset, false, false, false);
                                    right = lineOffsetCache.getOffset(offset + 1, true, true, false);
                                } else {
                                    // In a right-to-left paragraph an RTL character takes its
                                    // right edge at its own offset and its left edge at offset +
                                    // 1.
                                    right = lineOffsetCache.getOffset(offset, false, false, true);
                                    left = lineOffsetCache.getOffset(offset + 1, true, true, true);
                                }
                                // Each character fills four consecutive slots: left, top, right,
                                // bottom.
                                boxes[index] = left;
                                boxes[index + 1] = top;
                                boxes[index + 2] = right;
                                boxes[index + 3] = bottom;
                                index += 4;
                            }
                            if (line == lastLine) {
                                break;
                            }
                            line++;
                        }
                    }
                    // For such a paragraph every box is stretched to span from 0 to the paragraph
                    // height, replacing the line top and bottom set above.
                    if (paragraph.coversFullHeight) {
                        int count = TextRanges.length(localRange);
                        for (int i = 0; i < count; i++) {
                            int box = arrayStartIndex + (i * 4);
                            boxes[box + 1] = 0.0f;
                            boxes[box + 3] = paragraph.height;
                        }
                    }
                    // Marks the end of this paragraph's boxes; arrayStart 8 with 10 characters
                    // gives 48.
                    int arrayEnd = (TextRanges.length(localRange) * 4) + arrayStart.value;
                    for (int i = arrayStart.value; i < arrayEnd; i += 4) {
                        int topIndex = i + 1;
                        // Moves top and bottom from paragraph coordinates into whole-text
                        // coordinates by adding the height of the paragraphs handled before.
                        boxes[topIndex] = boxes[topIndex] + topOffset.value;
                        int bottomIndex = i + 3;
                        boxes[bottomIndex] = boxes[bottomIndex] + topOffset.value;
                    }
                    // Advancing both holders makes the next paragraph write right after these
                    // boxes and below this paragraph. For example, a first paragraph 100 high
                    // leaves topOffset at 100 for the second.
                    arrayStart.value = arrayEnd;
                    topOffset.value += paragraph.height;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the import task; longArg is the id under which the playlist is published at the end.
     */
    public LoadingTask(XtreamClient client, PlaylistImporter store, String label, long playlistId) {
        this.kind = 0;
        this.first = client;
        this.second = store;
        this.third = label;
        this.longArg = playlistId;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
