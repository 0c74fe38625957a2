/*
 * Reads and writes the 'post' table. read takes the fixed 32-byte header, and readData then builds
 * a list of glyph names plus a name-to-index dictionary by the version's format. getGlyphName and
 * getGlyphIndex answer from those two collections after calling close(). Version 1 names glyphs
 * from the Macintosh order, version 2 mixes that order with length-prefixed names stored in the
 * table, and version 2.5 gives each glyph a signed shift into the Macintosh order. writeTable
 * either leaves writing to the base class or emits a fresh version 3 header.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * The 'post' table: PostScript values (italic angle, underline) and, in versions 1 and 2, the
 * glyph names. Names are read when first asked for. A table built for a new font is written as
 * version 3, which carries no names.
 */
public class PostTable extends FontTableWriter {
	/** The standard Macintosh glyph order that versions 1 and 2 refer to. */
	private static final String[] MAC_GLYPH_NAMES = {
		".notdef", ".null", "nonmarkingreturn", "space", "exclam", "quotedbl", "numbersign", "dollar",
		"percent", "ampersand", "quotesingle", "parenleft", "parenright", "asterisk", "plus", "comma",
		"hyphen", "period", "slash", "zero", "one", "two", "three", "four", "five", "six", "seven",
		"eight", "nine", "colon", "semicolon", "less", "equal", "greater", "question", "at", "A", "B",
		"C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
		"V", "W", "X", "Y", "Z", "bracketleft", "backslash", "bracketright", "asciicircum",
		"underscore", "grave", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n",
		"o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "braceleft", "bar", "braceright",
		"asciitilde", "Adieresis", "Aring", "Ccedilla", "Eacute", "Ntilde", "Odieresis", "Udieresis",
		"aacute", "agrave", "acircumflex", "adieresis", "atilde", "aring", "ccedilla", "eacute",
		"egrave", "ecircumflex", "edieresis", "iacute", "igrave", "icircumflex", "idieresis", "ntilde",
		"oacute", "ograve", "ocircumflex", "odieresis", "otilde", "uacute", "ugrave", "ucircumflex",
		"udieresis", "dagger", "degree", "cent", "sterling", "section", "bullet", "paragraph",
		"germandbls", "registered", "copyright", "trademark", "acute", "dieresis", "notequal", "AE",
		"Oslash", "infinity", "plusminus", "lessequal", "greaterequal", "yen", "mu", "partialdiff",
		"summation", "product", "pi", "integral", "ordfeminine", "ordmasculine", "Omega", "ae",
		"oslash", "questiondown", "exclamdown", "logicalnot", "radical", "florin", "approxequal",
		"Delta", "guillemotleft", "guillemotright", "ellipsis", "nonbreakingspace", "Agrave",
		"Atilde", "Otilde", "OE", "oe", "endash", "emdash", "quotedblleft", "quotedblright",
		"quoteleft", "quoteright", "divide", "lozenge", "ydieresis", "Ydieresis", "fraction",
		"currency", "guilsinglleft", "guilsinglright", "fi", "fl", "daggerdbl", "periodcentered",
		"quotesinglbase", "quotedblbase", "perthousand", "Acircumflex", "Ecircumflex", "Aacute",
		"Edieresis", "Egrave", "Iacute", "Icircumflex", "Idieresis", "Igrave", "Oacute",
		"Ocircumflex", "apple", "Ograve", "Uacute", "Ucircumflex", "Ugrave", "dotlessi", "circumflex",
		"tilde", "macron", "breve", "dotaccent", "ring", "cedilla", "hungarumlaut", "ogonek", "caron",
		"Lslash", "lslash", "Scaron", "scaron", "Zcaron", "zcaron", "brokenbar", "Eth", "eth",
		"Yacute", "yacute", "Thorn", "thorn", "minus", "multiply", "onesuperior", "twosuperior",
		"threesuperior", "onehalf", "onequarter", "threequarters", "franc", "Gbreve", "gbreve",
		"Idotaccent", "Scedilla", "scedilla", "Cacute", "cacute", "Ccaron", "ccaron", "dcroat"
	};

