package com.aspose.slides.internal.icctags;

import com.aspose.slides.internal.iccexceptions.InvalidTagTypeException;
import com.aspose.slides.internal.icc.IccDataReader;

/**
 * An 'mft2' tag: the Lut8Tag layout with 16-bit table entries, the table sizes read from the
 * stream and the legacy 16-bit PCS Lab encoding.
 */
public class Lut16Tag extends Lut8Tag {
    public Lut16Tag() {
    }

    @Override
    protected int getEntryCount(IccDataReader reader) {
        return reader.readUInt16();
    }

    @Override
    protected float[] readCurve(IccDataReader reader, int nEntries) {
        return reader.readNormalizedUInt16s(nEntries & '\uffff');
    }

    @Override
    protected byte getPrecision() {
        return (byte)2;
    }

    @Override
    public boolean isExtended() {
        return true;
    }

    @Override
    protected void checkSignature() {
        if (tagSignature != 1835430962) {
            throw new InvalidTagTypeException();
        }
    }
}
