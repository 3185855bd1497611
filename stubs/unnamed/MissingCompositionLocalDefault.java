/*
 * Stand-in for a library class of no-argument functions under the short name the files use; kind
 * picks the body. The only kind built so far, 9, is the default of the composition local that
 * SharedDefaults2 declares. No first-commit file shows a value for it, so, as for a Compose local
 * declared with no default, reading that local where nothing provides it fails.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MissingCompositionLocalDefault implements Function0<Object> {
    public final byte kind;

    public MissingCompositionLocalDefault(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal not present");
    }
}
