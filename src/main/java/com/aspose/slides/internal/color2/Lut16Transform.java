/*
 * Overrides the Lut8Tag hooks so that entry counts and table values are read as 16-bit big-endian
 * integers, with values scaled to 0..1 and two bytes per value. checkSignature rejects any type
 * signature other than 1835430962.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

// Color lookup table with 16-bit elements
class Lut16Transform extends Lut8Tag
{

    @Override
    protected int inputEntries(IccDataReader reader) {
        return reader.readUInt16();
    }

    @Override
    protected float[] readTable(IccDataReader reader, int tableSize)
    {
        return reader.readUInt16Floats(TypeCasts.toInt32(tableSize, 8));
    }

    @Override
    protected byte bytesPerValue()
    {
        return 2;
    }

    @Override
    public boolean is16Bit()
    {
        return true;
    }

    @Override
    protected void checkSignature()
    {
        if (this.typeSignature != 1835430962)
        {
            throw new CorruptDataException();
        }
    }
}
