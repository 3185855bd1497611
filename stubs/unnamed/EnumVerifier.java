/*
 * Stand-in for the store service's check of an enum field's numbers: i accepts any number.
 */
package unnamed;

public final class EnumVerifier {
    public static final EnumVerifier i = new EnumVerifier();

    public boolean isInRange(int number) {
        return true;
    }
}
