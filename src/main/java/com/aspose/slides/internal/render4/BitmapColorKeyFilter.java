/*
 * Inverts the colours of the context's current bitmap wherever a region from the object table
 * covers it. The region named by the record becomes the canvas clip, and the whole bitmap is
 * locked. Each row is copied into a byte array, the pixels that lie inside the clip are changed,
 * and the row is copied back. The bitmap is unlocked after the last row.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.colors.ArgbPixel;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfObjectIndexRecord;
import com.aspose.slides.internal.render2.RasterOps;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.SystemMath;

public class BitmapColorKeyFilter extends RasterOpHandler
{
	@Override
	public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfObjectIndexRecord record = (WmfObjectIndexRecord)node;

		// The index is masked to 16 bits so it is read as unsigned. An index past the end of the
		// object table ends the call before the clip or the bitmap is touched.
		if ((record.getObjectIndex() & 0xFFFF) >= context.getObjectTable().length)
			return;

		PathSegmentList region = context.getRegionAt(record.getObjectIndex());
		// When no region is returned, the clip and the bitmap are left unchanged.
		if (region != null)
		{
			canvas.setClip(region, 1);

			IntRectangle rect = new IntRectangle(0, 0, context.getCurrentFont().getWidth(), context.getCurrentFont().getHeight());
			BitmapBuffer data = context.getCurrentFont().lockBits(rect.copy(), 3, 2498570);
			IntPtr ptr = data.getBuffer();
			for (int i = 0; i < data.getHeight(); ++i)
			{
				// The absolute stride is the length of one row in bytes. The pointer moves forward
				// by that amount after each row, so rows are handled from the first to the last.
				int bytes = SystemMath.abs(data.getStride());
				byte[] row = new byte[bytes];
				PixelBuffers.copy(ptr, row, 0, bytes);
				// Each pixel takes four bytes, stored blue, green, red, alpha. j counts pixels and
				// is used as the x coordinate, while byteOffset counts bytes, so byte 8 is pixel
				// 2.
				for (int j = 0, byteOffset = 0; byteOffset < bytes; byteOffset += 4, j++)
				{
					// invert the colour of every pixel covered by the mask
					if (canvas.getClip().isVisible(j, i))
					{
						// The colour is rebuilt from its four bytes and passed through
						// RasterOps.not. The result is written back with alpha forced to 255, so
						// every inverted pixel becomes opaque.
						ArgbColor colorInvert = ArgbColor.fromArgb(row[byteOffset + 3] & 0xFF, row[byteOffset + 2] & 0xFF, row[byteOffset + 1] & 0xFF, row[byteOffset] & 0xFF).toArgbColor();
						colorInvert = RasterOps.not(new ArgbPixel(colorInvert.toArgbColor())).getResult().toArgbColor();
						row[byteOffset] = colorInvert.getBlue();
						row[byteOffset + 1] = colorInvert.getGreen();
						row[byteOffset + 2] = colorInvert.getRed();
						row[byteOffset + 3] = (byte)255;
					}
				}
				// The changed row goes back to the same address before the pointer moves on, so
				// each row is read and written exactly once.
				PixelBuffers.copy(row, 0, ptr, bytes);
				ptr = new IntPtr(ptr.getValue() + bytes);
			}
			context.getCurrentFont().unlockBits(data);
		}
	}
}
