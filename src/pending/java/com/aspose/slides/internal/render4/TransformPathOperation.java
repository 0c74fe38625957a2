package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing.Region;
import com.aspose.slides.internal.paths.TransformMatrix;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.records.WmfFillRegionRecord;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;

public class TransformPathOperation extends Operation
{
	@Override
	public void execute(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfFillRegionRecord record = (WmfFillRegionRecord)node;

		if ((record.getObjectIndex() & 0xFFFF) >= context.getObjectTable().length)
			return;

		Region region = context.getRegionAt(record.getObjectIndex());
		if (region != null)
		{
			TransformMatrix m = canvas.getMatrix();
			m.multiply(context.getBoundingBox());
			region.transformBy(m);
			context.setClipRegion(region);
		}
	}

}
