/*
 * Callback that applies its flag to a FocusNode, stores the boolean outcome in the target holder
 * and also returns it.
 */
package unnamed;

public final class ResultCapture implements Invokable {
    public final FlagHolder target;
    public final byte flag;

    public ResultCapture(FlagHolder result, int type) {
        this.target = result;
        this.flag = (byte) type;
    }

    @Override
    public final Object invoke(Object node) {
        byte type = this.flag;
        // The cast throws ClassCastException if the argument is not a FocusNode.
        boolean applied = ((FocusNode) node).applyFlag(type);
        this.target.flag = Boolean.valueOf(applied);
        return applied;
    }
}
