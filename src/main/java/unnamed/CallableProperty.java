/*
 * Property reference whose identity is its owner, name, signature and bound receiver. Equality
 * also accepts a ReflectedProperty equal to the lazily computed reflected form, and toString
 * defers to that form when it is a different object.
 */
package unnamed;

public abstract class CallableProperty extends CallableRef implements ReflectedProperty {

    public final boolean isNonReflective;

    public CallableProperty(Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 0 of flags becomes the boolean passed to the superclass; flags 3 gives true, flags 2
        // gives false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.isNonReflective = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof CallableProperty) {
            CallableProperty property = (CallableProperty)other;
            return this.getOwner().equals(property.getOwner()) && this.name.equals(property.name) && this.signature.equals(property.signature) && Equality.areEqual(this.receiver, property.receiver);
        }
        return other instanceof ReflectedProperty && other.equals(this.getReflected()) ? true : false;
    }

    public final ReflectedCallable getReflected() {
        if (this.isNonReflective) {
            return this;
        }
        // The reflected form is computed once and cached in the inherited reflected field, and
        // later calls reuse it.
        ReflectedCallable callable = this.reflected;
        if (callable == null) {
            callable = this.computeReflected();
            this.reflected = callable;
        }
        return callable;
    }

    @Override
    public final int hashCode() {
        // The owner hash times 31 is mixed with the name, then the signature hash is added; the
        // receiver plays no part in the hash.
        return this.signature.hashCode() + HashMix.mixString(this.getOwner().hashCode() * 0x1F, 0x1F, this.name);
    }

    @Override
    public final String toString() {
        ReflectedCallable callable = this.getReflected();
        if (callable != this) {
            return callable.toString();
        }
        return StringConcat.appendFinish(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }
}
