/*
 * List helpers the app's files call, handed on to the JDK and Kotlin's collections.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class Lists {
    private Lists() {
    }

    public static ItemList build(ItemList items) {
        return ItemLists.build(items);
    }

    /** Launches a coroutine body on the scope; defaults is Kotlin's default-argument mask (see ag1.b0). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return ag1.b0(scope, context, block, defaults);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static ItemList newBuilder() {
        return new ItemList();
    }

    public static List listOfArray(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List ofArray(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** Kotlin's roundToInt: the nearest int, halves rounded up. */
    public static int roundToInt(float value) {
        return Math.round(value);
    }

    /** The status a playback error shows: its message. */
    public static String toState(PlaybackException error) {
        return error.getMessage();
    }

    /**
     * Starts the trigger's item over (ResetAction's step): the player goes back to the start of its
     * stream and the loading flag clears; when enabled (progress is kept) and the item is not a
     * live channel, its saved progress goes back to the start too (StateMachine kind 15 saves the
     * player's position, now the start, on the view model's scope).
     */
    public static void reset(boolean enabled, Trigger trigger, Runner runner, MainViewModel viewModel, PageDatabase database, androidx.compose.runtime.MutableState loading) {
        MediaEngine engine = runner.player();
        engine.seekTo(engine.currentIndex(), StreamPlayer.TIME_UNSET);
        loading.setValue(Boolean.FALSE);
        if (enabled && !trigger.disabled) {
            launch(viewModel.scope, null, new StateMachine(database, runner, (androidx.compose.runtime.MutableState) MutableStateShortcuts.s(trigger.item), null, (byte) 15), 3);
        }
    }

    /** Fails a counted loop whose index passed Integer.MAX_VALUE, as Kotlin's forEachIndexed does. */
    public static void indexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * The home list's hero (ScreenLambda kind 1, the item the first commit's home list adds as
     * "hero"): drawn as BannerLambda's hero, the first part-watched item with the sponsored card.
     */
    public static void settingsPanel(MainViewModel viewModel, ActiveUser homeData, Modifier2 modifier, Composer composer, int changed) {
        new BannerLambda(viewModel, homeData, modifier, (byte) 1).invoke(null, composer, changed);
    }

    /**
     * Adds one row to the home list, keyed by its title: the title and subtitle over a lazy list
     * that content fills (ScreenLambda kind 0).
     */
    public static void addRow(ListItems scope, String title, String subtitle, Invokable content) {
        scope.item(title, new ComposableLambda(ROW_KEY, true, new ScreenLambda(title, subtitle, content, (byte) 0)));
    }

    private static final int ROW_KEY = -1352740931;
}
