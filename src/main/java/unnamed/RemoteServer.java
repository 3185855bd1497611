/*
 * The phone remote: a small HTTP server on the TV. A phone pairs by opening /pair/<code> with the
 * code the TV shows, gets the prism_remote session cookie and goes on to the pairing page; with
 * the cookie, /api/<route> runs one of RemoteRequestCoroutine's routes (kind 4) through the app's
 * importer, database and screen. Any other path is the TvPairingServer's page, where a phone sends
 * a link with the same code, which the TV then imports. The data routes answer JSON; errors answer
 * {"error": code, "message": text}.
 */
package unnamed;

import android.database.Cursor;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the phone remote's HTTP server: one listening socket, a thread per connection that serves
 * exactly one request, and a set of paired phones kept in the SessionStore. Pairing and API
 * requests are answered here; any other path goes to the TvPairingServer.
 */
public final class RemoteServer {
    /**
     * The cookie name under which a paired phone sends its session token back on every API
     * request.
     */
    private static final String COOKIE = "prism_remote";

    public final PlaylistImporter importer;
    public final PageDatabase database;
    public final SessionStore repository;
    public final TvPairingServer pairing;
    /** The TV's screen, null when the server runs without one. */
    public RemotePlayer player;
    /** The address (host:port) and code the pairing panel shows, once started. */
    public final MutableState network = MutableStateFactory.mutableStateOf(null);
    /** The labels of the paired phones, as the pairing panel lists them. */
    public final MutableState phones;
    public ServerSocket serverSocket;

    /**
     * The pairing code is six characters drawn from 31 (the digits 2 to 9 and the letters without
     * I, L and O), giving 31^6 = 887,503,681 possible codes.
     */
    public RemoteServer(PlaylistImporter importer, PageDatabase database, SessionStore repository, RemotePlayer player) {
        StringBuilder code = new StringBuilder();
        String alphabet = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";
        for (int i = 0; i < 6; i++) code.append(alphabet.charAt(TvPairingServer.random.nextInt(alphabet.length())));
        this.importer = importer;
        this.database = database;
        this.repository = repository;
        this.player = player;
        this.pairing = new TvPairingServer(code.toString(), null);
        // The pairing panel's list of phones is the SessionStore's own state, so saving sessions
        // updates what the panel shows.
        this.phones = repository.phones;
    }

    /**
     * Starts the app's remote for the TV's screen once and opens its pairing panel (address, code
     * and QR code) over the screen. The port is the "remote.port" setting, or the first free one
     * of TvPairingServer.ports.
     */
    public static RemoteServer startFor(MainViewModel viewModel) {
        AppContainer app = viewModel.app;
        // Locking on the app means two screens starting at once still share one server; the second
        // sees app.remote already set and only swaps the player.
        synchronized (app) {
            if (app.remote == null) {
                app.remote = new RemoteServer(app.repository(), app.database(), new SessionStore(app.prefs().prefs), new RemotePlayer(viewModel));
                try {
                    // The setting is -1 when absent, which start takes as a request to search the
                    // port range.
                    app.remote.start(app.prefs().prefs.getInt("remote.port", -1));
                } catch (IOException e) {
                    // On failure no half-started server is kept, so a later call tries again from
                    // scratch.
                    viewModel.postMessage("Phone Remote can't start: " + e.getMessage());
                    app.remote = null;
                    return null;
                }
            }
            // Replaced on every call, so API routes act on the screen that opened the panel most
            // recently.
            app.remote.player = new RemotePlayer(viewModel);
            viewModel.pendingDialogs.add(new RemotePanel(app.remote));
            return app.remote;
        }
    }

