package com.aspose.slides.internal.elementwriters;

import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes the payload bytes of a record as they are, with no length or padding; a null payload
 * writes nothing.
 */
public class PayloadWriter {
    public final void write(BinaryWriter writer, byte[] payload) {
        if (payload != null) {
            writer.write(payload);
        }
    }
}
