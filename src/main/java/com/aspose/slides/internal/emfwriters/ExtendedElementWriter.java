/*
 * Serializes an extended element record. It writes the header, a kind value, four edges,
 * timestamp, depth and layer, a brush value and a pen color, five unsigned time and offset fields,
 * index and count, and finally an ImageDataBlock for the format. The position captured before the
 * header is passed to that block together with the record size and four of the unsigned fields.
 * The order of the fixed writes fixes the byte layout.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.convert.UnsignedConverter;
import com.aspose.slides.internal.elementwriters.ValueWriter;
import com.aspose.slides.internal.metafile2.ExtendedElement;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.recordwriter.ColorBlock;
import com.aspose.slides.internal.recordwriter.ImageDataBlock;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for an extended element record with image data.
 
*/
public class ExtendedElementWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					// Taken before writeHeader so that the image block gets the position of the
					// record's first byte.
					long streamPosition = writer.getBaseStream().getPosition();
					writeHeader(header, writer);
					ExtendedElement elem = (ExtendedElement) header;
					
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getKind());
					writer.writeInt(elem.getLeft());
					writer.writeInt(elem.getTop());
					writer.writeInt(elem.getRight());
					writer.writeInt(elem.getBottom());
					// The timestamp goes through UnsignedConverter before the 32-bit mask, the
					// same way the raster operation does in BitBltRecordWriter.
					writer.writeUInt32(UnsignedConverter.toUnsigned(elem.getTimestamp()) & 0xffffffffL);
					writer.writeInt(elem.getDepth());
					writer.writeInt(elem.getLayer());
					ValueWriter blok2 = new ValueWriter();
				 	blok2.write(writer, elem.getBrush());
					ColorBlock blok3 = new ColorBlock();
				 	blok3.write(writer, elem.getPen());
					writer.writeUInt32(elem.getStartTime() & 0xffffffffL);
					writer.writeUInt32(elem.getEndTime() & 0xffffffffL);
					writer.writeUInt32(elem.getStartOffset() & 0xffffffffL);
					writer.writeUInt32(elem.getEndOffset() & 0xffffffffL);
					writer.writeUInt32(elem.getTickCount() & 0xffffffffL);
					writer.writeInt(elem.getIndex());
					writer.writeInt(elem.getCount());
					
					// Start time is cut to its low 16 bits for the block, so 0x00020001 passes as
					// 1.
					ImageDataBlock blok4 = new ImageDataBlock(streamPosition,elem.getSize(),elem.getEndTime(),elem.getStartOffset(),elem.getEndOffset(),elem.getTickCount(),(int) (elem.getStartTime() & 0xffffL));
				 	blok4.write(writer, elem.getFormat());
					
					return true;
	}

}
