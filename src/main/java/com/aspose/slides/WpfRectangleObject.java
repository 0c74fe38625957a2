/*
 * Builds the XAML markup for one `<Rectangle>` element from a presentation shape. The constructor
 * rejects a null shape or null options, resets position, size and both colors, stores the options,
 * and then calls `readShape`. `readShape` scales the shape's geometry and line width with
 * `ScaleHelper` and keeps the fill and line colors only when they are solid. `toString` calls
 * `buildXaml`, which joins several attribute fragments into one self-closing element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.drawing2.ArgbColor;

class WpfRectangleObject implements IXamlObject {
	private float mMarginLeft;

	public final float getMarginLeft() {
		return mMarginLeft;
	}

	private void setMarginLeft(float value) {
		mMarginLeft = value;
	}

	private float mMarginTop;

	public final float getMarginTop() {
		return mMarginTop;
	}

	private void setMarginTop(float value) {
		mMarginTop = value;
	}

	private float mWidth;

	public final float getWidth() {
		return mWidth;
	}

	private void setWidth(float value) {
		mWidth = value;
	}

	private float mHeight;

	public final float getHeight() {
		return mHeight;
	}

	private void setHeight(float value) {
		mHeight = value;
	}

	/**
	 * Not reset by the constructor and set only for a solid-filled line, so it stays 0 otherwise
	 * and `strokeThicknessAttribute` then omits the attribute.
	 */
	private float mStrokeThickness;

	public final float getStrokeThickness() {
		return mStrokeThickness;
	}

	private void setStrokeThickness(float value) {
		mStrokeThickness = value;
	}

	/**
	 * Stays `ArgbColor.EMPTY` unless the shape's effective fill is solid, and `colorAttribute`
	 * writes no `Fill` attribute for `EMPTY`.
	 */
	private ArgbColor mFill = new ArgbColor();

	public final ArgbColor getFill() {
		return mFill.copy();
	}

	private void setFill(ArgbColor value) {
		mFill = value.copy();
	}

	/**
	 * Like `mFill`, left at `EMPTY` when the line is not drawn with a solid fill, which suppresses
	 * the `Stroke` attribute.
	 */
	private ArgbColor mStroke = new ArgbColor();

	public final ArgbColor getStroke() {
		return mStroke.copy();
	}

	private void setStroke(ArgbColor value) {
		mStroke = value.copy();
	}

	private XamlOptions mOptions;

	@Override
	public String toString() {
		return buildXaml();
	}

	/**
	 * Throws `InvalidInputException` naming the parameter when `shape` or `options` is null,
	 * before any field is touched.
	 */
	public WpfRectangleObject(IShape shape, XamlOptions options) {
		if (shape == null) {
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format(
					"In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfRectangleObject", "shape"));
		}

		if (options == null) {
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format(
					"In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfRectangleObject", "options"));
		}

		// Defaults are set first so that a non-solid fill or line leaves empty colors and zero
		// geometry after `readShape`.
		setMarginLeft(0.0F);
		setMarginTop(0.0F);
		setWidth(0.0F);
		setHeight(0.0F);
		setFill(ArgbColor.EMPTY.copy());
		setStroke(ArgbColor.EMPTY.copy());
		// `mOptions` must be assigned before `readShape`, because every scaling call there reads
		// it.
		mOptions = options;
		readShape(shape);
	}

	private void readShape(IShape shape) {
		// Every value, vertical ones included, goes through `ScaleHelper.scaleValue` with the same
		// pair: the render-settings width and the slide width.
		setMarginLeft(ScaleHelper.scaleValue(mOptions, mOptions.getRenderSettings().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getSize().getWidth(),
				shape.getX()));
		setMarginTop(ScaleHelper.scaleValue(mOptions, mOptions.getRenderSettings().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getSize().getWidth(),
				shape.getY()));
		setWidth(ScaleHelper.scaleValue(mOptions, mOptions.getRenderSettings().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getSize().getWidth(),
				shape.getWidth()));
		setHeight(ScaleHelper.scaleValue(mOptions, mOptions.getRenderSettings().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getSize().getWidth(),
				shape.getHeight()));

		IFillFormatEffectiveData fillEffData = shape.getFillFormat().getEffective();
		ILineFormatEffectiveData fillLineData = shape.getLineFormat().getEffective();

		// Any fill type other than `Solid` leaves `Fill` at `EMPTY`.
		if (fillEffData.getFillType() == FillType.Solid) {
			setFill(((FillFormatData) fillEffData).getColor().copy());
		}

		// A line style of -1 or a non-solid line fill skips both `Stroke` and `StrokeThickness`.
		if (fillLineData.getStyle() != -1 && fillLineData.getFillFormat().getFillType() == FillType.Solid) {
			setStroke(((LineFillFormatEffectiveData) fillLineData.getFillFormat()).resolveSolidColor().copy());
			float value = com.aspose.slides.ms.System.ByteBoxing.toFloat(fillLineData.getWidth());
			setStrokeThickness(ScaleHelper.scaleValue(mOptions, mOptions.getRenderSettings().getWidth(),
					((SlideSize) shape.getPresentation().getSlideSize()).getSize().getWidth(),
					value));
		}
	}

	/**
	 * Attributes always appear in the order Margin, Fill, Stroke, Width/Height, StrokeThickness.
	 * Each fragment carries its own leading space or is empty, so omitted ones leave no gaps. For
	 * example, with only an opaque red fill and no stroke, the element reads `<Rectangle
	 * Margin=... Fill="#FFFF0000" Width=... Height=.../>`.
	 */
	private String buildXaml() {
		String margin = marginAttribute();
		String fill = colorAttribute(getFill().copy(), "Fill");
		String stroke = colorAttribute(getStroke().copy(), "Stroke");
		String size = sizeAttribute();
		String strokeThickness = strokeThicknessAttribute();

		return com.aspose.slides.ms.System.StringHelper.format("<Rectangle{0}{1}{2}{3}{4}/>", margin, fill, stroke, size,
				strokeThickness);
	}

	/**
	 * Returns an empty string for null or `EMPTY`. Otherwise it writes alpha, red, green, blue as
	 * two-digit uppercase hex, so alpha 255, red 255, green 0, blue 0 gives ` Fill="#FFFF0000"`.
	 */
	private String colorAttribute(ArgbColor color, String colorName) {
		String strColor = com.aspose.slides.ms.System.StringHelper.Empty;
		if (color == null || ArgbColor.equals(color, ArgbColor.EMPTY)) {
			strColor = com.aspose.slides.ms.System.StringHelper.Empty;
		} else {
			strColor = com.aspose.slides.ms.System.StringHelper.format(" {0}=\"#{1}{2}{3}{4}\"", colorName,
					com.aspose.slides.ms.System.ByteUtils.format(color.getAlpha(), "X2"),
					com.aspose.slides.ms.System.ByteUtils.format(color.getRed(), "X2"),
					com.aspose.slides.ms.System.ByteUtils.format(color.getGreen(), "X2"),
					com.aspose.slides.ms.System.ByteUtils.format(color.getBlue(), "X2"));
		}
		return strColor;
	}

	/**
	 * Invariant culture keeps the decimal separator the same on every locale, so the XAML parses
	 * regardless of system settings.
	 */
	private String marginAttribute() {
		return com.aspose.slides.ms.System.StringHelper.format(" Margin=\"{0}, {1}\"",
				com.aspose.slides.ms.System.FloatHelper.toStringStyle(getMarginLeft(), CultureInfo.getInvariantCulture()),
				com.aspose.slides.ms.System.FloatHelper.toStringStyle(getMarginTop(), CultureInfo.getInvariantCulture()));
	}

	private String sizeAttribute() {
		return com.aspose.slides.ms.System.StringHelper.format(" Width=\"{0}\" Height=\"{1}\"",
				com.aspose.slides.ms.System.FloatHelper.toStringStyle(getWidth(), CultureInfo.getInvariantCulture()),
				com.aspose.slides.ms.System.FloatHelper.toStringStyle(getHeight(), CultureInfo.getInvariantCulture()));
	}

	/**
	 * The attribute is dropped when the thickness is NaN or exactly zero.
	 */
	private String strokeThicknessAttribute() {
		return (com.aspose.slides.ms.System.FloatHelper.isNaN(getStrokeThickness()) || getStrokeThickness() == 0)
				? com.aspose.slides.ms.System.StringHelper.Empty
				: com.aspose.slides.ms.System.StringHelper.format(" StrokeThickness=\"{0}\"",
						com.aspose.slides.ms.System.FloatHelper.toStringStyle(getStrokeThickness(), CultureInfo.getInvariantCulture()));
	}
}
