package com.aspose.slides.internal.records3;

/**
 * An EMF+ brush object: the brush it defines (solid, hatch, texture, gradient).
 */
public class Border {
    private Element brush;

    public final Element getBrush() {
        return this.brush;
    }

    public final void setBrush(Element value) {
        this.brush = value;
    }
}
