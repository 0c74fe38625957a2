package com.aspose.slides.internal.areas;

import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.inline.LayoutArea;
import com.aspose.slides.internal.properties.BorderProperty;

/**
 * The inline area a line layout builds at the start of a line; unlike an InlineBlock it holds
 * any number of child areas, and its offset comes from the line box.
 */
public class LineArea extends LayoutArea {
    private int alignment;
    private int x;
    private int maxWidth = -1;
    private int indent;

    public LineArea() {
    }

    /**
     * A line with its alignment code and the adjustment of its width: the initial and final size
     * and the space available for it (see LayoutArea.setAdjustment).
     */
    public LineArea(int alignment, int initialSize, int finalSize, int available) {
        this.alignment = alignment;
        setAdjustment(initialSize, finalSize, available);
    }

    public int getAlignment() {
        return alignment;
    }

    /**
     * Stores an integer trait under one of the BorderProperty keys.
     */
    public void setProperty(int key, int value) {
        put(key, value);
    }

    /**
     * The inline position of the line's start edge.
     */
    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    /**
     * The width of the line, its inline extent.
     */
    public int getWidth() {
        return getInlineExtent();
    }

    public void setWidth(int value) {
        setInlineExtent(value);
    }

    /**
     * The width the line may take, or -1 when it is not limited.
     */
    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int value) {
        maxWidth = value;
    }

    /**
     * The indent finish adds to the start of the line.
     */
    public int getIndent() {
        return indent;
    }

    public void setIndent(int value) {
        indent = value;
    }

    /**
     * Appends child and makes this line its parent.
     */
    public void addChild(LayoutArea child) {
        addChildArea(child);
        child.setParentArea(this);
    }

    /**
     * Ends a line whose width was set: the indent moves its start, the width is cut to what is
     * left of the maximum width after the indent, and the block extent becomes the tallest of
     * the HEIGHT trait, ascent plus descent, and the children. For example, x 100, indent 20,
     * width 500 and maximum 450 give x 120 and width 430.
     */
    public void finish() {
        x += indent;
        if (maxWidth >= 0 && getInlineExtent() > maxWidth - indent) {
            setInlineExtent(Math.max(0, maxWidth - indent));
        }
        int height = Math.max(intTrait(BorderProperty.HEIGHT),
                intTrait(BorderProperty.ASCENT) + intTrait(BorderProperty.DESCENT));
        for (Area child : getChildren()) {
            height = Math.max(height, child.getBlockExtent());
        }
        setBlockExtent(height);
    }

    /**
     * Ends a line built from its children: its width is the sum of the children's widths, then it
     * is finished as finish does.
     */
    public void complete() {
        int width = 0;
        for (Area child : getChildren()) {
            width += child.getInlineExtent();
        }
        setInlineExtent(width);
        finish();
    }

    private int intTrait(int key) {
        Object value = getAttribute(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
