package com.aspose.slides.internal.font2;

/**
 * The fonts in the data of one font file: each font of a TrueType collection, or the one font of
 * a TrueType or OpenType file, named from its name table.
 */
public class FontFileParser implements FontFaceCollection {
	private final StreamSource source;

	public FontFileParser(StreamSource source) {
		this.source = source;
	}

	public final FontFaceInfo[] getFaceInfos() {
		if (FontCollectionParser.isCollection(source)) {
			return new FontCollectionParser(source).parse();
		}
		FontFaceInfo info = new NameTableParser().parse(source);
		return info == null ? new FontFaceInfo[0] : new FontFaceInfo[] { info };
	}
}
