/*
 * Holds one piece of a chunked byte stream: a payload, an optional header and numeric descriptors,
 * with the given ShapeContext passed to the base class. ChunkBuffer reads the payload, segment
 * count and frame index of each chunk it receives, using only the low 32 bits of the long values,
 * to decide when its sequence is complete and to join the payloads.
 */
package com.aspose.slides.internal.chunks;

import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class Chunk extends ShapeContext
{
	public Chunk(ShapeContext shapeContext)
	{
		super(shapeContext);
		// A new chunk is not last until setLast changes it.
		this.last = false;
	}

	private long sourceX;
	final public long getSourceX()
	{return sourceX;}
	final public void setSourceX(long value)
	{sourceX = value;}
	private long sourceY;
	final public long getSourceY()
	{return sourceY;}
	final public void setSourceY(long value)
	{sourceY = value;}
	private long sourceWidth;
	final public long getSourceWidth()
	{return sourceWidth;}
	final public void setSourceWidth(long value)
	{sourceWidth = value;}
	private int bitsPerPixel;
	final public int getBitsPerPixel()
	{return bitsPerPixel;}
	final public void setBitsPerPixel(int value)
	{bitsPerPixel = value;}
	private long colorCount;
	final public long getColorCount()
	{return colorCount;}
	final public void setColorCount(long value)
	{colorCount = value;}
	/**
	 * ChunkBuffer can complete only when its chunk count equals this value, so 3 means completion
	 * on the third chunk added.
	 */
	private long frameIndex;
	final public long getFrameIndex()
	{return frameIndex;}
	final public void setFrameIndex(long value)
	{frameIndex = value;}
	private long segmentIndex;
	final public long getSegmentIndex()
	{return segmentIndex;}
	final public void setSegmentIndex(long value)
	{segmentIndex = value;}
	/**
	 * ChunkBuffer allows completion only when the low 32 bits of this value are zero.
	 */
	private long segmentCount;
	final public long getSegmentCount()
	{return segmentCount;}
	final public void setSegmentCount(long value)
	{segmentCount = value;}
	private long totalChunks;
	final public long getTotalChunks()
	{return totalChunks;}
	final public void setTotalChunks(long value)
	{totalChunks = value;}
	/**
	 * Held by reference, not copied; ChunkBuffer writes its whole length, so it must be non-null
	 * by the time payloads are joined.
	 */
	private byte[] payload;
	final public byte[] getPayload()
	{
		return payload;
	}
	final public void setPayload(byte[] value)
	{
		payload = value;
	}
	private boolean last;
	final public boolean getLast()
	{
		return last;
	}
	final public void setLast(boolean value)
	{
		last = value;
	}
	
	private byte[] header;
	final public byte[] getHeader()
	{
		return header;
	}
	final public void setHeader(byte[] value)
	{
		header = value;
	}
}
