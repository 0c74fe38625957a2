/*
 * Writes an origin record as the shared header followed by one point through PointBlock.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.OriginRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.recordwriter.PointBlock;

/** 
 Writer for an origin record.
 
*/
public class OriginRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					// The cast runs after writeHeader, so a wrong record type leaves header bytes
					// in the stream before it throws.
					OriginRecord elem = (OriginRecord) header;
					
					PointBlock blok = new PointBlock();
				 	blok.write(writer, elem.getOrigin());
					return true;
	}

}
