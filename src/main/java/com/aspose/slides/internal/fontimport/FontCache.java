/*
 * Keeps loaded font programs for the current thread, grouped by a lowercased family name, with
 * each entry keyed by an internal family name and an integer style. cacheFont and replaceFont
 * build a FontFile from raw bytes before storing it, while storeFont takes a ready FontFile and
 * skips entries whose internal name, style and glyph-stream digest all match one already held.
 * findFont looks a font up by the same three values, and dispose drops this thread's instance so
 * the next getInstance call starts an empty cache.
 */
package com.aspose.slides.internal.fontimport;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.digest.DigestBase;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontFileData;
import com.aspose.slides.internal.font3.LookupBuilder;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

/** 
 Cache for loaded fonts.
*/
public class FontCache implements IDisposable
{
	/**
	 * Each thread sees its own cache, so the unsynchronized dictionary below is only touched by
	 * the thread that owns it.
	 */
	private static final com.aspose.slides.internal.xmlnames.ThreadStaticValue<FontCache> instanceHolder = new com.aspose.slides.internal.xmlnames.ThreadStaticValue<FontCache>(null);

	public static FontCache getInstance()
	{
		if (instanceHolder.get() == null)
		{
			instanceHolder.set(new FontCache());
		}
		return instanceHolder.get();
	}

	/**
	 * existing[0] reports whether this thread already had a cache, so a caller can dispose only a
	 * cache it created itself.
	 */
	public static FontCache acquireInstance(boolean[] existing)
	{
		existing[0] = true;
		if (instanceHolder.get() == null)
		{
			instanceHolder.set(new FontCache());
			existing[0] = false;
		}
		return instanceHolder.get();
	}

	private Dictionary<String, List<CacheEntry>> entries = new Dictionary<String, List<CacheEntry>>();

	private FontCache()
	{
	}

	public final void cacheFont(String originalFontFamily, String fontFamilyNameInternal, int style, byte[] buffer)
	{
		FontFile programFile = createFontProgram(originalFontFamily, buffer);
		storeFont(originalFontFamily, fontFamilyNameInternal, style, programFile);
	}

	/**
	 * Returns a digest of the font's glyph stream rather than the bytes themselves; the stream and
	 * the digest object are disposed even when hashing fails.
	 */
	private static byte[] readFontBytes(FontFile programFile)
	{
		ByteStream stream1 = programFile.getGlyphs().openStream();
		try
		{
			DigestBase md5 = DigestBase.create();
			try
			{
				return md5.computeHash(stream1);
			}
			finally
			{
				if (md5 != null)
				{
					md5.dispose();
				}
			}
		}
		finally
		{
			if (stream1 != null)
			{
				stream1.dispose();
			}
		}
	}

	public final void storeFont(String originalFontFamily, String fontFamilyNameInternal, int style, FontFile programFile)
	{
		// Family keys are lowercased with the invariant culture, so "Arial" and "ARIAL" share one
		// list; findFont and replaceFont lowercase the same way.
		originalFontFamily = StringHelper.toLowerWithCulture(originalFontFamily, CultureInfo.getInvariantCulture());

		List<CacheEntry> family = entries.containsKey(originalFontFamily) ? entries.get_Item(originalFontFamily) : null;
		if (family == null)
		{
			family = new List<CacheEntry>();
			// The first entry of a family is stored without a digest; matchesBytes computes it
			// later, only if a second font for this family arrives.
			family.addItem(new CacheEntry(programFile, style,fontFamilyNameInternal));
			entries.set_Item(originalFontFamily, family);
		}
		else
		{
			int i = indexOfEntry(family, fontFamilyNameInternal, style);
			byte[] programHash = readFontBytes(programFile);
			// The entry is skipped only when the name and style match and the glyph digest is
			// identical; the same name and style with different content is appended as another
			// entry.
			if (i != -1 && family.get_Item(i).matchesBytes(programHash))
			{
				return;
			}

			// indexOfEntry returns the lowest matching index, so findFont keeps returning the
			// earlier entry when several share a name and style.
			family.addItem(new CacheEntry(programFile, style,fontFamilyNameInternal, programHash));
		}
	}

