package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * One border of a table style part (a:left, a:right, a:top, a:bottom, a:insideH, a:insideV,
 * a:tl2br or a:tr2bl of a:tcBdr). Line type 0: no line, 1: a line given directly (a:ln, the line
 * format), 2: a reference into the theme's line styles (a:lnRef: the style index and the color
 * that replaces the placeholder color of the theme line).
 * The table style presets set these values under several names; each group of names below is one
 * value.
 */
final class LineStyleElement
{
	private final LineFormatImpl lineFormat;
	private final ColorFormatImpl color;
	private byte lineType;
	private long styleIndex;

	LineStyleElement(PresentationParent owner)
	{
		lineFormat = new LineFormatImpl(owner);
		color = new ColorFormatImpl(owner);
	}

	// line type: 0 none, 1 ln, 2 lnRef

	final byte getLineType()
	{
		return lineType;
	}

	final void setLineType(byte value)
	{
		lineType = value;
	}

	/**
	 * Nonzero when the border is defined (as a line or as a reference).
	 */
	final byte getState()
	{
		return lineType;
	}

	final void setState(byte value) { lineType = value; }

	final void setBorderType(byte value) { lineType = value; }

	final void setBorderKind(byte value) { lineType = value; }

	final void setWeight(byte value) { lineType = value; }

	final void setStyleType(byte value) { lineType = value; }

	final void setKind(byte value) { lineType = value; }

	final void setFormatType(byte value) { lineType = value; }

	final void setMode(byte value) { lineType = value; }

	final void setStyleFlags(byte value) { lineType = value; }

	final void setVisible(byte value) { lineType = value; }

	// the line given directly (line type 1)

	final LineFormatImpl getLineFormatData()
	{
		return lineFormat;
	}

	final LineFormatImpl getLineFormat() { return lineFormat; }

	final LineFormatImpl getBorder() { return lineFormat; }

	final LineFormatImpl getBorderLine() { return lineFormat; }

	final LineFormatImpl getFill() { return lineFormat; }

	final LineFormatImpl getFormat() { return lineFormat; }

	final LineFormatImpl getLine() { return lineFormat; }

	final LineFormatImpl getLineProperties() { return lineFormat; }

	// the reference color (line type 2)

	final ColorFormatImpl getColorData()
	{
		return color;
	}

	final ColorFormatImpl getColor() { return color; }

	final ColorFormatImpl getColorElement() { return color; }

	final ColorFormatImpl getReferenceColor() { return color; }

	final ColorFormatImpl getRefColor() { return color; }

	final ColorFormatImpl getBorderColor() { return color; }

	final ColorFormatImpl getFontColor() { return color; }

	// the theme line style index (line type 2); 0 means none

	final long getStyleIndex()
	{
		return styleIndex;
	}

	final void setStyleIndex(long value)
	{
		styleIndex = value;
	}

	final void setLength(long value) { styleIndex = value; }

	final void setThickness(long value) { styleIndex = value; }

	final void setReferenceIndex(long value) { styleIndex = value; }

	final void setRefIndex(long value) { styleIndex = value; }

	final void setBorderReferenceIndex(long value) { styleIndex = value; }

	final void setIndex(long value) { styleIndex = value; }

	final void setStyleFlagsExtended(long value) { styleIndex = value; }

	/**
	 * The line this border stands for on the given slide: the direct line, or the theme line
	 * style the reference points at, colored with the reference color. Null when the border is not
	 * defined, the index is 0 or the theme has no such style.
	 */
	final LineFormatEffective resolveLine(IBaseSlide slide)
	{
		if (lineType == 1)
			return lineFormat.getEffectiveLine();
		if (lineType != 2 || slide == null || styleIndex == 0)
			return null;
		IThemeEffectiveData theme = slide.createThemeEffective();
		if (theme == null)
			return null;
		java.awt.Color styleColor = ArgbColor.toColor(color.resolveColor(slide, null));
		ILineFormatCollectionEffectiveData styles = theme.getFormatScheme().getLineStyles(styleColor);
		if (styles == null)
			return null;
		int i = (int) (styleIndex - 1);
		if (styles instanceof LineFormatCollectionEffective && i >= ((LineFormatCollectionEffective) styles).size())
			return null;
		return (LineFormatEffective) styles.get_Item(i);
	}
}
