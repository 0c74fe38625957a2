/*
 * Checks how a Decimal built from BigDecimal text is printed by toString2 under the invariant
 * culture: "G" keeps the input's scale, "F" rounds half away from zero, and the integer-only
 * specifiers D and X throw FormatException.
 */
package com.aspose.slides.internal.numbers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.Decimal;
import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

class DecimalFormatTest {

    private static final CultureInfo INV = CultureInfo.getInvariantCulture();

    /**
     * The BigDecimal string constructor keeps trailing zeros, so "1.50" reaches the Decimal with
     * scale 2 and prints back as "1.50".
     */
    private static String format(String value, String format) {
        return new Decimal(new BigDecimal(value)).toString2(format, INV);
    }

    @Test
    void generalKeepsTheScale() {
        assertEquals("1.50", format("1.50", "G"));
        assertEquals("-0.0100", format("-0.0100", "G"));
        // A null format prints like "G".
        assertEquals("100", format("100", null));
    }

    @Test
    void fixedRoundsHalfAwayFromZero() {
        assertEquals("1.3", format("1.25", "F1"));
        // -2.345 becomes -2.35, away from zero, not the even -2.34.
        assertEquals("-2.35", format("-2.345", "F2"));
        // Rounding can carry into a new digit, so 9.96 becomes 10.0.
        assertEquals("10.0", format("9.96", "F1"));
    }

    @Test
    void integerOnlyFormatsThrow() {
        assertThrows(FormatException.class, () -> format("1", "D"));
        assertThrows(FormatException.class, () -> format("1", "X"));
    }
}
