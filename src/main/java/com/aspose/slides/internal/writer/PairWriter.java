package com.aspose.slides.internal.writer;

import com.aspose.slides.internal.records3.Pair;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes a combining node of an EMF+ region: its first child node, then its second. The pair adds
 * no bytes of its own, and a missing side writes nothing.
 */
public class PairWriter
{
	public static void writeEntry(Pair pair, BinaryWriter writer)
	{
		if (pair.getFirst() != null)
			EntryWriter.writeEntry(pair.getFirst(), writer);
		if (pair.getSecond() != null)
			EntryWriter.writeEntry(pair.getSecond(), writer);
	}
}
