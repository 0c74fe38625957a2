/*
 * Writes a record whose fixed part is a kind value, four bound coordinates, stride, depth and six
 * unsigned 32-bit fields, followed by an ImageDataBlock for the separator. The start position
 * taken before the header is passed to that block with the record size and four of the unsigned
 * fields.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.BoundsRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.recordwriter.ImageDataBlock;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for a bounds record with image data.
 
*/
public class BoundsRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					// Read before writeHeader so that it is the position of the record's first
					// byte.
					long streamPosition = writer.getBaseStream().getPosition();
					writeHeader(header, writer);
					BoundsRecord elem = (BoundsRecord) header;
					
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getKind());
					writer.writeInt(elem.getLeftBound());
					writer.writeInt(elem.getTopBound());
					writer.writeInt(elem.getRightBound());
					writer.writeInt(elem.getBottomBound());
					writer.writeInt(elem.getStride());
					writer.writeInt(elem.getDepth());
					writer.writeUInt32(elem.getStart() & 0xffffffffL);
					writer.writeUInt32(elem.getLength() & 0xffffffffL);
					writer.writeUInt32(elem.getPosition() & 0xffffffffL);
					writer.writeUInt32(elem.getLimit() & 0xffffffffL);
					writer.writeUInt32(elem.getCursor() & 0xffffffffL);
					writer.writeUInt32(elem.getMark() & 0xffffffffL);
					
					// Cursor is cut to its low 16 bits, so 0x12345 reaches the block as 0x2345,
					// while its full value was written above.
					ImageDataBlock blok2 = new ImageDataBlock(streamPosition,elem.getSize(),elem.getStart(),elem.getLength(),elem.getPosition(),elem.getLimit(),(int) (elem.getCursor() & 0xffffL));
				 	blok2.write(writer, elem.getSeparator());
					return true;
	}

}
