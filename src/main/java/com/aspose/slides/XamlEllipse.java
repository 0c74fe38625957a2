/*
 * Reads an ellipse shape's position, size, solid fill, solid stroke colour and stroke width,
 * scaled through the given options against the slide size, and writes them out from toString as
 * one self-closing XAML Ellipse element. The constructor checks both arguments, resets position,
 * size and colours, then reads the shape once. Only private setters change the state after that.
 * Each attribute builder returns an empty string when its value is unusable, so that attribute is
 * left out of the element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

class XamlEllipse implements IXamlObject {
	private float left;

	public final float getLeft() {
		return left;
	}

	private void setLeft(float value) {
		left = value;
	}

	private float top;

	public final float getTop() {
		return top;
	}

	private void setTop(float value) {
		top = value;
	}

	private float width;

	public final float getWidth() {
		return width;
	}

	private void setWidth(float value) {
		width = value;
	}

	private float height;

	public final float getHeight() {
		return height;
	}

	private void setHeight(float value) {
		height = value;
	}

	private float strokeThickness;

	public final float getStrokeThickness() {
		return strokeThickness;
	}

	private void setStrokeThickness(float value) {
		strokeThickness = value;
	}

	/**
	 * Starts as a default ArgbColor; the constructor replaces it with the empty colour before
	 * reading the shape.
	 */
	private ArgbColor fill = new ArgbColor();

	public final ArgbColor getFill() {
		return fill.clone();
	}

	private void setFill(ArgbColor value) {
		this.fill = value.clone();
	}

	private ArgbColor stroke = new ArgbColor();

	public final ArgbColor getStroke() {
		return stroke.clone();
	}

	private void setStroke(ArgbColor value) {
		this.stroke = value.clone();
	}

	@Override
	public String toString() {
		return buildXaml();
	}

	/**
	 * Needed by every scaling call in initFromShape.
	 */
	private XamlOptions options;

	/**
	 * Both arguments must be non-null; a null raises InvalidInputException before any state is
	 * set.
	 */
	public XamlEllipse(IShape shape, XamlOptions options) {
		if (shape == null) {
			final String exceptionMessage = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinEllipseObject", "shape");
			throw new InvalidInputException(exceptionMessage);
		}

		if (options == null) {
			final String exceptionMessage = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinEllipseObject", "options");
			throw new InvalidInputException(exceptionMessage);
		}

		setLeft(0.0f);
		setTop(0.0f);
		setWidth(0.0f);
		setHeight(0.0f);
		setFill(ArgbColor.Empty.clone());
		setStroke(ArgbColor.Empty.clone());
		this.options = options;

		// Runs after options is stored, because the scaling calls read it.
		initFromShape(shape);
	}

	private void initFromShape(IShape shape) {
		// Each coordinate goes through ScaleHelper with the render settings and the presentation's
		// slide size.
		setLeft(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().copy(), shape.getX()));
		setTop(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().copy(), shape.getY()));
		setWidth(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().copy(), shape.getWidth()));
		setHeight(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().copy(), shape.getHeight()));

		IFillFormatEffectiveData effectiveFillFormat = shape.getFillFormat().getEffective();
		ILineFormatEffectiveData effectiveLineFormat = shape.getLineFormat().getEffective();

		// Only a solid effective fill sets Fill; any other fill type keeps the empty colour, which
		// formatBrush then leaves out.
		if (effectiveFillFormat.getFillType() == FillType.Solid) {
			ArgbColor argbColor = ((FillFormatData) effectiveFillFormat).getColor().clone();
			setFill(argbColor);
		}

		// A stroke is read only when the line style is not -1 and the line fill is solid;
		// otherwise Stroke stays empty and StrokeThickness keeps its default of 0.
		if (effectiveLineFormat.getStyle() != -1 && effectiveLineFormat.getFillFormat().getFillType() == FillType.Solid) {
			ArgbColor argbColor = ((LineFillFormatEffectiveData) effectiveLineFormat.getFillFormat()).resolveSolidColor().clone();
			setStroke(argbColor);

			float strokeWidth = ByteBoxing.toFloat(effectiveLineFormat.getWidth());
			setStrokeThickness(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().copy(), strokeWidth));
		}
	}

	private String buildXaml() {
		String positionPart = buildLayoutBounds();
		String fillPart = formatBrush(getFill().clone(), "Fill");
		String strokePart = formatBrush(getStroke().clone(), "Stroke");
		String sizePart = buildRequestSize();
		String thicknessPart = buildStrokeThickness();

		// Attribute order is fixed, and each part brings its own leading space, so an empty part
		// leaves no gap.
		return StringHelper.format("<Ellipse{0}{1}{2}{3}{4}/>", positionPart, fillPart, strokePart, sizePart, thicknessPart);
	}

	private String formatBrush(ArgbColor brush, String name) {
		// Writes #AARRGGBB with two uppercase hex digits per channel, so opaque red gives
		// #FFFF0000.
		if (brush != null && !ArgbColor.isEqual(brush, ArgbColor.Empty)) {
			return StringHelper.format(" {0}=\"#{1}{2}{3}{4}\"", name,
					ByteUtils.formatByteWithFormat(brush.getAlpha(), "X2"),
					ByteUtils.formatByteWithFormat(brush.getRed(), "X2"),
					ByteUtils.formatByteWithFormat(brush.getGreen(), "X2"),
					ByteUtils.formatByteWithFormat(brush.getBlue(), "X2"));
		}

		return StringHelper.EMPTY;
	}

	private String buildLayoutBounds() {
		// Only left and top are written, but a NaN in any of the four values drops the attribute.
		// The invariant culture keeps a dot as the decimal separator.
		if (!FloatHelper.isNaN(getLeft()) && !FloatHelper.isNaN(getTop()) && !FloatHelper.isNaN(getWidth()) && !FloatHelper.isNaN(getHeight())) {
			return StringHelper.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}\"",
					FloatHelper.toStringStyle(getLeft(), CultureInfo.getInvariantCulture()),
					FloatHelper.toStringStyle(getTop(), CultureInfo.getInvariantCulture()));
		}

		return StringHelper.EMPTY;
	}

	private String buildRequestSize() {
		// Uses the same test as the layout bounds, so the two attributes appear together or not at
		// all.
		if (!FloatHelper.isNaN(getLeft()) && !FloatHelper.isNaN(getTop()) && !FloatHelper.isNaN(getWidth()) && !FloatHelper.isNaN(getHeight())) {
			return StringHelper.format(" WidthRequest=\"{0}\" HeightRequest=\"{1}\"",
					FloatHelper.toStringStyle(getWidth(), CultureInfo.getInvariantCulture()),
					FloatHelper.toStringStyle(getHeight(), CultureInfo.getInvariantCulture()));
		}

		return StringHelper.EMPTY;
	}

	private String buildStrokeThickness() {
		// Only NaN suppresses the thickness, so the default of 0 is still written.
		if (FloatHelper.isNaN(getStrokeThickness())) {
			return StringHelper.EMPTY;
		}

		return StringHelper.format(" StrokeThickness=\"{0}\"", FloatHelper.toStringStyle(getStrokeThickness(), CultureInfo.getInvariantCulture()));
	}
}
