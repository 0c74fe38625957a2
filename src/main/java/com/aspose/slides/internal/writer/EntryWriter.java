/*
 * Writes an item as its int index followed by its content, using a serializer chosen by that
 * index: node, leaf, or pair for indexes 1 to 5. Any other index writes only the index.
 */
package com.aspose.slides.internal.writer;

import com.aspose.slides.internal.records3.Leaf;
import com.aspose.slides.internal.records3.Pair;
import com.aspose.slides.internal.records3.Item;
import com.aspose.slides.internal.io2.BinaryWriter;

public class EntryWriter
{
	public static void writeEntry(Item item, BinaryWriter writer)
	{
		writer.writeInt(item.getIndex());

		switch (item.getIndex())
		{
			case 268435456:
				NodeWriter.writeEntry(item.getContent(), writer);
				break;

			case 268435457:
				LeafWriter.writeEntry((Leaf) item.getContent(), writer);
				break;

			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				PairWriter.writeEntry((Pair) item.getContent(), writer);
				break;

			default:
				break;
		}
	}
}
