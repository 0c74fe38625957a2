/*
 * Writes a pixel color record: the header, then the pixel position through PointBlock, then its
 * color through ColorBlock.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.PixelColorRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.recordwriter.ColorBlock;
import com.aspose.slides.internal.recordwriter.PointBlock;

/** 
 Writer for a pixel color record.
 
*/
public class PixelColorRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					PixelColorRecord elem = (PixelColorRecord) header;
					
					// The point comes before the color in the byte order, so swapping these two
					// writes changes the output.
					PointBlock blok = new PointBlock();
				 	blok.write(writer, elem.getPixel());
					
					ColorBlock blok2 = new ColorBlock();
				 	blok2.write(writer, elem.getColor());
					return true;
	}

}
