/*
 * Stand-ins for the media player library's audio-capability and network-type watchers, under the
 * names BroadcastTaskReceiver uses: Capabilities what the audio output can play (its encodings and
 * most channels), CapabilitiesWatcher the watcher that follows them (HDMI plug broadcasts through
 * BroadcastTaskReceiver kind 0, output devices coming and going) and tells its listener when they
 * change, ReceiverHost the network-type watcher whose connectivity broadcasts BroadcastTaskReceiver
 * kind 1 hands to its executor, and ContextTask the task it hands over (kind 18: read the network
 * type again). The player stand-in (StreamPlayer) keeps a CapabilitiesWatcher while it plays.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/** What the audio output can play: the platform encodings it takes and the most channels. */
class Capabilities(encodings: IntArray, @JvmField val maxChannelCount: Int) {
    @JvmField val encodings: IntArray = encodings.distinct().sorted().toIntArray()

    fun supportsEncoding(encoding: Int): Boolean = encodings.contains(encoding)

    override fun equals(other: Any?): Boolean =
        other is Capabilities && encodings.contentEquals(other.encodings) && maxChannelCount == other.maxChannelCount

    override fun hashCode(): Int = maxChannelCount + 31 * encodings.contentHashCode()

    override fun toString(): String = "Capabilities[maxChannelCount=$maxChannelCount, encodings=${encodings.contentToString()}]"

    companion object {
        private const val DEFAULT_MAX_CHANNELS = 8
        private val HDMI_TYPES = intArrayOf(AudioDeviceInfo.TYPE_HDMI, AudioDeviceInfo.TYPE_HDMI_ARC, AudioDeviceInfo.TYPE_HDMI_EARC)
        private val BLUETOOTH_TYPES = intArrayOf(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER)

        /** Stereo 16-bit PCM: what any output plays. */
        @JvmField val DEFAULT = Capabilities(intArrayOf(AudioFormat.ENCODING_PCM_16BIT), 2)

        /**
         * The output's capabilities: on API 33 and later the formats it plays directly for
         * attributes; else none beyond the default over Bluetooth; else what an HDMI output among
         * the routed device and routes reports; else what the HDMI plug broadcast intent says;
         * else the default.
         */
        @JvmStatic
        fun from(context: Context, intent: Intent?, attributes: PlaybackAttributes?, device: AudioDeviceInfo?, routes: List<*>?): Capabilities {
            val audioManager = context.getSystemService(AudioManager::class.java)
            if (Build.VERSION.SDK_INT >= 33 && attributes != null && audioManager != null) {
                val profiles = audioManager.getDirectProfilesForAttributes(attributes.attributes())
                if (profiles.isNotEmpty()) {
                    val channels = profiles.flatMap { profile -> profile.channelMasks.map { Integer.bitCount(it) } }.maxOrNull() ?: DEFAULT_MAX_CHANNELS
                    return Capabilities(profiles.map { it.format }.toIntArray() + AudioFormat.ENCODING_PCM_16BIT, maxOf(channels, 2))
                }
            }
            if (device != null && device.type in BLUETOOTH_TYPES) return DEFAULT
            val outputs = listOfNotNull(device) + (routes ?: emptyList<Any?>()).filterIsInstance<AudioDeviceInfo>()
            val hdmi = outputs.filter { it.type in HDMI_TYPES }
            if (hdmi.isNotEmpty()) {
                val encodings = hdmi.flatMap { it.encodings.toList() }
                val channels = hdmi.flatMap { it.channelCounts.toList() }.maxOrNull() ?: DEFAULT_MAX_CHANNELS
                return Capabilities(encodings.toIntArray() + AudioFormat.ENCODING_PCM_16BIT, maxOf(channels, 2))
            }
            if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
                val encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS) ?: IntArray(0)
                return Capabilities(encodings + AudioFormat.ENCODING_PCM_16BIT, intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, DEFAULT_MAX_CHANNELS))
            }
            return DEFAULT
        }
    }
}

/** Told when the audio output's capabilities change. */
fun interface CapabilitiesListener {
    fun onCapabilitiesChanged(capabilities: Capabilities)
}

/**
 * Follows the audio output's capabilities for audio played with attributes to device (null: the
 * default route): register starts watching and gives them now; HDMI plug broadcasts
 * (BroadcastTaskReceiver kind 0) and output devices coming and going update them, and listener
 * hears each change; unregister stops.
 */
class CapabilitiesWatcher(
    context: Context,
    private val listener: CapabilitiesListener,
    @JvmField val attributes: PlaybackAttributes?,
    @JvmField val device: AudioDeviceInfo?,
) {
    private val context: Context = context.applicationContext ?: context
    private val audioManager: AudioManager? = this.context.getSystemService(AudioManager::class.java)
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val receiver = BroadcastTaskReceiver(this, 0.toByte())
    private val devices = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(added: Array<out AudioDeviceInfo>) = refresh()
        override fun onAudioDevicesRemoved(removed: Array<out AudioDeviceInfo>) = refresh()
    }
    @JvmField var capabilities: Capabilities? = null
    private var registered = false

    fun register(): Capabilities {
        capabilities?.let { if (registered) return it }
        registered = true
        audioManager?.registerAudioDeviceCallback(devices, handler)
        val filter = IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)
        val sticky = if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, null, handler, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter, null, handler)
        return Capabilities.from(context, sticky, attributes, device, currentRoutes()).also { capabilities = it }
    }

    /** The output devices now connected. */
    fun currentRoutes(): List<AudioDeviceInfo> = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)?.toList() ?: emptyList()

    fun update(newCapabilities: Capabilities) {
        if (registered && newCapabilities != capabilities) {
            capabilities = newCapabilities
            listener.onCapabilitiesChanged(newCapabilities)
        }
    }

    private fun refresh() = update(Capabilities.from(context, null, attributes, device, currentRoutes()))

    fun unregister() {
        if (!registered) return
        registered = false
        capabilities = null
        audioManager?.unregisterAudioDeviceCallback(devices)
        context.unregisterReceiver(receiver)
    }
}

/**
 * Follows the network type (0 unknown, 1 offline, 2 Wi-Fi, 5 cellular, 7 Ethernet, 8 other, as
 * the player library counts them): connectivity broadcasts go to BroadcastTaskReceiver kind 1,
 * which reads the type again on executor, off the receiving thread; listeners hear each change.
 */
class ReceiverHost(@JvmField val executor: Executor) {
    @Volatile @JvmField var networkType = 0
    private val listeners = CopyOnWriteArrayList<(Int) -> Unit>()

    fun addListener(listener: (Int) -> Unit) {
        listeners.add(listener)
    }

    fun updateNetworkType(context: Context) {
        val type = networkTypeOf(context)
        if (type == networkType) return
        networkType = type
        for (listener in listeners) listener(type)
    }

    private fun networkTypeOf(context: Context): Int {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return 0
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return 1
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 5
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 7
            else -> 8
        }
    }
}

/** A task a receiver hands to an executor with the context it received in; kind 18 reads the network type again. */
class ContextTask(@JvmField val receiver: BroadcastTaskReceiver, @JvmField val context: Context, @JvmField val kind: Byte) : Runnable {
    override fun run() {
        when (kind.toInt()) {
            18 -> (receiver.target as ReceiverHost).updateNetworkType(context)
            else -> throw IllegalStateException("no context task of kind $kind")
        }
    }
}
