package com.aspose.slides;

/**
 * Resolved data of a hue, saturation and luminance effect.
 */
public interface IHSLEffectiveData extends IEffectEffectiveData
{
}
