/*
 * Serializes an ExtPen record in this order: style, width, brush style, color through
 * ColorRefWriter, hatch and entry count, then one 32-bit value per style entry.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.ExtPen;
import com.aspose.slides.internal.fieldwriters.ColorRefWriter;

/**
 * The type Object record writer.
 */
public class ObjectRecordWriter extends RecordWriter {

    /**
     * Writes to stream.
     *
     * @param writer  the stream
     * @param record the record
     */
    public void write(BinaryWriter writer, EmfObject record) {
        ExtPen extPen = (ExtPen) record;
        writer.writeUInt32(extPen.getStyle() & 0xffffffffL);
        writer.writeUInt32(extPen.getWidth() & 0xffffffffL);
        // Only the low 16 bits of the brush style are kept, yet it fills a 32-bit field, so its
        // upper two bytes are always zero.
        writer.writeUInt32(extPen.getBrushStyle() & 0xffff);
        ColorRefWriter colorRecordWriter = new ColorRefWriter();
        colorRecordWriter.write(writer, extPen.getColorRef());
        writer.writeUInt32(extPen.getBrushHatch() & 0xffffffffL);
        // The count comes from getNumStyleEntities, separately from the array below, and a null
        // array writes no entries after it.
        writer.writeUInt32(extPen.getNumStyleEntities() & 0xffffffffL);
        if (extPen.getStyleEntries() != null) {
            for (long styleEntry: extPen.getStyleEntries()) {
                writer.writeUInt32(styleEntry & 0xffffffffL);
            }
        }
    }
}
