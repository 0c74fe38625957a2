package com.aspose.slides.internal.writer;

import com.aspose.slides.internal.records3.Leaf;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes the path node of an EMF+ region: the 32-bit byte length of its path, then the path. A
 * node without a path writes a length of 0.
 */
public class LeafWriter
{
	public static void writeEntry(Leaf leaf, BinaryWriter writer)
	{
		if (leaf.getPalette() == null)
		{
			writer.writeInt(0);
			return;
		}

		writer.writeInt(leaf.getPalette().computeSize());
		ObjectWriter.writeRecord(leaf.getPalette(), writer);
	}
}
