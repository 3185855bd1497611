/*
 * Lazy sequence whose kind byte, fixed by the constructor used, chooses the iterator: kind 0
 * splits a CharSequence with a DelimiterFinder through DelimitedRangesIterator, and kind 1 pairs a
 * ClickAction with an Invokable and iterates through GeneratorIterator.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Function;
import kotlin.sequences.Sequence;

public final class SplitSequence implements Sequence {
    public final byte kind;
    public final Object source;
    public final Function splitter;

    public SplitSequence(CharSequence source, DelimiterFinder splitter) {
        this.kind = 0;
        // getClass rejects a null source with a NullPointerException.
        source.getClass();
        this.source = source;
        this.splitter = splitter;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                return new DelimitedRangesIterator(this);
            }
            default: {
                return new GeneratorIterator(this);
            }
        }
    }

    public SplitSequence(ClickAction sequence, Invokable transformer) {
        this.kind = 1;
        this.source = sequence;
        this.splitter = transformer;
    }
}
