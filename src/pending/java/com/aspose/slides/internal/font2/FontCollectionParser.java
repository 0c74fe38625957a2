package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.FileAccess;
import com.aspose.slides.internal.io2.FileInfo;
import com.aspose.slides.internal.io2.FileMode;
import com.aspose.slides.internal.io2.FileStream;

/**
 * Reads the fonts of a TrueType collection (.ttc) file: the 'ttcf' header gives the offset of each
 * font's offset table, and each font is named from its own name table. A font of the collection
 * is read from the file with its data starting at that offset.
 */
public class FontCollectionParser {
	private static final long TTCF_TAG = 0x74746366L;

	private final String path;

	public FontCollectionParser(String path) {
		this.path = path;
	}

	/** The named fonts of the collection; a file that is not a collection gives none. */
	public final FontFaceInfo[] parse() {
		long[] offsets;
		BinaryReader reader = new BinaryReader(new FileSource(path));
		try {
			if (reader.getLength() < 12 || reader.readUInt32() != TTCF_TAG) {
				return new FontFaceInfo[0];
			}
			reader.readUInt32();
			long count = reader.readUInt32();
			if (count < 0 || count * 4 > reader.getLength()) {
				throw new FontFormatException("The font collection header is damaged.");
			}
			offsets = new long[(int) count];
			for (int i = 0; i < offsets.length; i++) {
				offsets[i] = reader.readUInt32();
			}
		} finally {
			reader.dispose();
		}

		List<FontFaceInfo> fonts = new List<FontFaceInfo>(offsets.length);
		for (long offset : offsets) {
			FontFaceInfo info = new NameTableParser().parse(new MemberSource(path, offset));
			if (info != null) {
				fonts.addItem(info);
			}
		}
		return fonts.toArray(new FontFaceInfo[0]);
	}

	/** The collection file, seen from the offset table of one of its fonts. */
	private static final class MemberSource extends StreamSource {
		private final String path;

		MemberSource(String path, long offset) {
			super(offset);
			this.path = path;
		}

		@Override
		public ByteStream openStream() {
			return new FileStream(path, FileMode.Open, FileAccess.Read);
		}

		@Override
		public long getLength() {
			return new FileInfo(path).getLength();
		}

		@Override
		public boolean ownsStream() {
			return true;
		}
	}
}
