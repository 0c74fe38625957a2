package com.aspose.slides.internal.emfplusdata;

/**
 * One character range of an EMF+ string format: the index of its first character (color) and the
 * number of characters it spans (position).
 */
public class GradientStop {
    private int color;
    private int position;

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int value) {
        this.color = value;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int value) {
        this.position = value;
    }
}
