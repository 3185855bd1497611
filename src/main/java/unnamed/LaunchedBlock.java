/*
 * The coroutine body LaunchAction starts: it runs the stored suspend block (compiled as a function
 * of its continuation) in the launched coroutine. Kinds 0 and 1 are LaunchAction's two launches;
 * both hand the same block on.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LaunchedBlock implements Function2<Object, Object, Object> {
    public final Invokable block;
    public final byte kind;

    public LaunchedBlock(Invokable block, Object continuation, byte kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return block.invoke(continuation);
    }
}
