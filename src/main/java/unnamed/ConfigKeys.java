/*
 * The composition local that hands the screens the app's configuration (AppConfig). It is
 * declared with no default: reading it where nothing provides it fails, as for a Compose local.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConfigKeys {
    public static final LocalKey CONFIG = new LocalKey((Function0<Object>) () -> {
        throw new IllegalStateException("CompositionLocal not present");
    }, (byte) 1);

    private ConfigKeys() {
    }
}
