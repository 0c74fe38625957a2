package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.extents.BorderExtent;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.PropertyList;

/**
 * Base of the outer page regions (before, after, start, end): a region of a fixed extent along one
 * edge of the page, whose precedence decides whether it spans the corners or yields them to the
 * start and end regions.
 */
public abstract class SimpleRegion extends RegionBase {
    /** Element id of fo:region-start (inferred from the alphabetical element ids: body is 58). */
    private static final int REGION_START = 60;
    /** Element id of fo:region-end (inferred as for REGION_START). */
    private static final int REGION_END = 59;

    private RegionExtent extent;
    private int precedence;

    protected SimpleRegion(FoNode foContext) {
        super(foContext);
    }

    @Override
    public void readAttributes(PropertyList foAttributes) {
        super.readAttributes(foAttributes);
        // extent (93) and precedence (194), the property ids in alphabetical order of XSL 1.1
        this.extent = new RegionExtent(foAttributes.get(93));
        BorderToken precedenceValue = foAttributes.get(194);
        this.precedence = precedenceValue == null ? 0 : precedenceValue.getEnum();
    }

    /** The extent of the region (its size across the page edge it lies on). */
    protected final RegionExtent getBorders() {
        return this.extent;
    }

    /** The keyword code of the precedence property. */
    protected final int getFlags() {
        return this.precedence;
    }

    /**
     * Takes the extents of the start and end regions of the same page master off the inline
     * dimension of the rectangle, so this region does not overlap them at the corners. The inline
     * dimension is the width for the horizontal writing modes (140, 205) and the height otherwise.
     */
    protected final void applyRegion(FloatRectangle rectangle, BorderExtent writingMode, BorderOptions base) {
        int start = extentOf(getRegionAt(REGION_START), base);
        int end = extentOf(getRegionAt(REGION_END), base);
        boolean horizontal = writingMode.getKind() == 140 || writingMode.getKind() == 205;
        if (horizontal) {
            rectangle.setX(rectangle.getX() + start);
            rectangle.setWidth(rectangle.getWidth() - start - end);
        } else {
            rectangle.setY(rectangle.getY() + start);
            rectangle.setHeight(rectangle.getHeight() - start - end);
        }
    }

    private static int extentOf(RegionBase region, BorderOptions base) {
        if (region instanceof SimpleRegion) {
            return ((SimpleRegion) region).getBorders().getPaddingFor(base);
        }
        return 0;
    }

    /** The extent property of a region: a length, or a percentage of the page's size. */
    public static final class RegionExtent {
        private final BorderToken value;

        RegionExtent(BorderToken value) {
            this.value = value;
        }

        /**
         * The extent in millipoints; a percentage is taken of the length that the base gives for
         * length base 0 (the page's extent), and no value gives 0.
         */
        public int getPaddingFor(BorderOptions base) {
            String text = this.value == null ? null : this.value.getText();
            if (text == null) {
                return 0;
            }
            text = text.trim();
            if (text.endsWith("%") && base != null) {
                float percent = Float.parseFloat(text.substring(0, text.length() - 1));
                return Math.round(base.resolveValue(0, null) * percent / 100f);
            }
            com.aspose.slides.internal.units.Length length = this.value.getLength();
            return length.hasValue() ? Math.round(length.getValue()) : 0;
        }
    }
}
