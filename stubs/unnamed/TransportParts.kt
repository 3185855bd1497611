/*
 * Stand-ins for what the emoji loader's start and the Google datatransport component that
 * EmojiCompatInitializer and ModuleProvider wire (a telemetry service, not rebuilt) name: the
 * component's providers, each building its part from the parts it is given; the loader thread's
 * factory and task; the kotlinx main-dispatcher lookup; a few markers. Called members only.
 */
package unnamed

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The transport component: its providers, as buildComponent wires them. */
class AppComponent {
    @JvmField var specProvider: Provider? = null
    @JvmField var contextProvider: ObjectHolder? = null
    @JvmField var settingsProvider: Provider? = null
    @JvmField var moduleProvider: Provider? = null
    @JvmField var storeProvider: Provider? = null
    @JvmField var rootProvider: Provider? = null
}

/** A built part of the component: what made it and the parts it was built from. */
class ComponentPart(@JvmField val kind: Byte, @JvmField val parts: List<Any?>)

class ConstantProvider(private val kind: Byte) : Provider { override fun get(): Any = ComponentPart(kind, emptyList()) }
class CombinedProvider(private val first: Provider, private val second: Provider, private val kind: Byte) : Provider {
    override fun get(): Any = ComponentPart(kind, listOf(first.get(), second.get()))
}
class DependencyProvider(private val context: Provider, private val store: Provider, private val engagement: Provider, private val kind: Byte) : Provider {
    override fun get(): Any = ComponentPart(kind, listOf(context.get(), store.get(), engagement.get()))
}
class RepositoryProvider(private val spec: Provider, private val settings: Provider, private val dependency: Provider, private val theme: Provider, private val migration: Provider) : Provider {
    override fun get(): Any = ComponentPart(0, listOf(spec.get(), settings.get(), dependency.get(), theme.get(), migration.get()))
}
class CompositeProvider(private val spec: Provider, private val store: Provider, private val dependency: Provider, private val theme: Provider) : Provider {
    override fun get(): Any = ComponentPart(0, listOf(spec.get(), store.get(), dependency.get(), theme.get()))
}
class SettingsProvider : Provider {
    @JvmField var contextProvider: Provider? = null
    @JvmField var settingsProvider: Provider? = null
    @JvmField var storeProvider: Provider? = null
    @JvmField var repositoryProvider: Provider? = null
    @JvmField var specProvider: Provider? = null
    @JvmField var themeProvider: Provider? = null
    @JvmField var migrationProvider: Provider? = null
    override fun get(): Any = ComponentPart(0, listOf(contextProvider, settingsProvider, storeProvider, repositoryProvider, specProvider, themeProvider, migrationProvider).map { it?.get() })
}
class RootProvider(private val repository: RepositoryProvider, private val settings: SettingsProvider, private val composite: CompositeProvider, private val kind: Byte) : Provider {
    override fun get(): Any = ComponentPart(kind, listOf(repository.get(), settings.get(), composite.get()))
}

/** A clock: kind 15 the wall clock, 12 the time since boot; kind 0 a text field's selection, read a handle's position (LongSupplier). */
class TimeSource(private val kind: Byte) {
    private var selection: PlayerStore? = null

    constructor(selection: PlayerStore) : this(0.toByte()) {
        this.selection = selection
    }

    fun time(): Long = if (kind.toInt() == 15) System.currentTimeMillis() else android.os.SystemClock.elapsedRealtime()

    /** Kind 0: where the start handle ([flag] true) or the end handle stands, x and y packed. */
    fun read(flag: Boolean): Long = selection!!.handlePosition(flag)
}
class ContextFactory(@JvmField val context: Context, @JvmField val wallClock: TimeSource, @JvmField val monotonicClock: TimeSource, @JvmField val kind: Byte)
/** The transport's event store: a database of the given name and schema version. */
class EventsDatabase(@JvmField val version: Byte, @JvmField val context: Context, @JvmField val name: String) {
    companion object { @JvmField val schemaVersion: Byte = 4 }
}

