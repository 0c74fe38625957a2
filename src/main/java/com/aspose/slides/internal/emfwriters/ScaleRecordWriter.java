package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ScaleRecord;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.recordwriter.DoubleBlock;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for a scale record.
 
*/
public class ScaleRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					ScaleRecord elem = (ScaleRecord) header;
					
					// The scale is written through a BoundsWriter and the ratio through a
					// DoubleBlock. This order is the stream layout.
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getScale());
					
					DoubleBlock blok2 = new DoubleBlock();
				 	blok2.write(writer, elem.getRatio());
					return true;
	}

}
