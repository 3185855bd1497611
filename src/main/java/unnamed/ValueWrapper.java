/*
 * Wraps a value with mutable expanded, selected and state fields, while its identity is the value
 * alone.
 */
package unnamed;

public final class ValueWrapper {
    public final Object value;
    public boolean isExpanded;
    public boolean isSelected;
    public WrapperState state;

    public ValueWrapper(Object object) {
        this.value = object;
        this.state = new WrapperState((byte)1);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        // Equality and hashCode use only value, so wrappers of equal values match whatever their
        // flags or state.
        return this.value.equals(((ValueWrapper)object).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
