package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.StringHelper;

/**
 * A loaded font of one of the three supported kinds (see getFontType): its names, metrics,
 * character map and glyph outlines. The static methods load a font from its data and pick the
 * reader by the font type of the FontFaceInfo.
 */
public abstract class Font2 {
	/** The font type, a FontType value. */
	public abstract int getFontType();

	public abstract String getFontName();

	/** The family name; fonts that keep no family name give the font name. */
	public String getFamilyName() {
		return getFontName();
	}

	public String getName() {
		return getFontName();
	}

	/**
	 * The style as flags: 1 regular, 2 bold, 4 italic (bold italic is 6). Fonts without a style
	 * name take it from the words of the font name.
	 */
	public int getStyleFlags() {
		int flags = 0;
		String name = getFontName();
		if (name != null) {
			name = StringHelper.toLower(name);
			if (name.indexOf("italic") != -1 || name.indexOf("oblique") != -1) {
				flags |= 0x4;
			}
			if (name.indexOf("bold") != -1) {
				flags |= 0x2;
			}
		}
		return flags == 0 ? 1 : flags;
	}

	/** Advances, kerning and the em square of the font. */
	public abstract KerningTable getMetrics();

	/** The character to glyph map of the font. */
	public abstract ICmapProvider getCharMap();

	/** The font data the font was read from; null for a font built in memory. */
	public abstract FontFaceInfo getFaceInfo();

	public final FontFaceInfo getFontSource() {
		return getFaceInfo();
	}

	/** The outline of the glyph; null when the font has no such glyph. */
	public abstract GlyphSet getGlyph(Descriptor descriptor);

	/**
	 * A new font that shares this font's data and is written with only the glyphs marked as used
	 * on it.
	 */
	public abstract ISubsetter createSubsetFont();

	/** This font with a new subset of it, as an export keeps the fonts it writes out. */
	public final com.aspose.slides.internal.export2.FontData getFontData() {
		return new com.aspose.slides.internal.export2.FontData(this);
	}

	/** The glyphs that draw text, one per character, from the character map. */
	public Descriptor[] getGlyphs(String text) {
		Descriptor[] glyphs = new Descriptor[text == null ? 0 : text.length()];
		ICmapProvider map = getCharMap();
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = map.getGlyphByCode(text.charAt(i));
		}
		return glyphs;
	}

	/** Writes the font in its own format (a subset font writes only its used glyphs). */
	public void save(ByteStream stream) {
		FontWriter.create(this, stream).write();
	}

	/**
	 * Reads the font that faceInfo describes with the reader of its font type. Throws
	 * UnsupportedFontException for an unknown type.
	 */
	public static Font2 load(FontFaceInfo faceInfo) {
		if (faceInfo == null) {
			throw new FontNotFoundException("Font creation error. Could not find the font.");
		}
		switch (faceInfo.getType()) {
			case FontType.TrueType:
				return new FontLoader2().load(faceInfo);
			case FontType.Type1:
				return new Type1FontLoader().load(faceInfo);
			case FontType.Cff:
				return new FontParser().load(faceInfo);
			default:
				throw new UnsupportedFontException(StringHelper.format("Font type {0} is not supported.", faceInfo.getType()));
		}
	}

	public static Font2 create(FontFaceInfo faceInfo) {
		return load(faceInfo);
	}

	public static Font2 fromFaceInfo(FontFaceInfo faceInfo) {
		return load(faceInfo);
	}

	/** Reads a font of the given type from one block of data. */
	public static Font2 fromBytes(int fontType, StreamSource source) {
		return load(new FontFaceInfo(fontType, source));
	}

	protected static Font2 createFont(int fontType, byte[] data) {
		return fromBytes(fontType, new ByteSlice(data));
	}

	/**
	 * A copy of font in the format of fontType. Only TrueType output can be built from another
	 * font; options tell which tables the copy keeps.
	 */
	public static Font2 fromFont(int fontType, Font2 font, FontCopyOptions options) {
		if (fontType != FontType.TrueType) {
			throw new UnsupportedFontException(StringHelper.format("Conversion to font type {0} is not supported.", fontType));
		}
		return FontOptions.copyFont(font, options);
	}
}
