/*
 * Stand-in for Compose foundation's LazyColumn, laid out whole: the content adds its items to a
 * ListItems, which are emitted in a column with the content padding and arrangement, keyed by item,
 * scrolled vertically so that the focused item shows.
 */
package unnamed

object LazyColumns {
    @JvmStatic fun column(modifier: Modifier2?, state: Any?, contentPadding: Insets?, arrangement: Arrangement?, alignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, extra: Any?, content: Function1<Any?, Any?>, composer: Composer, changed: Int, defaults: Int) {
        val items = ListItems()
        content.invoke(items)
        val padding = contentPadding ?: Insets(0f, 0f, 0f, 0f)
        composer.startReplaceGroup(LIST_KEY)
        Nodes.startLayout(composer, ColumnPolicy(arrangement ?: Arrangement(0f, null), Alignments.Start),
            (modifier ?: EmptyModifier.INSTANCE).then(ScrollElement(true)).then(PaddingElement(padding.start, padding.top, padding.end, padding.bottom)))
        for (i in items.contents.indices) {
            composer.startMovableGroup(LIST_KEY + 1, items.keys[i] ?: i)
            items.contents[i].invoke(null, composer, 0)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }

    private const val LIST_KEY = 0x1c01
}
