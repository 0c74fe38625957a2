package com.aspose.slides.internal.numbers;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.ms.System.FormatProvider;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Reads numbers as .NET Parse does: the NumberStyles flags say what the text may hold around and
 * within the digits (white space, a leading or trailing sign, parentheses, a decimal point, group
 * separators, an exponent, a currency symbol, or hex digits alone), and the NumberFormatInfo of
 * the provider (invariant for null) gives the signs and separators.
 */
final class NumberParser {
    private NumberParser() {
    }

    /**
     * Each flag is a distinct bit, and a styles value ORs them together; INTEGER, for example, is
     * 1|2|4 = 7.
     */
    static final int ALLOW_LEADING_WHITE = 1;
    static final int ALLOW_TRAILING_WHITE = 2;
    static final int ALLOW_LEADING_SIGN = 4;
    static final int ALLOW_TRAILING_SIGN = 8;
    static final int ALLOW_PARENTHESES = 16;
    static final int ALLOW_DECIMAL_POINT = 32;
    static final int ALLOW_THOUSANDS = 64;
    static final int ALLOW_EXPONENT = 128;
    static final int ALLOW_CURRENCY_SYMBOL = 256;
    static final int ALLOW_HEX_SPECIFIER = 512;

    /** NumberStyles.Integer: white space around and a leading sign. */
    static final int INTEGER = 7;
    /** NumberStyles.Float | NumberStyles.AllowThousands, the default of double.Parse. */
    static final int FLOAT_THOUSANDS = 231;

    /**
     * 1023 is the sum of the ten flag bits, so any bit above 512 marks an undefined style.
     */
    private static final int INVALID_STYLES = ~(1023);

    /**
     * Every FormatException thrown by parse carries this message.
     */
    static final String BAD_FORMAT = "Input string was not in a correct format.";

    /** The parsed value: sign, the digits as written (leading zeros dropped) and the power of ten of the last one. */
    static final class Parsed {
        /**
         * Set by a leading or trailing negative sign, or by an opening parenthesis.
         */
        boolean negative;
        /**
         * Leading zeros are skipped and trailing zeros are trimmed at the end of parse, so an
         * empty builder means the value is zero. The value is 0.digits times 10^scale.
         */
        StringBuilder digits = new StringBuilder();
        /** Number of digits before the decimal point. */
        int scale;
    }

    static NumberFormatInfo info(FormatProvider provider) {
        return NumberFormatInfo.getInstance(provider);
    }

    /**
     * The hex flag may only be combined with the two white-space flags: 512|1|2 = 515 passes,
     * while 512|4 throws.
     */
    static void checkStyles(int styles) {
        if ((styles & INVALID_STYLES) != 0) {
            throw new com.aspose.slides.exceptions.ArgumentException(
                    "An undefined NumberStyles value is being used.", "style");
        }
        if ((styles & ALLOW_HEX_SPECIFIER) != 0 && (styles & ~(ALLOW_HEX_SPECIFIER | ALLOW_LEADING_WHITE | ALLOW_TRAILING_WHITE)) != 0) {
            throw new com.aspose.slides.exceptions.ArgumentException(
                    "With the AllowHexSpecifier bit set in the enum bit field, the only other valid bits that can be combined into the enum value must be a subset of those in HexNumber.", "style");
        }
    }

    /**
     * Only space and U+0009 through U+000D count as white; other Unicode spaces do not.
     */
    private static boolean isWhite(char c) {
        return c == 0x20 || (c >= 0x09 && c <= 0x0D);
    }

    /**
     * A null or empty target never matches. Without this, an empty culture sign would advance pos
     * by zero and the parse loops would never end.
     */
    private static boolean matches(String s, int pos, String what) {
        return what != null && what.length() > 0 && s.startsWith(what, pos);
    }

