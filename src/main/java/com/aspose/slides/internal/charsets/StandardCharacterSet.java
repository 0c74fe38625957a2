package com.aspose.slides.internal.charsets;

/**
 * The character set of a standard (base 14) Type 1 font that a document names without embedding
 * it: the glyphs are the Adobe standard Latin set, addressed through the font's encoding.
 */
public class StandardCharacterSet {
}
