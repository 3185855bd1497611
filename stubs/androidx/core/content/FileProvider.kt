/*
 * Stand-in for AndroidX's FileProvider, of which only getUriForFile is called: it names a file in
 * one of the app's own folders (files, cache, external files, external cache) by a content URI of
 * the given authority, "content://<authority>/<folder>/<path inside it>". A file outside those
 * folders is refused, as FileProvider refuses a file its paths do not cover.
 */
package androidx.core.content

import android.content.Context
import android.net.Uri
import java.io.File

open class FileProvider {
    companion object {
        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val roots = listOf("files" to context.filesDir, "cache" to context.cacheDir,
                "external_files" to context.getExternalFilesDir(null), "external_cache" to context.externalCacheDir)
            val path = file.canonicalFile
            for ((name, root) in roots) {
                val folder = root?.canonicalFile ?: continue
                if (path.path.startsWith(folder.path + File.separator)) {
                    return Uri.Builder().scheme("content").authority(authority).appendPath(name)
                        .appendEncodedPath(Uri.encode(path.relativeTo(folder).path, "/")).build()
                }
            }
            throw IllegalArgumentException("Failed to find configured root that contains $path")
        }
    }
}
