/*
 * handleClient serves one request per socket and routes it by method and path. A bare GET / shows
 * the code form, and GET / with a code query redirects to /CODE on a match. A path whose code
 * characters equal the expected code gets the source form on GET and is processed on POST. A valid
 * POST writes a confirmation, publishes a SendToTvEvent on dispatcher and closes serverSocket.
 * Wrong codes raise the shared failedAttempts, and reaching the limit also closes serverSocket,
 * but only when it has been assigned.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Small local HTTP server that lets a phone send an M3U or Xtream Codes source to the TV after
 * entering the code shown on the TV.
 */
public final class TvPairingServer {
    public static final PortRange ports = new PortRange(47800, 47820, 1);
    // Wrong codes accepted before the server socket is closed.
    private static final int MAX_FAILED_ATTEMPTS = 20;

    /**
     * Shown, HTML-escaped, at the top of the source form; request checks compare against the
     * codeText argument of handleClient instead.
     */
    public final String code;
    /**
     * Its concrete type picks the tab that starts checked, and the password field is never
     * prefilled from it.
     */
    public final NamedItem source;   // prefills the web form
    public final EventBus dispatcher;
    public final EventBus events;
    public ServerSocket serverSocket;
    public CoroutineScope connectionScope;
    /**
     * Shared by every connection this instance handles and never reset in this class.
     */
    public int failedAttempts;

    public TvPairingServer(String code, NamedItem source) {
        this.code = code;
        this.source = source;
        // events and dispatcher refer to the same bus, created with PairingEvent.INITIAL.
        dispatcher = EventBuses.create(PairingEvent.INITIAL);
        events = dispatcher;
    }

    public static final SecureRandom random = new SecureRandom();

    /**
     * Splits on '&' and URL-decodes key and value as UTF-8. Parts with no '=' or an empty key are
     * skipped, and pairs that fail to decode are dropped. The value is everything after the first
     * '=', so "a=b=c&x&=v" gives only a to "b=c".
     */
    public static Map<String, String> parseQuery(String s) {
        var out = new ArrayList<Pair2>();
        for (String part : (Iterable<String>) StringOps.split(s, new char[]{'&'})) {
            var eq = StringOps.indexOf(part, '=', 0, 6);
            var key = eq == -1 ? "" : part.substring(0, eq);
            if (key.length() == 0) continue;
            try {
                out.add(new Pair2(URLDecoder.decode(key, "UTF-8"),
                        URLDecoder.decode(StringOps.substringAfter(part, '=', part), "UTF-8")));
            } catch (Throwable ignore) {
            }
        }
        return Maps.toMap(out);
    }

    /**
     * Wraps body in a fixed document with inline styles; body is inserted as is, so callers escape
     * any user text first.
     */
    public static String page(String body) {
        return "<!doctype html><html><head><meta charset=utf-8><meta name=viewport content=\"width=device-width,initial-scale=1\">\n" +
                "        <title>Prism</title><style>\n" +
                "        body{margin:0;font:16px -apple-system,system-ui,sans-serif;background:#0d1110;color:#f2f2f2;padding:28px 20px}\n" +
                "        h1{font-size:26px;margin:0 0 6px}p{color:#a9b0ad;margin:0 0 18px}\n" +
                "        label{display:block;font-size:13px;color:#a9b0ad;margin:0 0 14px}\n" +
                "        input{display:block;box-sizing:border-box;width:100%;margin-top:6px;padding:13px;border-radius:12px;border:1px solid #333;background:#1b2120;color:#fff;font-size:16px}\n" +
                "        .tabs{display:flex;gap:8px;margin-bottom:16px}.tabs label{flex:1;margin:0;text-align:center;padding:10px;border-radius:999px;background:#1b2120;color:#fff}\n" +
                "        .tabs input{display:none}.tabs label:has(input:checked){background:#fff;color:#000}\n" +
                "        button{width:100%;padding:14px;border:0;border-radius:999px;background:#fff;color:#000;font-size:17px;font-weight:600}\n" +
                "        .err{color:#ff6b6b}</style></head><body>" + body + "</body></html>";
    }

    public static String messagePage(String text) {
        return page("<h1>Prism</h1><p>" + escapeHtml(text) + "");
    }

