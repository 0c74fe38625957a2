package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Helpers for OpenType layout: signed bit-field extraction, GDEF-based glyph skipping, anchor and
 * value-record adjustment, context sequence matching and script tag selection.
 */
public class OpenTypeLayoutHelper {
    /**
     * Reads a length-bit field from the low 16 bits, with offset counted from the most significant
     * bit, and sign-extends it from the field's top bit. Example: 0xF000 with offset 0 and length
     * 4 reads 1111 and returns -1. 0x0500 with offset 4 and length 4 returns 5. The shifted value
     * is cast to byte, so only its low 8 bits can reach the result.
     */
    public static byte extractBits(int bits, int offset, int length) {
        final int bitsTotal = 16;
        int bitmask;
        int bitmaskSource = com.aspose.slides.internal.xmlnames.TypeCasts.toInt(com.aspose.slides.ms.System.SystemMath.pow(2.0, length) - 1.0, 14);
        byte bitVal;
        // A field may end exactly at bit 16 but not past it.
        if ((offset + length) > bitsTotal)
            throw new ArgumentException(com.aspose.slides.ms.System.StringHelper
                    .format("incorrect arguments Offset={0}, Length = {1} in bit extraction",
                            offset,
                            length)
            );

        // A field ending before bit 16 is shifted down first. A field ending at bit 16 is already
        // aligned.
        if ((offset + length) < bitsTotal)
            bitVal = (byte) ((byte) ((bits & 0xffff) >> (bitsTotal - (offset + length))) & bitmaskSource);
        else
            bitVal = (byte) (bits & 0xffff & bitmaskSource);

        bitmask = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(Double.valueOf(com.aspose.slides.ms.System.SystemMath.pow(2.0, length - 1)), 14);
        if ((bitVal & bitmask) > 0) {
            // Two's complement: negating and masking gives the magnitude, which is then returned
            // negated. For 1111, ~15 + 1 = -15, masking gives 1, and the result is -1.
            return (byte) -(byte) ((byte) ((~bitVal + 1)) & bitmaskSource);

        }

        return bitVal;
    }

    /**
     * Only glyphs of GDEF class 3 can be skipped; every other class is kept.
     */
    public static boolean isGlyphIgnored(Descriptor glyphID, GdefTable parsedGDEF, LookupTable lkTable) {
        if (GdefTable.checkClassNumber(parsedGDEF.getGlyphClassDef().getClassValue(glyphID)) == 3) // glyph class 3 (mark)
        {
            if (lkTable.getFlags().isIgnoreBase())
                return true;
            // The mark filtering set is checked before the mark attachment type. Its index is read
            // as unsigned 16-bit and must name an existing set, otherwise a FontTableException is
            // thrown.
            if (lkTable.getFlags().isIgnoreLigature()) {
                if ((lkTable.getMarkFilter() & 0xffff) > parsedGDEF.getLigCaretList().getGlyphSets().length - 1) {
                    throw new FontTableException(com.aspose.slides.ms.System.StringHelper.format(com.aspose.slides.ms.System.StringHelper.concat("Incorrect value of MarkFilteringSet field = {0} ",
                            "for lookup type = {1}, when UseMarkFilteringSet bit is true"), lkTable.getMarkFilter(), lkTable.getLookupType()));
                }
                return parsedGDEF.getLigCaretList().getGlyphSets()[lkTable.getMarkFilter() & 0xffff].contains(glyphID);
            } else if ((lkTable.getFlags().getMarkAttachType() & 0xff) != 0) {
                if (parsedGDEF.getAttachList() == null) {
                    throw new FontTableException(com.aspose.slides.ms.System.StringHelper.format(com.aspose.slides.ms.System.StringHelper.concat("MarkAttachmentType field = {0} in lookup with type = {1}",
                            " is not zero but Mark Attachment Class Definition table is absent",
                            " in GDEF table"), lkTable.getFlags().getMarkAttachType(), lkTable.getLookupType()));
                }
                return parsedGDEF.getAttachList().getClassValue(glyphID) != (lkTable.getFlags().getMarkAttachType() & 0xff);
            }

        }

        return false;
    }

