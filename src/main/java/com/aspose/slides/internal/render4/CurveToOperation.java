/*
 * Handles a point record by passing its x and y, as an integer point, to the device context's
 * setViewportOriginFrom. It draws nothing and does not use the canvas.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPointRecord;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;

public class CurveToOperation extends Operation
{
	@Override
	public void execute(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfPointRecord record = (WmfPointRecord)node;
		context.setViewportOriginFrom(new IntPoint2(record.getX(), record.getY()));
	}

}
