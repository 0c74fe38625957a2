package com.aspose.slides.internal.area;

import com.aspose.slides.internal.inline.LayoutArea;

/**
 * An inline area of blank space, such as the gap a leader leaves or pads.
 */
public class SpanNode extends LayoutArea {
    /**
     * Sets the length of the space along the line, its inline extent.
     */
    public void setLength(int value) {
        setInlineExtent(value);
    }
}
