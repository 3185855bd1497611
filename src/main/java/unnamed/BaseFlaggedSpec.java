/*
 * Abstract FlagSpec base with zero DEFAULT_FLAGS, constructed as BaseSpec(null, 0).
 */
package unnamed;

public abstract class BaseFlaggedSpec extends BaseSpec implements FlagSpec {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseFlaggedSpec() {
        super(null, 0);
    }
}
