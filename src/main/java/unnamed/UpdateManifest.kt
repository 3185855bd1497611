/*
 * One release the update manifest offers: its version code and name, where its APK is, the APK's
 * SHA-256 and size, the change notes, and whether the installed version must update.
 */
package unnamed

data class UpdateManifest(
    @JvmField val versionCode: Long,
    @JvmField val versionName: String,
    @JvmField val apkUrl: String,
    @JvmField val sha256: String,
    @JvmField val size: Long,
    @JvmField val notes: List<String>,
    @JvmField val forced: Boolean,
)
