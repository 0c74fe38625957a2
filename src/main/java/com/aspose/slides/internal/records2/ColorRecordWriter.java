/*
 * Writes the colour variant of the tag set: the writer swaps in a builder made with
 * TiffFrameOptions(14), defaults BitsPerSample to three 8-bit samples and defaults
 * PhotometricInterpretation to 2. writeArrayRecords and writeEmptyHeader both run the same
 * bits-per-sample setup through buildColorTable, then pick different entries from the shared
 * builder: tag 258 in the first, tag 277 (SamplesPerPixel) in the second.
 */
package com.aspose.slides.internal.records2;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.ArrayFilters;
import com.aspose.slides.internal.io3.Filter;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.ms.System.SystemArray2;

public class ColorRecordWriter extends BasicRecordWriter
{
	/**
	 * Every instance shares this one array, and buildColorTable passes this same array to
	 * setBitsPerSample.
	 */
	private static int[] defaultBitsPerSample = new int[] { 8, 8, 8 };

	public ColorRecordWriter(RasterContext conext, TiffFrameOptions options, IntRectangle bounds)
	{
		super(conext, options, bounds.copy());
		// This runs after the RecordWriter field initializer, so it replaces the builder that
		// initializer created, and every write method here then works on the replacement.
		setBuilder(new TiffFrameOptions(14));
	}

	@Override
	public void writeArrayRecords()
	{
		TiffFrameOptions optns = getOptions();
		TiffFrameOptions wrt = buildColorTable(optns);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 258;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

	@Override
	public void writeCount()
	{
		TiffFrameOptions options = getOptions();
		// This default applies only when the source options lack tag 262; 2 is RGB under the TIFF
		// standard.
		int interpretation = 2;
		if (options.hasTag(262))
		{
			interpretation = options.getPhotometricInterpretation();
		}
		TiffFrameOptions wrt = getBuilder();
		wrt.setPhotometricInterpretation(interpretation);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 262;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

	@Override
	public void writeEmptyHeader()
	{
		TiffFrameOptions optns = getOptions();
		// Bits per sample are set here too, so the builder holds the same bits-per-sample value
		// whichever of the two methods runs first.
		TiffFrameOptions wrt = buildColorTable(optns);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 277;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

	private TiffFrameOptions buildColorTable(TiffFrameOptions options)
	{
		// For example, with no tag 258 in the options the builder gets {8, 8, 8}, while a source
		// value of {16, 16, 16} is passed through unchanged.
		int[] bitRate = ColorRecordWriter.defaultBitsPerSample;
		if (options.hasTag(258))
		{
			bitRate = options.getBitsPerSample();
		}
		TiffFrameOptions wrt = getBuilder();
		wrt.setBitsPerSample(bitRate);
		return wrt;
	}
}
