/*
 * Outlines a rounded rectangle as four 90-degree corner arcs joined by four straight edges. They
 * are added in this order: top-left corner, top edge, top-right corner, right edge, bottom-right
 * corner, bottom edge, bottom-left corner, left edge. The shape is then stroked with the brush
 * object and filled with the pen object, each only when that object is set.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.records.WmfRoundRectRecord;
import com.aspose.slides.internal.render2.WmfDeviceContext;

public class RoundRectRenderer extends RasterOpHandler
{

	@Override
	public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfRoundRectRecord rr = (WmfRoundRectRecord)node;
		CompositeShape shape = new CompositeShape();

		int roundCornerWidth = rr.getWidth();
		int roundCornerHeight = rr.getHeight();

		// The corner width and height are the full size of the corner ellipse. Each is clamped to
		// the rectangle's own size: a corner width of 100 in a rectangle from 0 to 60 becomes 60.
		if (roundCornerWidth > rr.getRight() - rr.getLeft())
			roundCornerWidth = rr.getRight() - rr.getLeft();

		if (roundCornerHeight > rr.getBottom() - rr.getTop())
			roundCornerHeight = rr.getBottom() - rr.getTop();

		shape.addArcXYWH(rr.getLeft(), rr.getTop(), roundCornerWidth, roundCornerHeight, 180, 90);
		// Each edge starts and ends half a corner size in from the sides, where the arcs meet it.
		// With left 0, right 100 and a corner width of 20, the top edge runs from 10 to 90.
		shape.addLine(rr.getLeft() + (float)roundCornerWidth / 2, rr.getTop(), rr.getRight() - (float)roundCornerWidth / 2, rr.getTop());
		shape.addArcXYWH(rr.getRight() - roundCornerWidth, rr.getTop(), roundCornerWidth, roundCornerHeight, -90, 90);
		// roundCornerHeight / 2 here is integer division, so a height of 15 gives 7. The
		// horizontal edges divide as float instead.
		shape.addLine(rr.getRight(), rr.getTop() + roundCornerHeight / 2, rr.getRight(), rr.getBottom() - roundCornerHeight / 2);
		shape.addArcXYWH(rr.getRight() - roundCornerWidth, rr.getBottom() - roundCornerHeight, roundCornerWidth, roundCornerHeight, 0, 90);
		shape.addLine((float)rr.getRight() - (float)roundCornerWidth / 2, rr.getBottom(), rr.getLeft() + (float)roundCornerWidth / 2, rr.getBottom());
		shape.addArcXYWH(rr.getLeft(), rr.getBottom() - roundCornerHeight, roundCornerWidth, roundCornerHeight, 90, 90);
		shape.addLine(rr.getLeft(), rr.getBottom() - roundCornerHeight / 2, rr.getLeft(), rr.getTop() + roundCornerHeight / 2);

		shape.endShape();

		if (context.getBrushObject() != null)
			canvas.strokeShape(context.getBrushObject(), shape);

		if (context.getPenObject() != null)
			canvas.fillShape(context.getPenObject(), shape);
	}

}
