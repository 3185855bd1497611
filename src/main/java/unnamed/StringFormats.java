/*
 * String templates the files build with one call: format and join put their parts' texts one
 * after another. setCompositeKeyHash is the composer step a node's setters share
 * (HashUpdater.setHash).
 */
package unnamed;

public final class StringFormats {
    private StringFormats() {
    }

    public static String format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(Object... parts) {
        return format(parts);
    }

    public static void setCompositeKeyHash(int keyHash, Composer composer, SetterBlock setter, Composer target) {
        HashUpdater.setHash(keyHash, composer, setter, target);
    }
}
