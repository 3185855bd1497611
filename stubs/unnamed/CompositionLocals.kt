/*
 * Stand-in for the Compose runtime's composition locals: a key with a default value factory, and
 * the value a provider binds to it. The composer keeps the bound values in a PersistentHashMap.
 */
package unnamed

/** A composition local; [kind] 1 marks a static local. */
open class LocalKey(@JvmField val defaultFactory: Function0<*>, @JvmField val kind: Byte) : CompositionLocalKey {
    private var defaultValue: Any? = null
    private var defaultMade = false

    fun defaultValue(): Any? {
        if (!defaultMade) { defaultValue = defaultFactory.invoke(); defaultMade = true }
        return defaultValue
    }

    /** Binds a value to this local, for the composer's startProviders. */
    fun provides(value: Any?) = LocalValue(this, value)
}

open class LocalValue(@JvmField val key: LocalKey, @JvmField val value: Any?)

