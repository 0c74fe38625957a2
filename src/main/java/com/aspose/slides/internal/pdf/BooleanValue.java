/*
 * Wraps a PDF boolean whose instances come from ofTrue, ofFalse or parse; the private constructor
 * and setter keep the value fixed after creation.
 */
package com.aspose.slides.internal.pdf;

public class BooleanValue extends PdfObject {
    private BooleanValue(boolean value) {
        setValue(value);
    }

    /**
     * Each call creates a new instance, so compare values with getValue rather than by reference.
     */
    public static BooleanValue ofTrue() {
        return new BooleanValue(true);
    }

    public static BooleanValue ofFalse() {
        return new BooleanValue(false);
    }

    private boolean value;

    public final boolean getValue() {
        return value;
    }

    private void setValue(boolean value) {
        this.value = value;
    }

    /**
     * Text that Boolean.tryParse rejects yields null rather than a default value.
     */
    public static BooleanValue parse(String value) {
        boolean result = false;
        boolean[] out = new boolean[] { result };
        boolean ret = com.aspose.slides.ms.System.Boolean.tryParse(value, out);
        result = out[0];
        if (ret) {
            return result ? ofTrue() : ofFalse();
        } else {
            return null;
        }
    }

    public String toString() {
        return com.aspose.slides.ms.System.Boolean.formatBoolean(getValue());
    }
}
