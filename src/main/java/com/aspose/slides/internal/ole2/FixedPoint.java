/*
 * Turns a 32-bit word into a 16.16 fixed-point number: bytes 0 and 1 form the fraction, bytes 2
 * and 3 the whole part, and the value is whole + fraction / 65536. Bytes 0x00, 0x80, 0x01, 0x00
 * give 1 + 32768 / 65536 = 1.5.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.BitConverter;

/**
* Type describing fixed point values.
**/
public class FixedPoint
{
    private final float value;
    private final short wholePart;
    private final int fractionalBits;

    public FixedPoint(long dword)
    {
        byte[] bytes = BitConverter.getBytesUInt32(dword);
        fractionalBits = TypeCasts.toInt32((TypeCasts.toInt32(bytes[1], 6) << 8)
                + (TypeCasts.toInt32(bytes[0], 6) << 0), 9);
        wholePart = TypeCasts.toShort((TypeCasts.toInt32(bytes[3], 6) << 8)
                + (TypeCasts.toInt32(bytes[2], 6) << 0), 9);
        value = wholePart + TypeCasts.toFloat(fractionalBits, 8) / 65536.0f;
    }

    public float getValue()
    {
        return this.value;
    }

    public float toFloat()
    {
        return this.value;
    }
}
