/*
 * Callback that takes a text value and acts on it by mode: modes 0 and 1 refresh the playlist with
 * a query or a filter, and any other mode launches a SearchRequestCoroutine on the host's scope.
 * The five-argument constructor always uses mode 2.
 */
package unnamed;

import kotlin.Unit;

public final class SearchQueryHandler implements Invokable {
    public final byte mode;
    public final AppContainer host;
    public final PageDatabase scope;
    public final long requestId;
    public final Playlist listener;
    public final MutableIntHolder store;

    public SearchQueryHandler(AppContainer host, PageDatabase scope, long requestId, Playlist listener, MutableIntHolder store) {
        this.mode = 2;
        this.host = host;
        this.scope = scope;
        this.requestId = requestId;
        this.listener = listener;
        this.store = store;
    }

    @Override
    public final Object invoke(Object value) {
        byte mode = this.mode;
        Unit result = Unit.INSTANCE;
        String q;
        switch(mode) {
            case 0:
                q = (String)value;
                q.getClass();
                // Mode 0 does nothing when KotlinTextShortcuts.Z returns true; otherwise the text after KotlinTextShortcuts.m0
                // goes in as the query argument, with the filter left null.
                if (!KotlinTextShortcuts.Z(q)) {
                    q = KotlinTextShortcuts.m0(q).toString();
                    PlaylistSettings.startPlaylistRefresh(this.listener, this.host, this.store, this.scope, this.requestId, q, null, false, 448);
                }

                return result;
            case 1:
                q = (String)value;
                q.getClass();
                q = KotlinTextShortcuts.m0(q).toString();
                // Mode 1 always refreshes; text that is empty after KotlinTextShortcuts.m0 becomes a null filter,
                // so an empty input passes null, not an empty string.
                String filter = q.length() == 0 ? null : q;
                PlaylistSettings.startPlaylistRefresh(this.listener, this.host, this.store, this.scope, this.requestId, null, filter, false, 352);
                return result;
            default:
                q = (String)value;
                q.getClass();
                AppContainer host = this.host;
                // The text is passed unchanged here, without KotlinTextShortcuts.m0.
                Lists.launch(host.scope, null, new SearchRequestCoroutine(this.scope, this.requestId, this.listener, q, this.host, this.store, null), 3);
                return result;
        }
    }

    public SearchQueryHandler(Playlist listener, AppContainer host, MutableIntHolder store, PageDatabase scope, long requestId, byte mode) {
        this.mode = mode;
        this.listener = listener;
        this.host = host;
        this.store = store;
        this.scope = scope;
        this.requestId = requestId;
    }
}
