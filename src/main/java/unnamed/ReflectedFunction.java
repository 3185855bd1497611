/*
 * Holds a function reference identified by kind, receiver, declaring class, name and descriptor.
 * equals and hashCode are built from those fields, and toString reports that Kotlin reflection is
 * not available.
 */
package unnamed;

public class ReflectedFunction extends FunctionBase implements KindedFunction, FunctionReflection, FunctionMarker {
	public final byte kind;
	public final int extraFlags;

	public ReflectedFunction(int functionKind, Class functionClass, String functionName, String functionDescriptor, int extraFlags) {
		// Calls without a receiver pass NO_RECEIVER, so equals always has a receiver value to
		// compare.
		this(functionKind, ReceiverDefaults.NO_RECEIVER, functionClass, functionName, functionDescriptor, extraFlags);
	}

	public ReflectedFunction(int functionKind, Object receiver, Class functionClass, String functionName, String functionDescriptor, int extraFlags) {
		// Only bit 0 of extraFlags reaches the superclass, as a boolean.
		super(receiver, functionClass, functionName, functionDescriptor, (extraFlags & 1) == 1);
		kind = (byte) functionKind;
		this.extraFlags = extraFlags;
	}

	@Override
	public final int getKind() {
		return kind;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}

		// Equal only when name, signature, extraFlags, kind, receiver (via Equality.equal) and
		// getSignature() all match.
		if (other instanceof ReflectedFunction otherFunction) {
			if (name.equals(otherFunction.name) && signature.equals(otherFunction.signature) && extraFlags == otherFunction.extraFlags && kind == otherFunction.kind) {
				return Equality.equal(receiver, otherFunction.receiver) && getSignature().equals(otherFunction.getSignature());
			}

			return false;
		}

		if (other instanceof ReflectedFunction) {
			var reflection = reflected;

			if (reflection == null) {
				initReflected();
				reflection = this;
				reflected = this;
			}

			return other.equals(reflection);
		}

		return false;
	}

	@Override
	public final int hashCode() {
		getSignature();
		// Uses getSignature(), name and signature, all of which equals compares, so equal
		// instances share a hash.
		int result = Hashing.mix(getSignature().hashCode() * 31, 31, name);
		return signature.hashCode() + result;
	}

	@Override
	public final String toString() {
		var reflection = reflected;

		// reflected is filled lazily with this instance; if another object is stored there, its
		// text is returned instead.
		if (reflection == null) {
			initReflected();
			reflection = this;
			reflected = this;
		}

		if (reflection != this) {
			return reflection.toString();
		}

		String functionName = name;

		// "<init>" is the JVM name for constructors, so no function name is shown for them.
		if ("<init>".equals(functionName)) {
			return "constructor (Kotlin reflection is not available)";
		}
		else {
			return Strings.concat3("function ", functionName, " (Kotlin reflection is not available)");
		}
	}
}
