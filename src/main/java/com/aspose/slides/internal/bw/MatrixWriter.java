package com.aspose.slides.internal.bw;

/**
 * Writes a transform as six 32-bit floats: M11, M12, M21, M22, Dx, Dy.
 */
public class MatrixWriter {
    public final void writeMatrix(com.aspose.slides.internal.io2.BinaryWriter writer, com.aspose.slides.internal.emf.Matrix matrix) {
        writer.writeFloat(matrix.getM11());
        writer.writeFloat(matrix.getM12());
        writer.writeFloat(matrix.getM21());
        writer.writeFloat(matrix.getM22());
        writer.writeFloat(matrix.getDx());
        writer.writeFloat(matrix.getDy());
    }
}