    /**
     * Parses the text into sign, digits and scale; throws FormatException when the text does not
     * have the form the styles allow.
     */
    static Parsed parse(String s, int styles, NumberFormatInfo info) {
        // A null input is an argument error, not a format error.
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        Parsed result = new Parsed();
        String negativeSign = info.getNegativeSign();
        String positiveSign = info.getPositiveSign();
        String decimalSeparator;
        String groupSeparator;
        String currencySymbol = null;
        String altDecimalSeparator = null;
        String altGroupSeparator = null;
        // With the currency flag set, the currency separators come first; the number separators
        // are accepted only after a currency symbol has been seen.
        if ((styles & ALLOW_CURRENCY_SYMBOL) != 0) {
            currencySymbol = info.getCurrencySymbol();
            decimalSeparator = info.getCurrencyDecimalSeparator();
            groupSeparator = info.getCurrencyGroupSeparator();
            altDecimalSeparator = info.getNumberDecimalSeparator();
            altGroupSeparator = info.getNumberGroupSeparator();
        } else {
            decimalSeparator = info.getNumberDecimalSeparator();
            groupSeparator = info.getNumberGroupSeparator();
        }
        int n = s.length();
        // Trailing NUL characters are ignored.
        while (n > 0 && s.charAt(n - 1) == '\0') {
            n--;
        }
        int pos = 0;
        boolean signSeen = false;
        boolean parenthesis = false;
        boolean currencySeen = false;

        // leading part: white space, sign, '(' and currency symbol in any order
        while (true) {
            // White space is skipped before the sign, or after it only when a currency symbol was
            // seen and trailing white is allowed. With INTEGER, "- 5" stops at the space and fails
            // for lack of digits.
            if (pos < n && isWhite(s.charAt(pos)) && (styles & ALLOW_LEADING_WHITE) != 0
                    && (!signSeen || (currencySeen && (styles & ALLOW_TRAILING_WHITE) != 0))) {
                pos++;
                continue;
            }
            // Only one sign is accepted. An opening parenthesis also counts as the sign, so "(-5)"
            // leaves '-' unread and fails.
            if (!signSeen && (styles & ALLOW_LEADING_SIGN) != 0) {
                if (matches(s, pos, positiveSign)) {
                    signSeen = true;
                    pos += positiveSign.length();
                    continue;
                }
                if (matches(s, pos, negativeSign)) {
                    signSeen = true;
                    result.negative = true;
                    pos += negativeSign.length();
                    continue;
                }
            }
            // The parenthesis must be closed in the trailing loop, or the check before the return
            // throws.
            if (!signSeen && pos < n && s.charAt(pos) == '(' && (styles & ALLOW_PARENTHESES) != 0) {
                signSeen = true;
                parenthesis = true;
                result.negative = true;
                pos++;
                continue;
            }
            // The currency symbol may appear once, before or after the sign.
            if (!currencySeen && currencySymbol != null && matches(s, pos, currencySymbol)) {
                currencySeen = true;
                pos += currencySymbol.length();
                continue;
            }
            break;
        }

        boolean hex = (styles & ALLOW_HEX_SPECIFIER) != 0;
        boolean digitSeen = false;
        boolean pointSeen = false;
        while (pos < n) {
            char c = s.charAt(pos);
            if (hex ? isHexDigit(c) : (c >= '0' && c <= '9')) {
                digitSeen = true;
                // Leading zeros are not stored. Before the point they leave scale unchanged; after
                // it each one lowers scale. "0.0012" gives digits "12" and scale -2, which is 0.12
                // times 10^-2.
                if (result.digits.length() > 0 || c != '0') {
                    result.digits.append(c);
                    if (!pointSeen) {
                        result.scale++;
                    }
                } else if (pointSeen) {
                    result.scale--;
                }
                pos++;
            } else if (!hex && !pointSeen && (styles & ALLOW_DECIMAL_POINT) != 0
                    && (matches(s, pos, decimalSeparator) || (currencySeen && matches(s, pos, altDecimalSeparator)))) {
                pointSeen = true;
                // The primary separator is tried again here so that pos advances by the length of
                // whichever separator matched.
                pos += matches(s, pos, decimalSeparator) ? decimalSeparator.length() : altDecimalSeparator.length();
            } else if (!hex && !pointSeen && digitSeen && (styles & ALLOW_THOUSANDS) != 0
                    && (matches(s, pos, groupSeparator) || (currencySeen && matches(s, pos, altGroupSeparator)))) {
                // Group separators are skipped only after a digit and before the point, in any
                // number and place: "1,2,,3" reads as 123.
                pos += matches(s, pos, groupSeparator) ? groupSeparator.length() : altGroupSeparator.length();
            } else {
                break;
            }
        }
        // Text with no digit, such as "" or ".", is rejected here.
        if (!digitSeen) {
            throw new FormatException(BAD_FORMAT);
        }
        // trim trailing zeros of the digits; the scale already places the point
        int len = result.digits.length();
        // Trimming leaves scale alone: "1200" gives digits "12" with scale 4, which is still 0.12
        // times 10^4.
        while (len > 0 && result.digits.charAt(len - 1) == '0') {
            len--;
        }
        result.digits.setLength(len);
        // All-zero text such as "000.00" would otherwise keep scale -2; zero is normalised to
        // scale 0.
        if (len == 0) {
            result.scale = 0;
        }

        if (!hex && (styles & ALLOW_EXPONENT) != 0 && pos < n && (s.charAt(pos) == 'e' || s.charAt(pos) == 'E')) {
            int save = pos;
            pos++;
            boolean expNegative = false;
            // The exponent's sign uses the culture's sign strings, and the positive sign is tried
            // first.
            if (matches(s, pos, positiveSign)) {
                pos += positiveSign.length();
            } else if (matches(s, pos, negativeSign)) {
                pos += negativeSign.length();
                expNegative = true;
            }
            if (pos < n && s.charAt(pos) >= '0' && s.charAt(pos) <= '9') {
                long exp = 0;
                while (pos < n && s.charAt(pos) >= '0' && s.charAt(pos) <= '9') {
                    if (exp < 100000) {
                        exp = exp * 10 + (s.charAt(pos) - '0');
                    }
                    pos++;
                }
                // A zero mantissa ignores its exponent, so "0e999999" stays zero with scale 0.
                if (len > 0) {
                    result.scale += (int) (expNegative ? -exp : exp);
                }
            } else {
                // An 'e' with no digits after it is left unread; the trailing loop does not
                // consume it, so "5e" fails the final check.
                pos = save;
            }
        }

        // trailing part: white space, sign, ')' and currency symbol
        while (true) {
            if (pos < n && isWhite(s.charAt(pos)) && (styles & ALLOW_TRAILING_WHITE) != 0) {
                pos++;
                continue;
            }
            // A trailing sign is taken only if no leading sign or parenthesis was seen: "5-" with
            // the trailing-sign flag is negative.
            if (!signSeen && (styles & ALLOW_TRAILING_SIGN) != 0) {
                if (matches(s, pos, positiveSign)) {
                    signSeen = true;
                    pos += positiveSign.length();
                    continue;
                }
                if (matches(s, pos, negativeSign)) {
                    signSeen = true;
                    result.negative = true;
                    pos += negativeSign.length();
                    continue;
                }
            }
            if (parenthesis && pos < n && s.charAt(pos) == ')') {
                parenthesis = false;
                pos++;
                continue;
            }
            if (!currencySeen && currencySymbol != null && matches(s, pos, currencySymbol)) {
                currencySeen = true;
                pos += currencySymbol.length();
                continue;
            }
            break;
        }
        // Leftover characters, or a '(' with no matching ')' as in "(5", make the text invalid.
        if (pos != n || parenthesis) {
            throw new FormatException(BAD_FORMAT);
        }
        return result;
    }

