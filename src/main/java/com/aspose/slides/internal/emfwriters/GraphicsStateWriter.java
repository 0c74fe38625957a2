/*
 * Serializes a graphics state record. It writes the header, hatch style, pen and line settings,
 * then the fill and stroke brushes with fill mode, alpha and miter limit between them, then five
 * unsigned flag words and the composite and blend modes. Last comes the font through
 * ImageDataBlock. The start position read before the header goes to that block with the record
 * size and four of the flag words, so every fixed field must be written before it.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.elementwriters.ValueWriter;
import com.aspose.slides.internal.metafile2.GraphicsState;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.recordwriter.ColorBlock;
import com.aspose.slides.internal.recordwriter.ImageDataBlock;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for a graphics state record with image data.
 
*/
public class GraphicsStateWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					// Recorded ahead of writeHeader so that it points at the record's first byte.
					long streamPosition = writer.getBaseStream().getPosition();
					writeHeader(header, writer);
					GraphicsState elem = (GraphicsState) header;
					
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getHatchStyle());
					writer.writeInt(elem.getPenWidth());
					writer.writeInt(elem.getLineCap());
					writer.writeInt(elem.getLineJoin());
					writer.writeInt(elem.getDashOffset());
					ColorBlock blok2 = new ColorBlock();
				 	blok2.write(writer, elem.getFillBrush());
					writer.writeInt(elem.getFillMode());
					writer.writeInt(elem.getStrokeAlpha());
					ValueWriter blok3 = new ValueWriter();
				 	blok3.write(writer, elem.getMiterLimit());
					ColorBlock blok4 = new ColorBlock();
				 	blok4.write(writer, elem.getStrokeBrush());
					writer.writeUInt32(elem.getTransformFlags() & 0xffffffffL);
					writer.writeUInt32(elem.getClipFlags() & 0xffffffffL);
					writer.writeUInt32(elem.getTextFlags() & 0xffffffffL);
					writer.writeUInt32(elem.getLayerFlags() & 0xffffffffL);
					writer.writeUInt32(elem.getMappingFlags() & 0xffffffffL);
					writer.writeInt(elem.getCompositeMode());
					writer.writeInt(elem.getBlendMode());
					
					// Transform flags are cut to their low 16 bits for the block, so 0x00030004
					// passes as 4, while the full value was written above.
					ImageDataBlock blok5 = new ImageDataBlock(streamPosition,elem.getSize(),elem.getClipFlags(),elem.getTextFlags(),elem.getLayerFlags(),elem.getMappingFlags(),(int) (elem.getTransformFlags() & 0xffffL));
				 	blok5.write(writer, elem.getFont());
					
					return true;
	}

}
