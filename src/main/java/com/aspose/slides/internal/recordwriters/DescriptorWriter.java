/*
 * Serializes a CharacterFormatKey record as twelve 16-bit fields. The first eight are masked to
 * unsigned 16 bits and the last four are box coordinates written as signed shorts, for 24 bytes in
 * all.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.emf.CharacterFormatKey;
import com.aspose.slides.internal.emf.EmfObject;

/**
 * The type Descriptor writer.
 */
public class DescriptorWriter extends RecordWriter {

    /**
     * Write.
     *
     * @param writer the writer
     * @param record the record
     */
    public void write(BinaryWriter writer, EmfObject record) {
        CharacterFormatKey characterFormatKey = (CharacterFormatKey) record;
        // Each & 0xffff keeps only the low 16 bits, so a getter returning 0x12345 is written as
        // 0x2345, and -1 becomes 65535.
        writer.writeUInt16(characterFormatKey.getFamily() & 0xffff);
        writer.writeUInt16(characterFormatKey.getStyle() & 0xffff);
        writer.writeUInt16(characterFormatKey.getSize() & 0xffff);
        writer.writeUInt16(characterFormatKey.getScript() & 0xffff);
        writer.writeUInt16(characterFormatKey.getKerning() & 0xffff);
        writer.writeUInt16(characterFormatKey.getSpacing() & 0xffff);
        writer.writeUInt16(characterFormatKey.getUnderline() & 0xffff);
        writer.writeUInt16(characterFormatKey.getStrike() & 0xffff);
        // Left, top, right and bottom are written unmasked, so negative coordinates keep their
        // sign.
        writer.writeShort(characterFormatKey.getLeft());
        writer.writeShort(characterFormatKey.getTop());
        writer.writeShort(characterFormatKey.getRight());
        writer.writeShort(characterFormatKey.getBottom());
    }
}
