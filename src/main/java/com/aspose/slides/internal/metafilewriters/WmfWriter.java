/*
 * Serialises a WMF image. applyOffsets runs first, then the placeable header if one is present,
 * then GlyphWriter writes the object from getBounds(), then every record except type 0xFFFF as
 * header plus body. After each record the stream is padded forward to the record's declared size,
 * and writing past that size throws WmfFormatException.
 */
package com.aspose.slides.internal.metafilewriters;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.images.Metafile;
import com.aspose.slides.internal.wmf3.WmfImage;
import com.aspose.slides.internal.wmfheaders.GlyphWriter;
import com.aspose.slides.internal.wmfheaders.PlaceableHeaderWriter;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfenums.WmfRecordType;
import com.aspose.slides.internal.wmfwriting.WmfRecordWriter;
import com.aspose.slides.internal.wmfwriting.WmfRecordWriters;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

public class WmfWriter extends MetafileWriter {

	public WmfWriter(ByteStream stream) {
		super(stream);
	}

	@Override
	protected void writeMetafile(Metafile metafile) {
		WmfImage wmf;

		wmf = TypeCasts.tryCast(metafile, WmfImage.class);
		if (wmf != null) {
			wmf.applyOffsets();
			if (wmf.getHeader() != null) {
				new PlaceableHeaderWriter().write(wmf.getHeader(), getStream());
			}

			GlyphWriter writer;
			(writer = new GlyphWriter()).write(wmf.getBounds(), getStream());
			for (int i = 0; i < wmf.getRecords().size(); i++) {
				if (((InputNode) wmf.getRecords().get_Item(i)).getRecordType() != 0xFFFF) {
					InputNode record = (InputNode) wmf.getRecords().get_Item(i);

					WmfRecordWriter recordWriter;
					if ((recordWriter = WmfRecordWriters.getWriter(record.getRecordType())) != null) {
						// Marks the record start, so the bytes written can be measured against the
						// declared size.
						long position = getStream().getPosition();
						WmfRecordWriter.writeHeader(record, getStream());
						recordWriter.write(record, getStream());
						// the record size is counted in 16-bit words
						long shift = position + ((record.getSizeInWords() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL)
								- getStream().getPosition();
						// A sizeInWords of 10 means 20 bytes. Starting at 200 and ending at 214
						// leaves 6 to skip, while ending at 222 gives -2 and throws. The masks
						// treat the word count as unsigned 32-bit, so a size above 0x7FFFFFFF
						// stays positive.
						if (shift < 0) {
							throw new WmfFormatException("Writed more bytes than RecordSize");
						}

						if (shift > 0) {
							// 1: relative to the current position
							getStream().seek(shift, 1);
						}
					}
					else {
						throw new WmfFormatException(StringHelper.concat("Unable to write record:",
								EnumFormatter.formatEnum(WmfRecordType.class, record.getRecordType())));
					}
				}
			}
		}
		else {
			throw new WmfFormatException("Metafile is not WMF image");
		}
	}
}
