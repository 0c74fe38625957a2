/*
 * Writes a target record as the shared header followed by the target, which DescriptorWriter
 * serializes.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.recordwriters.DescriptorWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.TargetRecord;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

/** 
 Writer for a target record.
 
*/
public class TargetRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					// The cast follows writeHeader, so a record of the wrong class throws only
					// after its header is written.
					TargetRecord elem = (TargetRecord) header;
					
					DescriptorWriter blok = new DescriptorWriter();
				 	blok.write(writer, elem.getTarget());
					return true;
	}

}
