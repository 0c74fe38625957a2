package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.PointD;

/**
 * Base of the text layout pieces (lines, spans, groups); each reports the size it takes up.
 */
abstract class LayoutBase {
    private final List<LayoutBase> children = new List<LayoutBase>();
    private PointD offset = new PointD();
    private double scale = 1.0;

    public abstract SizeD getBounds();

    /**
     * The position relative to the parent node. The stored value is a copy of the argument.
     */
    public PointD getOffset() {
        return offset;
    }

    public void setOffset(PointD value) {
        offset = value.copy();
    }

    /**
     * Factor applied to the node's measured sizes; 1 leaves them unscaled.
     */
    public double getScale() {
        return scale;
    }

    public void setScale(double value) {
        scale = value;
    }

    /**
     * Children in the order they were added; a new array each call.
     */
    public LayoutBase[] getChildren() {
        return children.toArray(new LayoutBase[0]);
    }

    protected void addChild(LayoutBase child) {
        children.addItem(child);
    }
}
