/*
 * Builds a font source from the family names the Java graphics environment reports, and pairs
 * those families with a face lookup that reads no files until first asked. On the first getEntry
 * or getSubtable call, the lookup walks the system font folders recursively and adds every .ttf,
 * .otf and .ttc file to one face map, which later calls reuse. A file that throws while being read
 * is logged and skipped. If the folder list cannot be obtained, the map stays empty.
 */
package com.aspose.slides.internal.fontsources;

import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.fontcache.FontCatalog;
import com.aspose.slides.internal.fontcache.FontFamilyHelper;
import com.aspose.slides.internal.fontcollection.FontSourceBase;
import com.aspose.slides.internal.fontfiles.FileFontEntry;
import com.aspose.slides.internal.fonts4.FontDataSource;
import com.aspose.slides.internal.fonts4.FontEntry;
import com.aspose.slides.internal.fonts4.FontLookup;
import com.aspose.slides.internal.fonts4.FontMap;
import com.aspose.slides.internal.fonts4.SubtableIndex;
import com.aspose.slides.internal.fonttable.FontsSubsystem;
import com.aspose.slides.internal.text2.Debug;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.Locale;

/**
 * The fonts installed on the system: the families Java reports, with face metrics read from the
 * font files of the system font folders (read on first use).
 */
public class FontRegistry extends FontSourceBase
{
	public FontRegistry()
	{
		String[] names = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(Locale.ROOT);
		FontCatalog catalog = new FontCatalog(FontFamilyHelper.buildFontMap(names));
		this.fontSet = catalog;
		// The families are created from the catalog's font map and tied to this source.
		catalog.setFamilies(FontFamilyHelper.createFontFamilies(catalog.getFontMap(), this), new SystemFontLookup());
	}

	/** The installed font families. */
	public final FontFamily[] getFamilies()
	{
		return getFonts();
	}

	/**
	 * Faces of the font files in the system font folders (and their subfolders); a file that
	 * cannot be read is skipped.
	 */
	private static final class SystemFontLookup extends FontLookup
	{
		private FontMap faces;

		@Override
		public FontEntry getEntry(String familyName, int style)
		{
			return getFaces().getEntry(familyName, style);
		}

		@Override
		public SubtableIndex getSubtable(String familyName)
		{
			return getFaces().getSubtable(familyName);
		}

		/**
		 * Synchronized so that concurrent first calls scan the folders only once.
		 */
		private synchronized FontMap getFaces()
		{
			if (faces == null)
			{
				faces = new FontMap(new FontDataSource[0]);
				String[] folders;
				try
				{
					folders = FontsSubsystem.getInstance().getFontFolders();
				}
				catch (RuntimeException ex)
				{
					// If the subsystem cannot report its folders, the lookup gets an empty map
					// instead of failing on every call.
					folders = new String[0];
				}
				for (String folder : folders)
				{
					if (folder != null && folder.length() > 0)
					{
						addFolder(new File(folder));
					}
				}
			}
			return faces;
		}

		private void addFolder(File folder)
		{
			File[] files = folder.listFiles();
			// listFiles gives null for a folder that is missing or cannot be listed, so that
			// branch adds nothing.
			if (files == null)
			{
				return;
			}
			for (File file : files)
			{
				if (file.isDirectory())
				{
					addFolder(file);
					continue;
				}
				String name = file.getName().toLowerCase(Locale.ROOT);
				// The name is lower-cased first, so "ARIAL.TTF" matches too.
				if (name.endsWith(".ttf") || name.endsWith(".otf") || name.endsWith(".ttc"))
				{
					try
					{
						faces.add(new FileFontEntry(file.getPath()));
					}
					catch (RuntimeException ex)
					{
						// Skipping keeps one unreadable file from stopping the rest of the scan.
						Debug.log("Cannot read font " + file.getPath() + ": " + ex.getMessage());
					}
				}
			}
		}
	}
}
