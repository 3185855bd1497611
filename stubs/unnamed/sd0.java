/*
 * Stand-in for the Compose runtime's composition-local type under the short name some files use:
 * a thin alias of LocalKey.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class sd0 extends LocalKey {
    public sd0(Function0<?> defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}
