/*
 * Holds the fixed file header that goes before a device-independent bitmap and writes it out with
 * write. DibImage.toDibBytes sets the size and the pixel-data offset, then calls write before it
 * writes the info header, palette and pixels. The constructor presets the type and both reserved
 * fields stay at zero, so in practice only size and offset differ between instances. Equality and
 * hashing use all five fields.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.ObjectUtil;

public class BitmapFileHeader {
    public BitmapFileHeader() {
        // The type is preset here, so callers such as DibImage never set it.
        setType((short) 0x4d42);
    }

    private short Type;

    public final short getType() {
        return Type;
    }

    public final void setType(short value) {
        Type = value;
    }

    /**
     * Total length in bytes of the whole file; DibImage sets it to the length of the array it
     * returns.
     */
    private int Size;

    public final int getSize() {
        return Size;
    }

    public final void setSize(int value) {
        Size = value;
    }

    /**
     * Fixed at zero with no setter; write still emits it so the header keeps its fixed layout.
     */
    private final short Reserved1 = 0;

    public final short getReserved1() {
        return Reserved1;
    }

    private final short Reserved2 = 0;

    public final short getReserved2() {
        return Reserved2;
    }

    /**
     * Byte position from the start of the file where pixel data begins; DibImage sets it to 14
     * plus the info header size plus the palette length.
     */
    private int Offset;

    public final int getOffset() {
        return Offset;
    }

    public final void setOffset(int value) {
        Offset = value;
    }

    /**
     * Writes type, size, both reserved fields and offset in that order with no padding; this is
     * the 14-byte block DibImage reserves ahead of the info header.
     */
    public final void write(BinaryWriter formatter) {
        formatter.writeShort(getType());
        formatter.writeInt(getSize());
        formatter.writeShort(getReserved1());
        formatter.writeShort(getReserved2());
        formatter.writeInt(getOffset());
    }

    protected final boolean equalsFields(BitmapFileHeader other) {
        return getType() == other.getType() && getSize() == other.getSize()
                && getReserved1() == other.getReserved1() && getReserved2() == other.getReserved2()
                && getOffset() == other.getOffset();
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Requires the same type as reported by ObjectUtil.typeOf, so a subclass instance never
        // equals a base instance, even with equal fields.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsFields((BitmapFileHeader) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = Int16Formatter.getPrimitiveType(getType());
        // Each field is folded in by multiplying by 397 and XORing, in the same order equalsFields
        // compares them.
        hashCode = (hashCode * 397) ^ getSize();
        hashCode = (hashCode * 397) ^ Int16Formatter.getPrimitiveType(getReserved1());
        hashCode = (hashCode * 397) ^ Int16Formatter.getPrimitiveType(getReserved2());
        hashCode = (hashCode * 397) ^ getOffset();
        return hashCode;
    }

}
