package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Reads the fonts of a TrueType collection (.ttc): the 'ttcf' header gives the offset of each
 * font's offset table, and each font is named from its own name table. A font of the collection
 * is read from the same data with its start at that offset.
 */
public class FontCollectionParser {
	private static final long TTCF_TAG = 0x74746366L;

	private final StreamSource source;

	public FontCollectionParser(String path) {
		this(new FileSource(path));
	}

	public FontCollectionParser(StreamSource source) {
		this.source = source;
	}

	/** Whether the data starts with a collection header. */
	public static boolean isCollection(StreamSource source) {
		BinaryReader reader = new BinaryReader(source);
		try {
			return reader.getLength() >= 12 && reader.readUInt32() == TTCF_TAG;
		} finally {
			reader.dispose();
		}
	}

	/** The named fonts of the collection; data that is not a collection gives none. */
	public final FontFaceInfo[] parse() {
		long[] offsets;
		BinaryReader reader = new BinaryReader(source);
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
			FontFaceInfo info = new NameTableParser().parse(new MemberSource(source, offset));
			if (info != null) {
				fonts.addItem(info);
			}
		}
		return fonts.toArray(new FontFaceInfo[0]);
	}

	/** The collection's data, seen from the offset table of one of its fonts. */
	private static final class MemberSource extends StreamSource {
		private final StreamSource collection;

		MemberSource(StreamSource collection, long offset) {
			super(offset);
			this.collection = collection;
		}

		@Override
		public ByteStream openStream() {
			return collection.openStream();
		}

		@Override
		public long getLength() {
			return collection.getLength();
		}

		@Override
		public boolean ownsStream() {
			return collection.ownsStream();
		}
	}
}
