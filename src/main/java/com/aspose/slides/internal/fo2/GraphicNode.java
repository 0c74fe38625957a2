package com.aspose.slides.internal.fo2;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.bidi.CharIntervals;

/**
 * Base for the graphic nodes (fo:external-graphic, fo:instream-foreign-object). A graphic stands
 * in text as one object replacement character and never splits a delimited text range.
 */
public abstract class GraphicNode extends com.aspose.slides.internal.svg4.FoObject implements com.aspose.slides.internal.styles.StyledElement
{
	public GraphicNode(com.aspose.slides.internal.svg4.FoNode parent)
	{
		super(parent);
	}

	/** The width, height, content-width and content-height the layout sizes the graphic by. */
	private com.aspose.slides.internal.units.Length width;
	private com.aspose.slides.internal.units.Length height;
	private com.aspose.slides.internal.units.Length contentWidth;
	private com.aspose.slides.internal.units.Length contentHeight;

	@Override
	public void bind(com.aspose.slides.internal.svg4.PropertyList context)
	{
		super.bind(context);
		width = lengthOf(context, 264);
		height = lengthOf(context, 115);
		contentWidth = lengthOf(context, 80);
		contentHeight = lengthOf(context, 78);
		com.aspose.slides.internal.layout3.BorderToken alt = context.get(274);
		altText = alt == null ? null : alt.getStringValue();
		style = com.aspose.slides.internal.styles.FoStyle.fromFormattingObject(context);
	}

	/** The accessibility properties (role) of the graphic; null until bind runs. */
	private com.aspose.slides.internal.styles.FoStyle style;

	@Override
	public final com.aspose.slides.internal.styles.FoStyle getStyle()
	{
		return style;
	}

	/** The fox:alt-text property: the text that stands for the graphic in a tagged output. */
	private String altText;

	/** The alternative text of the graphic; null when it has none. */
	public final String getAltText()
	{
		return altText;
	}

	private static com.aspose.slides.internal.units.Length lengthOf(com.aspose.slides.internal.svg4.PropertyList context, int propertyId)
	{
		com.aspose.slides.internal.layout3.BorderToken value = context.get(propertyId);
		return value == null ? null : value.getLength();
	}

	/** The width property; a length without value for auto, null when unset. */
	public final com.aspose.slides.internal.units.Length getWidth()
	{
		return width;
	}

	public final com.aspose.slides.internal.units.Length getHeight()
	{
		return height;
	}

	/** The content-width property; a length without value for auto (or a scaling keyword). */
	public final com.aspose.slides.internal.units.Length getContentWidth()
	{
		return contentWidth;
	}

	public final com.aspose.slides.internal.units.Length getContentHeight()
	{
		return contentHeight;
	}

	@Override
	public boolean isDelimitedTextRangeBoundary(int boundary)
	{
		return false;
	}

	@Override
	protected Stack<CharIntervals> collectDelimitedTextRanges(Stack<CharIntervals> ranges, CharIntervals currentRange)
	{
		// the graphic stands in the text as one object replacement character
		if (currentRange != null)
		{
			currentRange.addChar('\uFFFC', this);
		}
		return ranges;
	}
}
