package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.html.HtmlAttributes;

/**
 * One image of a laid-out page: it becomes a picture frame at the place and size the layout gave
 * the image.
 */
class EventCommand extends HtmlBlock
{
	private final Path image;
	private IPictureFrame frame;

	public EventCommand(Path image, HtmlConversionContext context, HtmlAttributes htmlNode)
	{
		super(context, htmlNode);
		this.image = image;
	}

	@Override
	public void applyDefault()
	{
		IPPImage picture = getContext().getCollector().getPresentation().getImages().addImage(image.getData());
		FloatRectangle bounds = image.getBounds();
		frame = getContext().getShapes().addPictureFrame(5, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), picture);
	}

	@Override
	public void copyTransformTo(PointD dst)
	{
		dst.copyFrom(image.getLocation());
	}

	/** The frame's height once made, the image's laid-out height before. */
	@Override
	public float getShapeHeight()
	{
		return frame != null ? frame.getHeight() : image.getSize().getHeight();
	}
}
