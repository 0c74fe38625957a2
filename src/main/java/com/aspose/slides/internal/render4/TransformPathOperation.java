/*
 * Sets the context's clip region from a region held in the object table. Before it is stored, the
 * region is transformed by the canvas matrix multiplied by the context's bounding box.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfObjectIndexRecord;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;

public class TransformPathOperation extends Operation
{
	@Override
	public void execute(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfObjectIndexRecord record = (WmfObjectIndexRecord)node;

		// The index is read as unsigned 16 bits. An index out of range, or a missing region,
		// leaves the clip unchanged.
		if ((record.getObjectIndex() & 0xFFFF) >= context.getObjectTable().length)
			return;

		PathSegmentList region = context.getRegionAt(record.getObjectIndex());
		if (region != null)
		{
			// The combined matrix is applied to the region itself, and that transformed region
			// becomes the clip.
			Matrix m = canvas.getMatrix();
			m.multiply(context.getBoundingBox());
			region.transformBy(m);
			context.setClipRegion(region);
		}
	}

}
