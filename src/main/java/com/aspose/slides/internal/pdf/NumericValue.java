/*
 * Holds a PDF number as either an int or a float and converts between the two on read. The kind is
 * chosen by the constructor, or by parse, which tries an integer first. getIntValue and
 * getFloatValue each prefer their own stored kind and otherwise convert from the other. Both give
 * 0 when neither is set.
 */
package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SystemMath;

public class NumericValue extends PdfObject {
    /**
     * Each constructor sets only one of intValue and floatValue; the other stays an empty
     * Nullable.
     */
    private Nullable<Integer> intValue = new Nullable<Integer>();

    public final int getIntValue() {
        if (!intValue.hasValue() && !floatValue.hasValue()) {
            return 0;
        }

        if (Nullable.valueNotEquals(intValue, null)) {
            return intValue.getValue();
        }

        // Reached only when just the float is set, so the real is rounded to an integer; for
        // example, 2.6 becomes 3.
        return TypeCasts.toInt32(SystemMath.round(getFloatValue()), 14);
    }

    private Nullable<Float> floatValue = new Nullable<Float>();

    public final float getFloatValue() {
        if (!intValue.hasValue() && !floatValue.hasValue()) {
            return 0f;
        }

        if (Nullable.valueNotEquals(floatValue, null)) {
            return floatValue.getValue();
        }

        // Reached only when just the int is set. getIntValue then returns that int directly, so
        // the two getters call each other at most once.
        return getIntValue();
    }

    public NumericValue(int value) {
        intValue = new Nullable<Integer>(value);
    }

    public NumericValue(float value) {
        floatValue = new Nullable<Float>(value);
    }

    public String toString() {
        if (intValue.hasValue()) {
            return com.aspose.slides.ms.System.Int32Helper.toString(intValue.getValue());
        }

        if (floatValue.hasValue()) {
            return FloatHelper.toString(floatValue.getValue());
        }

        return "null";
    }

    /**
     * Accepts only text that Int32Helper.tryParse takes as an int. Anything else gives null, which
     * parse uses as its cue to try a float.
     */
    public static NumericValue parseInt(String str) {
        int value = 0;
        int[] out = new int[] { value };
        boolean result = com.aspose.slides.ms.System.Int32Helper.tryParse(str, out);
        value = out[0];
        if (result) {
            return new NumericValue(value);
        } else {
            return null;
        }
    }

    /**
     * Reads a PDF number token: an integer such as "-3" keeps an int value, a real such as "1.5"
     * a float value; anything else gives null.
     */
    public static NumericValue parse(String str) {
        NumericValue result = parseInt(str);
        if (result == null) {
            result = parseFloat(str);
        }

        return result;
    }

    public static NumericValue parseFloat(String str) {
        float value = 0f;
        float[] out = new float[] { value };
        // Parses with the invariant culture, so the decimal separator is '.' whatever the default
        // locale is.
        boolean result = FloatHelper.tryParseStyle(str, 511, CultureInfo.getInvariantCulture(), out);
        value = out[0];
        if (result) {
            return new NumericValue(value);
        } else {
            return null;
        }
    }
}
