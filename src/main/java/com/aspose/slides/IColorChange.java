/*
 * Read-only from and to colour formats.
 */
package com.aspose.slides;

public interface IColorChange
{
	IColorFormat getFromColor();
	IColorFormat getToColor();
}
