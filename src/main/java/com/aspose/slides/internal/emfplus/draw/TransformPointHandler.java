/*
 * Moves the owner pen by the record's region point after mapping that point through the current
 * transform multiplied by the built transform.
 */
package com.aspose.slides.internal.emfplus.draw;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.ObjectVisitor;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile2.ClipRegionRecordExt;
import com.aspose.slides.internal.metafile2.RecordHeader;

public class TransformPointHandler extends ObjectVisitor {
	@Override
	protected void visitBody(RecordHeader record, GraphicsContext context) {
		applyTransformPoint(record, context);
	}

	public static void applyTransformPoint(RecordHeader header, GraphicsContext context) {
		ClipRegionRecordExt record = (ClipRegionRecordExt) header;
		Matrix m = context.getCurrentTransform();
		m.multiply(context.buildTransform());
		float[] array = m.toArray();
		// Only array elements 0 to 3 are used, and any later ones are ignored. For elements 2, 0,
		// 0, 3 and a point (5, 4), x = 5*2 + 4*0 = 10 and y = 4*3 + 5*0 = 12.
		float x = (record.getRegion().getX()) * array[0] + (record.getRegion().getY()) * array[2];
		float y = (record.getRegion().getY()) * array[3] + (record.getRegion().getX()) * array[1];
		context.getOwnerPen().translate(x, y);
	}
}
