package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawingtext.Color2;

/**
 * A render-model brush of one colour.
 */
public class SolidBrush extends Brush {
    private Color2 color;

    public SolidBrush(Color2 color) {
        super(0);
        setColor(color);
    }

    public final Color2 getColor() {
        return color;
    }

    /**
     * The colour, as getColor gives it.
     */
    public final Color2 getPalette() {
        return color;
    }

    /**
     * Throws on null, like the other brushes' colour setters.
     */
    public final void setColor(Color2 value) {
        if (value == null)
            throw new ArgumentNullException("value");
        color = value;
    }
}
