package com.aspose.slides.internal.pdf;

/**
 * A PDF real number.
 */
public class FloatValue extends NumericValue {
    public FloatValue(float value) {
        super(value);
    }
}
