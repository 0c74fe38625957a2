/*
 * Exercises NumberFormatter and the integer and floating parsers under the invariant culture. It
 * covers standard and custom format strings, two's-complement hex output, parse styles passed as
 * bit sets, and range checks. Malformed text raises FormatException, while a value outside the
 * target type raises OverflowException.
 */
package com.aspose.slides.internal.numbers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.calendar.CultureInfo;
import org.junit.jupiter.api.Test;

class NumberFormatterTest {

    private static final CultureInfo INV = CultureInfo.getInvariantCulture();
    /**
     * Style bit sets given as the second argument of Int32Parser.parse; they combine with |, as in
     * the trailing-sign case below.
     */
    private static final int INTEGER = 7;
    private static final int HEX = 512;
    private static final int NUMBER = 111;
    private static final int INTEGER_WITH_PARENTHESES = 23;

    private static String d(String format, double value) {
        return NumberFormatter.formatDouble(format, value, INV);
    }

    @Test
    void standardDoubleFormatsRoundHalfAwayFromZero() {
        // 2.5 gives 3 and -2.5 gives -3, so ties go away from zero rather than to even.
        assertEquals("3", d("F0", 2.5));
        assertEquals("-3", d("F0", -2.5));
        // "R" prints enough digits to round-trip the double 0.1 + 0.2, while "G" rounds it to 0.3.
        assertEquals("0.30000000000000004", d("R", 0.1 + 0.2));
        assertEquals("0.3", d("G", 0.1 + 0.2));
        // "G" turns scientific at 1e15 and at 0.00001 but keeps 0.0001 fixed, with an exponent of
        // at least two digits.
        assertEquals("1E+15", d("G", 1e15));
        assertEquals("0.0001", d("G", 0.0001));
        assertEquals("1E-05", d("G", 0.00001));
        // G3 keeps three significant digits of 12345, giving 1.23E+04.
        assertEquals("1.23E+04", NumberFormatter.formatInt32("G3", 12345, INV));
        // Negative currency is shown in parentheses with the generic currency sign of the
        // invariant culture.
        assertEquals("(\u00a41,234.50)", d("C", -1234.5));
        // -0.4 rounds to zero under N0 and prints with no minus sign.
        assertEquals("0", d("N0", -0.4));
        assertEquals("1,234,567.89", d("N2", 1234567.891));
        // The "E" form pads the exponent to three digits.
        assertEquals("-1.23E+004", d("E2", -12345.6789));
        // "P" multiplies by 100 and puts a space before the percent sign.
        assertEquals("12.3 %", d("P1", 0.1234));
        assertThrows(FormatException.class, () -> d("X", 1.0));
    }

    @Test
    void customFormatsUseSectionsScalingAndGroups() {
        // -0.001 rounds to 0.00 and loses its sign in a one-section custom format.
        assertEquals("0.00", d("0.00", -0.001));
        // In the sections positive;negative;zero, the negative section supplies its own
        // parentheses, so no minus sign is added.
        assertEquals("(5)", d("0;(0);zero", -5));
        assertEquals("zero", d("0;(0);zero", 0));
        // -0.001 rounds to zero under two decimals, so the zero section is chosen.
        assertEquals("zero", d("0.00;(0.00);zero", -0.001));
        // Each comma right before the point divides by 1000: 1234567890 / 1,000,000 = 1234.56789,
        // which rounds to 1235 and is grouped as 1,235.
        assertEquals("1,235", d("#,##0,,", 1234567890));
        assertEquals("1,234.50", d("#,##0.00", 1234.5));
        assertEquals("25.6%", d("0.0%", 0.256));
        assertEquals("1.5E+03", d("0.0E+00", 1500));
        // A backslash makes # a literal character.
        assertEquals("#5", d("\\#0", 5));
        // A # placeholder prints nothing for a zero digit, so 0.5 gives ".5" and 0 under "#" gives
        // an empty string.
        assertEquals(".5", d("#.##", 0.5));
        assertEquals("", d("#", 0));
        assertEquals("01.50", d("00.00", 1.5));
    }

