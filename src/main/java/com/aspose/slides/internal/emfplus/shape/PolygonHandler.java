/*
 * Reads the record's items as points through toLongPoint. It appends them to the context's pen,
 * or, when there is no pen but a pen object is set, hands them to the subclass's drawPoints; with
 * neither, the points are dropped.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.metafile2.ObjectArrayRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public abstract class PolygonHandler extends RecordPlayer
{
	@Override
	public void draw(RecordHeader record, GraphicsContext context)
	{
		ObjectArrayRecord r = (ObjectArrayRecord) record;
		// Created through the array helper so that every element is an initialized point.
		PointD[] points = (PointD[]) SystemArray2.unbox(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class),
				(int)r.getCount()));

		// The array length comes from getCount, so the items array must hold at least that many
		// entries; a count of 0 gives an empty array and draws nothing.
		for (int i = 0; i < points.length; i++)
		{
			r.getItems()[i].toLongPoint().cloneTo(points[i]);
		}

		if (context.hasPen())
		{
			context.getPen().addPoints(points);
		}
		else if (context.getPenObject() != null)
		{
			drawPoints(points, context);
		}
	}

	@Override
	public boolean isEnabled(RecordHeader record, GraphicsContext context)
	{
		// Enabled only while the context has no pen.
		return !context.hasPen();
	}

	protected abstract void drawPoints(PointD[] points, GraphicsContext context);
}
