/*
 * Holds a parsed PostScript font. Charstrings and subroutines are kept in dictionaries keyed by
 * integer, and each value is a `BinaryEntry` subtype. A `TextEntry` holds the font info, and the
 * font name is read from that entry. `GlyfFont` reads these collections to serve glyph data.
 */
package com.aspose.slides.internal.font2;

public class PsFontData extends FontFaceInfo {
	public PsFontData() {
		// Passes 0 and a null stream to the base, so the base is not given a stream from here.
		super(0, (StreamSource) null);
	}

	/**
	 * A named entry with a scale factor; the subclasses add either raw bytes or an integer value.
	 */
	public abstract static class TextEntry {
		private String name;
		private float scale;

		public final String getName() {
			return name;
		}

		public final float getScale() {
			return scale;
		}
	}

	public static class ByteArrayEntry extends TextEntry {
		private byte[] data;

		public final byte[] getData() {
			return data;
		}
	}

	public static class IntEntry extends TextEntry {
		private int value;

		public final int getValue() {
			return value;
		}
	}

	/**
	 * A binary record holding its bytes, a length and the character code of its glyph.
	 */
	public abstract static class BinaryEntry {
		private byte[] data;
		private int length;
		private int charCode;

		public final byte[] getData() {
			return data;
		}

		public final int getLength() {
			return length;
		}

		/** The character code the entry's glyph stands for. */
		public final int getCharCode() {
			return charCode;
		}
	}

	/**
	 * The entry type `GlyfFont` requires for every charstring it loads.
	 */
	public static class ShortEntry extends BinaryEntry {
		private short value;

		public final short getValue() {
			return value;
		}
	}

	/**
	 * Adds a bounding box and flags to the binary data.
	 */
	public static class BoundsEntry extends BinaryEntry {
		private short xMin;
		private short yMin;
		private short xMax;
		private short yMax;
		private short flags;

		public final short getXMin() {
			return xMin;
		}

		public final short getYMin() {
			return yMin;
		}

		public final short getXMax() {
			return xMax;
		}

		public final short getYMax() {
			return yMax;
		}

		public final short getFlags() {
			return flags;
		}
	}

	/**
	 * These collections are returned by reference, so callers fill and read the same dictionaries.
	 */
	private com.aspose.slides.Collections.Generic.Dictionary<Integer, BinaryEntry> charStrings = new com.aspose.slides.Collections.Generic.Dictionary<Integer, BinaryEntry>();
	private com.aspose.slides.Collections.Generic.Dictionary<Integer, BinaryEntry> subrs = new com.aspose.slides.Collections.Generic.Dictionary<Integer, BinaryEntry>();

	public final com.aspose.slides.Collections.Generic.Dictionary<Integer, BinaryEntry> getCharStrings() {
		return charStrings;
	}

	public final com.aspose.slides.Collections.Generic.Dictionary<Integer, BinaryEntry> getSubrs() {
		return subrs;
	}

	private TextEntry fontInfo;

	public final TextEntry getFontInfo() {
		return fontInfo;
	}

	@Override
	public String getName() {
		return getFontInfo().getName();
	}
}