	/** The index of a glyph name in the standard Macintosh glyph order, or -1. */
	public static int indexOfMacGlyphName(String name) {
		// A linear search that returns the first match, so "space" gives 3; a null name matches
		// nothing and gives -1.
		for (int i = 0; i < MAC_GLYPH_NAMES.length; i++) {
			if (MAC_GLYPH_NAMES[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Holds 0x00030000 until read replaces it, so a table that is never read keeps the nameless
	 * version.
	 */
	private long version = 0x00030000L;
	private double italicAngle;
	private short underlinePosition;
	private short underlineThickness;
	/**
	 * Kept as the raw uint32 so writeTable writes it back unchanged; any nonzero value counts as
	 * fixed pitch, and the setter stores 1 or 0.
	 */
	private long isFixedPitch;
	/**
	 * The four memory values are only carried from read to writeTable; nothing else here uses
	 * them.
	 */
	private long minMemType42;
	private long maxMemType42;
	private long minMemType1;
	private long maxMemType1;
	/**
	 * Names by glyph index; a slot may hold null when a glyph's name could not be resolved.
	 */
	private List<String> glyphNames = new List<String>();
	/**
	 * Maps each name to the lowest glyph index that has it.
	 */
	private Dictionary<String, Integer> indexByName = new Dictionary<String, Integer>();

	public PostTable(FontTableSet tables, FontOptions font) {
		super(tables, font);
	}

	public PostTable(OutlineSource source, long offset, long length, long checksum) {
		super(source, offset, length, checksum);
	}

	/** The version as a 16.16 number: 0x00010000, 0x00020000, 0x00025000 or 0x00030000. */
	public final long getVersion() {
		return version;
	}

	public final double getItalicAngle() {
		return italicAngle;
	}

	public final void setItalicAngle(double value) {
		italicAngle = value;
	}

	public final short getUnderlinePosition() {
		return underlinePosition;
	}

	public final void setUnderlinePosition(short value) {
		underlinePosition = value;
	}

	public final short getUnderlineThickness() {
		return underlineThickness;
	}

	public final void setUnderlineThickness(short value) {
		underlineThickness = value;
	}

	public final boolean isFixedPitch() {
		return isFixedPitch != 0;
	}

	public final void setFixedPitch(boolean value) {
		isFixedPitch = value ? 1 : 0;
	}

	/** The name of the glyph; null when the table has no names or no such glyph. */
	public final String getGlyphName(int index) {
		close();
		// A negative or too-large index gives null rather than an exception, as does a glyph whose
		// slot holds null.
		return index >= 0 && index < glyphNames.size() ? glyphNames.get_Item(index) : null;
	}

	/** The index of the first glyph of that name; 0 (.notdef) when no glyph has it. */
	public final int getGlyphIndex(String name) {
		close();
		// A one-slot array receives tryGetValue's result; a null name skips the lookup and, like
		// an unknown name, yields glyph 0.
		Integer[] index = { null };
		if (name != null && indexByName.tryGetValue(name, index)) {
			return index[0];
		}
		return 0;
	}

	@Override
	public void read(BinaryReader reader) {
		// Seeks to the position getLength() returns, used here as where the table starts, then
		// reads the 32-byte header in order: version, italic angle through readFloat, the two
		// underline values, then five uint32 fields.
		reader.seek(getLength() & 0xffffffffL);
		version = reader.readUInt32();
		italicAngle = reader.readFloat();
		underlinePosition = reader.readShort();
		underlineThickness = reader.readShort();
		isFixedPitch = reader.readUInt32();
		minMemType42 = reader.readUInt32();
		maxMemType42 = reader.readUInt32();
		minMemType1 = reader.readUInt32();
		maxMemType1 = reader.readUInt32();
		super.read(reader);
	}

	@Override
	public void readData(BinaryReader reader) {
		// The base data read runs first; when isInitialized() is then true, no names are parsed
		// and both collections stay as they are.
		super.readData(reader);
		if (isInitialized()) {
			return;
		}
		// Version 1 uses the Macintosh order as it stands: glyph i gets MAC_GLYPH_NAMES[i].
		if (version == 0x00010000L) {
			for (String name : MAC_GLYPH_NAMES) {
				addName(name);
			}
		} else if (version == 0x00020000L) {
			// The glyph count comes right after the 32-byte header.
			reader.seek((getLength() & 0xffffffffL) + 32);
			int numGlyphs = reader.readUInt16() & 0xffff;
			int[] nameIndex = new int[numGlyphs];
			int customCount = 0;
			for (int i = 0; i < numGlyphs; i++) {
				nameIndex[i] = reader.readUInt16() & 0xffff;
				// Indexes at or past the Macintosh list point into the custom strings, and
				// customCount becomes the largest such position plus one; for example, an index of
				// MAC_GLYPH_NAMES.length + 2 makes it 3. Strings past that highest position are
				// not read.
				if (nameIndex[i] >= MAC_GLYPH_NAMES.length) {
					customCount = Math.max(customCount, nameIndex[i] - MAC_GLYPH_NAMES.length + 1);
				}
			}
			String[] custom = new String[customCount];
			// Each custom string is a length byte followed by that many bytes. Reading stops at
			// end, taken as getLength() plus getChecksum(), and a string not reached stays null,
			// so glyphs that point to it get a null name.
			long end = (getLength() & 0xffffffffL) + (getChecksum() & 0xffffffffL);
			for (int i = 0; i < customCount && reader.getPosition() < end; i++) {
				int length = reader.readUnsignedByte() & 0xff;
				custom[i] = reader.readString(length);
			}
			for (int i = 0; i < numGlyphs; i++) {
				int n = nameIndex[i];
				addName(n < MAC_GLYPH_NAMES.length ? MAC_GLYPH_NAMES[n] : custom[n - MAC_GLYPH_NAMES.length]);
			}
		} else if (version == 0x00025000L) {
			reader.seek((getLength() & 0xffffffffL) + 32);
			int numGlyphs = reader.readUInt16() & 0xffff;
			for (int i = 0; i < numGlyphs; i++) {
				// Version 2.5 stores one signed byte per glyph, and adding it to the glyph index
				// gives the Macintosh index: glyph 5 with -2 becomes 3, "space". A result outside
				// the list gives null.
				int n = i + reader.readSByte();
				addName(n >= 0 && n < MAC_GLYPH_NAMES.length ? MAC_GLYPH_NAMES[n] : null);
			}
		}
	}

	/**
	 * Every glyph takes a slot, even with a null name, so list positions equal glyph indexes. The
	 * dictionary keeps only the first index per name, so for duplicate names getGlyphIndex gives
	 * the lowest glyph.
	 */
	private void addName(String name) {
		int index = glyphNames.size();
		glyphNames.addItem(name);
		if (name != null && !indexByName.containsKey(name)) {
			indexByName.set_Item(name, index);
		}
	}

	/** A built table is written as version 3: the PostScript values without glyph names. */
	@Override
	public void writeTable(byte[][] data, long[] offsets, long[] lengths) {
		// Only when isInitialized() is true does the version 3 header below get written; otherwise
		// the base class writes the table.
		if (!isInitialized()) {
			super.writeTable(data, offsets, lengths);
			return;
		}
		MemoryStream memoryStream = new MemoryStream();
		try {
			BinaryWriter writer = new BinaryWriter(memoryStream, true);
			try {
				// The header mirrors the 32 bytes read takes, but with the version forced to 3,
				// the italic angle narrowed to float and no glyph names.
				writer.writeUInt32(0x00030000L);
				writer.writeFloat((float) italicAngle);
				writer.writeShort(underlinePosition);
				writer.writeShort(underlineThickness);
				writer.writeUInt32(isFixedPitch);
				writer.writeUInt32(minMemType42);
				writer.writeUInt32(maxMemType42);
				writer.writeUInt32(minMemType1);
				writer.writeUInt32(maxMemType1);
				// finishTable receives the writer and the stream, along with the data, offsets and
				// lengths arrays the result goes into.
				finishTable(writer, memoryStream, data, offsets, lengths);
			} finally {
				// The nested finally blocks dispose the writer before the stream it writes to,
				// even when writing throws.
				writer.dispose();
			}
		} finally {
			memoryStream.dispose();
		}
	}
}
