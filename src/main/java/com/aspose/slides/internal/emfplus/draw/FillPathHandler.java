/*
 * Turns a clip record's rectangle into a path and maps it by the current transform multiplied by
 * the built transform. It then stores the untransformed rectangle as the owner flags and
 * intersects the owner pen with the mapped path.
 */
package com.aspose.slides.internal.emfplus.draw;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.ObjectVisitor;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile2.ClipRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public class FillPathHandler extends ObjectVisitor
{
	@Override
	protected void visitBody(RecordHeader record, GraphicsContext context)
	{
		applyFillPath(record, context);
	}

	public static void applyFillPath(RecordHeader record, GraphicsContext context)
	{
		IntRectangle srcRect = ((ClipRecord) record).getClip().toRectangle().copy();
		PathSegmentList segmentList = new PathSegmentList(srcRect.copy());

		Matrix matrix = context.getCurrentTransform();
		matrix.multiply(context.buildTransform());
		segmentList.transform(matrix);

		// The flags receive the rectangle before any transform, while the pen is intersected with
		// the transformed path.
		context.setOwnerFlags(srcRect.copy());
		context.getOwnerPen().intersect(segmentList);
	}
}