    private static boolean isHexDigit(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }

    /**
     * The parsed integer, or OverflowException naming the type when it has a fractional part or
     * lies outside [min, max]. Hex digits are read as an unsigned number of the given bit width
     * and then taken as the two's complement when min is negative.
     */
    static long toInteger(Parsed parsed, int styles, long min, long max, int bits, String typeName) {
        BigInteger value;
        if ((styles & ALLOW_HEX_SPECIFIER) != 0) {
            // Hex input carries no sign, so negative is ignored here, and zero becomes "0".
            String digits = parsed.digits.length() == 0 ? "0" : parsed.digits.toString();
            // hex digits were stored with trailing zeros trimmed; the scale counts all of them
            StringBuilder sb = new StringBuilder(digits);
            // Trailing zeros trimmed by parse are restored from scale: "A0" was stored as "A" with
            // scale 2 and is rebuilt as 0xA0 = 160.
            for (int i = parsed.digits.length(); i < parsed.scale; i++) {
                sb.append('0');
            }
            value = new BigInteger(sb.toString(), 16);
            // With bits = 8, "1FF" has bit length 9 and overflows.
            if (value.bitLength() > bits) {
                throw overflow(typeName);
            }
            // For a signed type, a set top bit means a negative value: with bits = 8, 0xFF = 255
            // becomes 255 - 256 = -1.
            if (min < 0 && value.testBit(bits - 1)) {
                value = value.subtract(BigInteger.ONE.shiftLeft(bits));
            }
            return value.longValue();
        }
        int len = parsed.digits.length();
        // Zero returns 0 whatever the sign, so "-0" gives 0.
        if (len == 0) {
            return 0;
        }
        // A scale below the digit count leaves digits after the point: "1.5" has digits "15" and
        // scale 1, so it overflows, while "2.0" (digits "2", scale 1) passes. More than 30 integer
        // digits exceed any long range, so such input is rejected before a large string is built.
        if (parsed.scale < len || parsed.scale > 30) {
            throw overflow(typeName);
        }
        StringBuilder sb = new StringBuilder(parsed.digits);
        // "12e3" gives digits "12" and scale 5, padded to "12000".
        for (int i = len; i < parsed.scale; i++) {
            sb.append('0');
        }
        value = new BigInteger(sb.toString());
        if (parsed.negative) {
            value = value.negate();
        }
        // The range is checked on the BigInteger, so longValue cannot wrap.
        if (value.compareTo(BigInteger.valueOf(min)) < 0 || value.compareTo(BigInteger.valueOf(max)) > 0) {
            throw overflow(typeName);
        }
        return value.longValue();
    }

