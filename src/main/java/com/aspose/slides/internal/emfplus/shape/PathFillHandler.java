/*
 * Draws the record's box as a rectangle. It adds the rectangle to the context's pen when one is
 * present and otherwise passes it to the subclass's drawRectangle.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.metafile2.BoxElement;
import com.aspose.slides.internal.metafile2.RecordHeader;

public abstract class PathFillHandler extends RecordPlayer
{
	@Override
	public void draw(RecordHeader record, GraphicsContext context)
	{
		BoxElement r = (BoxElement) record;
		if (context.hasPen())
		{
			context.getPen().addRectangle(r.getBox().toRectangle().copy());
		}
		else
		{
			drawRectangle(r.getBox().toRectangle().copy(), context);
		}
	}

	@Override
	public boolean isEnabled(RecordHeader record, GraphicsContext context)
	{
		// Enabled only while the context has no pen, which matches the branch draw takes.
		return !context.hasPen();
	}

	protected abstract void drawRectangle(IntRectangle rect, GraphicsContext context);
}
