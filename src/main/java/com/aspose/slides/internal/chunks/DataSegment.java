/*
 * Carries a byte array with a long offset and an int count, passing its ShapeContext to the base
 * class; the setters store values as given, with no check between count and the array length and
 * no copy of the array.
 */
package com.aspose.slides.internal.chunks;

import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class DataSegment extends ShapeContext
{
	public DataSegment(ShapeContext shapeContext)
	{
		super(shapeContext);
	}
	// Properties
	
	private long offset;
	final public long getOffset()
	{
		return offset;
	}
	final public void setOffset(long value)
	{
		offset = value;
	}
	private int count;
	final public int getCount()
	{
		return count;
	}
	final public void setCount(int value)
	{
		count = value;
	}
	private byte[] data;
	final public byte[] getData()
	{
		return data;
	}
	final public void setData(byte[] value)
	{
		data = value;
	}
}
