package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.xmlnames.ValueBase;

/**
 * Value-type record of one decode step: whether it succeeded, the count it produced (bytes
 * written or, for a single code read, the code) and the error message of a failure.
 */
public class DecodeResult extends ValueBase<DecodeResult>
{
	public boolean success;
	public int count;
	public String message;

	public void copyTo(DecodeResult target)
	{
		target.success = success;
		target.count = count;
		target.message = message;
	}

	public DecodeResult copy()
	{
		DecodeResult result = new DecodeResult();
		copyTo(result);
		return result;
	}

	@Override
	public DecodeResult Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(DecodeResult that)
	{
		copyTo(that);
	}
}
