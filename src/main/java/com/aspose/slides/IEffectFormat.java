package com.aspose.slides;

/**
 * Effect settings of a format, with one getter per effect. Seven effects are switched on by enable
 * calls. Blur has no enable call and is set with a radius and a grow flag instead. Only the outer
 * shadow has a disable call. getEffective returns the resolved values.
 */
public interface IEffectFormat
{
	void disableOuterShadowEffect();
	void enableFillOverlayEffect();
	void enableGlowEffect();
	void enableInnerShadowEffect();
	void enableOuterShadowEffect();
	void enablePresetShadowEffect();
	void enableReflectionEffect();
	void enableSoftEdgeEffect();
	IBlur getBlurEffect();
	void setBlurEffect(double radius, boolean grow);
	IFillOverlay getFillOverlayEffect();
	IGlow getGlowEffect();
	IInnerShadow getInnerShadowEffect();
	IOuterShadow getOuterShadowEffect();
	IPresetShadow getPresetShadowEffect();
	IReflection getReflectionEffect();
	ISoftEdge getSoftEdgeEffect();
	boolean isNoEffects();
	IEffectFormatEffectiveData getEffective();
}
