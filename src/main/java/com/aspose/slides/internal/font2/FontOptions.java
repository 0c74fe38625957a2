/*
 * Represents a TrueType font as a set of font tables, either built from scratch or filled table by
 * table from a parsed file, and answers glyph, name, metric and subsetting queries over it. The
 * no-argument constructor builds a minimal table set with one default box glyph, while the
 * two-argument one takes a supplied table set that addTable then populates. Name-table change
 * events keep the cached font, style and family names in step with the name table. When a CFF
 * table with data is present, a secondary font is built from it once and glyph lookups go through
 * it. Otherwise they go through the post and glyf tables.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class FontOptions extends Font2 {
	/**
	 * Returned by getCharMap as the character map provider for this font.
	 */
	private TrueTypeFontMetrics nameTableRef;
	private TrueTypeFont2 glyphTable;
	private FontTableSet fontProgram;
	private FontFaceInfo fontSource;
	/**
	 * Font built from CFF data by initPostTable, or null when the font has no CFF data; guarded by
	 * postTableLock and the volatile postTableInitialized flag.
	 */
	private Font2 postTable;
	private Object postTableLock = new Object();
	private volatile boolean postTableInitialized;
	private String familyName;
	private String fontName;
	private String styleName;
	private int styleFlags;
	/**
	 * Localized names taken from name ID 4 by onNameChanged, or built lazily from the family name
	 * by getCmapTable.
	 */
	private LocalizedNames cmapTable;
	private LocalizedNames hmtxTable;
	private Object cmapLock = new Object();
	private Object hmtxLock = new Object();
	/**
	 * Every header string passed to addTable, as given and including tags that match no known
	 * table.
	 */
	private com.aspose.slides.Collections.Generic.List<String> usedNames = new com.aspose.slides.Collections.Generic.List<String>();


	/**
	 * The tables must be created before the default glyph is added, because addGlyph writes into
	 * the glyf, loca, hhea, hmtx and maxp tables.
	 */
	public FontOptions() {
	nameTableRef = new TrueTypeFontMetrics(this);

	fontProgram = FontTableSet.create();
	fontProgram.setHeadTable(new FontHeadTable(fontProgram, this));	fontProgram.getHeadTable().setIndexToLocFormat((short) 1);
	fontProgram.setHheaTable(new HheaTable(fontProgram, this));

	fontProgram.setHmtxTable(new HmtxTable(fontProgram, this));	fontProgram.setMaxp(new TableSettings(fontProgram, this));
	fontProgram.setOs2Table(new OS2Table(fontProgram, this));
	
	fontProgram.setNameTable(new NameTable(fontProgram, this));
	// Keeps fontName, styleName, styleFlags, familyName and the two localized-name fields in step
	// whenever the name table reports a change.
	fontProgram.getNameTable().onNameChanged.add(new com.aspose.slides.ms.System.EventHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Fonts.TTF.TTFFont.NameTableOnNameChanged(System.Object,System.EventArgs)";
			}
			@Override
			public void invoke(Object sender, com.aspose.slides.ms.System.EventArgs e) {
				onNameChanged(sender, e);
			}
		});
	
	fontProgram.setPostTable(new PostTable(fontProgram, this));	fontProgram.setCmapTable(new LookupSubtableList(fontProgram, this));	fontProgram.setLocaTable(new SequenceLookup(fontProgram, this));	fontProgram.setGlyfTable(new GlyphTable2(fontProgram, this));
	// default glyph: an outlined box
	GlyphSet glyph;
		// The first coordinate runs from 0 to the ascent of 600, and the second from 0 to the head
		// table's unitsPerEm, read as an unsigned 32-bit value.
		glyph = new GlyphSet();		glyph.setAscent(600);

		glyph.getGlyphs().getSegments().add(new MoveSegment(0, 0));		glyph.getGlyphs().getSegments().add(new LineSegment(0, fontProgram.getHeadTable().getUnitsPerEm() & 0xffffffffL));

		glyph.getGlyphs().getSegments().add(new LineSegment(glyph.getAscent(), fontProgram.getHeadTable().getUnitsPerEm() & 0xffffffffL));

		glyph.getGlyphs().getSegments().add(new LineSegment(glyph.getAscent(), 0));

		glyph.getGlyphs().getSegments().add(new CloseSegment(0, 0));
		// The inner contour is inset by 5 units on every side and traced in the opposite direction
		// to the outer one.
		int margin = 5;

		glyph.getGlyphs().getSegments().add(new MoveSegment(margin, margin));

		glyph.getGlyphs().getSegments().add(new LineSegment(glyph.getAscent() - margin, margin));

		glyph.getGlyphs().getSegments().add(new LineSegment(glyph.getAscent() - margin, (fontProgram.getHeadTable().getUnitsPerEm() & 0xffffffffL) - margin));

		glyph.getGlyphs().getSegments().add(new LineSegment(margin, (fontProgram.getHeadTable().getUnitsPerEm() & 0xffffffffL) - margin));

		glyph.getGlyphs().getSegments().add(new CloseSegment(margin, margin));

		// With an empty table set this registers the box as the first glyph, so the maxp hint
		// limit goes from 0 to 1.
		addGlyph(glyph);
	// Passes 0xFFFF and 0 to the cmap table only after the default glyph is registered.
	fontProgram.getCmapTable().applyToGlyphs(0xFFFF, 0);
	}
	
	/**
	 * The switch reads the event's platformId value and re-reads that record number from the name
	 * table. Values other than 1, 2, 4 and 6 are ignored.
	 */
	private void onNameChanged(Object sender, com.aspose.slides.ms.System.EventArgs e) {
		
		NameTable.PlatformArgs args = (NameTable.PlatformArgs)e;
		switch (args.platformId) {
			case 1:

				fontName = getFontProgram().getNameTable().getName(1);
				break;
			case 2:

				styleName = getFontProgram().getNameTable().getName(2);
				styleFlags = parseStyleFlags(styleName);
				break;
			case 4:

				familyName = getFontProgram().getNameTable().getName(4);

				cmapTable = getFontProgram().getNameTable().getNames(4);
				break;
			case 6:

				hmtxTable = getFontProgram().getNameTable().getNames(6);
				break;
			default:
				break;
		}
	}

	/**
	 * No name-change handler is attached here; addTable attaches one when a "name" table arrives.
	 * A styleFlags value of 0 means the style has not been parsed yet, because parseStyleFlags
	 * never returns 0.
	 */
	public FontOptions(FontFaceInfo fontFileDescriptor, FontTableSet parser) {
		nameTableRef = new TrueTypeFontMetrics(this);
		this.fontProgram = parser;
		this.fontSource = fontFileDescriptor;

		styleFlags = 0;

	}

	/**
	 * True in two cases. The first is a font with no name table whose fpgm table has exactly 441
	 * instructions and 36963 data bytes. The second is a font name containing one of the listed
	 * fragments, where the "+___" fragment also requires the first four OS/2 vendor ID bytes to
	 * equal the listed letters.
	 */
	public final boolean isCjkFont() {
		return getFontProgram().getNameTable() == null && getFontProgram().getFpgmTable() != null && getFontProgram().getFpgmTable().getInstructions().size() == 441 && getFontProgram().getFpgmTable().getData().length == 36963 || getFontName() != null && (com.aspose.slides.ms.System.StringHelper.indexOf(getFontName(), "MingLi") > -1 || com.aspose.slides.ms.System.StringHelper.indexOf(getFontName(), "DFKai") > -1 || com.aspose.slides.ms.System.StringHelper.indexOf(getFontName(), "+___") > -1 && (((int) getFontProgram().getOs2Table().getVendorId()[0] & 0xff) == (int) 'D' && ((int) getFontProgram().getOs2Table().getVendorId()[1] & 0xff) == (int) 'Y' && ((int) getFontProgram().getOs2Table().getVendorId()[2] & 0xff) == (int) 'N' && ((int) getFontProgram().getOs2Table().getVendorId()[3] & 0xff) == (int) 'A'));
	}

	/**
	 * Adds the source to the glyf table's source list, which copyFont uses to share the input
	 * font's outline data.
	 */
	public final void applyTableRecord(OutlineSource parser) {
		this.getFontProgram().getGlyfTable().getSources().add(parser);
	}

	public FontTableSet getFontProgram()
	{return fontProgram;}



	/**
	 * Triggers the one-time CFF check, so the result may be null.
	 */
	public Font2 getPostTable()
	{
		initPostTable();


		return postTable;
	}

	@Override
	public int getFontType()
	{return 0;}

	public String getFontName()
	{return fontName;}


	/**
	 * The cached name is set first and then written to name record 1 if a name table exists.
	 */
	public void setFontName(String value)
	{
		fontName = value;
		if (getFontProgram().getNameTable() != null)
		{
			this.getFontProgram().getNameTable().setName(1, fontName);
		}
	}

	/**
	 * Style flags are recomputed from the new name before name record 2 is updated.
	 */
	public void setStyleName(String value)
	{
		styleName = value;
		styleFlags = parseStyleFlags(styleName);
		if (getFontProgram().getNameTable() != null)
		{
			this.getFontProgram().getNameTable().setName(2, styleName);
		}
	}

	public String getStyle()
	{
		return styleName;
	}

	/** The head table of the font. */
	public FontHeadTable getHead()
	{
		return getFontProgram().getHeadTable();
	}

	public int getStyleFlags()
	{
		return styleFlags;
	}

	@Override
	public String getFamilyName()
	{
		return familyName;
	}


	/**
	 * Unlike the font and style setters, a null family name is cached but is not written to name
	 * record 4.
	 */
	public void setFamilyName(String value)
	{
		familyName = value;
		if (getFontProgram().getNameTable() != null && familyName != null)
		{
			this.getFontProgram().getNameTable().setName(4, familyName);
		}
	}

	/**
	 * Double-checked lazy creation from the current family name, used only when neither
	 * onNameChanged nor the setter has supplied a value.
	 */
	public LocalizedNames getCmapTable()
	{
		if (cmapTable == null)
		{
			synchronized (cmapLock)
			{
				if (cmapTable == null)
				{
					cmapTable = new LocalizedNames(getFamilyName());
				}
			}
		}

		return cmapTable;
	}

	public void setCmapTable(LocalizedNames value)
	{
		cmapTable = value;
	}

	/**
	 * Same lazy pattern as getCmapTable, but for the names that onNameChanged takes from name ID
	 * 6.
	 */
	public LocalizedNames getHmtxTable()
	{
		if (hmtxTable == null)
		{
			synchronized (hmtxLock)
			{
				if (hmtxTable == null)
				{
					hmtxTable = new LocalizedNames(getFamilyName());
				}
			}
		}

		return hmtxTable;
	}

	public void setHmtxTable(LocalizedNames value)
	{
		hmtxTable = value;
	}


	/**
	 * Reads the maxp hint limit as an unsigned 16-bit count, which addGlyph raises by one for each
	 * glyph it stores. Without a maxp table the count is 0.
	 */
	public int getGlyphCount()
	{
		if (getFontProgram().getMaxp() == null)
		{
			return 0;
		}
		return getFontProgram().getMaxp().getHintLimit() & 0xffff;
	}


	/**
	 * Built on first use without locking and reused afterwards.
	 */
	@Override
	public KerningTable getMetrics()
	{
		if (glyphTable == null)
		{
			glyphTable = new TrueTypeFont2(getFontProgram());
		}
		return glyphTable;
	}

	@Override
	public ICmapProvider getCharMap()
	{return nameTableRef;}


	@Override
	public FontFaceInfo getFaceInfo()
	{return fontSource;}

	/**
	 * Always returns a new font that starts with the default box glyph. When the input is not a
	 * FontOptions, nothing else is copied.
	 */
	public static Font2 copyFont(Font2 inputFont, FontCopyOptions options) {
	FontOptions outputFont = new FontOptions();
	FontOptions f = com.aspose.slides.internal.xmlnames.TypeCasts.cast(inputFont, FontOptions.class);

	if (f != null)
	{
		// The cvt, prep and fpgm tables are copied as raw bytes produced by each source table's
		// writeTable. The offset and length outputs are read but not used.
		if (options.copyTables())
		{
			outputFont.applyTableRecord(f.getFontProgram().getHeadTable().getTable());
			byte[] content;
			long offset;
			long length;
			content = null;
			offset = 0;
			length = 0;
			if (f.getFontProgram().getCvtTable() != null)
			{
				outputFont.getFontProgram().setCvtTable(new ShortValueTable(outputFont.getFontProgram(), outputFont));
				{byte[][] out1 = new byte[][]{content}; long[] out2 = new long[]{offset}; long[] out3 = new long[]{length};f.getFontProgram().getCvtTable().writeTable(out1, out2, out3); content = out1[0]; offset = out2[0]; length = out3[0];}
				outputFont.getFontProgram().getCvtTable().data = content;
			}
			if (f.getFontProgram().getPrepTable() != null)
			{
				outputFont.getFontProgram().setPrepTable(new RawTable(outputFont.getFontProgram(), outputFont));
				{byte[][] out1 = new byte[][]{content}; long[] out2 = new long[]{offset}; long[] out3 = new long[]{length};f.getFontProgram().getPrepTable().writeTable(out1, out2, out3); content = out1[0]; offset = out2[0]; length = out3[0];}
				outputFont.getFontProgram().getPrepTable().data = content;
			}
			if (f.getFontProgram().getFpgmTable() != null)
			{
				outputFont.getFontProgram().setFpgmTable(new LazyFontTable(outputFont.getFontProgram(), outputFont));
				{byte[][] out1 = new byte[][]{content}; long[] out2 = new long[]{offset}; long[] out3 = new long[]{length};f.getFontProgram().getFpgmTable().writeTable(out1, out2, out3); content = out1[0]; offset = out2[0]; length = out3[0];}
				outputFont.getFontProgram().getFpgmTable().data = content;
			}		
		}
		// Only the limit fields listed are copied from maxp. The glyph count in the output still
		// comes from its own addGlyph calls.
		if (f.getFontProgram().getMaxp() != null)
		{
			outputFont.getFontProgram().getMaxp().setMaxZones(f.getFontProgram().getMaxp().getMaxZones());			outputFont.getFontProgram().getMaxp().setDepthLimit(f.getFontProgram().getMaxp().getDepthLimit());			outputFont.getFontProgram().getMaxp().setCountLimit(f.getFontProgram().getMaxp().getCountLimit());			outputFont.getFontProgram().getMaxp().setNameLimit(f.getFontProgram().getMaxp().getNameLimit());			outputFont.getFontProgram().getMaxp().setGlyphLimit(f.getFontProgram().getMaxp().getGlyphLimit());			outputFont.getFontProgram().getMaxp().setScriptLimit(f.getFontProgram().getMaxp().getScriptLimit());		}
		if (f.getFontProgram().getHeadTable() != null)
		{
			outputFont.getFontProgram().getHeadTable().setFontRevision(f.getFontProgram().getHeadTable().getFontRevision());			outputFont.getFontProgram().getHeadTable().setFlags(f.getFontProgram().getHeadTable().getFlags());			outputFont.getFontProgram().getHeadTable().setCreated(f.getFontProgram().getHeadTable().getCreated());			outputFont.getFontProgram().getHeadTable().setModified(f.getFontProgram().getHeadTable().getModified());			outputFont.getFontProgram().getHeadTable().setMacStyle(f.getFontProgram().getHeadTable().getMacStyle());			outputFont.getFontProgram().getHeadTable().setLowestRecPPEM(f.getFontProgram().getHeadTable().getLowestRecPPEM());			outputFont.getFontProgram().getHeadTable().setFontDirectionHint(f.getFontProgram().getHeadTable().getFontDirectionHint());		}
		if (f.getFontProgram().getOs2Table() != null)
		{
			// OS/2 is copied in full, and then fsType is set to 8 whatever the source value was.
			outputFont.getFontProgram().getOs2Table().copyFrom(f.getFontProgram().getOs2Table());			outputFont.getFontProgram().getOs2Table().setFsType(8);		}
		if (f.getFontProgram().getNameTable() != null)
		{
			// Name records 1 to 6 are copied one by one; records missing in the source leave the
			// output's record unchanged.
			copyNameRecord(outputFont, f, 1);			copyNameRecord(outputFont, f, 2);			copyNameRecord(outputFont, f, 3);			copyNameRecord(outputFont, f, 4);			copyNameRecord(outputFont, f, 5);			copyNameRecord(outputFont, f, 6);		}

	}
	return outputFont;
}

	/**
	 * Assumes both fonts have a name table; the caller checks this only for the source.
	 */
	private static void copyNameRecord(FontOptions outputFont, FontOptions f, int id)
	{		String name = f.getFontProgram().getNameTable().getName(id);
		if (name != null)
		{
			outputFont.getFontProgram().getNameTable().setName(id, name);
	}
	}

	
	/**
	 * Each call returns a new subsetter bound to this font.
	 */
	@Override
	public ISubsetter createSubsetFont() {
		return new CachedTrueTypeFont(this);
	}

	/**
	 * Returns the glyph's index, either an existing one or a newly assigned one equal to the maxp
	 * hint limit before insertion.
	 */
	public final int addGlyph(GlyphSet glyph) {
	{

		// Component glyphs are added first, recursively, so they are registered before the
		// composite that refers to them.
		if (TypeCasts.isInstance2(glyph, GlyphDataSource.class))
		{
			for (GlyphSegment source : ((GlyphDataSource)glyph).getSources())
			{
				addGlyph(source.getGlyph());
			}
		}

		if (!getFontProgram().getGlyfTable().hasGlyphKey(glyph))
		{
			int num = 0;
			if (getFontProgram().getGlyfTable() != null)
			{
				// encode the glyph and register it in the loca, hhea, hmtx and maxp tables
				int id = getFontProgram().getMaxp().getHintLimit();
				// Example: the loca list is [0] and the new glyph encodes to 40 bytes, so loca
				// becomes [0, 40], numberOfHMetrics and the hint limit each rise by 1, and the
				// glyph gets index 0.
				byte[] array = null;
				boolean flag;
				flag = false;
				{byte[][] out1 = new byte[][]{array}; boolean[] out2 = new boolean[]{flag};getFontProgram().getGlyfTable().encodeGlyph(glyph, out1, out2); array = out1[0]; flag = out2[0];}
				// Seeds loca with the offset 0 so that the last entry is always the end offset of
				// the previous glyph.
				if (getFontProgram().getLocaTable().getRules().size() == 0)
				{
					getFontProgram().getLocaTable().getRules().add(0);				}
				// When encodeGlyph clears the flag, no table is updated, but the index that would
				// have been assigned is still returned.
				if (flag)
				{
					long dataOffset = getFontProgram().getLocaTable().getRules().getValue(getFontProgram().getLocaTable().getRules().size() - 1);

					// The new end offset is the previous end plus the encoded length, kept in
					// unsigned 32-bit range.
					getFontProgram().getLocaTable().getRules().add(((dataOffset & 0xffffffffL) + array.length) & 0xffffffffL);

					getFontProgram().getHheaTable().setNumberOfHMetrics(((getFontProgram().getHheaTable().getNumberOfHMetrics() & 0xffff) + 1) & 0xffff);

					// The metric pair is built from the glyph's ascent and average width,
					// converted to unsigned and signed 16-bit values.
					getFontProgram().getHmtxTable().getMetrics().add(new HmtxTable.LongHorMetric(TypeCasts.toUInt16(Double.valueOf(glyph.getAscent()), 14), TypeCasts.toInt16(Double.valueOf(glyph.getAvgWidth()), 14)));

					getFontProgram().getMaxp().setHintLimit(getFontProgram().getMaxp().getHintLimit() + 1);
				}
				num = id;
			}
			return num;
		}

		// A glyph already known to the glyf table keeps its index and adds nothing.
		return getFontProgram().getGlyfTable().getGlyphIndex(glyph);
	}
	}


	/**
	 * Index descriptors and name descriptors are resolved. Any other descriptor type yields null.
	 */
	@Override
	public GlyphSet getGlyph(Descriptor descriptor)
	{
		GlyphSet segments = null;
		GlyphIndex id;
		if ((id = TypeCasts.cast(descriptor, GlyphIndex.class)) != null)
		{
			segments = this.getGlyphByIndex(id.getIndex());
		}
		else
		{
			GlyphName name;
			if ((name = TypeCasts.cast(descriptor, GlyphName.class)) != null)
			{
				segments = this.getGlyphByName(name.getName());
			}
		}

		return segments;
	}


	/**
	 * Prefers the CFF-derived font. Otherwise the post table maps the name to an index, and a font
	 * with neither gives null.
	 */
	public final GlyphSet getGlyphByName(String name)
	{
		GlyphSet segments = null;
		if (this.getPostTable() != null)
		{
			segments = ((GlyphLookup)this.getPostTable()).lookupGlyphByName(name);
		}
		else
		{

			if (this.getFontProgram().getPostTable() != null)
			{
				segments = this.getGlyphByIndex(this.getFontProgram().getPostTable().getGlyphIndex(name));

			}
		}

		return segments;
	}

	/**
	 * When a CFF-derived font exists, the glyf table is not consulted.
	 */
	public final GlyphSet getGlyphByIndex(int index)
	{
		GlyphSet segments = null;

		if (this.getPostTable() != null)
		{
			segments = ((GlyphLookup)this.getPostTable()).lookupGlyphById(index);

		}
		else
		{
			segments = this.getFontProgram().getGlyfTable().getGlyph(index);

		}

		return segments;
	}

	public void writeGlyphData(Descriptor glyphId, GlyphChangeNotifier encoder)
	{
		GlyphIndex id;
		if ((id = TypeCasts.cast(glyphId, GlyphIndex.class)) != null)
		{
			this.writeGlyphDataByIndex(id.getIndex(), encoder);
		}
		else
		{
			GlyphName name;
			if ((name = TypeCasts.cast(glyphId, GlyphName.class)) != null)
			{
				this.writeGlyphDataByName(name.getName(), encoder);
			}
		}
	}

	/**
	 * Fonts with CFF data are rejected. A name is resolved through the post table and does nothing
	 * when that table is absent.
	 */
	public final void writeGlyphDataByName(String nameId, GlyphChangeNotifier encoder)
	{
		if (this.getPostTable() != null)
		{
			throw new NotImplementedException("TTF fonts support with CFF inside is not implemented");
		}

		if (this.getFontProgram().getPostTable() != null)
		{

			this.writeGlyphDataByIndex(this.getFontProgram().getPostTable().getGlyphIndex(nameId), encoder);
		}
	}

	/**
	 * Passes the glyph's components to the encoder through the glyf table.
	 */
	public final void writeGlyphDataByIndex(int id, GlyphChangeNotifier encoder)
	{
		if (this.getPostTable() != null)
		{
			throw new NotImplementedException("TTF fonts support with CFF inside is not implemented");
		}

		this.getFontProgram().getGlyfTable().readComponents(id, encoder);
	}
	/**
	 * Shaping runs only when both GDEF and GSUB exist and a language tag is selected; otherwise
	 * the base class handles the text.
	 */
	@Override
	public Descriptor[] getGlyphs(String tag) {
			if (this.fontProgram.getGdefTable() != null
					&& this.fontProgram.getGsubTable() != null)
			{
				String language = OpenTypeLayoutHelper.selectLanguageTag(this, 1, tag);
				if (language == null)
				{
					return super.getGlyphs(tag);
				}

				// The text is parsed and GSUB features are applied to it, and the resulting glyph
				// IDs are then collected in order.
				GlyphSequence parser = this.createTableParser(tag, language);
				mapScriptGlyphs(this, 1, parser, language);
				com.aspose.slides.Collections.Generic.List<Descriptor> list = new com.aspose.slides.Collections.Generic.List<Descriptor>();
				Iterator iterator = parser.getGlyphs().iterator();
				try {
					while (iterator.hasNext()) {

						list.addItem(((ShapedGlyph) iterator.next()).getGlyphId());
					
					}
				} finally {
					// The iterator is disposed in the finally block even if collecting a glyph
					// throws.
					if (TypeCasts.isInstance(iterator, IDisposable.class)) {
						((IDisposable) iterator).dispose();
					}
				}
				return list.toArray(new Descriptor[0]);
			}

			return super.getGlyphs(tag);
		}

	/**
	 * Every distinct glyph that shaping produces for the text goes into the subsetter's used set,
	 * and the subset font is then saved to a byte array.
	 */
	public final byte[] createSubset(String tag) {
		ISubsetter[] subset = {createSubsetFont()};
		com.aspose.slides.ms.System.SystemArray2.forEach(getGlyphs(tag), new com.aspose.slides.ms.System.Action<Descriptor>() {
			@Override
			public void invoke(Descriptor descriptor) {
				if (!subset[0].getUsedGlyphs().containsGlyph(descriptor)) {
					subset[0].getUsedGlyphs().addGlyph(descriptor);
				}
			}
		});
		// Throws InvalidOperationException when the subsetter is not a FontOptions.
		FontOptions subsetFont = TypeCasts.cast(subset[0], FontOptions.class);
		if (subsetFont == null) {
			throw new InvalidOperationException("Failed to create a font subset");
		}
		com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
		try {
			subsetFont.save(stream);
			return stream.toArray();
		} finally {
			if (stream != null) {
				stream.dispose();
			}
		}
	}

	
	/**
	 * Double-checked initialization: the flag is set even when there is no CFF data, so the check
	 * runs at most once and postTable stays null.
	 */
	private void initPostTable()
	{
		if (!postTableInitialized)
		{
			synchronized (postTableLock)
			{
				if (!postTableInitialized)
				{
					if (getFontProgram().getCffTable() != null && getFontProgram().getCffTable().getData() != null)
					{
						postTable = createFont(2, getFontProgram().getCffTable().getData());
					}
					postTableInitialized = true;
				}
			}
		}
	}

	/**
	 * Example: "Bold Italic" lowercased contains both words, giving 0x4 | 0x2 = 6. "Regular"
	 * matches neither word and falls back to 1. A null name also gives 1.
	 */
	private static int parseStyleFlags(String st)
	{
		int res = 0;
		if (st != null)
		{
			st = com.aspose.slides.ms.System.StringHelper.toLower(st);
			if (com.aspose.slides.ms.System.StringHelper.indexOf(st, "italic") != -1)
			{
				res |= 0x4;
			}
			if (com.aspose.slides.ms.System.StringHelper.indexOf(st, "bold") != -1)
			{
				res |= 0x2;
			}
		}
		if (res == 0)
		{
			res = 1;
		}
		return res;
	}

	/**
	 * Index descriptors return their index directly, and names are resolved through the post
	 * table. Everything else, or a name with no post table, yields 0.
	 */
	public final int getGlyphIndex( Descriptor glyphId)
	{
		GlyphIndex id;
		if ((id = TypeCasts.cast(glyphId, GlyphIndex.class)) != null)
		{
			return id.getIndex();
		}
		else
		{
			GlyphName name;
			if (this.getFontProgram().getPostTable() != null && (name = TypeCasts.cast(glyphId, GlyphName.class)) != null)
			{
				return this.getFontProgram().getPostTable().getGlyphIndex(name.getName());
			}
		}

		return 0;
	}
	
	/**
	 * The position of each entry is what matters. Index 0 ("arab") selects the Arabic parser in
	 * createTableParser, and indexes 1 to 18 select the table types in addTable.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable requiredTableTags = new com.aspose.slides.internal.xmlnames.AttributeNameTable("arab", "name", "maxp", "head", "glyf", "loca", "cmap", "hhea", "hmtx", "post", "kern", "cff", "cvt", "fpgm", "prep", "os/2", "gdef", "gpos", "gsub");

	/**
	 * Only a language matching entry 0 gets the Arabic parser and a mark-to-base table. Every
	 * other language uses the general parser.
	 */
	private GlyphSequence createTableParser(String tag, String language)
	{
		TextRun parser;
		boolean createMarkBaseTbl = false;

		switch (requiredTableTags.indexOf(language))
		{
			case 0:

				parser = (new ArabicTextParser()).parse(tag);
				createMarkBaseTbl = true;
				break;
			default:
				parser = (new TextParser()).parse(tag, 10);
				break;
		}

		return new GlyphSequence(parser, this, createMarkBaseTbl);
	}

	/**
	 * A type of 1 uses the GSUB script list and any other value uses GPOS. Throws
	 * FontTableException when the script is missing.
	 */
	private static void mapScriptGlyphs(FontOptions font, int type, GlyphSequence parser, String language)
	{
		ScriptTable scriptTable = type == 1 ? font.getFontProgram().getGsubTable().getScriptList().getScript(language) : font.getFontProgram().getGposTable().getScriptList().getScript(language);
		if (scriptTable == null)
		{
			throw new FontTableException(com.aspose.slides.ms.System.StringHelper.format("Can't find \"{0}\" script", language));
		}

		try
		{
			FeatureLookupFactory lookupFactory = new FeatureLookupFactory(font);
			CoverageTable2 scriptCoverage = scriptTable.getDefaultLangSys();
			// When the default language system's count is not 0xFFFF, that value is applied once
			// as a feature index. Otherwise each value whose record tag matches a known script is
			// applied.
			if ((scriptCoverage.getCount() & 0xffff) != 0xffff)
			{
				lookupFactory.getFeatureTable(type).apply(scriptCoverage.getCount() & 0xffff, parser);
			}
			else
			{

				FeatureTable lrec = lookupFactory.getFeatureTable(type);
				Integer[] filteredGlyphs = filterGlyphsByScript(font, scriptCoverage.getValues());

				for (int gid : filteredGlyphs)
				{
					lrec.apply(gid & 0xffff, parser);
				}
			}
		}
		catch (ZeroOffsetException ex)
		{
		}
	}

	/**
	 * The result is ordered by Scripts.ALL first and then by input order, because the script loop
	 * is the outer one.
	 */
	private static Integer[] filterGlyphsByScript(FontOptions font, Integer[] data)
	{
		com.aspose.slides.Collections.Generic.List<Integer> ret = new com.aspose.slides.Collections.Generic.List<Integer>();
		ClassSequenceTable gdef = font.getFontProgram().getGsubTable().getClassTable();
		for (ScriptInfo script : Scripts.ALL)
		{
			for (int i : data)
			{
				if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(gdef.getRecord(i & 0xffff).getTag(), script.getTag()))
				{
					ret.addItem(i);
				}
			}
		}
		return ret.toArray(new Integer[0]);
	}

	/**
	 * The header is lowercased and trimmed before lookup, so "OS/2" maps to entry 15 and "CFF " to
	 * entry 11. Index 0 and unknown tags are only recorded in usedNames.
	 */
	public final void addTable(String header, OutlineSource parser, long position, long size, long crc)
	{
		this.usedNames.addItem(header);
		switch (requiredTableTags.indexOf(StringHelper.trim(StringHelper.toLower(header))))
		{
			case 1:
				// A replacement name table gets its own change handler, so later name edits still
				// update the cached names.
				this.fontProgram.setNameTable(new NameTable(parser, position, size, crc));
				this.fontProgram.getNameTable().onNameChanged.add(new com.aspose.slides.ms.System.EventHandler() {
						@Override
						public String getDelegateId() {
							return "Aspose.Fonts.TTF.TTFFont.NameTableOnNameChanged(System.Object,System.EventArgs)";
						}
						@Override
						public void invoke(Object sender, com.aspose.slides.ms.System.EventArgs e) {
							onNameChanged(sender, e);
						}
				});
				break;
			case 2:

				this.fontProgram.setMaxp(new TableSettings(parser, position, size, crc));
				break;
			case 3:
				this.fontProgram.setHeadTable(new FontHeadTable(parser, position, size, crc));
				break;
			case 4:
				this.fontProgram.setGlyfTable(new GlyphTable2(parser, position, size, crc));
				break;
			case 5:
				this.fontProgram.setLocaTable(new SequenceLookup(parser, position, size, crc));
				break;
			case 6:
				this.fontProgram.setCmapTable(new LookupSubtableList(parser, position, size, crc));
				break;
			case 7:
				this.fontProgram.setHheaTable(new HheaTable(parser, position, size, crc));
				break;
			case 8:
				this.fontProgram.setHmtxTable(new HmtxTable(parser, position, size, crc));
				break;
			case 9:
				this.fontProgram.setPostTable(new PostTable(parser, position, size, crc));
				break;
			case 10:
				this.fontProgram.setKernTable(new KernTable(parser, position, size, crc));
				break;
			case 11:
				this.fontProgram.setCffTable(new CffTable(parser, position, size, crc));
				break;
			case 12:
				this.fontProgram.setCvtTable(new ShortValueTable(parser, position, size, crc));
				break;
			case 13:
				this.fontProgram.setFpgmTable(new LazyFontTable(parser, position, size, crc));
				break;
			case 14:
				this.fontProgram.setPrepTable(new RawTable(parser, position, size, crc));
				break;
			case 15:
				this.fontProgram.setOs2Table(new OS2Table(parser, position, size, crc));
				break;
			case 16:
				this.fontProgram.setGdefTable(new GdefTable(parser, position, size, crc));
				break;
			case 17:
				this.fontProgram.setGposTable(new GposTable(parser, position, size, crc));
				break;
			case 18:
				this.fontProgram.setGsubTable(new GsubTable(parser, position, size, crc));
				break;
			default:
				break;
		}
	}
}
