/*
 * Flood-fills the context's current bitmap starting from a seed point. The record's point is
 * mapped through the canvas matrix, and the bitmap's pixels are copied into an int array. A queue
 * then spreads the fill to the four neighbours of each matching pixel, and the changed array is
 * copied back into the bitmap. The fill colour comes from the context's pen object when it is a
 * SolidBrush. Mode 0 fills until it reaches the record's colour, and mode 1 fills pixels equal to
 * that colour.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Queue;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfExtFloodFillRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.ms.System.SystemMath;

public class FloodFillRenderer extends RasterOpHandler
{
	/**
	 * Queues a neighbour only when it lies inside the bitmap and is neither already waiting in the
	 * queue nor already filled. This stops the same pixel from being queued twice, so the loop
	 * ends.
	 */
	private static void enqueueNeighbor(IntPoint2 neighbor, IntRectangle imgRect, Queue<IntPoint2> points, List<IntPoint2> checked)
	{
		if (!imgRect.contains(neighbor.copy()))
			return;
		if (!points.contains(neighbor.copy())
			&& !checked.containsItem(neighbor.copy())
			)
		{
			points.enqueue(neighbor.copy());
		}
	}

	@Override
	public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfExtFloodFillRecord floodFill = (WmfExtFloodFillRecord)node;
		int mode = floodFill.getMode();
		SolidBrush brush = TypeCasts.castAs(context.getPenObject(), SolidBrush.class);
		// Without a SolidBrush pen object the call returns before anything is locked or filled.
		if (brush == null)
			return;
		int paletteColor = brush.getData().toArgb();
		int color = floodFill.getColor().toColor().toArgb();
		int startColor = color;

		PointD[] points = { new PointD(floodFill.getX(), floodFill.getY()) };
		canvas.getMatrix().transformPoints(points);

		int x = TypeCasts.toInt32(SystemMath.round(points[0].getX()), 14);
		int y = TypeCasts.toInt32(SystemMath.round(points[0].getY()), 14);
		IntRectangle imgRect = new IntRectangle(0, 0, context.getCurrentFont().getWidth(), context.getCurrentFont().getHeight());
		// A seed that maps outside the bitmap returns before locking, so no unlock is needed on
		// this path.
		if (!imgRect.contains(new IntPoint2(x, y)))
			return;
		BitmapBuffer bd = context.getCurrentFont().lockBits(imgRect.copy(), 3, 2498570);
		// stride / 4 is the number of ints in one row, and pixel (x, y) sits at x + y * stride /
		// 4. With a stride of 400, the pixel (3, 2) is at 3 + 2 * 400 / 4 = 203.
		int[] pixels = new int[(bd.getStride() / 4) * bd.getHeight()];

		PixelBuffers.copy(bd.getBuffer(), pixels, 0, pixels.length);
		int targetColor = pixels[x + y * bd.getStride() / 4];

		//only do flood, if target is "correct" - else skip
		if ((mode == 0 && targetColor != color) || (mode == 1 && targetColor == startColor))
		{
			final List<IntPoint2> checked = new List<IntPoint2>();
			final Queue<IntPoint2> points2 = new Queue<IntPoint2>();
			points2.enqueue(new IntPoint2(x, y));
			while (points2.size() > 0)
			{
				IntPoint2 point = points2.dequeue().copy();

				// A dequeued pixel that fails the same test is dropped without spreading, and this
				// is what stops the fill at its boundary.
				if ((mode == 0 && color != pixels[point.getX() + point.getY() * bd.getStride() / 4])
					|| (mode == 1 && pixels[point.getX() + point.getY() * bd.getStride() / 4] == startColor))
				{
					// The pixel is painted and recorded in checked before its neighbours are
					// queued, so a neighbour cannot queue it again.
					pixels[point.getX() + point.getY() * bd.getStride() / 4] = paletteColor;
					checked.addItem(point.copy());

					IntPoint2 p1 = new IntPoint2(point.getX() - 1, point.getY());
					IntPoint2 p2 = new IntPoint2(point.getX() + 1, point.getY());
					IntPoint2 p3 = new IntPoint2(point.getX(), point.getY() - 1);
					IntPoint2 p4 = new IntPoint2(point.getX(), point.getY() + 1);

					enqueueNeighbor(p1.copy(), imgRect.copy(), points2, checked);
					enqueueNeighbor(p2.copy(), imgRect.copy(), points2, checked);
					enqueueNeighbor(p3.copy(), imgRect.copy(), points2, checked);
					enqueueNeighbor(p4.copy(), imgRect.copy(), points2, checked);
				}

			}

			// The array is copied back only when the fill ran. On both paths the bitmap is
			// unlocked afterwards.
			PixelBuffers.copy(pixels, 0, bd.getBuffer(), pixels.length);
		}
		context.getCurrentFont().unlockBits(bd);
	}
}
