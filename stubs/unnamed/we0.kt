/*
 * Stand-ins for Kotlin collection and runtime helpers under the short names some files use: we0.j
 * the empty list, vt.u0 a collection's size (10 for other iterables), ut.S0 an iterable as a set,
 * cs.a UTF-8, aw0.h the exhaustive-when failure (k a failed precondition), b21.a the SDK level, yz1.a Throwable's
 * addSuppressed method.
 */
package unnamed

import android.os.Build
import java.lang.reflect.Method

@Suppress("ClassName")
object we0 {
    @JvmField val j: List<Any?> = emptyList()
}

@Suppress("ClassName", "FunctionName")
object vt {
    @JvmStatic fun u0(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

@Suppress("ClassName", "FunctionName")
object ut {
    /** The first element, or null when there is none. */
    @JvmStatic fun D0(items: List<*>): Any? = items.firstOrNull()

    @JvmStatic fun S0(items: Iterable<*>): Set<Any?> = items.toSet()
}

/** Kotlin's NoWhenBranchMatchedException, under the name the files throw it by. */
@Suppress("ClassName")
typealias lv = NoWhenBranchMatchedException

@Suppress("ClassName")
object cs {
    @JvmField val a: java.nio.charset.Charset = Charsets.UTF_8
}

@Suppress("ClassName")
object aw0 {
    @JvmStatic fun h(): Nothing = throw NoWhenBranchMatchedException()

    /** The failure of an iterator that has no more elements. */
    @JvmStatic fun o(): Nothing = throw NoSuchElementException()

    /** The failure of a message builder's precondition. */
    @JvmStatic fun k(message: String): Nothing = throw IllegalArgumentException(message)
}

@Suppress("ClassName")
object b21 {
    @JvmField val a: Int? = Build.VERSION.SDK_INT
}

@Suppress("ClassName")
object yz1 {
    @JvmField val a: Method? = runCatching { Throwable::class.java.getMethod("addSuppressed", Throwable::class.java) }.getOrNull()
}
