/*
 * Writes a bit-block-transfer record with one source bitmap. The header comes first, then bounds,
 * destination and source coordinates, the source bitmap's offset and size fields, usage, raster
 * operation and destination extent, and last the bitmap itself through ImageDataBlock. The field
 * order is the byte layout, so reordering any write changes the output.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.convert.UnsignedConverter;
import com.aspose.slides.internal.metafile2.BitBltRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.recordwriter.ImageDataBlock;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for a bit block transfer record with a source bitmap.
 
*/
public class BitBltRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					// Taken before the header so that ImageDataBlock receives the position of the
					// record's first byte.
					long streamPosition = writer.getBaseStream().getPosition();
					writeHeader(header, writer);
					BitBltRecord elem = (BitBltRecord) header;
					
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getBounds());
					writer.writeInt(elem.getXDest());
					writer.writeInt(elem.getYDest());
					writer.writeInt(elem.getXSrc());
					writer.writeInt(elem.getYSrc());
					writer.writeInt(elem.getCxSrc());
					writer.writeInt(elem.getCySrc());
					writer.writeUInt32(elem.getOffBmiSrc() & 0xffffffffL);
					writer.writeUInt32(elem.getCbBmiSrc() & 0xffffffffL);
					writer.writeUInt32(elem.getOffBitsSrc() & 0xffffffffL);
					writer.writeUInt32(elem.getCbBitsSrc() & 0xffffffffL);
					writer.writeUInt32(elem.getUsageSrc() & 0xffffffffL);
					// The raster operation passes through UnsignedConverter and is then masked to
					// 32 bits before it is written.
					writer.writeUInt32(UnsignedConverter.toUnsigned(elem.getBitBltRasterOperation()) & 0xffffffffL);
					writer.writeInt(elem.getCxDest());
					writer.writeInt(elem.getCyDest());
					
					// The offset and size values given here are the same values written just
					// above.
					ImageDataBlock blok2 = new ImageDataBlock(streamPosition,elem.getSize(),elem.getOffBmiSrc(),elem.getCbBmiSrc(),elem.getOffBitsSrc(),elem.getCbBitsSrc(),(int) (elem.getUsageSrc() & 0xffffL));
				 	blok2.write(writer, elem.getSourceBitmap());
					return true;
	}

}
