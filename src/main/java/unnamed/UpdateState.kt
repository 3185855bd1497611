/*
 * Where the self-update flow stands, as UpdateChecker publishes it: idle, checking, up to date, an
 * update offered, waiting for the install permission, downloading with a percentage (DownloadProgress), handed to the
 * installer, or failed with a message and, when a retry can reuse it, the manifest.
 */
package unnamed

abstract class UpdateState {
    object Idle : UpdateState()
    object Checking : UpdateState()
    object UpToDate : UpdateState()
    /** Read as w53 (a the manifest) by ScoreboardLambda kind 27, which installs it ("Update now"). */
    data class UpdateAvailable(@JvmField val manifest: UpdateManifest) : UpdateState(), w53 {
        override val a: Any? get() = manifest
    }
    data class NeedsInstallPermission(@JvmField val manifest: UpdateManifest) : UpdateState()
    data class ReadyToInstall(@JvmField val manifest: UpdateManifest) : UpdateState()
    /** Read as z53 (b the manifest) by ScoreboardLambda kind 28, which installs it again ("Try again"). */
    data class Error(@JvmField val message: String, @JvmField val manifest: UpdateManifest?) : UpdateState(), z53 {
        override val b: Any? get() = manifest
    }
}
