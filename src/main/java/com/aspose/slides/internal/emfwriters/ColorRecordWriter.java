/*
 * Writes a color record: the shared header and then the single color value through ColorBlock.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.ColorRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.recordwriter.ColorBlock;

/** 
 Writer for a color record.
 
*/
public class ColorRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					// If the header is another record type this cast throws, but only after the
					// header bytes have been written.
					ColorRecord elem = (ColorRecord) header;
					
					ColorBlock blok = new ColorBlock();
				 	blok.write(writer, elem.getColor());
					return true;
	}

}
