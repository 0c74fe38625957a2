/*
 * Writes the shared record header followed by one bounding box, handed to BoundsWriter; nothing
 * else follows in the record.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.BoundsRecord2;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for a bounding box record.
 
*/
public class BoundsRecord2Writer extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					// This cast throws ClassCastException for any other record type, but only
					// after the header bytes are already written.
					BoundsRecord2 elem = (BoundsRecord2) header;
					
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getBox());
					return true;
	}

}
