/*
 * Writes a record holding two unsigned 32-bit values, mode then flags, after the shared header.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ValueRecord2;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

/** 
 Writer for a mode and flags record.
 
*/
public class ValueRecord2Writer extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					ValueRecord2 elem = (ValueRecord2) header;
					// Each value is masked to 0xffffffffL, so a negative int such as -1 is written
					// as 4294967295.
					writer.writeUInt32(elem.getMode() & 0xffffffffL);
					writer.writeUInt32(elem.getFlags() & 0xffffffffL);
					return true;
	}

}
