/*
 * Stand-in for AndroidX Activity's result registry (androidx.activity.result), which no registry
 * here serves, under the names HomeScreenBuilder's kind 0 (rememberLauncherForActivityResult's
 * effect) uses: Registry the ActivityResultRegistry (a request code for each registered key, the
 * callbacks registered by key in entries, results parsed while no callback was registered in
 * results, raw results kept in bundle), Callback the contract (StartActivityForResult: the input
 * is the intent, the result an ActivityResult), PendingEntry a callback with its contract,
 * ResultSlot the callback the effect registers, ActivityResult an activity's result, and
 * RegistryLauncher the launcher register hands back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState

/** An activity's result: the intent it returned and its result code ([index]). A Parcelable, so a registry's bundle can keep it. */
class ActivityResult(@JvmField val intent: Intent?, @JvmField val index: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(if (intent == null) 0 else 1)
        intent?.writeToParcel(dest, flags)
    }

    override fun toString(): String = "ActivityResult{resultCode=$index, data=$intent}"

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(source: Parcel): ActivityResult {
                val code = source.readInt()
                val intent = if (source.readInt() == 0) null else Intent.CREATOR.createFromParcel(source)
                return ActivityResult(intent, code)
            }

            override fun newArray(size: Int): Array<ActivityResult?> = arrayOfNulls(size)
        }
    }
}

/** An activity-result contract; this one is StartActivityForResult: the input is the intent to start, the result an ActivityResult. */
open class Callback {
    open fun createIntent(context: Context, input: Any?): Intent = input as Intent
    open fun parseResult(resultCode: Int, intent: Intent?): Any? = ActivityResult(intent, resultCode)
}

/** A registered callback ([slot]) with the contract that parses its results. */
class PendingEntry(@JvmField val slot: ResultSlot, @JvmField val contract: Callback)

/** The callback a launcher's effect registers; kind 0 hands each result to the function held in [state] (the caller's latest onResult). */
class ResultSlot(@JvmField val state: MutableState<*>, @JvmField val kind: Byte) {
    @Suppress("UNCHECKED_CAST")
    fun deliver(result: Any?) {
        (state.value as Function1<Any?, Any?>).invoke(result)
    }
}

/**
 * Registers result callbacks under keys and delivers each activity result to the callback of the
 * key it was launched under. A result that comes while its key has no callback is kept in [bundle]
 * until one registers. [activity], when set, starts the launched activities.
 */
open class Registry(@JvmField val activity: Activity? = null) {
    @JvmField val bundle = Bundle()
    @JvmField val entries = LinkedHashMap<String, PendingEntry>()
    @JvmField val results = LinkedHashMap<String, Any?>()
    private val codeByKey = HashMap<String, Int>()
    private val keyByCode = HashMap<Int, String>()
    private val launching = ArrayList<String>()
    private var nextCode = 0x10000

    /** Gives [key] a request code of its own, once. */
    fun register(key: String) {
        if (codeByKey.containsKey(key)) return
        while (keyByCode.containsKey(nextCode)) nextCode++
        codeByKey[key] = nextCode
        keyByCode[nextCode] = key
        nextCode++
    }

    /** Starts the contract's activity for [input]; its result comes back to [key]'s callback. */
    fun launch(key: String, contract: Callback, input: Any?) {
        val code = codeByKey[key] ?: throw IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract $contract and input $input. You must ensure the ActivityResultLauncher is registered before calling launch().")
        launching.add(key)
        try {
            onLaunch(code, contract, input)
        } catch (e: Exception) {
            launching.remove(key)
            throw e
        }
    }

    /** Starts the activity through [activity]. */
    open fun onLaunch(requestCode: Int, contract: Callback, input: Any?) {
        val host = activity ?: throw IllegalStateException("No activity to launch from")
        host.startActivityForResult(contract.createIntent(host, input), requestCode)
    }

    /** Drops [key]'s code, callback and kept results; a key still waiting on a launch keeps its code. */
    fun unregister(key: String) {
        if (!launching.contains(key)) codeByKey.remove(key)?.let { keyByCode.remove(it) }
        entries.remove(key)
        results.remove(key)
        bundle.remove(key)
    }

    /** An activity's result for [requestCode]: delivered to the key's callback, or kept until one registers. Returns whether the code was this registry's. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = keyByCode[requestCode] ?: return false
        val entry = entries[key]
        if (entry != null && launching.contains(key)) {
            entry.slot.deliver(entry.contract.parseResult(resultCode, data))
            launching.remove(key)
        } else {
            results.remove(key)
            bundle.putParcelable(key, ActivityResult(data, resultCode))
        }
        return true
    }
}

/** What register hands back: kind 1 launches [contract]'s activity under [key] of [registry]. */
class RegistryLauncher(@JvmField val registry: Registry, @JvmField val key: String, @JvmField val contract: Callback, @JvmField val kind: Byte) {
    fun launch(input: Any?) = registry.launch(key, contract, input)
    fun unregister() = registry.unregister(key)
}
