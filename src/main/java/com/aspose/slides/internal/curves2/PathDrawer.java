package com.aspose.slides.internal.curves2;

import com.aspose.slides.internal.outline.ShapeContext;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.geometry4.Orientation.TurnDirection;
import com.aspose.slides.internal.stroking.Canvas;

/**
 * Draws a line cap at a stroke's end, as a closed figure into a path or as outline points into
 * a stroker's canvas; "reversed" caps face back along the line, for the start of a stroke.
 */
public interface PathDrawer
{
	void drawForward(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc);

	void drawReversed(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc);

	void drawForwardToCanvas(Canvas target, ShapeContext shapeInfo, TurnDirection rc);

	void drawReversedToCanvas(Canvas target, ShapeContext shapeInfo, TurnDirection rc);

	default void drawPath(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc)
	{
		drawForward(target, shapeInfo, rc);
	}

	default void drawReversePath(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc)
	{
		drawReversed(target, shapeInfo, rc);
	}

	default void drawPathOn(Canvas target, ShapeContext shapeInfo, TurnDirection rc)
	{
		drawForwardToCanvas(target, shapeInfo, rc);
	}

	default void drawReversePathOn(Canvas target, ShapeContext shapeInfo, TurnDirection rc)
	{
		drawReversedToCanvas(target, shapeInfo, rc);
	}
}
