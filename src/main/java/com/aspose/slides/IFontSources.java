package com.aspose.slides;

/**
 * Font sources, given as folder path strings and as in-memory font byte arrays.
 */
public interface IFontSources
{
	String[] getFontFolders();
	byte[][] getMemoryFonts();
}