    @Test
    void integerFormatsUseTheTwosComplementForHex() {
        // Hex prints the two's complement at the type's width: -1 gives eight F digits for 32
        // bits, sixteen for 64 bits and two for a signed byte.
        assertEquals("FFFFFFFF", NumberFormatter.formatInt32("X", -1, INV));
        // A lowercase x gives lowercase digits, and precision 8 pads 255 with leading zeros.
        assertEquals("000000ff", NumberFormatter.formatInt32("x8", 255, INV));
        assertEquals("FFFFFFFFFFFFFFFF", NumberFormatter.formatInt64("X", -1L, INV));
        assertEquals("FF", NumberFormatter.formatSByte("X", (byte) -1, INV));
        // D5 pads to five digits after the minus sign.
        assertEquals("-00042", NumberFormatter.formatInt32("D5", -42, INV));
        // formatUInt32 takes a long, and -1L prints as 4294967295, the unsigned 32-bit reading of
        // its bits.
        assertEquals("4294967295", NumberFormatter.formatUInt32("D", -1L, INV));
        assertThrows(FormatException.class, () -> NumberFormatter.formatInt32("R", 1, INV));
    }

    @Test
    void integerParsersFollowTheStylesAndTheTypeRange() {
        // Hex text is taken as a bit pattern, so FFFFFFFF gives -1; nine hex digits no longer fit
        // and overflow.
        assertEquals(-1, Int32Parser.parse("FFFFFFFF", HEX, INV));
        assertEquals(Integer.MAX_VALUE, Int32Parser.parse("7fffffff", HEX, INV));
        assertThrows(OverflowException.class, () -> Int32Parser.parse("100000000", HEX, INV));
        assertThrows(OverflowException.class, () -> Int32Parser.parse("2147483648", INTEGER, INV));
        // INTEGER allows surrounding spaces and a leading sign, the parentheses style turns (12)
        // into -12, and adding bit 8 accepts a trailing minus.
        assertEquals(-12, Int32Parser.parse("  -12 ", INTEGER, INV));
        assertEquals(-12, Int32Parser.parse("(12)", INTEGER_WITH_PARENTHESES, INV));
        assertEquals(-12, Int32Parser.parse("12-", INTEGER | 8, INV));
        // Style 0 rejects the leading space, and HEX rejects a 0x prefix.
        assertThrows(FormatException.class, () -> Int32Parser.parse(" 12", 0, INV));
        assertThrows(FormatException.class, () -> Int32Parser.parse("0x1F", HEX, INV));
        // Without the decimal point allowed, "1.5" is a format error; NUMBER parses it but
        // overflows on the nonzero fraction, while the zero fraction of "1,000.00" gives 1000.
        assertThrows(FormatException.class, () -> Int32Parser.parse("1.5", INTEGER, INV));
        assertThrows(OverflowException.class, () -> Int32Parser.parse("1.5", NUMBER, INV));
        assertEquals(1000, Int32Parser.parse("1,000.00", NUMBER, INV));
        assertEquals(4294967295L, UInt32Parser.parse("4294967295", INTEGER, INV));
        // An empty string is a format error, and 256 overflows the byte range.
        assertThrows(OverflowException.class, () -> ByteParser.parse("256", INV));
        assertThrows(FormatException.class, () -> Int32Parser.parse("", INTEGER, INV));
    }

    @Test
    void floatingParsersReadExponentsSymbolsAndOverflow() {
        // Group separator and exponent combine: 1234.5e2 = 123450.
        assertEquals(123450.0, DoubleParser.parse("1,234.5e2", INV));
        assertEquals(Double.NEGATIVE_INFINITY, DoubleParser.parse("-Infinity", INV));
        assertEquals(Double.NaN, DoubleParser.parse("NaN", INV));
        // 1e400 overflows a double and 1e39 overflows a float, but 1e-400 quietly becomes 0.0.
        assertThrows(OverflowException.class, () -> DoubleParser.parse("1e400", INV));
        assertEquals(0.0, DoubleParser.parse("1e-400", INV));
        assertThrows(OverflowException.class, () -> SingleParser.parse("1e39", INV));
        // A second decimal point is a format error.
        assertThrows(FormatException.class, () -> DoubleParser.parse("1.5.2", INV));
    }
}
