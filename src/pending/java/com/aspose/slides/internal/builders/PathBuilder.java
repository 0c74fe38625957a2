package com.aspose.slides.internal.builders;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.intmap.ShapeData;

/**
 * Collects the painted paths of a page content stream as rendered shapes. The path operators
 * share one instance; the parser reads the shapes once the whole stream has run.
 */
public interface PathBuilder {
    /**
     * The shapes painted since the last reset, in drawing order.
     */
    List<ShapeData> getLineWidth();

    /**
     * Starts a new page: no shapes.
     */
    void reset();
}
