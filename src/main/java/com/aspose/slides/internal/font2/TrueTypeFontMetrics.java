package com.aspose.slides.internal.font2;

/**
 * The character map of a TrueType font, read from its cmap table. Unicode codes go through the
 * table the cmap table prefers; symbol fonts, whose (3,0) table keeps its codes at 0xF000 and up,
 * are also searched there.
 */
public class TrueTypeFontMetrics implements ICmapProvider {
	private final FontOptions font;

	public TrueTypeFontMetrics(FontOptions font) {
		this.font = font;
	}

	private LookupSubtableList getCmap() {
		return font.getFontProgram() == null ? null : font.getFontProgram().getCmapTable();
	}

	public Descriptor getGlyphByCode(int charCode) {
		LookupSubtableList cmap = getCmap();
		int index = 0;
		if (cmap != null) {
			CmapSubtable table = cmap.getPrimarySubtable();
			if (table != null) {
				index = table.getGlyphIndex(charCode);
				if (index == 0 && (table.getPlatformId() & 0xffff) == 3 && (table.getEncodingId() & 0xffff) == 0
						&& (charCode & 0xffff) < 0x100) {
					index = table.getGlyphIndex(0xF000 | (charCode & 0xff));
				}
			}
		}
		return new GlyphIndex(index);
	}

	/**
	 * A simple font's code: the symbol table (3,0) is searched first, then the Macintosh Roman table
	 * (1,0), then the Unicode tables.
	 */
	public Descriptor getGlyphByEncodedChar(int code) {
		LookupSubtableList cmap = getCmap();
		if (cmap != null) {
			for (CmapSubtable table : cmap.getSubtables(3, 0)) {
				int index = table.getGlyphIndex(0xF000 | (code & 0xff));
				if (index == 0) {
					index = table.getGlyphIndex(code & 0xffff);
				}
				if (index != 0) {
					return new GlyphIndex(index);
				}
			}
			for (CmapSubtable table : cmap.getSubtables(1, 0)) {
				int index = table.getGlyphIndex(code & 0xff);
				if (index != 0) {
					return new GlyphIndex(index);
				}
			}
		}
		return getGlyphByCode(code);
	}

	public void setCharCode(int glyphIndex, char code) {
		LookupSubtableList cmap = getCmap();
		if (cmap != null) {
			cmap.applyToGlyphs(code, glyphIndex);
		}
	}
}
