/*
 * Resolved colour replacement that applies to a raster image, with a colour, string data, and
 * style and font resolution against a slide.
 */
package com.aspose.slides;

import java.awt.Color;

public interface IColorReplaceEffectiveData extends IEffectEffectiveData
{
	RasterImage apply(RasterImage img);
	Color getColor();
	String getStringData();
	void resolveFontDatas(IBaseSlide slide);
	void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor);
}
