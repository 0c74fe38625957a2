package com.aspose.slides;

/**
 * Empty type that IFormatSchemeEffectiveData.getEffectStyles returns for a given style color.
 */
public interface IEffectStyleCollectionEffectiveData
{
}
