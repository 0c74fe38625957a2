package com.aspose.slides.internal.elements;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.text.CancelToken;

/**
*  A data container that holds metrics and formatting data for a single text token rendered into shapes.
*/                                           
public class ShapeCollection extends Node2 implements StyledElement, SegmentOwner {

	/**
	 * Size defaults to 0.5. The location and padding are copied, so later changes to the caller's
	 * objects do not affect this instance.
	 */
	public ShapeCollection(FontMetrics2 font, Color2 brushColor, Color2 penColor, PointD location, String text, SizeF padding, float ascent)
	{
		this(font, brushColor, penColor, 0.5f, location.copy(), text, padding.copy(), ascent);
	}

	public ShapeCollection(FontMetrics2 font, Color2 brushColor, Color2 penColor, PointD location, String text, SizeF padding, float ascent, float[] offsets)
	{
		this(font, brushColor, penColor, 0.5f, location.copy(), text, padding.copy(), ascent, offsets);
	}

	/**
	 * Like the seven-argument colour constructor, then stores the style flags of the run.
	 */
	public ShapeCollection(FontMetrics2 font, Color2 brushColor, Color2 penColor, PointD location, String text, SizeF padding, float ascent, int styleFlags)
	{
		this(font, brushColor, penColor, location.copy(), text, padding.copy(), ascent);
		this.styleFlags = styleFlags;
	}

	/// Initializes a new instance of
	/// the ShapeCollection class.
	/// 
	/// <param name="font">
	/// The font.
	/// </param>
	/// <param name="brush">
	/// The fill.
	/// </param>
	/// <param name="pen">
	/// The stroke.
	/// </param>
	/// <param name="location">
	/// The location.
	/// </param>
	/// <param name="text">
	/// The text.
	/// </param>
	/// <param name="padding">
	/// The padding.
	/// </param>
	/// <param name="ascent">
	/// The ascent.
	/// </param>
	public ShapeCollection(FontMetrics2 font, Brush brush, Pen pen, PointD location, String text, SizeF padding, float ascent)
	{
		this(font, brush, pen, 0.5f, location.copy(), text, padding.copy(), ascent);
	}

	public ShapeCollection(FontMetrics2 font, Brush brush, Pen pen, float size, PointD location, String text, SizeF padding, float ascent)
	{
		this(font, brush, pen, size, location.copy(), text, padding.copy(), ascent, null);
	}

	/**
	 * Font and text must not be null. Brush and pen may be null, and then the derived colors
	 * become empty. A null location or padding throws NullPointerException at the copy. The
	 * offsets array is kept by reference, not copied.
	 */
	public ShapeCollection(FontMetrics2 font, Brush brush, Pen pen, float size, PointD location, String text, SizeF padding, float ascent, float[] offsets)
	{
		if (font == null)
			throw new ArgumentNullException("font");
		if (text == null)
			throw new ArgumentNullException("text");

		this.font = font;
		// setFill and setStroke also derive baseOffset and outline, so fill and stroke go through
		// the setters rather than the fields.
		setFill(brush);
		setStroke(pen);
		this.size = size;
		location.copyTo(this.location);
		this.text = text;
		padding.copyTo(this.padding);
		this.ascent = ascent;
		this.widths = offsets;
	}

	public ShapeCollection(FontMetrics2 font, Color2 brushColor, Color2 penColor, float size, PointD location, String text, SizeF padding, float ascent)
	{
		this(font, brushColor, penColor, size, location.copy(), text, padding.copy(), ascent, null);
	}

	public ShapeCollection(FontMetrics2 font, Color2 brushColor, Color2 penColor, float size, PointD location, String text, SizeF padding, float ascent, float[] offsets)
	{
		// Wraps the two colors in a new SolidBrush and a new Pen before delegating to the main
		// constructor.
		this(font, new SolidBrush(brushColor), new Pen(penColor), size, location.copy(), text, padding.copy(), ascent, offsets);
	}

	/// <inheritdoc /> 
	@Override
	public void accept(LayoutVisitor visitor)
	{
		visitor.visit(this);
	}

	/// <inheritdoc /> 
	@Override
	public void accept(LayoutVisitor visitor, CancelToken cancelToken)
	{
		// The cancel token is not consulted; this behaves like the single-argument overload.
		visitor.visit(this);
	}

	/** 
	 Gets the font metrics associated with this text box.
	 
	*/
	private final FontMetrics2 font;
	public final FontMetrics2 getFont()
	{
		return font;
	}

	/** 
	 Gets the fill color (empty unless the fill is a solid brush).
	 
	*/
	private Color2 baseOffset;
	public final Color2 getBaseOffset()
	{
		return baseOffset;
	}

