/*
 * Holds a size in points and an index for a container of layout nodes. Its accept call brackets
 * the visit of its children with box start and end calls, so a visitor can pair them.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.exceptions.RenderException;
import com.aspose.slides.internal.text.CancelToken;

public class Box extends NodeContainer {

    private SizeF size = SizeF.Empty.copy();
    private int index = 0;
    private boolean flagged = false;


    public Box(float width, float height) {
        this(new SizeF(width, height), 0);
    }

    public Box(SizeF size, int index) {
        size.copyTo(this.size);
        this.index = index;
    }

    /**
     * Returns the box's own SizeF, not a copy, so changes made through it change the box.
     */
    public final SizeF getSize() {
        return this.size;
    }

    public final float getWidth() {
        return this.size.getWidth();
    }

    public final float getHeight() {
        return this.size.getHeight();
    }

    public final int getWidthInPixels() {
        return UnitConverter.pointsToPixelsRounded(this.getWidth());
    }

    public final int getHeightInPixels() {
        return UnitConverter.pointsToPixelsRounded(this.getHeight());
    }

    public final int getIndex() {
        return this.index;
    }

    @Override
    public void accept(LayoutVisitor visitor, CancelToken cancelToken) {
        // If a RenderException escapes the children, visitBoxEnd still runs before it is rethrown,
        // which keeps start and end calls paired; other exceptions propagate without the end call.
        visitor.visitBoxStart(this);

        try {
            super.accept(visitor, cancelToken);
        } catch (RenderException renderException) {
            visitor.visitBoxEnd(this);
            throw renderException;
        }

        visitor.visitBoxEnd(this);
    }
}
