/*
 * Drives the app's self-update flow through one state flow. check() fetches the JSON manifest on
 * the IO dispatcher, caches the raw text in shared preferences, and publishes UpdateAvailable when
 * the manifest's versionCode is above the installed one. install() downloads the APK into an
 * app-specific updates folder, verifies its SHA-256 against the manifest, and hands a FileProvider
 * URI to the system installer. publishCachedUpdate() rebuilds the offer from the cached manifest
 * without network access. Each step reports progress or failure by replacing the state value, so
 * observers of stateFlow see the whole path.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.content.FileProvider

import com.nocturnal.prismtv.PrismApp

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import org.json.JSONObject

/** Checks a static update manifest for newer versions and installs them. */
class UpdateChecker(private val app: PrismApp) : h63 {
    /**
     * Single source of truth for observers: check, install and downloadApk all write it, and check
     * reads it so it does not interrupt a download or an install prompt. The installer's status
     * receiver (BroadcastTaskReceiver kind 2) reads and writes it too.
     */
    @JvmField val state = EventBus<UpdateState>(UpdateState.Idle)
    val stateFlow = state
    @JvmField val prefs = app.getSharedPreferences("updates", Context.MODE_PRIVATE)

    // Installed version (self-compare) straight from the package manager.
    val versionCode = app.packageManager.getPackageInfo(app.packageName, 0).let {
        // longVersionCode exists from API 28; older devices only have the int versionCode, which
        // is widened to Long so both branches compare the same way against manifest codes.
        if (Build.VERSION.SDK_INT >= 28) it.longVersionCode else @Suppress("DEPRECATION") it.versionCode.toLong()
    }
    /**
     * versionName can be null in package info; "?" keeps the property non-null.
     */
    val versionName: String = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "?"

    /** Re-publishes the state of the cached manifest. */
    val refreshCached: () -> Unit = { publishCachedUpdate() }

    /** Last known available update from the cached manifest, if any. */
    fun cachedUpdate(): UpdateManifest? {
        // A missing stored manifest yields null, and stored text that no longer parses is
        // swallowed by runCatching and also yields null.
        val raw = prefs.getString("manifest", null) ?: return null
        return runCatching { parseManifest(raw) }.getOrNull()
    }

    /** Check the server; update state reflects the outcome. */
    suspend fun check() {
        // A download or install in progress is not interrupted by a check.
        if (state.value is DownloadProgress || state.value is UpdateState.ReadyToInstall) return
        // Checking replaces any earlier Error, UpToDate or UpdateAvailable state.
        state.value = UpdateState.Checking
        try {
            val raw = withContext(Dispatchers.IO) { fetchManifest() }
            val m = parseManifest(raw)
            // The raw text is cached only after parseManifest succeeds, so a malformed response
            // never replaces a good cached manifest; lastCheck records the wall-clock time of that
            // success.
            prefs.edit()
                .putLong("lastCheck", System.currentTimeMillis())
                .putString("manifest", raw)
                .apply()
            // Equal codes count as up to date: with 42 installed, a server code of 42 gives
            // UpToDate and 43 gives UpdateAvailable.
            state.value = if (m.versionCode > versionCode) UpdateState.UpdateAvailable(m)
            else UpdateState.UpToDate
        } catch (e: Exception) {
            // With a null message the text becomes "Couldn't check for updates." because trim
            // drops the trailing space.
            state.value = UpdateState.Error("Couldn't check for updates. ${e.message.orEmpty()}".trim(), null)
        }
    }

    /**
     * The package installer reports the install aborted (BroadcastTaskReceiver kind 2): the update
     * that was handed to it is offered again.
     */
    fun onAborted() {
        val ready = state.value as? UpdateState.ReadyToInstall ?: return
        state.value = UpdateState.UpdateAvailable(ready.manifest)
    }

    /** Re-emit the cached update check without re-fetching. */
    fun publishCachedUpdate() {
        // A cached manifest that is no newer than the installed build, as after the update was
        // installed, is ignored, and the state falls back to Idle.
        val cached = cachedUpdate()?.takeIf { it.versionCode > versionCode }
        state.value = if (cached != null) UpdateState.UpdateAvailable(cached) else UpdateState.Idle
    }

    /** install under the name ScoreboardLambda's update kinds (26 to 28) call it by. */
    override fun c(value: Any?, continuation: i00): Any? =
        (suspend { install(value as UpdateManifest) }).startCoroutineUninterceptedOrReturn(continuation)

    /** Download + hand off to the package installer for [m]. */
    suspend fun install(m: UpdateManifest) {
        // Without permission to request package installs nothing is downloaded; the state carries
        // the manifest so the install can be retried with it.
        if (!app.packageManager.canRequestPackageInstalls()) {
            state.value = UpdateState.NeedsInstallPermission(m)
            return
        }
        try {
            val apk = withContext(Dispatchers.IO) { downloadApk(m) }
            // Set only after the checksum passes; it also makes check() return early while the
            // installer prompt is up.
            state.value = UpdateState.ReadyToInstall(m)
            withContext(Dispatchers.IO) { launchInstaller(apk) }
        } catch (e: Exception) {
            // Unlike check errors, install errors keep the manifest so a retry can reuse it.
            state.value = UpdateState.Error(e.message ?: "Update failed", m)
        }
    }

