package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.html.HtmlAttributes;
import com.aspose.slides.internal.layout.NodeLayout;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * An embedded media element (img, svg or canvas) and the text drawn inside it: it becomes one
 * group shape holding a text box for each run, each at the place the layout gave the run.
 */
class HtmlMediaShape extends HtmlBlock
{
	private final List<ShapeCollection> runs = new List<ShapeCollection>();
	private IGroupShape group;

	public HtmlMediaShape(HtmlConversionContext context, HtmlAttributes htmlNode)
	{
		super(context, htmlNode);
	}

	/**
	 * Takes a node met inside the media element; only text runs are kept, in the order met.
	 *
	 * @param body the layout of the body element the media element sits in
	 */
	public final void accept(NodeLayout body, Node2 node, ShapeEventCollector collector)
	{
		ShapeCollection run = TypeCasts.as(node, ShapeCollection.class);
		if (run != null)
		{
			runs.addItem(run);
		}
	}

	@Override
	public void applyDefault()
	{
		group = getContext().getShapes().addGroupShape();
		for (ShapeCollection run : runs)
		{
			FloatRectangle box = run.getBoundingBox();
			AutoShape shape = (AutoShape) group.getShapes().addAutoShape(5, box.getX(), box.getY(), box.getWidth(), box.getHeight());
			shape.getShapeStyle().setFillStyleIndex((short) 0);
			shape.getShapeStyle().setLineStyleIndex(0);
			shape.getShapeStyle().setFontCollectionIndex((byte) 0);
			shape.getShapeStyle().getFontColor().setSchemeColor(1);
			shape.addTextFrame(run.getText());
			TextFrame frame = shape.getTextFrame();
			frame.getTextFrameFormat().setMarginLeft(0);
			frame.getTextFrameFormat().setMarginTop(0);
			frame.getTextFrameFormat().setMarginRight(0);
			frame.getTextFrameFormat().setMarginBottom(0);
			for (IParagraph paragraph : frame.getParagraphs())
			{
				for (IPortion portion : paragraph.getPortions())
				{
					portion.getPortionFormat().setFontHeight(run.getFont().getSize());
				}
			}
		}
	}

	/** The top left of the media element's box. */
	@Override
	public void copyTransformTo(PointD dst)
	{
		FloatRectangle bounds = getContext().getLayout().getNodeLayout(getNode()).getBounds();
		dst.copyFrom(new PointD(bounds.getX(), bounds.getY()));
	}

	/** The group's height once made, the media element's laid-out height before. */
	@Override
	public float getShapeHeight()
	{
		return group != null ? group.getHeight() : getContext().getLayout().getNodeLayout(getNode()).getBounds().getHeight();
	}
}
