/*
 * Stands in for the common base of the generated holder classes: a holder keeps the value a block
 * computes (value) or the launcher registered for it (launcher), both written and read in place.
 */
package unnamed;

public abstract class BaseModel {
    public Object launcher;
    public Object value;

    /** Kotlin's radix check: a radix outside 2..36 throws; else it is returned. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    /** AndroidX's BundleCompat.getParcelable: the Parcelable kept under key if it is of type, else null. */
    public static Object readParcelable(android.os.Bundle bundle, String key, Class type) {
        return bundle.getParcelable(key, type);
    }
}
