package com.aspose.slides.internal.writer;

import com.aspose.slides.internal.color.RectangleF;
import com.aspose.slides.internal.emfplusdata.ColorEffect;
import com.aspose.slides.internal.records3.Node2;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes the rectangle node of an EMF+ region: 16 bytes, the X, Y, width and height of its
 * rectangle as 32-bit floats.
 */
public class NodeWriter
{
	public static void writeEntry(Node2 node, BinaryWriter writer)
	{
		RectangleF rect = ((ColorEffect) node).getColor();
		writer.writeFloat(rect.getX());
		writer.writeFloat(rect.getY());
		writer.writeFloat(rect.getWidth());
		writer.writeFloat(rect.getHeight());
	}
}
