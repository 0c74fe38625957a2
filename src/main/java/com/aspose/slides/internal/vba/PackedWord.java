/*
 * Splits one 16-bit word into an address, a kind and a flag on read, and adds them back into one
 * word on write. Example: 0xB005 reads as address 5, kind 3 and flag 1.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

// 16-bit word: 12-bit address, 3-bit kind, 1-bit flag
/*internal*/ class PackedWord extends Block {
    public final /*ulong*/ long getAddress() {
        return address;
    }

    public final void setAddress( /*ulong*/ long value) {
        address = value;
    }

    public final byte getFlag() {
        return flag;
    }

    public final void setFlag(byte value) {
        flag = value;
    }

    private /*ulong*/ long address;
    private byte kind;
    private byte flag;

    public final void setKind(byte value) {
        kind = value;
    }

    /*internal*/ @Override void read(BinaryReader reader) {
        int w = reader.readUInt16();
        this.address = w & 0xFFFF & 0xFFF & 0xFFFFFFFFL;
        this.kind = (byte) (((w & 0xFFFF) >> 12) & 0x07);
        this.flag = (byte) (((w & 0xFFFF) >> 15) & 0x01);
    }

    /*internal*/ @Override void write(BinaryWriter writer) {
        // Fields are added without being masked to their widths, so address must stay below
        // 0x1000, kind below 8 and flag at 0 or 1 to read back unchanged. Example: address 0xFA0,
        // kind 3 and flag 1 give 0xBFA0.
        int w = 0;
        w += (int) (address & 0xFFFFL) & 0xFFFF;
        w += ((kind & 0xFF) << 12) & 0xFFFF;
        w += ((flag & 0xFF) << 15) & 0xFFFF;
        writer.writeShort(w & 0xFFFF);
    }
}
