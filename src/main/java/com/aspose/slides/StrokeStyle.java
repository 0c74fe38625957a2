package com.aspose.slides;

/**
 * The stroke settings collected from the ms-style classes of an SVG picture: the stroke colour
 * (as for the fill) plus the stroke width and dash style. A NaN width is not written; dash style
 * 0 means not decided yet and -1 that the shapes disagreed.
 */
class StrokeStyle extends ColorFormatWrapper {
    private double width = Double.NaN;
    private byte dashStyle;

    StrokeStyle(IPictureFrame picture) {
        super(picture);
    }

    public final double getWidth() {
        return width;
    }

    public final void setWidth(double value) {
        width = value;
    }

    public final byte getDashStyle() {
        return dashStyle;
    }

    public final void setDashStyle(byte value) {
        dashStyle = value;
    }
}
