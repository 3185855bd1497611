/*
 * A hash-chain step under the name FollowedTeam uses; it hands on to Hashing.mix.
 */
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int total, int factor, String value) {
        return Hashing.mix(total, factor, value);
    }
}
