package com.aspose.slides.internal.fo2;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.bidi.CharIntervals;

/**
 * Base for the graphic nodes (fo:external-graphic, fo:instream-foreign-object). A graphic stands
 * in text as one object replacement character and never splits a delimited text range.
 */
public abstract class GraphicNode extends com.aspose.slides.internal.svg4.FoObject
{
	public GraphicNode(com.aspose.slides.internal.svg4.FoNode parent)
	{
		super(parent);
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
