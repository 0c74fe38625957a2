package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.text2.Debug;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A set of font faces read from font folders and font data, looked up by family name and style
 * (bit 0 bold, bit 1 italic). The faces are read on first use and again after clear().
 */
public abstract class FontSource
{
	private List<String> folders = new List<String>();
	private List<byte[]> fontData = new List<byte[]>();
	private FaceTable fontTable;
	private boolean warn;
	private final Object loadLock = new Object();

	protected FontSource(String[] folders, byte[][] fonts)
	{
		if (folders != null)
		{
			for (String folder : folders)
			{
				this.folders.addItem(folder);
			}
		}
		if (fonts != null)
		{
			for (byte[] font : fonts)
			{
				fontData.addItem(font);
			}
		}
	}

	public abstract ManagedFont createFont(String familyName, float emSize, int style);

	public abstract FontFile findFace(String familyName, int style);

	public abstract FontTableEntry[] getFaces();

	public abstract FontFile findFaceExact(String familyName, int style);

	public abstract FontFile findFaceOrEquivalent(String familyName, int style);

	public abstract FontFile findFaceByIndex(int index);

	/** Adds the source's own name mappings (name to family name) to fontNameTable. */
	protected abstract void addNames(IGenericDictionary<String, String> fontNameTable);

	public final List<String> get_Folders()
	{
		return folders;
	}

	public final void set_Folders(List<String> value)
	{
		folders = value;
	}

	public final List<byte[]> get_FontData()
	{
		return fontData;
	}

	public final void set_FontData(List<byte[]> value)
	{
		fontData = value;
	}

	public final String[] getFolders()
	{
		return folders.toArray(new String[0]);
	}

	/** Adds a folder; its faces are read at the next lookup. */
	public final void addFolder(String folder)
	{
		synchronized (loadLock)
		{
			folders.addItem(folder);
			clear();
		}
	}

	/** Whether files that cannot be read as fonts are reported (to the debug log) while loading. */
	public final void lock(boolean warn)
	{
		this.warn = warn;
	}

	/** The face for the name and style, or null when this source was given no folders and no data. */
	public final FontFile findCachedFace(String familyName, int style)
	{
		if (folders.size() == 0 && fontData.size() == 0)
		{
			return null;
		}
		return findFace(familyName, style);
	}

	protected final void ensureLoaded()
	{
		synchronized (loadLock)
		{
			if (fontTable != null)
			{
				return;
			}
			fontTable = new FaceTable();
			for (String folder : folders)
			{
				if (folder != null)
				{
					loadFolder(new File(folder));
				}
			}
			for (byte[] bytes : fontData)
			{
				addFontData(bytes);
			}
			addNames(fontTable.names);
		}
	}

	protected final FaceTable getFontTable()
	{
		synchronized (loadLock)
		{
			ensureLoaded();
			return fontTable;
		}
	}

	/** Drops the faces read so far; the next lookup reads the folders and data again. */
	protected void clear()
	{
		synchronized (loadLock)
		{
			fontTable = null;
		}
	}

	/** Adds the faces of the font file at path (a file name; the system lists fonts by file). */
	protected void addFacesByName(String path)
	{
		fontTable.addReference(new FontCollectionEntry(path), warn);
	}

	/** Adds the faces of font file bytes. */
	protected void addFontData(byte[] bytes)
	{
		fontTable.addReference(new FontFileData(bytes), warn);
	}

	private void loadFolder(File folder)
	{
		File[] files = folder.listFiles();
		if (files == null)
		{
			return;
		}
		for (File file : files)
		{
			if (file.isDirectory())
			{
				loadFolder(file);
				continue;
			}
			String name = file.getName().toLowerCase(Locale.ROOT);
			if (name.endsWith(".ttf") || name.endsWith(".otf") || name.endsWith(".ttc") || name.endsWith(".otc"))
			{
				fontTable.addReference(new FontCollectionEntry(file.getPath()), warn);
				addFacesByName(file.getPath());
			}
		}
	}

