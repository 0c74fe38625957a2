package com.aspose.slides.internal.export;

/**
 * The glyph writer a ResolverFactory creates for the documents it renders.
 */
public class GlyphWriter
{
}
