/*
 * Writes a viewport scale record as the header and four signed ints: X numerator, X denominator, Y
 * numerator, Y denominator.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ViewportScaleRecord;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

/** 
 Writer for a viewport scale record.
 
*/
public class ViewportScaleRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					ViewportScaleRecord elem = (ViewportScaleRecord) header;
					// Numerator and denominator alternate for each axis, X pair first, which is
					// the same layout WindowScaleRecordWriter uses.
					writer.writeInt(elem.getXNum());
					writer.writeInt(elem.getXDenom());
					writer.writeInt(elem.getYNum());
					writer.writeInt(elem.getYDenom());
					return true;
	}

}
