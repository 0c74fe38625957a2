package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.TransformMatrix;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ transform matrix: six 32-bit floats m11, m12, m21, m22, dx, dy.
 */
public class TransformMatrixReader {
    public Object read(BinaryReader reader) {
        TransformMatrix matrix = new TransformMatrix();
        matrix.setM11(reader.readFloat());
        matrix.setM12(reader.readFloat());
        matrix.setM21(reader.readFloat());
        matrix.setM22(reader.readFloat());
        matrix.setDx(reader.readFloat());
        matrix.setDy(reader.readFloat());
        return matrix;
    }
}
