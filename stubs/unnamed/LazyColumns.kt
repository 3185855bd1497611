/*
 * Stand-in for Compose foundation's LazyColumn: the content adds its items to a ListItems, which
 * are composed in a lazy list (LazyListLayout) with the content padding and arrangement, keyed by
 * item; it measures and places the items in view, and scrolls to the focused item.
 */
package unnamed

object LazyColumns {
    @JvmStatic fun column(modifier: Modifier2?, state: Any?, contentPadding: Insets?, arrangement: Arrangement?, alignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, extra: Any?, content: Function1<Any?, Any?>, composer: Composer, changed: Int, defaults: Int) {
        val items = ListItems()
        content.invoke(items)
        LazyListLayout.list(composer, LIST_KEY, true, modifier ?: EmptyModifier.INSTANCE, arrangement ?: Arrangement(0f, null), Alignments.Start,
            contentPadding ?: Insets(0f, 0f, 0f, 0f), items)
    }

    private const val LIST_KEY = 0x1c01
}