    /**
     * The form submits with GET to / with a code query, which is the branch of handleClient that
     * checks the typed code.
     */
    public final String pairingPage(String error) {
        return page("<h1>Prism</h1><p>Enter the code shown on your TV.</p>\n" +
                "        <form method=\"get\" action=\"/\"><input name=\"code\" autocomplete=\"off\" autocapitalize=\"characters\" maxlength=\"8\" placeholder=\"K7Q4MP\" required autofocus>\n        " +
                (error != null ? "<p class=err>" + escapeHtml(error) + "" : "") + "<button>Continue</button></form>");
    }

    /**
     * Prefills the form from source, HTML-escaping each value. The hidden kind input starts as
     * "xtream" only for XtreamCredentials and is empty otherwise; the script's k() sets it when a
     * tab is clicked. handleClient treats any kind other than "xtream" as M3U.
     */
    public final String configPage(String posted, String error) {
        var src = source;
        boolean isXtream = src instanceof XtreamCredentials;
        boolean isM3u = src instanceof M3uEntry;
        String codeText = escapeHtml(code);
        String kind = "";

        // The M3U tab is checked by default, which also covers a null source or any other source
        // type.
        String m3uChecked = "checked", xtreamChecked;
        if (!isXtream) {
            xtreamChecked = "";
        } else {
            kind = "xtream";
            xtreamChecked = "checked";
            m3uChecked = "";
        }

        M3uEntry m3u = isM3u ? (M3uEntry) src : null;
        XtreamCredentials xtream = isXtream ? (XtreamCredentials) src : null;
        String name = src != null ? src.getName() : null;
        String nameFilled = escapeHtml(name != null ? name : "");
        String url = m3u != null ? m3u.url : null;
        String m3uUrl = escapeHtml(url != null ? url : "");
        String guideUrl = m3u != null ? m3u.guide : null;
        String guide = escapeHtml(guideUrl != null ? guideUrl : "");
        String server = xtream != null ? xtream.server : null;
        String xtreamServer = escapeHtml(server != null ? server : "");
        String user = xtream != null ? xtream.user : null;
        String xtreamUser = escapeHtml(user != null ? user : "");

        // The hidden attribute hides the section that does not match the checked tab; k() flips
        // both on a tab click.
        String m3uStyle = isXtream ? "hidden" : "";
        String xtreamStyle = isXtream ? "" : "hidden";

        // The form posts to "/" + posted, and handleClient passes its codeText, so the POST
        // arrives on the code's own path.
        return page("" + codeText + "</h1><p>It goes straight to your TV over your Wi-Fi. Prism never stores it anywhere else.</p>\n" +
                "            <div class=tabs><label><input type=radio name=t value=m3u " + m3uChecked + " onclick=\"k('m3u')\">M3U link</label>\n" +
                "            <label><input type=radio name=t value=xtream " + xtreamChecked + " onclick=\"k('xtream')\">Xtream Codes</label></div>\n" +
                "            <form method=\"post\" action=\"/" + posted + "\"><input type=hidden name=kind id=kind value=\"" + kind + "\">\n" +
                "            <label>Name<input name=name maxlength=120 value=\"" + nameFilled + "\" placeholder=\"Home IPTV\"></label>\n" +
                "            <div id=m3u " + m3uStyle + "><label>Playlist link<input name=url type=url maxlength=4096 value=\"" + m3uUrl + "\" placeholder=\"http://provider.tv/get.php?…\"></label>\n" +
                "            <label>Guide (XMLTV), optional<input name=guide type=url maxlength=4096 value=\"" + guide + "\" placeholder=\"Found in the playlist if left empty\"></label></div>\n" +
                "            <div id=xtream " + xtreamStyle + "><label>Server<input name=server maxlength=2048 value=\"" + xtreamServer + "\" placeholder=\"http://host:port\"></label>\n" +
                "            <label>Username<input name=user maxlength=256 autocomplete=off value=\"" + xtreamUser + "\"></label>\n" +
                "            <label>Password<input name=pass type=password maxlength=256 autocomplete=off></label></div>\n" +
                "            " + (error != null ? "<p class=err>" + escapeHtml(error) + "" : "") + "<button>Send to TV</button></form>\n" +
                "            <script>function k(v){document.getElementById('kind').value=v;document.getElementById('m3u').hidden=v!='m3u';document.getElementById('xtream').hidden=v!='xtream'}</script>");
    }

