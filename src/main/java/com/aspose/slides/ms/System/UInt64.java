/*
 * Boxes an unsigned 64-bit number as the bit pattern of a signed Long, so values above
 * Long.MAX_VALUE are stored as negative longs. compareLongs gives unsigned order for all
 * comparisons. divide and remainder handle dividends of 2^63 or more by halving them first. While
 * checkOverflow is false, increment, add, subtract and multiply wrap modulo 2^64. Parsing detects
 * overflow with per-radix limit tables built in the static block, which must run before MaxValue
 * is created from its decimal text.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArithmeticException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.numbers.NumberFormatter;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class UInt64 extends Number implements Comparable {

    /**
     * For each radix b in 2..36, these hold (2^64-1)/b, (2^64-1) mod b and the digit count of
     * Long.MAX_VALUE in base b. For b = 10 they are 1844674407370955161, 5 and 19. Indexes 0 and 1
     * stay 0.
     */
    private static final long[] maxValues;
    private static final int[] maxRemainders;
    private static final int[] maxDigits;

    /**
     * The raw 64 bits; for example, MaxValue holds -1L.
     */
    private Long value;

    // Per-radix limits of an unsigned 64-bit value, used to detect overflow while parsing.
    static {
        maxValues = new long[37];
        maxRemainders = new int[37];
        maxDigits = new int[37];

        // The dividend is all ones (negative as a long) and b is small, so divide and remainder
        // take their halving branch, which does not return Zero or One; those are assigned later
        // in textual order.
        for (int b = 2; b <= 36; b++) {

            maxValues[b] = divide(new UInt64(-1L), new UInt64((long) b)).value;
            maxRemainders[b] = (int) remainder(new UInt64(-1L), new UInt64((long) b)).value.longValue();
            maxDigits[b] = Long.toString(Long.MAX_VALUE, b).length();
        }
    }

    public UInt64(Long value) {
        this.value = value;
    }

    public UInt64(long value) {
        this.value = value;
    }

    /**
     * Sign-extends, so new UInt64(-1) holds all ones, which is MaxValue.
     */
    public UInt64(int value) {
        this.value = new Long((long) value);
    }

    /**
     * A "0x" or "0X" prefix selects hex, and one trailing 'L' is dropped; for example, "0xFFL"
     * gives 255. Other text is decimal. No sign or white space is accepted, because parse rejects
     * any non-digit.
     */
    public UInt64(String value) {
        if (value.startsWith("0x") || value.startsWith("0X")) {
            String temp = value.substring(2);
            if (temp.endsWith("L")) {
                temp = temp.substring(0, temp.length() - 1);
            }
            this.value = parse(temp, 16);
        } else
            this.value = parse(value, 10);

    }

    public byte byteValue() {
        return value.byteValue();
    }

    public short shortValue() {
        return value.shortValue();
    }

    public int intValue() {
        return value.intValue();
    }

    /**
     * Returns the raw bits, which are negative for values above Long.MAX_VALUE.
     */
    public long longValue() {
        return value.longValue();
    }

    public float floatValue() {
        // Goes through the unsigned decimal text, so values above Long.MAX_VALUE convert as large
        // positive numbers.
        return Float.parseFloat(this.toString());
    }

    public double doubleValue() {
        return Double.parseDouble(this.toString());
    }

    public int compareUnsigned(UInt64 other) {
        return compareLongs(this.value, other.value);
    }

    // Unsigned comparison: flipping the sign bit maps unsigned order onto signed order.
    private static int compareLongs(long long1, long long2) {
        // Example: -1 becomes 0x7FFFFFFFFFFFFFFF and 1 becomes 0x8000000000000001, so all ones
        // sorts above 1.
        long1 = long1 ^ 0x8000000000000000L;
        long2 = long2 ^ 0x8000000000000000L;
        return long1 < long2 ? -1 : long1 > long2 ? 1 : 0;
    }

    public boolean equalsValue(UInt64 other) {
        if (ObjectUtil.areSame(null, other)) return false;
        if (ObjectUtil.areSame(this, other)) return true;
        return value.equals(other.value);
    }

    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        // Requires the exact UInt64 type, so an instance of a subclass is never equal.
        if (ObjectUtil.typeOf(obj) != TypeCasts.getTypeInfo(UInt64.class)) return false;
        return equalsValue((UInt64) obj);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return NumberFormatter.formatUInt64(null, this, NumberFormatInfo.getInvariantInfo());
    }

    /**
     * The next step number*radix+digit fits in 64 bits exactly when num < maxValues[radix], or num
     * equals it and digit <= maxRemainders[radix]. For radix 10, 1844674407370955161 followed by 5
     * fits, but followed by 6 does not. A negative num is already at least 2^63, so any further
     * digit overflows.
     */
    private static boolean wouldOverflow(long num, int digit, int radix) {
        if (num >= 0.) {
            if (num < maxValues[radix]) {
                return false;
            } else if (num > maxValues[radix]) {
                return true;
            } else {
                return digit > maxRemainders[radix];
            }
        } else {
            return true;
        }
    }

    /**
     * No sign, prefix or white space is accepted. radix must be in 2..36 for the tables to hold
     * limits.
     */
    public static long parse(String s, int radix) {
        if (s.length() == 0) {
            throw new OverflowException("empty string");
        }

        // The first maxDigits digits cannot exceed 2^64-1, so the check starts only from the next
        // digit. For radix 10 that is the 20th digit, and a 19-digit value above Long.MAX_VALUE
        // wraps into the correct unsigned bits.
        int length = maxDigits[radix] - 1;
        long number = 0;
        for (int i = 0; i < s.length(); i++) {

            int digit = digitValue(s.charAt(i), radix);

            if (digit == -1) {
                throw new OverflowException(s);
            }
            if (i > length && wouldOverflow(number, digit, radix)) {
                throw new OverflowException("Too large for unsigned long: " + s);
            }
            number = number * radix + digit;
        }
        return number;
    }

    /**
     * Radixes 8, 10 and 16 take ASCII shortcuts. Every other character, and every other radix,
     * reaches Character.digit, which returns -1 for a non-digit but accepts non-ASCII Unicode
     * digits.
     */
    private static int digitValue(char c, int radix) {

        char ch = c;
        switch (radix) {
            case 8:
                if ((ch >= '0') && (ch <= '7'))
                    return (ch - '0');
                break;
            case 10:
                if ((ch >= '0') && (ch <= '9'))
                    return (ch - '0');
                break;
            case 16:
                if ((ch >= '0') && (ch <= '9'))
                    return (ch - '0');
                if ((ch >= 'A') && (ch <= 'F'))
                    return (ch + 10 - 'A');
                if ((ch >= 'a') && (ch <= 'f'))
                    return (ch + 10 - 'a');
        }
        return Character.digit(c, radix);
    }

    /**
     * While this is false, the checks in increment, add, subtract and multiply are skipped.
     */
    private static boolean checkOverflow = false;

    public static UInt64 increment(UInt64 y1) {

        if (checkOverflow) {
            if (greaterThan(y1, subtract(MaxValue, One))) {
                throw new ArithmeticException("Owerflow: op_Increment");
            }
        }

        Long t1 = y1.value;
        // MaxValue + 1 wraps to 0.
        Long z = t1 + 1;

        return new UInt64(z);
    }

    public static UInt64 bitwiseAnd(UInt64 y1, UInt64 y2) {
        long t1 = y1.value;
        long t2 = y2.value;
        long z = t1 & t2;
        return new UInt64(z);
    }

    public static UInt64 bitwiseOr(UInt64 y1, UInt64 y2) {
        long t1 = y1.value;
        long t2 = y2.value;
        long z = t1 | t2;
        return new UInt64(z);
    }

    public static UInt64 bitwiseXor(UInt64 y1, UInt64 y2) {
        long t1 = y1.value;
        long t2 = y2.value;
        long z = t1 ^ t2;
        return new UInt64(z);
    }

    public static UInt64 add(UInt64 y1, UInt64 y2) {
        UInt64 z = new UInt64(y1.value + y2.value);

        if (checkOverflow) {
            // Overflow is reported only when both operands are non-zero and the sum is below one
            // of them, which is the sign of a wrapped result.
            boolean overflow1 = !greaterThan(y1, Zero);
            boolean overflow2 = !greaterThan(y2, Zero);
            boolean overflow3 = lessThan(z, y1);
            boolean overflow4 = lessThan(z, y2);
            if (!overflow1 && !overflow2 && (overflow3 || overflow4)) {
                throw new ArithmeticException("Owerflow: op_Addition");
            }
        }

        return z;
    }

    public static UInt64 subtract(UInt64 y1, UInt64 y2) {
        if (checkOverflow) {
            if (lessThan(y1, y2)) {
                throw new ArithmeticException("Underflow: op_Subtraction");
            }
        }

        // 0 - 1 wraps to all ones, which is MaxValue.
        long z = y1.value - y2.value;
        return new UInt64(z);
    }

    public static UInt64 multiply(UInt64 y1, UInt64 y2) {
        // The zero shortcut also keeps the division-by-zero check in the later divide(z, y2) from
        // being reached.
        if ((compareLongs(y1.value, Zero.value) == 0) || (compareLongs(y2.value, Zero.value) == 0)) {
            return Zero;
        }

        // Keeps the low 64 bits of the product; the check below detects a lost high part by
        // dividing back.
        long z = y1.value * y2.value;

        UInt64 temp = divide(new UInt64(z), y2);

        if (checkOverflow) {
            if (notEquals(y1, temp)) {
                throw new ArithmeticException("Owerflow: op_Multiply");
            }
        }

        return new UInt64(z);
    }

    public static UInt64 divide(UInt64 y1, UInt64 y2) {
        if (y2.equalsValue(Zero)) {
            throw new ArithmeticException("Division by zero");
        }

        long x = y1.value;
        long y = y2.value;
        // A divisor of 2^63 or more fits at most once, so the quotient is 0 or 1.
        if (y < 0) {
            if (compareLongs(x, y) < 0) {
                return Zero;
            }
            return One;
        } else if (x >= 0) {
            return new UInt64(x / y);
        }

        // The dividend is at least 2^63 and the divisor is below it. Halving the dividend,
        // dividing and doubling leaves the quotient short by at most one, and the step below
        // corrects it. Example: for 2^64-1 / 10 the first estimate is 1844674407370955160, the
        // leftover is 15 >= 10, and the result is 1844674407370955161.
        long quotient = ((x >>> 1) / y) << 1;
        boolean reminderSlightlyGreatThanY = compareLongs(x - quotient * y, y) >= 0;

        return new UInt64(quotient + (reminderSlightlyGreatThanY ? 1 : 0));
    }

    public static UInt64 remainder(UInt64 y1, UInt64 y2) {
        if (y2.equalsValue(Zero)) {
            throw new ArithmeticException("Division by zero");
        }

        long x = y1.value;
        long y = y2.value;
        // The same three cases as divide apply; when the quotient is 1, the remainder is x - y.
        if (y < 0) {
            if (compareLongs(x, y) < 0)
                return new UInt64(x);
            else
                return new UInt64(x - y);
        } else if (x >= 0) {
            return new UInt64(x % y);
        } else {
            // Example: for 2^64-1 mod 10 the halving estimate leaves 15, which is reduced once to
            // 5.
            long divide = ((x >>> 1) / y) << 1;
            long r = x - divide * y;

            if (compareLongs(r, y) >= 0) {
                r = r - y;
            }

            return new UInt64(r);
        }
    }

    public static UInt64 shiftRight(UInt64 y1, int y2) {
        // A logical shift fills with zeros; Java uses only the low 6 bits of the shift count.
        return new UInt64(y1.value >>> y2);
    }

    public static UInt64 shiftLeft(UInt64 y1, int y2) {
        return new UInt64(y1.value << y2);
    }

    public static boolean notEquals(UInt64 y1, UInt64 y2) {
        return !y1.value.equals(y2.value);
    }

    public static boolean greaterThan(UInt64 y1, UInt64 y2) {
        return compareLongs(y1.value, y2.value) > 0;
    }

    public static boolean lessThan(UInt64 y1, UInt64 y2) {
        return compareLongs(y1.value, y2.value) < 0;
    }

    public int compareTo(Object value) {
        // Uses unsigned order; a value of any other type causes a ClassCastException.
        return this.compareUnsigned((UInt64) value);
    }

    /**
     * Parsing this text depends on the limit tables, which exist because the static block comes
     * earlier in the source. The resulting bits are all ones.
     */
    public static UInt64 MaxValue = new UInt64("18446744073709551615");
    public static UInt64 Zero = new UInt64(0L);
    public static UInt64 One = new UInt64(1L);

    /**
     * Parses a decimal unsigned 64-bit number with NumberStyles flags: white space around the
     * text is allowed with 1 and 2 (as in Integer, 7), a leading '+' with 4; "-0" is zero. The
     * result holds the 64 bits, so values above Long.MAX_VALUE come back negative.
     */
    public static long parse(String s, int styles, FormatProvider provider) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        String text = s;
        // Flag 1 trims leading white space and flag 2 trims trailing white space, each on its own.
        if ((styles & 1) != 0) {
            text = StringHelper.trimStart(text);
        }
        if ((styles & 2) != 0) {
            text = StringHelper.trimEnd(text);
        }
        boolean negative = false;
        // The sign character is consumed only under flag 4; without it, a sign fails the digit
        // check below.
        if ((styles & 4) != 0 && text.length() > 0 && (text.charAt(0) == '+' || text.charAt(0) == '-')) {
            negative = text.charAt(0) == '-';
            text = text.substring(1);
        }
        // Input that is empty after trimming and sign removal is a format error, not an overflow.
        if (text.length() == 0) {
            throw new FormatException("Input string was not in a correct format.");
        }
        // Only ASCII digits pass, so an OverflowException from parse(text, 10) can only mean the
        // value is too large.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                throw new FormatException("Input string was not in a correct format.");
            }
        }
        long value = parse(text, 10);
        // A minus sign is accepted only when the value is zero.
        if (negative && value != 0) {
            throw new OverflowException("Value was either too large or too small for a UInt64.");
        }
        return value;
    }
}
