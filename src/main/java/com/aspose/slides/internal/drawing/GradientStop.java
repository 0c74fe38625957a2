package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawingtext.Color2;

/**
 * One colour of a gradient and its position along it, 0 at the start and 1 at the end.
 */
public class GradientStop {
    private Color2 color;
    private float offset;

    public GradientStop(Color2 color, float offset) {
        setColor(color);
        this.offset = offset;
    }

    public final Color2 getColor() {
        return color;
    }

    public final void setColor(Color2 value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        color = value;
    }

    public final float getOffset() {
        return offset;
    }

    /** The same value as getOffset. */
    public final float getPosition() {
        return offset;
    }
}
