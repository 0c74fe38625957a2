/*
 * Reads the record's entries as integer points. It appends them to the context's pen, or, when
 * there is no pen but a pen object is set, hands them to the subclass's drawPoints; with neither,
 * the points are dropped.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.metafile2.ConstTableRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public abstract class PolyPathHandler extends RecordPlayer
{
	@Override
	public void draw(RecordHeader record, GraphicsContext context)
	{
		ConstTableRecord r = (ConstTableRecord) record;
		// Created through the array helper so that every element is an initialized point.
		IntPoint2[] points = (IntPoint2[]) SystemArray2.unbox(SystemArray2.createInstance(TypeCasts.typeOf(IntPoint2.class),
				(int)r.getCount()));

		// The array length comes from getCount, so the entries array must hold at least that many
		// items; a count of 0 gives an empty array and draws nothing.
		for (int i = 0; i < points.length; i++)
		{
			r.getEntries()[i].toPointF().copyTo(points[i]);
		}

		if (context.hasPen())
		{
			context.getPen().addIntPoints(points);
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

	protected abstract void drawPoints(IntPoint2[] points, GraphicsContext context);
}
