/*
 * Writes a poly-polygon record as the header, bounds and unsigned count, then the points in
 * compact form through EntryArrayWriter.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.arraywriters.EntryArrayWriter;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.PolyPolygonRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for a poly-polygon record.
 
*/
public class PolyPolygonRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					PolyPolygonRecord elem = (PolyPolygonRecord) header;
					
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getBounds());
					writer.writeUInt32(elem.getCount() & 0xffffffffL);
					// The count is compared as unsigned, so a stored -1 counts as 4294967295 and
					// still writes points; only zero skips them, which ends the record after the
					// count.
					if ((elem.getCount() & 0xffffffffL) > 0L)
					{
					EntryArrayWriter.writeCompactEntries(writer, elem.getAPoints());
					}
					
					return true;
	}

}
