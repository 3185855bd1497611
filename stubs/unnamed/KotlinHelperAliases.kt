/*
 * Stand-ins for Kotlin collection and runtime helpers under the short names some files use: vt.u0
 * a collection's size (10 for other iterables), ut.S0 an iterable as a set, ut.H0 joinToString,
 * cs.a UTF-8, aw0.h the exhaustive-when failure (k a failed precondition), b21.a the SDK level, yz1.a Throwable's
 * addSuppressed method (as the first-commit SuppressedExceptions finds it).
 */
package unnamed

import android.os.Build
import java.lang.reflect.Method

@Suppress("ClassName", "FunctionName")
object vt {
    @JvmStatic fun u0(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

@Suppress("ClassName", "FunctionName")
object ut {
    /** The first element, or null when there is none. */
    @JvmStatic fun D0(items: List<*>): Any? = items.firstOrNull()

    @JvmStatic fun S0(items: Iterable<*>): Set<Any?> = items.toSet()

    @JvmStatic fun C0(items: List<*>): Any? = items.first()
    @JvmStatic fun I0(items: List<*>): Any? = items.last()
    @JvmStatic fun K0(items: Collection<*>, other: Iterable<*>): List<Any?> = items + other
    @JvmStatic fun z0(items: Iterable<*>): List<Any?> = items.distinct()
    @JvmStatic fun M0(items: Iterable<*>, comparator: Comparator<Any?>): List<Any?> = items.sortedWith(comparator)

    /** joinToString; mask is Kotlin's default-argument mask, its bits 2, 4 and 16 leaving prefix, postfix and limit at their defaults. */
    @JvmStatic fun H0(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> Any?)?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform?.let { block -> { item: Any? -> block(item).toString() } })
}

@Suppress("ClassName", "FunctionName")
object zt {
    @JvmStatic fun w0(items: Iterable<*>, destination: MutableCollection<Any?>): Boolean = destination.addAll(items)
}

@Suppress("ClassName", "FunctionName")
object rf1 {
    /** A hash map's capacity for the expected size (mapCapacity). */
    @JvmStatic fun B(expectedSize: Int): Int = if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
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
    @JvmField val a: Method? = SuppressedExceptions.ADD_SUPPRESSED
}

/** Compose's FontFamily.Monospace under the short name the files use (dm0.d). */
@Suppress("ClassName")
object dm0 {
    @JvmField val d = FontFamilySpec()
}
