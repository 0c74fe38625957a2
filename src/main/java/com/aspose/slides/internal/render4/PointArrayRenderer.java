/*
 * Copies the record's points into a new PointD array and draws them as one sequence. The points
 * are stroked with the brush object using the background mode and filled with the pen object, each
 * only when that object is set.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPointRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.ms.System.SystemArray2;

public class PointArrayRenderer extends RasterOpHandler
{
	@Override
	public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfPointRecord polyline = (WmfPointRecord)node;
		// The array length comes from getCount, and the loop reads that many entries of getPoints,
		// so getPoints must hold at least that many.
		PointD[] points = (PointD[])SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), polyline.getCount()));
		for (int i = 0; i < points.length; i++)
		{
			polyline.getPoints()[i].toLongPoint().copyTo(points[i]);
		}
		if (context.getBrushObject() != null)
			canvas.strokePoints(context.getBrushObject(), points, context.getBkMode());
		if (context.getPenObject() != null)
			canvas.fillPoints(context.getPenObject(), points);
	}
}
