/*
 * Converts a presentation shape into one self-closing WPF Ellipse element in XAML markup. The
 * constructor rejects null arguments, sets defaults, stores the options and then calls
 * initFromShape. initFromShape reads the shape's position, size, effective fill and effective
 * line, and keeps them as scaled floats and ARGB colors. toString rebuilds the markup from those
 * fields on every call through buildXaml, which joins the Margin, Fill, Stroke, Width/Height and
 * StrokeThickness fragments in that order. Each fragment carries its own leading space or is
 * empty, so an omitted attribute leaves no stray gap in the element.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

/** 
 An ellipse object.
*/
class WpfEllipseObject implements IXamlObject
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
	 Gets the top.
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
	 * Stays at the Java default of 0 unless the shape has a defined, solid line, and a 0 here
	 * means the StrokeThickness attribute is left out.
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

	private com.aspose.slides.internal.drawing2.ArgbColor fillBrush = new com.aspose.slides.internal.drawing2.ArgbColor();

	/**
	 * Returns a copy, so a caller that changes the returned color cannot alter the stored fill;
	 * the setter copies on the way in for the same reason.
	 */
	public final com.aspose.slides.internal.drawing2.ArgbColor getFillBrush()
	{
		return fillBrush.copy();
	}
	private void setFillBrush(com.aspose.slides.internal.drawing2.ArgbColor value)
	{
		fillBrush = value.copy();
	}

	/**
	 * Remains equal to ArgbColor.EMPTY when the line style is undefined or its fill is not solid,
	 * which makes buildBrushAttribute emit no Stroke attribute.
	 */
	private com.aspose.slides.internal.drawing2.ArgbColor strokeBrush = new com.aspose.slides.internal.drawing2.ArgbColor();

	public final com.aspose.slides.internal.drawing2.ArgbColor getStrokeBrush()
	{
		return strokeBrush.copy();
	}
	private void setStrokeBrush(com.aspose.slides.internal.drawing2.ArgbColor value)
	{
		strokeBrush = value.copy();
	}

	/** 
	 Returns object XAML markup.
	 
	 @return Object XAML markup.
	*/
	@Override
	public String toString()
	{
		// Nothing is cached: the markup is built anew from the current fields on each call.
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
	public WpfEllipseObject(IShape shape, XamlOptions options)
	{
		// A null argument is rejected with InvalidInputException, whose message names the class
		// and the parameter.
		if (shape == null)
		{
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfEllipseObject",
				"shape"));
		}

		if (options == null)
		{
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfEllipseObject",
				"options"));
		}

		setMarginX(0);
		setMarginY(0);
		setWidth(0);
		setHeight(0);
		// An empty color means "no brush"; initFromShape replaces it only when it finds a solid
		// fill or a solid stroke.
		setFillBrush(com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.copy());
		setStrokeBrush(com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.copy());

		// options must be stored before initFromShape runs, because every scaling call there reads
		// it.
		this.options = options;

		initFromShape(shape);
	}

	/** 
	 Initializes ellipse object from the shape.
	 
	 @param shape Shape.
	*/
	private void initFromShape(IShape shape)
	{
		/* Coordinates and size of the ellipse */
		setMarginX(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), 
			((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getX()));
		// Y and height are passed the same render width and slide width as X and width, so all
		// four values go through one and the same scale.
		setMarginY(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), 
			((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getY()));
		setWidth(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), 
			((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getWidth()));
		setHeight(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), 
			((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getHeight()));

		IFillFormatEffectiveData fill = shape.getFillFormat().getEffective();
		ILineFormatEffectiveData line = shape.getLineFormat().getEffective();

		/* Color of ellipse fill */
		if (fill.getFillType() == FillType.Solid)
		{
			// Only a solid fill is carried over; any other fill type leaves the empty color, and
			// no Fill attribute is written.
			setFillBrush(((FillFormatData) fill).getColor().copy());
		}

		// An undefined line style skips both the stroke color and the thickness, whatever width
		// the line reports.
		if (line.getStyle() != LineStyle.NotDefined)
		{
			if (line.getFillFormat().getFillType() == FillType.Solid)
			{
				/* Color of ellipse stroke */
				setStrokeBrush(((LineFillFormatEffectiveData) line.getFillFormat()).resolveSolidColor().copy());

				/* Ellipse stroke thickness */
				float strokeThickness = com.aspose.slides.ms.System.ByteBoxing.toSingle(line.getWidth());
				// The line width goes through the same scaling call as the geometry, so thickness
				// and size share one scale.
				setStrokeThickness(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), 
					((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), strokeThickness));
			}
		}
	}

	/** 
	 Build XAML for 'Ellipse' object.
	 
	 @return Ellipse XAML markup.
	*/
	private String buildXaml()
	{
		/* Values of 'Margin', 'Width' and 'Height' attributes */
		String xamlMargin = buildMarginAttribute();
		String xamlFill = buildBrushAttribute(getFillBrush().copy(), "Fill");
		String xamlStroke = buildBrushAttribute(getStrokeBrush().copy(), "Stroke");
		String xamlSize = buildSizeAttribute();
		String xamlStrokeThickness = buildStrokeThicknessAttribute();

		// For example, scaled values of margin 10, 20, size 100 by 50, a red fill and no line give
		// <Ellipse Margin="10, 20" Fill="#FFFF0000" Width="100" Height="50"/>.
		return com.aspose.slides.ms.System.StringHelper.format("<Ellipse{0}{1}{2}{3}{4}/>", xamlMargin, xamlFill, xamlStroke, xamlSize, xamlStrokeThickness);
	}

	/** 
	 Builds stroke thickness attribute.
	 
	 @return Stroke thickness attribute.
	*/
	private String buildStrokeThicknessAttribute()
	{
		// NaN and zero both give an empty string. Other values are written with the invariant
		// culture, so a point, not a comma, separates the fraction.
		return !FloatHelper.isNaN(getStrokeThickness()) && getStrokeThickness() != 0 ? com.aspose.slides.ms.System.StringHelper.format(" StrokeThickness=\"{0}\"", 
			FloatHelper.toStringStyle(getStrokeThickness(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture())) : StringHelper.EMPTY;
	}

	/** 
	 Builds brush attribute.
	 
	 @param brush Fill brush.
	 @param attrName Attribute name.
	 @return Brush XAML markup.
	*/
	private String buildBrushAttribute(com.aspose.slides.internal.drawing2.ArgbColor brush, String attrName)
	{
		// A null brush, or one equal to ArgbColor.EMPTY, produces no attribute at all.
		if (brush != null && !com.aspose.slides.internal.drawing2.ArgbColor.areEqual(brush, com.aspose.slides.internal.drawing2.ArgbColor.EMPTY))
		{
			// Writes #AARRGGBB with each channel as two uppercase hex digits; for example alpha
			// 255, red 0, green 128 and blue 255 give #FF0080FF.
			return com.aspose.slides.ms.System.StringHelper.format(" {0}=\"#{1}{2}{3}{4}\"", attrName, ByteUtils.formatByteWithFormat(brush.getAlpha(), "X2"), ByteUtils.formatByteWithFormat(brush.getRed(), "X2"), ByteUtils.formatByteWithFormat(brush.getGreen(), "X2"), ByteUtils.formatByteWithFormat(brush.getBlue(), "X2"));
		}
		else
		{
			return StringHelper.EMPTY;
		}
	}

	/** 
	 Builds margin attribute.
	 
	 @return Margin attribute.
	*/
	private String buildMarginAttribute()
	{
		// Only the left and top values are written, separated by a comma and a space.
		return com.aspose.slides.ms.System.StringHelper.format(" Margin=\"{0}, {1}\"", FloatHelper.toStringStyle(getMarginX(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()), FloatHelper.toStringStyle(getMarginY(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
	}

	/** 
	 Builds width and height attributes.
	 
	 @return Width and height attributes.
	*/
	private String buildSizeAttribute()
	{
		return com.aspose.slides.ms.System.StringHelper.format(" Width=\"{0}\" Height=\"{1}\"", FloatHelper.toStringStyle(getWidth(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()), FloatHelper.toStringStyle(getHeight(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
	}
}
