/*
 * Compares blur effects by grow flag and radius, with the radius going through a double comparison
 * helper, and hashes the same two values.
 */
package com.aspose.slides;

class BlurComparer extends EqualityComparerBase<IBlur, BlurComparer>
{
	public static final BlurComparer INSTANCE = new BlurComparer();

	@Override
	protected boolean areEqual(IBlur x, IBlur y)
	{
		return x.getGrow() == y.getGrow() &&
			com.aspose.slides.internal.markup.ExceptionLogger.doublesEqual(x.getRadius(), y.getRadius());
	}

	@Override
	protected int computeHash(IBlur obj)
	{
		// Folds the radius hash into the grow-flag hash by multiply-and-add.
		final int hashFactor = 486187739;
		int hash = -324743029 + com.aspose.slides.ms.System.Boolean.hashOf(obj.getGrow());
		hash = hash * hashFactor + com.aspose.slides.ms.System.DoubleHelper.hashOf(obj.getRadius());
		return hash;
	}
}
