package com.aspose.slides.internal.elementwriters;

import com.aspose.slides.internal.emf.Matrix;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record-field writer for a transform; the six floats are written by the shared transform writer.
 */
public class ValueWriter extends com.aspose.slides.internal.bw.MatrixWriter {
    public final void write(BinaryWriter writer, Matrix matrix) {
        writeMatrix(writer, matrix);
    }
}
