/*
 * Reads an A-to-B lookup tag whose element blocks are placed by offsets rather than in sequence.
 * After the fixed header, each nonzero offset moves the reader to one block: B curves, a 12-value
 * matrix, M curves, the CLUT, and A curves, in that order. Curve sets accept only the table and
 * parametric curve types. Each curve is padded to four bytes.
 */
package com.aspose.slides.internal.icctags;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.iccexceptions.InvalidTagTypeException;
import com.aspose.slides.internal.icc.IccDataReader;

class LutAToBTag extends LutTagBase {
    public LutAToBTag() {
    }

    @Override
    public void read(IccDataReader reader) {
        // The start position is recorded first because every block offset is measured from it.
        long baseOffs = reader.getPosition();
        tagSignature = (int) reader.readUInt32();
        checkSignature();
        reserved = reader.readUInt32();
        inputChannels = reader.readByte();
        outputChannels = reader.readByte();
        // Skips the two padding bytes that precede the offsets.
        reader.readUInt16();
        // Offsets of the element blocks, relative to the start of the tag; zero means absent
        long[] offsets = reader.readUInt32Array(5);
        if ((offsets[0] & 4294967295L) != 0L) {
            // The offset is masked to stay unsigned before it is added to the tag start.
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
            // A zero grid size and depth are passed, and read then loads the CLUT data from the
            // stream.
            getClut((byte)0, (byte)0).read(reader);
        }

        if ((offsets[4] & 4294967295L) != 0L) {
            reader.setPosition(baseOffs + (offsets[4] & 4294967295L));
            readCurveSet(getCurvesA(), reader);
        }

    }

    @Override
    protected void checkSignature() {
        if (tagSignature != 1833058592) {
            throw new InvalidTagTypeException();
        }
    }

    private static void readCurveSet(ToneCurve[] targetCurves, IccDataReader reader) {
        for(byte i = 0; (i & 255) < targetCurves.length; ++i) {
            long startOffset = reader.getPosition();
            // The type is peeked and the reader is rewound, so the curve's own read still finds
            // its signature.
            int type = (int) reader.readUInt32();
            reader.setPosition(startOffset);
            switch(type) {
            case 1668641398:
            case 1885434465:
                targetCurves[i & 255] = (ToneCurve)IccTag.create(type);
                targetCurves[i & 255].read(reader);
                // Each curve is padded to a four-byte boundary.
                long consumed = reader.getPosition() - startOffset;
                // For example, a curve that consumes 14 bytes moves the reader to 16 bytes past
                // its start.
                reader.setPosition(startOffset + ((consumed + 3L) & ~3L));
                break;
            default:
                // Any other curve type stops the whole read.
                throw new NotSupportedException("Only CurveType and ParametricCurveType tags can be here");
            }
        }

    }
}
