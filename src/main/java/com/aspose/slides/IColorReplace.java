/*
 * Colour replacement with a colour format and a resolved view.
 */
package com.aspose.slides;

public interface IColorReplace
{
	IColorFormat getColor();
	IColorReplaceEffectiveData getEffective();
}
