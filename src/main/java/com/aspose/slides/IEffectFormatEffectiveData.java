package com.aspose.slides;

/**
 * The read-side counterpart of IEffectFormat. Its eight effect getters return effective-data
 * types, and it has no enable, disable or set calls.
 */
public interface IEffectFormatEffectiveData
{
	IBlurEffectiveData getBlurEffect();
	IFillOverlayEffectiveData getFillOverlayEffect();
	IGlowEffectiveData getGlowEffect();
	IInnerShadowEffectiveData getInnerShadowEffect();
	IOuterShadowEffectiveData getOuterShadowEffect();
	IPresetShadowEffectiveData getPresetShadowEffect();
	IReflectionEffectiveData getReflectionEffect();
	ISoftEdgeEffectiveData getSoftEdgeEffect();
	boolean isNoEffects();
}
