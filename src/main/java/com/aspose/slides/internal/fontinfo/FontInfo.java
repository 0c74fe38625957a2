package com.aspose.slides.internal.fontinfo;

/**
 * Font descriptions exchanged between the metafile readers and font matching.
 */
public final class FontInfo
{
	private FontInfo()
	{
	}

	/**
	 * A logical font request as a metafile LOGFONT gives it: height (negative for the em size,
	 * positive for the cell height, 0 for the default), width, escapement, orientation and weight,
	 * the italic, underline and strike-out bytes, the character set, the precision and quality
	 * bytes, the pitch and family byte and the face name.
	 */
	public static class FontRequest
	{
		public int height;
		public int width;
		public int escapement;
		public int orientation;
		public int weight;
		public byte italic;
		public byte underline;
		public byte strikeOut;
		public byte charSet;
		public byte outPrecision;
		public byte clipPrecision;
		public byte quality;
		public byte pitchAndFamily;
		public String faceName;
	}
}
