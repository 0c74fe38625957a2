/*
 * Fills the context's current brush path with the subclass's fillPath, after closing all its
 * figures and choosing the fill mode from the page unit. Nothing happens unless both the brush
 * path and the brush object are set.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.metafile2.RecordHeader;

public abstract class PathStrokeHandler extends RecordPlayer
{
	@Override
	public void draw(RecordHeader record, GraphicsContext context)
	{
		CompositeShape path = context.getBrush();

		if (path == null)
		{
			return;
		}

		if (context.getBrushObject() == null)
		{
			return;
		}

		path.closeAllFigures();
		// Page unit 1 selects fill mode 0, and every other unit selects 1.
		path.setFillMode(1 == context.getPageUnit() ? 0 : 1);
		fillPath(path, context);
	}

	@Override
	public boolean isEnabled(RecordHeader record, GraphicsContext context)
	{
		// Always enabled, whether or not the context has a pen.
		return true;
	}

	protected abstract void fillPath(CompositeShape path, GraphicsContext context);
}
