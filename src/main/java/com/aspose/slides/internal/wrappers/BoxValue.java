package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.styles.IdentifiedItem;

/**
 * The four sides of a box property (padding or margin), each as a typed view of its own style
 * entry.
 */
public class BoxValue {
    private final CoverageValue top;
    private final CoverageValue right;
    private final CoverageValue bottom;
    private final CoverageValue left;

    public BoxValue(IdentifiedItem top, IdentifiedItem right, IdentifiedItem bottom, IdentifiedItem left) {
        this.top = new CoverageValue(top);
        this.right = new CoverageValue(right);
        this.bottom = new CoverageValue(bottom);
        this.left = new CoverageValue(left);
    }

    public final CoverageValue getTop() {
        return top;
    }

    public final CoverageValue getRight() {
        return right;
    }

    public final CoverageValue getBottom() {
        return bottom;
    }

    public final CoverageValue getLeft() {
        return left;
    }
}
