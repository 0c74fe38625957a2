package com.aspose.slides.internal.builders;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codecs.RasterImage;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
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
     * The path being built by the construction operators since the last paint or end-path
     * operator, in user space.
     */
    CompositeShape getPath();

    /**
     * Where the next path segment starts, or null before the first move of a path.
     */
    PointD getCurrentPoint();

    void setCurrentPoint(PointD value);

    /**
     * Adds a painted path as the page's next drawn object and returns its shape.
     */
    ShapeData addShape(CompositeShape path);

    /**
     * Drops the path being built and its current point.
     */
    void clearPath();

    /**
     * The mask image in effect for images drawn while it is set, or null; the XObject operator
     * hands it to the text builder with each image.
     */
    RasterImage getOptions();

    void setOptions(RasterImage value);

    /**
     * Starts a new page: no shapes.
     */
    void reset();
}
