/*
 * Works on a TrueType font read through a BinaryReader, using its loca offsets to find each glyph
 * in the glyf table. parseGlyphs copies the glyphs named by a mapping into new glyf bytes
 * (getIndexBuffer), a matching new loca table (getGlyphBuffer) and one horizontal metric record
 * per glyph (getDataBuffer), renumbering composite components and adding any component the mapping
 * lacks. readGlyphs instead decodes outlines into GlyphOutline objects and descends into composite
 * components. Both start with loadOffsets, whose offsets array every later step reads. The
 * composite placement fields and the in-progress set are shared across the recursive reads of one
 * outline.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.BinaryWriter;
import com.aspose.slides.internal.binary.IntList;
import com.aspose.slides.internal.binary.SortedIntMap;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.HashSet;
import java.util.Set;

public class ByteSlice {
  /**
   * Source font stream; each glyph read first seeks it to an absolute position.
   */
  private BinaryReader glyphBuffer;
  /**
   * True when loca entries are 16-bit halves of the offset, false for 32-bit offsets; it is used
   * both when reading and when writing loca.
   */
  private boolean shortOffsets;
  /**
   * Byte offset of each glyph from the glyf table start; entry n+1 minus entry n is glyph n's
   * length.
   */
  private int[] offsets;
  /**
   * Start of each copied glyph in indexBuffer plus a final end position, so it has one more entry
   * than there are glyphs written.
   */
  private IntList positionList;
  private MemoryStream glyphBuffer2;
  private MemoryStream indexBuffer;
  private MemoryStream dataBuffer;
  /**
   * Glyphs on the current chain of composite reads, used to reject a component that leads back to
   * one of its parents.
   */
  private final Set<Integer> glyphsInProgress = new HashSet<Integer>();
  // The placement of the composite glyph being read (20480 units per em): a nested composite's components are placed from it.
  private int compositeX;
  private int compositeY;

  public final MemoryStream getGlyphBuffer() {
    return glyphBuffer2;
  }

  public final MemoryStream getIndexBuffer() {
    return indexBuffer;
  }

  public final MemoryStream getDataBuffer() {
    return dataBuffer;
  }

  public ByteSlice(BinaryReader stream, boolean shortOffsets) {
    this.glyphBuffer = stream;
    this.shortOffsets = shortOffsets;
  }

  /**
   * The steps must run in this order: offsets are needed to copy glyphs, and the new loca is built
   * from the positions the copy records. Returns the number of glyphs written, including
   * components that were added to the mapping.
   */
  public final int parseGlyphs(TableHeader locaTable, TableHeader glyfTable, HmtxTable hmtxTable, SortedIntMap mapping) {
    loadOffsets(locaTable);
    buildGlyphData(glyfTable, hmtxTable, mapping);
    buildGlyphBuffer();
    return positionList.getCount() - 1;
  }

  /**
   * Each outline is stored under its position in new-index order of the inverted mapping, and
   * every glyph is read at scale 1.
   */
  public final Dictionary<Integer, GlyphOutline> readGlyphs(TableHeader locaTable, TableHeader glyfTable, SortedIntMap mapping, int face) {
    loadOffsets(locaTable);
    Dictionary<Integer, GlyphOutline> glyphs = new Dictionary<Integer, GlyphOutline>();
    SortedIntMap mapping2 = copyMap(mapping);

    for (int i = 0; i < mapping2.size(); i++) {
      GlyphOutline glyph = new GlyphOutline(face);
      readGlyph(TypeCasts.checkNotNull(mapping2.valueAt(i), int.class), glyfTable, glyph, 1f, 1f);
      glyphs.set_Item(i, glyph);
    }

    return glyphs;
  }

  private void readGlyph(int glyphIndex, TableHeader glyfTable, GlyphOutline glyph, float fx, float fy) {
    if (glyphIndex < 0 || glyphIndex >= offsets.length) {
      throw new IndexOutOfBoundsException("Glyph index " + glyphIndex + " is out of range.");
    }

    // A glyph without an outline (a space) has no data: its offset is the next glyph's.
    if (glyphIndex + 1 < offsets.length && offsets[glyphIndex + 1] == offsets[glyphIndex]) {
      return;
    }

    // add returns false when the glyph is already on the chain; finally removes it again, so one
    // glyph used by two sibling components is not taken for a loop.
    if (!glyphsInProgress.add(glyphIndex)) {
      throw new IllegalStateException("Glyph " + glyphIndex + " refers to itself through its components.");
    }

    try {
      glyphBuffer.getBaseStream().setPosition(glyfTable.offset + offsets[glyphIndex]);
      short numberOfContours = glyphBuffer.readInt16();
      // Steps back over the contour count so the reader that follows reads the glyph header from
      // its start.
      glyphBuffer.getBaseStream().setPosition(glyphBuffer.getBaseStream().getPosition() - (byte)2);

      if (numberOfContours < 0) {
        readCompositeGlyph(glyph, glyfTable);
      }
      else {
        readSimpleGlyph(glyph, fx, fy);
      }
    }
    finally {
      glyphsInProgress.remove(glyphIndex);
    }
  }

  private void readCompositeGlyph(GlyphOutline g, TableHeader glyfTable) {
    glyphBuffer.readInt16(); // number of contours

    g.setXMin(glyphBuffer.readInt16());
    g.setYMin(glyphBuffer.readInt16());
    g.setXMax(glyphBuffer.readInt16());
    g.setYMax(glyphBuffer.readInt16());

    // The parent's placement is saved so each component's offset is added to it alone, not to a
    // sibling's offset, and it is put back after the last component.
    final int parentX = compositeX;
    final int parentY = compositeY;
    int flags;

    do {
      float fx = 1;
      float fy = 1;
      flags = glyphBuffer.readUInt16() & 0xFFFF;
      int glyphIndex = glyphBuffer.readUInt16() & 0xFFFF;

      int arg1;
      int arg2;

      if ((flags & 1) != 0) {
        // The arguments are words
        arg1 = glyphBuffer.readUInt16() & 0xFFFF;
        arg2 = glyphBuffer.readUInt16() & 0xFFFF;
      }
      else {
        // The arguments are bytes
        arg1 = glyphBuffer.readByte() & 0xFFFF;
        arg2 = glyphBuffer.readByte() & 0xFFFF;
      }

      if ((flags & 8) != 0) // WE_HAVE_A_SCALE
      {
        fx = fy = readFixed214(); // one scale for both axes
      }
      else if ((flags & 64) != 0) // WE_HAVE_AN_X_AND_Y_SCALE
      {
        fx = readFixed214();
        fy = readFixed214();
      }
      else if ((flags & 128) != 0) // WE_HAVE_A_TWO_BY_TWO
      {
        // skip the 2x2 transform
        readFixed214();
        readFixed214();
        readFixed214();
        readFixed214();
      }

      // Position just after this component's record; the recursive read moves the stream, so it is
      // restored before the next record is read.
      long uPos = glyphBuffer.getBaseStream().getPosition();

      if ((flags & 2) != 0 && (flags & 4) != 0) // ARGS_ARE_XY_VALUES + ROUND_XY_TO_GRID
      {
        // Turns a 16-bit two's complement value into a signed int: 0xFF80 gives -((0x007F) + 1) =
        // -128.
        if ((arg2 & 32768) != 0) {
          arg2 = -((arg2 ^ 0xFFFF) + 1);
        }

        // Both offsets go to 20480 units per em, as the points do (a raised ring above an A kept its font units).
        compositeX = parentX + (short) arg1 * 20480 / g.getUnitsPerEm();
        compositeY = parentY + arg2 * 20480 / g.getUnitsPerEm();
        g.getPath().addOffset(compositeX, compositeY);
      }

      // The component draws into the same outline, scaled by this record's factors; a skipped 2x2
      // transform leaves the component at scale 1.
      readGlyph(glyphIndex, glyfTable, g, fx, fy);
      glyphBuffer.getBaseStream().setPosition(uPos);
    } while ((flags & 32) != 0); // MORE_COMPONENTS
    compositeX = parentX;
    compositeY = parentY;

    // The last component's flags decide whether instructions follow the component list.
    if ((flags & 256) != 0) // WE_HAVE_INSTRUCTIONS
    {
      int instr_len = glyphBuffer.readUInt16() & 0xFFFF;
      glyphBuffer.readBytes(instr_len); // instructions are skipped
    }
  }

  private void readSimpleGlyph(GlyphOutline g, float fx, float fy) {
    short numberOfContours = glyphBuffer.readInt16();

    g.setXMin(glyphBuffer.readInt16());
    g.setYMin(glyphBuffer.readInt16());
    g.setXMax(glyphBuffer.readInt16());
    g.setYMax(glyphBuffer.readInt16());

    int[] endPtsOfContours = new int[numberOfContours];

    // The last point of each contour of the given outline.
    for (int i = 0; i < numberOfContours; i++) {
      endPtsOfContours[i] = glyphBuffer.readUInt16() & 0xFFFF;
    }

    // The point count is one more than the largest contour end seen so far: ends 3 and 7 give 4,
    // then 8; with no contours it stays 0.
    int points = 0;

    for (int i = 0; i < endPtsOfContours.length; i++) {
      points = 1 + (points < endPtsOfContours[i] ? endPtsOfContours[i] : points);
    }

    int instr_len = glyphBuffer.readUInt16() & 0xFFFF;
    glyphBuffer.readBytes(instr_len); // instructions are skipped

    byte[] flags = new byte[points];

    // Flag bit 3 means the next byte is a repeat count for this flag; the count is cut at the
    // point total so it cannot run past the array.
    for (int i = 0; i < points; i++) {
      byte thisFlag = glyphBuffer.readByte();
      flags[i] = thisFlag;
      // repeat flag
      if (StreamUtils.toBitArray(flags[i])[3]) {
        int repeatCount = glyphBuffer.readByte() & 0xFF;

        for (int j = 0; j < repeatCount && i + 1 < points; j++) {
          i++;
          flags[i] = thisFlag;
        }
      }
    }

    int[] xPos = new int[points];

    for (int i = 0; i < points; i++) {
      // Bit 1 marks a one-byte delta whose sign comes from bit 4: byte 5 with bit 4 clear gives
      // -5.
      boolean[] thisFlagBits = StreamUtils.toBitArray(flags[i]);

      // X-Short
      if (thisFlagBits[1]) {
        // the sign bit set means a positive value
        xPos[i] = (glyphBuffer.readByte() & 0xFF) * (!thisFlagBits[4] ? -1 : 1);
      }
      else {
        // same as previous
        xPos[i] = (thisFlagBits[4] ? xPos[i] : glyphBuffer.readInt16());
      }
    }

    int[] yPos = new int[points];

    for (int i = 0; i < points; i++) {
      boolean[] thisFlagBits = StreamUtils.toBitArray(flags[i]);

      // Y-Short
      if (thisFlagBits[2]) {
        // the sign bit set means a positive value
        yPos[i] = (glyphBuffer.readByte() & 0xFF) * (!thisFlagBits[5] ? -1 : 1);
      }
      else {
        // same as previous
        yPos[i] = (thisFlagBits[5] ? yPos[i] : glyphBuffer.readInt16());
      }
    }

    int contour = 0;

    for (int i = 0; i < points; i++) {
      boolean[] flagBits = StreamUtils.toBitArray(flags[i]);
      // Only the current contour's end is compared, so contour ends are expected in rising order.
      boolean endPoint = contour < endPtsOfContours.length && endPtsOfContours[contour] == i;

      if (endPoint) {
        contour++; // increase contour counter
      }

      // The table holds each point as its step from the one before.
      if (i > 0) {
        xPos[i] += xPos[i - 1];
        yPos[i] += yPos[i - 1];
      }
      // Scaling applies to absolute positions, after the deltas are summed; flag bit 0 marks an
      // on-curve point.
      g.getPath().addPoint(TypeCasts.toInt32(xPos[i] * fx, 13), TypeCasts.toInt32(yPos[i] * fy, 13), flagBits[0], endPoint);
    }
  }

  private float readFixed214() {
    short preDigit = glyphBuffer.readInt16();
    // F2Dot14: the arithmetic shift gives the signed top two bits and the low 14 bits are a
    // fraction of 16384; 0x7000 gives 1 + 12288/16384 = 1.75, and 0xC000 gives -1.
    return (float)(preDigit >> 14) + (float)((int)preDigit & 16383) / 16384f;
  }

  private void loadOffsets(TableHeader locaTable) {
    glyphBuffer.getBaseStream().setPosition(locaTable.offset);

    // Short offsets are stored divided by 2, long offsets are stored as is.
    if (shortOffsets) {
      // The entry count comes from the table length; a stored value of 0x10 means byte offset 32.
      int shortCount = locaTable.length/2;
      offsets = new int[shortCount];

      for (int i = 0; i < shortCount; i++) {
        offsets[i] = (glyphBuffer.readUInt16() & 0xFFFF)*2;
      }
    }
    else {
      int longCount = locaTable.length/4;
      offsets = new int[longCount];

      for (int i = 0; i < longCount; i++) {
        offsets[i] = glyphBuffer.readInt32();
      }
    }
  }

  private void buildGlyphBuffer() {
    glyphBuffer2 = new MemoryStream();
    BinaryWriter glyphBuffer2Stream = new BinaryWriter(glyphBuffer2);

    if (shortOffsets) {
      for (int i = 0; i < positionList.getCount(); i++) {
        // Halving is exact because each copied glyph is padded to an even length.
        glyphBuffer2Stream.writeInt16(positionList.get(i)/2);
      }
    }
    else {
      for (int i = 0; i < positionList.getCount(); i++) {
        glyphBuffer2Stream.writeInt32(positionList.get(i));
      }
    }
  }

  private void buildGlyphData(TableHeader glyfTable, HmtxTable hmtxTable, SortedIntMap mapping) {
    SortedIntMap mapping2 = copyMap(mapping);
    positionList = new IntList();
    indexBuffer = new MemoryStream();
    BinaryWriter indexBufferStream = new BinaryWriter(indexBuffer);
    dataBuffer = new MemoryStream();
    BinaryWriter dataBufferStream = new BinaryWriter(dataBuffer);

    // mapping2.size() is read on each pass because unmapped components are added at its end and
    // must be copied too.
    for (int i = 0; i < mapping2.size(); i++) {
      // The glyph's start is recorded before anything is written, so an empty glyph shares the
      // next glyph's start.
      positionList.add((int)indexBufferStream.getBaseStream().getPosition());

      int currentKey = TypeCasts.checkNotNull(mapping2.valueAt(i), int.class);

      // currentKey + 1 must also exist because the glyph length is taken from the next offset.
      if (currentKey < 0 || currentKey + 1 >= offsets.length) {
        throw new IndexOutOfBoundsException("Glyph index " + currentKey + " is out of range.");
      }

      glyphBuffer.getBaseStream().setPosition(glyfTable.offset + offsets[currentKey]);

      int length = offsets[currentKey + 1] - offsets[currentKey];

      if (length > 0) {
        short numberOfContours = glyphBuffer.readInt16();

        if (numberOfContours < 0) {
          // The contour count has already been consumed, so it is written back before the bounding
          // box.
          indexBufferStream.writeInt16(numberOfContours);

          // Composite glyph
          byte[] boundingBoxData = glyphBuffer.readBytes(8);

          indexBufferStream.writeBytes(boundingBoxData, 0, boundingBoxData.length);

          int flags;
          do {
            flags = glyphBuffer.readUInt16() & 0xFFFF;
            indexBufferStream.writeInt16(flags);
            int glyphIndex = glyphBuffer.readUInt16() & 0xFFFF;
            Object mapped = mapping.get(glyphIndex);
            int glyphIndexMapped;

            if (mapped != null) {
              glyphIndexMapped = TypeCasts.checkNotNull(mapped, int.class);
            }
            else {
              // A component glyph that is not mapped yet gets the next free key
              int newKey = mapping2.keyAt(mapping2.size() - 1) + 1;
              mapping.put(glyphIndex, newKey);
              mapping2.put(newKey, glyphIndex);
              glyphIndexMapped = newKey;
            }

            // The arguments and any transform are copied as raw bytes, sized from the flags.
            byte[] args = glyphBuffer.readBytes(getComponentSize(flags));
            indexBufferStream.writeInt16(glyphIndexMapped);
            indexBufferStream.writeBytes(args, 0, args.length);
          } while ((flags & 32) != 0); // MORE_COMPONENTS

          if ((flags & 256) != 0) {
            int instrLength = glyphBuffer.readUInt16() & 0xFFFF;
            byte[] instrStream = glyphBuffer.readBytes(instrLength);
            indexBufferStream.writeInt16(instrLength);
            indexBufferStream.writeBytes(instrStream, 0, instrStream.length);
          }
        }
        else {
          // Simple glyphs are copied whole: stepping back over the contour count lets the full
          // length be read in one go.
          glyphBuffer.getBaseStream().setPosition(glyphBuffer.getBaseStream().getPosition() - (byte)2);
          byte[] bytes = glyphBuffer.readBytes(length);
          indexBufferStream.writeBytes(bytes, 0, bytes.length);
        }

        // Keeps every glyph start even, so the short loca can store it halved.
        if (StreamUtils.isOdd(indexBufferStream.getBaseStream().getPosition())) {
          indexBufferStream.writeByte((byte)0); // Padding
        }
      }

      // Horizontal metric record
      hmtxTable.getHMetric(currentKey).copy().writeTo(dataBufferStream);
    }

    // End position after the last glyph, which gives loca its closing entry.
    positionList.add((int)indexBufferStream.getBaseStream().getPosition());
  }

  /**
   * Bytes in a component record after its flags and glyph index: 2 or 4 for the arguments plus 0,
   * 2, 4 or 8 for the transform; flags 0x0081 give 4 + 8 = 12.
   */
  private static int getComponentSize(int flags) {
    int length;

    if ((flags & 1) != 0) {
      length = 4;
      // ARG_1_AND_2_ARE_WORDS
    }
    else {
      length = 2;
    }

    if ((flags & 8) != 0) // WE_HAVE_A_SCALE
    {
      // Two bytes
      length += 2;
    }
    else if ((flags & 64) != 0) // WE_HAVE_AN_X_AND_Y_SCALE
    {
      // Four bytes
      length += 4;
    }
    else if ((flags & 128) != 0) // WE_HAVE_A_TWO_BY_TWO
    {
      // Eight bytes
      length += 8;
    }

    return length;
  }

  /**
   * Swaps keys and values, turning a source-index-to-new-index map into a
   * new-index-to-source-index map.
   */
  private static SortedIntMap copyMap(SortedIntMap source) {
    SortedIntMap mapping = new SortedIntMap();

    for (int i = 0; i < source.size(); i++) {
      int key = source.keyAt(i);
      mapping.put(TypeCasts.checkNotNull(source.valueAt(i), int.class), key);
    }

    return mapping;
  }
}