	/** 
	 Gets the fill brush of this text box.
	 Setting a new fill also sets a new base offset value
	 (the brush color if the brush is a solid brush, otherwise an empty color).
	 
	*/
	private Brush fill;
	public final Brush getFill()
	{
		return fill;
	}
	public final void setFill(Brush value)
	{
		fill = value;
		if (fill != null)
		{
			// brush type 0 is a solid brush
			baseOffset = fill.getBrushType() == 0 ? ((SolidBrush)fill).getColor() : Color2.Empty;
		}
		else
		{
			baseOffset = Color2.Empty;
		}
	}

	private Color2 outline;
	public final Color2 getOutline()
	{
		return outline;
	}

	/** 
	 Gets the stroke pen of this text box.
	 Setting a new stroke also sets a new outline value
	 (the color of the pen's brush if that brush is a solid brush, otherwise an empty color).
	 
	*/
	private Pen stroke;
	public final Pen getStroke()
	{
		return stroke;
	}
	/**
	 * A non-null pen whose brush is null leaves outline at its previous value. During construction
	 * that value is null, not Color2.Empty.
	 */
	public final void setStroke(Pen value)
	{
		stroke = value;
		if (stroke == null)
		{
			outline = Color2.Empty;
		}
		else if (stroke.getBrush() != null)
		{
			// brush type 0 is a solid brush
			outline = stroke.getBrush().getBrushType() == 0 ? ((SolidBrush)stroke.getBrush()).getColor() : Color2.Empty;
		}
	}

	private float size;
	public final float getSize()
	{
		return size;
	}

	/** 
	 Gets the location of this text box.
	 
	*/
	private PointD location = PointD.Empty.copy();
	/**
	 * Returns the live field. Mutating the returned point moves this box and changes getAdvance,
	 * getTopLeft and getBoundingBox.
	 */
	public final PointD getLocation()
	{
		return location;
	}

	/** 
	 Copies the specified point into the location of this text box.
	 
	 <param name="offset">
	 The new location.
	 </param>
	*/
	public final void shiftBy(PointD offset)
	{
		// The location instance is reused and only its value is replaced, so references obtained
		// from getLocation see the new point.
		offset.copyTo(location);
	}

	/** 
	 Gets the text of this text box.
	 
	*/
	private String text;
	public String getText()
	{
		return text;
	}

	/** 
	 Gets or sets the kerning.
	 
	*/
	private Brush kerning;
	@Override
	public final Brush getKerning()
	{
		return kerning;
	}
	public final void setKerning(Brush value)
	{
		kerning = value;
	}

	private TextLine transform;
	@Override
	public final TextLine getTransform()
	{
		return transform;
	}

	/** 
	 Gets the top-left corner of this text box.
	 
	*/
	public final PointD getTopLeft()
	{
		// For example, location (10, 30) with a font ascent of 8 gives (10, 22).
		return new PointD(getHeight(), getAdvance());
	}

	private SizeF padding = SizeF.Empty.copy();
	public final SizeF getPadding()
	{
		return padding;
	}

	/** 
	 Copies the specified padding size into this text box.
	 
	 <param name="padding">
	 The padding.
	 </param>
	*/
	public final void applyPadding(SizeF padding)
	{
		padding.copyTo(this.padding);
	}

	/** 
	 Gets verical offset of the text box,
	 i.e. the location's
	 Y component minus the ascent of its font.
	 
	*/
	public final float getAdvance()
	{
		// Uses the font's ascent, not the ascent passed to the constructor.
		return location.getY() - font.getAscent();
	}

	/** 
	 Gets horizontal offset of the text box, i.e. the location's X component.
	 
	*/
	public final float getHeight()
	{
		return location.getX();
	}

	private ElementKey clip;
	public final ElementKey getClip()
	{
		return clip;
	}
	public final void setClip(ElementKey value)
	{
		clip = value;
	}

	private final float ascent;
	public final float getAscent()
	{
		return ascent;
	}

	public final FloatRectangle getBoundingBox()
	{
		// Padding supplies the box's width and height. For example, location (10, 30), font ascent
		// 8 and padding 50x12 give the rectangle (10, 22, 50, 12).
		return new FloatRectangle(getHeight(), getAdvance(), padding.getWidth(), padding.getHeight());
	}

	private Object tag;
	public final Object getTag()
	{
		return tag;
	}

	private int index;
	public final int getIndex()
	{
		return index;
	}
	public final void setIndex(int value)
	{
		index = value;
	}

	private String label;
	public final String getLabel()
	{
		return label;
	}

	public final void setLabel(String value)
	{
		label = value;
	}

	private PathData decoration;
	public final PathData getDecoration()
	{
		return decoration;
	}

