/*
 * Builds TIFF directory entries one tag at a time for a frame of the given bounds. Each write
 * method takes its value from the source options when they carry that tag and otherwise uses a
 * fixed default. It sets that value on the shared builder, picks the matching entry out of
 * builder.getTags() and appends it to getEntries(). Width and length come from the bounds instead
 * of the options. Because all methods write into one builder and one entry list, entries appear in
 * the order the methods are called, and subclasses change only the defaults or the builder.
 */
package com.aspose.slides.internal.records2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.ArrayFilters;
import com.aspose.slides.internal.io3.Filter;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff.UnsignedRational;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.ms.System.SystemArray2;

public class RecordWriter extends RecordWriterBase
{

	public RecordWriter(RasterContext conext, TiffFrameOptions options, IntRectangle bounds)
	{
		super(conext, options, bounds.copy());
	}

	/**
	 * All write methods share this builder, and subclasses may replace it through setBuilder, as
	 * ColorRecordWriter does in its constructor.
	 */
	private TiffFrameOptions builder = new TiffFrameOptions(13);

	public final TiffFrameOptions getBuilder()
	{
		return builder;
	}

	public final void setBuilder(TiffFrameOptions value)
	{
		// Null is rejected so that every write method can use the builder without its own checks.
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		builder = value;
	}

	@Override
	public void writeHeaderValue()
	{
		TiffFrameOptions wrt = getBuilder();
		IntRectangle bounds = getBounds();
		// Masking widens the int to an unsigned 32-bit value: a width of 800 stays 800, while -1
		// would become 4294967295.
		wrt.setImageWidth(bounds.getWidth() & 0xffffffffL);
		TiffTagEntry[] tagOptions = wrt.getTags();
		// Index 0 below assumes the builder yields an entry for tag 256; an empty result throws
		// ArrayIndexOutOfBoundsException.
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 256;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

	@Override
	public void writeShortValue()
	{
		TiffFrameOptions wrt = getBuilder();
		IntRectangle bounds = getBounds();
		// Height is widened the same way as the width and is written as ImageLength (tag 257).
		wrt.setImageLength(bounds.getHeight() & 0xffffffffL);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 257;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

	@Override
	public void writeArrayRecords()
	{
		TiffFrameOptions optns = getOptions();
		// One bit per sample is the base default, while the overrides use 8 or {8, 8, 8}.
		int[] bitRate = new int[] { 1 };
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
				// Both the BitsPerSample and SamplesPerPixel entries pass this filter, and the
				// loop appends every match in the order getTags returns them. This method can
				// therefore add two entries, whereas its overrides add one.
				return item.getUnsignedTag() == 258 || item.getUnsignedTag() == 277;
			}
		});
		for (TiffTagEntry f : filteredEntries)
		{
			getEntries().addItem(f);
		}		
	}

	@Override
	public void writeIndexValue()
	{
		TiffFrameOptions optns = getOptions();
		// A compression default of 1 means no compression under the TIFF standard.
		int frmt = 1;
		if (optns.hasTag(259))
		{
			frmt = optns.getCompression();
		}
		TiffFrameOptions wrt = getBuilder();
		wrt.setCompression(frmt);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 259;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

	@Override
	public void writeCount()
	{
		TiffFrameOptions optns = getOptions();
		// The default of 0 (WhiteIsZero under TIFF) applies only when the options lack tag 262;
		// the subclasses default to 2 or 3.
		int frmt = 0;
		if (optns.hasTag(262))
		{
			frmt = optns.getPhotometricInterpretation();
		}
		TiffFrameOptions wrt = getBuilder();
		wrt.setPhotometricInterpretation(frmt);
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
	public void writeLongArray()
	{
		TiffFrameOptions optns = getOptions();
		// When the options lack tag 273, one strip at offset 0 is recorded.
		long[] stripOffsets = new long[] { 0 };
		if (optns.hasTag(273))
		{
			stripOffsets = optns.getStripOffsets();
		}
		TiffFrameOptions wrt = getBuilder();
		wrt.setStripOffsets(stripOffsets);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 273;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

	@Override
	public void writeLongValue()
	{
		TiffFrameOptions optns = getOptions();
		// 0xffffffff is the largest unsigned 32-bit count, which TIFF reads as all rows in one
		// strip.
		long p = 0xffffffffL;
		if (optns.hasTag(278))
		{
			p = optns.getRowsPerStrip();
		}
		TiffFrameOptions wrt = getBuilder();
		wrt.setRowsPerStrip(p);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 278;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

	@Override
	public void writeLongArrayAlt()
	{
		TiffFrameOptions optns = getOptions();
		// Like writeLongArray, this defaults to a one-element array, so the offset and byte-count
		// entries both describe one strip when the options have neither tag.
		long[] stripByteCounts = new long[] { 0 };
		if (optns.hasTag(279))
		{
			stripByteCounts = optns.getStripByteCounts();
		}
		TiffFrameOptions wrt = getBuilder();
		wrt.setStripByteCounts(stripByteCounts);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 279;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

	@Override
	public void writeFloatValue()
	{
		TiffFrameOptions optns = getOptions();
		// Both resolutions default to the value built from 96, and writeShiftValue supplies the
		// matching ResolutionUnit default.
		UnsignedRational scl = new UnsignedRational(96L);
		if (optns.hasTag(282))
		{
			scl = optns.getXResolution();
		}
		TiffFrameOptions wrt = getBuilder();
		wrt.setXResolution(scl);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 282;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

	@Override
	public void writeFloatValueAlt()
	{
		TiffFrameOptions optns = getOptions();
		// The Y resolution is filled independently of X, so a source with only tag 282 still gets
		// the default here.
		UnsignedRational scl = new UnsignedRational(96L);
		if (optns.hasTag(283))
		{
			scl = optns.getYResolution();
		}
		TiffFrameOptions wrt = getBuilder();
		wrt.setYResolution(scl);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 283;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

	@Override
	public void writeShiftValue()
	{
		TiffFrameOptions optns = getOptions();
		// A default of 2 denotes inches under the TIFF standard.
		int scl = 2;
		if (optns.hasTag(296))
		{
			scl = optns.getResolutionUnit();
		}
		TiffFrameOptions wrt = getBuilder();
		wrt.setResolutionUnit(scl);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 296;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}
}
