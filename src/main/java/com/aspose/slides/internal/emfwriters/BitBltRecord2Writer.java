/*
 * Serializes a bit-block-transfer record that carries a source bitmap and a mask into a binary
 * stream. It writes the shared header first, then the fixed fields in a set order, then two image
 * data blocks. The record's start position is taken before anything is written and is handed to
 * both image blocks along with the record size.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.elementwriters.ValueWriter;
import com.aspose.slides.internal.metafile2.BitBltRecord2;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.recordwriter.ColorBlock;
import com.aspose.slides.internal.recordwriter.ImageDataBlock;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for a bit block transfer record with a source and a mask bitmap.
 
*/
public class BitBltRecord2Writer extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					// Captured before writeHeader so that it marks the record's first byte; both
					// ImageDataBlock instances below receive it.
					long streamPosition = writer.getBaseStream().getPosition();
					writeHeader(header, writer);
					BitBltRecord2 elem = (BitBltRecord2) header;
					
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getBounds());
					writer.writeInt(elem.getXDest());
					writer.writeInt(elem.getYDest());
					writer.writeInt(elem.getCxDest());
					writer.writeInt(elem.getCyDest());
					// Masking with 0xffffffffL widens the int without sign extension, so -1 is
					// written as 4294967295 and not as a negative long.
					writer.writeUInt32(elem.getDib().getValue() & 0xffffffffL);
					writer.writeInt(elem.getXSrc());
					writer.writeInt(elem.getYSrc());
					ValueWriter blok2 = new ValueWriter();
				 	blok2.write(writer, elem.getXformSr());
					ColorBlock blok3 = new ColorBlock();
				 	blok3.write(writer, elem.getBkColorSrc());
					writer.writeUInt32(elem.getUsageSrc() & 0xffffffffL);
					writer.writeUInt32(elem.getOffBmiSrc() & 0xffffffffL);
					writer.writeUInt32(elem.getCbBmiSrc() & 0xffffffffL);
					writer.writeUInt32(elem.getOffBitsSrc() & 0xffffffffL);
					writer.writeUInt32(elem.getCbBitsSrc() & 0xffffffffL);
					writer.writeInt(elem.getCySrc());
					writer.writeInt(elem.getCxSrc());
					writer.writeUInt32(elem.getClipLeft() & 0xffffffffL);
					writer.writeUInt32(elem.getClipTop() & 0xffffffffL);
					writer.writeUInt32(elem.getClipRight() & 0xffffffffL);
					writer.writeUInt32(elem.getClipBottom() & 0xffffffffL);
					writer.writeUInt32(elem.getFlags() & 0xffffffffL);
					// Only the low 16 bits of the usage field reach ImageDataBlock, so 0x00010002
					// would pass as 2. The palette is written only after every fixed field.
					ImageDataBlock blok4 = new ImageDataBlock(streamPosition,elem.getSize(),elem.getOffBmiSrc(),elem.getCbBmiSrc(),elem.getOffBitsSrc(),elem.getCbBitsSrc(),(int) (elem.getUsageSrc() & 0xffffL));
				 	blok4.write(writer, elem.getPalette());
					
					// The mask block follows the palette block and reuses the same start position
					// and record size.
					ImageDataBlock blok5 = new ImageDataBlock(streamPosition,elem.getSize(),elem.getClipTop(),elem.getClipRight(),elem.getClipBottom(),elem.getFlags(),(int) (elem.getClipLeft() & 0xffffL));
				 	blok5.write(writer, elem.getMask());
					
					return true;
	}

}