    /**
     * Wire: {"versionCode":N,"versionName":"..","apk":"<file>.apk",
     *        "sha256":"..","size":N,"minSupported":N,"notes":[".."]}
     */
    fun parseManifest(raw: String): UpdateManifest {
        val o = JSONObject(raw)
        // versionCode, apk and sha256 are required; getLong and getString throw JSONException when
        // they are absent, and check() reports that as an error.
        val code = o.getLong("versionCode")
        val apk = o.getString("apk")
        val notes = o.optJSONArray("notes")?.let { a ->
            (0 until a.length()).map { a.getString(it) }
        } ?: emptyList()
        val sha = o.getString("sha256")
        // Only the digest length is checked here; the hex characters are compared
        // case-insensitively after the download.
        require(sha.length == 64) { "Bad manifest" }
        // apk is resolved against the manifest URL, so a bare file name points beside the manifest
        // and an absolute URL is used as it stands.
        return UpdateManifest(
            versionCode = code,
            versionName = o.optString("versionName", code.toString()),
            apkUrl = URL(URL(kManifestUrl), apk).toString(),
            sha256 = sha,
            size = o.optLong("size", 0),
            notes = notes,
            // Installed versions below the server-declared minimum must update.
            forced = o.optLong("minSupported", 0) > versionCode,
        )
    }

    private fun downloadApk(m: UpdateManifest): File {
        // mkdirs does nothing when the folder already exists; the folder sits in app-specific
        // external storage.
        val dir = File(app.getExternalFilesDir(null), "updates").apply { mkdirs() }
        // Clear APKs and partial downloads left by earlier attempts.
        dir.listFiles()?.forEach {
            // Only .apk files and names matching kPartName are removed, so other files in the
            // folder survive.
            if (it.isFile && (it.name.endsWith(".apk") || it.name.matches(kPartName))) {
                runCatching { it.delete() }
            }
        }
        // Bytes stream to the .part name first, so a half-written file never carries the .apk
        // suffix.
        val part = File(dir, "update-${m.versionCode}.apk.part")
        val final = File(dir, "update-${m.versionCode}.apk")

        val conn = URL(m.apkUrl).openConnection() as HttpURLConnection
        // A missing or zero Content-Length falls back to the manifest size; when both are zero no
        // progress is published.
        val total = conn.contentLengthLong.let { if (it > 0) it else m.size }
        var done = 0L
        conn.inputStream.use { input ->
            FileOutputStream(part).use { out ->
                val buf = ByteArray(65536)
                var lastProgress = -1
                while (true) {
                    val n = input.read(buf)
                    if (n <= 0) break
                    out.write(buf, 0, n)
                    done += n
                    if (total > 0) {
                        // Percent of bytes received: 3,276,800 of 13,107,200 gives 25. Publishing
                        // only when this integer changes limits updates to about 101 per download.
                        val region = (done * 100 / total).toInt()
                        if (region != lastProgress) {
                            lastProgress = region
                            state.value = DownloadProgress(m, region)
                        }
                    }
                }
            }
        }
        // Verify the checksum before the APK is handed to the installer.
        val sha = MessageDigest.getInstance("SHA-256")
            .digest(part.readBytes())
            .joinToString("") { "%02x".format(it) }
        // On a mismatch the part file is deleted inside the lazy message, and the
        // IllegalStateException then reaches install()'s catch.
        check(sha.equals(m.sha256, ignoreCase = true)) {
            part.delete()
            "Checksum mismatch — download discarded"
        }
        // Rename to the final name only after verification and keep exactly
        // one APK: the one the install prompt is about to use.
        if (final.exists()) runCatching { final.delete() }
        // renameTo returns false instead of throwing, so check turns a failed rename into an
        // error.
        check(part.renameTo(final)) { "Couldn't finalize the download" }
        dir.listFiles()?.forEach {
            // Removes any .apk other than the final one that appeared since the first sweep.
            if (it.name.endsWith(".apk") && it != final) it.delete()
        }
        return final
    }

    private fun launchInstaller(apk: File) {
        // Guards against the file vanishing or being emptied between download and launch.
        if (!apk.isFile || apk.length() == 0L) {
            state.value = UpdateState.Error("Downloaded update is incomplete. Check again.", null)
            return
        }
        // getUriForFile throws when no provider with this authority covers the file, and install()
        // reports that as an error.
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", apk)
        runCatching {
            app.startActivity(Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                // NEW_TASK is needed because the activity starts from an application context; the
                // read grant lets the installer open the content URI.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            })
        }.onFailure {
            // Fall back to ACTION_VIEW when nothing handles ACTION_INSTALL_PACKAGE.
            runCatching {
                app.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/vnd.android.package-archive")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                })
            }.onFailure {
                // Both intents failed; the APK stays on disk and its path is shown to the user.
                state.value = UpdateState.Error("No installer available on this device. APK saved to ${apk.path}.", null)
            }
        }
    }

}

/**
 * Base that relative apk entries in the manifest are resolved against. The system property
 * prism.updateManifestUrl points it elsewhere (this machine, for runs and tests).
 */
private val kManifestUrl get() = System.getProperty("prism.updateManifestUrl", "https://downloads.example/version.json")

/**
 * Must match the part-file names built in downloadApk; matches requires the whole name to fit.
 */
private val kPartName = Regex("""update-\d+\.apk\.part""")

/**
 * Blocking network read; both callers wrap it in withContext(Dispatchers.IO).
 */
private fun fetchManifest(): String = URL(kManifestUrl).readText()
