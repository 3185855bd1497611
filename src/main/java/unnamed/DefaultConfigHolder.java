/*
 * Builds one shared LayoutConfig once at class initialization, with empty item lists, vertical
 * orientation, and zero or false for the numeric and flag fields.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final LayoutConfig DEFAULT;

    static {
        ConfigPolicy policy = new ConfigPolicy((byte) 0);
        BaseConfig base = ConfigFactory.create();
        ItemConfig items = ConfigFactory.fromItems(EmptyEntries.INSTANCE);
        DEFAULT = new LayoutConfig(null, 0, false, 0.0f, policy, 0.0f, false, items, base, 0, new IndexedAction((byte) 6), new IndexedAction((byte) 7), 0, null, null, EmptyItems.INSTANCE, 0, 0, 0, cu1.Vertical, 0, 0);
    }
}
