/*
 * Holds the resolved backdrop plane of a 3-D scene as three float vectors, which are set to zeros
 * on construction and on reset. loadFrom records the source and takes the vectors from a
 * Backdrop3D. The getters and copyFrom clone the arrays, so a caller cannot change this object's
 * vectors through a returned array. The overrides of equalsData, loadFromObject and copyFromData
 * route the base class's generic names to the typed methods, and both resolve steps do nothing.
 */
package com.aspose.slides;

/**
 * Resolved backdrop plane of a 3-D scene: its anchor point, normal and up vectors, each
 * (0, 0, 0) until a backdrop is loaded.
 */
class Backdrop3DSceneEffectiveData extends BaseEffectiveData
{
	float[] anchorPoint;
	float[] normalVector;
	float[] upVector;

	Backdrop3DSceneEffectiveData()
	{
		reset();
	}

	@Override
	void reset()
	{
		anchorPoint = new float[] { 0, 0, 0 };
		normalVector = new float[] { 0, 0, 0 };
		upVector = new float[] { 0, 0, 0 };
	}

	final float[] getAnchorPoint()
	{
		return anchorPoint.clone();
	}

	final float[] getNormalVector()
	{
		return normalVector.clone();
	}

	final float[] getUpVector()
	{
		return upVector.clone();
	}

	void copyFrom(Backdrop3DSceneEffectiveData source)
	{
		anchorPoint = source.anchorPoint.clone();
		normalVector = source.normalVector.clone();
		upVector = source.upVector.clone();
	}

	void loadFrom(Backdrop3D backdrop)
	{
		super.loadFromObject(backdrop);
		// A null backdrop is still recorded as the source, but the current vectors are kept.
		if (backdrop == null)
			return;
		anchorPoint = backdrop.getAnchorPoint();
		normalVector = backdrop.getNormalVector();
		upVector = backdrop.getUpVector();
	}

	@Override
	void resolveStyledColors(IBaseSlide ownerSlide, FormatColorPair color)
	{
	}

	@Override
	void resolveFontDatas(IBaseSlide ownerSlide)
	{
	}

	boolean isEqualTo(Backdrop3DSceneEffectiveData other)
	{
		if (other == null)
			return false;
		return java.util.Arrays.equals(anchorPoint, other.anchorPoint) && java.util.Arrays.equals(normalVector, other.normalVector)
				&& java.util.Arrays.equals(upVector, other.upVector);
	}

	@Override
	boolean equalsData(BaseEffectiveData data)
	{
		// Comparing with effective data of another class throws ClassCastException; null gives
		// false.
		return isEqualTo((Backdrop3DSceneEffectiveData) data);
	}

	@Override
	void loadFromObject(Object obj)
	{
		loadFrom((Backdrop3D) obj);
	}

	@Override
	void copyFromData(BaseEffectiveData data)
	{
		copyFrom((Backdrop3DSceneEffectiveData) data);
	}
}
