/*
 * Builds a font's TrueType "glyf" table in two passes. measure encodes each glyph: simple glyphs
 * get delta-coded, flag-compressed coordinates, while glyphs whose getHasHints is true are treated
 * as composites built from their commands. It records each glyph's exact and four-byte-padded
 * length, stores the records and the total in the field values, and sets the head table's
 * indexToLocFormat. write then emits the glyphs in the same order, reading the records back
 * through the font context's "glyf" table, so measure has to run before write.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 [GlyfTable] Creates and handles the "glyf" table in the font.
 */
public class GlyfTable extends FontTable {
    /**
     Creates an instance of the table.
     @param fieldValues Stores the table's field values.
     */
    public GlyfTable(Dictionary<String, Object> fieldValues) {
        super("glyf");
        this.fieldValues = fieldValues;
        // A null map is replaced with an empty one because measure later calls addItem on these
        // field values.
        if (this.fieldValues == null) {
            this.fieldValues = new Dictionary<String, Object>();
        }
    }

    /**
     Writes glyphs to the table.
     @param bufferWriter The buffer writer.
     @param fontContext The font context.
     */
    @Override
    public void write(BufferWriter bufferWriter, FontContext fontContext) {
        // Write contour data and composites
        for (int i = 0; i < fontContext.getGlyphEntries().length; i++) {
            GlyphInfo glyph = fontContext.getGlyphEntries()[i];

            // A non-composite glyph with no contours was measured at zero bytes, so it writes
            // nothing, not even padding.
            if (!glyph.getHasHints() && glyph.getContours().size() == 0) {
                continue;
            }

            // A contour count of -1 marks a composite glyph; otherwise the count is the number of
            // contours.
            bufferWriter.writeShort(glyph.getHasHints()
                    ? (short) -1
                    : (short) glyph.getContours().size());
            bufferWriter.writeShort(TypeCasts.toShort(glyph.getMinX(), 14));
            bufferWriter.writeShort(TypeCasts.toShort(glyph.getMaxX(), 14));
            bufferWriter.writeShort(TypeCasts.toShort(glyph.getMinY(), 14));
            bufferWriter.writeShort(TypeCasts.toShort(glyph.getMaxY(), 14));
            FontTable fontTable = fontContext.getTables().get_Item("glyf");
            // The records are indexed by the same i as the glyph entries because measure adds
            // exactly one record per entry, including empty glyphs.
            GlyphRecord[] glyphRecords = TypeCasts.coerce(fontTable.getValue("glyfs"), GlyphRecord[].class);

            if (glyph.getHasHints()) {
                int count = glyph.getCommands().size();

                for (int j = 0; j < count; j++) {
                    GlyphCommand command = glyph.getCommands().get_Item(j);
                    // ARGS_ARE_XY_VALUES | ROUND_XY_TO_GRID
                    int flagCode = 6;

                    // Every component but the last sets MORE_COMPONENTS, which is how a reader
                    // finds the end of the list.
                    if (j < count - 1) {
                        // MORE_COMPONENTS
                        flagCode += 32;
                    }

                    ComponentTransform transform = command.getTransform();
                    byte a = transform.getA();
                    byte b = transform.getB();
                    byte c = transform.getC();
                    byte d = transform.getD();
                    byte e = transform.getE();
                    byte f = transform.getF();

                    // The offsets are tested as unsigned bytes, so an offset byte of -3 reads as
                    // 253 and takes the word form. computeCompositeSize applies the same 0..127
                    // test, which keeps the measured size equal to the bytes written here.
                    if ((e & 0xff) < 0 || (e & 0xff) > 127 || (f & 0xff) < 0 || (f & 0xff) > 127) {
                        // ARG_1_AND_2_ARE_WORDS
                        flagCode += 1;
                    }

                    // Worked cases for the scale flags: a=d=1 with b=c=0 is the identity and adds
                    // no scale flag. a=2, d=3 adds 64, with two scale words. a=d=2 adds 8, with
                    // one word. Any nonzero b or c adds 128, with four words.
                    if ((b & 0xff) == 0 && (c & 0xff) == 0) {
                        if ((a & 0xff) == 1 && (d & 0xff) == 1 || a != d) {
                            if ((a & 0xff) != 1 || (d & 0xff) != 1) {
                                // WE_HAVE_AN_X_AND_Y_SCALE
                                flagCode += 64;
                            }
                        } else {
                            // WE_HAVE_A_SCALE
                            flagCode += 8;
                        }
                    } else {
                        // WE_HAVE_A_TWO_BY_TWO
                        flagCode += 128;
                    }

                    bufferWriter.writeUInt16(flagCode & 0xffff);
                    bufferWriter.writeUInt16(command.getGlyphIndex() & 0xffff);

                    // The argument width follows the ARG_1_AND_2_ARE_WORDS bit chosen above: two
                    // shorts when it is set, two bytes otherwise.
                    if ((1 & flagCode) != 0) {
                        bufferWriter.writeShort((short) (e & 0xff));
                        bufferWriter.writeShort((short) (f & 0xff));
                    } else {
                        bufferWriter.writeByte(e);
                        bufferWriter.writeByte(f);
                    }

                    // scale values in 2.14 fixed point
                    if ((8 & flagCode) != 0) {
                        bufferWriter.writeShort(TypeCasts.toShort(SystemMath.round(Decimal.multiply(
                                TypeCasts.toNativeValue(a, 6), TypeCasts.toNativeValue(16384, 9)).copy()), 15));
                    } else if ((0x40 & flagCode) != 0) {
                        // For separate x and y scales, a is written before d.
                        bufferWriter.writeShort(TypeCasts.toShort(SystemMath.round(Decimal.multiply(
                                TypeCasts.toNativeValue(a, 6), TypeCasts.toNativeValue(16384, 9)).copy()), 15));
                        bufferWriter.writeShort(TypeCasts.toShort(SystemMath.round(Decimal.multiply(
                                TypeCasts.toNativeValue(d, 6), TypeCasts.toNativeValue(16384, 9)).copy()), 15));
                    } else if ((0x80 & flagCode) != 0) {
                        // The two-by-two form writes a, b, c, d in that order, matching the size
                        // counted in computeCompositeSize.
                        bufferWriter.writeShort(TypeCasts.toShort(SystemMath.round(Decimal.multiply(
                                TypeCasts.toNativeValue(a, 6), TypeCasts.toNativeValue(16384, 9)).copy()), 15));
                        bufferWriter.writeShort(TypeCasts.toShort(SystemMath.round(Decimal.multiply(
                                TypeCasts.toNativeValue(b, 6), TypeCasts.toNativeValue(16384, 9)).copy()), 15));
                        bufferWriter.writeShort(TypeCasts.toShort(SystemMath.round(Decimal.multiply(
                                TypeCasts.toNativeValue(c, 6), TypeCasts.toNativeValue(16384, 9)).copy()), 15));
                        bufferWriter.writeShort(TypeCasts.toShort(SystemMath.round(Decimal.multiply(
                                TypeCasts.toNativeValue(d, 6), TypeCasts.toNativeValue(16384, 9)).copy()), 15));
                    }
                }
            } else {
                // end points of contours
                int endPt = -1;

                // endPt is a running total of point counts minus one. For contours of 4 and 3
                // points it writes 3 and then 6.
                Iterator<Contour> iterator = glyph.getContours().iterator();
                try {
                    while (iterator.hasNext()) {
                        endPt += iterator.next().getPointCount();
                        bufferWriter.writeUInt16(endPt & 0xffff);
                    }
                } finally {
                    // The iterator is disposed only when it implements IDisposable; this runs even
                    // if writing throws.
                    if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                // no bytecode
                bufferWriter.writeUInt16(0);

                // flags
                int[] flags = glyphRecords[i].getFlags();
                // The flag list already holds repeat counts as extra entries, so each entry
                // becomes one byte.
                for (int flag : flags) {
                    bufferWriter.writeByte((byte) flag);
                }

                // xcoords
                double[] xcoords = glyphRecords[i].getXCoordinates();
                for (double xcoord : xcoords) {
                    // Values from 0 to 255 take one byte. That range covers every short vector,
                    // because buildContourData stored them as absolute values. Anything else is
                    // written as a 16-bit value, the same rule computeGlyphSize counts.
                    if ((0 <= xcoord) && (xcoord <= 255)) {
                        bufferWriter.writeByte(TypeCasts.toByte(xcoord, 14));
                    } else {
                        bufferWriter.writeShort(TypeCasts.toShort(xcoord, 14));
                    }
                }

                // ycoords
                double[] ycoords = glyphRecords[i].getYCoordinates();
                for (double ycoord : ycoords) {
                    if ((0 <= ycoord) && (ycoord <= 255)) {
                        bufferWriter.writeByte(TypeCasts.toByte(ycoord, 14));
                    } else {
                        bufferWriter.writeShort(TypeCasts.toShort(ycoord, 14));
                    }
                }
            }

            // pad with zeros to a multiple of four bytes
            int tableLength = glyphRecords[i].getLength();
            // Padding uses the unpadded length. A 37-byte glyph gets 3 zero bytes, which matches
            // the padded length of 40 set in measure.
            if (tableLength % 4 != 0) {
                bufferWriter.writeZeros(4 - (tableLength % 4));
            }
        }
    }

    /**
     Constructs the "glyf" table.
     @param fontContext The font context.
     @return The length.
     */
    @Override
    public long measure(FontContext fontContext) {
        // The running total is kept as an unsigned 32-bit value and becomes the table size.
        long glyphOffset = 0;
        List<GlyphRecord> glyphRecords = new List<GlyphRecord>();

        for (GlyphInfo glyph : fontContext.getGlyphEntries()) {
            GlyphRecord glyphRecord = new GlyphRecord();

            // Only non-composite glyphs get flags and coordinates; a composite keeps an empty
            // record and is sized from its commands.
            if (!glyph.getHasHints()) {
                glyphRecord = buildContourData(glyph, glyphRecord);
            }

            int actualSize = glyph.getHasHints() ? computeCompositeSize(glyph) : computeGlyphSize(glyph, glyphRecord);
            int paddedSize = actualSize;

            // The size is rounded up to a multiple of four, for example 37 to 40. A size of 0
            // stays 0.
            if (paddedSize % 4 != 0) {
                paddedSize += 4 - (paddedSize % 4);
            }

            glyphRecord.setLength(actualSize);
            glyphRecord.setPaddedLength(paddedSize);
            glyphRecords.addItem(glyphRecord);
            // Update offset and size (unsigned 32-bit)
            glyphOffset = (glyphOffset & 0xffffffffL) + (paddedSize & 0xffffffffL) & 0xffffffffL;
        }

        // These two values are what write and other tables read back, so they exist only after
        // this method has run.
        fieldValues.addItem("glyfs", glyphRecords.toArray(new GlyphRecord[0]));
        fieldValues.addItem("tableSize", glyphOffset);
        // Update indexToLocFormat in head table
        FontTable headTable = fontContext.getTables().get_Item("head");
        // The long offset format is chosen only when the total exceeds 65536. A 70000-byte table
        // gives 1, and one of exactly 65536 bytes gives 0.
        headTable.setValue(
                "indexToLocFormat",
                (glyphOffset & 0xffffffffL) > 65536L ? (short) 1 : (short) 0);

        return glyphOffset;
    }

    /**
     Builds contour data for the glyph.
     @param glyph The glyph.
     @param glyphRecord The glyph record.
     @return The glyph record holding the flags and coordinates.
     */
    private GlyphRecord buildContourData(GlyphInfo glyph, GlyphRecord glyphRecord) {
        // A glyph without contours returns the record with no flags or coordinates set;
        // computeGlyphSize returns 0 for it before touching them.
        if (glyph.getContours().size() == 0) {
            return glyphRecord;
        }

        // Data
        List<Integer> onCurve = new List<Integer>();
        List<Double> xcoords = new List<Double>();
        List<Double> ycoords = new List<Double>();
        List<Contour> contours = glyph.getContours();
        // Relative to
        GlyphPoint last = null;
        // The first point of the glyph is stored as absolute coordinates. Every later point,
        // across contour boundaries too, is stored as a delta from the point before it.
        boolean isFirst = true;

        for (int i = 0, contoursCount = contours.size(); i < contoursCount; i++) {
            // Points
            Contour contour = contours.get_Item(i);

            for (int j = 0, pointsCount = contour.getPoints().size(); j < pointsCount; j++) {
                GlyphPoint point = contour.getPoints().get_Item(j);

                // Coordinates
                if (isFirst) {
                    xcoords.addItem(point.getX());
                    ycoords.addItem(point.getY());
                    isFirst = false;
                } else {
                    // Deltas are rounded to five decimals. For example, 10.1 - 3.0 becomes 7.1 and
                    // not a value carrying binary noise.
                    xcoords.addItem(SystemMath.round(point.getX() - last.getX(), 5));
                    ycoords.addItem(SystemMath.round(point.getY() - last.getY(), 5));
                }

                // Bit 0 of each point's flag is its on-curve bit.
                onCurve.addItem(point.isOnCurve() ? 1 : 0);
                last = point;
            }
        }

        // Compress
        List<Integer> flags = new List<Integer>();
        List<Double> xbytes = new List<Double>();
        List<Double> ybytes = new List<Double>();
        // Last flag
        int lastByte = 0;
        // Repeat of last
        int lastRepeat = -1;

        for (int i = 0; i < onCurve.size(); i++) {
            // Flag
            int flag = onCurve.get_Item(i);

            // Accumulate
            double xValue = xcoords.get_Item(i);
            double yValue = ycoords.get_Item(i);

            // The first point never uses the "same" encoding, so its byte or word is always
            // stored. A zero there gets a short-vector flag with the positive bit and a zero byte.
            if (i == 0) {
                if ((-255 <= xValue) && (xValue <= 255)) {
                    // X_SHORT_VECTOR
                    flag += 2;

                    if (xValue >= 0) {
                        // X_IS_SAME_OR_POSITIVE_X_SHORT_VECTOR
                        flag += 16;
                    }

                    // Convert negative to positive
                    xValue = SystemMath.abs(xValue);
                }

                if ((-255 <= yValue) && (yValue <= 255)) {
                    // Y_SHORT_VECTOR
                    flag += 4;

                    if (yValue >= 0) {
                        // Y_IS_SAME_OR_POSITIVE_Y_SHORT_VECTOR
                        flag += 32;
                    }

                    // Convert negative to positive
                    yValue = SystemMath.abs(yValue);
                }

                lastByte = flag;
                flags.addItem(flag);
                xbytes.addItem(xValue);
                ybytes.addItem(yValue);
            } else {
                // A zero delta sets only the "same" bit (16 for x, 32 for y) and stores no
                // coordinate. A delta within ±255 stores its absolute value, with bit 16 or 32
                // marking positive. Larger deltas are stored signed, for the 16-bit form.
                if (xValue == 0) {
                    flag += 16;
                } else if ((-255 <= xValue) && (xValue <= 255)) {
                    flag += 2;

                    if (xValue > 0) {
                        flag += 16;
                    }

                    // Convert negative to positive
                    xValue = SystemMath.abs(xValue);
                    xbytes.addItem(xValue);
                } else {
                    xbytes.addItem(xValue);
                }

                if (yValue == 0) {
                    flag += 32;
                } else if ((-255 <= yValue) && (yValue <= 255)) {
                    flag += 4;

                    if (yValue > 0) {
                        flag += 32;
                    }

                    // Convert negative to positive
                    yValue = SystemMath.abs(yValue);
                    ybytes.addItem(yValue);
                } else {
                    ybytes.addItem(yValue);
                }

                // Check for repeat
                if (flag == lastByte) {
                    if (-1 == lastRepeat) {
                        lastRepeat = flags.size() - 1;
                        // 8 => repeat
                        flags.set_Item(lastRepeat, flags.get_Item(lastRepeat) | 8);
                        flags.addItem(1);
                    } else {
                        // Inside a run, only the count entry that follows the flagged entry is
                        // incremented; no new flag is added.
                        flags.set_Item(lastRepeat + 1, flags.get_Item(lastRepeat + 1) + 1);
                    }
                } else {
                    // Any change of flag ends the run, so the next identical pair starts a new
                    // repeat entry.
                    lastRepeat = -1;
                    lastByte = flag;
                    flags.addItem(flag);
                }
            }
        }

        // Convert to arrays
        glyphRecord.setFlags(StreamUtils.toIntArray(flags));
        glyphRecord.setXCoordinates(StreamUtils.toDoubleArray(xbytes));
        glyphRecord.setYCoordinates(StreamUtils.toDoubleArray(ybytes));

        return glyphRecord;
    }

    /**
     Computes the size of the simple glyph.
     @param glyph The glyph.
     @param glyphRecord The glyph record.
     @return The size of the glyph.
     */
    private int computeGlyphSize(GlyphInfo glyph, GlyphRecord glyphRecord) {
        if (glyph.getContours().size() == 0) {
            return 0;
        }

        // Header and instruction length
        int length = 12;
        // Each contour adds a two-byte end-point index.
        length += (glyph.getContours().size() * 2);
        // All bytes for flags
        length += glyphRecord.getFlags().length;

        for (double bite : glyphRecord.getXCoordinates()) {
            // Each coordinate is counted with the same one-byte or two-byte rule that write uses,
            // so the stored length matches the bytes emitted.
            length += (((0 <= bite) && (bite <= 255)) ? 1 : 2);
        }

        for (double bite : glyphRecord.getYCoordinates()) {
            length += (((0 <= bite) && (bite <= 255)) ? 1 : 2);
        }

        return length;
    }

    /**
     Computes the size of the composite glyph.
     @param glyph The composite glyph.
     @return The size of the glyph.
     */
    private int computeCompositeSize(GlyphInfo glyph) {
        // Ten bytes cover the header with its -1 contour count and bounding box; composites add no
        // instruction bytes.
        int length = 10;

        Iterator<GlyphCommand> iterator = glyph.getCommands().iterator();
        try {
            while (iterator.hasNext()) {
                // Each component adds 4 bytes for its flags and glyph index, 2 or 4 for its
                // offsets, and 0, 2, 4 or 8 for its scale. An identity transform with small
                // offsets adds 6.
                ComponentTransform transform = iterator.next().getTransform();
                // glyph index + flags
                length += 4;
                // x + y offsets
                if ((((transform.getE()) >= 0) && ((transform.getE()) <= 127))
                        && (((transform.getF()) >= 0) && ((transform.getF()) <= 127))) {
                    length += 2;
                } else {
                    length += 4;
                }

                // The order of these tests mirrors the flag choice in write: any nonzero b or c
                // means a two-by-two matrix of four shorts, even when a and d are 1.
                if (((transform.getB() != 0) || (transform.getC() != 0))) {
                    length += 8;
                } else if (((transform.getA() != 1) || (transform.getD() != 1))) {
                    // A uniform scale (a equal to d, not 1) needs one short, and separate x and y
                    // scales need two.
                    length += transform.getA() == transform.getD() ? 2 : 4;
                }
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return length;
    }
}
