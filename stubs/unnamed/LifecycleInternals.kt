/*
 * Stand-ins for AndroidX lifecycle's process-lifecycle owner, which the first-commit
 * ProcessLifecycleCallbacks and PostLifecycleCallbacks feed: it counts started and resumed
 * activities of the whole app and moves one app-wide lifecycle through its events, reporting a
 * pause and stop only 700 ms after the last activity paused, so a rotation or a new screen does
 * not read as the app going to the background.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.app.Fragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper

enum class LifecycleEvent { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP }

/** The app-wide lifecycle: the last event handled. */
class LifecycleEventRegistry {
    @JvmField var lastEvent: LifecycleEvent? = null

    fun handleEvent(event: LifecycleEvent) {
        lastEvent = event
    }
}

/** Activity callbacks that do nothing unless overridden. */
abstract class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

object ActivityCallbacksRegistrar {
    @JvmStatic fun register(activity: Activity, callbacks: Application.ActivityLifecycleCallbacks) =
        activity.registerActivityLifecycleCallbacks(callbacks)
}

/** Below API 29, the fragment that reports an activity's events; this app's API level never adds it. */
class LifecycleReportFragment : Fragment() {
    @JvmField var processListener: Any? = null

    companion object {
        @JvmField val MARKER = 0
    }
}

class AppLifecycleTracker {
    @JvmField var startedCount = 0
    @JvmField var resumedCount = 0
    @JvmField var pauseSent = true
    @JvmField var stopSent = true
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField val registry = LifecycleEventRegistry()
    @JvmField val processListener: Any? = null
    @JvmField val delayedPauseRunnable = Runnable {
        if (resumedCount == 0) {
            pauseSent = true
            registry.handleEvent(LifecycleEvent.ON_PAUSE)
        }
        if (startedCount == 0 && pauseSent) {
            registry.handleEvent(LifecycleEvent.ON_STOP)
            stopSent = true
        }
    }

    fun activityResumed() {
        resumedCount++
        if (resumedCount == 1) {
            if (pauseSent) {
                registry.handleEvent(LifecycleEvent.ON_RESUME)
                pauseSent = false
            } else {
                handler.removeCallbacks(delayedPauseRunnable)
            }
        }
    }

    companion object {
        /** The app's one tracker, fed by the callbacks that attach registers. */
        @JvmField val APP = AppLifecycleTracker()

        @JvmStatic fun attach(application: Application) {
            APP.registry.handleEvent(LifecycleEvent.ON_CREATE)
            application.registerActivityLifecycleCallbacks(ProcessLifecycleCallbacks(APP))
        }
    }
}
