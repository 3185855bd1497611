/*
 * A click action with two behaviours chosen by kind: kind 0 turns on a playlist's adult-content
 * flag or passes the request to the view model, and kind 1 steps a playlist's refresh interval to
 * the next preset. Both write the result into the playlist preferences under a key built from the
 * page id, then start work on the container scope.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class AdultContentToggle implements ClickAction {
    public final byte kind;
    public final PlaylistPrefs scope;
    public final long pageId;
    public final AppContainer bundle;
    /**
     * For kind 0 this holds the view model and holder holds the account state; for kind 1 it holds
     * the refresh preference and holder holds the playlist.
     */
    public final Object state;
    public final Object holder;
    public final PageDatabase source;

    public AdultContentToggle(PlaylistPrefs prefs, long pageId, AppContainer bundle, MainViewModel vm, MutableState accountState, PageDatabase source) {
        this.kind = (byte) 0;
        this.scope = prefs;
        this.pageId = pageId;
        this.bundle = bundle;
        this.state = vm;
        this.holder = accountState;
        this.source = source;
    }

    public AdultContentToggle(PlaylistPrefs scope, long pageId, MutableIntHolder state, Playlist holder, AppContainer bundle, PageDatabase source) {
        this.kind = 1;
        this.scope = scope;
        this.pageId = pageId;
        this.state = state;
        this.holder = holder;
        this.bundle = bundle;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainViewModel mainViewModel = (MainViewModel) this.state;
                MutableState mutableState = (MutableState) this.holder;
                // Only switching from off to on happens directly here: the state is set, the
                // preference is saved and a refresh job starts. When the state is already on, a
                // ToggleAction is posted to the view model instead, and the state is left alone
                // here.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    this.scope.prefs.putBoolean("pl." + this.pageId + ".adult", true);
                    Lists.launch(this.bundle.scope, null, new RefreshJob(this.source, this.pageId, null, (byte) 2), 3);
                    return Unit.INSTANCE;
                }
                mainViewModel.checkPinOrRun(new ToggleAction(this.scope, this.pageId, this.bundle, mutableState, this.source));
                return Unit.INSTANCE;
            default:
                MutableIntHolder refreshPref = (MutableIntHolder) this.state;
                Playlist playlist = (Playlist) this.holder;
                // Step to the next preset, wrapping around at the end.
                List list = PlaylistSettings.presetHourOffsets;
                // A value that is not in the preset list gives index -1, so it moves to the first
                // preset. Example: with four presets, index 3 wraps to 0.
                refreshPref.setValue(((Number) list.get((list.indexOf(refreshPref.getValue()) + 1) % list.size())).intValue());
                int value = refreshPref.getValue();
                // A negative preset is saved as 0, while the live preference keeps its own value;
                // the refresh call below gets true exactly when that value is -1.
                if (value < 0) {
                    value = 0;
                }
                this.scope.prefs.putInt("pl." + this.pageId + ".refreshH", value);
                PlaylistSettings.startPlaylistRefresh(playlist, this.bundle, refreshPref, this.source, this.pageId, null, null, refreshPref.getValue() == -1, 224);
                return Unit.INSTANCE;
        }
    }
}
