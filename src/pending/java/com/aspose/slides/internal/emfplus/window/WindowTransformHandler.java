package com.aspose.slides.internal.emfplus.window;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.RecordVisitor;
import com.aspose.slides.internal.emf.EmfHeader;
import com.aspose.slides.internal.metafile2.EmfHeaderRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public class WindowTransformHandler extends RecordVisitor
{
	@Override
	protected void execute(RecordHeader record, GraphicsContext context)
	{
		EmfHeader header = ((EmfHeaderRecord) record).getHeader();

		context.copyPrimaryColor(new IntRectangle(0, 0, (int)header.getDevice().getWidth(), (int)header.getDevice().getHeight()));
		context.copySecondaryColor(context.getPrimaryColor().copy());

		// The sizes are unsigned 32-bit values.
		context.setOriginX((float)(header.getDevice().getWidth() & 0xffffffffL) / (header.getMillimeters().getWidth() & 0xffffffffL));
		context.setOriginY((float)(header.getDevice().getHeight() & 0xffffffffL) / (header.getMillimeters().getHeight() & 0xffffffffL));

		context.copyClipPath(header.getDevice().toSize().copy());
		context.copyStrokePath(header.getMillimeters().toSize().copy());
	}
}
