/*
 * Reads a tag whose parts are located through an offset table instead of being stored in sequence.
 * After the header and channel counts come five offsets, each relative to the tag start, pointing
 * at a curve set, a matrix, another curve set, a lookup grid and a last curve set. read seeks to
 * each part that is present and fills the matching ColorTransformBase slot, so the stored order of
 * the parts does not matter. readCurves accepts only sampled or parametric curves and realigns the
 * reader after each one.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class LutBtoATag extends ColorTransformBase {
    private int reservedValue;

    @Override
    public void read(IccDataReader reader) {
        // Captured before the signature so each offset can be added to the tag's own start
        // position.
        long nStart = reader.getPosition();
        this.typeSignature = TypeCasts.toInt32(reader.readUInt32(), 10);
        this.checkSignature();
        this.tagReserved = reader.readUInt32();
        this.inChannels = reader.readByte();
        this.outChannels = reader.readByte();
        this.reservedValue = reader.readUInt16();
        // offsets are relative to the start of the tag; zero means the element is absent
        long[] offsets = reader.readUInt32Array(5);
        // The slots filled are: offsets[0] the intermediate tables, [1] the matrix, [2] the output
        // tables, [3] the grid and [4] the input tables.
        if (TypeCasts.toUInt32(Long.valueOf(offsets[0]), 10) != 0L) {
            reader.setPosition2(nStart + TypeCasts.toInt64(offsets[0], 10));
            readCurves(this.ensureIntermediateTables(), reader);
        }

        if (TypeCasts.toUInt32(Long.valueOf(offsets[1]), 10) != 0L) {
            reader.setPosition2(nStart + TypeCasts.toInt64(offsets[1], 10));
            // Reads twelve s15 values for the matrix, where Lut8Tag reads nine.
            this.ensureMatrix(reader.readS15Floats(12));
        }

        if (TypeCasts.toUInt32(Long.valueOf(offsets[2]), 10) != 0L) {
            reader.setPosition2(nStart + TypeCasts.toInt64(offsets[2], 10));
            readCurves(this.ensureOutputTables(), reader);
        }

        if (TypeCasts.toUInt32(Long.valueOf(offsets[3]), 10) != 0L) {
            reader.setPosition2(nStart + TypeCasts.toInt64(offsets[3], 10));
            // The grid is created with zero for both arguments and parses its own layout through
            // read, whereas Lut8Tag passes sizes and calls readLutTable.
            this.ensureClut((byte)0, (byte)0).read(reader);
        }

        if (TypeCasts.toUInt32(Long.valueOf(offsets[4]), 10) != 0L) {
            reader.setPosition2(nStart + TypeCasts.toInt64(offsets[4], 10));
            readCurves(this.ensureInputTables(), reader);
        }

    }

    @Override
    protected void checkSignature() {
        if (this.typeSignature != 1833058592) {
            throw new CorruptDataException();
        }
    }

    private static void readCurves(ToneCurve[] curves, IccDataReader reader) {
        for(byte i = 0; TypeCasts.toInt32(i, 6) < curves.length; ++i) {
            // peek at the tag type signature, then rewind so the curve reads its own header
            long nStart = reader.getPosition();
            int signature = TypeCasts.toInt32(reader.readUInt32(), 10);
            reader.setPosition2(nStart);
            // Any other type throws NotSupportedException before a curve is created.
            if (signature != 1668641398 && signature != 1885434465) {
                throw new NotSupportedException("Only CurveType and ParametricCurveType tags can be here");
            }

            curves[TypeCasts.toInt32(i, 6)] = (ToneCurve)ProfileEntry.create(signature);
            // After read, the position is rounded up to a multiple of four, so 13 becomes 16 and
            // 16 stays 16; the rounding applies to the reader's absolute position, not to the
            // distance from the tag start.
            curves[TypeCasts.toInt32(i, 6)].read(reader);
            // Each curve is padded to a 4-byte boundary.
            reader.setPosition2((reader.getPosition() + 3L) & ~3L);
        }

    }
}
