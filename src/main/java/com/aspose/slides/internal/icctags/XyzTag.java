package com.aspose.slides.internal.icctags;

import com.aspose.slides.internal.icc.IccDataReader;
import com.aspose.slides.internal.icc.XyzColor;
import com.aspose.slides.internal.iccexceptions.InvalidTagTypeException;

/**
 * An 'XYZ ' tag: a CIE XYZ value as three s15Fixed16 numbers, as the media white point and the
 * colorant tags hold it. Only the first value of the tag is kept.
 */
public class XyzTag extends IccTag {
    private final XyzColor xyz = new XyzColor();

    public XyzTag() {
    }

    @Override
    public void read(IccDataReader reader) {
        tagSignature = (int) reader.readUInt32();
        checkSignature();
        reserved = reader.readUInt32();
        float[] values = reader.readFixed16Array(3);
        xyz.X = values[0];
        xyz.Y = values[1];
        xyz.Z = values[2];
    }

    public final XyzColor getXyz() {
        return xyz;
    }

    @Override
    protected void checkSignature() {
        if (tagSignature != 1482250784) {
            throw new InvalidTagTypeException();
        }
    }
}
