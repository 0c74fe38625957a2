/*
 * Writes the palette variant of the tag set on top of BasicRecordWriter: PhotometricInterpretation
 * defaults to 3, and writeFlags fills the ColorMap entry (tag 320). writeFlags reads the source
 * BitsPerSample to choose which ByteOrderEntries settings the builder takes. It then uses the
 * source colour map if the options carry one, or else whatever map the builder already holds.
 */
package com.aspose.slides.internal.records2;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.ByteOrderEntries;
import com.aspose.slides.internal.io3.Filter;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.io3.ArrayFilters;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.ms.System.SystemArray2;

public class ExtendedRecordWriter extends BasicRecordWriter
{
	public ExtendedRecordWriter(RasterContext conext, TiffFrameOptions options, IntRectangle bounds)
	{
		super(conext, options, bounds.copy());

	}

	@Override
	public void writeCount()
	{
		TiffFrameOptions options = getOptions();
		// 3 is palette colour under the TIFF standard, and a source value for tag 262 overrides
		// it.
		int interpretation = 3;
		if (options.hasTag(262)) {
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
	public void writeFlags()
	{
		TiffFrameOptions options = getOptions();
		TiffFrameOptions wrt = getBuilder();
		int[] arrayProps = options.getBitsPerSample();
		// Only the low 16 bits of the first sample count are compared, so 8 and 65544 both select
		// the primary settings, and a null array selects the alternate ones.
		boolean palletonly = arrayProps != null && (arrayProps[0] & 65535) == 8;
		wrt.setSourceSettings(palletonly ? ByteOrderEntries.primary() : ByteOrderEntries.alternate());
		// The map is read back from the builder after setSourceSettings, so when tag 320 is absent
		// the map written is the one the builder holds at this point.
		int[] colors = wrt.getColorMap();
		if (options.hasTag(320))
		{
			colors = options.getColorMap();
		}
		wrt.setColorMap(colors);
		TiffTagEntry[] tagOptions = wrt.getTags();
		TiffTagEntry[] filteredEntries = ArrayFilters.filter(TiffTagEntry.class, SystemArray2.asList(tagOptions), new Filter<TiffTagEntry>() {
			@Override
			public boolean accept(TiffTagEntry item) {
				return item.getUnsignedTag() == 320;
			}
		});
		getEntries().addItem(filteredEntries[0]);
	}

}
