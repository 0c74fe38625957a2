package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.xmlnames.ValueBase;

/**
 * Value-type record of one chunk read from a strip: a status (0 = data, 1 = no more data,
 * 2 = read failure), a message for the non-zero statuses, the buffer with its count of valid
 * bytes, and atEnd, set to 1 when the requested range runs past the end of the stream.
 */
public class StripData extends ValueBase<StripData>
{
	public int status;
	public String message;
	public byte[] data;
	public int length;
	public int atEnd;

	public void copyTo(StripData target)
	{
		target.status = status;
		target.message = message;
		target.data = data;
		target.length = length;
		target.atEnd = atEnd;
	}

	public StripData copy()
	{
		StripData sd = new StripData();
		copyTo(sd);
		return sd;
	}

	@Override
	public StripData Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(StripData that)
	{
		copyTo(that);
	}
}
