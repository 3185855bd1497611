/*
 * Post-phase callbacks registered on each activity: a post-resume is handed to the tracker's
 * activityResumed, and the first post-start after a sent stop reports ON_START and clears
 * stopSent, mirroring the stop handling in ProcessLifecycleCallbacks.
 */
package unnamed;

import android.app.Activity;

public final class PostLifecycleCallbacks extends ActivityCallbacksAdapter {
    final AppLifecycleTracker owner;

    public PostLifecycleCallbacks(AppLifecycleTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.owner.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        AppLifecycleTracker tracker = this.owner;
        int i = tracker.startedCount + 1;
        tracker.startedCount = i;
        if (i == 1 && tracker.stopSent) {
            tracker.registry.handleEvent(LifecycleEvent.ON_START);
            tracker.stopSent = false;
        }
    }
}
