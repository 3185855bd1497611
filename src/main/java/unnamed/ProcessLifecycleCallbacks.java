/*
 * Activity callbacks that keep the shared AppLifecycleTracker counters in step. A pause that drops
 * the resumed count to zero schedules the tracker's delayed pause runnable. A stop that drops the
 * started count to zero after a pause was sent reports ON_STOP. Before each activity is created, a
 * PostLifecycleCallbacks for the same tracker is registered on it. Below API 29 the activity's
 * report fragment is instead given the tracker's process listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessLifecycleCallbacks extends ActivityCallbacksAdapter {
    final AppLifecycleTracker owner;

    public ProcessLifecycleCallbacks(AppLifecycleTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        if (Build.VERSION.SDK_INT < 29) {
            int i = LifecycleReportFragment.MARKER;
            // Below API 29 the report fragment found by this tag must already exist; getClass on a
            // missing fragment throws a NullPointerException before the cast.
            Fragment findFragmentByTag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            findFragmentByTag.getClass();
            ((LifecycleReportFragment)findFragmentByTag).processListener = this.owner.processListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        AppLifecycleTracker tracker = this.owner;
        int i = tracker.resumedCount - 1;
        tracker.resumedCount = i;
        if (i == 0) {
            Handler handler = tracker.handler;
            handler.getClass();
            // Only the step down to zero resumed activities posts the pause runnable, and it is
            // posted 700 ms later rather than run at once.
            handler.postDelayed(tracker.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        ActivityCallbacksRegistrar.register(activity, new PostLifecycleCallbacks(this.owner));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        AppLifecycleTracker tracker = this.owner;
        int i = tracker.startedCount - 1;
        tracker.startedCount = i;
        if (i == 0 && tracker.pauseSent) {
            tracker.registry.handleEvent(LifecycleEvent.ON_STOP);
            tracker.stopSent = true;
        }
    }
}
