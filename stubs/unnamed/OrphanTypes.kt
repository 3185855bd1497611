/*
 * Types that first-commit runtime files name and that nothing else in the first commit shows:
 * PrimaryCodec and SecondaryCodec (CodecHolder's two shared instances, each made with a kind),
 * EventSink's source, filter, observer and failure types, and NodeVisitor (NoOpVisitor's
 * callbacks). They have only what those files use.
 */
package unnamed

/** A codec CodecHolder shares, made with a kind. */
class PrimaryCodec(@JvmField val kind: Byte)

/** The other codec CodecHolder shares, made with a kind. */
class SecondaryCodec(@JvmField val kind: Byte)

/** What an EventSink registers an observer for: the source, the filter on it, and the observer. */
interface Source
interface Filter
interface DataObserver

/** An EventSink's emit failed. */
class EmitFailure(message: String?, cause: Throwable?) : Exception(message, cause)

/** Told of a visit target's events and of entering it. */
interface NodeVisitor {
    fun onEvent(target: VisitTarget, event: Any?)
    fun onEntered(target: VisitTarget)
}
