package com.aspose.slides.internal.icctags;

import com.aspose.slides.internal.iccexceptions.InvalidTagTypeException;
import com.aspose.slides.internal.icc.IccDataReader;

/**
 * An 's15Fixed16ArrayType' tag ('sf32', also met under 'chad'). The reader does not carry the tag
 * size, so the nine values of the chromatic adaptation matrix, the array this type holds in a
 * profile, are read.
 */
public class Fixed16ArrayTag extends IccTag {
    private float[] values;

    public Fixed16ArrayTag() {
    }

    @Override
    public void read(IccDataReader reader) {
        tagSignature = (int) reader.readUInt32();
        checkSignature();
        reserved = reader.readUInt32();
        values = reader.readFixed16Array(9);
    }

    public final float[] getValues() {
        return values;
    }

    @Override
    protected void checkSignature() {
        if (tagSignature != 1936077618 && tagSignature != 1667785060) {
            throw new InvalidTagTypeException();
        }
    }
}
