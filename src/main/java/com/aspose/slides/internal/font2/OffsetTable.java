package com.aspose.slides.internal.font2;

/**
 * The offset table that starts an sfnt font: the version (0x00010000 for TrueType outlines, 'OTTO'
 * for CFF ones), the number of tables in the directory that follows, and the binary search values
 * that go with that number.
 */
public class OffsetTable {
	private final long version;
	private final int numTables;
	private final int searchRange;
	private final int entrySelector;
	private final int rangeShift;

	public OffsetTable(long version, int numTables, int searchRange, int entrySelector, int rangeShift) {
		this.version = version;
		this.numTables = numTables & 0xFFFF;
		this.searchRange = searchRange & 0xFFFF;
		this.entrySelector = entrySelector & 0xFFFF;
		this.rangeShift = rangeShift & 0xFFFF;
	}

	public final long getVersion() {
		return version;
	}

	public final int getNumTables() {
		return numTables;
	}

	public final int getSearchRange() {
		return searchRange;
	}

	public final int getEntrySelector() {
		return entrySelector;
	}

	public final int getRangeShift() {
		return rangeShift;
	}
}
