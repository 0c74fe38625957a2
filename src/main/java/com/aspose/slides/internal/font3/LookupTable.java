/*
 * Reads one OpenType pair positioning subtable from a BinaryReader and fills a PairTable that maps
 * a first glyph to adjustment entries for each second glyph. The constructor records the stream's
 * current position and the subtable's location, a lookup base plus the subtable's offset.
 * readPairs seeks there and reads the coverage, then either explicit pair sets (format 1) or
 * class-pair records (any other format), and finally returns the stream to the recorded position.
 * Value records are read in place; the device tables they point to are read by a helper that seeks
 * relative to the same subtable start and then restores the stream.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class LookupTable {
  private BinaryReader stream;
  private long baseOffset;
  private long savedPosition;
  private List<Long> offsetList;
  private PairTable pairTable = new PairTable();

  public final PairTable getPairTable() {
    return pairTable;
  }

  /**
   * position is the lookup's base and offset is the subtable's offset from it; the stream position
   * taken here, not the one at readPairs, is the one restored at the end.
   */
  public LookupTable(BinaryReader stream, long position, long offset) {
    this.stream = stream;
    savedPosition = this.stream.getBaseStream().getPosition();
    baseOffset = position;
    List<Long> tempOffsets = new List<Long>();
    tempOffsets.addItem(offset);
    offsetList = tempOffsets;
  }

  public final void readPairs() {
    stream.getBaseStream().setPosition(baseOffset + offsetList.get_Item(0));
    short format = stream.readInt16();
    long coverageOffset = stream.readUInt16() & 0xFFFF;
    // The value formats are kept as bytes; every bit readValueRecord tests fits in the low eight.
    byte format1 = (byte)stream.readInt16();
    byte format2 = (byte)stream.readInt16();
    // The counts that follow are read from the stream's current position, so this coverage read
    // must leave the stream just after the value formats.
    CharOffsetMap charOffsetMap = new CharOffsetMap(stream, baseOffset + offsetList.get_Item(0) + coverageOffset);
    charOffsetMap.read();

    if (format == 1) {
      short pairSetCount = stream.readInt16();

      // Pair set n belongs to the coverage entry at index n, which gives its first glyph.
      for (long pair = 0; (pair & 4294967295L) < pairSetCount; pair += 1) {
        long pairSetOffset = stream.readUInt16() & 0xFFFF;
        List<GlyphEntry> pairs = new List<GlyphEntry>();
        // Saved so the next pair set offset is read from the offset array after jumping into this
        // set.
        long prevPos = stream.getBaseStream().getPosition();

        stream.getBaseStream().setPosition(baseOffset + offsetList.get_Item(0) + pairSetOffset);
        long pairValueCount = stream.readUInt16() & 0xFFFF;

        for (long pair2 = 0; (pair2 & 4294967295L) < (pairValueCount & 4294967295L); pair2 += 1) {
          long secondGlyph = stream.readUInt16() & 0xFFFF;
          GlyphRecord valRecord1 = readValueRecord(format1);
          GlyphRecord valRecord2 = readValueRecord(format2);
          GlyphEntry glyphEntry = new GlyphEntry(secondGlyph, valRecord1, valRecord2);
          pairs.addItem(glyphEntry);
          // addPair ignores a second entry for the same glyph pair, so the first one read wins.
          pairTable.addPair(charOffsetMap.getOffsets().get_Item(pair), glyphEntry);
        }

        stream.getBaseStream().setPosition(prevPos);
      }
    }
    else {
      long classDef1Offset = stream.readUInt16() & 0xFFFF;
      OffsetList offsetListClass1 = new OffsetList(stream, baseOffset + offsetList.get_Item(0) + classDef1Offset);
      offsetListClass1.read();
      long classDef2Offset = stream.readUInt16() & 0xFFFF;
      OffsetList offsetListClass2 = new OffsetList(stream, baseOffset + offsetList.get_Item(0) + classDef2Offset);
      offsetListClass2.read();
      long class1Count = stream.readUInt16() & 0xFFFF;
      long class2Count = stream.readUInt16() & 0xFFFF;

      for (long firstClass = 0; (firstClass & 4294967295L) < (class1Count & 4294967295L); firstClass += 1) {
        List<GlyphEntry> values = new List<GlyphEntry>();

        // Each first-class row holds class2Count records in order, so every record is read even
        // when it is then skipped.
        for (long secondClass = 0; (secondClass & 4294967295L) < (class2Count & 4294967295L); secondClass += 1) {
          long glyph = secondClass;
          GlyphRecord valRecord1 = readValueRecord(format1);
          GlyphRecord valRecord2 = readValueRecord(format2);

          // Records with no adjustment in either value are skipped; the others are expanded to
          // every glyph pair drawn from the two classes.
          if (!valRecord1.isZero() || !valRecord2.isZero()) {
            GlyphEntry glyphEntry = new GlyphEntry(glyph, valRecord1, valRecord2);

            for (int i = 0; i < offsetListClass1.getOffsets().get_Item(firstClass).size(); i++) {
              for (int j = 0; j < offsetListClass2.getOffsets().get_Item(secondClass).size(); j++) {
                GlyphEntry newEntry = new GlyphEntry(offsetListClass2.getOffsets().get_Item(secondClass).get_Item(j), valRecord1, valRecord2);
                pairTable.addPair(offsetListClass1.getOffsets().get_Item(firstClass).get_Item(i), newEntry);
              }
            }

            values.addItem(glyphEntry);
          }
        }
      }
    }

    stream.getBaseStream().setPosition(savedPosition);
  }

  /**
   * Fields are present only when their bit is set, and they are read in bit order; format 5
   * (values 1 and 4) reads XPlacement then XAdvance, 4 bytes.
   */
  private GlyphRecord readValueRecord(byte format) {
    GlyphRecord valueRecord = new GlyphRecord();

    if ((format & 1) != 0) {
      valueRecord.setXPlacement(stream.readInt16());
    }

    if ((format & 2) != 0) {
      valueRecord.setYPlacement(stream.readInt16());
    }

    if ((format & 4) != 0) {
      valueRecord.setXAdvance(stream.readInt16());
    }

    if ((format & 8) != 0) {
      valueRecord.setYAdvance(stream.readInt16());
    }

    if ((format & 16) != 0) {
      valueRecord.setXPlaDevice(readPackedValues());
    }

    if ((format & 32) != 0) {
      valueRecord.setYPlaDevice(readPackedValues());
    }

    if ((format & 64) != 0) {
      valueRecord.setXAdvDevice(readPackedValues());
    }

    if ((format & 128) != 0) {
      valueRecord.setYAdvDevice(readPackedValues());
    }

    return valueRecord;
  }

  /**
   * Reads a device table at a subtable-relative offset and returns deltas keyed by size from
   * startSize upward, or null for a delta format other than 1 to 3; the stream goes back to just
   * after the offset field.
   */
  private Dictionary<Long, Integer> readPackedValues() {
    Dictionary<Long, Integer> packedValues = null;
    long devicePos = stream.readUInt16() & 0xFFFF;
    long prevDevicePos = stream.getBaseStream().getPosition();
    stream.getBaseStream().setPosition(baseOffset + offsetList.get_Item(0) + devicePos);
    long startSize = stream.readUInt16() & 0xFFFF;
    long endSize = stream.readUInt16() & 0xFFFF;
    int deltaFormat = stream.readUInt16() & 0xFFFF;

    if (deltaFormat == 1 || deltaFormat == 2 || deltaFormat == 3) {
      packedValues = new Dictionary<Long, Integer>();
      // Bits per value are 2, 4 or 8 for formats 1 to 3, giving 8, 4 or 2 values per 16-bit word
      // and masks 3, 15 or 255.
      int stepSize = TypeCasts.toInt32(SystemMath.pow(2, deltaFormat), 14);
      int valCount = (16 / stepSize);
      int decodeValues = TypeCasts.toInt32(SystemMath.pow(2, stepSize) - 1, 14);
      long currentPos = startSize;

      do {
        long value = stream.readUInt16() & 0xFFFF;

        // Stops once endSize - startSize + 1 values are stored, so spare fields in the last word
        // are dropped.
        for (int i = 0; i < valCount && (long)packedValues.size() <= (endSize - startSize & 0xFFFFFFFFL); i++) {
          // Values are packed from the high bits down and are sign-extended by shifting to the top
          // and back: with format 2, word 0x1F00 gives 1, then 15, which becomes -1.
          int currentValue = ((int)((value >> (16 - (i + 1) * stepSize)) & decodeValues) << (32 - stepSize)) >> (32 - stepSize);
          packedValues.addItem(currentPos++, currentValue);
        }
      } while ((currentPos & 0xFFFFFFFFL) <= (endSize & 0xFFFFFFFFL));
    }

    stream.getBaseStream().setPosition(prevDevicePos);
    return packedValues;
  }
}
