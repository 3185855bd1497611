/*
 * A sort key chosen by kind: kind 15 is a match's start time, so ScoreboardLambda lists the
 * matches in the order they start.
 */
package unnamed

class SortSelector(private val kind: Int) : Invokable {
    override fun invoke(value: Any?): Any? = (value as Match).startTime
}

/** Orders two values by their selector's keys (kind 2: ascending, as compareBy does). */
class SelectorComparator(private val selector: Invokable, private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(first: Any?, second: Any?): Int =
        compareValues(selector.invoke(first) as Comparable<Any>?, selector.invoke(second) as Comparable<Any>?)
}
