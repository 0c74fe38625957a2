/*
 * Flood-fills the output bitmap with the context's solid brush color, starting at the record's
 * point after the subclass maps it to output pixels. The pixels are copied out of the locked
 * bitmap into an int array, filled there by a breadth-first search over the four neighbors, and
 * copied back only if the start pixel qualified. Mode 0 fills connected pixels that differ from
 * the record's color, and mode 1 fills connected pixels that equal it.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Queue;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.metafile2.ExtCompanionRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public abstract class FloodFillHandler extends RecordPlayer
{
	@Override
	public void draw(RecordHeader record, GraphicsContext context)
	{
		ExtCompanionRecord r = (ExtCompanionRecord) record;
		long mode = r.getCount();

		SolidBrush solidBrush = TypeCasts.as(context.getBrushObject(), SolidBrush.class);
		// Only a solid brush is handled; any other brush object, or none, returns before the
		// bitmap is locked.
		if (solidBrush == null)
		{
			return;
		}

		int fillColor = solidBrush.getData().toArgb();

		int borderColor = r.getExtra().toColor().toArgb();

		PointD[] arr = new PointD[] { r.getComment().toSize() };
		transformPoints(arr, context);
		int cx = TypeCasts.toInt32(SystemMath.round(arr[0].getX()), 14);
		int cy = TypeCasts.toInt32(SystemMath.round(arr[0].getY()), 14);

		IntRectangle bound = new IntRectangle(0, 0, context.getOutputFilter().getWidth(),
			context.getOutputFilter().getHeight());

		// The start point is rounded to whole pixels, and a point outside the output size ends the
		// record before the bitmap is locked.
		if (!bound.contains(new IntPoint2(cx, cy)))
		{
			return;
		}

		BitmapBuffer bitmap = context.getOutputFilter().lockBits(bound.copy(), 3, 2498570);
		// One 32-bit pixel per entry, so a row holds stride / 4 entries.
		int[] scan = new int[(bitmap.getStride() / 4) * bitmap.getHeight()];
		PixelBuffers.copy(bitmap.getBuffer(), scan, 0, scan.length);

		// The index is x + y * stride / 4: with a stride of 400 bytes, pixel (3, 2) is entry 3 +
		// 800 / 4 = 203.
		int here = scan[cx + cy * bitmap.getStride() / 4];

		// Any mode other than 0 or 1, or a start pixel that fails the test, fills nothing and
		// skips the copy back, but the bits are still unlocked at the end.
		if ((mode == 0 && here != borderColor) ||
			(mode == 1 && here == borderColor))
		{
			List<IntPoint2> filled = new List<IntPoint2>();
			Queue<IntPoint2> queue = new Queue<IntPoint2>();

			queue.enqueue(new IntPoint2(cx, cy));

			while (queue.size() > 0)
			{
				IntPoint2 pt = queue.dequeue().copy();

				// The mode test is repeated for every dequeued pixel, because neighbors are queued
				// without checking their color.
				if ((mode == 0 && (borderColor != scan[pt.getX() + pt.getY() * bitmap.getStride() / 4])) ||
					(mode == 1 && (scan[pt.getX() + pt.getY() * bitmap.getStride() / 4] == borderColor)))
				{
					scan[pt.getX() + pt.getY() * bitmap.getStride() / 4] = fillColor;

					filled.addItem(pt.copy());

					IntPoint2 west = new IntPoint2(pt.getX() - 1, pt.getY());
					IntPoint2 east = new IntPoint2(pt.getX() + 1, pt.getY());
					IntPoint2 north = new IntPoint2(pt.getX(), pt.getY() - 1);
					IntPoint2 south = new IntPoint2(pt.getX(), pt.getY() + 1);

					// Neighbors outside the bitmap, already queued or already filled are skipped,
					// so each pixel is filled at most once and the loop terminates.
					enqueueIfNew(west.copy(), bound.copy(), queue, filled);
					enqueueIfNew(east.copy(), bound.copy(), queue, filled);
					enqueueIfNew(north.copy(), bound.copy(), queue, filled);
					enqueueIfNew(south.copy(), bound.copy(), queue, filled);
				}
			}

			PixelBuffers.copy(scan, 0, bitmap.getBuffer(), scan.length);
		}

		context.getOutputFilter().unlockBits(bitmap);
	}

	@Override
	public boolean isEnabled(RecordHeader record, GraphicsContext context)
	{
		// Always reports disabled, whatever the record or context.
		return false;
	}

	private static void enqueueIfNew(IntPoint2 pt, IntRectangle bound, Queue<IntPoint2> queue, List<IntPoint2> filled)
	{
		if (!bound.contains(pt.copy()))
		{
			return;
		}

		if (queue.contains(pt.copy()))
		{
			return;
		}

		if (filled.containsItem(pt.copy()))
		{
			return;
		}

		queue.enqueue(pt.copy());
	}

	/**
	 * Implementations must write the mapped point back into the array, because draw reads arr[0]
	 * after this call.
	 */
	protected abstract void transformPoints(PointD[] arr, GraphicsContext context);
}
