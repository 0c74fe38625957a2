/*
 * The two color formats of a duotone, read through separate getters.
 */
package com.aspose.slides;

public interface IDuotone
{
	IColorFormat getColor1();
	IColorFormat getColor2();
}
