/*
 * Writes a scaled record: the header, a kind value, the unsigned data offset, X and Y scale as
 * floats, an unsigned stamp, then each nested entry through its own OffsetTableWriter. The
 * position taken before the header goes to every nested writer.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.recordwriters.OffsetTableWriter;
import com.aspose.slides.internal.emf.GlyphRunInfo;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ScaledShortKeyedEntriesVariant;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for a scaled record with nested entries.
 
*/
public class ScaledShortKeyedEntriesVariantWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					// Read before writeHeader so that each OffsetTableWriter below gets the
					// position of the record's first byte.
					long streamPosition = writer.getBaseStream().getPosition();
					writeHeader(header, writer);
					ScaledShortKeyedEntriesVariant elem = (ScaledShortKeyedEntriesVariant) header;
					
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getKind());
					writer.writeUInt32(elem.getDataOffset() & 0xffffffffL);
					writer.writeFloat(elem.getScaleX());
					writer.writeFloat(elem.getScaleY());
					writer.writeUInt32(elem.getStamp() & 0xffffffffL);
					for(GlyphRunInfo nested : elem.getEntries())
					{
						// A fresh writer is built for each entry, each with the same start
						// position and the flag true.
						OffsetTableWriter nestedWriter = new OffsetTableWriter(streamPosition,true);
						nestedWriter.write(writer, nested);
					}
					
					return true;
	}

}
