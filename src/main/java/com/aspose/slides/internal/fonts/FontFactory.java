/*
 * Turns font requests into ManagedFont objects backed by font collections that are loaded once per
 * process. The public creators find a face through FontManager, FallbackFontSource or
 * FontNameTables, then call resolveFontSource. That method loads the face's file or in-memory data
 * into a PrivateFontCollection, caches the collection by path in static maps and returns the
 * matching FontFamily. getStyleFlags packs a request's italic, underline, strikeout and weight
 * into the style bits used by the creators and the matching code. All three static fields are
 * shared by every caller.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SystemFonts;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.fontcollection.PrivateFontCollection;
import com.aspose.slides.internal.fontinfo.FontInfo.FontRequest;
import com.aspose.slides.internal.font3.FallbackFontSource;
import com.aspose.slides.internal.font3.FontCollectionEntry;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontFileData;
import com.aspose.slides.internal.font3.FontFileReference;
import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.fonttable.CffConverter;
import com.aspose.slides.internal.handles.ObjectHandle;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class FontFactory
 {
	/**
	 * Collection used when the face's file path, or its display name when it has no path, has no
	 * entry in fontSources.
	 */
	private static PrivateFontCollection defaultFontSource = new PrivateFontCollection();
	/**
	 * Collections keyed by font file path. An entry is added only after a file has loaded, either
	 * directly or after conversion.
	 */
	private static Dictionary<String, PrivateFontCollection> fontSources = new Dictionary<String, PrivateFontCollection>();
	/**
	 * Lower-cased full names of faces that have already been processed, so each face's data is
	 * loaded at most once.
	 */
	private static List<String> loadedFontNames = new List<String>();
     
	public static ManagedFont createFont(String familyName, float emSize, int style)
	{
		return createFontWithStyle(familyName, emSize, style, 0);
	}

	public static ManagedFont createFontWithStyle(String familyName, float emSize, int style, int charset)
	{
		// Here a face that FontManager cannot load is an error: a null descriptor throws
		// NullReferenceException rather than falling back.
		FontFile descriptor = FontManager.getInstance().loadFace(familyName, style);

		if (descriptor == null)
		{
			throw new NullReferenceException();
		}

		FontFamily fs = null;
		
		try 
		{
		    // An ArgumentException from loading leaves fs null, which sends the call to the
		    // default-font return below.
		    fs = resolveFontSource(descriptor);
		}
		catch (ArgumentException e)
		{
		}
		if (fs != null)
		{
			// If the family has the requested style, the font is built from the family object;
			// otherwise it is built from the family name alone.
			if (fs.hasGlyph(style))
			{
				return new ManagedFont(fs, emSize, style, charset);
			}

			return new ManagedFont(fs.getName(), emSize, style, charset);
		}

		// This default path ignores style and charset and scales the size by 72/96, so 16 becomes
		// 12.
		return new ManagedFont(SystemFonts.getDefaultFont().getFamily(), emSize / 96 * 72);
	}

	public static ManagedFont createFontWithFallback(String familyName, float emSize, int style, int charset)
	{
		FontFile descriptor = FontManager.getInstance().loadFace(familyName, style);

		if (descriptor == null)
		{
			// Unlike createFontWithStyle, a face that FontManager cannot load is looked up in the
			// fallback source before resolving.
			descriptor = FallbackFontSource.getInstance().findFaceWithFallback(familyName, style, null);
		}
		FontFamily fs = null;
		
		try 
		{
		    fs = resolveFontSource(descriptor);
		}
		catch (ArgumentException e)
		{
		}
		if (fs != null)
		{
			if (fs.hasGlyph(style))
			{
				return new ManagedFont(fs, emSize, style, charset);
			}

			return new ManagedFont(fs.getName(), emSize, style, charset);
		}

		return new ManagedFont(SystemFonts.getDefaultFont().getFamily(), emSize / 96 * 72);
	}

	private static FontFamily resolveFontSource(FontFile fontFile)
	{
		// Lower-cased so that names differing only in case count as one loaded face.
		String fullName = StringHelper.toLower(fontFile.getFullName());
		PrivateFontCollection fontSource = null;
		
		PrivateFontCollection[] fontSourceOut = new PrivateFontCollection[1];
		// This is true when the font's file path (or, without one, its display name) has no
		// entry, and the font then goes into defaultFontSource.
		FontCollectionEntry knownPath = fontFile.getGlyphs().isPresent() ? TypeCasts.cast(fontFile.getGlyphs(), FontCollectionEntry.class) : null;
		boolean fontSourceExists = !fontSources.tryGetValue(knownPath != null ? knownPath.getFilePath() : fontFile.getDisplayName(), fontSourceOut);
		fontSource = fontSourceOut[0];
		
		if (fontSourceExists)
		{
			fontSource = defaultFontSource;
		}
		 
		// each font is registered once, and only when its glyph data is available
		if (!loadedFontNames.containsItem(fullName) && fontFile.getGlyphs().isPresent())
		{
			FontFileReference fileReference = fontFile.getGlyphs();
			FontCollectionEntry fontSourcePath = TypeCasts.cast(fileReference, FontCollectionEntry.class);

			// A glyph reference that is not a file entry is tried as raw font bytes instead.
			if (fontSourcePath == null)
			{
			    FontFileData fontData = TypeCasts.cast(fileReference, FontFileData.class);

			    if (fontData != null)
			    {
			    	// The bytes are copied into a native buffer for addFontMemory, and the buffer
			    	// is freed in finally even if adding fails. They go into whichever collection
			    	// the lookup above chose.
			    	byte[] cffData = fontData.getData();
			    	IntPtr cffPtr = PixelBuffers.allocate(cffData.length);
			    	PixelBuffers.copy(cffData, 0, cffPtr, cffData.length);
			    	try
			    	{
			    		fontSource.addFontMemory(cffPtr, cffData.length);
			    	}
			    	finally
			    	{
			    		PixelBuffers.free(cffPtr);
			    	}
				}
			}
			else
			{
				PrivateFontCollection[] fontSourceOut2 = new PrivateFontCollection[1];
				fontSourceOut2[0] = fontSource;
				boolean fontSourceExists2 = !fontSources.tryGetValue(fontSourcePath.getFilePath(), fontSourceOut2);
				
				fontSource = fontSourceOut2[0];
				 
				// For a path with no collection yet, a new collection is created. It is registered
				// only if addFontFile succeeds.
				if (fontSourceExists2)
				{
					fontSource = new PrivateFontCollection();

					try
					{
						fontSource.addFontFile(fontSourcePath.getFilePath());
						fontSources.addItem(fontSourcePath.getFilePath(), fontSource);
					}
					catch (FileNotFoundException e)
					{
						// This second attempt runs only when the file does exist; otherwise the
						// face stays unloaded.
						if (FileHelper.exists(fontSourcePath.getFilePath()))
						{
							// Reads the whole file into memory. It is converted and added only if
							// its first four bytes are the ASCII tag tested below; any other file
							// gets no collection entry.
							byte[] cffData = null;

							FileStream stream = null;
							try
							{
								stream = FileHelper.openRead(fontSourcePath.getFilePath());
								cffData = new byte[(int) stream.getLength()];
								stream.read(cffData, 0, cffData.length);
								stream.close();
							}
							finally
							{
								if (stream != null)
									stream.dispose();
							}

							// OpenType fonts with CFF outlines are converted before loading
							if ("OTTO".equals(Encoding2.getAscii().getString(cffData, 0, 4)))
							{
								cffData = CffConverter.convert(cffData);

								try
								{
									// The converted bytes are wrapped in a handle whose view is
									// passed to addFontMemory, and the handle is released
									// afterwards. The path is registered only after that call
									// returns.
									ObjectHandle handle = ObjectHandle.of(cffData);
									try
									{
										fontSource.addFontMemory(handle.createView(), cffData.length);
									}
									finally
									{
										handle.release();
									}
									fontSources.addItem(fontSourcePath.getFilePath(), fontSource);
								}
								catch (FileNotFoundException e2)
								{
								}
							}
						}
					}
				}
			}

			// The name is recorded even when no branch loaded anything, so a face that failed to
			// load is not tried again on later calls.
			loadedFontNames.addItem(fullName);
		}

		// Returns the first family whose name equals the face's family name under a case-sensitive
		// ordinal comparison. If none matches, a new FontFamily over the same collection is built.
		if (fontSource.getFonts().length > 0)
		{
			for (FontFamily fontFamily : fontSource.getFonts())
			{
				if (StringHelper.equalsOrdinal(fontFamily.getName(), fontFile.getFamilyName()))
				{
					return fontFamily;
				}
			}
		}

		return new FontFamily(fontFile.getFamilyName(), fontSource);
	}

	public static FontFile getFontDescriptor(FontRequest font)
	{
		return FontNameTables.findFontForDescriptor(font);
	}

	public static ManagedFont createFontFromDescriptor(FontRequest font)
	{
		int styleFlags = FontFactory.getStyleFlags(font);

		FontFile descriptor = FontNameTables.findFontForDescriptor(font);

		if (descriptor == null)
		{
			throw new NullReferenceException();
		}

		FontFamily fs = null;

		try
		{
			fs = resolveFontSource(descriptor);
		}
		catch (ArgumentException e)
		{
		}

		// Unlike the other creators, a failed resolve falls back to the generic sans-serif family
		// and keeps the requested style.
		if (fs == null)
		{
			fs = FontFamily.getSansSerif();
		}

		float emSize = 0;

		// A positive height is scaled by the face's ascent over its cap height: height 12 with
		// ascent 1800 and cap height 1440 gives 15. A negative height is used directly as the size
		// (-14 gives 14), and 0 gives 16.
		if (font.height > 0)
		{
			int unitsEm = fs.getEmSize(styleFlags);
			int lineSpacing = fs.getLineHeight(styleFlags);

			if (descriptor != null)
			{
				unitsEm = descriptor.getAscent();
				lineSpacing = descriptor.getCapHeight();
			}

			emSize = (float) (font.height * unitsEm) / lineSpacing;

		}
		else if (font.height < 0)
		{
			emSize = SystemMath.abs(font.height);
		}
		else
		{
			emSize = 16;
		}
		ManagedFont result = null;

		if (fs.hasGlyph(styleFlags))
		{
			result = new ManagedFont(fs, emSize, styleFlags, 0, font.charSet);
		}
		else
		{
			result = new ManagedFont(fs.getName(), emSize, styleFlags, 0, font.charSet);
		}

		return result;
	}

	public static int getStyleFlags(FontRequest font)
	{
		// Bits set: 0x2 for italic, 0x4 for underline, 0x8 for strikeout and 0x1 for weight 600 or
		// more. A flag counts as set for any nonzero byte, so weight 700 with italic gives 0x3.
		int result = 0;

		if ((font.italic & 0xFF) != 0)
		{
			result |= 0x2;
		}

		if ((font.strikeOut & 0xFF) != 0)
		{
			result |= 0x8;
		}

		if ((font.underline & 0xFF) != 0)
		{
			result |= 0x4;
		}

		if (font.weight >= 600)
		{
			result |= 0x1;
		}

		return result;
	}
}
