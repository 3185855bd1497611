/*
 * A click action over two objects; kind picks what it does. Kind 14 (the remove-ads dialog's buy
 * button) starts the purchase: the store answers and the purchase manager asks it again what is
 * owned. Kind 20 (the group picker's New Group…) asks for the new group's name. Kind 21 (a preset
 * name in the group editor) makes that name (first) the chosen one (second, its state). Kind 10 runs
 * a draw node's build block on its cache scope (DrawNode.draw, under read observation).
 */
package unnamed;

import kotlin.Unit;

public final class SwitchTask implements ClickAction {
    public final Object first;
    public final Object second;
    public final byte kind;

    public SwitchTask(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 10) {
            ((DrawNode) first).invokable.invoke((DrawHost) second);
        } else if (kind == 14) {
            ((PurchaseManager) second).connect();
        } else if (kind == 21) {
            ((MutableState) second).setValue(first);
        } else {
            ItemActionsKt.newGroupPrompt((MainViewModel) first, (FileState) second);
        }
        return Unit.INSTANCE;
    }
}
