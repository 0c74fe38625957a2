package com.aspose.slides.internal.color2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * The lutAToBType tag ('mAB '). Its elements apply in the order A curves, grid table, M curves,
 * matrix, B curves, the reverse of LutBtoATag, so the entry is not forward: the A curves are the
 * input tables, the M curves the output tables and the B curves the intermediate tables. Each
 * element is located through its offset, so the read order follows the offset list.
 */
class LutAtoBTag extends ColorTransformBase {
    private int reservedValue;

    public LutAtoBTag() {
        // Set before reading, because the tables are sized by the direction.
        this.forward = false;
    }

    @Override
    public void read(IccDataReader reader) {
        // Every offset is measured from the first byte of the tag.
        long nStart = reader.getPosition();
        this.typeSignature = TypeCasts.toInt32(reader.readUInt32(), 10);
        this.checkSignature();
        this.tagReserved = reader.readUInt32();
        this.inChannels = reader.readByte();
        this.outChannels = reader.readByte();
        this.reservedValue = reader.readUInt16();
        // Offsets of the B curves, matrix, M curves, grid table and A curves; zero means the
        // element is absent.
        long[] offsets = reader.readUInt32Array(5);
        if (TypeCasts.toUInt32(Long.valueOf(offsets[0]), 10) != 0L) {
            reader.setPosition2(nStart + TypeCasts.toInt64(offsets[0], 10));
            readCurves(this.ensureIntermediateTables(), reader);
        }

        if (TypeCasts.toUInt32(Long.valueOf(offsets[1]), 10) != 0L) {
            reader.setPosition2(nStart + TypeCasts.toInt64(offsets[1], 10));
            // Nine matrix values followed by three offsets.
            this.ensureMatrix(reader.readS15Floats(12));
        }

        if (TypeCasts.toUInt32(Long.valueOf(offsets[2]), 10) != 0L) {
            reader.setPosition2(nStart + TypeCasts.toInt64(offsets[2], 10));
            readCurves(this.ensureOutputTables(), reader);
        }

        if (TypeCasts.toUInt32(Long.valueOf(offsets[3]), 10) != 0L) {
            reader.setPosition2(nStart + TypeCasts.toInt64(offsets[3], 10));
            this.ensureClut((byte)0, (byte)0).read(reader);
        }

        if (TypeCasts.toUInt32(Long.valueOf(offsets[4]), 10) != 0L) {
            reader.setPosition2(nStart + TypeCasts.toInt64(offsets[4], 10));
            readCurves(this.ensureInputTables(), reader);
        }
    }

    @Override
    protected void checkSignature() {
        if (this.typeSignature != 1832993312) {
            throw new CorruptDataException();
        }
    }

    /**
     * Curves are stored one after another; each must be a CurveType or ParametricCurveType tag.
     */
    private static void readCurves(ToneCurve[] curves, IccDataReader reader) {
        for (int i = 0; i < curves.length; ++i) {
            // Peek at the type signature, then rewind so the curve reads its own header.
            long nStart = reader.getPosition();
            int signature = TypeCasts.toInt32(reader.readUInt32(), 10);
            reader.setPosition2(nStart);
            if (signature != 1668641398 && signature != 1885434465) {
                throw new NotSupportedException("Only CurveType and ParametricCurveType tags can be here");
            }

            curves[i] = (ToneCurve)ProfileEntry.create(signature);
            curves[i].read(reader);
            // Each curve is padded to a 4-byte boundary.
            reader.setPosition2((reader.getPosition() + 3L) & ~3L);
        }
    }
}
