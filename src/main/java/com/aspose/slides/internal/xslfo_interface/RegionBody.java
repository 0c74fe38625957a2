package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.geometry.LayoutMetrics;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.units.Length;

/**
 * Node for fo:region-body: the middle of the page, inside its margins, where the main flow goes.
 */
public class RegionBody extends RegionBase {
    private int marginTop;
    private int marginBottom;
    private int marginLeft;
    private int marginRight;

    /** Whether lines run from right to left, so the start margin is the right one. */
    private boolean rightToLeft;

    public RegionBody(FoNode foContext) {
        super(foContext);
    }

    @Override
    public void readAttributes(PropertyList foAttributes) {
        super.readAttributes(foAttributes);
        this.marginBottom = toMillipoints(foAttributes.get(148).getLength());
        this.marginLeft = toMillipoints(foAttributes.get(149).getLength());
        this.marginRight = toMillipoints(foAttributes.get(150).getLength());
        this.marginTop = toMillipoints(foAttributes.get(151).getLength());
        String writingMode = foAttributes.get(267).getStringValue();
        this.rightToLeft = writingMode != null && writingMode.startsWith("rl");
    }

    /** A length in millipoints; a length without value (auto) gives 0. */
    private static int toMillipoints(Length length) {
        return length.hasValue() ? Math.round(length.getValue()) : 0;
    }

    /**
     * The region within a page of the given inline (offset) and block (extent) size: the page
     * less the margins of the region.
     */
    @Override
    public FloatRectangle computeLayout(LayoutMetrics layoutMetrics) {
        int start = this.rightToLeft ? this.marginRight : this.marginLeft;
        int end = this.rightToLeft ? this.marginLeft : this.marginRight;
        return new FloatRectangle(start, this.marginTop, layoutMetrics.offset - start - end, layoutMetrics.extent - this.marginTop - this.marginBottom);
    }

    @Override
    public String getRegionType() {
        return "xsl-region-body";
    }

    @Override
    public String getLocalName() {
        return "region-body";
    }

    @Override
    public int getTypeId() {
        return 58;
    }
}
