/*
 * Turns events from a player into shared state holders and side effects for a playback screen.
 * Caption cues become one subtitle string and the video size becomes an aspect ratio. The current
 * format's frame rate can move the window to a display mode whose refresh rate is a whole multiple
 * of it. Item changes and state changes drive progress saving: each id is written to history once
 * in a row, a missing position is seeded from the player, and coroutines are launched on workScope
 * or the app scope. When saving is off and state 4 arrives, it either steps index to the next
 * episode or dismisses the session dialog.
 */
package unnamed;

import android.app.Activity;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.SetsKt;

public final class DisplayRateController implements PlayerListener {
    public final StreamPlayer player;
    public final boolean switchRefreshRate;
    public final Activity activity;
    public final MutableState aspectRatio;
    public final MutableState subtitleText;
    public final boolean saveProgress;
    public final MainViewModel session;
    public final Trigger playbackState;
    public final PagedList playlist;
    public final boolean isEpisodeMode;
    public final MutableState isBuffering;
    /**
     * The id most recently written to history; comparing it with currentId means repeated
     * callbacks for the same item record it only once.
     */
    public final MutableState lastSavedId;
    public final MutableState currentId;
    public final MutableState itemInfo;
    public final MutableLongState position;
    public final PageDatabase stateScope;
    public final Runner repository;
    public final MutableIntState index;
    public final MutableState isLocked;
    public final MutableState isAutoAdvancing;
    public final MutableLongState seekPosition;
    public final CoroutineScope workScope;
    public final MutableState statusState;
    /**
     * Collects the value currentId held each time the media item changes; it is replaced by the
     * result of SetsKt.plus, not changed in place.
     */
    public final MutableState skippedIds;
    public final MutableState selectedIds;
    public final MutableIntState counter;
    public final MutableState lastState;

    public DisplayRateController(StreamPlayer player, boolean switchRefreshRate, Activity activity, MutableState aspectRatio, MutableState subtitleText, boolean saveProgress, MainViewModel session, Trigger playbackState, PagedList playlist, boolean isEpisodeMode, MutableState isBuffering, MutableState lastSavedId, MutableState currentId, MutableState itemInfo, MutableLongState position, PageDatabase stateScope, Runner repository, MutableIntState index, MutableState isLocked, MutableState isAutoAdvancing, MutableLongState seekPosition, CoroutineScope workScope, MutableState statusState, MutableState skippedIds, MutableState selectedIds, MutableIntState counter, MutableState lastState) {
        this.player = player;
        this.switchRefreshRate = switchRefreshRate;
        this.activity = activity;
        this.aspectRatio = aspectRatio;
        this.subtitleText = subtitleText;
        this.saveProgress = saveProgress;
        this.session = session;
        this.playbackState = playbackState;
        this.playlist = playlist;
        this.isEpisodeMode = isEpisodeMode;
        this.isBuffering = isBuffering;
        this.lastSavedId = lastSavedId;
        this.currentId = currentId;
        this.itemInfo = itemInfo;
        this.position = position;
        this.stateScope = stateScope;
        this.repository = repository;
        this.index = index;
        this.isLocked = isLocked;
        this.isAutoAdvancing = isAutoAdvancing;
        this.seekPosition = seekPosition;
        this.workScope = workScope;
        this.statusState = statusState;
        this.skippedIds = skippedIds;
        this.selectedIds = selectedIds;
        this.counter = counter;
        this.lastState = lastState;
    }

    @Override
    public final void onCaptions(CueGroup captions) {
        captions.getClass();
        CueList text = captions.a;
        text.getClass();
        // ut.H0 joins the entries of captions.a with newline separators, and KotlinTextShortcuts.m0 is applied
        // before the string is stored.
        String captionText = KotlinTextShortcuts.m0(ut.H0(text, "\n", null, null, new IconDrawFunction((byte) 12), 30)).toString();
        subtitleText.setValue(captionText);
    }

