/*
 * The composition local that hands the player screen the session token it plays under
 * (TokenHolder); it is null where nothing provides one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TokenKeys {
    public static final LocalKey TOKEN = new LocalKey((Function0<Object>) () -> null, (byte) 1);

    private TokenKeys() {
    }
}
