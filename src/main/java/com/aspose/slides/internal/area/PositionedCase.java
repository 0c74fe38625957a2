package com.aspose.slides.internal.area;

import com.aspose.slides.internal.inline.LayoutArea;

/**
 * An inline area that holds other inline areas side by side, such as the repeated content of a
 * leader; its content width is the width its children are laid out in.
 */
public class PositionedCase extends LayoutArea {
    private int contentWidth;
    private int position;

    public int getContentWidth() {
        return contentWidth;
    }

    /**
     * Sets the content width, which is also the inline extent of the area.
     */
    public void setContentWidth(int value) {
        contentWidth = value;
        setInlineExtent(value);
    }

    /**
     * Appends child and makes this area its parent.
     */
    public void addChild(LayoutArea child) {
        addChildArea(child);
        child.setParentArea(this);
    }

    /**
     * The baseline position of the area, from its before edge.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        position = value;
    }
}