    /** Listens on port, or on the first free one of TvPairingServer.ports when port is negative; answers on its own threads. */
    public void start(int port) throws IOException {
        ServerSocket socket = null;
        // A fixed port is bound directly, and an IOException from it (port in use, for example)
        // reaches startFor unchanged.
        if (port >= 0) {
            socket = new ServerSocket();
            socket.bind(new InetSocketAddress(port));
        } else {
            // Ports are tried one by one from first to last inclusive; the loop ends as soon as
            // one binds, leaving socket non-null.
            for (int candidate = TvPairingServer.ports.first; socket == null && candidate <= TvPairingServer.ports.last; candidate++) {
                try {
                    socket = new ServerSocket();
                    socket.bind(new InetSocketAddress(candidate));
                } catch (IOException busy) {
                    // A socket that failed to bind is closed and set back to null, so the loop
                    // goes on to the next candidate.
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException ignore) {
                        }
                    }
                    socket = null;
                }
            }
            if (socket == null) throw new IOException("No free port");
        }
        serverSocket = socket;
        network.setValue(new NetworkInfo(lanAddress() + ":" + socket.getLocalPort(), pairing.code));
        ag1.b0(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new SessionKeepAliveJob(this, null, (byte) 0), 1);
        ServerSocket listening = socket;
        Thread accept = new Thread(() -> {
            // accept blocks until a phone connects; once stop closes the socket, accept throws and
            // this thread returns.
            while (!listening.isClosed()) {
                try {
                    Socket client = listening.accept();
                    // Each connection gets its own thread, so a slow phone doesn't hold up the
                    // others.
                    new Thread(() -> serve(client), "remote-client").start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "remote-server");
        // A daemon thread does not keep the process alive on its own.
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() {
        try {
            // Closing the listener also ends the accept thread; connections already being served
            // run on to completion.
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignore) {
        }
    }

    private static String lanAddress() {
        try {
            // The first IPv4 site-local address (10.x, 172.16–31.x or 192.168.x) found, in
            // interface order, is the one phones can reach.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) return address.getHostAddress();
                }
            }
        } catch (Exception ignore) {
        }
        // Used when no such address exists or the interfaces can't be listed.
        return "127.0.0.1";
    }

    private void serve(Socket client) {
        // The socket is closed after one response, which matches the Connection: close header that
        // write sends.
        try (Socket socket = client) {
            // A read that waits longer than 10 seconds throws, and the catch at the end drops the
            // connection without answering.
            socket.setSoTimeout(10_000);
            BufferedInputStream input = new BufferedInputStream(socket.getInputStream(), 4096);
            // Lets the stream be rewound for the pairing page; if that page's request was longer
            // than 16384 bytes by the time reset runs, reset fails and the connection is dropped.
            input.mark(16384);
            String requestLine = TvPairingServer.readLine(input);
            if (requestLine == null) return;
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) return;
            // "GET /api/status?x=1 HTTP/1.1" gives method "GET" and path "/api/status"; the query
            // "x=1" is taken apart further down.
            String path = parts[1].contains("?") ? parts[1].substring(0, parts[1].indexOf('?')) : parts[1];
            if (!path.startsWith("/api/") && !path.startsWith("/pair/")) {
                // The pairing page reads the request itself, from its start.
                input.reset();
                pairing.handleClient(new ReplayedSocket(socket, input), pairing.code);
                Object event = pairing.events.getValue();
                // Only when update succeeds does this thread import the link the phone sent, and
                // the event goes back to INITIAL.
                if (event instanceof SendToTvEvent && pairing.events.update(event, PairingEvent.INITIAL)) {
                    NamedItem source = ((SendToTvEvent) event).source;
                    if (source instanceof XtreamCredentials) {
                        XtreamCredentials login = (XtreamCredentials) source;
                        importer.addLogin(login.name, login.server, login.user, login.pass);
                    } else {
                        M3uEntry link = (M3uEntry) source;
                        // An M3U link with no guide address is imported with an empty guide.
                        importer.importFromUrl(link.name, link.url, link.guide != null ? link.guide : "", "");
                    }
                }
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            // Headers run until the first empty line or end of stream; names are lower-cased so
            // lookups ignore case, and a repeated name keeps its last value.
            for (String line = TvPairingServer.readLine(input); line != null && !line.isEmpty(); line = TvPairingServer.readLine(input)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            Integer declared = Strings.toIntOrNull(headers.getOrDefault("content-length", "0"));
            // A missing or non-numeric length counts as 0, a negative one becomes 0 and anything
            // above 1 << 20 is capped: "Content-Length: 5000000" reads 1048576 bytes.
            int length = declared == null ? 0 : Math.min(Math.max(0, declared), 1 << 20);
            byte[] body = new byte[length];
            for (int read = 0; read < length; ) {
                int n = input.read(body, read, length - read);
                // If the stream ends early the loop stops, and the unread end of the array stays
                // zero.
                if (n < 0) break;
                read += n;
            }
            String query = parts[1].contains("?") ? parts[1].substring(parts[1].indexOf('?') + 1) : "";
            HttpRequest request = new HttpRequest(parts[0], path, new LinkedHashMap<>(TvPairingServer.parseQuery(query)), headers,
                    new String(body, Charsets.UTF_8));
            HttpResponse response;
            try {
                response = handle(request);
            } catch (JSONException e) {
                // Raised by handle when a non-empty body isn't a JSON object.
                response = error(400, "bad_request", "The request body isn't valid JSON.");
            } catch (Exception e) {
                // Any other failure of a route, such as a database error, becomes a generic 500
                // rather than a dropped connection.
                response = error(500, "server_error", "The TV couldn't answer that request.");
            }
            write(socket.getOutputStream(), response);
        } catch (Exception ignore) {
        }
    }

    /** Answers one pairing or API request. */
    public HttpResponse handle(HttpRequest request) throws JSONException {
        if (request.path.startsWith("/pair/")) {
            // Upper-casing makes the match ignore case: "/pair/ab3cd9" is checked as "AB3CD9".
            String typed = request.path.substring("/pair/".length()).toUpperCase(Locale.ROOT);
            if (!typed.equals(pairing.code)) {
                // As on the pairing page, 20 wrong codes close the server.
                if (++pairing.failedAttempts >= 20) stop();
                return error(403, "bad_code", "That code doesn't match the one on the TV.");
            }
            String agent = request.headers.getOrDefault("user-agent", "Phone");
            // The label is the user agent cut to 40 characters ("Phone" when none is sent); the
            // other two values are random hex strings, and Long.toHexString drops leading zeros,
            // so their length varies.
            PairedPhone session = new PairedPhone(Long.toHexString(TvPairingServer.random.nextLong()),
                    agent.length() > 40 ? agent.substring(0, 40) : agent, Long.toHexString(TvPairingServer.random.nextLong()) + Long.toHexString(TvPairingServer.random.nextLong()));
            // Load, add and save run under one lock, so two phones pairing at the same moment
            // can't overwrite each other's session.
            synchronized (this) {
                List<Object> sessions = new ArrayList<>(sessions());
                sessions.add(session);
                saveSessions(sessions);
            }
            // The phone goes on to the pairing page, where it sends a link to the TV.
            Map<String, String> headers = new LinkedHashMap<>();
            // HttpOnly keeps page scripts from reading the token; SameSite=Strict stops other
            // sites' pages from sending it.
            headers.put("Set-Cookie", COOKIE + "=" + session.token + "; Path=/; HttpOnly; SameSite=Strict");
            // With the 303, the phone's browser goes to the pairing page, which is any path other
            // than /api/ or /pair/.
            headers.put("Location", "/" + pairing.code);
            return new HttpResponse(303, "application/json; charset=utf-8", "{\"ok\":true}".getBytes(Charsets.UTF_8), headers);
        }
        PairedPhone session = null;
        for (String cookie : request.headers.getOrDefault("cookie", "").split(";")) {
            // The limit of 2 keeps a value that itself contains '=' whole; every cookie of that
            // name is checked, and if several saved sessions match, the last one wins.
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(COOKIE)) {
                for (Object saved : sessions()) {
                    if (((PairedPhone) saved).token.equals(pair[1])) session = (PairedPhone) saved;
                }
            }
        }
        // Also what every phone gets after disconnectAll, since its old token no longer matches a
        // session.
        if (session == null) return error(401, "unpaired", "Pair this phone with the code on the TV first.");
        // The segment after playlists/ or series/ is the id, which the route names *.
        String[] segments = request.path.substring("/api/".length()).split("/");
        String id = segments.length == 3 ? segments[1] : null;
        if (id != null) segments[1] = "*";
        String route = request.method + " " + String.join("/", segments);
        // A blank body counts as an empty object; anything else must parse as a JSON object or
        // handle throws JSONException.
        JSONObject body = request.body.trim().isEmpty() ? new JSONObject() : new JSONObject(request.body);
        // The route, request, id, parsed body and matched session go to RemoteRequestCoroutine,
        // and its result is cast to the response.
        return (HttpResponse) h43.V(EmptyCoroutineContext.INSTANCE, new RemoteRequestCoroutine(route, this, request, id, body, session, null));
    }

    private static void write(OutputStream out, HttpResponse response) throws IOException {
        // The reason phrase comes only from the status range: 200 gives "OK", 303 gives "See
        // Other", 401 or 500 gives "Error". Content-Length counts body bytes, not characters.
        StringBuilder head = new StringBuilder("HTTP/1.1 " + response.status + " " + (response.status < 300 ? "OK" : response.status < 400 ? "See Other" : "Error") + "\r\nContent-Type: "
                + response.contentType + "\r\nContent-Length: " + response.body.length + "\r\nCache-Control: no-store\r\nConnection: close\r\n");
        // Route-specific headers such as Set-Cookie and Location follow the fixed ones; the blank
        // line added next ends the head.
        for (Map.Entry<String, String> header : response.headers.entrySet()) head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        out.write(head.append("\r\n").toString().getBytes(Charsets.UTF_8));
        out.write(response.body);
        out.flush();
    }

    public static HttpResponse error(int status, String code, String message) {
        // The body looks like {"error":"bad_code","message":"That code doesn't match…"}.
        return new HttpResponse(status, "application/json; charset=utf-8",
                object("error", code, "message", message).toString().getBytes(Charsets.UTF_8), xe0.j);
    }

    public static HttpResponse json(Object value) {
        // String.valueOf gives a JSONObject's or JSONArray's JSON text, and "null" for null.
        return new HttpResponse(200, "application/json; charset=utf-8", String.valueOf(value).getBytes(Charsets.UTF_8), xe0.j);
    }

    public static HttpResponse stopResponse(StopResult result) {
        // With no result, "stopped" is false, and the name key is left out, because org.json
        // removes a key that is put with a null value.
        return json(object("stopped", result != null && result.stopped, "name", result != null ? result.name : null));
    }

    /** A playlist's name from its address: the host, without a leading www. */
    public static String defaultName(String url) {
        try {
            String host = new URI(url.trim()).getHost();
            if (host != null && !host.isEmpty()) return host.startsWith("www.") ? host.substring(4) : host;
        } catch (Exception ignore) {
        }
        return "My playlist";
    }

    /**
     * Reads pasted text one link or login a line: a link (an Xtream one becomes a login), or
     * "server username password". Lines whose address is already a playlist are DUPLICATE.
     */
    public static List<BulkLine> parseBulk(String text, List<?> known) {
        List<String> sources = new ArrayList<>();
        // Duplicates are found by exact string comparison with the sources of known playlists;
        // other entries in the list are ignored.
        if (known != null) for (Object playlist : known) if (playlist instanceof Playlist) sources.add(((Playlist) playlist).source);
        List<BulkLine> lines = new ArrayList<>();
        int number = 0;
        for (String raw : text.split("\n")) {
            // Counted before blank lines are skipped, so a number always matches the line's place
            // in the pasted text; trim also removes a "\r" from text with Windows line endings.
            number++;
            String line = raw.trim();
            if (line.isEmpty()) continue;
            String[] words = line.split("\\s+");
            PlaylistLink entry = null;
            String label = line;
            if (words.length == 1 && TvPairingServer.isHttpUrl(words[0])) {
                // A single http link that parseLogin reads as a login becomes an Xtream playlist
                // on the login's server; any other single link is M3U.
                kotlin.Triple<String, String, String> login = LinkParser.parseLogin(words[0]);
                entry = login != null ? new XtreamPlaylist(defaultName(login.getFirst()), login.getFirst(), login.getSecond(), login.getThird())
                        : new M3uPlaylist(defaultName(words[0]), words[0]);
            } else if (words.length == 3) {
                String server = words[0].contains("://") ? words[0] : "http://" + words[0];
                if (TvPairingServer.isHttpUrl(server)) entry = new XtreamPlaylist(defaultName(server), server, words[1], words[2]);
                label = server + " (" + words[1] + ")";
            }
            String source = entry instanceof XtreamPlaylist ? ((XtreamPlaylist) entry).server : entry instanceof M3uPlaylist ? ((M3uPlaylist) entry).url : null;
            // Lines of two words, four or more words, or a word that isn't an http link are
            // INVALID, with an empty title.
            if (entry == null) {
                lines.add(new BulkLine(number, "", label, BulkState.INVALID, "Not a link or a login.", null));
            } else if (sources.contains(source)) {
                lines.add(new BulkLine(number, entry.title, label, BulkState.DUPLICATE, "Already added.", null));
            } else {
                lines.add(new BulkLine(number, entry.title, label, BulkState.READY, "Ready to add.", entry));
            }
        }
        return lines;
    }

    public List<?> sessions() {
        return repository.load();
    }

    public void saveSessions(List<?> sessions) {
        repository.save(sessions);
    }

    /** Forgets every paired phone; each must pair again with the code. */
    public void disconnectAll() {
        // Existing cookies then match nothing, and every phone must pair again with the code.
        saveSessions(Collections.emptyList());
    }

    private List<JSONObject> rows(String sql, Object... args) {
        String[] values = new String[args.length];
        // Every argument is bound as text via String.valueOf, so numbers such as a kind code go in
        // as their decimal form.
        for (int i = 0; i < args.length; i++) values[i] = String.valueOf(args[i]);
        List<JSONObject> rows = new ArrayList<>();
        try (Cursor cursor = database.openDatabase().rawQuery(sql, values)) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Integer columns become Long; other types are read as strings, and a NULL
                    // column leaves its key out of the row, e.g. {"id":3,"name":"News"}.
                    row.put(cursor.getColumnName(i), cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i) : cursor.getString(i));
                }
                rows.add(row);
            }
        } catch (JSONException e) {
            // A JSON failure becomes unchecked, so serve answers it with the generic 500.
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Whether an import runs, its last error, the playlists and what the TV plays. */
    public Object status(Object continuation) throws JSONException {
        Object state = importer.status.getValue();
        PlaybackScreen playing = player != null ? player.controller.getPlayback().getValue() : null;
        // The error is given only when the importer's status is a String; otherwise, like
        // "playing" when nothing plays, the key is omitted.
        return new JSONObject().put("importing", importer.isImporting()).put("error", state instanceof String ? state : null)
                .put("playlists", new JSONArray(rows("SELECT id, name, kind, live_count, movie_count, series_count FROM playlist ORDER BY id")))
                .put("playing", playing != null ? playing.trigger.item.name : null);
    }

    /** The live groups of every playlist. */
    public Object groups(Object continuation) throws JSONException {
        // kind=0 are live groups, and hidden ones are left out; groups come in each playlist's own
        // order.
        return new JSONObject().put("groups", new JSONArray(rows(
                "SELECT id, playlist_id, name, item_count FROM grp WHERE kind=0 AND hidden=0 ORDER BY playlist_id, position")));
    }

    /** Films (kind=movie, the default) or series (kind=series), matching q when given. */
    public Object titles(Map<?, ?> query, Object continuation) throws JSONException {
        // Any kind other than "series", including none, lists films.
        int kind = "series".equals(query.get("kind")) ? ItemType.SERIES.code : ItemType.MOVIE.code;
        Object q = query.get("q");
        // Without q the pattern is "%%", which matches every non-null name; at most 200 rows come
        // back, sorted by name ignoring case.
        return new JSONObject().put("titles", new JSONArray(rows("SELECT id, playlist_id, name, image FROM item WHERE kind=? AND name LIKE ? "
                + "ORDER BY name COLLATE NOCASE LIMIT 200", kind, "%" + (q != null ? q : "") + "%")));
    }

    /**
     * The live channels, of one group (group=id) or playlist (playlist=id) when asked, matching q.
     * The rows are read on the database's thread; state keeps the call's progress meanwhile.
     */
    public Object listChannels(Map<?, ?> query, Object continuation) {
        CoroutineState state;
        // A set top bit marks a resumed call: the state already holds the progress, and the bit is
        // cleared before the label is read.
        if (continuation instanceof CoroutineState && (((CoroutineState) continuation).flags & Integer.MIN_VALUE) != 0) {
            state = (CoroutineState) continuation;
            state.flags -= Integer.MIN_VALUE;
        } else {
            state = new CoroutineState(this, (Continuation<Object>) continuation);
        }
        Object found;
        // Label 0 is the first entry: build the query and start the read. Label 1 is the
        // resumption after the read.
        if (state.flags == 0) {
            String where = "kind=0";
            ArrayList<Object> args = new ArrayList<>();
            for (String filter : new String[]{"group", "playlist"}) {
                Object value = query.get(filter);
                if (value != null) {
                    where += filter.equals("group") ? " AND group_id=?" : " AND playlist_id=?";
                    args.add(value);
                }
            }
            Object q = query.get("q");
            where += " AND name LIKE ?";
            args.add("%" + (q != null ? q : "") + "%");
            state.spilledString = "SELECT id, playlist_id, group_id, name, image FROM item WHERE " + where + " ORDER BY playlist_id, position LIMIT 500";
            state.spilledList = args;
            // Set before runInDb so that, if the read suspends, the resumed call takes the label-1
            // branch.
            state.flags = 1;
            String sql = state.spilledString;
            found = database.runInDb(() -> {
                List<RemoteRecord> records = new ArrayList<>();
                try (Cursor cursor = database.openDatabase().rawQuery(sql, args.stream().map(String::valueOf).toArray(String[]::new))) {
                    while (cursor.moveToNext()) {
                        records.add(new RemoteRecord(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3), cursor.getString(4)));
                    }
                }
                return records;
            }, state);
            // Suspended: the caller gets the marker, and this method is called again with the
            // state once the rows are ready.
            if (found == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return found;
        } else if (state.flags == 1) {
            // A failure inside the database block is thrown here on resumption.
            ResultKt.throwOnFailure(state.result);
            found = state.result;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        JSONArray channels = new JSONArray();
        // At most 500 records, in each playlist's channel order, become objects with the same five
        // fields.
        for (state.iterator = ((List<?>) found).iterator(); state.iterator.hasNext(); ) {
            state.spilledRecord = (RemoteRecord) state.iterator.next();
            channels.put(object("id", state.spilledRecord.id, "playlist_id", state.spilledRecord.playlistId, "group_id", state.spilledRecord.groupId,
                    "name", state.spilledRecord.name, "image", state.spilledRecord.image));
        }
        return object("channels", channels);
    }

    /** Removes a playlist with its groups, items and their series' episodes; the rows go on the database's thread. */
    public Object deletePlaylist(String id, Object continuation) {
        DeletePlaylistContinuation frame;
        // The same resumable pattern as listChannels, with the label in place of flags.
        if (continuation instanceof DeletePlaylistContinuation && (((DeletePlaylistContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (DeletePlaylistContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DeletePlaylistContinuation(this, (Continuation<Object>) continuation);
        }
        Object removed;
        if (frame.label == 0) {
            // The id is kept in the frame because the parameter is gone when the method resumes.
            frame.L$0 = id;
            frame.label = 1;
            String playlistId = id;
            removed = database.runInDb(() -> database.deletePlaylist(playlistId), frame);
            if (removed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return removed;
        } else if (frame.label == 1) {
            ResultKt.throwOnFailure(frame.result);
            removed = frame.result;
            id = frame.L$0;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // false means no playlist had that id; nothing changed, so no change is signalled.
        if (!(Boolean) removed) return error(404, "not_found", "There is no such playlist.");
        // Lets screens that watch the database reload after the removal.
        database.notifyChanged();
        return json(object("removed", id));
    }

    /** A JSON object of the given names and values, in turn. */
    private static JSONObject object(Object... namesAndValues) {
        try {
            JSONObject object = new JSONObject();
            // Arguments must alternate String name and value and be even in number; an odd count
            // runs past the end and throws. A null value leaves its key out.
            for (int i = 0; i < namesAndValues.length; i += 2) object.put((String) namesAndValues[i], namesAndValues[i + 1]);
            return object;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Imports a playlist again. */
    public Object refreshPlaylist(String id, Object continuation) {
        // Checked first, so a busy importer answers 409 even for an id that doesn't exist.
        if (importer.isImporting()) return error(409, "busy", "Prism is already adding a playlist. Wait for it to finish.");
        for (Object playlist : (List<?>) new StoreQuery(database, (byte) 9, false).invoke()) {
            // The id is compared as text, so "12" matches playlist 12 but "012" does not.
            if (String.valueOf(((Playlist) playlist).id).equals(id)) {
                importer.importFromRequest((Playlist) playlist);
                // The answer's id is the importer's request count, read just after this import was
                // queued.
                return json(object("id", String.valueOf(importer.getRequestCount())));
            }
        }
        return error(404, "not_found", "There is no such playlist.");
    }

    /** A series' episodes, season by season; an Xtream series' are loaded from its provider the first time (DatabaseSync.addTimestamps). */
    public Object seasons(String id, Object continuation) throws JSONException, InterruptedException {
        for (Object series : database.query(ChannelListingsKt.CHANNEL_COLUMNS + " WHERE id=?", id)) {
            // The request thread blocks until each matching series has loaded its episodes.
            kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, inner) -> DatabaseSyncKt.addTimestamps(database, (MediaItem) series, inner));
        }
        JSONObject seasons = new JSONObject();
        for (JSONObject episode : rows("SELECT id, season, number, name FROM episode WHERE series_id=? ORDER BY season, number", id)) {
            // Episodes are grouped under their season number as text: rows of season 1 go into the
            // array under "1", ordered by episode number.
            String season = String.valueOf(episode.get("season"));
            if (!seasons.has(season)) seasons.put(season, new JSONArray());
            seasons.getJSONArray(season).put(episode);
        }
        return json(new JSONObject().put("seasons", seasons));
    }

    /** Plays the item whose id the body names on the TV (PlayOnTvCoroutine), or asks there for the PIN. */
    public Object play(JSONObject body, Object continuation) {
        // A body without an id looks up -1.
        List<Object> found = database.query(ChannelListingsKt.CHANNEL_COLUMNS + " WHERE id=?", body.optLong("id", -1));
        if (found.isEmpty()) return error(404, "not_found", "That isn't in your playlists any more.");
        if (player == null) return error(409, "busy", "The TV isn't showing Prism.");
        MediaItem item = (MediaItem) found.get(0);
        MainViewModel viewModel = player.controller;
        // PlayOnTvCoroutine runs on the main thread, where the dialogs and the player live; its
        // answer is a status key and the message the phone shows.
        java.util.concurrent.FutureTask<Object> task = new java.util.concurrent.FutureTask<>(() -> kotlinx.coroutines.BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, inner) -> new PlayOnTvCoroutine(viewModel.app, item, viewModel, null, 0, null).i(scope, inner)));
        // The task runs on the main looper; this request thread only waits for it.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
        try {
            // The answer becomes one field, {first: second}; first must be a String for object to
            // accept it.
            Pair2 answer = (Pair2) task.get(10, java.util.concurrent.TimeUnit.SECONDS);
            return json(object(answer.first, answer.second));
        } catch (Exception e) {
            // A wait longer than 10 seconds, or a failure of the task, gets the same answer as
            // having no screen.
            return error(409, "busy", "The TV isn't showing Prism.");
        }
    }

    /** A socket whose input is read again from a stream that has already read part of it. */
    private static final class ReplayedSocket extends Socket {
        private final Socket socket;
        private final BufferedInputStream input;

        ReplayedSocket(Socket socket, BufferedInputStream input) {
            this.socket = socket;
            this.input = input;
        }

        @Override
        public java.io.InputStream getInputStream() {
            // The rewound stream, so the pairing page reads the request line that serve has
            // already read once.
            return input;
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            return socket.getOutputStream();
        }

        @Override
        public void setSoTimeout(int timeout) throws java.net.SocketException {
            socket.setSoTimeout(timeout);
        }
    }
}
