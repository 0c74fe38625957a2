package com.aspose.slides.internal.elementwriters;

import com.aspose.slides.internal.emf.ScaleKey;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes one numerator/denominator pair as two unsigned 32-bit values.
 */
public class ScaleKeyWriter {
    public final void write(BinaryWriter writer, ScaleKey key) {
        writer.writeUInt32(key.getNumerator() & 0xffffffffL);
        writer.writeUInt32(key.getDenominator() & 0xffffffffL);
    }
}
