/*
 * Stand-in for the Kotlin runtime's callable-reference base under the names the files use: a
 * function reference's receiver, owner class, name and JVM signature, and its reflected object,
 * which stays this instance (Kotlin reflection is not on the class path).
 */
package unnamed;

public abstract class FunctionBase {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    public Object reflected;

    protected FunctionBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public String getSignature() {
        return signature;
    }

    /** With no reflection library the reference reflects itself, so there is nothing to build. */
    public void initReflected() {
    }
}
