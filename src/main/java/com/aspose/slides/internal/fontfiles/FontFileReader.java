package com.aspose.slides.internal.fontfiles;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.fonts4.FontDataSource;

/**
 * Makes the fonts to load from font data.
 */
public class FontFileReader
{
	/**
	 * The fonts of the data: a font entry stands for itself, other data becomes one entry. Data that
	 * cannot be read is refused.
	 */
	public final FontEntry[] readFonts(FontDataSource source)
	{
		if (source == null || !source.hasData())
			throw new ArgumentException("The font data cannot be read.");
		if (source instanceof FontEntry)
			return new FontEntry[]{(FontEntry) source};
		return new FontEntry[]{new FontEntry(source)};
	}
}
