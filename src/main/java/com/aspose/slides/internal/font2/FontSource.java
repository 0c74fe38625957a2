package com.aspose.slides.internal.font2;

/**
 * The font data a font program belongs to; programs of one font share it.
 */
public class FontSource
{
}
