/*
 * Immutable serializable triple compared field by field. first and second may be null, but third
 * is dereferenced in equals and hashCode, so it must be non-null. The hash combines the three as
 * ((h1*31)+h2)*31+h3, with 0 used for a null first or second. That keeps it consistent with
 * equals. toString prints the values as "(a, b, c)".
 */
package unnamed;

import java.io.Serializable;

public final class SerializableTriple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public SerializableTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SerializableTriple) {
                SerializableTriple other = (SerializableTriple) obj;
                if (Equality.areEqual(this.first, other.first) && Equality.areEqual(this.second, other.second) && this.third.equals(other.third)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object firstValue = this.first;
        int firstHash = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
        Object secondValue = this.second;
        int secondHash = secondValue == null ? 0 : secondValue.hashCode();
        return this.third.hashCode() + ((secondHash + firstHash) * 31);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
