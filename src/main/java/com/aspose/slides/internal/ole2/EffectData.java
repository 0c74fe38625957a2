package com.aspose.slides.internal.ole2;

/**
 * The effect settings of a shape as a shape writer holds them. The code shows no record of this
 * kind and reads no member of it, so nothing more is shown: no record implements it yet.
 */
public interface EffectData
{
}
