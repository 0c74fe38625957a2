package com.aspose.slides.internal.bb;

/**
 * Reads one numerator/denominator pair, two unsigned 32-bit values, from a record body.
 */
public class ScaleKeyReader {
    public final com.aspose.slides.internal.emf.EmfObject parse(com.aspose.slides.internal.io2.BinaryReader reader) {
        com.aspose.slides.internal.emf.ScaleKey key = new com.aspose.slides.internal.emf.ScaleKey();
        key.setNumerator(reader.readUInt32());
        key.setDenominator(reader.readUInt32());
        return key;
    }
}
