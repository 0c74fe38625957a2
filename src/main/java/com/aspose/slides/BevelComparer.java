/*
 * Bevels are equal when their type, width and height match, and the hash mixes the same three
 * fields.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.DoubleHelper;

/**
 * Value equality for bevels: type, width and height.
 */
class BevelComparer extends EqualityComparerBase<IShapeBevel, BevelComparer>
{
	public static final BevelComparer instance = new BevelComparer();

	@Override
	protected boolean areEqual(IShapeBevel a, IShapeBevel b)
	{
		// Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0.
		return a.getBevelType() == b.getBevelType() && Double.compare(a.getWidth(), b.getWidth()) == 0
				&& Double.compare(a.getHeight(), b.getHeight()) == 0;
	}

	@Override
	protected int computeHash(IShapeBevel bevel)
	{
		int hash = -324743029 + bevel.getBevelType();
		// Each step multiplies by a constant and adds the next field; int overflow wraps.
		hash = hash * 486187739 + DoubleHelper.hashOf(bevel.getWidth());
		hash = hash * 486187739 + DoubleHelper.hashOf(bevel.getHeight());
		return hash;
	}
}
