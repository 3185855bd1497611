/*
 * Packs several unrelated suspend bodies into one function object. Each constructor stores its
 * arguments in the untyped slots lead, source, target and extra and fixes kind, and invoke casts
 * those slots back and runs the matching branch. Kind 0 loops over drag events, 1 feeds an
 * upstream flow into a shared state flow by a SharingStarted policy, 2 resolves a playback
 * request, 3 gets a text classifier under a lock with time limits, 4 runs an action under a lock,
 * and any other kind saves an item record and reloads the list. A constructor paired with the
 * wrong kind makes the casts in invoke throw ClassCastException.
 */
package unnamed

import android.view.textclassifier.TextClassifier

import java.util.concurrent.CancellationException

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/** Coroutine body shared by several launch sites; [kind] selects which one runs. */
class ScoreboardTask private constructor(
    private val kind: Int,
    private val lead: Any?,
    private val source: Any?,
    private val target: Any?,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Always kind 1; initial travels in extra and is passed to the collecting block.
     */
    constructor(started: SharingStarted, upstream: Flow<*>, shared: MutableStateFlow<*>, initial: Float?) :
        this(1, started, upstream, shared, initial)

    /**
     * Kind 0 keeps only the node, stored in extra.
     */
    constructor(node: DragNode) : this(0, null, null, null, node)

    /**
     * kind comes from the caller; target and action land in the target and extra slots, the layout
     * branch 3 reads.
     */
    constructor(target: Any?, action: Function2<*, *, *>, kind: Byte) :
        this(kind.toInt(), null, null, target, action)

    /**
     * Fills source, target and extra, the slots read by kinds 2 and 4 and by the default branch.
     */
    constructor(source: Any?, target: Any?, extra: Any?, kind: Byte) :
        this(kind.toInt(), null, source, target, extra)

    /**
     * Every branch returns Unit except 3, which returns the result of its timed TaskBlock.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val node = extra as DragNode
                // Receive drag events until the scope is cancelled.
                while (scope.isActive) {
                    // The ref is passed into the drag block, and its value is read again after
                    // drag returns to decide how the gesture ended.
                    val event = EventRef(0)
                    event.value = node.events?.receive()
                    val started = event.value
                    // Anything but a start event, null included, is skipped, so each gesture
                    // begins with onDragStart.
                    if (started !is DragStartEvent) continue
                    node.onDragStart(started)
                    try {
                        val dragState = node.dragState
                        dragState.drag(
                            DragPriority.UserInput,
                            WrappedBlock(SuspendBlock(event, node, null, 2), dragState, null, 19),
                        )
                        // Any other end value calls neither handler.
                        when (val end = event.value) {
                            is DragStopEvent -> node.onDragStop(end)
                            is DragCancelEvent -> node.onDragCancel()
                        }
                    } catch (e: CancellationException) {
                        // Cancellation during a drag is reported as a cancelled drag, and the loop
                        // then tests isActive again.
                        node.onDragCancel()
                    }
                }
                Unit
            }
            1 -> {
                val started = lead as SharingStarted
                @Suppress("UNCHECKED_CAST")
                val upstream = source as Flow<Any?>
                @Suppress("UNCHECKED_CAST")
                val shared = target as MutableStateFlow<Any?>
                // Eagerly collects at once and never stops; identity comparison works because
                // Eagerly and Lazily are singleton objects.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                } else if (started !== SharingStarted.Lazily) {
                    // Follow the start/stop commands derived from the subscriber count.
                    val commands = TransformLatestFlow(
                        CommandTransform(started, null),
                        shared.subscriptionCount,
                        EmptyCoroutineContext,
                        -2,
                        BufferOverflow.SUSPEND,
                    )
                    var flow: Flow<*> = FlowStage(commands, FlowCondition(2, null, 1), 23)
                    if (flow !is StateFlow<*>) {
                        flow = FlowOps.distinctBy(flow, FlowOps.defaultKeySelector, FlowOps.defaultEquivalence)
                    }
                    val distinct = if (flow !is StateFlow<*>) {
                        FlowOps.distinctBy(flow, FlowOps.defaultKeySelector, FlowOps.defaultEquivalence)
                    } else {
                        flow
                    }
                    // collectLatest cancels the block for the previous command when a new distinct
                    // one arrives, so only the latest command is in effect.
                    distinct.collectLatest(SuspendBlock(upstream, shared, extra as Float?, null, 3))
                } else {
                    // Wait for the first subscriber, then start collecting.
                    shared.subscriptionCount.first(SubscriberCheck(2, null))
                    // Once the first subscriber appears, collection continues even if every
                    // subscriber later leaves.
                    upstream.collect(shared)
                }
                Unit
            }
            2 -> {
                // A null request ends the task with Unit and leaves holder unchanged.
                val request = source as PlaybackRequest? ?: return Unit
                val repository = target as Repository
                val holder = extra as ValueHolder
                val index = request.index
                val id = request.id
                val type = ContentType.LIVE
                // Negative ids select special targets; ids at or below -1001 encode an offset.
                val resolved: PlaybackTarget = if (id == -1L) {
                    repository.defaultTarget(type)
                } else if (id == -2L) {
                    repository.alternateTarget(type)
                } else if (id != -3L) {
                    // Example: id -1005 gives IndexedTarget(index, 5), since -1000 - (-1005) = 5;
                    // ids from -4 to -1000 and all non-negative ids become ItemTarget.
                    if (id <= -1001L) IndexedTarget(index, -1000L - id) else ItemTarget(type, id, index)
                } else {
                    repository.fallbackTarget(type)
                }
                holder.value = resolved
                Unit
            }
            3 -> {
                val session = target as ClassifierSession
                val lock = session.lock
                // Holding the lock means only one caller at a time checks session.classifier or
                // builds a replacement.
                lock.lock()
                val classifier = try {
                    val current = session.classifier
                    if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        // A missing or destroyed classifier is rebuilt through SessionBlock with a
                        // 300 ms limit passed to Timeouts.within; the cast allows a null result.
                        Timeouts.within(
                            300L.toDuration(DurationUnit.MILLISECONDS),
                            SessionBlock(session, null, 1),
                        ) as TextClassifier?
                    }
                } finally {
                    // finally releases the lock even when creation throws or runs out of time.
                    lock.unlock(null)
                }
                // The action runs after the lock is released, with its own 200 ms limit, and its
                // result becomes invoke's result.
                Timeouts.within(
                    200L.toDuration(DurationUnit.MILLISECONDS),
                    TaskBlock(classifier, extra as Function2<*, *, *>, null, 16),
                )
            }
            4 -> {
                val lock = target as SuspendLock
                val action = extra as LockedAction
                lock.lock()
                // coroutineScope waits for every child the action starts before finally releases
                // the lock.
                try {
                    coroutineScope(TaskBlock(action, null, 18))
                } finally {
                    lock.unlock(null)
                }
                Unit
            }
            else -> {
                val item = target as ItemInfo
                val model = extra as ItemListModel
                val repository = model.repository
                val record = ItemRecord((source as OwnerInfo).id, item.id, item.name, item.shortName, item.logo)
                // isNew is computed before the write, so it reflects the list as it stood before
                // this save.
                val isNew = !model.contains(item.id)
                repository.runInBackground(RecordBlock(2, repository, record, isNew))
                val items = model.followedTeams
                // The list flow is replaced with a fresh query rather than patched, so it matches
                // the repository after the write.
                items.value = repository.runInBackground(QueryBlock(repository, 6, false)) as List<FollowedTeam>
                // The last block runs on the IO dispatcher and its result is discarded.
                withContext(Dispatchers.IO, TaskBlock(model, null, 22))
                Unit
            }
        }
    }
}
