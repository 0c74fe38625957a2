/*
 * Parses an OpenType font with CFF outlines into a FontContext. parse runs three steps in fixed
 * order: readFont checks the header, reads the table directory and parses each known table;
 * linkGlyphs attaches cmap code points and hmtx metrics to the glyph entries; clearTables then
 * empties the table map. The context field is shared by these steps, so linkGlyphs and
 * checkGlyphId only work after readFont has set it.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;

import java.util.Iterator;

/**
 * 	CFF font parser.
 * 
 */
public class CffFontParser {
	
	/**
	 * Tables are parsed in this order, which matters: hmtx reading uses the hhea and maxp data,
	 * both listed before it.
	 */
	private static String[] knownTables = new String[] { "head", "maxp", "cmap", "name", "hhea", "hmtx", "post", "OS/2", "CFF", "GPOS", "kern" };
	
	private FontContext context;
	
	
	/**
	 * Parse font
	 * 
	 * @param data Font data.
	 * @return Return parsed font info.
	 */
	public final FontContext parse(byte[] data) {
		context = readFont(data);
		linkGlyphs();
		clearTables();
		return context;
	}
	
	
	/**
	 * Read the font and parse necessary tables.
	 * 
	 * @param data Font data.
	 * @return Return parsed font info.
	 */
	private FontContext readFont(byte[] data) {
		FontDataReader reader = new FontDataReader(data);
		FontContext fontContext = new FontContext();
		
		// The first four bytes must be "OTTO"; any other tag, including a TrueType font, is
		// rejected.
		String tag = reader.readString(0L, 4L);
		if (!"OTTO".equals(tag)) {
			throw new com.aspose.slides.exceptions.Exception("Not OTF font.");
		}
		
		// The header's table count is stored in the UnderlinePosition slot and must be 1 to 100,
		// compared as unsigned 16-bit; 0 or 101 throws.
		fontContext.setUnderlinePosition(reader.readUShort()); //0: num tables.
		
		if (((fontContext.getUnderlinePosition() & 0xffff) <= 0) || ((fontContext.getUnderlinePosition() & 0xffff) > 100)) {
			throw new com.aspose.slides.exceptions.Exception("NumTables is out of range.");
		}
		
		fontContext.setUnderlineThickness(reader.readUShort());//2: searchRange.
		fontContext.setFixedPitch(reader.readUShort());//4: entrySelector.
		fontContext.setFormatVersion(reader.readUShort());//6: rangeShift.
		
		// Reads the table directory starting just after the 12-byte header, filling the context's
		// table map that the checks below rely on.
		GlyphWriter dirTable = new GlyphWriter(reader.getOffset());
		dirTable.read(reader, fontContext);
		
		//Missing some esseitial table?
		if ((!fontContext.getTables().containsKey("head")) || (!fontContext.getTables().containsKey("cmap")) || (!fontContext.getTables().containsKey("CFF"))) {
			throw new com.aspose.slides.exceptions.Exception("Missing some esseitial tables.");
		}
		
		for (String tableName : knownTables) {
			if (fontContext.getTables().containsKey(tableName)) {
				FontTable table = fontContext.getTables().get_Item(tableName);
				fontContext.setTableData(tableName, table.read(reader, fontContext));
			}
		}
		return fontContext;
	}
	
	
	/**
	 * Link data from hmtx to glyphs
	 */
	private void linkGlyphs() {
		Dictionary<String, Object> cmapTable = context.getTableData("cmap");
		Dictionary<String, Object> hmtxTable = context.getTableData("hmtx");
		
		
		//Linking unicode indexes to glyphs.
		Iterator iterator = cmapTable.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair glyphIndex = (KeyValuePair) iterator.next();
				String unicodeKey = (String) glyphIndex.getKey();
				long glyphId = TypeCasts.checkNotNull(glyphIndex.getValue(), long.class).longValue();
				// An id at or beyond the glyph array length throws instead of raising an index
				// error.
				checkGlyphId(glyphId);
				context.getGlyphEntries()[(int) glyphId].getIndices().addItem(Int32Helper.parse(unicodeKey));
			}
		} finally {
			if (TypeCasts.canCast(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		
		
		//Parsing horizontal metrics and link it to glyphs.
		Iterator iterator1 = hmtxTable.iterator();
		try {
			while (iterator1.hasNext()) {
				KeyValuePair glyphIndex = (KeyValuePair) iterator1.next();
				// hmtx keys are glyph positions as strings; they are range-checked like cmap ids.
				int glyphId = Int32Helper.parse((String) glyphIndex.getKey());
				checkGlyphId(glyphId);
				com.aspose.slides.internal.font2.HmtxTable.LongHorMetric horMetric = (com.aspose.slides.internal.font2.HmtxTable.LongHorMetric) glyphIndex.getValue();
				// The advance width goes into the GlyphIndex slot only while it is still zero, and
				// the left side bearing is always stored in the AdvanceWidth slot.
				if (((context.getGlyphEntries()[glyphId].getGlyphIndex()) & 0xffff) == 0) {
					context.getGlyphEntries()[glyphId].setGlyphIndex(horMetric.getAdvanceWidth());
				}
				context.getGlyphEntries()[glyphId].setAdvanceWidth(horMetric.getLeftSideBearing());
			}
		} finally {
			if (TypeCasts.canCast(iterator1, IDisposable.class)) {
				((IDisposable) iterator1).dispose();
			}
		}
	}
	
	
	private void checkGlyphId(long glyphId) {
		if (glyphId < 0 || glyphId >= context.getGlyphEntries().length) {
			throw new com.aspose.slides.exceptions.Exception("Glyph index is out of range.");
		}
	}
	
	
	/**
	 * Clear parsed tables from context.
	 */
	private void clearTables() {
		//already linked to glyphs
		context.getTables().clear();
	}
	
}
