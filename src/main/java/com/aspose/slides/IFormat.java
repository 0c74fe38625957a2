package com.aspose.slides;

/**
 * Bundles the effect, 3-D, fill and line formats of one object.
 */
public interface IFormat
{
	IEffectFormat getEffect();
	IThreeDFormat getEffect3D();
	IFillFormat getFill();
	ILineFormat getLine();
}
