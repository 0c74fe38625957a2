/*
 * Narrows the inherited bit-depth step so it emits only the BitsPerSample entry (tag 258), with a
 * default of 8 bits per sample instead of the base's 1 when the source options carry none.
 */
package com.aspose.slides.internal.records2;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.ArrayFilters;
import com.aspose.slides.internal.io3.Filter;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.ms.System.SystemArray2;

public class BasicRecordWriter extends RecordWriter
{
	public BasicRecordWriter(RasterContext conext, TiffFrameOptions options, IntRectangle bounds)
	{
		super(conext, options, bounds.copy());
	}

	@Override
	public void writeArrayRecords()
	{
		TiffFrameOptions optns = getOptions();
		// This is a single-channel default; when tag 258 is present the whole source array
		// replaces it, so the array length follows the source.
		int[] bitRate = new int[] { 8 };
		if (optns.hasTag(258))
		{
			bitRate = optns.getBitsPerSample();
		}
		TiffFrameOptions wrt = getBuilder();
		wrt.setBitsPerSample(bitRate);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 258;
			}
		});
		// Unlike the base version, no SamplesPerPixel entry (277) is appended here.
		getEntries().addItem(filteredEntries[0]);
	}
}
