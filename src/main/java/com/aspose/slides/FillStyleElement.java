package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * The fill of a table style part (a:fill or a:fillRef of a:tcStyle). Fill kind 0: not defined,
 * 1: a fill given directly (a:fill), 2: a reference into the theme's fill styles (a:fillRef: the
 * style index and the color that replaces the placeholder color of the theme fill).
 * The table style presets set these values under several names; each group of names below is one
 * value.
 */
final class FillStyleElement
{
	private final FillFormat fill;
	private final ColorFormatImpl color;
	private byte fillKind;
	private long styleIndex;

	FillStyleElement(PresentationParent owner)
	{
		fill = new FillFormat(owner);
		color = new ColorFormatImpl(owner);
	}

	// fill kind: 0 none, 1 fill, 2 fillRef

	final byte getFillKind()
	{
		return fillKind;
	}

	final void setFillKind(byte value)
	{
		fillKind = value;
	}

	final void setBorderType(byte value) { fillKind = value; }

	final void setLength(byte value) { fillKind = value; }

	final void setMode(byte value) { fillKind = value; }

	final void setEffectType(byte value) { fillKind = value; }

	final void setFillMode(byte value) { fillKind = value; }

	final void setFillState(byte value) { fillKind = value; }

	final void setFillVisible(byte value) { fillKind = value; }

	final void setKind(byte value) { fillKind = value; }

	final void setStyleFlags(byte value) { fillKind = value; }

	final void setBorderIndex(byte value) { fillKind = value; }

	// the fill given directly (fill kind 1)

	final FillFormat getFillFormat()
	{
		return fill;
	}

	final FillFormat getFill() { return fill; }

	final FillFormat getInsideFill() { return fill; }

	final FillFormat getFormat() { return fill; }

	final FillFormat getFillSettings() { return fill; }

	final FillFormat getLineFormat() { return fill; }

	final FillFormat getLineProperties() { return fill; }

	final FillFormat getExplicitFillFormat() { return fill; }

	// the reference color (fill kind 2)

	final ColorFormatImpl getColor()
	{
		return color;
	}

	final ColorFormatImpl getFillColor() { return color; }

	final ColorFormatImpl getRefColor() { return color; }

	final ColorFormatImpl getFontColor() { return color; }

	// the theme fill style index (fill kind 2): 0 none, 1 to 999 the fill styles, 1001 and up the
	// background fill styles

	final long getStyleIndex()
	{
		return styleIndex;
	}

	final void setStyleIndex(long value)
	{
		styleIndex = value;
	}

	final void setFillReferenceIndex(long value) { styleIndex = value; }

	final void setRefIndex(long value) { styleIndex = value; }

	final void setStyleFlagsExtended(long value) { styleIndex = value; }

	/**
	 * The fill this part stands for on the given slide: the direct fill, or the theme fill style
	 * the reference points at, colored with the reference color. Null when the fill is not
	 * defined, the index is 0 or the theme has no such style.
	 */
	final FillFormatData resolveFill(IBaseSlide slide)
	{
		if (fillKind == 1)
			return (FillFormatData) fill.getEffective();
		if (fillKind != 2 || slide == null || styleIndex == 0)
			return null;
		IThemeEffectiveData theme = slide.createThemeEffective();
		if (theme == null)
			return null;
		java.awt.Color styleColor = ArgbColor.toColor(color.resolveColor(slide, null));
		IFillFormatCollectionEffectiveData styles = styleIndex >= 1001
				? theme.getFormatScheme().getBackgroundFillStyles(styleColor)
				: theme.getFormatScheme().getFillStyles(styleColor);
		int i = (int) (styleIndex >= 1001 ? styleIndex - 1001 : styleIndex - 1);
		if (styles == null || (styles instanceof FillFormatCollectionEffective && i >= ((FillFormatCollectionEffective) styles).size()))
			return null;
		IFillFormatEffectiveData style = styles.get_Item(i);
		if (style == null)
			return null;
		FillFormat result = new FillFormat((PresentationParent) null);
		result.copyFrom(style);
		return (FillFormatData) result.getEffective();
	}
}
