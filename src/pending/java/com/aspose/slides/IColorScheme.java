package com.aspose.slides;

public interface IColorScheme
{
	void copyFrom(ColorScheme colorScheme);
	IColorFormat getByColorSchemeIndex(byte value);
}
