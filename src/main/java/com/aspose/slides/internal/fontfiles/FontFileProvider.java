package com.aspose.slides.internal.fontfiles;

import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.font3.FontFile;

/**
 * A source of fonts by family name and style (bit 1 bold, bit 2 italic), such as the fonts
 * embedded in a document.
 */
public interface FontFileProvider
{
	/** The font file of the face; null when the source has no such family. */
	FontFile getFontFile(String fontName, int style);

	/** The face at the given size; null when the source has no such family. */
	ManagedFont getFont(String fontName, float size, int style);
}
