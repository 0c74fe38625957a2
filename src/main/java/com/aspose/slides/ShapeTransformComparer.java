/*
 * Gives ShapeTransform value equality through the shared comparer base: areEqual compares the
 * seven values x, y, width, height, rotation and both flips, and computeHash folds those same
 * seven into one int.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;

/**
 * Value equality for ShapeTransform: position, size, rotation and flips. The fields compared in
 * areEqual and hashed in computeHash are the same set.
 */
class ShapeTransformComparer extends EqualityComparerBase<ShapeTransform, ShapeTransformComparer>
{
	public static final ShapeTransformComparer INSTANCE = new ShapeTransformComparer();

	@Override
	protected boolean areEqual(ShapeTransform x, ShapeTransform y)
	{
		// Double.compare and Float.compare count NaN as equal to NaN and 0.0 as unequal to -0.0,
		// which == would not.
		return Double.compare(x.getX(), y.getX()) == 0
				&& Double.compare(x.getY(), y.getY()) == 0
				&& Double.compare(x.getWidth(), y.getWidth()) == 0
				&& Double.compare(x.getHeight(), y.getHeight()) == 0
				&& Float.compare(x.getRotation(), y.getRotation()) == 0
				&& x.getHorizontalFlip() == y.getHorizontalFlip()
				&& x.getVerticalFlip() == y.getVerticalFlip();
	}

	@Override
	protected int computeHash(ShapeTransform obj)
	{
		// Starts from a fixed seed, then each later value multiplies the running hash by a fixed
		// factor and adds its own hash; int overflow wraps, as Java defines.
		int hash = -324743029 + DoubleHelper.hashOf(obj.getX());
		hash = hash * 486187739 + DoubleHelper.hashOf(obj.getY());
		hash = hash * 486187739 + DoubleHelper.hashOf(obj.getWidth());
		hash = hash * 486187739 + DoubleHelper.hashOf(obj.getHeight());
		hash = hash * 486187739 + FloatHelper.hashOf(obj.getRotation());
		hash = hash * 486187739 + ByteUtils.hashOf(obj.getHorizontalFlip());
		hash = hash * 486187739 + ByteUtils.hashOf(obj.getVerticalFlip());
		return hash;
	}
}
