package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.xmlnames.ValueBase;

/**
 * Value-type record of an enabled flag and the object it came from (null when none).
 */
public class FlagSet extends ValueBase<FlagSet>
{
	public boolean enabled;
	public Object source;

	public void copyTo(FlagSet target)
	{
		target.enabled = enabled;
		target.source = source;
	}

	public FlagSet copy()
	{
		FlagSet result = new FlagSet();
		copyTo(result);
		return result;
	}

	@Override
	public FlagSet Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(FlagSet that)
	{
		copyTo(that);
	}
}
