/*
 * Decodes a requested image file off the main thread, scaled down towards the requested size; an
 * http(s) address goes through the cache's ArtDiskCache instead, which downloads, shrinks and keeps
 * it on disk (the variant cropped). On success it caches the image and sets the state, on failure
 * it marks the name failed.
 */
package unnamed

import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

class LoadImageTask(
    @JvmField val state: ValueState,
    @JvmField val cache: ImageCache,
    @JvmField val request: ImageRequest,
    continuation: Continuation<*>?,
) : SuspendBlock {

    private fun fetch(art: ArtDiskCache): LoadedImage? {
        val spec = ArtSpec(request.width.roundToInt(), request.height.roundToInt(), request.name, request.variant)
        val file = art.cacheFile(spec.description)
        val bitmap = if (file.exists()) BitmapFactory.decodeFile(file.path) else art.loadBitmap(spec, file)
        return bitmap?.let { LoadedImage(it) }
    }

    private fun decode(): LoadedImage? {
        val art = cache.art
        if (art != null && (request.name.startsWith("http://") || request.name.startsWith("https://"))) {
            return runCatching { fetch(art) }.getOrNull()
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(request.name, bounds)
        val options = BitmapFactory.Options().apply { inSampleSize = 1 }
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
