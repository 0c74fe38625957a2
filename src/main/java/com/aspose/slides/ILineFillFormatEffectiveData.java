package com.aspose.slides;

import java.awt.Color;

/**
 * A resolved line fill, where the rotate flag becomes a boolean and the solid fill is a plain
 * java.awt.Color.
 */
public interface ILineFillFormatEffectiveData extends IFillParamSource
{
	byte getFillType();
	IGradientFormatEffectiveData getGradientFormat();
	IPatternFormatEffectiveData getPatternFormat();
	boolean getRotateWithShape();
	Color getSolidFillColor();
}
