/*
 * Stand-in for Compose foundation's LazyVerticalGrid under the name SetupStepContent calls it by,
 * laid out whole: the content adds its items to a ListItems (the grid scope it is handed), which are
 * emitted in lines of columns.count cells, each cell an equal share of the width, the lines spaced
 * by the vertical arrangement and the cells by the horizontal one, inside the content padding and
 * scrolled vertically so that the focused cell shows.
 */
package unnamed

object ListColumn {
    @JvmStatic fun column(columns: Spacing, modifier: Modifier2?, state: Any?, contentPadding: Insets?, horizontalArrangement: Arrangement?,
        verticalArrangement: Arrangement?, flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?, extra: Any?, content: OneArgumentFunction,
        composer: Composer, changed: Int, defaults: Int) {
        val items = ListItems()
        content.invoke(items)
        val count = maxOf(1, columns.count)
        val padding = contentPadding ?: Insets(0f, 0f, 0f, 0f)
        composer.startReplaceGroup(GRID_KEY)
        Nodes.startLayout(composer, ColumnPolicy(verticalArrangement ?: Arrangement(0f, null), Alignments.Start),
            (modifier ?: EmptyModifier.INSTANCE).then(ScrollElement(true)).then(PaddingElement(padding.start, padding.top, padding.end, padding.bottom)))
        var first = 0
        while (first < items.contents.size) {
            composer.startReplaceGroup(GRID_KEY + 1)
            Nodes.startLayout(composer, RowPolicy(horizontalArrangement ?: Arrangement(0f, null), Alignments.Top),
                SizeModifiers.withFillFraction(EmptyModifier.INSTANCE, 1f))
            for (i in first until first + count) {
                if (i < items.contents.size) {
                    composer.startMovableGroup(GRID_KEY + 2, items.keys[i] ?: i)
                    Nodes.startLayout(composer, BoxLayouts.boxPolicy(Alignments.TopStart, false), ElementConfig(1f, true))
                    items.contents[i].invoke(items, composer, 0)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    // A short last line keeps its cells as wide as the full lines' cells.
                    composer.startReplaceGroup(GRID_KEY + 3)
                    Nodes.emitLeaf(composer, ElementConfig(1f, true))
                    composer.endGroup(false)
                }
            }
            composer.endGroup(true)
            composer.endGroup(false)
            first += count
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }

    private const val GRID_KEY = 0x6a1d
}
