/*
 * Builds one composite shape from every polygon of a poly-polygon record, creating it with the
 * context's background mode. It then strokes the shape with the brush object and fills it with the
 * pen object, each only when that object is set.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.records.WmfPolyPolygonRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.ms.System.SystemArray2;

public class PathPointsRenderer extends RasterOpHandler
{
	@Override
	public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfPolyPolygonRecord entry = (WmfPolyPolygonRecord)node;
		int offset = 0;
		CompositeShape shape = new CompositeShape(context.getBkMode());
		// The polygon count and each point count are masked to 16 bits so they are read as
		// unsigned.
		for (int i = 0; i < (entry.getNumberOfPolygons() & 0xFFFF); i++)
		{

			// The points of all polygons sit back to back in one array, and offset marks where the
			// current polygon begins. Counts of 4 and 3 use points 0 to 3 and then 4 to 6.
			int pointLength = (entry.getPointCounts()[i] & 0xFFFF);
			PointD[] points = (PointD[])SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), pointLength));
			for (int j = 0; j < pointLength; j++)
			{
				entry.getPoints()[offset + j].toLongPoint().copyTo(points[j]);
			}

			shape.addPoints(points);
			// endShape is called after each polygon so that every polygon forms its own figure
			// within the shared shape.
			shape.endShape();
			offset += pointLength;
		}

		if (context.getBrushObject() != null)
			canvas.strokeShape(context.getBrushObject(), shape);

		if (context.getPenObject() != null)
			canvas.fillShape(context.getPenObject(), shape);
	}

}
