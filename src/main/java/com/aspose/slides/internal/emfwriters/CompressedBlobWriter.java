/*
 * Writes a blob record: the header, three unsigned 32-bit length fields, then the source bytes
 * when present.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.CompressedBlob;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

/** 
 Writer for a compressed blob record.
 
*/
public class CompressedBlobWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					// The blob is built from the header object rather than cast from it, and the
					// lengths below are read from that new object.
					CompressedBlob elem = new CompressedBlob( header);
					writer.writeUInt32(elem.getLength() & 0xffffffffL);
					writer.writeUInt32(elem.getSourceLength() & 0xffffffffL);
					writer.writeUInt32(elem.getTargetLength() & 0xffffffffL);
					// When the source data is null, only the three length fields follow the
					// header; an empty array writes no bytes either.
					if (elem.getSourceData() != null)
					{
						writer.write(elem.getSourceData());
					}
					
					return true;
	}

}
