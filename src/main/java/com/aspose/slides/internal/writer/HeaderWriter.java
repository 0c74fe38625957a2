package com.aspose.slides.internal.writer;

import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes an EMF+ graphics version as one 32-bit value: the metafile signature in the upper 20 bits
 * and the graphics version in the lower 12.
 */
public class HeaderWriter
{
	public static void writeHeader(GraphicsVersion version, BinaryWriter writer)
	{
		writer.writeInt32((version.getMetafileSignature() << 12) | (version.getGraphicsVersion() & 0xFFF));
	}
}
