/*
 * Stand-in for Compose foundation's LazyColumn (a) and LazyRow (c) under the name SetupStepContent
 * calls them by: the lazy column c51.a and the lazy row Sizes.card, laid out whole.
 */
package unnamed

object Card {
    @JvmStatic fun a(modifier: Modifier2?, state: Any?, contentPadding: Insets?, arrangement: Arrangement?, alignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, extra: Any?, content: OneArgumentFunction, composer: Composer, changed: Int, defaults: Int) =
        c51.a(modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, overscroll, extra, content, composer, changed,
            defaults)

    @JvmStatic fun c(modifier: Modifier2?, state: Any?, contentPadding: Insets?, arrangement: Arrangement?, alignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, extra: Any?, content: OneArgumentFunction, composer: Composer, changed: Int, defaults: Int) =
        Sizes.card(modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, overscroll, extra,
            Invokable { items -> content.invoke(items) }, composer, changed, defaults)
}
