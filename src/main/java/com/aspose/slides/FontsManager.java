/*
 * Owns a presentation's font state: the font table, the embedded fonts held by the metrics cache,
 * and the fallback rules that pick substitute fonts for a character. getFallbackFontNames merges
 * the user rules with the default rules, then reorders the list so fonts tied to the run's font by
 * name or PANOSE come first. The user rules are compiled lazily into an index, which is discarded
 * whenever the user collection changes or is replaced. Fonts are compared by reference throughout,
 * and every index and lookup is built on one shared store. Static helpers convert font bytes
 * between TrueType and EOT form.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.FontStyle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.ConsoleHelper;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

import java.util.Iterator;

public class FontsManager implements IDisposable
{
	/**
	 * The getter creates an empty collection whenever this is null, so callers of
	 * getUserFallBackRules never receive null.
	 */
	private FontFallBackRulesCollection userFallBackRules = null;

	private FontFallBackRuleIndex defaultFallbackRules = null;

	/**
	 * A copy of the user rules built on demand; null means it must be rebuilt, which
	 * getCompiledRules does on its next call.
	 */
	private FontFallBackRuleIndex compiledFallbackRules = null;

	/**
	 * Cache of PANOSE-based conformity rules, filled by lookupFallbackFonts for each new base font
	 * it sees.
	 */
	private FontConformityRules glyphLookup = null;

	/**
	 * Conformity rules looked up by the run's font name; nothing in this class adds rules to it.
	 */
	private FontConformityRules nameLookup = null;

	/**
	 * A single store passed to the default index, both conformity lookups and every compiled
	 * index; lookupFallbackFonts also asks it for fonts by name and by PANOSE.
	 */
	private final FontFallBackRuleCache embeddedFontStore;

	private String fallbackDataId;

	public FontsManager(LoadOptions loadOptions)
	{
		this.loadOptions = loadOptions;

		// The document-level font sources from the load options seed the metrics cache, which also
		// holds the embedded fonts that getFontData returns.
		fontSources = new FontMetricsCache(loadOptions.getDocumentLevelFontSources());

		embeddedFontStore = new FontFallBackRuleCache();

		// The default index is built once here and, unlike the compiled index, is never reset.
		defaultFallbackRules = new FontFallBackRuleIndex(embeddedFontStore);

		nameLookup = new FontConformityRules(embeddedFontStore);

		glyphLookup = new FontConformityRules(embeddedFontStore);
	}

	private final LoadOptions loadOptions;
	private final FontMetricsCache fontSources;
	private final FontCollection fontCollection = new FontCollection();

	/**
	 * The fonts of the presentation's font table, in table order.
	 */
	public final IFontData[] getFonts()
	{
		return fontCollection.getFonts().toArray(new IFontData[0]);
	}

	/** The fonts the presentation's text refers to by index (a PPT's font entities). */
	final FontCollection getFontCollection()
	{
		return fontCollection;
	}

	public final EmbeddedFontCollection getFontData()
	{
		return fontSources.getResultCache();
	}

	public final IFontFallBackRulesCollection getUserFallBackRules()
	{
		if (userFallBackRules == null)
		{
			// Creating the collection through applyUserFallBackRules attaches the change listener,
			// so later edits to the returned collection discard the compiled rules.
			applyUserFallBackRules(new FontFallBackRulesCollection());
		}
		return userFallBackRules;
	}

	public final void setUserFallBackRules(IFontFallBackRulesCollection value)
	{
		// The comparison is by reference, so assigning the current collection again does nothing
		// and keeps its listener. Passing null detaches the collection and drops it. Any other
		// IFontFallBackRulesCollection type makes the cast throw ClassCastException.
		if (userFallBackRules != value)
		{
			applyUserFallBackRules((FontFallBackRulesCollection) value);
		}
	}

	final String getFallbackDataId()
	{
		return fallbackDataId;
	}

	final void setFallbackDataId(String value)
	{
		fallbackDataId = value;
	}

	private void applyUserFallBackRules(FontFallBackRulesCollection value)
	{
		// The old collection is detached first, so its later edits no longer reset rules built
		// from the new one.
		if (userFallBackRules != null)
		{
			userFallBackRules.setChangeListener(null);
		}

		userFallBackRules = value;

		// The reset runs before the null check, so clearing the user rules also discards the
		// compiled index.
		resetCompiledRules();

		if (userFallBackRules == null)
		{
			return;
		}

		userFallBackRules.setChangeListener(new FontFallBackRulesCollection.ChangeListener()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.FontsManagerInternal.UserFallBackDataWasChanged()";
			}

			@Override
			public void onChanged()
			{
				resetCompiledRules();
			}
		});
	}

	final void resetCompiledRules()
	{
		// The index is emptied as well as dropped, so a caller still holding the one returned
		// earlier by getCompiledRules sees it empty.
		if (compiledFallbackRules != null)
		{
			compiledFallbackRules.clear();
			compiledFallbackRules = null;
		}
	}

	// Embeds the given font data; a font that is already embedded with the same name and charsets value is rejected.
	public final void embedFont(byte[] fontFileBytes, byte[] eotfontFileBytes, String fontName, byte font_flags,
			byte[] typeface, byte arr, int charsets, boolean subset)
	{
		// The font is rejected only when a font of this name exists and already has a face stored
		// under this charsets value. For example, a second charsets value under an existing name
		// passes this check.
		EmbeddedFont foundFont = getFontData().findFont(fontName);
		if (foundFont != null && foundFont.getTrueTypeDataMap().getKeys().containsItem(charsets))
		{
			throw new ArgumentException(
					StringHelper.format("Font {0} ({1}) already embedded", fontName,
							EnumFormatter.formatEnum(FontStyle.class, charsets)),
					"fontName");
		}
		fontSources.clearEntries();

		// Masking with 255 reads the byte as unsigned, so a byte of -1 is passed as 255 instead of
		// -1.
		getFontData().registerFont(fontName, font_flags, typeface, (int) arr & 255, charsets, fontFileBytes,
				eotfontFileBytes, subset, loadOptions);
	}

	public final boolean hasEmbeddedFonts()
	{
		return fontSources.getResultCache().getCount() > 0;
	}

	final EmbeddedFont findEmbeddedFont(String fontName)
	{
		// With no embedded fonts at all, the name search is skipped and the result is null, the
		// same as when no font matches.
		if (!hasEmbeddedFonts())
		{
			return null;
		}

		return getFontData().findFont(fontName);
	}

	public final ManagedFont getGlyphMetrics(String name, float sz, int flag)
	{
		return fontSources.findFontInfo(name, sz, flag);
	}

	final FontFallBackRuleIndex getCompiledRules()
	{
		if (compiledFallbackRules == null)
		{
			buildCompiledRules();
		}
		return compiledFallbackRules;
	}

	private void buildCompiledRules()
	{
		// A fresh index is stored even when there are no user rules, so the cache is filled after
		// this call and an empty index yields no user fonts in getRulesForCode.
		compiledFallbackRules = new FontFallBackRuleIndex(embeddedFontStore);

		if (userFallBackRules == null)
		{
			return;
		}

		Iterator iterator = userFallBackRules.iterator();
		try
		{
			while (iterator.hasNext())
			{
				FontFallBackRule curRule = (FontFallBackRule) (IFontFallBackRule) iterator.next();
				ConsoleHelper.writeLine(StringHelper.concat("... Rule: 0x", UInt32.format(curRule.getRangeStartIndex(), "X2"), "-",
						UInt32.format(curRule.getRangeEndIndex(), "X2")));
				// Each rule is copied into a new rule with the same range and the same font list.
				// A later edit to a user rule therefore reaches the index only through a rebuild
				// after resetCompiledRules.
				FontFallBackRule newRule = new FontFallBackRule(curRule.getRangeStartIndex(), curRule.getRangeEndIndex());
				newRule.getFontContexts().addRange(curRule.getFontContexts());
				compiledFallbackRules.addRule(newRule);
			}
		}
		finally
		{
			if (TypeCasts.canCastTo(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Returns the candidate font names for character ch. Fonts from the matching user rule come
	 * first, followed by fonts from the matching default rule that are not already listed, and
	 * orderFallbackFonts then reorders the whole list. For example, user fonts [A, B] and default
	 * fonts [B, C] give [A, B, C] before reordering. The result is an empty array when neither
	 * index has a rule covering ch.
	 */
	final String[] getFallbackFontNames(int ch, PortionProperties font, byte pitchAndFamily, byte[] panose)
	{
		Panose curPanose = new Panose(panose);

		// getCompiledRules rebuilds the user index first if a change has reset it.
		FontFallBackFont[] compiledRules = getRulesForCode(ch, getCompiledRules());
		FontFallBackFont[] defaultRules = getRulesForCode(ch, defaultFallbackRules);

		int nCompiledRules = (compiledRules != null ? compiledRules.length : 0);
		int nDefaultRules = (defaultRules != null ? defaultRules.length : 0);

		List<FontFallBackFont> fallbackFonts = new List<FontFallBackFont>(nCompiledRules + nDefaultRules + 1);

		if (compiledRules != null)
		{
			fallbackFonts.addRange(SystemArray2.asList(compiledRules));
		}

		if (defaultRules != null)
		{
			// Only the first nCompiledRules entries, the user fonts, are scanned, by reference, so
			// a default font that is already among the user fonts is not added twice.
			if (nCompiledRules > 0)
			{
				for (FontFallBackFont curDefaultRule : defaultRules)
				{
					int j = 0;
					while (j < nCompiledRules && fallbackFonts.get_Item(j) != curDefaultRule)
					{
						j++;
					}

					if (j >= nCompiledRules)
					{
						fallbackFonts.addItem(curDefaultRule);
					}
				}
			}
			else
			{
				fallbackFonts.addRange(SystemArray2.asList(defaultRules));
			}
		}

		orderFallbackFonts(fallbackFonts, font, pitchAndFamily, curPanose);

		// The array length equals the size of the merged list, so the loop below fills every slot.
		String[] fontNames = new String[fallbackFonts.size()];
		int i = 0;
		Iterator iterator = fallbackFonts.iterator();
		try
		{
			while (iterator.hasNext())
			{
				fontNames[i] = ((FontFallBackFont) iterator.next()).getFontName();
				i++;
			}
		}
		finally
		{
			if (TypeCasts.canCastTo(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		return fontNames;
	}

	private FontFallBackFont[] getRulesForCode(int iCode, FontFallBackRuleIndex rules)
	{
		if (rules.count() < 1)
		{
			return null;
		}

		// Masking reads ch as an unsigned 32-bit value: 0x41 stays 65, while -1 becomes
		// 4294967295.
		FontFallBackRule fallbackRule = (FontFallBackRule) rules.findRule(iCode & 4294967295L);

		if (fallbackRule == null)
		{
			return null;
		}

		return fallbackRule.getFontContexts().toArray(new FontFallBackFont[0]);
	}

	// Moves the fonts preferred for the base font to the front of the list, in their preferred order.
	private void orderFallbackFonts(List<FontFallBackFont> fallbackFonts, PortionProperties font,
			byte pitchAndFamily, Panose curPanose)
	{
		if (fallbackFonts == null || fallbackFonts.size() == 0)
		{
			return;
		}

		String fontName = font.getFontName();

		FontConformityRule nameFallbackData = nameLookup.getRuleByName(fontName);
		FontConformityRule glyphFallbackData = lookupFallbackFonts(glyphLookup, font, curPanose);

		// The preference list takes the name-based fonts first, then the PANOSE-based fonts not
		// already in it, compared by reference. If only one of the two sources exists, that source
		// is used alone.
		List<FontFallBackFont> fontContexts = null;
		if (nameFallbackData != null)
		{
			fontContexts = new List<FontFallBackFont>(nameFallbackData.getFonts());
		}

		if (glyphFallbackData != null)
		{
			if (fontContexts != null)
			{
				int nFontContexts = fontContexts.size();
				if (nFontContexts > 0)
				{
					Iterator iterator = glyphFallbackData.getFonts().iterator();
					try
					{
						while (iterator.hasNext())
						{
							FontFallBackFont curGlyphFallbackFont = (FontFallBackFont) iterator.next();
							int j = 0;
							while (j < nFontContexts && curGlyphFallbackFont != fontContexts.get_Item(j))
							{
								j++;
							}

							if (j >= nFontContexts)
							{
								fontContexts.addItem(curGlyphFallbackFont);
							}
						}
					}
					finally
					{
						if (TypeCasts.canCastTo(iterator, IDisposable.class))
						{
							((IDisposable) iterator).dispose();
						}
					}
				}
				else
				{
					fontContexts.addRange(glyphFallbackData.getFonts());
				}
			}
			else
			{
				fontContexts = new List<FontFallBackFont>(glyphFallbackData.getFonts());
			}
		}

		// If neither rule exists or both are empty, the fallback list keeps its merged order.
		if (fontContexts == null || fontContexts.size() == 0)
		{
			return;
		}

		// iFrontRank counts the fonts already placed at the front, and each preferred font found
		// at or after it moves into that slot. For example, list [X, Y, Z] with preferences [Z, W,
		// X]: Z moves to index 0, giving [Z, X, Y]; W is absent and skipped; X is found at index 1
		// and stays. The result is [Z, X, Y].
		int iFrontRank = 0;
		Iterator iterator = fontContexts.iterator();
		try
		{
			while (iterator.hasNext())
			{
				FontFallBackFont curFontContext = (FontFallBackFont) iterator.next();
				// Because the search starts at iFrontRank, a preferred font listed twice is moved
				// only once; its second occurrence lies before the search start and is not found.
				for (int k = iFrontRank; k < fallbackFonts.size(); k++)
				{
					if (curFontContext == fallbackFonts.get_Item(k))
					{
						if (k > iFrontRank)
						{
							fallbackFonts.removeAt(k);
							fallbackFonts.insertItem(iFrontRank, curFontContext);
						}

						iFrontRank++;
						break;
					}
				}
			}
		}
		finally
		{
			if (TypeCasts.canCastTo(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Returns the conformity rule cached for the run's font. Otherwise it builds a rule from the
	 * store's fonts matched by PANOSE and the font name, then caches it in the given lookup. With
	 * an empty PANOSE it returns null and caches nothing, so the same search runs again on the
	 * next call.
	 */
	private FontConformityRule lookupFallbackFonts(FontConformityRules lookup, PortionProperties portion,
			Panose panose)
	{
		FontFallBackFont baseFont = embeddedFontStore.getOrCreateRule(portion.getFontName());
		FontConformityRule result = lookup.getRuleFor(baseFont);
		if (result != null)
		{
			return result;
		}

		if (panose.isEmpty())
		{
			return null;
		}

		Iterator iterator = embeddedFontStore.collectRules(panose, portion.getFontName()).iterator();
		try
		{
			while (iterator.hasNext())
			{
				FontFallBackFont sureFont = (FontFallBackFont) iterator.next();
				// The first matched font starts the rule, paired with the base font; later matches
				// are appended in the order the store returns them.
				if (result == null)
				{
					result = new FontConformityRule(baseFont, sureFont);
				}
				else
				{
					result.addFont(sureFont, false);
				}
			}
		}
		finally
		{
			if (TypeCasts.canCastTo(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		// Caching the rule lets the next call for the same base font return at the first check.
		lookup.addRule(result);
		return result;
	}

	@Override
	public final void dispose()
	{
		// Only the metrics cache is released; the rule indexes and the font collection are left as
		// they are.
		fontSources.dispose();
	}

	public final FontFaceCandidate createFontRecord(String resourceName, byte familyType, int familyId, float em,
			int fontStyle, boolean localOnly)
	{
		return fontSources.lookupFont(resourceName, familyType, familyId, em, fontStyle, localOnly);
	}

	public final void clearFontCache()
	{
		fontSources.clearSourceCaches();
	}

	public final void reloadFontData()
	{
		fontSources.clearFallbackCache();
	}

	/**
	 * The TrueType bytes of each face of the font, keyed by style, to be embedded when the slides
	 * of slideIndices (null for all) are saved. The manager does not see the slides' text, so every
	 * face is given whole rather than cut down to the characters those slides use.
	 */
	final com.aspose.slides.Collections.Generic.IGenericDictionary<Integer, byte[]> getFontBytes(EmbeddedFont font, int[] slideIndices)
	{
		// The map itself is new, so callers can add or remove entries without touching the font,
		// but the byte arrays in it are the font's own arrays.
		com.aspose.slides.Collections.Generic.Dictionary<Integer, byte[]> result =
				new com.aspose.slides.Collections.Generic.Dictionary<Integer, byte[]>(font.getTrueTypeDataMap().size());
		for (com.aspose.slides.Collections.Generic.KeyValuePair<Integer, byte[]> face : font.getTrueTypeDataMap())
		{
			result.addItem(face.getKey(), face.getValue());
		}
		return result;
	}

	/** The font of the TrueType bytes, under the given name. */
	static com.aspose.slides.internal.font3.FontFile createFontFile(byte[] trueTypeData, String fontName)
	{
		return new com.aspose.slides.internal.font3.LookupBuilder().load(new com.aspose.slides.internal.font3.FontFileData(trueTypeData), fontName);
	}

	/**
	 * The TrueType font an Embedded OpenType (EOT) font carries, read by the EOT reader of the font
	 * engine, which removes the XOR obfuscation and unpacks MicroType Express data.
	 */
	static byte[] packFontData(byte[] eotData)
	{
		com.aspose.slides.internal.io2.MemoryStream output = new com.aspose.slides.internal.io2.MemoryStream();
		new com.aspose.slides.internal.font2.FontFile(new com.aspose.slides.internal.io2.MemoryStream(eotData)).save(output);
		return output.toArray();
	}

	/**
	 * Wraps the TrueType bytes in an Embedded OpenType structure written by the font engine's EOT
	 * header writer from the font's OS/2, head and name tables; fontInfo[0] receives the font's
	 * family name, the character set and the PANOSE written into the header.
	 */
	public static byte[] decodeFontData(byte[] trueTypeData, FontData[] fontInfo)
	{
		// The one-element array acts as an out parameter: buildFontData fills header[0], which is
		// read below for the name, charset and PANOSE.
		com.aspose.slides.internal.ds.HeaderInfo[] header = new com.aspose.slides.internal.ds.HeaderInfo[1];
		com.aspose.slides.internal.dm.WritableDataBuffer eot = new com.aspose.slides.internal.ds.HeaderWriter()
				.buildFontData(new com.aspose.slides.internal.dl.FontFile(trueTypeData), header);
		byte[] result = new byte[eot.getLength()];
		eot.copyTo(0, result, 0, result.length);
		// The header's family name bytes are decoded as UTF-16LE.
		FontData info = new FontData(new String(header[0].bytesA, java.nio.charset.StandardCharsets.UTF_16LE));
		info.setCharset(header[0].dataFlag);
		info.setPanose(header[0].dataBlock);
		fontInfo[0] = info;
		return result;
	}
}
