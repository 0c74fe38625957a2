/*
 * Mutable width and height in double precision, with copying, component-wise addition, exact value
 * equality and a one-decimal text form.
 */
package com.aspose.slides;

class SizeF extends com.aspose.slides.internal.xmlnames.ValueBase {
    private double height;

    public final double getHeight() {
        return height;
    }

    public final void setHeight(double value) {
        this.height = value;
    }

    private double width;

    public final double getWidth() {
        return width;
    }

    public final void setWidth(double value) {
        this.width = value;
    }

    public SizeF() {
    }

    public SizeF(double width, double height) {
        this.height = height;
        this.width = width;
    }

    @Override
    public String toString() {
        // Each value prints with one decimal digit, so width 3 and height 1.5 give "Width = 3.0
        // Height = 1.5".
        return com.aspose.slides.ms.System.StringHelper.format("Width = {0:0.0} Height = {1:0.0}", width, height);
    }

    /**
     * Adds component-wise into a new object and leaves both non-null arguments unchanged: 1 by 2
     * plus 3 by 4 gives 4 by 6.
     */
    public static SizeF add(SizeF sizeA, SizeF sizeB) {
        return new SizeF(sizeA.width + sizeB.width, sizeA.height + sizeB.height);
    }

    public static SizeF fromRectangle(com.aspose.slides.internal.drawing2.SizeF value) {
        return new SizeF(value.getWidth(), value.getHeight());
    }

    public void copyTo(SizeF sizeF) {
        sizeF.height = height;
        sizeF.width = width;
    }

    public SizeF copy() {
        SizeF sizeF = new SizeF();
        copyTo(sizeF);
        return sizeF;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean equalsSize(SizeF other) {
        return other.height == height && other.width == width;
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        // Comparison is exact with ==, so a size holding NaN equals only itself, through this
        // reference check, while 0.0 and -0.0 match.
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (!(obj instanceof SizeF)) {
            return false;
        }
        return equalsSize((SizeF) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dst) {
        // dst must be a SizeF, or the cast throws ClassCastException.
        SizeF sizeFDst = (SizeF) dst;
        copyTo(sizeFDst);
    }
}
