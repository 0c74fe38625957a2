package com.aspose.slides.internal.builders;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codecs.RasterImage;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.intmap.ShapeData;

/**
 * The shape collector of one content parser. The build context, shared with the text builder,
 * gives each painted shape its place in the page's drawing order.
 */
public class DefaultPathBuilder implements PathBuilder {
    /**
     * Where a painted shape takes its index from.
     */
    private final BuildContext context;
    private final List<ShapeData> shapes = new List<ShapeData>();
    private CompositeShape path = new CompositeShape();
    private PointD currentPoint;
    private RasterImage mask;

    public DefaultPathBuilder(BuildContext context) {
        this.context = context;
    }

    /**
     * The live list, not a copy; reset empties it.
     */
    @Override
    public List<ShapeData> getLineWidth() {
        return shapes;
    }

    @Override
    public CompositeShape getPath() {
        return path;
    }

    @Override
    public PointD getCurrentPoint() {
        return currentPoint;
    }

    @Override
    public void setCurrentPoint(PointD value) {
        currentPoint = value;
    }

    @Override
    public ShapeData addShape(CompositeShape path) {
        ShapeData shape = new ShapeData(context.nextIndex(), path);
        shapes.addItem(shape);
        return shape;
    }

    @Override
    public void clearPath() {
        path = new CompositeShape();
        currentPoint = null;
    }

    @Override
    public RasterImage getOptions() {
        return mask;
    }

    @Override
    public void setOptions(RasterImage value) {
        mask = value;
    }

    /**
     * Clears the shapes, the mask and the path being built; the shared counter is reset by the build
     * context's owner.
     */
    @Override
    public void reset() {
        shapes.clear();
        mask = null;
        clearPath();
    }
}
