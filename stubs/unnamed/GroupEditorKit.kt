/*
 * Compose pieces under the names GroupEditorScreens calls them by, each handing on to the stand-in
 * that does the work: StateCollectors.collectAsState (produceState: the state a producer fills,
 * StateProducers) and StateCollectors.Button (the lazy vertical grid, ListColumn.column), ButtonShape
 * (a grid's fixed number of columns, Spacing), InteractionDefaults.clickable (Backgrounds.clip) and
 * SheetLayouts.panel (the side sheet, Sheets.sideSheet).
 */
package unnamed

object StateCollectors {
    /** The state producer fills, starting as initial; producer runs again when a new one is handed in. */
    @JvmStatic fun collectAsState(producer: SuspendFunction2, composer: Composer, initial: Any?): MutableState =
        ProducedState(StateProducers.produceState(initial, producer, producer, composer, 0))

    @JvmStatic fun Button(columns: Spacing, modifier: Modifier2?, state: Any?, contentPadding: Insets?, verticalArrangement: Arrangement?,
        horizontalArrangement: Arrangement?, flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?, extra: Any?, content: OneArgumentFunction,
        composer: Composer, changed: Int, defaults: Int) =
        ListColumn.column(columns, modifier, state, contentPadding, horizontalArrangement, verticalArrangement, flingBehavior, userScrollEnabled,
            overscroll, extra, content, composer, changed, defaults)
}

/** The Compose runtime's state as the files' MutableState. */
class ProducedState(private val state: androidx.compose.runtime.MutableState<Any?>) : MutableState {
    override fun getValue(): Any? = state.value
    override fun setValue(value: Any?) { state.value = value }
}

class ButtonShape(count: Int) : Spacing(count)

object InteractionDefaults {
    @JvmStatic fun clickable(modifier: Modifier2, shape: Shape, clip: Boolean, defaults: Int): Modifier2 = Backgrounds.clip(modifier, shape, clip, defaults)
}

object SheetLayouts {
    @JvmStatic fun panel(width: Float, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) =
        Sheets.sideSheet(width, content, composer, changed)
}
