package com.aspose.slides.internal.records2;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * The default record writer: every tag method keeps RecordWriterBase's behaviour, so each entry
 * is copied from the source options as it is, and tags the options lack are not written.
 */
public class ByteSlice extends RecordWriterBase
{
	public ByteSlice(RasterContext conext, TiffFrameOptions options, IntRectangle bounds)
	{
		super(conext, options, bounds.copy());
	}
}
