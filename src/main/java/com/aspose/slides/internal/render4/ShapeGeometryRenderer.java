/*
 * Resolves a source path for the record and passes it to applyEffect, together with the
 * destination and original rectangles, the raster operation code and the validity flag. A valid
 * record converts its face against the context's current path. Otherwise, unless the code is one
 * of four listed values, the context's current bitmap is drawn into a new ArcPath of the record's
 * size.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfFontRecord;
import com.aspose.slides.internal.render2.WmfDeviceContext;

public class ShapeGeometryRenderer extends PixelEffect
{
	@Override
	public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfFontRecord record = (WmfFontRecord)node;
		IntRectangle dest = new IntRectangle(record.getLeft(), record.getTop(), record.getWeight(), record.getFaceSize());
		// dest and originalDest have the same size but different origins: left and top for dest,
		// startX and startY for originalDest.
		IntRectangle originalDest = new IntRectangle(record.getStartX(), record.getStartY(), record.getWeight(), record.getFaceSize());
		long charset = record.getRasterOp();

		ArcPath path = null;

		if (record.isValid())
		{
			path = record.getFace().toBitmap(context.getCurrentPath());
		}
		else
		{
			switch ((int)charset)
			{
				// For these four codes the path stays null when it reaches applyEffect.
				case 0x000:
				case 0x0AA:
				case 0x0F0:
				case 0x0FF:
					break;
				default:
					path = new ArcPath(record.getWeight(), record.getFaceSize());
					Canvas canvasTemp = Canvas.createFor(path);
					try
					{
						IntRectangle bounds = new IntRectangle(0, 0, record.getWeight(), record.getFaceSize());
						canvasTemp.drawImage(context.getCurrentFont(), bounds.copy(), dest.copy(), 2);
						// After drawing, dest is overwritten with bounds, so applyEffect receives
						// a rectangle at origin (0, 0) that matches the temporary path.
						bounds.copyTo(dest);
					}
					finally
					{
						// Disposing in finally releases the temporary canvas even when drawImage
						// throws.
						if(canvasTemp != null) canvasTemp.dispose();
					}
					break;
			}
		}
		applyEffect(charset, path, dest.copy(), originalDest.copy(), record.isValid(), canvas, context);
	}
}
