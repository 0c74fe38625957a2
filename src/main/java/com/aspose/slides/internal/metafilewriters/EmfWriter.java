/*
 * Writes the records of an EMF metafile to the stream in list order, each through the handler
 * registered for its type. Before each record the stream position must equal the offset stored in
 * the record. After writing, the stream is moved forward to offset plus size, so each record lands
 * exactly at its recorded place.
 */
package com.aspose.slides.internal.metafilewriters;

import com.aspose.slides.internal.metafiles.MetafileGraphics;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.emfwriting.RecordHandlers;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.enums.EmfRecordType;
import com.aspose.slides.internal.errors.MetafileException;
import com.aspose.slides.internal.images.Metafile;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

public class EmfWriter extends MetafileWriter {

	public EmfWriter(ByteStream stream) {
		super(stream);
	}

	@Override
	protected void writeMetafile(Metafile metafile) {
		MetafileGraphics emf;

		// Only a MetafileGraphics is accepted; any other metafile ends with a MetafileException.
		emf = TypeCasts.tryCast(metafile, MetafileGraphics.class);
		if (emf != null) {
			BinaryWriter writer = new BinaryWriter(getStream());

			for (int i = 0; i < emf.getRecords().size(); i++) {
				RecordHeader item = (RecordHeader) emf.getRecords()
						.get_Item(i);

				RecordHandlerBase handler = RecordHandlers
						.getHandler(item.getType());

				if (handler != null) {
					// A handler that overran its record leaves the stream past the next record's
					// offset, and this check then throws.
					if (item.getOffset() != writer.getBaseStream().getPosition()) {
						throw new com.aspose.slides.exceptions.Exception(StringHelper.concat(
								"Invalid writer position. Record index=", Int32Helper.toString(i)));
					}

					handler.write(item, writer);

					// For example, offset 100, size 40 and position 132 after writing give 8, so
					// the stream skips to 140. A negative difference causes no seek.
					int adjustOffset = (int) (item.getOffset() + item.getSize() - writer.getBaseStream().getPosition());
					if (adjustOffset > 0) {
						// 1: relative to the current position
						writer.getBaseStream().seek(adjustOffset, 1);
					}
				}
				else {
					throw new MetafileException(StringHelper.concat("Unable to write record:",
							EnumFormatter.formatEnum(EmfRecordType.class, item.getType())));
				}
			}
		}
		else {
			throw new MetafileException("Metafile is not EMF image");
		}
	}
}
