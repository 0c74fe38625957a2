package com.aspose.slides.internal.render;

import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.borders.BorderValue;
import com.aspose.slides.internal.properties.BorderProperty;

/**
 * A block area that a table row lays out for a cell and its border segments: placed at an
 * offset inside its parent (left and top), with a width (position) and a height (size), and
 * carrying its borders and flags as traits.
 */
public class BorderBuffer extends BlockArea {
    private int mode;
    private int left;
    private int right;

    /**
     * Stores a boolean trait, such as ENABLED.
     */
    public final void setFlag(int key, boolean value) {
        put(key, value);
    }

    /**
     * How the block is placed; 2 places it at its own offsets.
     */
    public final int getMode() {
        return mode;
    }

    public final void setMode(int value) {
        mode = value;
    }

    /**
     * Stores the border of one side (BorderProperty.TOP, BOTTOM, LEFT or RIGHT) as the matching
     * BORDER_ trait.
     */
    public final void setBorderValue(int side, BorderValue value) {
        switch (side) {
            case BorderProperty.TOP:
                put(BorderProperty.BORDER_TOP, value);
                break;
            case BorderProperty.BOTTOM:
                put(BorderProperty.BORDER_BOTTOM, value);
                break;
            case BorderProperty.LEFT:
                put(BorderProperty.BORDER_LEFT, value);
                break;
            case BorderProperty.RIGHT:
                put(BorderProperty.BORDER_RIGHT, value);
                break;
            default:
                put(side, value);
                break;
        }
    }

    /**
     * The inline offset from the parent's start edge.
     */
    public final int getLeft() {
        return left;
    }

    /**
     * With storeTrait the offset is also kept as the LEFT trait. Offsets are not summed by the
     * parents, so propagate has nothing to pass on.
     */
    public final void setLeft(int value, boolean storeTrait, boolean propagate) {
        left = value;
        if (storeTrait) {
            put(BorderProperty.LEFT, value);
        }
    }

    /**
     * The block offset from the parent's before edge.
     */
    public final int getRight() {
        return right;
    }

    /**
     * With storeTrait the offset is also kept as the TOP trait.
     */
    public final void setRight(int value, boolean storeTrait, boolean propagate) {
        right = value;
        if (storeTrait) {
            put(BorderProperty.TOP, value);
        }
    }

    /**
     * The width, the block's inline extent.
     */
    public final int getPosition() {
        return getInlineExtent();
    }

    public final void setPosition(int value) {
        setInlineExtent(value);
    }

    /**
     * The height, the block's block extent.
     */
    public final int getSize() {
        return getBlockExtent();
    }

    public final void setSize(int value) {
        setBlockExtent(value);
    }

    /**
     * Appends a child block and makes this block its parent.
     */
    public final void addBorder(BorderBuffer child) {
        addChildArea(child);
        child.setParentArea(this);
    }
}
