/*
 * Fallback implementations that ignore every argument: the long getters return 0, and both state
 * factories return a fresh LongHolder holding 0.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface LayoutDefaults
{
	default long getFlagValue( final int flag, final long flagEffect) {
		return 0L;
	}

	default Object createState(final long key,
	                           final Continuation continuation) {
		return new LongHolder(0L);
	}

	default Object createStateFor(final long key, final long duration,
	                              final Continuation continuation) {
		return new LongHolder(0L);
	}

	default long getDefaultLong( final int property,
	                             final long duration, final long value) {
		return 0L;
	}
}
