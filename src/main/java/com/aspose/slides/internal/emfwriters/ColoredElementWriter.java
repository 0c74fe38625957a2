/*
 * Writes the shared header and then the element's color through ColorBlock, giving the same layout
 * as ColorRecordWriter for a different record class.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.ColoredElement;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.recordwriter.ColorBlock;

/** 
 Writer for a colored element record.
 
*/
public class ColoredElementWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					// A record of any other class makes this cast fail after the header is already
					// in the stream.
					ColoredElement elem = (ColoredElement) header;
					
					ColorBlock blok = new ColorBlock();
				 	blok.write(writer, elem.getColor());
					return true;
	}

}
