package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * An ordered list of image transform operations. Each add method takes the parameters of one
 * effect and returns an object typed for that effect. For example, addHSLEffect takes hue,
 * saturation and luminosity floats and returns an IHSL, and addLuminanceEffect takes brightness
 * and contrast. Besides the adders, the list supports indexed access, removeAt, clear, size and a
 * read-only query.
 */
public interface IImageTransformOperationCollection extends IGenericEnumerable<IImageTransformOperation>, com.aspose.slides.Collections.Generic.IGenericCollection<IImageTransformOperation>
{
	IAlphaBiLevel addAlphaBiLevelEffect(float threshold);
	IAlphaCeiling addAlphaCeilingEffect();
	IAlphaFloor addAlphaFloorEffect();
	IAlphaInverse addAlphaInverseEffect();
	IAlphaModulate addAlphaModulateEffect();
	IAlphaModulateFixed addAlphaModulateFixedEffect(float amount);
	IAlphaReplace addAlphaReplaceEffect(float alpha);
	IBiLevel addBiLevelEffect(float threshold);
	IBlur addBlurEffect(double radius, boolean grow);
	IColorChange addColorChangeEffect();
	IColorReplace addColorReplaceEffect();
	IDuotone addDuotoneEffect();
	IFillOverlay addFillOverlayEffect();
	IGrayScale addGrayScaleEffect();
	IHSL addHSLEffect(float hue, float saturation, float luminosity);
	ILuminance addLuminanceEffect(float brightness, float contrast);
	ITint addTintEffect(float hue, float amount);
	void clear();
	IImageTransformOperation get_Item(int index);
	boolean isReadOnly();
	void removeAt(int index);
	int size();
}
