/*
 * A numeric PDF value holding an exact long. valueOf shares one lazily created instance per value
 * from -100 to 256 and creates a fresh one outside that range.
 */
package com.aspose.slides.internal.pdf;

public class LongValue extends NumericValue {
    // Shared instances for the values -100 to 256.
    private final static LongValue[] cache = new LongValue[256 - (-100) + 1];

    public static LongValue zero() {
        return valueOf(0);
    }

    private long value;

    public final long getValue() {
        return value;
    }

    private void setValue(long value) {
        this.value = value;
    }

    public LongValue(long value) {
        // A long argument widens to float and so selects NumericValue's float constructor. The
        // inherited int and float readers work from that float, while getValue keeps the exact
        // long.
        super(value);

        setValue(value);
    }

    public static LongValue valueOf(long value) {
        if (-100 <= value && value <= 256) {
            // Shifts the range to start at zero: -100 maps to slot 0 and 256 to slot 356.
            int index = (int) value - -100;
            if (cache[index] == null) {
                cache[index] = new LongValue(value);
            }
            return cache[index];
        } else {
            return new LongValue(value);
        }
    }
}
