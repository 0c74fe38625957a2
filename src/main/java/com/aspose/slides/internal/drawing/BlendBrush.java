/*
 * Holds a blend made of an angle and two colours, neither of which may be null; the constructor
 * goes through the setters so the same checks apply at creation.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawingtext.Color2;

public class BlendBrush extends Brush {
    private Color2 firstBrush;
    private Color2 secondBrush;
    private int angle;

    public BlendBrush(int angle, Color2 secondBrush, Color2 firstBrush) {
        super(1);
        setAngle(angle);
        // Because the setters are used here, a null colour throws ArgumentNullException before the
        // object is usable.
        setSecondBrush(secondBrush);
        setFirstBrush(firstBrush);
    }

    public final int getAngle() {
        return angle;
    }

    public final void setAngle(int value) {
        angle = value;
    }

    public final Color2 getSecondBrush() {
        return secondBrush;
    }

    public final void setSecondBrush(Color2 value) {
        if (value == null)
            throw new ArgumentNullException("value");
        secondBrush = value;
    }

    public final Color2 getFirstBrush() {
        return firstBrush;
    }

    public final void setFirstBrush(Color2 value) {
        if (value == null)
            throw new ArgumentNullException("value");
        firstBrush = value;
    }
}
