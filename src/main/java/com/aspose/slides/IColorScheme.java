/*
 * Colour scheme that copies from another, reads colours by index, and gives dark1 and hyperlink.
 */
package com.aspose.slides;

public interface IColorScheme
{
	void copyFrom(IColorScheme colorScheme);
	IColorFormat getByColorSchemeIndex(byte value);
	IColorFormat getDark1();
	IColorFormat getHyperlink();
}
