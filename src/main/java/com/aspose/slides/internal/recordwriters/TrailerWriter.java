/*
 * Serializes a LogFont record as five 32-bit metrics, eight one-byte fields and the face name.
 * Pitch and family is written as its numeric value, and the name is encoded with Encoding2's
 * Unicode encoding into a fixed 64-byte block, for 92 bytes in all.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.LogFont;
import com.aspose.slides.internal.encoding.Encoding2;

/**
 * The type log font writer.
 */
public class TrailerWriter extends RecordWriter {

    /**
     * Write to stream.
     *
     * @param writer   the stream
     * @param emfObject the logFont
     */
    public void write(BinaryWriter writer, EmfObject emfObject) {
        LogFont logFont = (LogFont) emfObject;
        writer.writeInt(logFont.getHeight());
        writer.writeInt(logFont.getWidth());
        writer.writeInt(logFont.getEscapement());
        writer.writeInt(logFont.getOrientation());
        writer.writeInt(logFont.getWeight());
        writer.writeByte(logFont.getItalic());
        writer.writeByte(logFont.getUnderline());
        writer.writeByte(logFont.getStrikeOut());
        writer.writeByte(logFont.getCharSet());
        writer.writeByte(logFont.getOutPrecision());
        writer.writeByte(logFont.getClipPrecision());
        writer.writeByte(logFont.getQuality());
        writer.writeByte(logFont.getPitchAndFamily().getValue());
        // face name is written into a fixed 64-byte field
        byte[] fonts = new byte[64];
        Encoding2.getUnicode().getBytes(logFont.getFaceName(), 0, logFont.getFaceName().length(),
                fonts, 0);
        writer.write(fonts);
    }
}
