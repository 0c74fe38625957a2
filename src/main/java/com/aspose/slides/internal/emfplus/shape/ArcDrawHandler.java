/*
 * Builds a closed rounded rectangle from the record's scale rectangle and corner ellipse size:
 * four quarter arcs joined by four straight edges. They are added in order: top-left corner, top
 * edge, top-right corner, right edge, bottom-right corner, bottom edge, bottom-left corner, left
 * edge. The shape is added to the pen when the context has one and is otherwise passed to the
 * subclass's drawShape.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ScaleRecord;

public abstract class ArcDrawHandler extends RecordPlayer
{
	@Override
	public void draw(RecordHeader record, GraphicsContext context)
	{
		ScaleRecord r = (ScaleRecord) record;
		CompositeShape path = new CompositeShape();

		// The ratio is truncated to int and then capped at the rectangle's size. For a 100 by 50
		// rectangle and a ratio of (30.7, 80), the corners are 30 wide and 50 high.
		int ellipseWidth = (int)r.getRatio().getX();
		int ellipseHeight = (int)r.getRatio().getY();

		// Bound the ellipse dimensions to those specified.
		if (ellipseWidth > r.getScale().getWidth())
			ellipseWidth = r.getScale().getWidth();
		if (ellipseHeight > r.getScale().getHeight())
			ellipseHeight = r.getScale().getHeight();

		// Create the shape.
		// From left to top.
		path.addArc(
			r.getScale().getLeft(),
			r.getScale().getTop(),
			ellipseWidth,
			ellipseHeight,
			180f,
			90f);

		// From top to right.
		path.addLine(
			r.getScale().getLeft() + ellipseWidth / 2f,
			r.getScale().getTop(),
			r.getScale().getRight() - ellipseWidth / 2f,
			r.getScale().getTop());

		// From top right to bottom right.
		path.addArc(
			r.getScale().getRight() - ellipseWidth,
			r.getScale().getTop(),
			ellipseWidth,
			ellipseHeight,
			-90f,
			90f);

		// Right side
		path.addIntLine(
			r.getScale().getRight(),
			r.getScale().getTop() + ellipseHeight / 2,
			r.getScale().getRight(),
			r.getScale().getBottom() - ellipseHeight / 2);

		// From bottom right to bottom left.
		path.addArc(
			r.getScale().getRight() - ellipseWidth,
			r.getScale().getBottom() - ellipseHeight,
			ellipseWidth,
			ellipseHeight,
			0f,
			90f);

		// From bottom to left
		path.addLine(
			r.getScale().getRight() - ellipseWidth / 2f,
			r.getScale().getBottom(),
			r.getScale().getLeft() + ellipseWidth / 2f,
			r.getScale().getBottom());

		// Bottom left to top left
		path.addArc(
			r.getScale().getLeft(),
			r.getScale().getBottom() - ellipseHeight,
			ellipseWidth,
			ellipseHeight,
			90f,
			90f);

		// Left side
		path.addIntLine(
			r.getScale().getLeft(),
			r.getScale().getBottom() - ellipseHeight / 2,
			r.getScale().getLeft(),
			r.getScale().getTop() + ellipseHeight / 2);

		// closeFigure joins the end of the left edge back to the start of the first arc. The side
		// edges use integer halves while the top and bottom edges use float halves, so a corner
		// height of 25 starts the side edges 12 units in from the top rather than 12.5.
		path.closeFigure();

		// The path is added to the pen with false as the second argument; without a pen, the shape
		// goes to drawShape.
		if (context.hasPen())
			context.getPen().addPath(path, false);
		else
			drawShape(path, context);
	}

	@Override
	public boolean isEnabled(RecordHeader record, GraphicsContext context)
	{
		// The record is reported enabled only while the context has no pen.
		return !context.hasPen();
	}

	protected abstract void drawShape(CompositeShape shape, GraphicsContext context);
}
