/*
 * Applies a world-transform change record to a graphics context's base transform. The record's
 * mode picks between a reset, two multiply orders and a full replacement.
 */
package com.aspose.slides.internal.reader;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.RecordReaderBase;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile2.ModifyWorldTransformRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

/**
 * Handles only records that can be cast to ModifyWorldTransformRecord; any other record throws on
 * the cast.
 */
public class TypedRecordReader extends RecordReaderBase
{
	@Override
	public void readRecord(RecordHeader recordHeader, GraphicsContext graphicsContext)
	{
		ModifyWorldTransformRecord modifyWorldTransform = (ModifyWorldTransformRecord)recordHeader;
		switch ((int)modifyWorldTransform.getModifyWorldTransformMode())
		{
			// MWT_IDENTITY = 0x00000001,
			case 1:
				graphicsContext.setBaseTransform(new Matrix());
				break;

			// MWT_LEFTMULTIPLY = 0x00000002,
			case 2:

				// Left and right multiply differ only in the order argument passed to
				// multiplyInOrder, 0 here and 1 below, and both act on the matrix returned by
				// getBaseTransform.
				graphicsContext.getBaseTransform().multiplyInOrder(modifyWorldTransform.getXform().toFloatMatrix(), 0);
				break;

			// MWT_RIGHTMULTIPLY = 0x00000003,
			case 3:

				graphicsContext.getBaseTransform().multiplyInOrder(modifyWorldTransform.getXform().toFloatMatrix(), 1);
				break;

			// MWT_SET = 0x00000004
			case 4:

				graphicsContext.setBaseTransform(modifyWorldTransform.getXform().toFloatMatrix());
				break;

			// Modes outside 1 to 4 leave the base transform unchanged.
			default:
				break;
		}
	}
}
