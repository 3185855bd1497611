/*
 * Launches the stored block as a coroutine in the scope each time start is called, and returns
 * Unit without waiting for it. kind selects which LaunchedBlock variant, 0 or any other value,
 * wraps the block.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements ClickAction {
    public final byte kind;
    public final CoroutineScope scope;
    public final Invokable block;

    public LaunchAction(CoroutineScope coroutineScope, Invokable invokable, byte b) {
        this.kind = b;
        this.scope = coroutineScope;
        this.block = invokable;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Lists.launch(this.scope, null, new LaunchedBlock(this.block, null, (byte) 0), 1);
                return Unit.INSTANCE;
            default:
                Lists.launch(this.scope, null, new LaunchedBlock(this.block, null, (byte) 1), 1);
                return Unit.INSTANCE;
        }
    }
}
