/*
 * Applies a path record to the context's owner pen. The record's path segments are mapped by the
 * current transform and then combined with the pen according to the record's combine mode; mode 5
 * replaces the pen instead.
 */
package com.aspose.slides.internal.emfplus.draw;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.ObjectVisitor;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.metafile2.ClipPathRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public class DrawPathHandler extends ObjectVisitor
{
	@Override
	protected void visitBody(RecordHeader record, GraphicsContext context)
	{
		applyDrawPath(record, context);
	}

	public static void applyDrawPath(RecordHeader header, GraphicsContext context)
	{
		ClipPathRecord record = (ClipPathRecord) header;
		if (record.getPath() != null) {
			PathSegmentList s = record.getPath().getPathSegments();
			// The segment list s is transformed before the combine, so the pen is combined with
			// the path in transformed coordinates.
			s.transform(context.getCurrentTransform());
			// Modes 1 to 4 intersect, union, xor and exclude. Any value outside 1 to 5 leaves the
			// pen unchanged, and without a path only mode 5 has any effect.
			switch ((int)record.getCombineMode()) {
				case 1:
					context.getOwnerPen().intersect(s);
					break;
				case 2:
					context.getOwnerPen().union(s);
					break;
				case 3:
					context.getOwnerPen().xor(s);
					break;
				case 4:
					context.getOwnerPen().exclude(s);
					break;
				case 5:
					context.setOwnerPen(s);
					break;
			}
		} else if (record.getCombineMode() == 5) {
			// Without a path, mode 5 resets the state.
			context.reset();
		}
	}
}
