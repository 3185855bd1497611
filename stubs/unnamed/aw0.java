/*
 * Stand-in for the library's throw helpers under the short name the files call: o throws the
 * NoSuchElementException of an iterator that has no more elements.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class aw0 {
    private aw0() {
    }

    public static void o() {
        throw new NoSuchElementException();
    }
}