	public final void replaceFont(String originalFontFamily, String fontFamilyNameInternal, int style, byte[] buffer)
	{
		originalFontFamily = StringHelper.toLowerWithCulture(originalFontFamily, CultureInfo.getInvariantCulture());
		FontFile programFile = createFontProgram(originalFontFamily, buffer);
		CacheEntry entry = new CacheEntry(programFile, style,fontFamilyNameInternal);
		List<CacheEntry> family = entries.containsKey(originalFontFamily) ? entries.get_Item(originalFontFamily) : null;
		if (family == null)
		{
			family = new List<CacheEntry>();
			family.addItem(entry);
			entries.set_Item(originalFontFamily, family);
		}
		else
		{
			int i = indexOfEntry(family, fontFamilyNameInternal, style);
			if (i != -1)
			{
				family.set_Item(i, entry);
			}
			family.addItem(entry);
		}
	}

	private static FontFile createFontProgram(String originalFontFamily, byte[] buffer)
	{
		FontFileData fontFileData = new FontFileData(buffer);
		return new LookupBuilder().load(fontFileData, originalFontFamily);
	}

	/**
	 * Matches the internal name ordinally (case-sensitive) and the style against the entry's
	 * stored int; returns -1 when no entry matches, including for an empty list.
	 */
	private static int indexOfEntry(List<CacheEntry> family,String fontFamilyNameInternal, int style)
	{
		for (int i = 0; i < family.size(); i++)
		{
			CacheEntry tmp = family.get_Item(i);

			if (StringHelper.equalsOrdinal(tmp.getFamilyName(), fontFamilyNameInternal) && tmp.getSize() == style)
			{
				return i;
			}
		}

		return -1;
	}

	/**
	 * Returns null both when the family is unknown and when no entry in it has this internal name
	 * and style.
	 */
	public final FontFile findFont(String originalFontFamily, String fontFamilyNameInternal, int style)
	{
		originalFontFamily = StringHelper.toLowerWithCulture(originalFontFamily, CultureInfo.getInvariantCulture());

		List<CacheEntry> family = entries.containsKey(originalFontFamily) ? entries.get_Item(originalFontFamily) : null;
		if (family == null)
		{
			return null;
		}

		int foundIndex = indexOfEntry(family, fontFamilyNameInternal, style);

		if (foundIndex != -1)
		{
			return family.get_Item(foundIndex).getFont();
		}

		return null;
	}

	@Override
	public final void dispose()
	{
		// Only clears this thread's reference; the cached FontFile objects are not disposed here.
		instanceHolder.set(null);
	}

	private static class CacheEntry
	{
		private FontFile font;

		public final FontFile getFont()
		{
			return font;
		}
		/**
		 * Holds the style value passed to storeFont or replaceFont, which is what indexOfEntry
		 * compares against.
		 */
		private int size;

		public final int getSize()
		{
			return size;
		}
		private String familyName;

		public final String getFamilyName()
		{
			return familyName;
		}
		private byte[] fontBytes;

		public CacheEntry(FontFile font, int size,String familyName)
		{
			this.font = font;
			this.size = size;
			this.familyName = familyName;
		}

		public CacheEntry(FontFile font, int size, String familyName,byte[] fontBytes)
		{
			this(font, size,familyName);
			this.fontBytes = fontBytes;
		}

		/**
		 * The entry's own digest is computed once and kept in fontBytes; later calls only compare
		 * the arrays.
		 */
		public final boolean matchesBytes(byte[] programHash)
		{
			if (this.fontBytes == null)
			{
				ByteStream stream = font.getGlyphs().openStream();
				try
				{
					DigestBase md5 = DigestBase.create();
					try
					{
						this.fontBytes = md5.computeHash(stream);
					}
					finally
					{
						if (md5 != null)
						{
							md5.dispose();
						}
					}
				}
				finally
				{
					if (stream != null)
					{
						stream.dispose();
					}
				}
			}

			// Digests of different lengths never match; otherwise each byte is compared in turn
			// and the first difference returns false.
			if (programHash.length != fontBytes.length)
			{
				return false;
			}

			for (int i = 0; i < programHash.length; i++)
			{
				if ((programHash[i] & 0xFF) != (fontBytes[i] & 0xFF))
				{
					return false;
				}
			}

			return true;
		}
	}
}
