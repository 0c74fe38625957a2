package com.aspose.slides.internal.font2;

/**
 * The format names that a FontFace carries and the file extensions the font folders are searched
 * for. TrueType and OpenType data (plain, raw, native) is read as it is; EOT data (wrapper, and
 * container for the .fntdata parts that presentations embed) is unpacked to TrueType first.
 */
public final class FontFormats {
	private FontFormats() {
	}

	public static String getPlainFormat() {
		return "ttf";
	}

	public static String getRawFormat() {
		return "otf";
	}

	public static String getNativeFormat() {
		return "sfnt";
	}

	public static String getWrapperFormat() {
		return "eot";
	}

	public static String getContainerFormat() {
		return "fntdata";
	}

	public static String getTtfExtension() {
		return "ttf";
	}

	public static String getOtfExtension() {
		return "otf";
	}

	public static String getTtcExtension() {
		return "ttc";
	}

	public static String getPfaExtension() {
		return "pfa";
	}

	public static String getPfbExtension() {
		return "pfb";
	}

	/** Adobe Font Metrics, the text metrics file of a Type 1 font. */
	public static String getAfmExtension() {
		return "afm";
	}

	/** Printer Font Metrics, the Windows metrics file of a Type 1 font. */
	public static String getPfmExtension() {
		return "pfm";
	}
}
