package com.aspose.slides.internal.font2;

/**
 * A CFF encoding: for each character code 0-255, the SID of its glyph name and its glyph id (0 for
 * codes the font does not encode).
 */
public class EncodingTable
{
	public int[] codes = new int[256];
	public int[] glyphIndices = new int[256];
}
