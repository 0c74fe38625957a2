/*
 * Holds a rectangle as a four-number PDF array in the order left, bottom, right, top. Width and
 * height are derived from those corners, not stored. The ValueList constructor sorts the corners
 * so that left is never greater than right and bottom is never greater than top.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.pdf.FloatValue;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.ms.System.SystemMath;

public class PdfRectangle implements com.aspose.slides.internal.pdf.PdfNode {
    private final ValueList corners;


    /**
     * 612 by 792 with the lower-left corner at the origin.
     */
    public static PdfRectangle letterSize() {
        return new PdfRectangle(612f, 792f);
    }

    /**
     * For corners [10, 20, 110, 70] this gives 100, and getHeight gives 50.
     */
    public final float getWidth() {
        return getRight() - getLeft();
    }

    public final float getHeight() {
        return getTop() - getBottom();
    }

    /**
     * Each getter expects a numeric value at its index and fails with a cast error otherwise.
     */
    public final float getLeft() {
        return ((NumericValue) corners.tryGet(0)).getFloatValue();
    }

    public final float getBottom() {
        return ((NumericValue) corners.tryGet(1)).getFloatValue();
    }

    public final float getRight() {
        return ((NumericValue) corners.tryGet(2)).getFloatValue();
    }

    public final float getTop() {
        return ((NumericValue) corners.tryGet(3)).getFloatValue();
    }

    @Override
    public final PdfObject getDictionary() {
        // The corner array is returned as this node's PDF object.
        return corners;
    }

    public PdfRectangle(float width, float height) {
        this(0, 0, width, height);
    }

    /**
     * Stores right as left plus width and top as bottom plus height, so (10, 20, 100, 50) gives
     * [10, 20, 110, 70].
     */
    public PdfRectangle(float left, float bottom, float width, float height) {
        this.corners = new ValueList();
        final FloatValue value = new FloatValue(left);
        corners.add(value);
        final FloatValue floatValue = new FloatValue(bottom);
        corners.add(floatValue);
        final FloatValue floatValue1 = new FloatValue(left + width);
        corners.add(floatValue1);
        final FloatValue floatValue2 = new FloatValue(bottom + height);
        corners.add(floatValue2);
    }

    /**
     * Only an array of exactly four entries is accepted; otherwise an ArgumentException is thrown.
     */
    public PdfRectangle(ValueList array) {
        if (array.size() != 4) {
            throw new ArgumentException("Array size is not valid.");
        }

        float[] values = array.toFloatArray();
        corners = new ValueList();
        // Corners are reordered by minimum and maximum, so [100, 50, 0, 0] becomes [0, 0, 100, 50]
        // and the width is never negative.
        final float minimum = SystemMath.min(values[0], values[2]);
        final NumericValue numericValue = new NumericValue(minimum);
        corners.add(numericValue);
        final float minimum2 = SystemMath.min(values[1], values[3]);
        final NumericValue numericValue2 = new NumericValue(minimum2);
        corners.add(numericValue2);
        final float maximum = SystemMath.max(values[0], values[2]);
        final NumericValue numericValue3 = new NumericValue(maximum);
        corners.add(numericValue3);
        final float maximum2 = SystemMath.max(values[1], values[3]);
        final NumericValue numericValue4 = new NumericValue(maximum2);
        corners.add(numericValue4);
    }
}
