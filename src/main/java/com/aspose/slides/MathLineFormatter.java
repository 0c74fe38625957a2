/*
 * Turns math line formats into renderer objects and supplies the default text format for math.
 * applyLineFormat is the drawing path. It skips formats whose fill type is 0, builds a LineStyler
 * through createLine for width, color and dash and cap style, and puts the two points into a
 * CompositeShape. It then attaches fill parameters from createLineFill and passes a clone of the
 * shape to the renderer held by the MathLineContext. A static template format, built once from
 * createDefaultFont, backs getDefaultFormat.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.CompositeShape;

class MathLineFormatter {
	/**
	 * Built once in the static initializer and never returned directly, because getDefaultFormat
	 * returns deepCopy() of it.
	 */
	private static final HyperlinkPortionFormat defaultFormat;

	static {
		com.aspose.slides.internal.drawing2.ManagedFont regularFont = createDefaultFont();
		FontData fontData = new FontData(regularFont.getFamily().getName());
		defaultFormat = new HyperlinkPortionFormat((PresentationParent) null);
		defaultFormat.setLatinFont(fontData);
		defaultFormat.setEastAsianFont(fontData);
		defaultFormat.setFontHeight(regularFont.getSizeInPoints());
		// Italic is stored as a byte flag: 1 when the default font is italic, 0 otherwise.
		defaultFormat.setFontItalic(regularFont.isItalic() ? (byte) 1 : (byte) 0);
	}

	/// <summary>
	/// Draw composite line in given points.
	/// </summary>
	/// <param name="fromPoint">Start point.</param>
	/// <param name="toPoint">End point.</param>
	/// <param name="color">Unformatted color.</param>
	/// <param name="lineFormat">Line format.</param>
	/// <param name="context">Line context.</param>
	static void applyLineFormat(com.aspose.slides.internal.drawing2.PointD fromPoint, com.aspose.slides.internal.drawing2.PointD toPoint, com.aspose.slides.internal.drawing2.ArgbColor color, LineFormatImpl lineFormat, MathLineContext context) {
		// lineFormat is dereferenced at once, so it must not be null here, unlike in createLine.
		// Fill type 0 ends the call before anything is allocated or drawn.
		if (lineFormat.getFillFormat().getFillType() == 0) {
			return;
		}

		// A maxSize of 1 is the fallback width, used when the format's width is NaN.
		LineStyler line = createLine(color.copy(), lineFormat, context, 1);

		CompositeShape cs = new CompositeShape();
		try {
			// The line has to be in cs before createLineFill runs, because fill types 2 to 4 size
			// their fill from cs.getBounds().
			cs.addLine(fromPoint.toFloatPoint(), toPoint.toFloatPoint());

			line.fillFormat = createLineFill(color.copy(), (LineFillFormatData) lineFormat.getFillFormat(), context, 1,
				cs);

			// The renderer receives a deep clone, while cs itself is disposed in the finally block
			// even when rendering throws.
			CompositeShape shape = (CompositeShape) cs.deepClone();
			context.getOptions().renderSegment(shape, line, new ShapeFillParams(com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.copy()));
		} finally {
			if (cs != null) {
				cs.dispose();
			}
		}
	}

	/// <summary>
	/// Format color.
	/// </summary>
	/// <param name="color">Unformatted color.</param>
	/// <returns>Formatted color.</returns>
	static com.aspose.slides.internal.drawing2.ArgbColor extractColor(ColorFormatImpl color) {
		return color.toArgbColor();
	}

	/// <summary>
	/// Create line.
	/// </summary>
	/// <param name="color">Source color.</param>
	/// <param name="lineFormat">Line format options.</param>
	/// <param name="context">Line context.</param>
	/// <param name="maxSize">Default line width.</param>
	/// <returns>Formatted line.</returns>
	static LineStyler createLine(com.aspose.slides.internal.drawing2.ArgbColor color, LineFormatImpl lineFormat, MathLineContext context, float maxSize) {
		// Color resolution works as follows. With no format, the given color is kept. Fill type 0
		// gives EMPTY, 1 gives the format's solid fill color, and 2 or any other type gives the
		// given color. Example: a format with width NaN and fill type 0, with maxSize 1, yields an
		// EMPTY-colored styler that is 1 wide.
		com.aspose.slides.internal.drawing2.ArgbColor actual = color.copy();
		float actualWidth = maxSize;
		if (lineFormat != null) {
			actualWidth = com.aspose.slides.ms.System.DoubleHelper.isNaN(lineFormat.getWidth()) ? maxSize : (float) lineFormat.getWidth();
			switch (lineFormat.getFillFormat().getFillType()) {
				case 0:
					com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.copyTo(actual);
					break;
				case 1:
					com.aspose.slides.internal.drawing2.ArgbColor fill = extractColor((ColorFormatImpl) lineFormat.getFillFormat().getSolidFillColor());
					fill.copyTo(actual);
					break;
				case 2:
					color.copyTo(actual);
					break;
				default:
					color.copyTo(actual);
					break;
			}
		}

		LineStyler result = new LineStyler(actual.copy(), actualWidth);
		// dpi is fixed at 72 for every styler built here.
		result.dpi = 72f;
		applyLineStyle(result, lineFormat);
		return result;
	}

	private static void applyLineStyle(LineStyler result, ILineFormat lineFormat) {
		// Cap style 0 is set first so that it stays in effect when there is no format or when the
		// format's cap style is -1. Dash style is copied only from a non-null format.
		result.setCapStyle((byte) 0);

		final ILineFormat line = lineFormat;
		if (line == null) {
			return;
		}

		result.setDashStyle(line.getDashStyle());

		if (line.getCapStyle() != -1) {
			result.setCapStyle(line.getCapStyle());
		}
	}

	/// <summary>
	/// Format line fill.
	/// </summary>
	/// <param name="color">Source color.</param>
	/// <param name="fillFormat">Line format options.</param>
	/// <param name="context">Line context.</param>
	/// <param name="maxValue">Color channel scale factor.</param>
	/// <param name="cs">Line geometry.</param>
	/// <returns>Formatted fill options.</returns>
	static ShapeFillParams createLineFill(com.aspose.slides.internal.drawing2.ArgbColor color, LineFillFormatData fillFormat, MathLineContext context, float maxValue, CompositeShape cs) {
		// fillParams starts with an EMPTY fore color, and fill type 0 leaves it that way.
		ShapeFillParams fillParams = new ShapeFillParams(com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.copy());
		if (fillFormat == null) {
			fillParams.setFillType((byte) 1);
			// Alpha is copied unscaled. Red, green and blue are read as unsigned 0 to 255 through
			// & 0xFF and multiplied by maxValue before toInt32. Example: red 200 with maxValue 0.5
			// gives 100; with maxValue 1, which applyLineFormat passes, the channels keep their
			// values.
			fillParams.setForeColor(com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(color.getAlpha() & 0xFF, com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(((color.getRed() & 0xFF) * maxValue), 13),
				com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(((color.getGreen() & 0xFF) * maxValue), 13), com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(((color.getBlue() & 0xFF) * maxValue), 13)).copy());

			return fillParams;
		}

		// The format's fill type is recorded first. Cases 2 to 4 then replace fillParams entirely,
		// and the default case overrides the type with 1.
		fillParams.setFillType(fillFormat.getFillType());
		switch (fillFormat.getFillType()) {
			case 0:
				break;

			case 1:
				com.aspose.slides.internal.drawing2.ArgbColor solidFillColor = extractColor((ColorFormatImpl) fillFormat.getSolidFillColor());
				com.aspose.slides.internal.drawing2.ArgbColor toUpdate = solidFillColor.copy();
				// The scaled color is written back into toUpdate, and a copy of it becomes the
				// fore color.
				com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(toUpdate.getAlpha() & 0xFF, com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(((toUpdate.getRed() & 0xFF) * maxValue),
					13), com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(((toUpdate.getGreen() & 0xFF) * maxValue), 13), com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(((toUpdate.getBlue() & 0xFF)
					* maxValue), 13)).copyTo(toUpdate);
				fillParams.setForeColor(toUpdate.copy());
				break;

			case 2:
			case 3:
			case 4:

				com.aspose.slides.internal.drawing2.FloatRectangle lineBounds = cs.getBounds().copy();
				// The fill frame spans the line's bounding box, and the slide comes from the
				// context's shape. For these fill types the context must therefore have a non-null
				// shape.
				fillParams = new ShapeFillParams(new LineRenderContext(new ShapeFrame(lineBounds.getX(), lineBounds.getY(), lineBounds.getWidth(), lineBounds.getHeight(), (byte) 0, (byte) 0, 0), new com.aspose.slides.internal.drawing2d.Matrix(),
					null, context.getShape().getSlide(), null), fillFormat);

				return fillParams;

			default:
				// Unknown fill types fall back to a solid fill of the given color, scaled as in
				// the null-format case.
				fillParams.setFillType((byte) 1);
				fillParams.setForeColor(com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(color.getAlpha() & 0xFF, com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(((color.getRed() & 0xFF) * maxValue), 13),
					com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(((color.getGreen() & 0xFF) * maxValue), 13), com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(((color.getBlue() & 0xFF) * maxValue), 13)).copy());

				break;
		}

		return fillParams;
	}

	/// <summary>
	/// Create default font.
	/// </summary>
	/// <returns>Default font.</returns>
	static com.aspose.slides.internal.drawing2.ManagedFont createDefaultFont() {
		// Creates a new font object on each call. The static initializer calls it once to build
		// the template format.
		return new com.aspose.slides.internal.drawing2.ManagedFont("Cambria Math", 18.0f, 2, 3);
	}

	/// <summary>
	/// Instantiate default format.
	/// </summary>
	/// <returns>Instance of default format.</returns>
	static HyperlinkPortionFormat getDefaultFormat() {
		return defaultFormat.deepCopy();
	}
}