    public final void handleClient(Socket client, String codeText) throws IOException {
        // Each blocking read waits at most 10 seconds; a timeout surfaces as
        // SocketTimeoutException, an IOException, from this method.
        client.setSoTimeout(10_000);
        var input = new BufferedInputStream(client.getInputStream(), 4096);
        var requestLine = readLine(input);
        if (requestLine == null) return;
        int contentLength = 0;
        // Headers end at the first empty line. Only Content-Length is read, case-insensitively,
        // and a missing or non-numeric value leaves 0, which a POST later rejects with 413.
        while (true) {
            var line = readLine(input);
            if (line == null) return;
            if (line.length() == 0) break;
            if (Strings.startsWith(line, "content-length:", true)) {
                var c = Strings.toIntOrNull(StringOps.trim(StringOps.substringAfter(line, ':', line)).toString());
                contentLength = c != null ? c : 0;
            }
        }
        List<String> parts = StringOps.split(requestLine, new char[]{' '});
        // A request line with fewer than two space-separated tokens ends the exchange without any
        // response.
        if (parts.size() < 2) return;
        var method = parts.get(0);
        var path = StringOps.substringBefore(parts.get(1), '?');
        // The query is empty when the target has no '?', which separates the bare entry page from
        // a code submission.
        var query = StringOps.substringAfter(parts.get(1), '?', "");
        var out = client.getOutputStream();

        // The bare root without a query shows the code entry page.
        if (path.equals("/") && Equality.areEqual(method, "GET") && query.length() == 0) {
            writeResponse(out, "200 OK", pairingPage(null));
            return;
        }

        // Keep only the code characters of the path, upper-cased.
        var wrong = StringOps.trimStart(path, '/').toUpperCase(Locale.ROOT);
        var clean = new StringBuilder();
        // Example: the path "/k7q-4mp" becomes "K7Q4MP", and "/" alone becomes an empty string.
        String alphabet = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";
        for (int i = 0; i < wrong.length(); i++) {
            char c = wrong.charAt(i);
            if (StringOps.contains(alphabet, c)) clean.append(c);
        }
        if (path.equals("/") && Equality.areEqual(method, "GET")) {
            // A matching code typed on the entry page redirects to the code's own path.
            var typed = parseQuery(query).get("code");
            // The typed code is filtered the same way, so "k7q 4mp" matches a code of "K7Q4MP".
            var typedUpper = (typed != null ? typed : "").toUpperCase(Locale.ROOT);
            var typedCode = new StringBuilder();
            for (int i = 0, len = typedUpper.length(); i < len; i++) {
                char c = typedUpper.charAt(i);
                if (StringOps.contains(alphabet, c)) typedCode.append(c);
            }
            if (typedCode.toString().equals(codeText)) {
                // 303 makes the browser follow with a GET to /CODE, which reaches the branch that
                // serves the source form.
                out.write(("HTTP/1.1 303 See Other\r\nLocation: " + "/" + codeText +
                        "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(Charsets.UTF_8));
                out.flush();
                return;
            }
            // Every wrong typed code counts, even an empty one. Reaching the limit closes
            // serverSocket, but this response is still written.
            if (++failedAttempts >= MAX_FAILED_ATTEMPTS) {
                try { if (serverSocket != null) serverSocket.close(); } catch (Throwable ignore) {}
            }
            writeResponse(out, "200 OK", pairingPage("That code doesn't match the one on the TV."));
            return;
        }
        // A POST to / also ends up here; its filtered path is empty, so it gets 404 without
        // counting as a failure.
        if (!clean.toString().equals(codeText)) {
            // Paths without any code characters don't count toward the lockout.
            if (clean.length() > 0 && ++failedAttempts >= MAX_FAILED_ATTEMPTS) {
                try { if (serverSocket != null) serverSocket.close(); } catch (Throwable ignore) {}
            }
            writeResponse(out, "404 Not Found", pairingPage(null));
            return;
        }
        if (Equality.areEqual(method, "GET")) {
            writeResponse(out, "200 OK", configPage(codeText, null));
            return;
        }
        if (!Equality.areEqual(method, "POST")) {
            writeResponse(out, "405 Method Not Allowed", messagePage("Not supported."));
            return;
        }
        // The body must be 1 to 16384 bytes; a Content-Length of 0 or one above 16384 gets 413.
        if (1 > contentLength || contentLength >= 16385) {
            writeResponse(out, "413 Payload Too Large", messagePage("That was too much text."));
            return;
        }

        byte[] body = new byte[contentLength];
        int read = 0;
        // Reads until contentLength bytes arrive or the stream ends; a short body is parsed from
        // the bytes that did arrive.
        while (read < body.length) {
            var n = input.read(body, read, body.length - read);
            if (n < 0) break;
            read += n;
        }
        var form = parseQuery(new String(body, 0, read, Charsets.UTF_8));
        var name = form.get("name");
        // The name is trimmed and cut to 120 characters, the same limit as the form's maxlength.
        var cleanName = StringOps.take(StringOps.trim(name != null ? name : "").toString(), 120);
        NamedItem entry = null;
        if (Equality.areEqual(form.get("kind"), "xtream")) {
            String entryName;
            var server = form.get("server");
            var serverText = StringOps.take(StringOps.trim(server != null ? server : "").toString(), 2048);
            var user = form.get("user");
            var userText = StringOps.take(StringOps.trim(user != null ? user : "").toString(), 256);
            var pass = form.get("pass");
            // The password is cut to 256 characters but not trimmed, so leading and trailing
            // spaces are kept.
            var passText = StringOps.take(pass != null ? pass : "", 256);
            if (!isHttpUrl(serverText) && !isHttpUrl("http://" + serverText)) entryName = null;
            else entryName = userText.length() != 0 && passText.length() != 0 ? (cleanName.length() != 0 ? cleanName : "Xtream") : null;
            if (entryName != null)
                entry = new XtreamCredentials(entryName, serverText, userText, passText);
        } else {
            var rawUrl = form.get("url");
            var url = StringOps.take(StringOps.trim(rawUrl != null ? rawUrl : "").toString(), 4096);
            var rawGuide = form.get("guide");
            var g = StringOps.take(StringOps.trim(rawGuide != null ? rawGuide : "").toString(), 4096);
            // A guide that is not an http(s) URL is dropped to null rather than rejecting the
            // whole form.
            var guide = isHttpUrl(g) ? g : null;
            if (isHttpUrl(url)) {
                entry = new M3uEntry(cleanName.length() != 0 ? cleanName : "My playlist", url, guide);
            }
        }
        if (entry == null) {
            // The re-rendered form is prefilled from source, not from the fields just posted.
            writeResponse(out, "200 OK", configPage(codeText, "Check the link: it must start with http:// or https://."));
            return;
        }
        // The confirmation is written before the event is published and serverSocket is closed.
        writeResponse(out, "200 OK", messagePage("Sent to your TV. Check the screen to finish."));
        dispatcher.update(null, new SendToTvEvent(entry));
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (Throwable ignore) {
        }
    }

    /**
     * '&' is replaced first so the entities added by later replacements are not escaped again:
     * "<a&b>" becomes "&lt;a&amp;b&gt;".
     */
    public static String escapeHtml(String s) {
        return Strings.replace(Strings.replace(Strings.replace(Strings.replace(Strings.replace(s, "&", "&amp;"), "<", "&lt;"), ">", "&gt;"), "\"", "&quot;"), "'", "&#39;");
    }

    public static boolean isHttpUrl(String raw) {
        return (Strings.startsWith(raw, "http://", true) || Strings.startsWith(raw, "https://", true)) &&
                !StringOps.isBlank(StringOps.substringBefore(StringOps.substringAfterString(raw, "://", raw), '/'));
    }

    /**
     * Reads byte by byte until LF and drops any trailing CR. Each byte becomes one char, so
     * non-ASCII bytes are not decoded as UTF-8. A line longer than 8192 bytes returns null, which
     * handleClient treats like end of stream, while end of stream after some text returns that
     * text.
     */
    public static String readLine(BufferedInputStream s) throws IOException {
        var sb = new StringBuilder();
        while (true) {
            int b = s.read();
            if (b < 0) return sb.length() != 0 ? sb.toString() : null;
            if (b == 10) return StringOps.trimEnd(sb.toString(), '\r');
            if (sb.length() >= 8192) return null;
            sb.append((char) b);
        }
    }

    public static final void writeResponse(OutputStream out, String status, String html) throws IOException {
        // Content-Length counts UTF-8 bytes, not characters; "é" adds 2.
        byte[] body = html.getBytes(Charsets.UTF_8);
        var head = "HTTP/1.1 " + status + "\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " +
                body.length + "\r\nCache-Control: no-store\r\nX-Frame-Options: DENY\r\nReferrer-Policy: no-referrer" +
                "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(Charsets.UTF_8));
        out.write(body);
        out.flush();
    }
}
