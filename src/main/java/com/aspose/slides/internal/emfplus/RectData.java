package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.drawing2.FloatRectangle;

/**
 * An EMF+ rectangle as stored in a record, either with 16-bit (compressed) or float values.
 */
public abstract class RectData extends PrimitiveData {
    /**
     * The rectangle in float coordinates; a new object on each call.
     */
    public abstract FloatRectangle getRect();
}
