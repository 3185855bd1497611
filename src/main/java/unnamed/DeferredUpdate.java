/*
 * Runnable whose behaviour depends on the constructor used. Kind 0 copies the running flag into
 * the group's settings and posts event 23 with a FlagEvent only when the value changed, so
 * repeated runs with the same value post nothing. Kind 1 (whose IOException is discarded) gets the
 * FlowState behind the collector's session holder and passes its flow to FlowFactory.create. It
 * then starts the state only when running is true and no job exists yet.
 */
package unnamed;

import java.io.IOException;

public final class DeferredUpdate implements Runnable {
    public final Object payload;
    public final boolean running;
    public final byte $kind;

    public DeferredUpdate(PrefsHolder holder, boolean running) {
        this.$kind = 0;
        this.payload = holder;
        this.running = running;
    }

    public DeferredUpdate(ComputedFlow collector, IOException ignored, boolean running) {
        this.$kind = 1;
        this.payload = collector;
        this.running = running;
    }

    @Override
    public void run() {
        switch (this.$kind) {
            case 0:
                PrefsHolder holder = (PrefsHolder) this.payload;
                PrefsGroup group = holder.group;
                String tag = Tags.TAG;
                PlayerSettings settings = group.settings;
                if (settings.active != this.running) {
                    settings.active = this.running;
                    settings.events.post(23, new FlagEvent(this.running));
                }
                return;
            default:
                EmojiHolder holder1 = ((SessionRef)((ComputedFlow)this.payload).source).holder;
                FlowState state = (FlowState)holder1.delegate;
                FlowFactory.create(state.flow);
                if (this.running && state.job == null) {
                    state.start();
                }
                return;
        }
    }
}
