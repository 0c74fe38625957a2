/*
 * Writes a multi-value record. It writes the header, signed mode and flags, unsigned ticks, stamp
 * and data offset, then scale and weight converted by TypeCasts, an optional style, and the label
 * as bytes from Encoding2.
 */
package com.aspose.slides.internal.emfwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.metafile2.MultiValueElement;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/** 
 Writer for a multi-value element record.
 
*/
public class MultiValueElementWriter extends RecordHandlerBase
{
	 @Override
	 public boolean write(RecordHeader header, BinaryWriter writer)
	{
					writeHeader(header, writer);
					MultiValueElement elem = (MultiValueElement) header;
					writer.writeInt(elem.getMode());
					writer.writeInt(elem.getFlags());
					writer.writeUInt32(elem.getTicks() & 0xffffffffL);
					writer.writeUInt32(elem.getStamp() & 0xffffffffL);
					writer.writeUInt32(elem.getDataOffset() & 0xffffffffL);
					// Scale and weight go through TypeCasts.toUInt32 with the argument 13 rather
					// than through a plain mask.
					writer.writeUInt32(TypeCasts.toUInt32(elem.getScale(),13));
					writer.writeUInt32(TypeCasts.toUInt32(elem.getWeight(),13));
					// The style block is skipped when the stamp has bit 0x100 set, as the reader does.
					if ((elem.getStamp() & 0x00000100) == 0)
					{
					BoundsWriter blok = new BoundsWriter();
				 	blok.write(writer, elem.getStyle());
					}
					
					// The label bytes are written with no length prefix and are the last thing in
					// the record.
					byte[] data2 = Encoding2.getInstance().getBytes(elem.getLabel());
					writer.write(data2);
					
					return true;
	}

}