    /**
     * Results are returned through element 0 of xOffset and yOffset, starting from the anchor
     * coordinates. Only format 3 adds device deltas: x from the first index, y from the second,
     * and an index of 0 adds nothing.
     */
    public static void computeDeviceOffsets(AnchorPoint anchor, GlyphSequence glyphs, int[] xOffset, int[] yOffset) {
        xOffset[0] = anchor.getXCoordinate();
        yOffset[0] = anchor.getYCoordinate();
        switch (anchor.getAnchorFormat()) {
            case 3: {
                if ((glyphs.getFirstIndex() & 0xffff) != 0)
                    xOffset[0] += anchor.getDeviceTables().getDelta(glyphs.getFirstIndex() & 0xffff);

                if ((glyphs.getSecondIndex() & 0xffff) != 0)
                    yOffset[0] += anchor.getDeviceTables().getDelta(glyphs.getSecondIndex() & 0xffff);


                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Value-format bits 1, 2, 4 and 8 add x placement, y placement, x advance and y advance. Bits
     * 16 to 128 add the matching device deltas, x from the first index and y from the second,
     * skipped when that index is 0. Record values are added as unsigned 16-bit numbers.
     */
    public static void applyValueRecord(ValueRecord valRec, ValuePlacement place, GlyphSequence glyphs) {
        if ((valRec.getValueFormat() & 0xffff & 1) != 0)
            place.setXValue(place.getXValue() + (valRec.getXPlacement() & 0xffff));

        if ((valRec.getValueFormat() & 0xffff & 2) != 0)
            place.setYValue(place.getYValue() + (valRec.getYPlacement() & 0xffff));

        if ((valRec.getValueFormat() & 0xffff & 4) != 0)
            place.setXAdvance(place.getXAdvance() + (valRec.getXAdvance() & 0xffff));

        if ((valRec.getValueFormat() & 0xffff & 8) != 0)
            place.setYAdvance(place.getYAdvance() + (valRec.getYAdvance() & 0xffff));

        if ((valRec.getValueFormat() & 0xffff & 16) != 0) // XPlaDevice
        {
            if ((glyphs.getFirstIndex() & 0xffff) != 0)
                place.setXValue(place.getXValue() + valRec.getXPlaDevice().getDelta(glyphs.getFirstIndex() & 0xffff));

        }

        if ((valRec.getValueFormat() & 0xffff & 32) != 0) // YPlaDevice
        {
            if ((glyphs.getSecondIndex() & 0xffff) != 0)
                place.setYValue(place.getYValue() + valRec.getYPlaDevice().getDelta(glyphs.getSecondIndex() & 0xffff));

        }

        if ((valRec.getValueFormat() & 0xffff & 64) != 0) // XAdvDevice
        {
            if ((glyphs.getFirstIndex() & 0xffff) != 0)
                place.setXAdvance(place.getXAdvance() + valRec.getXAdvDevice().getDelta(glyphs.getFirstIndex() & 0xffff));

        }

        if ((valRec.getValueFormat() & 0xffff & 128) != 0) // YAdvDevice
        {
            if ((glyphs.getSecondIndex() & 0xffff) != 0)
                place.setYAdvance(place.getYAdvance() + valRec.getYAdvDevice().getDelta(glyphs.getSecondIndex() & 0xffff));

        }
    }

    /**
     * Compares glyphs after initialPosition when scanning forward and before it when scanning
     * backward. The glyph at initialPosition itself is never compared. An empty class sequence
     * matches whenever the bounds check passes.
     */
    public static boolean matchesClassSequence(GlyphSequence glyphSequence, int initialPosition, int[] classIDSequence, ClassDefTable coverage, boolean scanForward) {
        if (!checkSequenceBounds(glyphSequence, initialPosition, classIDSequence, scanForward))
            return false;

        for (int i = 0; i < (classIDSequence).length; i++) {
            int receivedClassID;
            if (scanForward)
                receivedClassID = coverage.getClassValue(((glyphSequence.getGlyphs().get_Item(initialPosition + 1 + i))).getGlyphId());
            else
                receivedClassID = coverage.getClassValue(((glyphSequence.getGlyphs().get_Item(initialPosition - 1 - i))).getGlyphId());
            if ((classIDSequence[i] & 0xffff) != receivedClassID)
                return false;

        }

        return true;
    }

    public static boolean matchesExcludedSequence(GlyphSequence glyphSequence, int initialPosition, int[] descriptorSequence, boolean scanForward) {
        if (!checkSequenceBounds(glyphSequence, initialPosition, descriptorSequence, scanForward))
            return false;

        for (int i = 0; i < (descriptorSequence).length; i++) {
            Descriptor receivedDescriptor;
            if (scanForward)
                receivedDescriptor = (glyphSequence.getGlyphs().get_Item(initialPosition + 1 + i)).getGlyphId();
            else
                receivedDescriptor = (glyphSequence.getGlyphs().get_Item(initialPosition - 1 - i)).getGlyphId();

            if (Descriptor.notEquals(receivedDescriptor, new GlyphIndex(descriptorSequence[i] & 0xffff)))
                return false;

        }

        return true;
    }

    /**
     * Keeps every index read in range. Forward with size 5, position 2 and two entries: 2 + 2 = 4
     * ≤ 4, so indices 3 and 4 are read. Backward requires position - length ≥ 0.
     */
    private static boolean checkSequenceBounds(GlyphSequence glyphSequence, int initialPosition, int[] arraySequence, boolean scanForward) {
        if (scanForward) {
            if (initialPosition + (arraySequence).length > (glyphSequence.getCount() - 1))
                return false;
        } else if (initialPosition - (arraySequence).length < 0)
            return false;
        return true;
    }

    /**
     * Bit positions above 31 never match. Bit 5 tests the mask 32.
     */
    public static boolean isFeatureBitSet(long unicodeRanges, int bitPosition) {
        final int bitLength = 32;
        if ((bitPosition & 0xffff) > (bitLength - 1))
            return false;
        return (unicodeRanges & 0xffffffffL
                & com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(Double.valueOf(com.aspose.slides.ms.System.SystemMath.pow(2.0, bitPosition & 0xffff)), 14) & 0xffffffffL) != 0L;
    }

    /**
     * scriptCode equals the OS/2 Unicode-range bit number for the range, and 123 marks an unknown
     * script.
     */
    private static class UnicodeRange {
        public UnicodeRange(int rangeStart, int rangeEnd, byte scriptID) {
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
            this.scriptCode = scriptID;
        }

        public int rangeStart;
        public int rangeEnd;
        public byte scriptCode;
        /**
         * A start and end of -1 contain no char, so this range never matches.
         */
        public static UnicodeRange unknownRange = new UnicodeRange(-1, -1, (byte) 123);
        public static UnicodeRange latinRange = new UnicodeRange(0x0000, 0x007F, (byte) 0);
        public static UnicodeRange latin1SupplementRange = new UnicodeRange(0x0080, 0x00FF, (byte) 1);
        public static UnicodeRange latinExtendedARange = new UnicodeRange(0x0100, 0x017F, (byte) 2);
        public static UnicodeRange latinExtendedBRange = new UnicodeRange(0x0180, 0x024F, (byte) 3);
        public static UnicodeRange devanagariRange = new UnicodeRange(0x0900, 0x097F, (byte) 15);
        public static UnicodeRange arabicRange = new UnicodeRange(0x0600, 0x06FF, (byte) 13);
        public static UnicodeRange teluguRange = new UnicodeRange(0x0C00, 0x0C7F, (byte) 21);

        /**
         * findScriptRangeForChar searches these in order. The ranges do not overlap, so the order
         * does not change the result.
         */
        public static final UnicodeRange[] allRanges = new UnicodeRange[]{
                latinRange,
                latin1SupplementRange,
                latinExtendedARange,
                latinExtendedBRange,
                arabicRange,
                devanagariRange,
                teluguRange
        };

        public final boolean containsChar(char c) {
            return (c >= rangeStart) && (c <= rangeEnd);
        }

    }

    /**
     * tableFlag 1 searches GSUB; any other value searches GPOS.
     */
    private static boolean hasLanguageTag(FontOptions textOptions, int tableFlag, String tag) {
        return ((tableFlag == 1) ? textOptions.getFontProgram().getGsubTable().getScriptList().getScript(tag) : textOptions.getFontProgram().getGposTable().getScriptList().getScript(tag)) != null;
    }

    private static String findFirstTag(FontOptions textOptions, int tableFlag, String[] tags) {
        for (String tag : tags) {
            if (hasLanguageTag(textOptions, tableFlag, tag))
                return tag;
        }

        return null;
    }

    /**
     * Returns the first tag in the candidate list that the table's script list contains, so
     * earlier tags are preferred. Returns null when none is present.
     */
    public static String selectLanguageTag(FontOptions textOptions, int tableFlag, String text) {
        byte scriptCode = detectScriptCode(textOptions, tableFlag, text);
        if (scriptCode == 123) {
            //unknown script
            return findFirstTag(textOptions, tableFlag, new String[]{"DFLT"});
        }
        switch (scriptCode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return findFirstTag(textOptions, tableFlag, new String[]{"latn"});
            case 13:
                return findFirstTag(textOptions, tableFlag, new String[]{"arab"});
            case 15:
                return findFirstTag(textOptions, tableFlag, new String[]{"deva", "dev2"});
            case 21:
                return findFirstTag(textOptions, tableFlag, new String[]{"telu", "tel2"});
        }

        return findFirstTag(textOptions, tableFlag, new String[]{"DFLT"});
    }

    /**
     * Without an OS/2 table the script is unknown. Otherwise the first advertised range, in
     * ascending bit order, that accepts every char wins. If none does, the script is taken from
     * the text alone.
     */
    private static byte detectScriptCode(FontOptions textOptions, int tableFlag, String text) {
        if (textOptions.getFontProgram().getOs2Table() == null)
            return 123;


        List<Byte> availableScripts = new List<Byte>();
        int blockOffset;
        // 123 ranges in 4 arrays of 32-bit long integers
        for (int i = 0; i < 123; i++) {
            // Bit i is in word i / 32 at position i % 32; bit 45 is bit 13 of word 1.
            if (i < 32) {
                blockOffset = 0;
            } else if (i < 64) {
                blockOffset = 1;
            } else if (i < 96) {
                blockOffset = 2;
            } else {
                blockOffset = 3;
            }
            if (isFeatureBitSet(textOptions.getFontProgram().getOs2Table().getUnicodeRanges()[blockOffset], (i - blockOffset * 32) & 0xffff))
                availableScripts.addItem((byte) i);

        }
        // 123 marks an unknown script
        byte actualScriptCode = 123;
        // Text of only Basic Latin chars picks range 0 when the font sets bit 0. Text mixing
        // Arabic and Basic Latin fails range 0 and matches 13.
        if (availableScripts.size() != 0) {
            Iterator<Byte> iterator = availableScripts.iterator();
            try {
                while (iterator.hasNext()) {
                    byte x = com.aspose.slides.internal.xmlnames.TypeCasts.castTo(iterator.next(), byte.class).byteValue();
                    if (isScriptText(text, x)) {
                        actualScriptCode = x;
                        break;
                    }
                }
            } finally {
                // Only iterators that implement IDisposable are disposed.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (actualScriptCode != 123)
            return actualScriptCode;

        return detectScriptFromText(text);
    }

    /**
     * Empty text never matches. Basic Latin chars are accepted in every range, so digits and
     * punctuation do not break a match.
     */
    private static boolean isScriptText(String text, byte scriptID) {
        if (text.length() == 0)
            return false;

        UnicodeRange range = getScriptRange(scriptID);
        if (!isCharInScript(text.charAt(0), range))
            return false;

        return allCharsInRange(text, range);
    }

    /**
     * Starts at index 1; callers check the first char themselves.
     */
    private static boolean allCharsInRange(String text, UnicodeRange range) {
        for (int i = 1; i < text.length(); i++) {
            if (!isCharInScript(text.charAt(i), range))
                return false;

        }

        return true;
    }

    private static boolean isCharInScript(char ch, UnicodeRange range) {
        return range.containsChar(ch) || isLatinChar(ch);
    }

    private static UnicodeRange getScriptRange(byte scriptID) {
        switch (scriptID) {
            case 0:
                return UnicodeRange.latinRange;
            case 1:
                return UnicodeRange.latin1SupplementRange;
            case 2:
                return UnicodeRange.latinExtendedARange;
            case 3:
                return UnicodeRange.latinExtendedBRange;
            case 13:
                return UnicodeRange.arabicRange;
            case 15:
                return UnicodeRange.devanagariRange;
            default:
                return UnicodeRange.unknownRange;
        }
    }

    /**
     * Takes the script of the first char and requires every other char to be in that range or in
     * Basic Latin. Single-char text always yields its own range's code. Empty text, or a first
     * char in no range, yields 123.
     */
    private static byte detectScriptFromText(String text) {
        if (text.length() == 0)
            return 123;

        UnicodeRange scriptRange = findScriptRangeForChar(text.charAt(0));
        if (allCharsInRange(text, scriptRange))
            return scriptRange.scriptCode;
        else
            return 123;

    }

    private static UnicodeRange findScriptRangeForChar(char c) {
        for (UnicodeRange p : UnicodeRange.allRanges) {
            if (p.containsChar(c))
                return p;
        }

        return UnicodeRange.unknownRange;
    }

    private static boolean isLatinChar(char a) {
        return UnicodeRange.latinRange.containsChar(a);
    }
}
