package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.convert.Casts;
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
        fractionalBits = Casts.toInt32((Casts.byteToInt32(bytes[1], 6) << 8)
                + (Casts.byteToInt32(bytes[0], 6) << 0), 9);
        wholePart = Casts.toInt16((Casts.byteToInt32(bytes[3], 6) << 8)
                + (Casts.byteToInt32(bytes[2], 6) << 0), 9);
        value = wholePart + Casts.toFloat(fractionalBits, 8) / 65536.0f;
    }

    public float getValue()
    {
        return this.value;
    }
}