	/**
	 * The faces of a source in the order read, with a name table that maps further names to
	 * family names.
	 */
	public static final class FaceTable
	{
		private final List<FontFile> faces = new List<FontFile>();
		private final Set<FontFileReference> read = new HashSet<FontFileReference>();
		final Dictionary<String, String> names = new Dictionary<String, String>();

		void addReference(FontFileReference source, boolean warn)
		{
			if (!read.add(source))
			{
				return;
			}
			try
			{
				for (FontFile face : LookupBuilder.loadFaces(source))
				{
					faces.addItem(face);
				}
			}
			catch (RuntimeException ex)
			{
				if (warn)
				{
					Debug.log("Cannot read font " + source + ": " + ex.getMessage());
				}
			}
		}

		/**
		 * The face whose family (or full) name is familyName, or a name the name table maps it to,
		 * with exactly the style bits given; withAliases also accepts the family's localized names.
		 */
		public final FontFile findFontFile(String familyName, int style, boolean withAliases)
		{
			if (familyName == null)
			{
				return null;
			}
			String mapped = names.containsKey(familyName) ? names.get_Item(familyName) : null;
			for (FontFile face : faces)
			{
				if (styleOf(face) == (style & 3)
					&& (matches(face, familyName, withAliases) || mapped != null && matches(face, mapped, withAliases)))
				{
					return face;
				}
			}
			return null;
		}

		/**
		 * As findFontFile; when the family lacks the style, the nearest one it has: bold or italic
		 * try bold italic, bold italic tries italic then bold, then regular, bold, italic,
		 * bold italic in turn.
		 */
		public final FontFile findFontFileOrEquivalent(String familyName, int style, boolean withAliases)
		{
			int[] order;
			switch (style & 3)
			{
				case 1:
				case 2:
					order = new int[] { style & 3, 3, 0, 1, 2 };
					break;
				case 3:
					order = new int[] { 3, 2, 1, 0 };
					break;
				default:
					order = new int[] { 0, 1, 2, 3 };
					break;
			}
			for (int s : order)
			{
				FontFile face = findFontFile(familyName, s, withAliases);
				if (face != null)
				{
					return face;
				}
			}
			return null;
		}

		/**
		 * The face for the style bits given (bold 1, italic 2): its callers pass style flags (the
		 * last resort of a lookup by style), not a position. The system's sans-serif family (the
		 * one the JDK measures an unknown font with) in the nearest style, else the first face with
		 * the style.
		 */
		public final FontFile findFontFileByIndex(int style)
		{
			FontFile sans = findFontFileOrEquivalent(com.aspose.slides.internal.drawing2.SystemFonts.getDefaultFont().getFamily().getName4(), style, false);
			if (sans != null)
			{
				return sans;
			}
			for (FontFile face : faces)
			{
				if (styleOf(face) == (style & 3))
				{
					return face;
				}
			}
			return null;
		}

		public final FontTableEntry[] getEntries()
		{
			FontTableEntry[] entries = new FontTableEntry[faces.size()];
			for (int i = 0; i < entries.length; i++)
			{
				FontFile face = faces.get_Item(i);
				entries[i] = new FontTableEntry(face.getFamilyName(), face.getData());
			}
			return entries;
		}

		/** The first regular face, else the first face; null when the source has none. */
		public final FontFile getDefaultFontFile()
		{
			for (FontFile face : faces)
			{
				if (styleOf(face) == 0)
				{
					return face;
				}
			}
			return faces.size() > 0 ? faces.get_Item(0) : null;
		}

		private static int styleOf(FontFile face)
		{
			return (face.isBold() ? 1 : 0) | (face.isItalic() ? 2 : 0);
		}

		private static boolean matches(FontFile face, String name, boolean withAliases)
		{
			return StreamUtils.equalsIgnoreCase(name, face.getFamilyName())
				|| StreamUtils.equalsIgnoreCase(name, face.getFullName())
				|| withAliases && face.hasAlias(name);
		}
	}
}
