package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.html.HtmlAttributes;

/**
 * Text runs buffered while walking a page: they become one text box, a paragraph that holds one
 * portion per run in the order the runs were met, with each run's font.
 */
class GroupCommand extends TransformedShapeBase
{
	private final ShapeCollection[] runs;

	public GroupCommand(ShapeCollection[] runs, HtmlConversionContext context, HtmlAttributes htmlNode)
	{
		super(context, htmlNode);
		this.runs = runs;
	}

	@Override
	public void applyDefault()
	{
		// The box is as wide as the runs together; autofit gives it its height.
		FloatRectangle extent = null;
		for (ShapeCollection run : runs)
		{
			extent = extent == null ? run.getBoundingBox() : FloatRectangle.union(extent, run.getBoundingBox());
		}
		float width = extent == null ? 0 : extent.getWidth();

		setShape((AutoShape) getContext().getShapes().addAutoShape(5, getTransform().getX(), getTransform().getY(), width, 0));
		getShape().getShapeStyle().setFillStyleIndex((short) 0);
		getShape().getShapeStyle().setLineStyleIndex(0);
		getShape().getShapeStyle().setFontCollectionIndex((byte) 0);
		getShape().getShapeStyle().getFontColor().setSchemeColor(1);
		getShape().addTextFrame("");
		TextFrame frame = getShape().getTextFrame();
		frame.getTextFrameFormat().setAutofitType((byte) 2);
		frame.getTextFrameFormat().setAnchoringType((byte) 0);
		frame.getTextFrameFormat().setMarginLeft(0);
		frame.getTextFrameFormat().setMarginTop(0);
		frame.getTextFrameFormat().setMarginRight(0);
		frame.getTextFrameFormat().setMarginBottom(0);
		frame.getParagraphs().clear();

		Paragraph paragraph = new Paragraph();
		for (ShapeCollection run : runs)
		{
			Portion portion = new Portion(run.getText());
			portion.getPortionFormat().setFontHeight(run.getFont().getSize());
			portion.getPortionFormat().setFontBold((byte) (run.getFont().hasBoldFlag() ? 1 : 0));
			portion.getPortionFormat().setFontItalic((byte) (run.getFont().hasItalicFlag() ? 1 : 0));
			portion.getPortionFormat().setLatinFont(new FontData(run.getFont().getFontName()));
			paragraph.getPortions().add(portion);
		}
		frame.getParagraphs().add(paragraph);
	}
}
