/*
 * Exposes the PRIMARY and SECONDARY DefaultValue constants as static fields.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultValue primaryConstant = DefaultValue.PRIMARY;
    public static final DefaultValue secondaryConstant = DefaultValue.SECONDARY;
}
