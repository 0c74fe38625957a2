package com.aspose.slides.internal.icctags;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.iccexceptions.InvalidTagTypeException;
import com.aspose.slides.internal.icc.IccDataReader;

/**
 * The 'mAB ' tag, read with the element layout of LutAToBTag (which holds 'mBA '). Its elements
 * apply A curves, CLUT, M curves, matrix, B curves, so the A curves take the input channel count
 * and the M and B curves the output count.
 */
class LutBToATag extends LutTagBase {
    public LutBToATag() {
        // Set before reading, because the curve sets are sized by it.
        usesInputCount = false;
    }

    @Override
    public void read(IccDataReader reader) {
        // Element offsets are relative to the start of the tag.
        long baseOffs = reader.getPosition();
        tagSignature = (int) reader.readUInt32();
        checkSignature();
        reserved = reader.readUInt32();
        inputChannels = reader.readByte();
        outputChannels = reader.readByte();
        reader.readUInt16();
        // Offsets of B curves, matrix, M curves, CLUT and A curves; zero means absent.
        long[] offsets = reader.readUInt32Array(5);
        if ((offsets[0] & 4294967295L) != 0L) {
            reader.setPosition(baseOffs + (offsets[0] & 4294967295L));
            readCurveSet(getCurvesB(), reader);
        }

        if ((offsets[1] & 4294967295L) != 0L) {
            reader.setPosition(baseOffs + (offsets[1] & 4294967295L));
            getMatrix(reader.readFixed16Array(12));
        }

        if ((offsets[2] & 4294967295L) != 0L) {
            reader.setPosition(baseOffs + (offsets[2] & 4294967295L));
            readCurveSet(getCurvesM(), reader);
        }

        if ((offsets[3] & 4294967295L) != 0L) {
            reader.setPosition(baseOffs + (offsets[3] & 4294967295L));
            getClut((byte)0, (byte)0).read(reader);
        }

        if ((offsets[4] & 4294967295L) != 0L) {
            reader.setPosition(baseOffs + (offsets[4] & 4294967295L));
            readCurveSet(getCurvesA(), reader);
        }
    }

    @Override
    protected void checkSignature() {
        if (tagSignature != 1832993312) {
            throw new InvalidTagTypeException();
        }
    }

    private static void readCurveSet(ToneCurve[] targetCurves, IccDataReader reader) {
        for (int i = 0; i < targetCurves.length; ++i) {
            // Peeks at the element type and rewinds, so the curve's read() sees its signature.
            long startOffset = reader.getPosition();
            int type = (int) reader.readUInt32();
            reader.setPosition(startOffset);
            if (type != 1668641398 && type != 1885434465) {
                throw new NotSupportedException("Only CurveType and ParametricCurveType tags can be here");
            }

            targetCurves[i] = (ToneCurve)IccTag.create(type);
            targetCurves[i].read(reader);
            // Each curve is padded to a four-byte boundary.
            long consumed = reader.getPosition() - startOffset;
            reader.setPosition(startOffset + ((consumed + 3L) & ~3L));
        }
    }
}
