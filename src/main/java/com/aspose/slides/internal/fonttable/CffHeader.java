package com.aspose.slides.internal.fonttable;

/**
 * The header of a CFF table: where it starts, its version, its size and the offset size of its
 * INDEX offsets, and where the Name INDEX starts.
 */
public class CffHeader
{
	private long offset;
	private long start;
	private byte majorVersion;
	private byte minorVersion;
	private byte headerSize;
	private byte offSize;

	public final long getOffset()
	{
		return offset;
	}

	public final void setOffset(long value)
	{
		offset = value;
	}

	/** The position of the Name INDEX. */
	public final long getStart()
	{
		return start;
	}

	public final void setStart(long value)
	{
		start = value;
	}

	public final byte getMajorVersion()
	{
		return majorVersion;
	}

	public final void setMajorVersion(byte value)
	{
		majorVersion = value;
	}

	public final byte getMinorVersion()
	{
		return minorVersion;
	}

	public final void setMinorVersion(byte value)
	{
		minorVersion = value;
	}

	public final byte getHeaderSize()
	{
		return headerSize;
	}

	public final void setHeaderSize(byte value)
	{
		headerSize = value;
	}

	public final byte getOffSize()
	{
		return offSize;
	}

	public final void setOffSize(byte value)
	{
		offSize = value;
	}
}
