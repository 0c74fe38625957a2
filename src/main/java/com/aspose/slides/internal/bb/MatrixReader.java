package com.aspose.slides.internal.bb;

/**
 * Reads a transform (six 32-bit floats: M11, M12, M21, M22, Dx, Dy) from a record body.
 */
public class MatrixReader {
    public final com.aspose.slides.internal.emf.EmfObject parse(com.aspose.slides.internal.io2.BinaryReader reader) {
        com.aspose.slides.internal.emf.Matrix matrix = new com.aspose.slides.internal.emf.Matrix();
        matrix.setM11(reader.readFloat());
        matrix.setM12(reader.readFloat());
        matrix.setM21(reader.readFloat());
        matrix.setM22(reader.readFloat());
        matrix.setDx(reader.readFloat());
        matrix.setDy(reader.readFloat());
        return matrix;
    }
}
