/*
 * Stacks shape groups vertically to form one line. Each added group is offset by the height
 * accumulated so far. The line's height is the sum of the group heights, and its width is the
 * widest group's width. createItem builds a new ShapeGroup from the shape properties, with
 * defaults for missing values. It does not attach the group; the caller must pass it to addItem.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

final class LineLayout extends LayoutBase {
    private final ShapeProperties format;
    private double totalHeight;
    private final LayoutSettings settings;
    private double maxWidth;
    private int mode;

    public LineLayout(ShapeProperties style, LayoutSettings settings) {
        this.format = style;
        this.settings = settings;
        totalHeight = 0.0;
        maxWidth = 0.0;
    }

    public final int getMode() {
        return mode;
    }

    public final void setMode(int value) {
        mode = value;
    }

    @Override
    public SizeD getBounds() {
        return new SizeD(maxWidth, totalHeight);
    }

    public final ShapeGroup createItem() {
        // Example: an outline value of 2 gives num 3, so a missing font ref defaults to 347663 * 3
        // = 1042989. A missing font color gives 0. The first argument defaults to -342900 only in
        // mode 0 and is 0 in every other mode.
        int num = 1;
        if (format.getOutline() != null) {
            num = format.getOutline().getValue() + 1;
        }
        double fem2 = format.getFontRef() != null ? format.getFontRef().getValue() : 347663 * num;
        double factor = format.getFontColor() != null ? format.getFontColor().getValue() : 0.0;
        double neck = 0.0;
        if (getMode() == 0) {
            neck = format.getBevel() != null ? format.getBevel().getValue() : -342900.0;
        }
        return new ShapeGroup(neck, fem2, factor);
    }

    public final void addItem(ShapeGroup item) {
        // The first group sits at y 0, and the second at the first group's height.
        item.setOffset(new PointD(0.0, totalHeight));
        addChild(item);
        totalHeight += item.getBounds().getHeight();
        updateWidth();
    }

    private void updateWidth() {
        // The width is rescanned over all children on each add rather than compared with the new
        // item alone.
        maxWidth = 0.0;
        for (LayoutBase item : getChildren()) {
            if (item.getBounds().getWidth() > maxWidth)
                maxWidth = item.getBounds().getWidth();
        }
    }
}
