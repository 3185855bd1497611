/*
 * A single-method interface that combines two long values into one long.
 */
package unnamed;

public interface LongCombiner{long combine(long left, long right);}
