/*
 * Holds the token a playback session is created for.
 */
package unnamed;

public final class TokenHolder {
    public final Object value;

    public TokenHolder(Object value) {
        this.value = value;
    }
}
