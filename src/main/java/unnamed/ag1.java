/*
 * Short name for kotlinx's coroutine builders: b0 launches a coroutine body on a scope; e0 is
 * Kotlin's listOf (d0 of one item); s0 runs a block in another context (withContext); o, p and q hold drawBlurredContent's shared bitmap cache.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ag1 {
    /** drawBlurredContent's shared cache: the bitmap, its canvas and the draw scope. */
    public static u7 o;
    public static l5 p;
    public static gq q;

    private ag1() {
    }

    /** defaults is Kotlin's default-argument mask: bit 1 launches in the scope's own context. */
    public static Job b0(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** The continuation run through its context's dispatcher (intercepted). */
    public static kotlin.coroutines.Continuation<Object> W(kotlin.coroutines.Continuation<Object> continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /** The items that are not null, as a list (listOfNotNull). */
    public static java.util.List<Object> f0(Object[] items) {
        return kotlin.collections.CollectionsKt.listOfNotNull(items);
    }

    public static Object s0(CoroutineContext context, Function2 block, kotlin.coroutines.Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static java.util.List<Object> d0(Object item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }

    public static java.util.List<Object> e0(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
