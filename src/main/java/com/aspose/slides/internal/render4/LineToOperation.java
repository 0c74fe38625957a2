/*
 * Handles a size record by passing its width and height, as a Size, to the device context's
 * setViewportFrom. It draws nothing and does not use the canvas.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSizeRecord;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;

public class LineToOperation extends Operation
{
	@Override
	public void execute(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfSizeRecord line = (WmfSizeRecord)node;
		context.setViewportFrom(new Size(line.getWidth(), line.getHeight()));
	}
}
