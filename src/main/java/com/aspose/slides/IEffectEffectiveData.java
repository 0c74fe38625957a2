/*
 * Empty marker type shared by resolved effect data; IHSLEffectiveData extends it.
 */
package com.aspose.slides;

public interface IEffectEffectiveData
{
}
