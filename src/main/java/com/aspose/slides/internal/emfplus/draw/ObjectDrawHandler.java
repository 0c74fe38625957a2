/*
 * Builds a path from the context's brush, mapped by the current transform multiplied by the built
 * transform, and combines it with the owner pen according to the record's region mode. With no
 * brush the record has no effect.
 */
package com.aspose.slides.internal.emfplus.draw;

import com.aspose.slides.internal.binary.GraphicsHelper;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.ObjectVisitor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.RegionModeRecord;

public class ObjectDrawHandler extends ObjectVisitor {
	@Override
	protected void visitBody(RecordHeader record, GraphicsContext context) {
		applyObjectDraw(record, context);
	}

	public static void applyObjectDraw(RecordHeader header, GraphicsContext context) {
		RegionModeRecord record = (RegionModeRecord) header;
		if (context.getBrush() != null) {
			Matrix matrix = context.getCurrentTransform();
			matrix.multiply(context.buildTransform());
			PathSegmentList state = GraphicsHelper.createState(context.getBrush(), matrix);

			// Combine the current state with the transformed path according to the region mode.
			switch ((int) record.getRegionMode())
			{
				// Mode 1 does not intersect in place: it passes GraphicsHelper.selectState a
				// canvas made from the output filter, the old pen and the new path, and stores the
				// result as the pen.
				case 1:
					context.setOwnerPen(GraphicsHelper.selectState(Canvas.fromOutput(context.getOutputFilter()),
							context.getOwnerPen(), state));
					break;
				case 2:
					context.getOwnerPen().union(state);
					break;
				case 3:
					context.getOwnerPen().xor(state);
					break;
				case 4:
					context.getOwnerPen().exclude(state);
					break;
				// Mode 5 replaces the pen with the new path; any value outside 1 to 5 leaves the
				// pen unchanged.
				case 5:
					context.setOwnerPen(state);
					break;
			}
		}
	}
}
