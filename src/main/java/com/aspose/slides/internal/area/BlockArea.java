package com.aspose.slides.internal.area;

import com.aspose.slides.internal.areas.LineArea;
import com.aspose.slides.internal.properties.BorderProperty;

/**
 * An area that stacks its children across lines, such as a paragraph block.
 */
public class BlockArea extends Area {
    /**
     * Whether a line area has been added to the block's children.
     */
    public boolean hasLines;

    private int lineIndex;
    private int start;
    private boolean visible;

    @Override
    public void addChildArea(Area childArea) {
        super.addChildArea(childArea);
        if (childArea instanceof LineArea) {
            hasLines = true;
        }
    }

    /**
     * The index of the line the block belongs to.
     */
    public int getLineIndex() {
        return lineIndex;
    }

    public void setLineIndex(int value) {
        lineIndex = value;
    }

    /**
     * The width of the block, its inline extent.
     */
    public int getWidth() {
        return getInlineExtent();
    }

    public void setWidth(int value) {
        setInlineExtent(value);
    }

    /**
     * Sets the width; with storeTrait it is also kept as the WIDTH trait, and with propagate the
     * change is passed to the parent area as a child width change.
     */
    public void setWidth(int value, boolean storeTrait, boolean propagate) {
        int delta = value - getInlineExtent();
        setInlineExtent(value);
        if (storeTrait) {
            put(BorderProperty.WIDTH, value);
        }
        if (propagate && delta != 0) {
            if (getParentArea() instanceof ContainerArea) {
                ((ContainerArea) getParentArea()).addChildWidth(delta);
            } else if (getParentArea() instanceof com.aspose.slides.internal.inline.LayoutArea) {
                ((com.aspose.slides.internal.inline.LayoutArea) getParentArea()).propagateWidth(delta);
            }
        }
    }

    /**
     * The height of the block, its block extent.
     */
    public int getHeight() {
        return getBlockExtent();
    }

    public void setHeight(int value) {
        setBlockExtent(value);
    }

    /**
     * Sets the height; with storeTrait it is also kept as the HEIGHT trait. Block extents are not
     * summed by the parents, so propagate has nothing to pass on.
     */
    public void setHeight(int value, boolean storeTrait, boolean propagate) {
        setBlockExtent(value);
        if (storeTrait) {
            put(BorderProperty.HEIGHT, value);
        }
    }

    /**
     * The start indent of the block (the START_INDENT trait), 0 when it carries none.
     */
    public int getIndent() {
        return intTrait(BorderProperty.START_INDENT);
    }

    /**
     * The baseline of the block from its before edge (the ASCENT trait), 0 when it carries none.
     */
    public int getBase() {
        return intTrait(BorderProperty.ASCENT);
    }

    /**
     * The inline position of the block's start edge.
     */
    public int getStart() {
        return start;
    }

    public void setLeft(int value) {
        start = value;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    /**
     * Takes over the extents, offset, line index, start, visibility and traits of other.
     */
    public void copyFrom(BlockArea other) {
        setInlineExtent(other.getInlineExtent());
        setBlockExtent(other.getBlockExtent());
        setOffset(other.getOffset());
        lineIndex = other.lineIndex;
        start = other.start;
        visible = other.visible;
        copyTraits(other, true);
    }

    /**
     * Applies the traits of other to this block, replacing the values of the same keys.
     */
    public void mergeFrom(BlockArea other) {
        copyTraits(other, true);
    }

    private int intTrait(int key) {
        Object value = getAttribute(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
