package com.aspose.slides;

/**
 * Chooses, per font family, how the SVG writer draws text: 0 follows SVGOptions.getVectorizeText,
 * 1 keeps the text as text, 2 draws it as outline paths.
 */
public interface ISvgFontHandling
{
	int getFontSource(String fontFamily);
}
