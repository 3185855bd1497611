/*
 * Fetches data from the player_api.php endpoint under a base URL made by Helpers.normalizeUrl,
 * sending the credential query built once in the constructor and the configured user agent. Each
 * response is parsed as it streams in by a lenient JsonReader. getCategories returns an ordered
 * map from category id to name, getVodInfo returns selected fields of one item, and fetchStreams
 * hands each array element to a callback. All three follow the same close pattern: on success the
 * reader and then the input are closed, and on any throwable each is closed through
 * CursorUtils.closeWithSuppressed before the throwable is rethrown. A response whose top-level
 * shape is unexpected is skipped, so the caller gets an empty result rather than an error.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public final class XtreamClient {
    public final String baseUrl;
    public final String username;
    public final String password;
    public final String userAgent;

    /**
     * Query fragment shared by every request, encoded once, so a password containing '&' or '='
     * cannot split the query into extra parameters.
     */
    public final String credentialsQuery;

    /**
     * Whitelist of keys copied out of the "info" object by getVodInfo; both releasedate spellings
     * are listed because keys are matched exactly.
     */
    public static final Set INFO_FIELDS = CollectionUtils.setOf(new String[]{
            "plot", "description", "genre", "duration", "rating",
            "director", "cast", "releasedate", "releaseDate"
    });

    public XtreamClient(String baseUrl, String username, String password, String userAgent) {

        this.username = username;
        this.password = password;
        this.userAgent = userAgent;
        this.baseUrl = Helpers.normalizeUrl(baseUrl);

        try {
            // Java requires every platform to support UTF-8, so the catch cannot fire in practice;
            // wrapping it unchecked keeps the constructor free of a throws clause.
            this.credentialsQuery = "username=" + URLEncoder.encode(this.username, "UTF-8") + "&password=" + URLEncoder.encode(this.password, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns category id to name in response order. Elements without category_id are dropped, and
     * a repeated id overwrites the name but keeps its first position. A name that is absent or
     * empty after StringUtils.trim becomes "Uncategorized", so {"category_id":"5"} maps "5" to
     * "Uncategorized".
     */
    public final LinkedHashMap getCategories(String action) throws IOException {
        String id;
        String raw;

        LinkedHashMap result = new LinkedHashMap();

        String urlString = UrlBuilder.build(this.baseUrl, "/player_api.php?", this.credentialsQuery, "&action=", action);

        InputStream input = HttpStreams.open(urlString, 0, 0, userAgent, 6);

        try {
            // An already buffered stream is reused; otherwise it is wrapped in a 16 KB buffer
            // before being decoded as UTF-8.
            JsonReader reader = new JsonReader(new InputStreamReader(
                    input instanceof BufferedInputStream ? (BufferedInputStream) input : new BufferedInputStream(input, 16384),
                    Charsets.UTF_8)
            );
            try {
                // Lenient mode lets the reader accept JSON that strict parsing would reject
                // instead of failing the whole request.
                reader.setLenient(true);

                // A non-array response, such as an error object, is consumed and ignored, which
                // leaves the map empty.
                if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                    reader.skipValue();
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        // Reset for each element so values from the previous object never carry
                        // over into this one.
                        id = null;
                        raw = null;
                        while (reader.hasNext()) {
                            String key = reader.nextName();
                            if (Equality.areEqual(key, "category_id")) {
                                id = JsonHelpers.readString(reader);
                            } else if (Equality.areEqual(key, "category_name")) {
                                raw = JsonHelpers.readString(reader);
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();

                        if (id != null) {
                            String name = raw != null ? StringUtils.trim(raw).toString() : null;
                            if (name == null) name = "";
                            if (name.length() == 0) name = "Uncategorized";
                            result.put(id, name);
                        }
                    }
                    reader.endArray();
                }
            } catch (Throwable t) {
                // The original throwable t stays the one that reaches the caller; the outer catch
                // handles the raw input the same way.
                CursorUtils.closeWithSuppressed(reader, t);
                throw t;
            }
            // Reached only on success, closing the reader before the input.
            reader.close();
        } catch (Throwable t) {
            CursorUtils.closeWithSuppressed(input, t);
            throw t;
        }
        input.close();

        return result;

    }

    /**
     * Fetches details for one VOD item and keeps only the INFO_FIELDS found in the top-level
     * "info" object; other top-level keys are skipped. vodId is URL-encoded, so "a b" is sent as
     * "a+b". A response that is not an object gives an empty map.
     */
    public final HashMap getVodInfo(String vodId) throws IOException {

        HashMap result = new HashMap();

        String encodedId = URLEncoder.encode(vodId, "UTF-8");
        String urlString = UrlBuilder.build(this.baseUrl, "/player_api.php?", this.credentialsQuery, "&action=get_vod_info&vod_id=", encodedId);

        InputStream input = HttpStreams.open(urlString, 0, 0, userAgent, 6);

        try {
            JsonReader reader = new JsonReader(new InputStreamReader(
                    input instanceof BufferedInputStream ? (BufferedInputStream) input : new BufferedInputStream(input, 16384),
                    Charsets.UTF_8)
            );
            try {
                reader.setLenient(true);

                if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                    reader.skipValue();
                } else {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        // The peek check means an "info" that is null, an array or a string is
                        // skipped rather than making beginObject throw.
                        if (Equality.areEqual(key, "info") && reader.peek() == JsonToken.BEGIN_OBJECT) {
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String k = reader.nextName();
                                if (INFO_FIELDS.contains(k)) {
                                    // Null and blank values are dropped and the rest are stored
                                    // after StringUtils.truncate with a limit of 600; a key
                                    // repeated inside info overwrites its earlier value.
                                    String v = JsonHelpers.readString(reader);
                                    if (v != null) {
                                        String nonBlank = StringUtils.isBlank(v) ? null : v;
                                        if (nonBlank != null) {
                                            result.put(k, StringUtils.truncate(nonBlank, 600));
                                        }
                                    }
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                }
            } catch (Throwable t) {
                CursorUtils.closeWithSuppressed(reader, t);
                throw t;
            }
            reader.close();
        } catch (Throwable t) {
            CursorUtils.closeWithSuppressed(input, t);
            throw t;
        }
        input.close();

        return result;

    }

    /**
     * A series query (CoroutineTask kind 5): the episodes the server lists for the series seriesId,
     * in its order, as TaskDispatcher kind 23 reads them; each an episode item whose caption is its
     * season and number ("S2 E5").
     */
    public final java.util.List fetch(String seriesId) throws IOException {
        java.util.ArrayList episodes = new java.util.ArrayList();
        ChannelState.readSeriesEpisodes(this, seriesId, (season, number, name, url, image) -> {
            episodes.add(new MediaItem(0L, ItemType.EPISODE, 0L, name, image, url, "S" + season + " E" + number, false));
        });
        return episodes;
    }

    /**
     * Passes each array element to invokable as soon as it has been read, without building a list.
     * The same StreamEntry is reused and overwritten for every element, so the callback must copy
     * anything it keeps. An entry is delivered even when it has no id.
     */
    public final void fetchStreams(String action, Invokable invokable) throws IOException {

        StreamEntry entry = new StreamEntry();
        String urlString = UrlBuilder.build(this.baseUrl, "/player_api.php?", this.credentialsQuery, "&action=", action);

        InputStream input = HttpStreams.open(urlString, 0, 0, userAgent, 6);

        try {
            JsonReader reader = new JsonReader(new InputStreamReader(
                    input instanceof BufferedInputStream ? (BufferedInputStream) input : new BufferedInputStream(input, 16384),
                    Charsets.UTF_8)
            );
            try {
                reader.setLenient(true);

                if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                    reader.skipValue();
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {

                        // Every field is reset before the next object so that missing keys read as
                        // null or false rather than as the previous element's values.
                        entry.id = null;
                        entry.name = null;
                        entry.iconUrl = null;
                        entry.categoryId = null;
                        entry.epgChannelId = null;
                        entry.containerExtension = null;
                        entry.year = null;
                        entry.tvArchive = false;
                        entry.rating = null;
                        entry.addedAt = null;

                        reader.beginObject();
                        while (reader.hasNext()) {
                            String field = reader.nextName();
                            switch (field) {
                                // stream_icon and cover share one field, so whichever comes later
                                // in the object wins; stream_id and series_id work the same way
                                // for the id.
                                case "stream_icon":
                                case "cover": {
                                    entry.iconUrl = JsonHelpers.readString(reader);
                                    break;
                                }
                                case "name": {
                                    String s = JsonHelpers.readString(reader);
                                    entry.name = s != null ? StringUtils.trim(s).toString() : null;
                                    break;
                                }
                                case "stream_id":
                                case "series_id": {
                                    entry.id = JsonHelpers.readString(reader);
                                    break;
                                }
                                case "category_id": {
                                    entry.categoryId = JsonHelpers.readString(reader);
                                    break;
                                }
                                case "epg_channel_id": {
                                    entry.epgChannelId = JsonHelpers.readString(reader);
                                    break;
                                }
                                case "container_extension": {
                                    entry.containerExtension = JsonHelpers.readString(reader);
                                    break;
                                }
                                case "release_date":
                                case "year":
                                case "releaseDate": {
                                    // the value is always consumed; only the first non-blank year is kept
                                    String s = JsonHelpers.readString(reader);
                                    String nonBlankYear;
                                    // The year candidate is StringUtils.truncate(s, 4); if it is
                                    // null or blank it counts as absent, so a later key in this
                                    // group can still supply the year.
                                    if (s != null && !StringUtils.isBlank(nonBlankYear = StringUtils.truncate(s, 4))) {} else nonBlankYear = null;
                                    if (entry.year == null) entry.year = nonBlankYear;
                                    break;
                                }
                                case "tv_archive": {
                                    // Only the exact string "1" enables archive; "true", "0" or
                                    // null leave it false.
                                    entry.tvArchive = Equality.areEqual(JsonHelpers.readString(reader), "1");
                                    break;
                                }
                                case "rating": {
                                    String s = JsonHelpers.readString(reader);
                                    double v;
                                    try {
                                        // Text that is not decimal, or that fails to parse,
                                        // becomes 0.0, which then falls below the accepted range.
                                        v = s != null && NumberUtils.isDecimal(s) ? Double.parseDouble(s) : 0.0D;
                                    } catch (NumberFormatException e) {
                                        v = 0.0D;
                                    }
                                    // Only ratings from 0.1 to 10.0 inclusive are kept. For
                                    // example "7.5" gives 7.5, while "0" or "11" give null; NaN
                                    // also gives null because it fails both comparisons.
                                    entry.rating = !(0.1 <= v) || !(v <= 10.0) ? null : v;
                                    break;
                                }
                                case "added":
                                case "last_modified": {
                                    String s = JsonHelpers.readString(reader);
                                    Long t = null;
                                    if (s != null) {
                                        Long l = Strings.parseLong(s, 10);
                                        if (l != null) {
                                            long ts = l.longValue();
                                            // The value is read as seconds and turned into
                                            // milliseconds, so "1600000000" becomes 1600000000000.
                                            // Zero, negative or unparsable values give null.
                                            // Because added and last_modified share the field, the
                                            // later key overwrites the earlier one, even with
                                            // null.
                                            t = ts > 0L ? ts * 1000L : null;
                                        }
                                    }
                                    entry.addedAt = t;
                                    break;
                                }
                                default: {
                                    reader.skipValue();
                                    break;
                                }
                            }
                        }
                        reader.endObject();

                        // Called once per array element, only after its object has been fully
                        // read.
                        invokable.invoke(entry);

                    }
                    reader.endArray();
                }
            } catch (Throwable t) {
                CursorUtils.closeWithSuppressed(reader, t);
                throw t;
            }
            reader.close();
        } catch (Throwable t) {
            CursorUtils.closeWithSuppressed(input, t);
            throw t;
        }
        input.close();

    }

}
