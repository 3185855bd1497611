/*
 * Holds one mutable int that several pieces of code can share and update; toString shows the value
 * and the identity hash in hex.
 */
package unnamed;

public final class IntRef {
    public int value = 0;

    @Override
    public final String toString() {
        int hashCode = hashCode();
        BaseModel.checkRadix(16);
        return "IntRef(element = " + this.value + ")@" + Integer.toString(hashCode, 16);
    }
}
