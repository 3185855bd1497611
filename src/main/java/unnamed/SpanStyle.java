/*
 * Immutable set of character-level text attributes: foreground, font metrics and features,
 * spacing, baseline shift, transform, locales, background, decoration, shadow and draw style. The
 * masked constructor first swaps in defaults, then hands off to the color constructor, which wraps
 * the raw color as a foreground and ends in the field-setting constructor with a null draw style.
 * Equality is split between a and b, which equals runs in that order. c builds a merged style
 * through SpanStyles.copy. hashCode and toString read the foreground through color(), brush() and
 * alpha() rather than as one object.
 */
package unnamed;

public final class SpanStyle implements TextAnnotation
{
	/**
	 * hashCode, toString and c never use this object whole; they read its color(), brush() and
	 * alpha() separately.
	 */
	public final ForegroundStyle foreground;
	/**
	 * Packed text-unit value, compared with TextUnitOps.equal rather than ==; the masked
	 * constructor's default is TextStyle.textUnit(Float.NaN, 0L), and letterSpacing follows the same
	 * rules.
	 */
	public final long fontSize;
	public final FontWeightSpec fontWeight;
	public final FontStyleSpec fontStyle;
	public final FontSynthesisSpec fontSynthesis;
	public final FontFamilySpec fontFamily;
	public final String fontFeatureSettings;
	public final long letterSpacing;
	public final BaselineShiftSpec baselineShift;
	public final GeometricTransform textGeometricTransform;
	public final LocaleListSpec localeList;
	/**
	 * Packed color as a long, compared with ColorOps.equal; the masked default is an all-zero
	 * color in ColorSpaceRegistry.unspecified.
	 */
	public final long background;
	public final TextDecorationSpec textDecoration;
	public final ShadowSpec shadow;
	/**
	 * Set only through the full constructor; both color-based constructors end up passing null
	 * here.
	 */
	public final Object drawStyle;

	// Each set bit of defaultsMask replaces the matching argument with its default value.
	public SpanStyle(long color,
	                 long fontSize,
	                 FontWeightSpec fontWeight,
	                 FontStyleSpec fontStyle,
	                 FontSynthesisSpec fontSynthesis,
	                 FontFamilySpec fontFamily,
	                 String fontFeatureSettings,
	                 long letterSpacing,
	                 BaselineShiftSpec baselineShift,
	                 GeometricTransform textGeometricTransform,
	                 LocaleListSpec localeList,
	                 long background,
	                 TextDecorationSpec textDecoration,
	                 ShadowSpec shadow,
	                 int defaultsMask)
	{
		// Bits follow argument order: 1 color, 2 fontSize, 4 fontWeight, 8 fontStyle, up to 0x2000
		// for shadow. For example, mask 0x82 keeps every argument except fontSize and
		// letterSpacing, which both become TextStyle.textUnit(Float.NaN, 0L). No bit covers drawStyle,
		// because the chained constructor always leaves it null.
		this((defaultsMask & 1) != 0 ? ColorUtils.color(0.0F, 0.0F, 0.0F, 0.0F, ColorUtils.UNSPECIFIED_SPACE) : color,
				(defaultsMask & 2) != 0 ? TextStyle.textUnit(Float.NaN, 0L) : fontSize,
				(defaultsMask & 4) != 0 ? null : fontWeight,
				(defaultsMask & 8) != 0 ? null : fontStyle,
				(defaultsMask & 0x10) != 0 ? null : fontSynthesis,
				(defaultsMask & 0x20) != 0 ? null : fontFamily,
				(defaultsMask & 0x40) != 0 ? null : fontFeatureSettings,
				(defaultsMask & 0x80) != 0 ? TextStyle.textUnit(Float.NaN, 0L) : letterSpacing,
				(defaultsMask & 0x100) != 0 ? null : baselineShift,
				(defaultsMask & 0x200) != 0 ? null : textGeometricTransform,
				(defaultsMask & 0x400) != 0 ? null : localeList,
				(defaultsMask & 0x800) != 0 ? ColorUtils.color(0.0F, 0.0F, 0.0F, 0.0F, ColorUtils.UNSPECIFIED_SPACE) : background,
				(defaultsMask & 0x1000) != 0 ? null : textDecoration,
				(defaultsMask & 0x2000) != 0 ? null : shadow);
	}

	/**
	 * Any color other than 16L becomes a new ColorForeground, and 16L maps to the shared
	 * ForegroundStyles.UNSPECIFIED instance. drawStyle is fixed at null.
	 */
	public SpanStyle(long color,
	                 long fontSize,
	                 FontWeightSpec fontWeight,
	                 FontStyleSpec fontStyle,
	                 FontSynthesisSpec fontSynthesis,
	                 FontFamilySpec fontFamily,
	                 String fontFeatureSettings,
	                 long letterSpacing,
	                 BaselineShiftSpec baselineShift,
	                 GeometricTransform textGeometricTransform,
	                 LocaleListSpec localeList,
	                 long background,
	                 TextDecorationSpec textDecoration,
	                 ShadowSpec shadow)
	{
		// 16L is the unspecified color.
		this(color != 16L ? new ColorStyle(color) : ForegroundStyles.UNSPECIFIED,
				fontSize, fontWeight, fontStyle, fontSynthesis,
				fontFamily, fontFeatureSettings, letterSpacing,
				baselineShift, textGeometricTransform, localeList,
				background, textDecoration, shadow, null);
	}

