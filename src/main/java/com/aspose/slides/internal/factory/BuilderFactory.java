/*
 * Chooses the record writer for one frame. It uses a ByteSlice unless the options' compression
 * level is 0 and PhotometricResolver returns 1 to 4, in which case one of four other writers is
 * used. Each writer gets its own copy of the clip rectangle.
 */
package com.aspose.slides.internal.factory;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.photometric.PhotometricResolver;
import com.aspose.slides.internal.records2.BasicRecordWriter;
import com.aspose.slides.internal.records2.ByteSlice;
import com.aspose.slides.internal.records2.ColorRecordWriter;
import com.aspose.slides.internal.records2.ExtendedRecordWriter;
import com.aspose.slides.internal.records2.RecordWriter;
import com.aspose.slides.internal.records2.RecordWriterBase;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

public class BuilderFactory {
	public static RecordWriterBase createBuilder(TiffFrameOptions options, RasterContext image, IntRectangle clipRect) {

		if (options == null)
			throw new ArgumentNullException("options");

		 // ByteSlice is built first as the default, so a nonzero compression level or a resolver
		 // result without a case keeps it. clipRect must not be null, because copy is called on
		 // it.
		 RecordWriterBase builder = new ByteSlice(image, options, clipRect.copy());
		if (options.getCompressionLevel() == 0) {
			switch (PhotometricResolver.resolve(options)) {
				case 1:
					builder = new RecordWriter(image, options, clipRect.copy());
					break;
				case 2:
					builder = new BasicRecordWriter(image, options, clipRect.copy());
					break;
				case 3:
					builder = new ExtendedRecordWriter(image, options, clipRect.copy());
					break;
				case 4:
					builder = new ColorRecordWriter(image, options, clipRect.copy());
					break;
			}
		}

		return builder;
	}
}
