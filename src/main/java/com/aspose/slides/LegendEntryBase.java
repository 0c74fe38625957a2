/*
 * Lays out one legend entry as two child boxes, labelBox and symbolBox, placed side by side inside
 * the size given by the parent LegendLayout2. onApply sizes both boxes from the parent's layout
 * mode and extents, and onApplyStyle sets their offsets. applySize reads those offsets, so it
 * depends on onApplyStyle having run first.
 */
package com.aspose.slides;

abstract class LegendEntryBase extends SceneNode {
    private SeriesLineFormatter labelBox;
    private LegendTextMeasurer symbolBox;
    private LegendEntryProperties properties;
    private boolean deleted;

    public final LegendEntryProperties resetFlags() {
        return properties;
    }

    public final void setDeleted(boolean value) {
        deleted = value;
    }

    public final LegendTextMeasurer collectTree() {
        return symbolBox;
    }

    protected final void setSymbolBox(LegendTextMeasurer value) {
        symbolBox = value;
    }

    public final SeriesLineFormatter isEffectivelyVisible() {
        return labelBox;
    }

    protected final void setLabelBox(SeriesLineFormatter value) {
        labelBox = value;
    }

    @Override
    public boolean isVisible() {
        // The entry is hidden either through its properties or after setDeleted(true).
        return !properties.getHide() && !deleted;
    }

    public LegendEntryBase(LegendEntryProperties properties) {
        this.properties = properties;
    }

    @Override
    protected void onApply(PointF availableSize) {
        // In mode 0, labelBox is a square of the scaled extent and symbolBox gets what is left
        // after it and two symbol sizes. For example, width 100, symbol size 1.2 and a box width
        // of 10 leave 87.6. Other modes give labelBox a fixed margin width instead.
        if (getEntry().getLayoutMode() == 0) {
            labelBox.applyState(new PointF(getEntry().getScaledExtent(), getEntry().getScaledExtent()));
            symbolBox.applyState(new PointF(availableSize.getX() - getSymbolSize() * 2 - labelBox.getWidth(), availableSize.getY()));
        } else {
            labelBox.applyState(new PointF(getLabelMargin(getEntry().getLayoutMode()), getEntry().getScaledExtent()));
            symbolBox.applyState(new PointF(availableSize.getX() - labelBox.getWidth(), availableSize.getY()));
        }
    }

    @Override
    protected void onApplyStyle(PointF availableSize) {
        com.aspose.slides.internal.drawing2.FloatRectangle[] rects = symbolBox.getTextBounds();
        if (rects.length > 0) {
            labelBox.setOffsetY(rects[0].getHeight() / 2 - labelBox.getHeight2() / 2);

            symbolBox.setOffsetX(0);

            labelBox.setOffsetX(getSymbolSize());
            // The text follows the key after one more symbol size. For example, a size of 1.2 and
            // a key width of 10 give 12.4.
            symbolBox.setOffsetX(getSymbolSize() + labelBox.getWidth() + getSymbolSize());
        }

        labelBox.markUpdated();
        symbolBox.markUpdated();
    }

    private float getSymbolSize() {
        return getSpacingFactor(getEntry().getLayoutMode(), getEntry().getTotalExtent());
    }

    /**
     * Modes 1 and 2 use a fixed 2.16. Any other mode takes 12% of the base, so a base of 10 gives
     * 1.2.
     */
    static float getSpacingFactor(int layoutMode, float symbolSizeBase) {
        switch (layoutMode) {
            case 1:
                return 2.16f;
            case 2:
                return 2.16f;
            default:
                return symbolSizeBase * 0.12f;
        }
    }

    @Override
    protected void applySize(PointF finalSize) {
        // The width reaches the right edge of symbolBox. The height is the taller of labelBox and
        // the offset symbolBox.
        setWidth(symbolBox.getWidth2() + symbolBox.getOffsetX());
        setHeight(com.aspose.slides.ms.System.SystemMath.max(labelBox.getHeight2(), symbolBox.getOffsetY() + symbolBox.getHeight2()));
    }

    static float getLabelMargin(int layoutMode) {
        return (layoutMode == 2) ? 25.2f : 18.5f;
    }

    final LegendLayout2 getEntry() {
        return (LegendLayout2) getParent();
    }
}