	/**
	 * Only this constructor assigns fields, and every other path ends here. A new attribute
	 * therefore needs a field here plus matching handling in a, b, c, hashCode and toString.
	 */
	public SpanStyle(ForegroundStyle foreground,
	                 long fontSize,
	                 FontWeightSpec fontWeight,
	                 FontStyleSpec fontStyle,
	                 FontSynthesisSpec fontSynthesis,
	                 FontFamilySpec fontFamily,
	                 String fontFeatureSettings,
	                 long letterSpacing,
	                 BaselineShiftSpec baselineShift,
	                 GeometricTransform textGeometricTransform,
	                 LocaleListSpec localeList,
	                 long background,
	                 TextDecorationSpec textDecoration,
	                 ShadowSpec shadow,
	                 Object drawStyle)
	{
		this.foreground = foreground;
		this.fontSize = fontSize;
		this.fontWeight = fontWeight;
		this.fontStyle = fontStyle;
		this.fontSynthesis = fontSynthesis;
		this.fontFamily = fontFamily;
		this.fontFeatureSettings = fontFeatureSettings;
		this.letterSpacing = letterSpacing;
		this.baselineShift = baselineShift;
		this.textGeometricTransform = textGeometricTransform;
		this.localeList = localeList;
		this.background = background;
		this.textDecoration = textDecoration;
		this.shadow = shadow;
		this.drawStyle = drawStyle;
	}

	// Compares every attribute except the foreground, decoration, shadow and draw style.
	public final boolean a(SpanStyle other)
	{
		// Identity shortcut. Otherwise each attribute is checked in turn, and the first mismatch
		// returns false without looking at the rest.
		if (this == other) {
			return true;
		}
		// Packed units go through TextUnitOps.equal and the packed background through
		// ColorOps.equal, not ==. Object attributes go through Equality.areEqual.
		if (!TextUnitType.equalsImpl(fontSize, other.fontSize)) {
			return false;
		}
		if (!Equality.areEqual(fontWeight, other.fontWeight)) {
			return false;
		}
		if (!Equality.areEqual(fontStyle, other.fontStyle)) {
			return false;
		}
		if (!Equality.areEqual(fontSynthesis, other.fontSynthesis)) {
			return false;
		}
		if (!Equality.areEqual(fontFamily, other.fontFamily)) {
			return false;
		}
		if (!Equality.areEqual(fontFeatureSettings, other.fontFeatureSettings)) {
			return false;
		}
		if (!TextUnitType.equalsImpl(letterSpacing, other.letterSpacing)) {
			return false;
		}
		if (!Equality.areEqual(baselineShift, other.baselineShift)) {
			return false;
		}
		if (!Equality.areEqual(textGeometricTransform, other.textGeometricTransform)) {
			return false;
		}
		if (!Equality.areEqual(localeList, other.localeList)) {
			return false;
		}
		if (!ColorUtils.equal(background, other.background)) {
			return false;
		}
		return true;
	}

	// Compares the foreground, decoration, shadow and draw style.
	public final boolean b(SpanStyle other)
	{
		// Has no identity shortcut of its own; equals reaches this method only after a has already
		// passed.
		if (!Equality.areEqual(foreground, other.foreground)) {
			return false;
		}
		if (!Equality.areEqual(textDecoration, other.textDecoration)) {
			return false;
		}
		if (!Equality.areEqual(shadow, other.shadow)) {
			return false;
		}
		if (!Equality.areEqual(drawStyle, other.drawStyle)) {
			return false;
		}
		return true;
	}

	// Returns this style with the attributes of other laid over it.
	public final SpanStyle c(SpanStyle other)
	{
		// A null overlay returns this same instance, not a copy.
		if (other == null) {
			return this;
		}
		// The overlay's foreground is passed apart as color, brush and alpha so SpanStyles.copy
		// can rebuild it. Every other attribute of other is passed as it stands, and
		// SpanStyles.copy decides which values replace this style's.
		ForegroundStyle otherForeground = other.foreground;
		return SpanStyles.copy(this, otherForeground.getColor(), otherForeground.getBrush(), otherForeground.getAlpha(),
				other.fontSize, other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily,
				other.fontFeatureSettings, other.letterSpacing, other.baselineShift, other.textGeometricTransform,
				other.localeList, other.background, other.textDecoration, other.shadow, other.drawStyle);
	}

