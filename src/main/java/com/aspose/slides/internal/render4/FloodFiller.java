/*
 * Fills the current raster image outward from a record's point with the colour of the current pen
 * object, but only when that object is a solid brush. Every reached pixel that differs from the
 * record's colour is painted, and pixels of the record's colour act as the border. The point is
 * mapped through the canvas transform to pixel coordinates. The whole bitmap is copied into an int
 * array and a breadth-first queue spreads to four neighbours. The array is copied back before the
 * buffer is written to the image.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Queue;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ColorPointRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class FloodFiller extends RasterOpHandler {
    @Override
    public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        ColorPointRecord record = (ColorPointRecord) node;
        int lastPixelValue = 0;
        SolidBrush brush = TypeCasts.cast(deviceContext.getPenObject(), SolidBrush.class);
        // A missing or non-solid pen object leaves the image untouched, and the buffer is never
        // read.
        if (brush == null) {
            return;
        }

        int colorARGB = brush.getData().getArgb();
        int ARGBcheck = record.getColor().toColor().getArgb();
        PointD[] p = new PointD[]{new PointD(record.getX(), record.getY())};
        canvas.getTransform().transformPoints(p);
        // The transformed point is rounded to a whole pixel, so an x of 10.6 gives column 11.
        int x0 = TypeCasts.toInt32(SystemMath.round(p[0].getX()), 14);
        int y0 = TypeCasts.toInt32(SystemMath.round(p[0].getY()), 14);
        IntRectangle rootRec = new IntRectangle(0, 0, deviceContext.getCurrentFont().getWidth(), deviceContext.getCurrentFont().getHeight());
        BitmapBuffer bitmapData = deviceContext.getCurrentFont().readBuffer(rootRec.copy(), 3, 2498570);
        // The stride is in bytes, so stride / 4 is the number of ints per row. The array covers
        // padded rows too, which can make it longer than width * height.
        int[] data = new int[bitmapData.getStride() / 4 * bitmapData.getHeight()];
        PixelBuffers.copy(bitmapData.getBuffer(), data, 0, data.length);
        boolean startInside = rootRec.contains(new IntPoint2(x0, y0));
        // Pixels are indexed as x + y * stride / 4. For example, with a stride of 400 each row
        // holds 100 ints, so (5, 2) reads index 205. A start outside the image takes the border
        // colour, which makes the check below skip the fill.
        int ARGB = startInside ? data[x0 + y0 * bitmapData.getStride() / 4] : ARGBcheck;
        // Starting on a pixel of the border colour fills nothing, and the unchanged buffer is
        // still written back.
        if (ARGB != ARGBcheck) {
            List grPoints = new List<>();
            Queue queue = new Queue<>();
            queue.enqueue(new IntPoint2(x0, y0));

            // Fill outward from the start point until pixels of the border colour are reached.
            while (queue.size() > 0) {
                IntPoint2 point = ((IntPoint2) queue.dequeue()).copy();
                // Pixels are tested when dequeued, not when queued, so a border pixel can be
                // queued but is never painted or expanded from.
                if (ARGBcheck != data[point.getX() + point.getY() * bitmapData.getStride() / 4]) {
                    data[point.getX() + point.getY() * bitmapData.getStride() / 4] = colorARGB;
                    grPoints.addItem(point.copy());
                    IntPoint2 left = new IntPoint2(point.getX() - 1, point.getY());
                    IntPoint2 right = new IntPoint2(point.getX() + 1, point.getY());
                    IntPoint2 up = new IntPoint2(point.getX(), point.getY() - 1);
                    IntPoint2 down = new IntPoint2(point.getX(), point.getY() + 1);
                    enqueueNeighbor(left.copy(), rootRec.copy(), queue, grPoints);
                    enqueueNeighbor(right.copy(), rootRec.copy(), queue, grPoints);
                    enqueueNeighbor(up.copy(), rootRec.copy(), queue, grPoints);
                    enqueueNeighbor(down.copy(), rootRec.copy(), queue, grPoints);
                }
            }

            // The array goes back into the buffer only when a fill ran. The buffer is written to
            // the image in either case.
            PixelBuffers.copy(data, 0, bitmapData.getBuffer(), data.length);
        }

        // This runs on both paths, so the buffer read above is always passed back to writeBuffer.
        deviceContext.getCurrentFont().writeBuffer(bitmapData);
    }

    /**
     * Queues a neighbour only if it lies inside the image, is not already waiting in the queue and
     * has not been painted. This keeps every pixel from being queued twice.
     */
    private static void enqueueNeighbor(IntPoint2 point, IntRectangle rootRec, Queue<IntPoint2> queue, List<IntPoint2> grPoints) {
        if (rootRec.contains(point.copy())) {
            if (!queue.contains(point.copy())) {
                if (!grPoints.containsItem(point.copy())) {
                    queue.enqueue(point.copy());
                }
            }
        }

    }
}
