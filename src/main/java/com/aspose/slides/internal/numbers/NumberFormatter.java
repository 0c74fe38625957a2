/*
 * Each public entry point turns its value into a Number (significant digits, a decimal exponent
 * and a sign), then picks a path from the format string. parseFormat and precisionOf split a
 * format into a letter and a precision; letter 0 means a custom format, which goes to
 * formatCustom. Other letters go to formatStandard, while integers first try the D, X and plain G
 * shortcuts. Both paths round the Number in place with roundNumber before writing it, so each
 * Number serves one formatting call. Separators, signs and symbols come from the NumberFormatInfo
 * that info gets for the provider.
 */
package com.aspose.slides.internal.numbers;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.FormatProvider;
import com.aspose.slides.ms.System.UInt64;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Formats numbers as .NET ToString(format, provider) does, with the standard format strings (C, D,
 * E, F, G, N, P, R, X, each with an optional precision) and the custom ones ("0.00", "#,##0",
 * "0.0E+00", "0%;(0%);zero", ...), using the separators and symbols of the NumberFormatInfo of
 * the provider (invariant for null).
 * <p>
 * A double is first taken to 15 significant digits (7 for a float), then rounded for the format
 * half away from zero; a value that rounds to zero is written without a sign.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * The number of significant digits a double is cut to before any format rounding. R, and E or
     * G asking for more digits than this, switch to 17 digits instead.
     */
    private static final int DOUBLE_PRECISION = 15;
    /**
     * The float counterpart of DOUBLE_PRECISION; formatFloating also uses this value to tell a
     * float from a double, and then switches to 9 digits.
     */
    private static final int FLOAT_PRECISION = 7;

    // ---- entry points ----

    /**
     * Formats an unsigned byte (0..255).
     */
    public static String formatInteger(String format, byte value, FormatProvider provider) {
        // The mask undoes sign extension, so the byte -1 is formatted as 255.
        return formatUnsigned(format, BigInteger.valueOf(value & 0xFF), 2, info(provider));
    }

    /**
     * Formats a signed byte; X gives its 8-bit two's complement.
     */
    public static String formatSByte(String format, byte value, FormatProvider provider) {
        // A width of 8 makes X use the low 8 bits: -1 gives FF.
        return formatSigned(format, value, 8, info(provider));
    }

    public static String formatInt32(String format, int value, FormatProvider provider) {
        return formatSigned(format, value, 32, info(provider));
    }

    public static String formatInt64(String format, long value, FormatProvider provider) {
        return formatSigned(format, value, 64, info(provider));
    }

    /**
     * Formats the low 32 bits of value as an unsigned number.
     */
    public static String formatUInt32(String format, long value, FormatProvider provider) {
        // The mask keeps the low 32 bits, so a long of -1 is formatted as 4294967295.
        return formatUnsigned(format, BigInteger.valueOf(value & 0xFFFFFFFFL), 8, info(provider));
    }

    public static String formatUInt64(String format, UInt64 value, FormatProvider provider) {
        long bits = value.longValue();
        // UInt64 carries its bits in a long. The top bit is cleared for BigInteger.valueOf and set
        // again with setBit(63), so a value at or above 2^63 stays positive: bits of -1 give
        // 18446744073709551615.
        BigInteger big = BigInteger.valueOf(bits & Long.MAX_VALUE);
        if (bits < 0) {
            big = big.setBit(63);
        }
        return formatUnsigned(format, big, 16, info(provider));
    }

    public static String formatDouble(String format, double value, FormatProvider provider) {
        return formatFloating(format, value, DOUBLE_PRECISION, info(provider));
    }

    public static String formatSingle(String format, float value, FormatProvider provider) {
        return formatFloating(format, value, FLOAT_PRECISION, info(provider));
    }

    /**
     * Formats a decimal value. "G" without a precision keeps the value's own scale, so 1.50 stays
     * "1.50"; R, D and X are not decimal formats.
     */
    public static String formatDecimal(String format, BigDecimal value, FormatProvider provider) {
        NumberFormatInfo info = info(provider);
        char fmt = parseFormat(format);
        int digits = precisionOf(format);
        // precisionOf gives 0 for "G0", so G0 also keeps the value's own scale. toPlainString
        // writes no exponent, so a BigDecimal of 1E+3 is written 1000. The sign comes from signum,
        // so the culture's negative sign replaces '-'.
        if ((fmt == 'G' || fmt == 'g') && digits <= 0) {
            String text = value.abs().toPlainString().replace(".", info.getNumberDecimalSeparator());
            return value.signum() < 0 ? info.getNegativeSign() + text : text;
        }
        if (fmt == 'R' || fmt == 'r' || fmt == 'D' || fmt == 'd' || fmt == 'X' || fmt == 'x') {
            throw new FormatException("Format specifier was invalid.");
        }
        // The unscaled digits fix the digits and the scale fixes the point: 1.50 has unscaled
        // value 150 and scale 2, so the Number gets exponent 3 - 2 = 1, and its trailing zero is
        // dropped to give 0.15 × 10^1.
        String text = value.unscaledValue().abs().toString();
        Number number = new Number(text, text.length() - value.scale(), value.signum() < 0, 0);
        // 29 is the number of digits G uses for a decimal value when no precision is given.
        return fmt == 0 ? formatCustom(number, format, info) : formatStandard(number, fmt, digits, 29, info);
    }

    /**
     * Formats a boxed Byte (unsigned), Short, Integer, Long, Float, Double or Decimal; any other
     * object gives its toString.
     */
    public static String formatNumber(Object arg, String format, FormatProvider provider) {
        if (arg instanceof Byte) {
            // A boxed Byte goes to formatInteger and is written unsigned, so (byte) -1 gives 255
            // rather than -1.
            return formatInteger(format, (Byte) arg, provider);
        } else if (arg instanceof Short) {
            return formatSigned(format, (Short) arg, 16, info(provider));
        } else if (arg instanceof Integer) {
            return formatInt32(format, (Integer) arg, provider);
        } else if (arg instanceof Long) {
            return formatInt64(format, (Long) arg, provider);
        } else if (arg instanceof Float) {
            return formatSingle(format, (Float) arg, provider);
        } else if (arg instanceof Double) {
            return formatDouble(format, (Double) arg, provider);
        } else if (arg instanceof UInt64) {
            return formatUInt64(format, (UInt64) arg, provider);
        } else if (arg instanceof Decimal) {
            // Decimal formats through its own toString2, not through formatDecimal.
            return ((Decimal) arg).toString2(format, provider);
        }
        // Null gives an empty string.
        return arg == null ? "" : arg.toString();
    }

    // ---- the number being formatted: value = 0.DIGITS * 10^scale ----

    private static final class Number {
        /** Significant digits, '\0' after the last; no leading zeros; empty for zero. */
        char[] digits;
        /**
         * Decimal exponent: the value is 0.d1d2... × 10^scale, so 123 has digits "123" and scale
         * 3, and 0.05 has digits "5" and scale -1.
         */
        int scale;
        boolean negative;

        /**
         * Leading zeros are dropped, each one lowering scale by one; the loop keeps at least the
         * last character. Trailing zeros are then dropped without changing scale. An all-zero text
         * ends with no digits, scale 0 and no sign, so a negative zero loses its sign. capacity
         * only widens the array, which has two spare slots past the digits so that a NUL
         * terminator follows them and roundNumber has room to write one.
         */
        Number(String digitText, int scale, boolean negative, int capacity) {
            int start = 0;
            while (start < digitText.length() - 1 && digitText.charAt(start) == '0') {
                start++;
                scale--;
            }
            int end = digitText.length();
            while (end > start && digitText.charAt(end - 1) == '0') {
                end--;
            }
            digits = new char[Math.max(capacity, end - start) + 2];
            digitText.getChars(start, end, digits, 0);
            this.scale = end > start ? scale : 0;
            this.negative = negative && end > start;
        }

        /**
         * The first slot is NUL when there are no digits; new arrays are filled with NUL, so the
         * slot after the last digit also reads as the end.
         */
        boolean isZero() {
            return digits[0] == 0;
        }

        char digit(int i) {
            // Reads past the array as NUL, so digit loops can stop on 0 without a bounds check.
            return i < digits.length ? digits[i] : 0;
        }
    }

    private static Number fromBigInteger(BigInteger magnitude, boolean negative) {
        String text = magnitude.toString();
        // An integer of k digits has exponent k: 1200 gives digits "12" and scale 4.
        return new Number(text, text.length(), negative, 0);
    }

    /**
     * The value to the given number of significant digits (correctly rounded from its exact
     * binary value).
     */
    private static Number fromDouble(double value, int precision) {
        // new BigDecimal(double) holds the exact binary value, so 0.1, stored as slightly more
        // than 0.1, rounds to 15 digits as exactly 0.1. -0.0 also takes the zero branch and so
        // loses its sign.
        BigDecimal exact = new BigDecimal(Math.abs(value));
        if (exact.signum() == 0) {
            return new Number("0", 0, false, precision);
        }
        // Half-even here only cuts to the kept precision; the format's own half-away-from-zero
        // rounding comes later in roundNumber.
        BigDecimal rounded = exact.round(new MathContext(precision, RoundingMode.HALF_EVEN));
        String text = rounded.unscaledValue().toString();
        return new Number(text, text.length() - rounded.scale(), value < 0, precision);
    }

    /**
     * Rebuilds text such as "0.123E3" from the digits and parses it. For a float the text is
     * parsed as a float, so comparing with the float widened to a double is exact.
     */
    private static double backToValue(Number number, boolean isFloat) {
        if (number.isZero()) {
            return 0.0;
        }
        int n = 0;
        while (number.digit(n) != 0) {
            n++;
        }
        String text = (number.negative ? "-" : "") + "0." + new String(number.digits, 0, n) + "E" + number.scale;
        return isFloat ? (double) Float.parseFloat(text) : Double.parseDouble(text);
    }

    /**
     * Cuts the digits to pos significant digits, rounding half away from zero because only the
     * magnitude is stored. When the digit at pos is 5 or more, the carry skips back over 9s:
     * "1995" to 3 digits becomes "2". A carry past the first digit sets '1' and raises scale, so
     * 0.6 (digits "6", scale 0) at pos 0 becomes 1, while any pos below 0 gives zero. Trailing
     * zeros left by a cut are trimmed, and a result with no digits becomes an unsigned zero, so a
     * value rounding to zero loses its minus sign.
     */
    private static void roundNumber(Number number, int pos) {
        char[] dig = number.digits;
        int i = 0;
        while (i < pos && number.digit(i) != 0) {
            i++;
        }
        if (i == pos && number.digit(i) >= '5') {
            while (i > 0 && dig[i - 1] == '9') {
                i--;
            }
            if (i > 0) {
                dig[i - 1]++;
            } else {
                number.scale++;
                dig[0] = '1';
                i = 1;
            }
        } else {
            while (i > 0 && dig[i - 1] == '0') {
                i--;
            }
        }
        if (i == 0) {
            number.scale = 0;
            number.negative = false;
        }
        // The guard keeps the terminator write inside the array.
        if (i < dig.length) {
            dig[i] = 0;
        }
    }

    // ---- integers ----

    private static String formatSigned(String format, long value, int bits, NumberFormatInfo info) {
        char fmt = parseFormat(format);
        int digits = precisionOf(format);
        if (fmt == 'X' || fmt == 'x') {
            // X writes the two's complement at the value's own width: -2 with 16 bits masks to
            // 0xFFFE and gives FFFE. At 64 bits the mask is skipped because Java shifts a long by
            // its count modulo 64, so 1L << 64 is 1 and the mask would be 0.
            long masked = bits == 64 ? value : value & ((1L << bits) - 1);
            BigInteger big = BigInteger.valueOf(masked & Long.MAX_VALUE);
            if (masked < 0) {
                big = big.setBit(63);
            }
            return formatHex(big, fmt, digits);
        }
        // Taking the magnitude as a BigInteger keeps Long.MIN_VALUE from overflowing, as Math.abs
        // would.
        BigInteger magnitude = BigInteger.valueOf(value).abs();
        if (fmt == 'D' || fmt == 'd') {
            // D pads with zeros after the sign: -42 with D5 gives -00042.
            return formatDecimalDigits(magnitude, value < 0, digits, info);
        }
        return formatIntegerNumber(format, fmt, digits, magnitude, value < 0, info);
    }

    private static String formatUnsigned(String format, BigInteger value, int hexWidth, NumberFormatInfo info) {
        char fmt = parseFormat(format);
        int digits = precisionOf(format);
        if (fmt == 'X' || fmt == 'x') {
            return formatHex(value, fmt, digits);
        }
        if (fmt == 'D' || fmt == 'd') {
            return formatDecimalDigits(value, false, digits, info);
        }
        return formatIntegerNumber(format, fmt, digits, value, false, info);
    }

    private static String formatIntegerNumber(String format, char fmt, int digits, BigInteger magnitude,
                                              boolean negative, NumberFormatInfo info) {
        if (fmt == 0) {
            return formatCustom(fromBigInteger(magnitude, negative), format, info);
        }
        if (fmt == 'G' || fmt == 'g') {
            // G without a precision (or G0) writes all digits with no exponent. With a precision
            // it can switch to exponent form: 12345 with G3 gives 1.23E+04.
            if (digits <= 0) {
                return formatDecimalDigits(magnitude, negative, -1, info);
            }
        } else if (fmt == 'R' || fmt == 'r') {
            // R applies only to floating-point values.
            throw new FormatException("Format specifier was invalid.");
        }
        // The value's own digit count is passed as the default G precision.
        return formatStandard(fromBigInteger(magnitude, negative), fmt, digits, magnitude.toString().length(), info);
    }

    private static String formatDecimalDigits(BigInteger magnitude, boolean negative, int minDigits, NumberFormatInfo info) {
        String text = magnitude.toString();
        StringBuilder sb = new StringBuilder();
        if (negative) {
            sb.append(info.getNegativeSign());
        }
        // A minDigits of -1 adds no zeros.
        for (int i = text.length(); i < minDigits; i++) {
            sb.append('0');
        }
        return sb.append(text).toString();
    }

    private static String formatHex(BigInteger value, char fmt, int minDigits) {
        String text = value.toString(16);
        // 'x' keeps the lower case that BigInteger.toString(16) gives; callers pass only
        // non-negative values, so no sign is written. 255 with X4 gives 00FF.
        text = fmt == 'X' ? text.toUpperCase() : text;
        StringBuilder sb = new StringBuilder();
        for (int i = text.length(); i < minDigits; i++) {
            sb.append('0');
        }
        return sb.append(text).toString();
    }

    // ---- floating point ----

    private static String formatFloating(String format, double value, int precision, NumberFormatInfo info) {
        // NaN and the infinities ignore the format string and write the culture's symbols.
        if (Double.isNaN(value)) {
            return info.getNanSymbol();
        }
        if (Double.isInfinite(value)) {
            return value > 0 ? info.getPositiveInfinitySymbol() : info.getNegativeInfinitySymbol();
        }
        char fmt = parseFormat(format);
        int digits = precisionOf(format);
        if (fmt == 0) {
            return formatCustom(fromDouble(value, precision), format, info);
        }
        switch (fmt) {
            case 'R':
            case 'r': {
                boolean isFloat = precision == FLOAT_PRECISION;
                // 15 digits (7 for a float) when they read back as the same value, else 17 (9).
                Number number = fromDouble(value, precision);
                int n = precision;
                // The comparison is exact: 0.1 reads back from 15 digits as the same double and is
                // written 0.1, while 0.1 + 0.2 does not and is written with 17 digits as
                // 0.30000000000000004.
                if (backToValue(number, isFloat) != value) {
                    n = isFloat ? 9 : 17;
                    number = fromDouble(value, n);
                }
                // R becomes G with n digits both as precision and default, and the letter's case
                // is kept, so R writes E exponents and r writes e.
                return formatStandard(number, fmt == 'R' ? 'G' : 'g', n, n, info);
            }
            case 'D':
            case 'd':
            case 'X':
            case 'x':
                throw new FormatException("Format specifier was invalid.");
            case 'E':
            case 'e':
                // More digits than are kept: the value is taken to 17 (9 for a float) digits.
                if (digits > precision - 1) {
                    return formatStandard(fromDouble(value, precision == FLOAT_PRECISION ? 9 : 17), fmt, digits, precision, info);
                }
                break;
            case 'G':
            case 'g':
                if (digits > precision) {
                    return formatStandard(fromDouble(value, precision == FLOAT_PRECISION ? 9 : 17), fmt, digits, precision, info);
                }
                break;
            default:
                break;
        }
        // Other letters, known or not, go to formatStandard, which throws for a letter it does not
        // handle.
        return formatStandard(fromDouble(value, precision), fmt, digits, precision, info);
    }

    // ---- standard formats ----

    /**
     * @param defaultPrecision the number of digits G uses without a precision
     */
    private static String formatStandard(Number number, char fmt, int digits, int defaultPrecision, NumberFormatInfo info) {
        StringBuilder sb = new StringBuilder();
        switch (fmt) {
            case 'C':
            case 'c': {
                int n = digits >= 0 ? digits : info.getCurrencyDecimalDigits();
                // For C, F, N and P the round position is scale + n, so n digits are kept after
                // the point. 2.345 is stored just below 2.345, but its 15-digit form is 2.345
                // (digits "2345", scale 1), so F2 keeps three digits and rounds up to 2.35.
                roundNumber(number, number.scale + n);
                String pattern = number.negative
                        ? CURRENCY_NEGATIVE[info.getCurrencyNegativePattern()]
                        : CURRENCY_POSITIVE[info.getCurrencyPositivePattern()];
                applyPattern(sb, pattern, number, n, info, info.getCurrencyGroupSizes(),
                        info.getCurrencyDecimalSeparator(), info.getCurrencyGroupSeparator());
                break;
            }
            case 'F':
            case 'f': {
                int n = digits >= 0 ? digits : info.getNumberDecimalDigits();
                roundNumber(number, number.scale + n);
                // The sign test comes after rounding, so -0.001 with F2 gives 0.00 with no sign.
                if (number.negative) {
                    sb.append(info.getNegativeSign());
                }
                formatFixed(sb, number, n, null, info.getNumberDecimalSeparator(), null);
                break;
            }
            case 'N':
            case 'n': {
                int n = digits >= 0 ? digits : info.getNumberDecimalDigits();
                roundNumber(number, number.scale + n);
                // A positive value uses the bare number; a negative one takes the culture's
                // numbered pattern.
                String pattern = number.negative ? NUMBER_NEGATIVE[info.getNumberNegativePattern()] : "n";
                applyPattern(sb, pattern, number, n, info, info.getNumberGroupSizes(),
                        info.getNumberDecimalSeparator(), info.getNumberGroupSeparator());
                break;
            }
            case 'E':
            case 'e': {
                int n = digits >= 0 ? digits : 6;
                // E writes one digit before the point and n after, so it keeps n + 1 significant
                // digits: 1234 with E2 keeps "123" and gives 1.23E+003.
                n++;
                roundNumber(number, n);
                if (number.negative) {
                    sb.append(info.getNegativeSign());
                }
                formatScientific(sb, number, n, info, fmt);
                break;
            }
            case 'G':
            case 'g': {
                // G with no precision or with 0 uses defaultPrecision: 15 for a double, 7 for a
                // float, the value's digit count for an integer and 29 for a decimal.
                int n = digits > 0 ? digits : defaultPrecision;
                roundNumber(number, n);
                if (number.negative) {
                    sb.append(info.getNegativeSign());
                }
                // The exponent letter follows the case of G.
                formatGeneral(sb, number, n, info, fmt == 'G' ? 'E' : 'e');
                break;
            }
            case 'P':
            case 'p': {
                int n = digits >= 0 ? digits : info.getPercentDecimalDigits();
                // P multiplies by 100 by raising the exponent by two: 0.125 with P1 gets scale 2,
                // keeps three digits and writes 12.5 before the pattern adds the symbol. A zero
                // keeps its scale of 0.
                if (!number.isZero()) {
                    number.scale += 2;
                }
                roundNumber(number, number.scale + n);
                String pattern = number.negative
                        ? PERCENT_NEGATIVE[info.getPercentNegativePattern()]
                        : PERCENT_POSITIVE[info.getPercentPositivePattern()];
                applyPattern(sb, pattern, number, n, info, info.getPercentGroupSizes(),
                        info.getPercentDecimalSeparator(), info.getPercentGroupSeparator());
                break;
            }
            default:
                throw new FormatException("Format specifier was invalid.");
        }
        return sb.toString();
    }

    /**
     * Indexed by the culture's pattern numbers; any character other than n, $, % and - is copied
     * as written.
     */
    private static final String[] CURRENCY_POSITIVE = {"$n", "n$", "$ n", "n $"};
    private static final String[] CURRENCY_NEGATIVE = {"($n)", "-$n", "$-n", "$n-", "(n$)", "-n$", "n-$", "n$-",
            "-n $", "-$ n", "n $-", "$ n-", "$ -n", "n- $", "($ n)", "(n $)"};
    private static final String[] PERCENT_POSITIVE = {"n %", "n%", "%n", "% n"};
    private static final String[] PERCENT_NEGATIVE = {"-n %", "-n%", "-%n", "%-n", "%n-", "n-%", "n%-", "-% n",
            "n %-", "% n-", "% -n", "n- %"};
    private static final String[] NUMBER_NEGATIVE = {"(n)", "-n", "- n", "n-", "n -"};

    /**
     * Writes a pattern where n is the number, $ the currency symbol, % the percent symbol and - the
     * negative sign.
     */
    private static void applyPattern(StringBuilder sb, String pattern, Number number, int decimals, NumberFormatInfo info,
                                     int[] groupSizes, String decimalSeparator, String groupSeparator) {
        for (int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);
            switch (ch) {
                case 'n':
                    formatFixed(sb, number, decimals, groupSizes, decimalSeparator, groupSeparator);
                    break;
                case '$':
                    sb.append(info.getCurrencySymbol());
                    break;
                case '%':
                    sb.append(info.getPercentSymbol());
                    break;
                case '-':
                    sb.append(info.getNegativeSign());
                    break;
                default:
                    sb.append(ch);
                    break;
            }
        }
    }

    private static void formatFixed(StringBuilder sb, Number number, int decimals, int[] groupSizes,
                                    String decimalSeparator, String groupSeparator) {
        // The integer part is the first scale digits, padded with zeros once the digits run out:
        // digits "12" with scale 4 give 1200. A scale of 0 or less writes a single 0.
        int digPos = number.scale;
        int dig = 0;
        if (digPos > 0) {
            StringBuilder intPart = new StringBuilder();
            while (digPos > 0) {
                char c = number.digit(dig);
                if (c != 0) {
                    dig++;
                } else {
                    c = '0';
                }
                intPart.append(c);
                digPos--;
            }
            // Grouping needs both sizes and a non-empty separator; F passes null for both.
            if (groupSizes != null && groupSizes.length > 0 && groupSeparator != null && !groupSeparator.isEmpty()) {
                sb.append(group(intPart.toString(), groupSizes, groupSeparator));
            } else {
                sb.append(intPart);
            }
        } else {
            sb.append('0');
        }
        if (decimals > 0) {
            sb.append(decimalSeparator);
            // A negative scale first writes that many zeros after the point: digits "5" with scale
            // -1 and two decimals give 0.05.
            if (digPos < 0) {
                int zeros = Math.min(-digPos, decimals);
                for (int i = 0; i < zeros; i++) {
                    sb.append('0');
                }
                digPos += zeros;
                decimals -= zeros;
            }
            while (decimals > 0) {
                char c = number.digit(dig);
                if (c != 0) {
                    dig++;
                } else {
                    c = '0';
                }
                sb.append(c);
                decimals--;
            }
        }
    }

    /**
     * Puts group separators into the integer digits from the right; the last group size repeats,
     * and a last size of 0 leaves the rest ungrouped.
     */
    private static String group(String intDigits, int[] sizes, String separator) {
        // 1234567 with sizes {3} gives 1,234,567; with {3, 2} the size 2 repeats and gives
        // 12,34,567.
        StringBuilder out = new StringBuilder();
        int end = intDigits.length();
        int index = 0;
        int size = sizes[0];
        while (size > 0 && end > size) {
            out.insert(0, intDigits.substring(end - size, end));
            out.insert(0, separator);
            end -= size;
            if (index < sizes.length - 1) {
                index++;
                size = sizes[index];
            }
        }
        out.insert(0, intDigits.substring(0, end));
        return out.toString();
    }

    /**
     * When the digits run out, zeros fill the remaining places, so zero is written as
     * 0.000000E+000 with E6.
     */
    private static void formatScientific(StringBuilder sb, Number number, int digitCount, NumberFormatInfo info, char expChar) {
        int dig = 0;
        char c = number.digit(dig);
        if (c != 0) {
            dig++;
        } else {
            c = '0';
        }
        sb.append(c);
        if (digitCount != 1) {
            sb.append(info.getNumberDecimalSeparator());
        }
        while (--digitCount > 0) {
            c = number.digit(dig);
            if (c != 0) {
                dig++;
            } else {
                c = '0';
            }
            sb.append(c);
        }
        // The Number is 0.d × 10^scale, so a leading digit d has exponent scale - 1.
        int exponent = number.isZero() ? 0 : number.scale - 1;
        formatExponent(sb, info, exponent, expChar, 3, true);
    }

    private static void formatGeneral(StringBuilder sb, Number number, int maxDigits, NumberFormatInfo info, char expChar) {
        int digPos = number.scale;
        boolean scientific = false;
        // Exponent form is used when the exponent exceeds maxDigits or the value is below 0.0001:
        // 0.0001 has scale -3 and stays fixed, 0.00001 has scale -4 and gives 1E-05.
        if (digPos > maxDigits || digPos < -3) {
            digPos = 1;
            scientific = true;
        }
        int dig = 0;
        if (digPos > 0) {
            do {
                char c = number.digit(dig);
                if (c != 0) {
                    dig++;
                } else {
                    c = '0';
                }
                sb.append(c);
            } while (--digPos > 0);
        } else {
            sb.append('0');
        }
        // The point is written only when digits remain or leading fractional zeros are due, so a
        // whole value gets no point.
        if (number.digit(dig) != 0 || digPos < 0) {
            sb.append(info.getNumberDecimalSeparator());
            while (digPos < 0) {
                sb.append('0');
                digPos++;
            }
            while (number.digit(dig) != 0) {
                sb.append(number.digit(dig++));
            }
        }
        if (scientific) {
            formatExponent(sb, info, number.scale - 1, expChar, 2, true);
        }
    }

    /**
     * minDigits pads the exponent's digits: 3 for E, 2 for G, and the count of exponent zeros for
     * custom formats.
     */
    private static void formatExponent(StringBuilder sb, NumberFormatInfo info, int value, char expChar, int minDigits,
                                       boolean positiveSign) {
        sb.append(expChar);
        if (value < 0) {
            sb.append(info.getNegativeSign());
            value = -value;
        } else if (positiveSign) {
            sb.append(info.getPositiveSign());
        }
        String text = Integer.toString(value);
        for (int i = text.length(); i < minDigits; i++) {
            sb.append('0');
        }
        sb.append(text);
    }

    // ---- custom formats ----

    private static int findSection(String format, int section) {
        // Returns where section 0, 1 or 2 of a ';'-separated custom format starts, skipping quoted
        // text and escaped characters. An absent or empty section returns 0, so the first section
        // is used instead: "0;;z" asked for section 1 gives 0.
        if (section == 0) {
            return 0;
        }
        int src = 0;
        int n = format.length();
        while (src < n) {
            char ch = format.charAt(src++);
            switch (ch) {
                case '\'':
                case '"':
                    while (src < n && format.charAt(src++) != ch) {
                        // skip the quoted text
                    }
                    break;
                case '\\':
                    if (src < n) {
                        src++;
                    }
                    break;
                case ';':
                    if (--section != 0) {
                        break;
                    }
                    if (src < n && format.charAt(src) != ';') {
                        return src;
                    }
                    return 0;
                default:
                    break;
            }
        }
        return 0;
    }

    private static char at(String s, int i) {
        // Past the end reads as NUL, which stops the format scans.
        return i < s.length() ? s.charAt(i) : 0;
    }

    private static String formatCustom(Number number, String format, NumberFormatInfo info) {
        int digitCount;
        int decimalPos;
        int firstDigit;
        int lastDigit;
        boolean scientific;
        int thousandPos;
        int thousandCount = 0;
        boolean thousandSeps;
        int scaleAdjust;
        // Zero uses section 2, a negative value section 1 and others section 0, with findSection
        // falling back to section 0 when that one is absent or empty.
        int section = findSection(format, number.isZero() ? 2 : number.negative ? 1 : 0);
        int src;
        char ch;
        // Runs at most twice: once more only when rounding turns a non-zero value into zero and a
        // distinct zero section exists, so 0.001 with "0.0;-0.0;zero" gives "zero". The second
        // pass sees a zero Number and stops.
        while (true) {
            digitCount = 0;
            decimalPos = -1;
            firstDigit = Integer.MAX_VALUE;
            lastDigit = 0;
            scientific = false;
            thousandPos = -1;
            thousandSeps = false;
            scaleAdjust = 0;
            src = section;
            while ((ch = at(format, src++)) != 0 && ch != ';') {
                switch (ch) {
                    case '#':
                        digitCount++;
                        break;
                    case '0':
                        if (firstDigit == Integer.MAX_VALUE) {
                            firstDigit = digitCount;
                        }
                        digitCount++;
                        lastDigit = digitCount;
                        break;
                    case '.':
                        if (decimalPos < 0) {
                            decimalPos = digitCount;
                        }
                        break;
                    case ',':
                        // A comma counts only after a digit placeholder and before the point.
                        // Commas right before the point or the end divide by 1000 each, and others
                        // turn on grouping: "#,##0" groups, "0,," divides by a million.
                        if (digitCount > 0 && decimalPos < 0) {
                            if (thousandPos >= 0) {
                                if (thousandPos == digitCount) {
                                    thousandCount++;
                                    break;
                                }
                                thousandSeps = true;
                            }
                            thousandPos = digitCount;
                            thousandCount = 1;
                        }
                        break;
                    case '%':
                        // % and ‰ multiply by 100 and 1000 by raising the exponent.
                        scaleAdjust += 2;
                        break;
                    case '\u2030':
                        scaleAdjust += 3;
                        break;
                    case '\'':
                    case '"':
                        while (at(format, src) != 0 && at(format, src++) != ch) {
                            // skip the quoted text
                        }
                        break;
                    case '\\':
                        if (at(format, src) != 0) {
                            src++;
                        }
                        break;
                    case 'E':
                    case 'e':
                        // E is an exponent only when followed by 0, or by + or - and then 0;
                        // otherwise it stays literal text.
                        if (at(format, src) == '0'
                                || ((at(format, src) == '+' || at(format, src) == '-') && at(format, src + 1) == '0')) {
                            while (at(format, ++src) == '0') {
                                // skip the exponent digits
                            }
                            scientific = true;
                        }
                        break;
                    default:
                        break;
                }
            }
            if (decimalPos < 0) {
                decimalPos = digitCount;
            }
            if (thousandPos >= 0) {
                if (thousandPos == decimalPos) {
                    scaleAdjust -= thousandCount * 3;
                } else {
                    thousandSeps = true;
                }
            }
            if (!number.isZero()) {
                number.scale += scaleAdjust;
                // In exponent form the kept digits are the placeholder count; otherwise they are
                // the integer digits (scale) plus the placeholders after the point. 3.14159 with
                // "0.00" has scale 1, digitCount 3 and decimalPos 1, so 3 digits are kept and 3.14
                // is written.
                int pos = scientific ? digitCount : number.scale + digitCount - decimalPos;
                roundNumber(number, pos);
                if (number.isZero()) {
                    src = findSection(format, 2);
                    if (src != section) {
                        section = src;
                        continue;
                    }
                }
            } else {
                // A zero written by a section loses its sign and exponent.
                number.negative = false;
                number.scale = 0;
            }
            break;
        }

        // firstDigit becomes how many places before the point the leftmost 0 forces, and lastDigit
        // the negative count of places after the point the rightmost 0 forces: "#00.0#" gives 2
        // and -1.
        firstDigit = firstDigit < decimalPos ? decimalPos - firstDigit : 0;
        lastDigit = lastDigit > decimalPos ? decimalPos - lastDigit : 0;
        int digPos;
        int adjust;
        if (scientific) {
            digPos = decimalPos;
            adjust = 0;
        } else {
            digPos = number.scale > decimalPos ? number.scale : decimalPos;
            // A positive adjust counts integer digits beyond the placeholders, all written at the
            // first placeholder; a negative one counts leading placeholders that have no digit.
            adjust = number.scale - decimalPos;
        }
        src = section;
        int dig = 0;

        int[] thousandsSepPos = new int[4];
        int thousandsSepCtr = -1;
        String groupSeparator = info.getNumberGroupSeparator();
        // Builds thousandsSepPos, the digit positions before the point after which a separator
        // goes, from the culture's group sizes; they are used from the last one down as digPos
        // falls. The array doubles when it fills.
        if (thousandSeps && groupSeparator.length() > 0) {
            int[] groupDigits = info.getNumberGroupSizes();
            int groupSizeIndex = 0;
            int groupTotalSizeCount = groupDigits.length != 0 ? groupDigits[0] : 0;
            int groupSize = groupTotalSizeCount;
            int totalDigits = digPos + (adjust < 0 ? adjust : 0);
            int numDigits = Math.max(firstDigit, totalDigits);
            while (numDigits > groupTotalSizeCount) {
                if (groupSize == 0) {
                    break;
                }
                ++thousandsSepCtr;
                if (thousandsSepCtr >= thousandsSepPos.length) {
                    thousandsSepPos = java.util.Arrays.copyOf(thousandsSepPos, thousandsSepPos.length * 2);
                }
                thousandsSepPos[thousandsSepCtr] = groupTotalSizeCount;
                if (groupSizeIndex < groupDigits.length - 1) {
                    groupSizeIndex++;
                    groupSize = groupDigits[groupSizeIndex];
                }
                groupTotalSizeCount += groupSize;
            }
        }

        StringBuilder sb = new StringBuilder();
        // The minus sign is added only in section 0; a negative value with its own section writes
        // only what that section holds, so "0;(0)" turns -5 into (5).
        if (number.negative && section == 0) {
            sb.append(info.getNegativeSign());
        }
        boolean decimalWritten = false;
        while ((ch = at(format, src++)) != 0 && ch != ';') {
            // The surplus integer digits are flushed at the first placeholder or point: 12345 with
            // "0" writes "1234" here and "5" at the placeholder.
            if (adjust > 0 && (ch == '#' || ch == '0' || ch == '.')) {
                while (adjust > 0) {
                    char c = number.digit(dig);
                    if (c != 0) {
                        dig++;
                    } else {
                        c = '0';
                    }
                    sb.append(c);
                    if (thousandSeps && digPos > 1 && thousandsSepCtr >= 0
                            && digPos == thousandsSepPos[thousandsSepCtr] + 1) {
                        sb.append(groupSeparator);
                        thousandsSepCtr--;
                    }
                    digPos--;
                    adjust--;
                }
            }
            switch (ch) {
                case '#':
                case '0': {
                    char c;
                    if (adjust < 0) {
                        adjust++;
                        // A placeholder with no digit writes 0 only at or left of the leftmost 0
                        // in the format, so "00" writes 5 as 05 and "#0" writes 5.
                        c = digPos <= firstDigit ? '0' : 0;
                    } else {
                        c = number.digit(dig);
                        if (c != 0) {
                            dig++;
                        } else {
                            // Once the digits run out, a placeholder writes 0 only while digPos is
                            // above lastDigit, that is, up to the rightmost 0 after the point;
                            // digPos keeps falling below zero there.
                            c = digPos > lastDigit ? '0' : 0;
                        }
                    }
                    if (c != 0) {
                        sb.append(c);
                        if (thousandSeps && digPos > 1 && thousandsSepCtr >= 0
                                && digPos == thousandsSepPos[thousandsSepCtr] + 1) {
                            sb.append(groupSeparator);
                            thousandsSepCtr--;
                        }
                    }
                    digPos--;
                    break;
                }
                case '.':
                    // The point is written once, at digPos 0, and only if a required decimal 0 or
                    // a digit follows: 2 with "0.##" gives 2, with "0.00" gives 2.00.
                    if (digPos != 0 || decimalWritten) {
                        break;
                    }
                    if (lastDigit < 0 || (decimalPos < digitCount && number.digit(dig) != 0)) {
                        sb.append(info.getNumberDecimalSeparator());
                        decimalWritten = true;
                    }
                    break;
                case '\u2030':
                    sb.append(info.getPerMilleSymbol());
                    break;
                case '%':
                    sb.append(info.getPercentSymbol());
                    break;
                case ',':
                    // Commas write nothing here; separators come from thousandsSepPos.
                    break;
                case '\'':
                case '"':
                    // Quoted text is copied up to the matching quote; an unclosed quote copies to
                    // the end of the format.
                    while (at(format, src) != 0 && at(format, src) != ch) {
                        sb.append(format.charAt(src++));
                    }
                    if (at(format, src) != 0) {
                        src++;
                    }
                    break;
                case '\\':
                    if (at(format, src) != 0) {
                        sb.append(format.charAt(src++));
                    }
                    break;
                case 'E':
                case 'e': {
                    boolean positiveSign = false;
                    int i = 0;
                    if (scientific) {
                        if (at(format, src) == '0') {
                            i++;
                        } else if (at(format, src) == '+' && at(format, src + 1) == '0') {
                            positiveSign = true;
                        } else if (at(format, src) == '-' && at(format, src + 1) == '0') {
                            // a minus sign only for negative exponents
                        } else {
                            sb.append(ch);
                            break;
                        }
                        while (at(format, ++src) == '0') {
                            i++;
                        }
                        // The exponent is padded to at most 10 digits.
                        if (i > 10) {
                            i = 10;
                        }
                        // The digits were laid out with decimalPos integer places, so the exponent
                        // is scale - decimalPos: 12345 with "0.0E+0" keeps "12" and gives 1.2E+4.
                        // Clearing scientific makes any later E literal.
                        int exp = number.isZero() ? 0 : number.scale - decimalPos;
                        formatExponent(sb, info, exp, ch, i, positiveSign);
                        scientific = false;
                    } else {
                        // An E outside exponent form is copied with its sign and zeros as literal
                        // text.
                        sb.append(ch);
                        if (at(format, src) == '+' || at(format, src) == '-') {
                            sb.append(format.charAt(src++));
                        }
                        while (at(format, src) == '0') {
                            sb.append(format.charAt(src++));
                        }
                    }
                    break;
                }
                default:
                    sb.append(ch);
                    break;
            }
        }
        return sb.toString();
    }

    // ---- format strings ----

    /**
     * The letter of a standard format ('G' for null or ""), or 0 for a custom format. A standard
     * format is a letter followed by at most two digits.
     */
    private static char parseFormat(String format) {
        // "F2" and "N10" are standard; "F100" and "0.00" give 0 and are custom formats.
        if (format == null || format.isEmpty()) {
            return 'G';
        }
        char ch = format.charAt(0);
        if (!((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z'))) {
            return 0;
        }
        int n = format.length();
        if (n == 1) {
            return ch;
        }
        if (n <= 3) {
            for (int i = 1; i < n; i++) {
                if (format.charAt(i) < '0' || format.charAt(i) > '9') {
                    return 0;
                }
            }
            return ch;
        }
        return 0;
    }

    /**
     * The precision of a standard format, or -1 when it has none.
     */
    private static int precisionOf(String format) {
        if (format == null || format.length() < 2 || parseFormat(format) == 0) {
            return -1;
        }
        // The digits after the letter: "F02" gives 2.
        return Integer.parseInt(format.substring(1));
    }

    private static NumberFormatInfo info(FormatProvider provider) {
        return NumberFormatInfo.getInstance(provider);
    }
}
