/*
 * ValueHelper.valueEquals compares floats exactly, except that it treats 0 and -0 as equal and NaN
 * as equal to NaN. clamp limits a value to a range.
 */
package com.aspose.slides.internal.values;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValueHelperTest {

    @Test
    void valueEqualsTreatsSignedZerosAndNaNsAlike() {
        assertTrue(ValueHelper.valueEquals(0f, -0f));
        assertTrue(ValueHelper.valueEquals(Float.NaN, Float.NaN));
        assertFalse(ValueHelper.valueEquals(Float.NaN, 0f));
        // There is no tolerance: the next float above 1 is not equal to 1.
        assertFalse(ValueHelper.valueEquals(1f, Math.nextUp(1f)));
    }

    @Test
    void clampLimitsToTheRangeAndKeepsNaN() {
        assertEquals(0f, ValueHelper.clamp(-3f, 0f, 1f));
        assertEquals(1f, ValueHelper.clamp(3f, 0f, 1f));
        assertEquals(0.5f, ValueHelper.clamp(0.5f, 0f, 1f));
        // NaN passes through clamp instead of becoming a bound.
        assertTrue(Float.isNaN(ValueHelper.clamp(Float.NaN, 0f, 1f)));
    }
}
