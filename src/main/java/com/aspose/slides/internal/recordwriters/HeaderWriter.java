/*
 * Serializes a StyleKey record as two 32-bit integers, alpha and red, followed by four values
 * masked to unsigned 16 bits, for 16 bytes in all.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.StyleKey;

/**
 * The type Header writer.
 */
public class HeaderWriter extends RecordWriter {

    /**
     * Write.
     *
     * @param writer1 the writer 1
     * @param record  the record
     */
    public void write(BinaryWriter writer1, EmfObject record) {
        StyleKey styleKey = (StyleKey) record;
        writer1.writeInt(styleKey.getAlpha());
        writer1.writeInt(styleKey.getRed());
        // From here on each value keeps only its low 16 bits, so 70000, for example, is written as
        // 4464.
        writer1.writeUInt16(styleKey.getGreen() & 0xffff);
        writer1.writeUInt16(styleKey.getBlue() & 0xffff);
        writer1.writeUInt16(styleKey.getPen() & 0xffff);
        writer1.writeUInt16(styleKey.getBrush() & 0xffff);
    }
}
