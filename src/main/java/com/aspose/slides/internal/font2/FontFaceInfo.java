package com.aspose.slides.internal.font2;

/**
 * A font found in a font source: its full name, its font type and the files (faces) that hold its
 * data. Fonts read from raw data have no name until they are loaded.
 */
public class FontFaceInfo {
	private final LocalizedNames fullNames;
	private final int type;
	private final FontFace[] faces;

	/**
	 * A font held in one file of unknown format. A null source gives a font without files.
	 */
	public FontFaceInfo(int type, StreamSource source) {
		this(type, null, source);
	}

	/**
	 * A font held in one file of the given format, for example "ttf". A null source gives a font
	 * without files.
	 */
	public FontFaceInfo(int type, String format, StreamSource source) {
		this.fullNames = null;
		this.type = type;
		this.faces = source == null ? new FontFace[0] : new FontFace[] { new FontFace(format, source) };
	}

	/**
	 * A named font in one file; subFamilyNames (the style names) are not kept, only the full
	 * names name the font.
	 */
	public FontFaceInfo(LocalizedNames fullNames, LocalizedNames subFamilyNames, int type, FontFace face) {
		this.fullNames = fullNames;
		this.type = type;
		this.faces = new FontFace[] { face };
	}

	public FontFaceInfo(String fullName, String subFamilyName, int type, FontFace face) {
		this(new LocalizedNames(fullName), new LocalizedNames(subFamilyName), type, face);
	}

	/**
	 * The full name, English where the font has one; null for a font built from data alone.
	 */
	public String getName() {
		return fullNames == null ? null : fullNames.getDefaultName();
	}

	public final String getFaceName() {
		return getName();
	}

	/** The font type, a FontType value. */
	public final int getType() {
		return type;
	}

	/** The files of the font; the returned array is the one held here. */
	public final FontFace[] getFaces() {
		return faces;
	}

	public final FontFace[] getFiles() {
		return faces;
	}
}
