/*
 * Collects the characters of a text into a character-to-glyph map built from a font, then serves
 * the collected codes in ascending order, their glyph outlines, and advance widths and font
 * metrics scaled from font units. addText fills the map. The first call to getCodes takes a
 * snapshot of the lookup dictionary and the sorted code array, and later calls never rebuild
 * either one. getGlyph reads that dictionary, so getCodes must have run before it.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.internal.font3.CharMapBuilder;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.GlyphOutline;
import com.aspose.slides.ms.System.CharClass;

public class GlyphTable2 {
  private Dictionary<Integer, GlyphOutline> glyphs;

  public GlyphTable2(FontFile font) {
    this.font = font;
    this.codeMap = new CharMapBuilder(font, false);
  }

  private CharMapBuilder codeMap;
  private FontFile font;

  public final void addText(String text) {
    for (int i = 0; i < text.length(); i++) {
      int code = text.charAt(i);
      if (CharClass.isHighSurrogate(text.charAt(i)) && i + 1 < text.length()) {
        code = CharClass.toCodePoint(text.charAt(i), text.charAt(i + 1));
        i++;
      }
      // The returned id is discarded; the call is made only so the code gets an entry in codeMap.
      codeMap.getGlyphId(code);
    }
  }

  /**
   * Returns the position of code in the sorted array. An absent code yields the last index, and an
   * empty array yields -1.
   */
  public final int findIndex(int code) {
    int val = getCodes().length - 1;
    for (int i = 0; i < getCodes().length; i++) {
      if (getCodes()[i] == code) {
        val = i;
        break;
      }
    }
    return val;
  }

  public final GlyphOutline getGlyph(int code) {
    return glyphs.get_Item(codeMap.getGlyphId(code));
  }

  public final short getWidth(int code) {
    return scale(font.getHost().getGlyphOrDefault(code).getAdvanceWidth(), 1024);
  }

  public final short getWidth(int code, float size) {
    return scale(font.getHost().getGlyphOrDefault(code).getAdvanceWidth(), size);
  }

  // Scales a font metric to the given size relative to the font's units
  private short scale(int advance, float size) {
    // Worked example: advance 512, size 1024 and ascent 1024 give 512 points, which pointsToTwips
    // turns into 10240 twips at 20 per point. The short cast wraps any result above 32767.
    return (short) UnitConverter.pointsToTwips(advance * size / font.getAscent());
  }

  /**
   * An in-place exchange sort into ascending order that compares every pair, so its cost grows
   * with the square of the count.
   */
  private static void sortCodes(int[] array) {
    for (int i = 0; i < array.length; i++) {
      for (int j = i; j < array.length; j++) {
        if (array[j] < array[i]) {
          int temp = array[i];
          array[i] = array[j];
          array[j] = temp;
        }
      }
    }
  }

  private int[] sortedCodes;

  public final int[] getCodes() {
    if (sortedCodes == null) {
      glyphs = codeMap.getLookups();
      sortedCodes = new int[glyphs.size()];
      for (int i = 0; i < glyphs.size(); i++) {
        // The array is sized from the lookup dictionary but filled by position from the code
        // cache's keys.
        sortedCodes[i] = codeMap.getCodeCache().getKeyAt(i);
      }
      sortCodes(sortedCodes);
    }
    return sortedCodes;
  }

  public final short getAscent() {
    return scale(font.getDescent(), 1024);
  }

  public final short getDescent() {
    return scale(font.getLineGap(), 1024);
  }

  public final short getLineHeight() {
    return getDescent();
  }
}
