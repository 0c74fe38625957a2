/*
 * Holds one font face's names, metrics and style, measures text with advance widths taken from the
 * attached glyph cache, and lazily reads lookup data from the face's font bytes. Measuring needs
 * setHost first, since every measure call goes through host, and scaling divides by the ascent.
 * loadCmap fills the pair table used by getKerningValue, first from the list at startOffset and,
 * if that gives nothing, from the lookup list found through endOffset; loadNameRecords walks the
 * same lookup list into a parser state. Both open a fresh stream from glyphs, dispose it
 * afterwards and log parse errors instead of throwing.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

public class FontFile
{
	private short weightClass = 0;
	private short widthClass = 0;
	private boolean bold;
	private boolean italic;
	private boolean symbolic;
	private boolean cff;
	private FontMetrics metrics;
	private String[] aliases;
	private String familyName;
	private String subfamilyName;
	private String fullName;
	private String postScriptName;
	/**
	 * Supplies the glyph advance widths for all measure methods, which throw NullPointerException
	 * while it is unset.
	 */
	private GlyphCache host;
	private int unitsPerEm;
	private int ascent;
	private int descent;
	private int lineGap;
	private int capHeight;
	private int weight;
	private int fsType;
	private int stemWidth;
	private int ascender;
	private int descender;
	private int fsSelection;
	private int charCount;
	private int glyphCount;
	private int tableCount;
	private int nameCount;
	private int stringOffset;
	private int storageSize;
	private float pixelSize;
	private float slant;
	/**
	 * Opened for every table read; null marks a face with no font data of its own, and loadCmap
	 * and loadNameRecords then throw NullPointerException.
	 */
	private FontFileReference glyphs;
	private byte[] data;
	private short encoding;
	private PairTable cmapTable = null;
	private ParserState nameTable = null;
	/**
	 * Absolute stream positions where zero means absent: startOffset feeds readGlyphs, while
	 * endOffset feeds readCmap, readNameTable and supportsFeature.
	 */
	public long startOffset;
	public long endOffset;

	/**
	 * Whether the font carries OpenType layout features (a GPOS table), so that a text can be
	 * given to it as written rather than in pre-shaped forms.
	 */
	public final boolean supportsFeature()
	{
		return endOffset != 0;
	}

	public final String getFamilyName()
	{
		return familyName;
	}

	public final String getSubfamilyName()
	{
		return subfamilyName;
	}

	public final String getFullName()
	{
		return fullName;
	}

	public final String getPostScriptName()
	{
		return postScriptName;
	}

	/**
	 * A face loaded from a collection entry reports that entry's file path, any other face gets a
	 * generated name from buildFileName, and a face without font data gets null.
	 */
	public final String getDisplayName()
	{
		if (getGlyphs() == null)
		{
			return null;
		}
		return com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getGlyphs(), FontCollectionEntry.class) ? (((FontCollectionEntry)getGlyphs())).getFilePath() : buildFileName();
	}

	public final GlyphCache getHost()
	{
		return host;
	}

	public final void setHost(GlyphCache value)
	{
		host = value;
	}

	public final int getUnitsPerEm()
	{
		return unitsPerEm;
	}

	public final void setUnitsPerEm(int value)
	{
		unitsPerEm = value;
	}

	public final int getAscent()
	{
		return ascent;
	}

	public final void setAscent(int value)
	{
		ascent = value;
	}

	public final int getDescent()
	{
		return descent;
	}

	public final void setDescent(int value)
	{
		descent = value;
	}

	public final int getLineGap()
	{
		return lineGap;
	}

	public final void setLineGap(int value)
	{
		lineGap = value;
	}

	public final int getTextHeight()
	{
		return descent + lineGap;
	}

	public final int getCapHeight()
	{
		return capHeight;
	}

	public final void setCapHeight(int value)
	{
		capHeight = value;
	}

	public final void setWeight(int value)
	{
		weight = value;
	}

	public final void setStemWidth(int value)
	{
		stemWidth = value;
	}

	public final void setAscender(int value)
	{
		ascender = value;
	}

	public final void setDescender(int value)
	{
		descender = value;
	}

	/** The OS/2 typographic ascender, in font units. */
	public final int getAscender()
	{
		return ascender;
	}

	/** The OS/2 typographic descender, in font units (negative below the baseline). */
	public final int getDescender()
	{
		return descender;
	}

	/** The italic angle of the post table, in degrees (negative when leaning right). */
	public final float getSlant()
	{
		return slant;
	}

	public final void setSlant(float value)
	{
		slant = value;
	}

	public final void setFsSelection(int value)
	{
		fsSelection = value;
	}

	public final void setFsType(int value)
	{
		fsType = value;
	}

	public final int getCharCount()
	{
		return charCount;
	}

	public final void setCharCount(int value)
	{
		charCount = value;
	}

	public final int getGlyphCount()
	{
		return glyphCount;
	}

	public final void setGlyphCount(int value)
	{
		glyphCount = value;
	}

	public final int getTableCount()
	{
		return tableCount;
	}

	public final void setTableCount(int value)
	{
		tableCount = value;
	}

	public final int getNameCount()
	{
		return nameCount;
	}

	public final void setNameCount(int value)
	{
		nameCount = value;
	}

	public final int getStringOffset()
	{
		return stringOffset;
	}

	public final void setStringOffset(int value)
	{
		stringOffset = value;
	}

	public final int getStorageSize()
	{
		return storageSize;
	}

	public final void setStorageSize(int value)
	{
		storageSize = value;
	}

	public final float getPixelSize()
	{
		return pixelSize;
	}

	public final void setPixelSize(float value)
	{
		pixelSize = value;
	}

	public final float measureText(String text, float size)
	{
		return measureTextRange(text, 0, text.length(), size);
	}

	/**
	 * Sums the advance widths of the characters in range and scales the sum once; the end is
	 * clamped to the text length but start is not checked, so text "abc" with start 1 and count 5
	 * measures indices 1 and 2.
	 */
	public final float measureTextRange(String text, int start, int count, float size)
	{
		int sum = 0;

		int end = start + count;
		if (end > text.length())
		{
			end = text.length();
		}

		for (int i = start; i < end; i++)
		{
			sum += getGlyphIndex(text.charAt(i));
		}

		return scaleWidth(sum, size);
	}

	public final float measureChar(char c, float size)
	{
		return scaleWidth(getGlyphIndex(c), size);
	}

	public final float measureGlyph(int glyphIndex, float size)
	{
		return scaleWidth(getGlyphIndexOf(glyphIndex), size);
	}

	/**
	 * Returns the advance width of the glyph the host gives for c through getGlyphOrDefault.
	 */
	private int getGlyphIndex(char c)
	{
		return host.getGlyphOrDefault(c).getAdvanceWidth();
	}

	private int getGlyphIndexOf(int glyphIndex)
	{
		return host.getGlyphOrDefault(glyphIndex).getAdvanceWidth();
	}

	/**
	 * Multiplies by size and divides by the ascent in float arithmetic: width 500 with ascent 1000
	 * and size 12 gives 500 / (1000 / 12) = 6.
	 */
	public final float scaleWidth(float width, float size)
	{
		return width / (getAscent() / size);
	}

	/**
	 * The family name comes from localized name 1 and falls back to the required full name 4 when
	 * null, which is why fullName is read first; aliases collect every name 1 for hasAlias.
	 */
	public final void readNames(NameTable names)
	{
		familyName = names.getLocalizedName(1);
		subfamilyName = names.getRequiredName(2);
		fullName = names.getRequiredName(4);
		if (familyName == null)
		{
			familyName = fullName;
		}

		postScriptName = names.getLocalizedName(6);
		aliases = names.getAllNames(1);
	}

	/**
	 * Case-insensitive match against the aliases from readNames; before readNames runs, aliases is
	 * null and the loop throws NullPointerException.
	 */
	public final boolean hasAlias(String name)
	{
		String arg0 = name;


		String[] argvalue1 = aliases;
		for (int i0 = 0; i0 < argvalue1.length; i0++)
		{
			String val = aliases[i0];
			if (com.aspose.slides.internal.binary.StreamUtils.equalsIgnoreCase(val, (arg0)))
			{
				return true;
			}
		}
		return false;
	}

	public final FontMetrics getMetrics()
	{
		return metrics;
	}

	public final void setMetrics(FontMetrics value)
	{
		metrics = value;
	}

	/** Whether the PANOSE proportion (byte 3 of getData()) says monospaced (9). */
	public final boolean isFixedPitch()
	{
		return data != null && data.length > 3 && data[3] == 9;
	}

	/** Whether the font maps characters through a Windows symbol character map (3, 0). */
	public final boolean isSymbolic()
	{
		return symbolic;
	}

	/**
	 * Whether the font has no font data of its own (one of the fonts a PDF viewer supplies), so it
	 * is named rather than embedded.
	 */
	public final boolean isStandard()
	{
		return glyphs == null;
	}

	public final void setSymbolic(boolean value)
	{
		symbolic = value;
	}

	public final boolean isCff()
	{
		return cff;
	}

	public final void setCff(boolean value)
	{
		cff = value;
	}

	public final boolean isItalic()
	{
		return italic;
	}

	public final void setItalic(boolean value)
	{
		italic = value;
	}

	public final FontFileReference getGlyphs()
	{
		return glyphs;
	}

	public final void setGlyphs(FontFileReference value)
	{
		glyphs = value;
	}

	/**
	 * Delegates to metrics, which must be set first.
	 */
	public final boolean isMetricsFlagSet()
	{
		return metrics.isFlagSet();
	}

	public final boolean isBold()
	{
		return bold;
	}

	/** The face's style bits: bold 1, italic 2. */
	public final int getStyle()
	{
		return (bold ? 1 : 0) | (italic ? 2 : 0);
	}

	public final void setBold(boolean value)
	{
		bold = value;
	}

	public final byte[] getData()
	{
		return data;
	}

	public final void setData(byte[] value)
	{
		data = value;
	}

	public final void setEncoding(short value)
	{
		encoding = value;
	}

	public final PairTable getCmapTable()
	{
		return cmapTable;
	}

	public final void setCmapTable(PairTable value)
	{
		cmapTable = value;
	}

	public final ParserState getNameTable()
	{
		return nameTable;
	}

	public final void setNameTable(ParserState value)
	{
		nameTable = value;
	}

	/**
	 * Looks up the inner dictionary for left in the pair table and, if it holds right, returns the
	 * first record's x advance plus the second record's x placement; with no table, no entry for
	 * left or none for right it returns 0, so loadCmap must run first.
	 */
	public final double getKerningValue(long left, long right)
	{
		if (getCmapTable() != null)
		{
			Dictionary[] cr = new Dictionary[1];
			getCmapTable().tryGetValue(left, cr);
			Dictionary dict = cr[0];
			if (dict != null && dict.containsKey(right))
			{
				return (((GlyphEntry)dict.get_Item(right)).getFirstValue().getXAdvance() + ((GlyphEntry)dict.get_Item(right)).getSecondValue().getXPlacement());
			}
		}

		return 0;
	}

	// Name built from a GUID made of the family name hash and the units per em
	private String buildFileName()
	{
		// The extension follows the cff flag, and the GUID's last eight bytes stay zero, so faces
		// sharing a family name and units per em get the same name; a null family name throws.
		final String ext = (cff) ? "otf" : "ttf";

		byte[] bytes = new byte[16];
		int hashCode = getFamilyName().hashCode();
		// Bytes 0 to 3 hold the hash and bytes 4 to 7 the units per em, both little-endian.
		com.aspose.slides.internal.binary.StreamUtils.writeInt32LittleEndian(hashCode, bytes, 0);
		int unitsPerEm = getUnitsPerEm();
		com.aspose.slides.internal.binary.StreamUtils.writeInt32LittleEndian(unitsPerEm, bytes, 4);

        Guid g = new Guid(bytes);
        return StringHelper.format("{0}.{1}", g.toString("D"), ext);
	}

	/**
	 * Does nothing once a table is set; an empty but non-null result from readGlyphs also counts
	 * as set, so readCmap is tried only when readGlyphs returns null, that is when startOffset is
	 * zero.
	 */
	public final void loadCmap()
	{
		if (getCmapTable() == null)
		{
			// Opened before the try, so a null glyphs throws instead of being logged; the finally
			// block disposes the stream whatever happens.
			ByteStream stream = glyphs.openStream();
			try
			{
				BinaryReader reader = new BinaryReader(stream);
				try
				{
					setCmapTable(readGlyphs(reader));
					if (getCmapTable() == null)
					{
						setCmapTable(readCmap(reader));
					}
				}
				catch (RuntimeException ex)
				{
					// A parse error is only logged, leaving the table null so a later call reads
					// again.
					Debug.log(ex.getMessage());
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
	}

	/**
	 * Runs only when endOffset is set and no parser state is loaded yet, with the same stream
	 * handling and error logging as loadCmap.
	 */
	public final void loadNameRecords()
	{
		if (endOffset != 0 && getNameTable() == null)
		{
			ByteStream stream = glyphs.openStream();
			try
			{
				BinaryReader reader = new BinaryReader(stream);
				try
				{
					setNameTable(readNameTable(reader));
				}
				catch (RuntimeException ex)
				{
					Debug.log(ex.getMessage());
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
	}

	/**
	 * Reads pair records at startOffset: a header word is skipped, then comes a record count, and
	 * each record starts with a word, its length and a platform word. A record that is read holds
	 * a pair count, three skipped words and that many triples of character code, glyph index and
	 * signed x advance, each stored under its character code with an empty second record.
	 */
	private PairTable readGlyphs(BinaryReader reader)
	{
		if (startOffset == 0)
		{
			return null;
		}

		// Saved and restored at the end so the reader's position is unchanged for the caller.
		long position = reader.getBaseStream().getPosition();

		PairTable cmap = new PairTable();
		reader.getBaseStream().setPosition(startOffset);
		reader.readUInt16();

		int CMapTableCount = reader.readUInt16();
		for (int i = 0; i < (CMapTableCount & 0xffff); i++)
		{
			long subtableStart = reader.getBaseStream().getPosition();
			reader.readUInt16();
			int subtableLength = reader.readUInt16() & 0xffff;

			// Each record reads two words before the platform field, the second being its length.
			// Records that fail the test below are skipped by that length.
			int PlatformID = (reader.readUInt16() & 0xffff);
			// only subtables with a zero high byte are read as pair lists
			if (((PlatformID & 0xff00) >> 8) == 0)
			{
				int EncodingID = reader.readUInt16();
				reader.readUInt16();
				reader.readUInt16();
				reader.readUInt16();

				// A record that is read is not skipped by its length, so the next record starts
				// right after its last triple.
				for (int j = 0; j < (EncodingID & 0xffff); j++)
				{
					int charCode = reader.readUInt16();

					int glyphIndex = reader.readUInt16();

					short glyphDef = reader.readInt16();
					GlyphRecord glyphRec = new GlyphRecord();
					glyphRec.setXAdvance(glyphDef);
					cmap.addPair(charCode & 0xffff, new GlyphEntry((glyphIndex & 0xffff), glyphRec, new GlyphRecord()));
				}
			}
			else
			{
				reader.getBaseStream().setPosition(subtableStart + subtableLength);
			}
		}
		reader.getBaseStream().setPosition(position);
		return cmap;
	}

	/**
	 * Walks the lookup list found through the header at endOffset and merges the pairs of every
	 * pair lookup (type 2), including those wrapped in extensions, into one table; returns null
	 * when endOffset is zero.
	 */
	public final PairTable readCmap(BinaryReader reader)
	{
		if (endOffset == 0)
		{
			return null;
		}

		PairTable table = new PairTable();
		reader.getBaseStream().setPosition(endOffset);
		// Four header words are skipped, and the fifth is the lookup list offset, counted from
		// endOffset.
		reader.readInt16();

		reader.readInt16();
		reader.readUInt16();
		reader.readUInt16();
			long listLookupTableOffset = reader.readUInt16() & 0xffff;

		reader.getBaseStream().setPosition(endOffset + listLookupTableOffset);
		// Count of lookup offsets that follow at the lookup list start, each counted from that
		// start.
		long noTables = reader.readUInt16() & 0xffff;

		for (long i = 0; (i & 0xffffffffL) < (noTables & 0xffffffffL); ++i)
		{
				long lookupOffsetDup = reader.readUInt16() & 0xffff;

			// Position of the next lookup offset, restored after each lookup because reading the
			// lookup moves the stream.
			long currPos = reader.getBaseStream().getPosition();

			// Base from which subtable offsets are counted: the lookup itself, or the extension
			// subtable when the lookup is wrapped.
			long baseGlyphPos = endOffset + listLookupTableOffset + lookupOffsetDup;
			reader.getBaseStream().setPosition(endOffset + listLookupTableOffset + lookupOffsetDup);
			int LookupType = reader.readUInt16();
				reader.readUInt16();
			// lookup type 9 wraps the real lookup type and a 32-bit offset
			boolean extensionFlag = ((LookupType & 0xffff) == 9);


			// One word after the lookup type is skipped, and this count of 16-bit subtable offsets
			// follows.
			int SubTableCount = reader.readUInt16();
			for (long j = 0; (j & 0xffffffffL) < (SubTableCount & 0xffff); ++j)
			{
				long markSubtableOffset = reader.readUInt16() & 0xffff;
				// Position of the next subtable offset, restored after each subtable.
				long cachePos = reader.getBaseStream().getPosition();

				int markLookupType = LookupType;
				if (extensionFlag == true)
				{
					// For an extension the offset is taken from the extension subtable's own
					// start: a word is skipped, the wrapped type is read, and the low 32 bits of
					// the following 64-bit read become the new offset.
					reader.getBaseStream().setPosition(endOffset + listLookupTableOffset + lookupOffsetDup + markSubtableOffset);
					reader.readUInt16();

					markLookupType = reader.readUInt16();
					baseGlyphPos = endOffset + listLookupTableOffset + lookupOffsetDup + markSubtableOffset;
					markSubtableOffset = reader.readInt64() & 0xffffffffL;
				}

				if ((markLookupType & 0xffff) == 2)
				{
					LookupTable gSub = new LookupTable(reader, baseGlyphPos, markSubtableOffset);
					gSub.readPairs();
					// Pairs from every pair subtable are merged into the same table.
					table.merge(gSub.getPairTable());
				}

				reader.getBaseStream().setPosition(cachePos);
			}

			reader.getBaseStream().setPosition(currPos);
		}

		return table;
	}

	/**
	 * Same lookup-list walk as readCmap, but collects mark-to-base lookups (type 4), direct or
	 * wrapped in extensions, into one parser state; returns null when endOffset is zero, a case
	 * loadNameRecords already guards against.
	 */
	public final ParserState readNameTable(BinaryReader reader)
	{
		if (endOffset == 0)
		{
			return null;
		}

		ParserState nameTable = new ParserState();
		reader.getBaseStream().setPosition(endOffset);
		reader.readInt16();

		reader.readInt16();
		reader.readUInt16();
		reader.readUInt16();
			long listLookupTableOffset = reader.readUInt16() & 0xffff;

		reader.getBaseStream().setPosition(endOffset + listLookupTableOffset);
		long noTables = reader.readUInt16() & 0xffff;

		for (long i = 0; (i & 0xffffffffL) < (noTables & 0xffffffffL); ++i)
		{
				long lookupOffsetDup = reader.readUInt16() & 0xffff;

			long currPos = reader.getBaseStream().getPosition();

			long baseGlyphPos = endOffset + listLookupTableOffset + lookupOffsetDup;
			reader.getBaseStream().setPosition(endOffset + listLookupTableOffset + lookupOffsetDup);
			int LookupType = reader.readUInt16();
				reader.readUInt16();
			// lookup type 9 wraps the real lookup type and a 32-bit offset
			boolean extensionFlag = ((LookupType & 0xffff) == 9);


			int SubTableCount = reader.readUInt16();
			for (long j = 0; (j & 0xffffffffL) < (SubTableCount & 0xffff); ++j)
			{
				long markSubtableOffset = reader.readUInt16() & 0xffff;
				long cachePos = reader.getBaseStream().getPosition();

				int markLookupType = LookupType;
				if (extensionFlag == true)
				{
					reader.getBaseStream().setPosition(endOffset + listLookupTableOffset + lookupOffsetDup + markSubtableOffset);
					reader.readUInt16();

					markLookupType = reader.readUInt16();
					baseGlyphPos = endOffset + listLookupTableOffset + lookupOffsetDup + markSubtableOffset;
					markSubtableOffset = reader.readInt64() & 0xffffffffL;
				}

				if ((markLookupType & 0xffff) == 4)
				{
					MarkToBaseLookup gSub = new MarkToBaseLookup(reader, baseGlyphPos, markSubtableOffset);
					gSub.parse();
					// States from every matching subtable are added to the same parser state in
					// lookup order.
					nameTable.addAll(gSub.getState());
				}

				reader.getBaseStream().setPosition(cachePos);
			}

			reader.getBaseStream().setPosition(currPos);
		}

		return nameTable;
	}

}
