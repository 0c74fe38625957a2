/*
 * Holds a pair of long values, either given directly or each resolved from a guide key through
 * Geometry2DPPTXUnsupportedProps.resolveGuideValue.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

class LongPair2
{
	private long first;
		public long getFirst()
		{
			return first;
		}
		public void setFirst(long value)
		{
			first = value;
		}
	private long second;
		public long getSecond()
		{
			return second;
		}
		public void setSecond(long value)
		{
			second = value;
		}

	public LongPair2(long first, long second)
	{
		this.first = first;
		this.second = second;
	}

	/**
	 * Both keys are resolved on their own, against the same type dictionary and guide list.
	 */
	public LongPair2(String key1, String key2, Dictionary<String, Integer> Geometry2DDPGTypesDict, List<GuideFormula> guides)
	{
		this.first = Geometry2DPPTXUnsupportedProps.resolveGuideValue(key1, Geometry2DDPGTypesDict, guides);
		this.second = Geometry2DPPTXUnsupportedProps.resolveGuideValue(key2, Geometry2DDPGTypesDict, guides);
	}
}
