package com.aspose.slides.internal.builders;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.intmap.TextLine;

/**
 * The text state of one content parser; both matrices start as the identity.
 */
public class DefaultTextMatrix implements TextMatrix {
    private Matrix lineMatrix = new Matrix();
    private Matrix textMatrix = new Matrix();
    private final List<TextLine> lines = new List<TextLine>();

    @Override
    public Matrix getMatrix() {
        return lineMatrix;
    }

    @Override
    public void setMatrix(Matrix value) {
        lineMatrix = value;
    }

    @Override
    public void setMatrixCopy(Matrix value) {
        textMatrix = value;
    }

    /**
     * The text matrix last set, where the next glyph goes.
     */
    @Override
    public Matrix getTextMatrix() {
        return textMatrix;
    }

    @Override
    public List<TextLine> getClipping() {
        return lines;
    }

    @Override
    public void reset() {
        lineMatrix = new Matrix();
        textMatrix = new Matrix();
        lines.clear();
    }
}
