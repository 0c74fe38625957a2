package com.aspose.slides.internal.fonts4;

/**
 * Base of the parsers of this package that read a font program from a stream.
 */
public abstract class FontParserBase
{
}
