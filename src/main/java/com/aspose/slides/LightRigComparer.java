/*
 * Compares light rigs by value, so rigs with the same type, direction and rotation count as one
 * key; the hash mixes the same three.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatHelper;

/**
 * Value equality for light rigs: type, direction and rotation (latitude, longitude, revolution).
 */
class LightRigComparer extends EqualityComparerBase<ILightRig, LightRigComparer>
{
	public static final LightRigComparer instance = new LightRigComparer();

	@Override
	protected boolean areEqual(ILightRig a, ILightRig b)
	{
		return a.getLightType() == b.getLightType() && a.getDirection() == b.getDirection()
				&& java.util.Arrays.equals(a.getRotation(), b.getRotation());
	}

	@Override
	protected int computeHash(ILightRig rig)
	{
		int hash = -324743029 + rig.getLightType();
		hash = hash * 486187739 + rig.getDirection();
		float[] rotation = rig.getRotation();
		// Folds each rotation value in order, with int overflow wrapping; a null rotation adds
		// nothing.
		if (rotation != null)
			for (float value : rotation)
				hash = hash * 486187739 + FloatHelper.hashCode(value);
		return hash;
	}
}