/** Names the loader's threads. */
class NamedThreadFactory(private val name: String, kind: Byte) : ThreadFactory {
    override fun newThread(task: Runnable): Thread = Thread(task, name).apply { priority = Thread.MIN_PRIORITY }
}

/** Kind 3: loads the emoji metadata, tells the callback, then lets the loader's executor end. */
class RunnableTask(private val initializer: EmojiCompatInitializer, private val callback: LoadCallback, private val executor: ExecutorService, kind: Byte) : Runnable {
    override fun run() {
        try {
            EmojiLoader.get().load()
            callback.onLoaded(EmojiLoader.get())
        } catch (failure: Throwable) {
            callback.onFailed(failure)
        } finally {
            executor.shutdown()
        }
    }
}

/** The kotlinx dispatchers as the main-dispatcher lookup reads them. */
object Platform { @JvmField val version = 1 }
object DefaultDispatcher { @JvmField val INSTANCE: CoroutineDispatcher = Dispatchers.Default }
object DispatchersHolder { @JvmField val dispatchers: Dispatchers = Dispatchers }
/** A dispatcher that hands on to another; parent is the one it was made from. */
open class CoroutineContextHolder(private val target: CoroutineDispatcher) : CoroutineDispatcher() {
    @JvmField var parent: CoroutineContextHolder? = null
    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = target.isDispatchNeeded(context)
}
object MainDispatcher { @JvmField val instance: CoroutineContextHolder? = CoroutineContextHolder(Dispatchers.Main) }

/** An overlay's root node, and what it hands its layout gate through. */
abstract class RootNode
interface ContextStateProvider { fun get(): Any? }
object ContextBounds { @JvmField val layoutGate = Any() }

/** The player's settings group a running flag is copied into, and the event it posts. */
class PlayerSettings(@JvmField val events: ListenerEvents) { @JvmField var active = false }
fun interface ListenerEvents { fun post(event: Int, payload: Any?) }
class PrefsGroup(@JvmField val settings: PlayerSettings)
class PrefsHolder(@JvmField val group: PrefsGroup)
class FlagEvent(@JvmField val value: Boolean)
object Tags { @JvmField val TAG = "ExoPlayerImpl" }

/** A computed flow's state: the flow, and the job that collects it once started. */
abstract class FlowState(@JvmField val flow: Any?) {
    @JvmField var job: kotlinx.coroutines.Job? = null
    abstract fun start()
}

/** The request a media-source host is resolved for. */
class ResolveRequest(@JvmField val target: Any?)
/** Kotlin's result helpers as the files reach them, and the tween a smooth scroll runs (AnimationParts.kt). */
class ResultUtil {
    companion object {
        /** Rethrows the failure a resumed coroutine body is handed, if it is one. */
        @JvmStatic fun throwIfFailure(result: Any?) = ResultFailures.throwOnFailure(result)

        /**
         * Runs [spec] from [state]'s value to [target], one frame every 16 ms: each frame sets the
         * value along the easing and hands it to [block] (an AnimationFrame), which may stop it.
         */
        @JvmStatic fun animateTo(state: AnimatedValue, target: Any?, spec: TweenSpec, block: Invokable, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
            val run: suspend () -> Any? = {
                val math = DragMath()
                val start = math.toOffset(state.state.value)
                val distance = math.subtract(math.toOffset(target), start)
                var elapsed = 0L
                while (true) {
                    val done = elapsed >= spec.durationMillis
                    val fraction = if (spec.durationMillis <= 0 || done) 1f else spec.easing.transform(elapsed.toFloat() / spec.durationMillis)
                    state.state.value = math.toPosition(math.add(start, math.scale(fraction, distance)))
                    val frame = AnimationFrame(state.state.value)
                    block.invoke(frame)
                    if (done || frame.cancelled) break
                    kotlinx.coroutines.delay(16L)
                    elapsed += 16L
                }
                kotlin.Unit
            }
            return run.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
