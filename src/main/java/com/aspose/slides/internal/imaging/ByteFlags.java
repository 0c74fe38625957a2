/*
 * Splits one byte into derived parts, the upper four bits and the lowest two bits. Every setValue
 * recomputes them, so they always match Value.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.ObjectUtil;

public class ByteFlags {
    public ByteFlags(byte value) {
        setValue(value);
    }

    private byte Value;

    public final byte getValue() {
        return Value;
    }

    public final void setValue(byte value) {
        Value = value;
        // Masking with 0xFF first stops sign extension. For 0xB7 (-73 as a byte), High becomes 11
        // rather than a negative value and Low keeps only bits 0 and 1, giving 3. Bits 2 and 3
        // appear in neither part.
        High = (byte) ((value & 0xFF) >> 4);
        Low = (byte) (value & 0xFF & 3);
    }

    private byte High;

    public final byte getHigh() {
        return High;
    }

    private byte Low;

    public final byte getLow() {
        return Low;
    }

    protected final boolean equalsFields(ByteFlags other) {
        return Value == other.Value && High == other.High && Low == other.Low;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsFields((ByteFlags) obj);
    }

    @Override
    public int hashCode() {
        // High and Low are derived from Value, so the hash in effect depends on Value alone.
        int hashCode = com.aspose.slides.ms.System.ByteUtils.toUnsignedInt(Value);
        hashCode = (hashCode * 397) ^ (High & 0xFF);
        hashCode = (hashCode * 397) ^ (Low & 0xFF);
        return hashCode;
    }

}
