package com.aspose.slides;

import java.awt.Color;

/**
 * Resolved style lists of a format scheme. Each getter takes a java.awt.Color giving the style
 * color that the background fill, effect, fill or line styles are resolved for.
 */
public interface IFormatSchemeEffectiveData
{
	IFillFormatCollectionEffectiveData getBackgroundFillStyles(Color styleColor);
	IEffectStyleCollectionEffectiveData getEffectStyles(Color styleColor);
	IFillFormatCollectionEffectiveData getFillStyles(Color styleColor);
	ILineFormatCollectionEffectiveData getLineStyles(Color styleColor);
}
