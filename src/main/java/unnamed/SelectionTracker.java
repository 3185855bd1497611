/*
 * Tracks selection Slots keyed by generated string ids, with currentKey naming the active one and
 * lastResolution the last sequence number resolved. onEvent is the entry point. When the timeline
 * is finished, it marks the current slot as seen. Otherwise it picks a slot through obtain and
 * passes the event to trackEvent, which drops stale sequences and calls callback.onSelected at
 * most once per slot. All of these methods share entries and currentKey, yet only keyFor and
 * trackEvent are synchronized.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

public final class SelectionTracker {
    public static final IdGenerator ID_GENERATOR = new IdGenerator((byte) 1);
    public static final Random RANDOM = new Random();
    public Listener callback;
    public String currentKey;
    public final Window2 pendingQueue = new Window2();
    public final RecentQueue recentQueue = new RecentQueue();
    public final HashMap<String, Slot> entries = new HashMap<>();
    public Timeline state = Timeline.EMPTY;
    public long lastResolution = -1L;

    /**
     * Records the slot's seq as lastResolution only when it has one and was seen; currentKey is
     * always cleared.
     */
    public final void markSeen(Slot originSlot) {
        long seq = originSlot.seq;
        if (seq != -1L && originSlot.seen) {
            lastResolution = seq;
        }
        currentKey = null;
    }

    /**
     * Scans every slot for the best match for kind and token, or creates and stores a new slot
     * under a fresh key. During the scan it can assign a sequence number to matching unsequenced
     * slots.
     */
    public final Slot obtain(int kind, Token token) {
        HashMap<String, Slot> entries = this.entries;
        Slot best = null;
        long bestSeq = Long.MAX_VALUE;
        for (Slot slot : entries.values()) {
            long slotSeq = slot.seq;
            Token slotToken = slot.token;
            // A slot without a sequence adopts the token's one once it is not behind the owner's current position
            if (slotSeq == -1L && kind == slot.kind && token != null) {
                long tokenSeq = token.seq;
                SelectionTracker owner = slot.owner;
                Slot current = owner.entries.get(owner.currentKey);
                long floor;
                if (current == null || (floor = current.seq) == -1L) {
                    floor = owner.lastResolution + 1L;
                }
                // If the owner's current slot is unsequenced and lastResolution is 4, the floor is
                // 5, so a token with seq 5 is adopted and one with seq 4 is not.
                if (tokenSeq >= floor) {
                    slot.seq = tokenSeq;
                }
            }
            long tokenSeq;
            // A sequenced token needs an exact match. A tokenless slot must have the same seq, and
            // the token must not be live. A slot with a token must have the same seq, major and
            // minor. Without a sequenced token, only kind must match.
            if (token != null && (tokenSeq = token.seq) != -1L) {
                if (slotToken == null
                        ? token.isLive() || tokenSeq != slot.seq
                        : tokenSeq != slotToken.seq || token.major != slotToken.major || token.minor != slotToken.minor) {
                    continue;
                }
            } else if (kind != slot.kind) {
                continue;
            }
            long seq = slot.seq;
            // Among matches, the lowest seq wins, for example 3 over 7. On a tie, the later slot
            // wins only if both have tokens. An unsequenced match sets bestSeq to -1, so later
            // sequenced slots are skipped and only a later unsequenced one replaces it.
            if (seq != -1L && seq >= bestSeq) {
                if (seq == bestSeq) {
                    String platform = PlatformInfo.DESCRIPTION;
                    if (best.token != null && slotToken != null) {
                        best = slot;
                    }
                }
                continue;
            }
            best = slot;
            bestSeq = seq;
        }
        if (best == null) {
            // The new slot is added to entries so later calls with the same kind and token find
            // it.
            String key = (String) ID_GENERATOR.get();
            best = new Slot(this, key, kind, token);
            entries.put(key, best);
        }
        return best;
    }

    public final synchronized String keyFor(Timeline tl, Token token) {
        // The kind comes from resolving token.ref against recentQueue, not from the caller.
        return obtain(tl.lookup(token.ref, recentQueue).kind, token).key;
    }

    public final void onEvent(SelectionEvent event) {
        Timeline timeline = event.timeline;
        int kind = event.kind;
        Token token = event.token;
        boolean isDone = timeline.isDone();
        String currentKey = this.currentKey;
        HashMap<String, Slot> entries = this.entries;
        // For a finished timeline, nothing happens unless a slot is current.
        if (isDone) {
            if (currentKey != null) {
                Slot slot = entries.get(currentKey);
                markSeen(slot);
                return;
            }
        } else {
            // The old slot is read before currentKey is replaced, so the check below compares
            // against the previous selection.
            Slot oldSlot = entries.get(currentKey);
            this.currentKey = obtain(kind, token).key;
            trackEvent(event);
            if (token != null) {
                long seq = token.seq;
                if (token.isLive()) {
                    // A live token with the same seq, major and minor as the previous slot ends
                    // here; otherwise a slot is ensured for a plain Token(seq, ref).
                    if (oldSlot != null && oldSlot.seq == seq) {
                        Token oldToken = oldSlot.token;
                        if (oldToken != null && oldToken.major == token.major && oldToken.minor == token.minor) {
                            return;
                        }
                    }
                    obtain(kind, new Token(seq, token.ref));
                    Objects.requireNonNull(callback);
                }
            }
        }
    }

    public final synchronized void trackEvent(SelectionEvent event) {
        // callback must be set before events arrive, or this throws NullPointerException.
        Objects.requireNonNull(callback);
        if (event.timeline.isDone()) {
            return;
        }
        Token token = event.token;
        if (token != null) {
            long seq = token.seq;
            if (seq != -1L) {
                Slot current = entries.get(currentKey);
                long floor;
                if (current == null || (floor = current.seq) == -1L) {
                    floor = lastResolution + 1L;
                }
                // If the current slot has seq 10, an event with seq 9 is dropped; if it is
                // unsequenced and lastResolution is 4, anything below 5 is dropped.
                if (seq < floor) {
                    return;
                }
            }
            Slot current = entries.get(currentKey);
            // An unsequenced current slot of a different kind blocks events that carry a token.
            if (current != null && current.seq == -1L && current.kind != event.kind) {
                return;
            }
        }
        Slot slot = obtain(event.kind, event.token);
        // The first slot tracked with no current selection becomes current.
        if (currentKey == null) {
            currentKey = slot.key;
        }
        Token liveToken = event.token;
        if (liveToken != null && liveToken.isLive()) {
            Token source = event.token;
            Token linkedToken = new Token(source.ref, source.seq, source.major);
            Slot linked = obtain(event.kind, linkedToken);
            // A linked slot is handled only the first time: it is marked seen and the token's
            // major is pushed into recentQueue.
            if (!linked.seen) {
                linked.seen = true;
                event.timeline.lookup(event.token.ref, recentQueue);
                recentQueue.add(event.token.major);
                String platform = PlatformInfo.DESCRIPTION;
                Objects.requireNonNull(callback);
            }
        }
        if (!slot.seen) {
            slot.seen = true;
            Objects.requireNonNull(callback);
        }
        // The emitted flag means onSelected fires at most once per slot, and only for the current
        // slot.
        if (slot.key.equals(currentKey) && !slot.emitted) {
            slot.emitted = true;
            callback.onSelected(event, slot.key);
        }
    }
}