	public final void setDecoration(PathData value)
	{
		decoration = value;
	}

	private float[] widths;
	/**
	 * The array is returned without copying and may be null.
	 */
	public final float[] getWidths()
	{
		return widths;
	}

	public final void setWidths(float[] value)
	{
		widths = value;
	}

	private int styleFlags;
	public final int getStyleFlags()
	{
		return styleFlags;
	}

	public final void setStyleFlags(int value)
	{
		styleFlags = value;
	}

	/** The opacity the text is drawn with, from 0 to 1; 1 (opaque) until set. */
	private float opacity = 1.0F;

	public final float getOpacity()
	{
		return opacity;
	}

	public final void setOpacity(float value)
	{
		opacity = value;
	}

	/**
	 * Transform applied to the text when it is drawn; null means identity.
	 */
	private Matrix renderTransform;
	public final Matrix getRenderTransform()
	{
		return renderTransform;
	}

	public final void setTransform(Matrix value)
	{
		renderTransform = value;
	}

	/**
	 * The render transform, read as this element's coordinate segment.
	 */
	@Override
	public final Matrix getSegment()
	{
		return renderTransform;
	}

	/**
	 * The clipping line, the same one getTransform returns.
	 */
	@Override
	public final TextLine getPrevious()
	{
		return transform;
	}

	private int count;
	public final void setCount(int value)
	{
		count = value;
	}

	/** 
	 Computes the text origin accroding
	 to the alignment
	 and the line alignment of the format.
	 
	 <param name="text">
	 The text.
	 </param>
	 <param name="font">
	 The font.
	 </param>
	 <param name="layout">
	 The layout.
	 </param>
	 <param name="format">
	 The format.
	 </param>
	 
	 <returns>
	 The text origin.
	 </returns>
	*/
	public static PointD layoutText(String text, FontMetrics2 font, FloatRectangle layout, StringFormat format)
	{
		float w = font.getStringWidth(text);
		float leftPos = alignHorizontal(layout.getX(), layout.getWidth(), w, format);
		float baseLine = alignVertical(layout.getY(), layout.getHeight(), font, format);
		return new PointD(leftPos, baseLine);
	}

	/** 
	 Computes left position of aligned text accroding to the format's alignment.
	 
	 <param name="left">
	 Left position of layout rectangle
	 </param>
	 <param name="layoutWidth">
	 Layout rectangle's width
	 </param>
	 <param name="textWidth">
	 The text's width
	 </param>
	 <param name="format">
	 The string format.
	 </param>
	 
	 <returns>
	 Computed left text position.
	 </returns>
	*/
	private static float alignHorizontal(float left, float layoutWidth, float textWidth, StringFormat format)
	{
		// In right-to-left text, near and far swap sides, while center is the same in both
		// directions. Alignment values other than 0, 1 and 2 leave the layout's left edge. Text
		// wider than the layout gives a negative shift.
		float leftPos = left;
		// format flag bit 1: right-to-left direction
		boolean rtl = (format.getFormatFlags() & 1) != 0;
		switch (format.getAlignment())
		{
			case 0: // near
				if (rtl)
				{
					leftPos += layoutWidth - textWidth;
				}
				break;
			case 1: // center
				// For example, left 10, layout width 100 and text width 40 give 40 when centered
				// and 70 when far-aligned.
				leftPos += (layoutWidth - textWidth) / 2;
				break;
			case 2: // far
				if (!rtl)
				{
					leftPos += layoutWidth - textWidth;
				}
				break;
		}
		return leftPos;
	}

	/** 
	 Computes baseline vertical offset of aligned text accroding to the format's line alignment.
	 
	 <param name="top">
	 Top position of layout rectangle
	 </param>
	 <param name="layoutHeight">
	 Layout rectangle's height
	 </param>
	 <param name="font">
	 The font metrics of drawn font.
	 </param>
	 <param name="format">
	 The string format.
	 </param>
	 
	 <returns>
	 Computed y-coordindate of baseline of drawn text.
	 </returns>
	*/
	private static float alignVertical(float top, float layoutHeight, FontMetrics2 font, StringFormat format)
	{
		// The baseline starts one ascent below the top, and the font size, not the line height, is
		// what gets centered or pushed down. For example, top 0, ascent 8, height 30 and size 10
		// give 18 for center and 28 for far. Any other value stays at 8.
		float baseLinePos = top + font.getAscent();
		float fontSize = font.getSize();
		switch (format.getLineAlignment())
		{
			case 1: // center
				baseLinePos += (layoutHeight - fontSize) / 2;
				break;
			case 2: // far
				baseLinePos += layoutHeight - fontSize;
				break;
		}
		return baseLinePos;
	}
}
