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
    data class UpdateAvailable(@JvmField val manifest: UpdateManifest) : UpdateState()
    data class NeedsInstallPermission(@JvmField val manifest: UpdateManifest) : UpdateState()
    data class ReadyToInstall(@JvmField val manifest: UpdateManifest) : UpdateState()
    data class Error(@JvmField val message: String, @JvmField val manifest: UpdateManifest?) : UpdateState()
}
