/*
 * Serves as the single shared font provider over the font cache and the fallback source: lookups
 * try the cache first and ask the fallback source only when it finds nothing, and the folder list
 * joins both sources' folders.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.SystemArray2;

public class FontManager extends FontProvider
{
	private static final FontManager instance = new FontManager();

	private FontManager()
	{
	}

	public final void addFontFolders(String[] fontsFolders, boolean warn)
	{
		if (fontsFolders == null)
		{
			throw new ArgumentNullException("fontsFolders");
		}

		// Locks the cache with the warn flag before each folder is added in order; null entries in
		// the array are passed on as they are.
		FontCache.getInstance().lock(warn);
		for (String fontFolder : fontsFolders)
		{
			FontCache.getInstance().addFolder(fontFolder);
		}
	}

	public final String[] getFontFolders()
	{
		String[] c = FontCache.getInstance().getFolders();
		String[] f = FallbackFontSource.getInstance().getFolders();
		// Cache folders come first, then fallback folders, so two and three folders give a
		// five-element array with the fallback ones at indices 2 to 4.
		String[] folders = new String[c.length + f.length];
		SystemArray2.wrap(c).copyTo(SystemArray2.wrap(folders), 0);
		SystemArray2.wrap(f).copyTo(SystemArray2.wrap(folders), c.length);

		return folders;
	}

	public final void reloadFonts()
	{
		FontCache.getInstance().resetFonts();
	}

	@Override
	public FontFile loadFace(String fontName, int style)
	{
		FontFile file = FontCache.getInstance().findCachedFace(fontName, style);
		if (file == null)
		{
			file = FallbackFontSource.getInstance().findFace(fontName, style);
		}

		return file;
	}

	@Override
	public FontFile resolveFace(String fontName, int style, String fallbackFontName)
	{
		FontFile file = FontCache.getInstance().findCachedFace(fontName, style);
		if (file == null)
		{
			file = FallbackFontSource.getInstance().findFaceWithFallback(fontName, style, fallbackFontName);
		}
		return file;
	}

	public final FontFile getDefaultFont()
	{
		return FallbackFontSource.getInstance().getDefaultFace();
	}

	public static FontManager getInstance()
	{
		return instance;
	}
}
