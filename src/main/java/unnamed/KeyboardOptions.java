/*
 * Holds keyboard settings in which sentinel values (-1, 0 or null) mean unspecified, compared and
 * hashed by value. toImeOptions turns each unspecified setting into a concrete default and adds
 * the single-line flag, so callers can keep partial options and resolve them only when an input
 * session needs them. isDefault reports whether every field still holds its sentinel.
 */
package unnamed;

public final class KeyboardOptions {
    /**
     * -1 means unspecified; the mask constructor always stores -1 here.
     */
    public final int capitalization;
    /**
     * null means unspecified, and toImeOptions then treats autocorrect as on.
     */
    public final Boolean autoCorrectEnabled;
    /**
     * 0 means unspecified, and toImeOptions then uses keyboard type 1.
     */
    public final int keyboardType;
    /**
     * -1 means unspecified, and getImeActionOrDefault then returns 1.
     */
    public final int imeAction;
    public final Boolean showKeyboardOnFocus;

    public KeyboardOptions(int capitalization, Boolean autoCorrectEnabled, int keyboardType, int imeAction, Boolean showKeyboardOnFocus) {
        this.capitalization = capitalization;
        this.autoCorrectEnabled = autoCorrectEnabled;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.showKeyboardOnFocus = showKeyboardOnFocus;
    }

    // Each bit set in mask leaves its field unspecified.
    public KeyboardOptions(int keyboardType, int imeAction, int mask) {
        // Example: keyboardType 3, imeAction 5 and mask 2|8|0x20 (42) give (-1, null, 3, -1,
        // null); mask 0 gives (-1, FALSE, 3, 5, FALSE).
        this(-1, (mask & 2) != 0 ? null : Boolean.FALSE, (mask & 4) != 0 ? 0 : keyboardType, (mask & 8) != 0 ? -1 : imeAction, (mask & 0x20) != 0 ? null : Boolean.FALSE);
    }

    public final boolean isDefault() {
        // True only when every field holds its unspecified sentinel; a FALSE in either Boolean
        // field makes it false.
        return this.capitalization == -1 && this.autoCorrectEnabled == null && this.keyboardType == 0 && this.imeAction == -1 && this.showKeyboardOnFocus == null;
    }

    public final ImeOptions toImeOptions(boolean singleLine) {
        CapitalizationOption capitalizationOption;
        KeyboardTypeOption keyboardTypeOption;
        int capitalization = this.capitalization;
        if (capitalization == -1) {
            capitalizationOption = null;
        } else {
            capitalizationOption = new CapitalizationOption(capitalization);
        }
        // The unspecified capitalization -1 becomes 0, so options with every field unspecified and
        // singleLine true produce ImeOptions(true, 0, true, 1, 1, LocaleSet.EMPTY).
        int capitalizationValue = capitalizationOption != null ? capitalizationOption.value : 0;
        Boolean autoCorrect = this.autoCorrectEnabled;
        boolean autoCorrectValue;
        if (autoCorrect != null) {
            autoCorrectValue = autoCorrect.booleanValue();
        } else {
            autoCorrectValue = true;
        }
        int keyboardType = this.keyboardType;
        if (keyboardType == 0) {
            keyboardTypeOption = null;
        } else {
            keyboardTypeOption = new KeyboardTypeOption(keyboardType);
        }
        int keyboardTypeValue;
        if (keyboardTypeOption == null) {
            keyboardTypeValue = 1;
        } else {
            keyboardTypeValue = keyboardTypeOption.value;
        }
        int imeActionOrDefault = getImeActionOrDefault();
        return new ImeOptions(singleLine, capitalizationValue, autoCorrectValue, keyboardTypeValue, imeActionOrDefault, LocaleSet.EMPTY);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardOptions)) {
            return false;
        }
        KeyboardOptions keyboardOptions = (KeyboardOptions) other;
        // The Boolean fields are compared with a null-aware equality, so two nulls count as equal
        // and null never equals FALSE.
        if (this.capitalization != keyboardOptions.capitalization || !Equality.areEqual(this.autoCorrectEnabled, keyboardOptions.autoCorrectEnabled) || this.keyboardType != keyboardOptions.keyboardType || this.imeAction != keyboardOptions.imeAction || !Equality.areEqual(this.showKeyboardOnFocus, keyboardOptions.showKeyboardOnFocus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Draws on the same five fields that equals compares, with a null Boolean counting as 0.
        int hash = Integer.hashCode(this.capitalization) * 31;
        Boolean autoCorrect = this.autoCorrectEnabled;
        hash = (hash + (autoCorrect != null ? autoCorrect.hashCode() : 0)) * 31;
        hash = Hashing.mix(hash, 31, this.keyboardType);
        hash = Hashing.mix(hash, 961, this.imeAction);
        Boolean showOnFocus = this.showKeyboardOnFocus;
        return (hash + (showOnFocus != null ? showOnFocus.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // The int fields are printed through their option types' names, and hintLocales is always
        // printed as null.
        String capitalizationName = CapitalizationOption.toString(this.capitalization);
        String keyboardTypeName = KeyboardTypeOption.toString(this.keyboardType);
        String imeActionName = ImeActionOption.toString(this.imeAction);
        StringBuilder builder = new StringBuilder("KeyboardOptions(capitalization=");
        builder.append(capitalizationName);
        builder.append(", autoCorrectEnabled=");
        builder.append(this.autoCorrectEnabled);
        builder.append(", keyboardType=");
        ComposeHelpers.appendAll(builder, keyboardTypeName, ", imeAction=", imeActionName, ", platformImeOptions=null, showKeyboardOnFocus=");
        return builder.append(this.showKeyboardOnFocus).append(", hintLocales=null)").toString();
    }

    public final int getImeActionOrDefault() {
        ImeActionOption imeActionOption;
        int imeAction = this.imeAction;
        // Only the sentinel -1 maps to 1; any other value is returned unchanged through
        // ImeActionOption.
        if (imeAction == -1) {
            imeActionOption = null;
        } else {
            imeActionOption = new ImeActionOption(imeAction);
        }
        if (imeActionOption == null) {
            return 1;
        }
        return imeActionOption.value;
    }
}
