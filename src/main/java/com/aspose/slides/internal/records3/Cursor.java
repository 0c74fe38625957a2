/*
 * Records a position in a row-and-column layout as an Element, with limits, padding, spacing, an
 * Anchor reference and a RectangleF area. Setters store values without checking them against each
 * other, so a row above the stored maxRow is accepted.
 */
package com.aspose.slides.internal.records3;

public final class Cursor extends Element {
    private int row;

    public final int getRow() {
        return this.row;
    }

    public final void setRow(int value) {
        this.row = value;
    }

    private int column;

    public final int getColumn() {
        return this.column;
    }

    public final void setColumn(int value) {
        this.column = value;
    }

    private Anchor anchor;

    public final Anchor getAnchor() {
        return this.anchor;
    }

    public final void setAnchor(Anchor value) {
        this.anchor = value;
    }

    /**
     * The area object is created with the cursor and never replaced, so getPosition always returns
     * that same non-null instance, and edits made through it change the cursor's own state.
     */
    private com.aspose.slides.internal.color.RectangleF position = new com.aspose.slides.internal.color.RectangleF();

    public final com.aspose.slides.internal.color.RectangleF getPosition() {
        return this.position;
    }

    public final void copyPositionTo(com.aspose.slides.internal.color.RectangleF target) {
        target.copyTo(this.position);
    }

    private int maxRow;

    public final void setMaxRow(int value) {
        this.maxRow = value;
    }

    private int maxColumn;

    public final void setMaxColumn(int value) {
        this.maxColumn = value;
    }

    private int padding;

    public final int getPadding() {
        return this.padding;
    }

    public final void setPadding(int value) {
        this.padding = value;
    }

    private int spacing;

    public final int getSpacing() {
        return this.spacing;
    }

    public final void setSpacing(int value) {
        this.spacing = value;
    }

}
