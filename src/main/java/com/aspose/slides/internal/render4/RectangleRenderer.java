/*
 * Draws one rectangle taken from an origin record: its outline uses the brush object and its fill
 * uses the pen object, each only when that object is set.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfOriginRecord;
import com.aspose.slides.internal.render2.WmfDeviceContext;

public class RectangleRenderer extends RasterOpHandler
{
	@Override
	public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfOriginRecord r = (WmfOriginRecord)node;
		// Each size is an origin value minus the matching extra value, so an originY of 50 and an
		// extraY of 10 give 40. Both calls use the same rectangle, built from extraY and extraX
		// followed by height and width.
		int height = r.getOriginY() - r.getExtraY();
		int width = r.getOriginX() - r.getExtraX();
		if (context.getBrushObject() != null)
			canvas.drawRectangle(context.getBrushObject(), new IntRectangle(r.getExtraY(), r.getExtraX(), height, width));
		if (context.getPenObject() != null)
			canvas.fillRectangle(context.getPenObject(), new IntRectangle(r.getExtraY(), r.getExtraX(), height, width));
	}
}
