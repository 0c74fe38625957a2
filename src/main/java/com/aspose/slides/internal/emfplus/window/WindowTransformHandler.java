/*
 * Sets up the context from the EMF header. A rectangle from the origin to the device size is
 * copied as the primary color and again as the secondary color, and the device-to-millimeter
 * ratios are stored as the X and Y origins. The device and millimeter sizes are then copied as the
 * clip and stroke paths.
 */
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

		context.copyPrimaryColor(new IntRectangle(0, 0, (int)header.getDevice().getX(), (int)header.getDevice().getY()));
		context.copySecondaryColor(context.getPrimaryColor().copy());

		// The sizes are unsigned 32-bit values.
		context.setOriginX((float)(header.getDevice().getX() & 0xffffffffL) / (header.getMillimeters().getX() & 0xffffffffL));
		// Example: a device width of 1920 over 508 millimeters gives about 3.78. A millimeter size
		// of 0 yields infinity, or NaN when the device size is also 0, rather than an exception,
		// because the division is done in float.
		context.setOriginY((float)(header.getDevice().getY() & 0xffffffffL) / (header.getMillimeters().getY() & 0xffffffffL));

		context.copyClipPath(header.getDevice().toPoint().copy());
		context.copyStrokePath(header.getMillimeters().toPoint().copy());
	}
}
