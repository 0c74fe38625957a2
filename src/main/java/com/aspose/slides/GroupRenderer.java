package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.graphics.RenderContent;

/**
 * A renderer that keeps what is drawn on it as content (a group of drawing items) instead of only
 * painting it. A part drawn with its own clip goes to a copy of the renderer, whose content is
 * then merged back into this one.
 */
abstract class GroupRenderer extends BaseRenderer
{
	protected GroupRenderer(ArcPath canvas)
	{
		super(canvas);
	}

	protected GroupRenderer(Canvas graphics)
	{
		super(graphics);
	}

	/**
	 * A renderer in the same state with empty content.
	 */
	abstract GroupRenderer copy();

	/**
	 * What was drawn on the renderer so far.
	 */
	abstract RenderContent getContent();
}
