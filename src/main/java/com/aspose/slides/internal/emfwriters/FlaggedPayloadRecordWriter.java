/*
 * Writes a record as the header, a kind value through BoundsWriter, the unsigned data offset and
 * flags, and then the payload through PayloadWriter, in that fixed order.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.elementwriters.PayloadWriter;
import com.aspose.slides.internal.metafile2.FlaggedPayloadRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for a record with flags and a payload.
 
*/
public class FlaggedPayloadRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					FlaggedPayloadRecord elem = (FlaggedPayloadRecord) header;
					
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getKind());
					// Masking with 0xffffffffL writes negative ints as large positive values, so
					// -2 becomes 4294967294.
					writer.writeUInt32(elem.getDataOffset() & 0xffffffffL);
					writer.writeUInt32(elem.getFlags() & 0xffffffffL);
					
					PayloadWriter blok2 = new PayloadWriter();
				 	blok2.write(writer, elem.getPayload());
					
					return true;
	}

}
