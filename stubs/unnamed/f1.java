/*
 * Stand-in for a library class of small callbacks (a frame callback among them) under the short
 * name the files use; kind picks the body. SharedDefaults2 only builds one of kind 19 and keeps it.
 */
package unnamed;

public final class f1 {
    public final byte kind;

    public f1(byte kind) {
        this.kind = kind;
    }
}