	@Override
	public final boolean equals(final Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SpanStyle)) {
			return false;
		}
		SpanStyle other = (SpanStyle) obj;
		// The && skips the foreground, decoration, shadow and draw-style checks whenever any other
		// attribute already differs.
		return a(other) && b(other);
	}

	@Override
	public final int hashCode()
	{
		ForegroundStyle foreground = this.foreground;
		// Runs a 31-multiplier chain in field order, with each null object adding 0. The three
		// packed long fields are folded in through ComposeHelpers.hashLong.
		int result = Long.hashCode(foreground.getColor()) * 31;
		PaintBrush brush = foreground.getBrush();
		int none = 0;
		int withBrush = (result + (brush != null ? brush.hashCode() : 0)) * 31;
		int withFontSize = ComposeHelpers.hashLong((Float.hashCode(foreground.getAlpha()) + withBrush) * 31, 31, fontSize);
		FontWeightSpec fontWeight = this.fontWeight;
		// Some attributes add one member instead of their own hashCode: fontWeight its weight,
		// fontStyle and fontSynthesis their value, baselineShift its multiplier, localeList its
		// locales and textDecoration its mask.
		int withWeight = (withFontSize + (fontWeight != null ? fontWeight.weight : 0)) * 31;
		FontStyleSpec fontStyle = this.fontStyle;
		int withStyle = (withWeight + (fontStyle != null ? Integer.hashCode(fontStyle.value) : 0)) * 31;
		FontSynthesisSpec fontSynthesis = this.fontSynthesis;
		int withSynthesis = (withStyle + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.value) : 0)) * 31;
		FontFamilySpec fontFamily = this.fontFamily;
		int withFamily = (withSynthesis + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
		String fontFeatureSettings = this.fontFeatureSettings;
		int withLetterSpacing = ComposeHelpers.hashLong(
				(withFamily + (fontFeatureSettings != null ? fontFeatureSettings.hashCode() : 0)) * 31, 31, letterSpacing);
		BaselineShiftSpec baselineShift = this.baselineShift;
		int withShift = (withLetterSpacing + (baselineShift != null ? Float.hashCode(baselineShift.multiplier) : 0)) * 31;
		GeometricTransform textGeometricTransform = this.textGeometricTransform;
		int withTransform = (withShift + (textGeometricTransform != null ? textGeometricTransform.hashCode() : 0)) * 31;
		LocaleListSpec localeList = this.localeList;
		int withBackground = ComposeHelpers.hashLong(
				(withTransform + (localeList != null ? localeList.locales.hashCode() : 0)) * 31, 31, background);
		TextDecorationSpec textDecoration = this.textDecoration;
		int withDecoration = (withBackground + (textDecoration != null ? textDecoration.mask : 0)) * 31;
		ShadowSpec shadow = this.shadow;
		// 961 = 31 * 31: the platform style is always null and adds nothing.
		int withShadow = (withDecoration + (shadow != null ? shadow.hashCode() : 0)) * 961;
		Object drawStyle = this.drawStyle;
		// drawStyle is added last with no further multiply.
		return withShadow + (drawStyle != null ? drawStyle.hashCode() : none);
	}

	@Override
	public final String toString()
	{
		// Color, font size, letter spacing and background are formatted through ColorFormat and
		// TextUnitOps before building, so they print as text rather than as packed longs.
		ForegroundStyle foreground = this.foreground;
		String colorText = ColorUtils.toColorString(foreground.getColor());
		PaintBrush brush = foreground.getBrush();
		float alpha = foreground.getAlpha();
		String fontSizeText = TextUnit.format(this.fontSize);
		String letterSpacingText = TextUnit.format(letterSpacing);
		String backgroundText = ColorUtils.toColorString(background);
		StringBuilder builder = new StringBuilder("SpanStyle(color=");
		builder.append(colorText);
		builder.append(", brush=");
		builder.append(brush);
		builder.append(", alpha=");
		builder.append(alpha);
		builder.append(", fontSize=");
		builder.append(fontSizeText);
		builder.append(", fontWeight=");
		builder.append(fontWeight);
		builder.append(", fontStyle=");
		builder.append(fontStyle);
		builder.append(", fontSynthesis=");
		builder.append(fontSynthesis);
		builder.append(", fontFamily=");
		builder.append(fontFamily);
		builder.append(", fontFeatureSettings=");
		// appendAll writes the feature settings and the next two labelled pieces in the order
		// given, which keeps the output in field order.
		ComposeHelpers.appendAll(builder, fontFeatureSettings, ", letterSpacing=", letterSpacingText, ", baselineShift=");
		// platformStyle is always written as a literal null, matching the 961 step in hashCode.
		return builder.append(baselineShift).append(", textGeometricTransform=").append(textGeometricTransform)
				.append(", localeList=").append(localeList).append(", background=").append(backgroundText)
				.append(", textDecoration=").append(textDecoration).append(", shadow=").append(shadow)
				.append(", platformStyle=null, drawStyle=").append(drawStyle).append(")").toString();
	}
}
