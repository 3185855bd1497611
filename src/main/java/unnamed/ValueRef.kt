/*
 * A value one job fills in for the code that started it, such as the guide address a playlist
 * names; null until it is set.
 */
package unnamed

class ValueRef(@Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0) {
    @JvmField var value: Any? = null
}
