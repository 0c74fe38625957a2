/*
 * A mutable record whose platform, encoding and language ids are fixed when it is built, because
 * their setters are private. All other fields are set after construction through public setters,
 * and they start at zero or null until then. Array getters return the stored array itself, so
 * changes made through it are seen by every holder of this object.
 */
package com.aspose.slides.internal.fonttable;

public class TableData
{
	/**
	 * The three ids are set only here; no other method can change them later.
	 */
	public TableData(int platformID, int encodingID, long languageID)
	{
		setPlatformId(platformID);
		setEncodingId(encodingID);
		setLanguageId(languageID);
	}

	public final int getPlatformId()
	{
		return platformID;
	}

	private int platformID;

	private void setPlatformId(int value)
	{
		platformID = value;
	}

	public final int getEncodingId()
	{
		return encodingID;
	}

	private int encodingID;

	private void setEncodingId(int value)
	{
		encodingID = value;
	}

	public final long getLanguageId()
	{
		return languageID;
	}

	/**
	 * The language id is held as a long, while the platform and encoding ids are ints.
	 */
	private long languageID;

	private void setLanguageId(long value)
	{
		languageID = value;
	}

	public final int getNameId()
	{
		return nameID;
	}

	public final void setNameId(int value)
	{
		nameID = value;
	}

	private int nameID;

	public final long getLength()
	{
		return length;
	}

	public final void setLength(long value)
	{
		length = value;
	}

	private long length;

	public final void setOffset(long value)
	{
		offset = value;
	}

	private long offset;

	/**
	 * The same array passed to setData is returned, with no copy made.
	 */
	public final long[] getData()
	{
		return data;
	}

	public final void setData(long[] value)
	{
		data = value;
	}

	private long[] data;

	/**
	 * Stored as a signed 16-bit short, so a value above 0x7FFF passed in through a cast reads back
	 * as negative.
	 */
	public final short getFlags()
	{
		return flags;
	}

	public final void setFlags(short value)
	{
		flags = value;
	}

	private short flags;

	public final int[] getAdvanceWidths()
	{
		return advanceWidths;
	}

	public final void setAdvanceWidths(int[] value)
	{
		advanceWidths = value;
	}

	private int[] advanceWidths;

	/**
	 * Returns the stored GlyphInfo array reference, the same one given to setGlyphs.
	 */
	public final GlyphInfo[] getGlyphs()
	{
		return glyphs;
	}

	public final void setGlyphs(GlyphInfo[] value)
	{
		glyphs = value;
	}

	private GlyphInfo[] glyphs;

	public final int[] getGlyphIndexes()
	{
		return glyphIndexes;
	}

	public final void setGlyphIndexes(int[] value)
	{
		glyphIndexes = value;
	}

	private int[] glyphIndexes;

	public final int getAscent()
	{
		return ascent;
	}

	public final void setAscent(int value)
	{
		ascent = value;
	}

	private int ascent;

	public final int[] getCoverage()
	{
		return coverage;
	}

	public final void setCoverage(int[] value)
	{
		coverage = value;
	}

	private int[] coverage;

	public final void setDescent(int value)
	{
		descent = value;
	}

	private int descent;

	public final void setLineGap(int value)
	{
		lineGap = value;
	}

	private int lineGap;

	public final void setMaxAdvance(int value)
	{
		maxAdvance = value;
	}

	private int maxAdvance;

	public final void setMinLeftBearing(int value)
	{
		minLeftBearing = value;
	}

	private int minLeftBearing;

	public final int[] getGlyphClasses()
	{
		return glyphClasses;
	}

	public final void setGlyphClasses(int[] value)
	{
		glyphClasses = value;
	}

	private int[] glyphClasses;

	/**
	 * timestamp and createdTime are separate long fields, and setting one leaves the other
	 * unchanged.
	 */
	public final void setTimestamp(long value)
	{
		timestamp = value;
	}

	private long timestamp;

	public final long getTimestamp()
	{
		return timestamp;
	}

	public final int[] getLookupOffsets()
	{
		return lookupOffsets;
	}

	public final void setLookupOffsets(int[] value)
	{
		lookupOffsets = value;
	}

	private int[] lookupOffsets;

	public final long getChecksum()
	{
		return checksum;
	}

	public final void setChecksum(long value)
	{
		checksum = value;
	}

	private long checksum;

	public final void setUnitsPerEm(int value)
	{
		unitsPerEm = value;
	}

	private int unitsPerEm;

	public final int getWeight()
	{
		return weight;
	}

	public final void setWeight(int value)
	{
		weight = value;
	}

	private int weight;

	public final void setWidth(int value)
	{
		width = value;
	}

	private int width;

	public final long getCreatedTime()
	{
		return createdTime;
	}

	public final void setCreatedTime(long value)
	{
		createdTime = value;
	}

	private long createdTime;

	/**
	 * Holds an IndexEntry array, returned as the same reference given to setPoints.
	 */
	public final IndexEntry[] getPoints()
	{
		return points;
	}

	public final void setPoints(IndexEntry[] value)
	{
		points = value;
	}

	private IndexEntry[] points;

	/**
	 * Returns the stored int array itself, so a caller that edits it changes this object's data
	 * too.
	 */
	public final int[] getStringOffsets()
	{
		return stringOffsets;
	}

	public final void setStringOffsets(int[] value)
	{
		stringOffsets = value;
	}

	private int[] stringOffsets;
}
