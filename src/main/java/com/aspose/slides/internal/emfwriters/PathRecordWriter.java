/*
 * Writes a path record: the header, the unsigned start index, end index and count, then one
 * ColorRefWriter output per segment in array order.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.elementwriters.ColorRefWriter;
import com.aspose.slides.internal.emf.ColorRef;
import com.aspose.slides.internal.metafile2.PathRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

/** 
 Writer for a path record.
 
*/
public class PathRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					PathRecord elem = (PathRecord) header;
					writer.writeUInt32(elem.getStartIndex() & 0xffffffffL);
					writer.writeUInt32(elem.getEndIndex() & 0xffffffffL);
					// The count written here comes from the record's own field, not from the
					// length of the segments array.
					writer.writeUInt32(elem.getCount() & 0xffffffffL);
					// An empty segments array ends the record after the count; a null array
					// throws.
					if (elem.getSegments().length > 0)
					for(ColorRef item : elem.getSegments())
					{
						ColorRefWriter blok = new ColorRefWriter();
				 		blok.write(writer, item);
					}
					return true;
	}

}
