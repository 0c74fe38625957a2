/*
 * Computes the rectangle for the region-after area from the LayoutMetrics. The border padding for
 * one of the parent's two slot-0 border options fills part of the rectangle. When the flags equal
 * 48, a copy of the rectangle is also passed to applyRegion with the parent's extent and an
 * anchor.
 */
package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.geometry.LayoutMetrics;
import com.aspose.slides.internal.svg4.FoNode;

public class RegionAfter extends SimpleRegion {
    public RegionAfter(FoNode foContext) {
        super(foContext);
    }

    @Override
    public FloatRectangle computeLayout(LayoutMetrics layoutMetrics) {
        BorderOptions sibling = getSibling(0);
        BorderOptions siblingAt = getSiblingAt(0);
        FloatRectangle floatRectangle = new FloatRectangle();
        BorderOptions anchor;
        // Kinds 140 and 205 take padding from getSibling(0) and anchor on getSiblingAt(0). Every
        // other kind swaps the two options and also swaps the order of the offset and padding
        // arguments. Both branches replace the empty rectangle made above.
        switch (getExtent().getKind()) {
            case 140:
            case 205:
                anchor = siblingAt;
                floatRectangle = new FloatRectangle(0.0f, layoutMetrics.extent - getBorders().getPaddingFor(sibling), getBorders().getPaddingFor(sibling), layoutMetrics.offset);
                break;
            default:
                anchor = sibling;
                floatRectangle = new FloatRectangle(0.0f, layoutMetrics.extent - getBorders().getPaddingFor(siblingAt), layoutMetrics.offset, getBorders().getPaddingFor(siblingAt));
                break;
        }
        if (getFlags() == 48) {
            // applyRegion gets a copy rather than floatRectangle itself, and its result is not
            // used here.
            applyRegion(floatRectangle.copy(), this.parent.getExtent(), anchor);
        }
        return floatRectangle;
    }

    @Override
    public String getRegionType() {
        return "xsl-region-after";
    }

    @Override
    public String getLocalName() {
        return "region-after";
    }

    @Override
    public int getTypeId() {
        return 56;
    }
}
