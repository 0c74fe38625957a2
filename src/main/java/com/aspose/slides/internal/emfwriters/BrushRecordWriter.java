/*
 * Writes a brush record as the header, unsigned 32-bit flags, one ScaleKeyWriter output per entry
 * in array order, and then the raw data bytes.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.elementwriters.ScaleKeyWriter;
import com.aspose.slides.internal.emf.ScaleKey;
import com.aspose.slides.internal.metafile2.BrushRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

/** 
 Writer for a brush record.
 
*/
public class BrushRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					BrushRecord elem = (BrushRecord) header;
					writer.writeUInt32(elem.getFlags() & 0xffffffffL);
					// With an empty entries array the data bytes follow the flags directly; a null
					// array throws here.
					if (elem.getEntries().length > 0)
					for(ScaleKey item : elem.getEntries())
					{
						ScaleKeyWriter blok = new ScaleKeyWriter();
				 		blok.write(writer, item);
					}
					// Written after the entries, whatever their count.
					writer.write(elem.getData());
					return true;
	}

}