    @Override
    public final void applyDisplayMode(Tracks displayMode) {
        displayMode.getClass();
        StreamPlayer player = this.player;
        player.K();
        Format format = player.O;
        // Nothing happens when the player has no format in player.O, when switching is off, when
        // there is no activity, or when frameRate is zero or negative, which also keeps the
        // division below free of infinity and NaN.
        if (format != null) {
            float frameRate = format.B;
            if (this.switchRefreshRate) {
                Activity activity = this.activity;
                if (activity != null && !(frameRate <= 0.0f)) {
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    if (display != null) {
                        Display.Mode currentMode = display.getMode();
                        Display.Mode[] supportedModes = display.getSupportedModes();
                        supportedModes.getClass();
                        ArrayList arrayList = new ArrayList();

                        // Only modes with the current resolution are candidates.
                        for (Display.Mode mode : supportedModes) {
                            // Matching the physical size means any switch only changes the refresh
                            // rate, never the resolution.
                            if (mode.getPhysicalWidth() == currentMode.getPhysicalWidth() && mode.getPhysicalHeight() == currentMode.getPhysicalHeight()) {
                                arrayList.add(mode);
                            }
                        }

                        ArrayList multiplied = new ArrayList();

                        // Keep modes whose refresh rate is a whole multiple of the content frame rate.
                        for (Object item : arrayList) {
                            Display.Mode mode = (Display.Mode) item;
                            // Example: 23.976 fps content on a 24 Hz mode gives 1.001, rounded 1
                            // and off by 0.001, so it is kept; 24 fps on 50 Hz gives 2.083, off by
                            // 0.083, and is dropped; a rounded multiple of zero is rejected.
                            float multiple = mode.getRefreshRate() / frameRate;
                            int roundedMultiple = Lists.roundToInt(multiple);
                            boolean isMultiple = roundedMultiple >= 1 && Math.abs(multiple - (float) roundedMultiple) < 0.01f;
                            if (isMultiple) {
                                multiplied.add(item);
                            }
                        }

                        // Of those, pick the one with the lowest refresh rate.
                        Object preferred = null;
                        // Float.compare replaces the pick only on a strictly lower rate, so ties
                        // keep the earlier mode; at 24 fps with 48 Hz and 120 Hz both valid, 48 Hz
                        // wins.
                        Iterator iterator = multiplied.iterator();
                        if (iterator.hasNext()) {
                            preferred = iterator.next();
                            if (iterator.hasNext()) {
                                float minRate = ((Display.Mode) preferred).getRefreshRate();

                                do {
                                    Object next = iterator.next();
                                    float nextRate = ((Display.Mode) next).getRefreshRate();
                                    if (Float.compare(minRate, nextRate) > 0) {
                                        preferred = next;
                                        minRate = nextRate;
                                    }
                                } while (iterator.hasNext());
                            }
                        }

                        Display.Mode preferredMode = (Display.Mode) preferred;
                        // The window is touched only when a candidate exists and differs from the
                        // current mode; when none qualifies the display stays as it is.
                        if (preferredMode != null && preferredMode.getModeId() != currentMode.getModeId()) {
                            Window window = activity.getWindow();
                            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                            // Changing the params object alone has no effect; setAttributes must
                            // be called with it.
                            params.preferredDisplayModeId = preferredMode.getModeId();
                            window.setAttributes(params);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onAspectRatio(VideoSize ratio) {
        ratio.getClass();
        // Both sizes must be positive or the value is left unchanged, which also avoids dividing
        // by zero; 1920 by 1080 with ratio.c of 1 gives about 1.778.
        if (ratio.a > 0 && ratio.b > 0) {
            Float aspect = (float) ratio.a * ratio.c / (float) ratio.b;
            aspectRatio.setValue(aspect);
        }
    }

    @Override
    public final void onMediaItemChanged(PlaybackException mediaItem) {
        MutableState statusState = this.statusState;
        // A null item clears statusState and skips all the bookkeeping below.
        if (mediaItem == null) {
            statusState.setValue(null);
        } else {
            MutableState currentId = this.currentId;
            String current = (String) currentId.getValue();
            // currentId is not updated here, so the id added to skippedIds is whatever it held
            // when this callback began.
            if (current != null) {
                MutableState skippedIds = this.skippedIds;
                skippedIds.setValue(SetsKt.plus((Set) skippedIds.getValue(), current));
            }

            MutableState itemInfo = this.itemInfo;
            MainViewModel session = this.session;
            boolean shouldSave = this.saveProgress;
            if (shouldSave) {
                MutableState lastSavedId = this.lastSavedId;
                String lastSaved = (String) lastSavedId.getValue();
                String id = (String) currentId.getValue();
                // History is recorded with false here and with true in onPlaybackStateChanged;
                // whichever runs first for a new id sets lastSavedId and the other then skips.
                // itemInfo must hold a ChannelItem by this point.
                if (!Equality.areEqual(lastSaved, id)) {
                    lastSavedId.setValue(currentId.getValue());
                    session.app.history().record(((MediaItem) itemInfo.getValue()).id, false);
                }
            }

            // Error code 1002 is handled by the plain state update below.
            if (shouldSave && mediaItem.j != 1002) {
                MutableLongState position = this.position;
                PageDatabase scope = this.stateScope;
                MutableState statusSelection = this.selectedIds;
                MutableState skippedSelection = this.skippedIds;
                MutableIntState selectedTracks = this.counter;
                MutableState selectedQuality = this.lastState;
                Runner repository = this.repository;
                MutableState isBuffering = statusState;
                MutableState progressTracker = currentId;
                MutableState isSelectionActive = this.isBuffering;
                // PlaybackContinuation gets the shared holders and the session and runs on
                // workScope through Lists.launch; on this path statusState is not set directly
                // here.
                PlaybackContinuation boundStateSync = new PlaybackContinuation(scope, mediaItem, statusSelection, itemInfo, skippedSelection, selectedTracks, selectedQuality, repository, isBuffering, progressTracker, isSelectionActive, position, session, null);
                Lists.launch(this.workScope, null, boundStateSync, 3);
            } else {
                // When saving is off, the item is converted by Lists.toState and stored right
                // away.
                statusState.setValue(Lists.toState(mediaItem));
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        MainViewModel session = this.session;
        AppContainer app = session.app;
        // Only state 2 sets the buffering flag; every other state clears it, so the flag is
        // rewritten on every call.
        boolean buffering = state == 2;
        MutableState bufferingState = this.isBuffering;
        bufferingState.setValue(buffering);
        MutableState itemInfo = this.itemInfo;
        boolean shouldSave = this.saveProgress;
        // The same once-per-id guard as in onMediaItemChanged, recording with true.
        if (state == 3 && shouldSave) {
            MutableState lastSavedId = this.lastSavedId;
            String lastSaved = (String) lastSavedId.getValue();
            String id = (String) this.currentId.getValue();
            if (!Equality.areEqual(lastSaved, id)) {
                lastSavedId.setValue(this.currentId.getValue());
                app.history().record(((MediaItem) itemInfo.getValue()).id, true);
            }
        }

        if (state == 3 && shouldSave) {
            MutableLongState position = this.position;
            long currentPosition = position.getLongValue();
            // If the stored position still holds the sentinel -9223372036854775807 it is seeded
            // from player.f(), unless the player reports that sentinel too; a position already
            // stored is never overwritten here.
            if (currentPosition == -9223372036854775807L) {
                StreamPlayer player = this.player;
                long playerPosition = player.f();
                if (playerPosition != -9223372036854775807L) {
                    position.setLongValue(this.player.f());
                }
            }
        }

        // End handling runs only when saving is off; if playbackState.active is set, the dialog is
        // dismissed and nothing else happens.
        if (state == 4 && !shouldSave) {
            boolean wasLoading = this.playbackState.active;
            if (wasLoading) {
                session.dismissDialog();
            } else {
                CoroutineScope dispatcher = app.scope;
                Runner repository = this.repository;
                PageDatabase scope = this.stateScope;
                // StateMachine is launched on app.scope before the advance check, so it runs
                // whether or not playback moves on.
                Lists.launch(dispatcher, null, new StateMachine(scope, repository, itemInfo, null, (byte) 15), 3);
                PagedList list = this.playlist;
                // A missing playlist counts as size 0, which blocks advancing.
                int size = list != null ? list.itemCount : 0;
                // In episode mode, move on to the next item unless playback is locked.
                if (this.isEpisodeMode && ((MediaItem) itemInfo.getValue()).kind == ItemType.EPISODE) {
                    MutableIntState index = this.index;
                    // Example: with 10 items at index 8, 9 < 10 so playback moves to index 9 at
                    // position 0; at index 9 the check fails and the dialog is dismissed.
                    if (index.getIntValue() + 1 < size) {
                        Boolean isLockedState = (Boolean) this.isLocked.getValue();
                        if (!isLockedState) {
                            // isAutoAdvancing is set before index changes, and the early return
                            // keeps the dialog open for the next episode.
                            this.isAutoAdvancing.setValue(Boolean.TRUE);
                            MutableLongState seekRequest = this.seekPosition;
                            seekRequest.setLongValue(0L);
                            index.setIntValue(index.getIntValue() + 1);
                            return;
                        }
                    }
                }

                session.dismissDialog();
            }
        }
    }
}
