/*
 * Writes a sized blob record: the header, the unsigned length, source length and target length,
 * then the source bytes if any.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.SizedBlob;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

/** 
 Writer for a sized blob record.
 
*/
public class SizedBlobWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					SizedBlob elem = (SizedBlob) header;
					writer.writeUInt32(elem.getLength() & 0xffffffffL);
					writer.writeUInt32(elem.getSourceLength() & 0xffffffffL);
					writer.writeUInt32(elem.getTargetLength() & 0xffffffffL);
					// A null source writes nothing after the three lengths. The lengths are
					// written as stored either way and are not taken from the array.
					if (elem.getSourceData() != null)
					{
						writer.write(elem.getSourceData());
					}
					
					return true;
	}

}