    /**
     * The nearest double to the parsed value; OverflowException when it lies beyond the double
     * range.
     */
    static double toDouble(Parsed parsed) {
        // Zero keeps its sign, so "-0" gives -0.0.
        if (parsed.digits.length() == 0) {
            return parsed.negative ? -0.0 : 0.0;
        }
        // Past 400 decimal places the value is beyond the double range (about 1.8e308) or below
        // its smallest subnormal (about 4.9e-324), so no BigDecimal is built.
        if (parsed.scale > 400) {
            throw overflow("Double");
        }
        if (parsed.scale < -400) {
            return parsed.negative ? -0.0 : 0.0;
        }
        // The BigDecimal scale is digit count minus scale: "0.0012" gives BigDecimal(12, 2 - (-2))
        // = 0.0012. BigDecimal.doubleValue then rounds to the nearest double.
        double value = new BigDecimal(new BigInteger(parsed.digits.toString()), parsed.digits.length() - parsed.scale).doubleValue();
        // Values between the largest double and 10^400 round to infinity and are reported as
        // overflow.
        if (Double.isInfinite(value)) {
            throw overflow("Double");
        }
        return parsed.negative ? -value : value;
    }

    /**
     * Parses a double or float text, which may also be the NaN or infinity symbol of the culture
     * (with white space around it, as the styles allow).
     */
    static double parseFloating(String s, int styles, FormatProvider provider) {
        checkStyles(styles);
        if ((styles & ALLOW_HEX_SPECIFIER) != 0) {
            throw new com.aspose.slides.exceptions.ArgumentException(
                    "The number style AllowHexSpecifier is not supported on floating point data types.", "style");
        }
        NumberFormatInfo info = info(provider);
        try {
            return toDouble(parse(s, styles, info));
        } catch (FormatException e) {
            // Only a FormatException reaches this fallback; an OverflowException propagates.
            // String.trim strips every character up to U+0020 at both ends.
            String t = s.trim();
            if (t.equals(info.getPositiveInfinitySymbol())) {
                return Double.POSITIVE_INFINITY;
            }
            if (t.equals(info.getNegativeInfinitySymbol())) {
                return Double.NEGATIVE_INFINITY;
            }
            if (t.equals(info.getNanSymbol())) {
                return Double.NaN;
            }
            // A positive sign may precede the infinity or NaN symbol. Negative infinity is matched
            // only through its own symbol.
            if (t.startsWith(info.getPositiveSign())) {
                String rest = t.substring(info.getPositiveSign().length());
                if (rest.equals(info.getPositiveInfinitySymbol())) {
                    return Double.POSITIVE_INFINITY;
                }
                if (rest.equals(info.getNanSymbol())) {
                    return Double.NaN;
                }
            }
            // When no symbol matches, the original FormatException is rethrown.
            throw e;
        }
    }

    static OverflowException overflow(String typeName) {
        // "Int32" gives "... for an Int32.", "Double" gives "... for a Double."
        return new OverflowException("Value was either too large or too small for " + article(typeName) + " " + typeName + ".");
    }

    private static String article(String typeName) {
        // Names starting with "Int" or "U", such as "UInt16", take "an"; all others take "a".
        return typeName.startsWith("Int") || typeName.startsWith("U") ? "an" : "a";
    }
}
