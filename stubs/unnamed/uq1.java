/*
 * Stand-in for the store service's binder that carries a byte array (not rebuilt).
 */
package unnamed;

import android.os.Binder;

public final class uq1 extends Binder {
    public final byte[] b;

    public uq1(byte[] bytes) {
        this.b = bytes;
    }
}
