/*
 * Writes a tagged payload record: the header, flags, unsigned tag, then the raw payload bytes.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.TaggedPayload;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

/** 
 Writer for a tagged payload record.
 
*/
public class TaggedPayloadWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					TaggedPayload elem = (TaggedPayload) header;
					// Only the low 16 bits of the flags are kept, so 0x00010002 is written as 2.
					writer.writeUInt32(elem.getFlags() & 0xffff);
					writer.writeUInt32(elem.getTag() & 0xffffffffL);
					writer.write(elem.getPayload());
					return true;
	}

}
