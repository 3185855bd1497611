/*
 * Stand-in for the store service's binder that carries a byte array (not rebuilt).
 */
package unnamed;

import android.os.Binder;

public final class ObjectWrapper extends Binder {
    public final byte[] b;

    public ObjectWrapper(byte[] bytes) {
        this.b = bytes;
    }
}
