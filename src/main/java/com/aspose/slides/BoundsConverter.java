/*
 * Converts crop bounds between a RectOffset, which holds percentage insets from each edge, and a
 * RelativeBounds, which holds fractions of the unit rectangle. readBounds fills the bounds from
 * the insets, or resets them to the full rectangle when no insets exist. writeBounds computes
 * insets from the bounds only when they differ from that full rectangle.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.RectOffset;

class BoundsConverter {
    // Offsets are stored as percentages from each edge
    public static void readBounds(RelativeBounds bounds, RectOffset imgBounds) {
        if (imgBounds != null) {
            bounds.setLeft(imgBounds.getLeft() / 100.0F);
            bounds.setTop(imgBounds.getTop() / 100.0F);
            // Width is what remains after both horizontal insets, using the left value just
            // stored: left 10 and right 20 percent give 1 - 0.2 - 0.1 = 0.7.
            bounds.setWidth(1.0F - imgBounds.getRight() / 100.0F - bounds.getLeft());
            bounds.setHeight(1.0F - imgBounds.getBottom() / 100.0F - bounds.getTop());
        } else {
            bounds.setLeft(0.0F);
            bounds.setTop(0.0F);
            bounds.setWidth(1.0F);
            bounds.setHeight(1.0F);
        }

    }

    public static void writeBounds(RelativeBounds bounds, RectOffset.Factory factory) {
        // A new offset object is taken from the factory on every call; when the bounds are
        // unmodified, its fields stay as the factory made them.
        RectOffset imgBounds = factory.create();
        if (bounds.isModified()) {
            imgBounds.setLeft(bounds.getLeft() * 100.0F);
            imgBounds.setTop(bounds.getTop() * 100.0F);
            // The right inset is the uncovered remainder: left 0.1 and width 0.7 give (1 - 0.7 -
            // 0.1) * 100 = 20 percent.
            imgBounds.setRight((1.0F - bounds.getWidth() - bounds.getLeft()) * 100.0F);
            imgBounds.setBottom((1.0F - bounds.getHeight() - bounds.getTop()) * 100.0F);
        }

    }
}
