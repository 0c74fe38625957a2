/*
 * Moves the context's clip region by the record's point, after mapping the point through the
 * canvas matrix multiplied by the context's bounding box. Only the first four matrix elements are
 * used, so the matrix offsets do not change the shift.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPointRecord;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;

public class TransformPointOperation extends Operation
{
	@Override
	public void execute(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfPointRecord record = (WmfPointRecord)node;
		Matrix m = canvas.getMatrix();
		m.multiply(context.getBoundingBox());

		// dx = x * m0 + y * m2 and dy = x * m1 + y * m3. With a scale of 2 (m0 = m3 = 2, m1 = m2 =
		// 0), the point (5, 3) moves the clip by (10, 6).
		context.getClipRegion().translate(record.getX() * m.toArray()[0] + record.getY() * m.toArray()[2], record.getY() * m.toArray()[3] + record.getX() * m.toArray()[1]);
	}
}
