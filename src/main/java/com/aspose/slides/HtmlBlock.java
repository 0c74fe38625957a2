package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.html.HtmlAttributes;
import com.aspose.slides.internal.layout.NodeLayout;

/**
 * One block of an imported HTML page that becomes slide content: the HTML node it stands for and
 * the conversion context of the page.
 */
abstract class HtmlBlock
{
	private final HtmlConversionContext context;
	private final HtmlAttributes node;

	protected HtmlBlock(HtmlConversionContext context, HtmlAttributes node)
	{
		this.context = context;
		this.node = node;
	}

	final HtmlConversionContext getContext()
	{
		return context;
	}

	final HtmlAttributes getNode()
	{
		return node;
	}

	/** Converts the block when no target frame is given. */
	public abstract void applyDefault();

	/** Copies the offset the block's shapes are placed at into dst. */
	public abstract void copyTransformTo(PointD dst);

	/** The height in points of the content the block made. */
	public abstract float getShapeHeight();

	/**
	 * The row of the page the block starts on: blocks whose nodes the layout put at the same
	 * height share a row. It is the top of the node's box, whole units; -1 when the node was not
	 * laid out.
	 */
	public int getLineIndex()
	{
		NodeLayout layout = context.getLayout().getNodeLayout(node);
		return layout == null ? -1 : (int) layout.getBounds().getTop();
	}
}
