package com.aspose.slides.internal.icctags;

import com.aspose.slides.internal.iccexceptions.InvalidTagTypeException;
import com.aspose.slides.internal.icc.IccDataReader;

/**
 * A 'sig ' tag: one four-byte signature, such as the technology or the colorimetric intent image
 * state of a profile.
 */
public class SignatureTag extends IccTag {
    private int signature;

    public SignatureTag() {
    }

    @Override
    public void read(IccDataReader reader) {
        tagSignature = (int) reader.readUInt32();
        checkSignature();
        reserved = reader.readUInt32();
        signature = (int) reader.readUInt32();
    }

    public final int getSignature() {
        return signature;
    }

    @Override
    protected void checkSignature() {
        if (tagSignature != 1936287520) {
            throw new InvalidTagTypeException();
        }
    }
}
