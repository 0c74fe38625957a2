package com.aspose.slides;

/**
 * An image effect that can give its resolved (effective) data.
 */
interface EffectWrapper
{
    IEffectEffectiveData getEffective();
}
