/*
 * Writes a record as the header, a kind value and the unsigned data offset, plus the item array
 * through EntryArrayWriter when that offset is nonzero.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.arraywriters.EntryArrayWriter;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ShortKeyedConstsOnly;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for a record with an item array.
 
*/
public class ShortKeyedConstsOnlyWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					ShortKeyedConstsOnly elem = (ShortKeyedConstsOnly) header;
					
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getKind());
					writer.writeUInt32(elem.getDataOffset() & 0xffffffffL);
					// The offset also decides whether the items are written. Zero ends the record
					// after the offset, and any other value writes them, including values above
					// Integer.MAX_VALUE.
					if ((elem.getDataOffset() & 0xffffffffL) > 0L)
					{
					EntryArrayWriter.writeEntries(writer, elem.getItems());
					}
					
					return true;
	}

}
