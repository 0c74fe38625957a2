/*
 * UnitValue.toString writes a number followed by the suffix for its unit code.
 * FloatParser.tryParse converts CSS font sizes to points and uses the base size for relative
 * units. It returns success as a boolean and the value through a one-element array.
 */
package com.aspose.slides.internal.units;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UnitsTest {

    @Test
    void unitValueWritesCssLengths() {
        // Code 4 writes pt, code 1 writes % and code 0 writes no suffix. The 3 has no trailing
        // ".0".
        assertEquals("7.5pt", new UnitValue(7.5f, 4).toString());
        assertEquals("50%", new UnitValue(50f, 1).toString());
        assertEquals("3", new UnitValue(3f, 0).toString());
    }

    private static float parse(String text, float baseSize) {
        // Starting with NaN makes a value that was never written show up.
        float[] result = {Float.NaN};
        assertTrue(FloatParser.tryParse(text, result, baseSize, null), text);
        return result[0];
    }

    @Test
    void fontSizesConvertToPoints() {
        assertEquals(12f, parse("12pt", 10f), 1e-4f);
        assertEquals(12f, parse("12", 10f), 1e-4f);
        // 16px times 0.75 is 12pt, em and % scale the base size, and a bare number is taken as
        // points.
        assertEquals(12f, parse("16px", 10f), 1e-4f);
        assertEquals(24f, parse("1.5em", 16f), 1e-4f);
        assertEquals(10f, parse("50%", 20f), 1e-4f);
        // 1in, 2.54cm and 6 times 12.7mm are all 72pt, so 12.7mm is 36pt, and a pica is 12pt.
        assertEquals(72f, parse("1in", 10f), 1e-4f);
        assertEquals(72f, parse("2.54cm", 10f), 1e-4f);
        assertEquals(36f, parse("12.7mm", 10f), 1e-4f);
        assertEquals(24f, parse("2pc", 10f), 1e-4f);
        // Surrounding spaces are ignored, the unit's case does not matter, and exponents are
        // accepted.
        assertEquals(12f, parse(" 12PT ", 10f), 1e-4f);
        assertEquals(100f, parse("1e2pt", 10f), 1e-4f);

        float[] result = {5f};
        assertFalse(FloatParser.tryParse("larger", result, 10f, null));
        assertFalse(FloatParser.tryParse("12furlongs", result, 10f, null));
        assertFalse(FloatParser.tryParse(null, result, 10f, null));
        // A failed parse leaves the earlier value 5 in place.
        assertEquals(5f, result[0]);
    }
}
