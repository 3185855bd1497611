/*
 * Decodes a requested image file off the main thread, scaled down towards the requested size; on
 * success it caches the image and sets the state, on failure it marks the name failed.
 */
package unnamed

import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class LoadImageTask(
    @JvmField val state: ValueState,
    @JvmField val cache: ImageCache,
    @JvmField val request: ImageRequest,
    continuation: Continuation<*>?,
) : SuspendBlock {

    private fun decode(): LoadedImage? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(request.name, bounds)
        val options = BitmapFactory.Options()
        while (bounds.outWidth / (options.inSampleSize * 2) >= request.width && bounds.outHeight / (options.inSampleSize * 2) >= request.height) {
            options.inSampleSize *= 2
        }
        return BitmapFactory.decodeFile(request.name, options)?.let { LoadedImage(it) }
    }

    private suspend fun load() {
        val image = withContext(Dispatchers.IO) { decode() }
        if (image == null) {
            cache.failed[request.name] = true
        } else {
            cache.images[request.key] = image
            state.setValue(image)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { load() }
        return (body as Function1<Any?, Any?>).invoke(continuation)
    }
}
