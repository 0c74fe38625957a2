/*
 * Writes a window scale record as the header and four signed ints: the X numerator and
 * denominator, then the Y pair.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.WindowScaleRecord;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

/** 
 Writer for a window scale record.
 
*/
public class WindowScaleRecordWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					WindowScaleRecord elem = (WindowScaleRecord) header;
					// The field order matches ViewportScaleRecordWriter, and the values are
					// written as stored, with no reduction of the fractions.
					writer.writeInt(elem.getXNum());
					writer.writeInt(elem.getXDenom());
					writer.writeInt(elem.getYNum());
					writer.writeInt(elem.getYDenom());
					return true;
	}

}
