/*
 * Settings sections for the app, each written as a static function that takes the view model, a
 * composer and an int of flags. When T approves, a function compares each value returned by Q with
 * the EMPTY marker and, only in that case, builds the value from preferences or files and hands it
 * to k0. It then builds a content object and shows it in a SettingsCard or a loading row. Every
 * function ends by giving the scope from t, when non-null, an updater that captures the same
 * arguments.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

public abstract class SettingsSections {

    public static final List<String> POSITION_LABELS = Lists.listOf(new String[]{"Top centre", "Top right", "Bottom right"});

    public static final List<String> SIZE_LABELS = Lists.listOf(new String[]{"Small", "Default", "Large",
        "Small, no box", "Default, no box", "Large, no box"});

    /**
     * Lists the backup files with their notes, adds the older single backup file when present,
     * sorts them with FileComparator and shows them in a loading row.
     */
    public static final void backupSection(MainViewModel mainViewModel, ComposerImpl composer, int i) {
        // File reads can throw checked IOException, so the whole body is wrapped and any throwable
        // leaves through rethrowUnchecked.
        try {
            composer.c0(-729929075);
            // When T returns false the body is skipped and W is called instead, but the updater
            // below is still registered.
            if (!composer.T(i & 1, (i & 3) != 2)) {
                composer.W();
            } else {
                Context context = (Context) composer.j(CompositionLocals.localContext);
                Object nextSlot = composer.Q();
                EmptyMarker empty = EmptyMarkers.EMPTY;
                // The older backup path is built only when Q returned EMPTY. It uses the external
                // files directory, or internal storage when getExternalFilesDir returns null.
                if (nextSlot == empty) {
                    File externalFilesDir = context.getExternalFilesDir(null);
                    if (externalFilesDir == null) {
                        externalFilesDir = context.getFilesDir();
                    }
                    nextSlot = new File(externalFilesDir, "prism-backup.json");
                    composer.k0(nextSlot);
                }
                File file = (File) nextSlot;
                Object nextSlot2 = composer.Q();
                // The backup list is built only when this Q call returns EMPTY. On any other call
                // the earlier list is reused and files added since then are not listed.
                if (nextSlot2 == empty) {
                    context.getClass();
                    File externalFilesDir2 = context.getExternalFilesDir(null);
                    if (externalFilesDir2 == null) {
                        externalFilesDir2 = context.getFilesDir();
                    }
                    File backups = new File(externalFilesDir2, "backups");
                    file.getClass();
                    // listFiles returns null when the directory is missing or cannot be read, so
                    // that case becomes an empty list.
                    File[] backupFiles = backups.listFiles(new BackupFileFilter((byte) 0));
                    if (backupFiles == null) {
                        backupFiles = new File[0];
                    }
                    int length = backupFiles.length;
                    ArrayList arrayList = new ArrayList(length);
                    int count = backupFiles.length;
                    int index = 0;
                    while (index < count) {
                        File backupFile = backupFiles[index];
                        String path = backupFile.getPath();
                        path.getClass();
                        // Notes sit beside each backup with .txt in place of .json. For example,
                        // backups/a.json has notes in backups/a.txt, while a path not ending in
                        // .json simply gets .txt appended.
                        String basePath = path.endsWith(".json") ? path.substring(0, path.length() - 5) : path;
                        File notesFile = new File(basePath.concat(".txt"));
                        long lastModified = backupFile.lastModified();
                        String notes;
                        // A backup without a notes file gets an empty string as its notes.
                        if (notesFile.exists()) {
                            Charset charset = cs.a;
                            charset.getClass();
                            InputStreamReader reader = new InputStreamReader(new FileInputStream(notesFile), charset);
                            try {
                                StringWriter stringWriter = new StringWriter();
                                // Reads the whole notes file in 8192-char chunks until read
                                // returns -1.
                                char[] buffer = new char[8192];
                                int read = reader.read(buffer);
                                while (read >= 0) {
                                    stringWriter.write(buffer, 0, read);
                                    read = reader.read(buffer);
                                }
                                notes = stringWriter.toString();
                                notes.getClass();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    kotlin.io.CloseableKt.closeFinally(reader, th);
                                }
                            }
                            reader.close();
                        } else {
                            notes = "";
                        }
                        arrayList.add(new FileSource(backupFile, lastModified, notes));
                        index++;
                    }
                    // The prism-backup.json in the files root joins the list with a fixed note
                    // only if it exists on disk.
                    List list = CollectionsKt.plus(arrayList, file.exists() ? Lists.listOf(new FileSource(file, file.lastModified(), "Saved by an earlier version")) : CollectionsKt.emptyList());
                    FileComparator fileComparator = new FileComparator((byte) 13);
                    nextSlot2 = CollectionsKt.sortedWith(list, fileComparator);
                    composer.k0(nextSlot2);
                }
                List backupList = (List) nextSlot2;
                // The FocusHandle from rememberDefault is shared by the effect below and the list content.
                Object next = composer.Q();
                if (next == empty) {
                    next = Builders.rememberDefault(composer);
                }
                FocusHandle remembered = (FocusHandle) next;
                Object next2 = composer.Q();
                if (next2 == empty) {
                    // The effect block is created only once, and rememberMaybeEffect receives it
                    // with Unit.INSTANCE as its key.
                    next2 = new ScopeInitializer(remembered, null, (byte) 11);
                    composer.k0(next2);
                }
                PlaylistComposables.rememberMaybeEffect((SuspendFunction2) next2, composer, Unit.INSTANCE);
                // rememberKeyed stores the content lambda under a fixed key. The lambda captures
                // the backup list, the shared FocusHandle and the view model.
                UiHelpers.LoadingRow(480.0f, SharedHelpers.rememberKeyed(-469282684, new ScreenLambda(backupList, remembered, mainViewModel, (byte) 5), composer), composer, 54);
            }
            RestartScope restartScope = composer.t();
            if (restartScope != null) {
                restartScope.block = new SectionUpdater(mainViewModel, i, (byte) 13);
            }
        } catch (Throwable thrown) {
            // Any throwable, including IOException from the notes reads, is rethrown as-is.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Card for alert and caption options. Five preference values are copied into state objects
     * once, and the content object receives all of them along with the view model and the
     * preferences.
     */
    public static final void alertSection(MainViewModel mainViewModel, ComposerImpl composer, int i) {
        composer.c0(-1358584019);
        if (composer.T(i & 1, (i & 3) != 2)) {
            PrismPreferences preferences = mainViewModel.app.prefs();
            Object positionSlot = composer.Q();
            EmptyMarker empty = EmptyMarkers.EMPTY;
            if (positionSlot == empty) {
                preferences.getClass();
                // Defaults used when a key is absent: alert.position 0, alert.length 8,
                // alert.speak false, cc.style 1 and audio.desc false.
                MutableIntHolder createdPosition = new MutableIntHolder(preferences.prefs.getInt("alert.position", 0));
                composer.k0(createdPosition);
                positionSlot = createdPosition;
            }
            MutableIntHolder positionState = (MutableIntHolder) positionSlot;
            Object lengthSlot = composer.Q();
            if (lengthSlot == empty) {
                preferences.getClass();
                MutableIntHolder createdLength = new MutableIntHolder(preferences.prefs.getInt("alert.length", 8));
                composer.k0(createdLength);
                lengthSlot = createdLength;
            }
            MutableIntHolder lengthState = (MutableIntHolder) lengthSlot;
            Object speakSlot = composer.Q();
            if (speakSlot == empty) {
                preferences.getClass();
                speakSlot = MutableStateShortcuts.s(preferences.prefs.getBoolean("alert.speak", false));
                composer.k0(speakSlot);
            }
            MutableState speakState = (MutableState) speakSlot;
            Object styleSlot = composer.Q();
            if (styleSlot == empty) {
                preferences.getClass();
                styleSlot = new MutableIntHolder(preferences.prefs.getInt("cc.style", 1));
                composer.k0(styleSlot);
            }
            MutableIntHolder styleState = (MutableIntHolder) styleSlot;
            Object audioDescSlot = composer.Q();
            if (audioDescSlot == empty) {
                preferences.getClass();
                audioDescSlot = MutableStateShortcuts.s(preferences.prefs.getBoolean("audio.desc", false));
                composer.k0(audioDescSlot);
            }
            MutableState audioDescState = (MutableState) audioDescSlot;
            Arrangement borderSpec = new Arrangement(2.0f, new ArrangementKind((byte) 4));
            // The content is rebuilt when h reports true for the preferences or Q returns EMPTY.
            // The five state objects above are not reread from preferences by that rebuild.
            boolean changed = composer.h(preferences);
            Object content = composer.Q();
            if (changed || content == empty) {
                AlertSectionContent alertSectionContent = new AlertSectionContent(mainViewModel, preferences, positionState, lengthState, speakState, styleState, audioDescState);
                composer.k0(alertSectionContent);
                content = alertSectionContent;
            }
            SettingsCard.show(null, null, null, borderSpec, null, null, false, null, null, (Invokable) content, composer, 24576, 1007);
        } else {
            composer.W();
        }
        RestartScope restartScope = composer.t();
        if (restartScope != null) {
            restartScope.block = new SectionUpdater(mainViewModel, i, (byte) 15);
        }
    }

    /**
     * Card for three playback booleans. play.lastOnLaunch and play.afr default to false, and
     * play.nextEpisode defaults to true.
     */
    public static final void playbackSection(MainViewModel mainViewModel, ComposerImpl composer, int i) {
        composer.c0(758560868);
        if (!composer.T(i & 1, (i & 3) != 2)) {
            composer.W();
        } else {
            PrismPreferences preferences = mainViewModel.app.prefs();
            Object nextSlot = composer.Q();
            EmptyMarker empty = EmptyMarkers.EMPTY;
            if (nextSlot == empty) {
                preferences.getClass();
                nextSlot = MutableStateShortcuts.s(preferences.prefs.getBoolean("play.lastOnLaunch", false));
                composer.k0(nextSlot);
            }
            MutableState lastOnLaunchState = (MutableState) nextSlot;
            Object nextSlot2 = composer.Q();
            if (nextSlot2 == empty) {
                preferences.getClass();
                nextSlot2 = MutableStateShortcuts.s(preferences.prefs.getBoolean("play.afr", false));
                composer.k0(nextSlot2);
            }
            MutableState afrState = (MutableState) nextSlot2;
            Object nextSlot3 = composer.Q();
            if (nextSlot3 == empty) {
                preferences.getClass();
                nextSlot3 = MutableStateShortcuts.s(preferences.prefs.getBoolean("play.nextEpisode", true));
                composer.k0(nextSlot3);
            }
            MutableState nextEpisodeState = (MutableState) nextSlot3;
            Arrangement borderSpec = new Arrangement(2.0f, new ArrangementKind((byte) 4));
            // As in alertSection, only the content object depends on h for the preferences. The
            // three states keep the values first read from preferences.
            boolean changed = composer.h(preferences);
            Object content = composer.Q();
            if (changed || content == empty) {
                PlaybackSectionContent playbackSectionContent = new PlaybackSectionContent(preferences, lastOnLaunchState, afrState, nextEpisodeState, mainViewModel);
                composer.k0(playbackSectionContent);
                content = playbackSectionContent;
            }
            SettingsCard.show(null, null, null, borderSpec, null, null, false, null, null, (Invokable) content, composer, 24576, 1007);
        }
        RestartScope restartScope = composer.t();
        if (restartScope != null) {
            restartScope.block = new SectionUpdater(mainViewModel, i, (byte) 14);
        }
    }

    /**
     * Card for caption style. It turns the settings flow into state and keeps an int state that
     * starts at 0, and passes both to HomeScreenBuilder with the settings holder and the view
     * model.
     */
    public static final void captionStyleSection(MainViewModel mainViewModel, ComposerImpl composer, int i) {
        composer.c0(-1666264996);
        if (!composer.T(i & 1, (i & 3) != 2)) {
            composer.W();
        } else {
            ScoreboardRepository settings = mainViewModel.app.scores();
            TypedHolder typedHolder = settings.alertSettings;
            MutableState flowState = Paddings.rememberState(settings.followedTeams, composer);
            Object nextSlot = composer.Q();
            EmptyMarker empty = EmptyMarkers.EMPTY;
            if (nextSlot == empty) {
                nextSlot = new MutableIntHolder(0);
                composer.k0(nextSlot);
            }
            MutableIntHolder intState = (MutableIntHolder) nextSlot;
            intState.g();
            Arrangement borderSpec = new Arrangement(2.0f, new ArrangementKind((byte) 4));
            // The non-short-circuit | makes all three calls on every pass, even after one of them
            // returns true.
            boolean changed = composer.h(typedHolder) | composer.h(settings) | composer.f(flowState);
            Object content = composer.Q();
            if (changed || content == empty) {
                HomeScreenBuilder homeScreenBuilder = new HomeScreenBuilder(typedHolder, intState, settings, mainViewModel, flowState, (byte) 5);
                composer.k0(homeScreenBuilder);
                content = homeScreenBuilder;
            }
            SettingsCard.show(null, null, null, borderSpec, null, null, false, null, null, (Invokable) content, composer, 24576, 1007);
        }
        RestartScope restartScope = composer.t();
        if (restartScope != null) {
            restartScope.block = new SectionUpdater(mainViewModel, i, (byte) 12);
        }
    }

    /**
     * Draws a caption label in upper case with the CAPTION text style and fixed padding.
     */
    public static final void captionLabel(String str, ComposerImpl composer, int i) {
        composer.c0(-1943059685);
        if (!composer.T(i & 1, (i & 3) != 2)) {
            composer.W();
        } else {
            String upperCase = str.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            TextStyle textStyle = TextStyles.CaptionStyle;
            TextComposables.Text(upperCase, Paddings.padding(ModifierCompanion.Default, 10.0f, 8.0f, 0.0f, 2.0f, 4), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65532);
        }
        RestartScope restartScope = composer.t();
        if (restartScope != null) {
            // The updater captures the original str, so a restart upper-cases it again.
            restartScope.block = new CaptionUpdater(str, i, (byte) 17);
        }
    }

    /* Lets checked exceptions pass without being declared. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable leaves unchanged and a RuntimeException is
        // never actually returned.
        throw (T) thrown;
    }
}
