/*
 * Stand-in for the store service's check of an enum field's numbers: i accepts any number.
 */
package unnamed;

public final class ai3 {
    public static final ai3 i = new ai3();

    public boolean isInRange(int number) {
        return true;
    }
}
