package com.aspose.slides;

/**
 * Value equality for IEffectFormat: two formats are equal when each of their eight effects is
 * absent in both or equal in both. The hash combines the hashes of the same effects.
 */
class EffectFormatComparer extends EqualityComparerBase<IEffectFormat, EffectFormatComparer>
{
	public static final EffectFormatComparer INSTANCE = new EffectFormatComparer();

	@Override
	protected boolean areEqual(IEffectFormat x, IEffectFormat y)
	{
		return java.util.Objects.equals(x.getBlurEffect(), y.getBlurEffect())
				&& java.util.Objects.equals(x.getFillOverlayEffect(), y.getFillOverlayEffect())
				&& java.util.Objects.equals(x.getGlowEffect(), y.getGlowEffect())
				&& java.util.Objects.equals(x.getInnerShadowEffect(), y.getInnerShadowEffect())
				&& java.util.Objects.equals(x.getOuterShadowEffect(), y.getOuterShadowEffect())
				&& java.util.Objects.equals(x.getPresetShadowEffect(), y.getPresetShadowEffect())
				&& java.util.Objects.equals(x.getReflectionEffect(), y.getReflectionEffect())
				&& java.util.Objects.equals(x.getSoftEdgeEffect(), y.getSoftEdgeEffect());
	}

	@Override
	protected int computeHash(IEffectFormat obj)
	{
		int hash = -324743029 + hashOrZero(obj.getBlurEffect());
		hash = hash * 486187739 + hashOrZero(obj.getFillOverlayEffect());
		hash = hash * 486187739 + hashOrZero(obj.getGlowEffect());
		hash = hash * 486187739 + hashOrZero(obj.getInnerShadowEffect());
		hash = hash * 486187739 + hashOrZero(obj.getOuterShadowEffect());
		hash = hash * 486187739 + hashOrZero(obj.getPresetShadowEffect());
		hash = hash * 486187739 + hashOrZero(obj.getReflectionEffect());
		hash = hash * 486187739 + hashOrZero(obj.getSoftEdgeEffect());
		return hash;
	}
}
