/*
 * Writes a text run as a block of type 11: its index, its bounding box and location in twips, then
 * for each code point a glyph index and advance width from the font's GlyphTable2, packed at fixed
 * bit widths. Font id, color, ascent and the pair count come before the packed pairs.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.ms.System.CharClass;
import java.util.Arrays;

public class SymbolWriter extends ElementWriter {

	public SymbolWriter(DocumentContext context) {
		super(context);
	}

	public final void writeString(ShapeCollection text, short index) {
		LengthPrefixWriter prefix = new LengthPrefixWriter(getContext());
		prefix.beginBlock();
		getWriter().writeShort(index);

		getWriter().writeRect(UnitConverter.pointsToTwips(text.getBoundingBox().getLeft()),
				UnitConverter.pointsToTwips(text.getBoundingBox().getRight()),
				UnitConverter.pointsToTwips(text.getBoundingBox().getTop()),
				UnitConverter.pointsToTwips(text.getBoundingBox().getBottom()));

		Matrix matrix = new Matrix();
		matrix.setTranslation(UnitConverter.pointsToTwips(text.getLocation().getX()),
				UnitConverter.pointsToTwips(text.getLocation().getY()), 0);
		getWriter().writeMatrix(matrix);

		FontFile fontName = text.getFont().getFont();
		GlyphTable2 table = getContext().getFontEntry(fontName);
		int[] map = new int[text.getText().length()];
		int[] widths = new int[text.getText().length()];
		int count = 0;
		// A surrogate pair counts as one code point, so "A" followed by a pair is 3 chars but
		// count 2, and the arrays are trimmed to count afterwards; a high surrogate in last place
		// is looked up on its own.
		for (int i = 0; i < text.getText().length(); i++) {
			boolean highSurrogate = CharClass.isHighSurrogate(text.getText().charAt(i));
			int charCode = text.getText().charAt(i);

			if ((i < text.getText().length() - 1) && highSurrogate) {
				charCode = CharClass.toCodePoint(text.getText().charAt(i), text.getText().charAt(i + 1));
			}

			map[count] = table.findIndex(charCode);
			widths[count] = table.getWidth(charCode, text.getFont().getAscent());
			count++;
			if (highSurrogate)
				i++;
		}
		map = Arrays.copyOf(map, count);
		widths = Arrays.copyOf(widths, count);

		// Bit widths come from the whole array, so every index uses mapBits and every width uses
		// widthBits.
		int mapBits = BitWriter.bitsNeeded(map);
		int widthBits = BitWriter.bitsNeeded(widths);
		getWriter().writeByte((byte)mapBits & 0xff);
		getWriter().writeByte((byte)widthBits & 0xff);
		getWriter().writeBits(1, 1, false);
		getWriter().writeBits(0, 3, false);
		getWriter().writeBits(1, 1, false);
		getWriter().writeBits(1, 1, false);
		getWriter().writeBits(0, 1, false);
		getWriter().writeBits(0, 1, false);
		getWriter().writeShort(getContext().getFontId(fontName));
		getWriter().writeColor(text.getBaseOffset());
		getWriter().writeShort((short)UnitConverter.pointsToTwips(text.getFont().getAscent()));
		// The count goes out as a single byte, keeping only its low eight bits.
		getWriter().writeByte((byte)map.length & 0xff);
		for (int i = 0; i < map.length; i++) {
			getWriter().writeBits(map[i], mapBits, false);
			getWriter().writeSigned(widths[i], widthBits, false);
		}

		getWriter().writeBits(0, 8, false);
		// Flushes buffered bits so they reach the stream before endBlock reads its position.
		getWriter().flush();
		prefix.endBlock(11);
	}
}
