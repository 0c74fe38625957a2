package com.aspose.slides.internal.font2;

/**
 * The data behind the tables of one TrueType font: the face whose file holds the tables, the font
 * they belong to and the table set they fill. Table readers open the data through getStream (the
 * offsets in the table directory are positions in it). A source without a face, as for a font
 * built in memory, has no data; a subclass that keeps glyph programs elsewhere hands them out
 * through getGlyph.
 */
public class OutlineSource {
	private final FontFace face;
	private final FontOptions font;
	private final FontTableSet tables;

	public OutlineSource(FontFace face, FontOptions font, FontTableSet tables) {
		this.face = face;
		this.font = font;
		this.tables = tables;
	}

	public final FontFace getFace() {
		return face;
	}

	public final FontOptions getFontOptions() {
		return font;
	}

	public final FontTableSet getTableSet() {
		return tables;
	}

	/** The data of the whole font; null when there is no face. */
	public StreamSource getDefaultGlyph() {
		return face == null ? null : face.getSource();
	}

	/** The data that holds the program of glyph id; for a font file that is the file itself. */
	public StreamSource getGlyph(int id) {
		return getDefaultGlyph();
	}

	public final StreamSource getSource() {
		return getDefaultGlyph();
	}

	public final StreamSource getStream() {
		return getDefaultGlyph();
	}
}
