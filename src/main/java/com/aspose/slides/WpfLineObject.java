/*
 * Converts a presentation shape into one self-closing WPF Line element in XAML markup. The
 * constructor rejects null arguments, sets defaults, stores the options and then calls
 * initFromShape. initFromShape scales the shape's position, size and effective line width, and
 * takes the line color when the line fill is solid. toString calls buildXaml each time, which
 * joins the point attributes, the Stroke color and the StrokeThickness. The end point is the
 * scaled start corner plus the scaled width and height, so the line is drawn across the shape's
 * bounding box.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

class WpfLineObject implements IXamlObject
{
	/** 
	 Gets the left.
	*/
	private float marginX;
	public final float getMarginX()
	{
		return marginX;
	}
	private void setMarginX(float value)
	{
		marginX = value;
	}

	/**
	 * Top offset, scaled like marginX; it becomes Y1 and is the base that height is added to for
	 * Y2.
	 */
	private float marginY;
	public final float getMarginY()
	{
		return marginY;
	}
	private void setMarginY(float value)
	{
		marginY = value;
	}

	/** 
	 Gets the width.
	*/
	private float width;
	public final float getWidth()
	{
		return width;
	}
	private void setWidth(float value)
	{
		width = value;
	}

	/** 
	 Gets the height.
	*/
	private float height;
	public final float getHeight()
	{
		return height;
	}
	private void setHeight(float value)
	{
		height = value;
	}

	/**
	 * Scaled line width. It is 0 when the effective width is NaN, and then no StrokeThickness
	 * attribute is written.
	 */
	private float strokeThickness;
	public final float getStrokeThickness()
	{
		return strokeThickness;
	}
	private void setStrokeThickness(float value)
	{
		strokeThickness = value;
	}

	/**
	 * Stays equal to ArgbColor.EMPTY unless the effective line fill is solid; an empty brush
	 * yields no Stroke attribute.
	 */
	private com.aspose.slides.internal.drawing2.ArgbColor strokeBrush = new com.aspose.slides.internal.drawing2.ArgbColor();

	/**
	 * Returns a copy so callers cannot change the stored color; the setter copies the incoming
	 * value as well.
	 */
	public final com.aspose.slides.internal.drawing2.ArgbColor getStrokeBrush()
	{
		return strokeBrush.copy();
	}
	private void setStrokeBrush(com.aspose.slides.internal.drawing2.ArgbColor value)
	{
		strokeBrush = value.copy();
	}

	@Override
	public String toString()
	{
		return buildXaml();
	}

	/** 
	 Settings.
	*/
	private XamlOptions options;

	/** 
	 Initializes a new instance of the class.
	 
	 @param shape Shape.
	 @param options Settings.
	*/
	public WpfLineObject(IShape shape, XamlOptions options)
	{
		// A null argument is rejected with InvalidInputException, whose message names the class
		// and the parameter.
		if (shape == null)
		{
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfLineObject",
				"shape"));
		}

		if (options == null)
		{
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfLineObject",
				"options"));
		}

		setMarginX(0);
		setMarginY(0);
		setWidth(0);
		setHeight(0);
		setStrokeBrush(com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.copy());

		// options must be set before initFromShape, because every scaling call there reads it.
		this.options = options;

		initFromShape(shape);
	}

	/** 
	 Initializes line object from the shape.
	 
	 @param shape Shape.
	*/
	private void initFromShape(IShape shape)
	{
		/* Coordinates and size of the line */
		setMarginX(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(),
			((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getX()));
		// Y, height and width are scaled with the same render width and slide width as X, so all
		// coordinates share one scale.
		setMarginY(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(),
			((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getY()));
		setHeight(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(),
			((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getHeight()));
		setWidth(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(),
			((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getWidth()));

		ILineFormatEffectiveData line = shape.getLineFormat().getEffective();
		// A NaN line width becomes 0 before scaling. Unlike the ellipse, the line style is not
		// consulted here, so the width is taken for any style.
		float strokeThickness = !com.aspose.slides.ms.System.DoubleHelper.isNaN(line.getWidth()) ? com.aspose.slides.ms.System.ByteBoxing.toSingle(Double.valueOf(line.getWidth())) : 0;
		setStrokeThickness(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(),
			((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), strokeThickness));

		// Only a solid line fill sets a color; any other fill type keeps the empty brush, and the
		// Line then has no Stroke attribute.
		if (line.getFillFormat().getFillType() == FillType.Solid)
		{
			setStrokeBrush(((LineFillFormatEffectiveData) line.getFillFormat()).resolveSolidColor().copy());
		}
	}

	/** 
	 Build XAML for 'Line' object.
	 
	 @return Line XAML markup.
	*/
	private String buildXaml()
	{
		String xamlAttributes = buildLineAttributes();
		String xamlStroke = buildBrushAttribute(getStrokeBrush().copy(), "Stroke");
		String xamlStrokeThickness = buildStrokeThicknessAttribute();

		// For example, margin 10, 20, width 100, height 0, a solid black line and a scaled
		// thickness of 2 give <Line X1="10" Y1="20" X2="110" Y2="20" Stroke="#FF000000"
		// StrokeThickness="2"/>.
		return com.aspose.slides.ms.System.StringHelper.format("<Line{0}{1}{2}/>", xamlAttributes, xamlStroke, xamlStrokeThickness);
	}

	/** 
	 Builds the line point attributes; a zero width or height falls back to the start point.
	 
	 @return Line point attributes.
	*/
	private String buildLineAttributes()
	{
		// If any coordinate or size is NaN, the line gets no point attributes at all rather than a
		// partial set.
		if (FloatHelper.isNaN(getMarginX()) || FloatHelper.isNaN(getMarginY()) || FloatHelper.isNaN(getWidth()) || FloatHelper.isNaN(getHeight()))
		{
			return StringHelper.EMPTY;
		}

		String xamlPoints = "";

		// X2 and Y2 take the start coordinate plus the scaled width and height. A zero width or height falls
		// back to the matching start coordinate. For example, margin 10, 20 with width 0 and
		// height 50 gives X1="10" Y1="20" X2="10" Y2="70".
		xamlPoints = com.aspose.slides.ms.System.StringHelper.format(" X1=\"{0}\" Y1=\"{1}\" X2=\"{2}\" Y2=\"{3}\"", FloatHelper.toStringStyle(getMarginX(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()), FloatHelper.toStringStyle(getMarginY(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()), getWidth() != 0 ? FloatHelper.toStringStyle(getMarginX() + getWidth(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()) : FloatHelper.toStringStyle(getMarginX(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()), getHeight() != 0 ? FloatHelper.toStringStyle(getMarginY() + getHeight(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()) : FloatHelper.toStringStyle(getMarginY(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));

		return xamlPoints;
	}

	/** 
	 Builds brush attribute.
	 
	 @param brush Brush.
	 @param attrName Attribute name.
	 @return Brush XAML markup.
	*/
	private String buildBrushAttribute(com.aspose.slides.internal.drawing2.ArgbColor brush, String attrName)
	{
		// A null brush, or one equal to ArgbColor.EMPTY, produces no attribute.
		if (brush != null && !com.aspose.slides.internal.drawing2.ArgbColor.areEqual(brush, com.aspose.slides.internal.drawing2.ArgbColor.EMPTY))
		{
			// Writes #AARRGGBB with each channel as two uppercase hex digits; for example alpha
			// 255, red 0, green 0 and blue 0 give #FF000000.
			return com.aspose.slides.ms.System.StringHelper.format(" {0}=\"#{1}{2}{3}{4}\"", attrName, ByteUtils.formatByteWithFormat(brush.getAlpha(), "X2"), ByteUtils.formatByteWithFormat(brush.getRed(), "X2"), ByteUtils.formatByteWithFormat(brush.getGreen(), "X2"), ByteUtils.formatByteWithFormat(brush.getBlue(), "X2"));
		}
		else
		{
			return StringHelper.EMPTY;
		}
	}

	/** 
	 Builds StrokeThickness attribute.
	 
	 @return StrokeThickness attribute.
	*/
	private String buildStrokeThicknessAttribute()
	{
		// NaN and zero both suppress the attribute. Other values use the invariant culture, so the
		// fraction is always separated by a point.
		return !FloatHelper.isNaN(getStrokeThickness()) && getStrokeThickness() != 0 ? com.aspose.slides.ms.System.StringHelper.format(" StrokeThickness=\"{0}\"", FloatHelper.toStringStyle(getStrokeThickness(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture())) : StringHelper.EMPTY;
	}
}
