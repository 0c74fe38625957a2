package com.aspose.slides.internal.builders;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.intmap.TextLine;

/**
 * The text state of a page content stream: the text line matrix, the text matrix and the lines of
 * text shown so far. The text operators share one instance and change it in place.
 */
public interface TextMatrix {
    /**
     * The text line matrix, where the current line starts.
     */
    Matrix getMatrix();

    void setMatrix(Matrix value);

    /**
     * Sets the text matrix, where the next glyph goes.
     */
    void setMatrixCopy(Matrix value);

    /**
     * The text matrix, where the next glyph goes; the show-text operators advance it.
     */
    Matrix getTextMatrix();

    /**
     * The lines of text shown on the page, in content order; the show-text operators add to it.
     */
    List<TextLine> getClipping();

    /**
     * Starts a new page: identity matrices and no lines.
     */
    void reset();
}
