package com.aspose.slides.internal.text2;

/**
 * How a TextFormat's glyphs are drawn; Normal (filled glyphs) is the mode a new format starts
 * with and the only one its callers use.
 */
public enum RenderMode
{
	Normal
}
