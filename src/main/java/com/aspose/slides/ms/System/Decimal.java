/*
 * Implements a decimal number type backed by a java.math.BigDecimal and bounded by
 * ±79228162514264337593543950335. Factories and arithmetic build a BigDecimal, pass it through
 * normalizeDecimal to cap its scale and significant digits, and then through the range-checking
 * constructor. The int[] constructor and toBits convert to and from a four-int layout: three
 * 32-bit magnitude words, low word first, and a flags word with the scale in bits 16–23 and the
 * sign in bit 31. Parsing strips culture-specific separators, currency symbols and parentheses by
 * style, then hands the text to BigDecimal. Comparison goes through BigDecimal.compareTo, so the
 * scale is ignored and 1.0 equals 1.00.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.DivideByZeroException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.conversion.EndianBitConverter;
import com.aspose.slides.internal.numbers.NumberFormatter;
import com.aspose.slides.internal.xmlnames.ValueBase;

/**
 * Instances are not immutable: increment and copyValueTo reassign value in place, so use copy()
 * when a separate value is needed.
 */
@StructAttribute
public class Decimal extends ValueBase implements IConvertible, IFormattable, Comparable
{

    /**
     * Built with the String constructor, which skips the range check; the BigDecimal constructor
     * compares against MinValue and MaxValue, so both must be set before any field below that uses
     * it.
     */
    public static final Decimal MinValue =
            new Decimal("-79228162514264337593543950335");

    public static final Decimal MaxValue =
            new Decimal("79228162514264337593543950335");

    /**
     * ofInt goes through the range-checking constructor, which reads MaxValue.value, so this field
     * must stay below MinValue and MaxValue.
     */
    public static final Decimal NegativeOne = ofInt(-1);

    public static final Decimal One = ofInt(1);

    public static final Decimal Zero = ofInt(0);

    /**
     * divide gives 7922816251426433759354395033.5 here, because normalizeDecimal leaves a 29-digit
     * value with scale 1 unchanged.
     */
    private static Decimal MaxOverTen =
            Decimal.divideChecked(Decimal.MaxValue, Decimal.ofInt(10));

    /**
     * The scale of this BigDecimal is kept as given, so 1.0 and 1.00 are distinct representations
     * that still compare equal.
     */
    private java.math.BigDecimal value;

    public Decimal()
    {
        value = java.math.BigDecimal.ZERO;
    }

    /**
     * Both bounds are inclusive; anything outside [MinValue, MaxValue] throws OverflowException.
     */
    public Decimal(java.math.BigDecimal value)
    {
        if (value.compareTo(MaxValue.value) <= 0 && value.compareTo(MinValue.value) >= 0)
        {
            this.value = value;
        }
        else
        {
            throw new OverflowException();
        }

    }

    /**
     * BigDecimal parses the text, including exponent forms such as "1E3", and throws
     * NumberFormatException on malformed input.
     */
    public Decimal(String s)
    {
        var value = new java.math.BigDecimal(s);

        this.value = value;
    }

    /**
     * An int becomes an exact integer with scale 0, e.g. -1 gives unscaled -1, scale 0, always
     * within range.
     */
    public static Decimal ofInt(int Value)
    {
        java.math.BigDecimal res = new java.math.BigDecimal(Value);
        if (res.scale() > 10)
        {
            res =  res.setScale(10, java.math.BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(res);
    }

    public static Decimal ofLong(long lValue)
    {
        java.math.BigDecimal res = new java.math.BigDecimal(lValue & ~0L);
        if (res.scale() > 10)
        {
            res =  res.setScale(10, java.math.BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(res);
    }

    public static Decimal ofInt64(long lValue)
    {

        java.math.BigDecimal res = new java.math.BigDecimal(lValue);
        if (res.scale() > 19)
        {
            res =  res.setScale(19, java.math.BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(res);
    }

    /**
     * The long is read as unsigned through Long.toUnsignedString, so -1L becomes
     * 18446744073709551615.
     */
    public static Decimal ofUInt64(long lValue)
    {

        java.math.BigDecimal res = new java.math.BigDecimal(Long.toUnsignedString(lValue));
        if (res.scale() > 20)
        {
            res =  res.setScale(20, java.math.BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(res);
    }

    /**
     * Rejects NaN, both infinities and magnitudes at or beyond Float.MAX_VALUE, then rounds the
     * exact binary expansion to 7 significant digits. For example, 0.1f expands to
     * 0.100000001490116119384765625 (27 digits, scale 27); setScale(7) gives 0.1000000, and
     * trimTrailingZeros gives 0.1.
     */
    public static Decimal ofFloat(float dValue)
    {

        if (dValue >= Float.MAX_VALUE || dValue < -Float.MAX_VALUE || Float.isNaN(dValue) ||
                FloatHelper.isNegativeInfinity(dValue) || FloatHelper.isPositiveInfinity(dValue))
        {
            throw new OverflowException(StringHelper.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", dValue));
        }
        java.math.BigDecimal res = new java.math.BigDecimal(dValue);
        // Scale above digit count means |x| < 0.1, with zeros right after the point; setScale(7 +
        // (scale - digits)) keeps 7 significant digits, and the scale is then capped at 28.
        if (res.scale() > countDigits(res))
        {
            if (countDigits(res) > 7)
            {
                res = res.setScale(7 - (countDigits(res) - res.scale()), java.math.BigDecimal.ROUND_HALF_UP);
                if (res.scale() > 28)
                {
                    res = res.setScale(28, java.math.BigDecimal.ROUND_HALF_UP);
                }
            }
        }
        else if (countDigits(res) > 7)
        {
            // For |x| ≥ 0.1 the new scale can go negative. For example, 123456789f is exactly
            // 123456792 (9 digits, scale 0), and setScale(-2) gives 1.234568E+8; trimTrailingZeros
            // leaves it, since its plain string has no point.
            res = res.setScale(7 - (countDigits(res) - res.scale()), java.math.BigDecimal.ROUND_HALF_UP);
        }
        return trimTrailingZeros(new Decimal(res));
    }

    /**
     * Same scheme as ofFloat, with 15 significant digits. For example, 0.1 expands to 55 digits at
     * scale 55; setScale(15) gives 0.100000000000000, which trims to 0.1.
     */
    public static Decimal ofDouble(double dValue)
    {

        if (Double.isNaN(dValue) ||
                DoubleHelper.isNegativeInfinity(dValue) || DoubleHelper.isPositiveInfinity(dValue) || dValue > Double.MAX_VALUE || dValue < -Double.MAX_VALUE) {
            throw new OverflowException(StringHelper.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", dValue));
        }
        java.math.BigDecimal res = new java.math.BigDecimal(dValue);
        if (res.scale() > countDigits(res))
        {
            // Small magnitudes are rounded to 15 significant digits only when the unscaled value
            // exceeds 29 digits; the scale is then capped at 28.
            if (countDigits(res) > 29)
            {
                res = res.setScale(15 - (countDigits(res) - res.scale()), java.math.BigDecimal.ROUND_HALF_UP);
                if (res.scale() > 28)
                {
                    res = res.setScale(28, java.math.BigDecimal.ROUND_HALF_UP);
                }
            }
        }
        else if (countDigits(res) > 15)
        {
            res = res.setScale(15 - (countDigits(res) - res.scale()), java.math.BigDecimal.ROUND_HALF_UP);
        }
        // The range check follows rounding because a finite double can reach about 1.8e308, far
        // beyond MaxValue.
        if (res.compareTo(MaxValue.value) > 0 || res.compareTo(MinValue.value) < 0)
        {
            throw new OverflowException();
        }
        return trimTrailingZeros(new Decimal(res));
    }

    /**
     * Counts the decimal digits of the unscaled value, ignoring the minus sign. For example,
     * -12.34 has unscaled -1234 and gives 4, and zero gives 1.
     */
    private static int countDigits(java.math.BigDecimal source)
    {
        java.math.BigInteger unscaledValue = source.unscaledValue();
        boolean negative = unscaledValue.signum() == -1;
        int digits = unscaledValue.toString().length();
        return negative ? digits - 1 : digits;
    }

    /**
     * bits[0], bits[1] and bits[2] are the low, middle and high magnitude words, and bits[3] holds
     * the flags. For example, {1234, 0, 0, 0x00020000} gives 12.34.
     */
    public Decimal(int[] bits)
    {
        if (bits == null)
        {
            throw new ArgumentNullException("Bits is a null reference");
        }
        if (SystemArray2.length(bits) != 4)
        {
            throw new ArgumentException("bits does not contain four values");
        }
        final byte[] bb = new byte[12];
        byte[] flags = BitConverter.getBytesInt32(bits[3]);

        // The code treats byte 3 of the flags bytes as the top byte, so this reads bit 31 as the
        // sign; byte 2 carries the scale from bits 16–23.
        int sign = ((flags[3] & 0xFF) >>> 7);
        byte scale = flags[2];

        // The mask rejects any set bit other than the sign bit and the scale byte; scales above 28
        // also throw ArgumentException.
        if (scale > 28  || (bits[3] & 0x7F00FFFF) != 0)
            throw new ArgumentException("Invalid bits[3]");

        byte[] b1 = BitConverter.getBytesInt32(bits[0]);
        byte[] b2 = BitConverter.getBytesInt32(bits[1]);
        byte[] b3 = BitConverter.getBytesInt32(bits[2]);
        // Each word's byte 0 is taken as least significant, so the bytes are reversed into bb,
        // which holds a 12-byte big-endian magnitude with the high word first.
        bb[11] = b1[0];
        bb[10] = b1[1];
        bb[9] =  b1[2];
        bb[8] =  b1[3];

        bb[7] = b2[0];
        bb[6] = b2[1];
        bb[5] = b2[2];
        bb[4] = b2[3];

        bb[3] = b3[0];
        bb[2] = b3[1];
        bb[1] = b3[2];
        bb[0] = b3[3];
        // BigInteger(signum, magnitude) applies the sign to an unsigned magnitude; an all-zero
        // magnitude gives zero even when the sign bit is set.
        final java.math.BigInteger unscaledValue = new java.math.BigInteger(sign == 0 ? 1 : -1, bb);

        this.value = new java.math.BigDecimal(unscaledValue, scale);
    }

    /**
     * Inverse of the int[] constructor. For example, 12.34 has unscaled 1234 (0x04D2) and gives
     * {1234, 0, 0, 0x00020000}.
     */
    public static int[] toBits(Decimal value)
    {
        final int[] bits = new int[4];
        int i = 0;
        var v = value;
        boolean isNegative = false;
        // The layout stores a sign bit plus a magnitude, not two's complement, so the magnitude is
        // taken from the negated value.
        if (lessThan(value, Zero)) {
            isNegative = true;
            v = negate(value);
        }
        var bigdecimal = v.value;
        int scale = bigdecimal.scale();

        // A negative scale such as 1.2E+3 is expanded to scale 0 (unscaled 1200), because the
        // flags word has no room for a negative scale.
        if (scale < 0) {
            bigdecimal = bigdecimal.setScale(0);
            scale = 0;
        }
        // toByteArray is big-endian two's complement and may begin with an extra zero sign byte;
        // the copy below fills bb from its least significant end and drops bytes beyond 12.
        byte[] bytes = bigdecimal.unscaledValue().toByteArray();

        byte[] bb = new byte[12];

        i = bytes.length - 1;

        // The loop stops once the source bytes run out, leaving the high bytes of bb at zero.
        for (int j = bb.length - 1; j >= 0; j--) {
            bb[j] = bytes[i--];
            if (i < 0)
                break;
        }


        // The flags bytes are filled most significant first: flags[0] carries the sign bit and
        // flags[1] the scale, which lands in bits 16–23 to match the constructor.
        final byte[] flags = new byte[4];
        if (scale > 0) {
            flags[1] = (byte) scale;
        }
        if (isNegative) {
            flags[0] = (byte) 0x80;
        }


        final byte[] b1 = new byte[4];
        final byte[] b2 = new byte[4];
        final byte[] b3 = new byte[4];

        // Here b1, b2 and b3 hold their words most significant byte first, the reverse of the
        // order the constructor reads from BitConverter.
        b1[3] = bb[11];
        b1[2] = bb[10];
        b1[1] = bb[9];
        b1[0] = bb[8];

        b2[3] = bb[7];
        b2[2] = bb[6];
        b2[1] = bb[5];
        b2[0] = bb[4];

        b3[3] = bb[3];
        b3[2] = bb[2];
        b3[1] = bb[1];
        b3[0] = bb[0];
        bits[0] = EndianBitConverter.toInt32(b1, 0, false);
        bits[1] = EndianBitConverter.toInt32(b2, 0, false);
        bits[2] = EndianBitConverter.toInt32(b3, 0, false);

        bits[3] = EndianBitConverter.toInt32(flags, 0, false);

        return bits;
    }

    /**
     * Drops trailing fractional zeros one scale step at a time, e.g. 1.500 becomes 1.50, then 1.5.
     * setScale without a rounding mode cannot lose a nonzero digit here, because only a trailing
     * '0' is removed. A value whose plain string has no point, such as 100, is left unchanged.
     */
    public static Decimal trimTrailingZeros(Decimal value)
    {

        java.math.BigDecimal res = value.value;

        String str = res.toPlainString();
        String decimalSeparator = ".";
        while (str.endsWith("0") && str.indexOf(decimalSeparator) != -1)
        {
            res = res.setScale(res.scale() - 1);
            str = res.toPlainString();
        }
        return new Decimal(res);
    }

    public boolean isZero()
    {
        return equalsValue(this, Zero);
    }

    public static Decimal negate(Decimal rhs)
    {
        return new Decimal(rhs.value.negate());
    }


    /**
     * A null operand returns null rather than throwing; the exact sum is then normalized and
     * range-checked.
     */
    static public Decimal add(Decimal d1, Decimal d2)
    {
        if (d1 == null || d2 == null)
        {
            return null;
        }
        return Decimal.normalizeDecimal(d1.value.add(d2.value));
    }

    static public Decimal subtract(Decimal d1, Decimal d2)
    {
        if (d1 == null || d2 == null)
        {
            return null;
        }
        return Decimal.normalizeDecimal(d1.value.subtract(d2.value));
    }

    @Override
    public int hashCode()
    {
        // Stripping trailing zeros makes values that compare equal, such as 1.0 and 1.00, hash the
        // same, as equals requires.
        return this.value.stripTrailingZeros().hashCode();
    }
    static public Decimal sum(Decimal d1, Decimal d2)
    {
        return add(d1, d2);
    }

    /**
     * Changes d1 itself and returns a separate copy, so callers that hold d1 see the new value
     * too.
     */
    static public Decimal increment(Decimal d1)
    {
        d1.value = Decimal.normalizeDecimal(d1.value.add(java.math.BigDecimal.ONE)).value;
        return d1.copy();
    }
    static public Decimal difference(Decimal d1, Decimal d2)
    {
        return subtract(d1, d2);
    }

    static public Decimal multiplyChecked(Decimal d1, Decimal d2)
    {
        return multiply(d1, d2);
    }

    static public Decimal divideChecked(Decimal d1, Decimal d2)
    {
        return divide(d1, d2);
    }
    /**
     * longValue drops the fraction and, for values beyond the long range, keeps only the low 64
     * bits; callers range-check first.
     */
    private static long toInt64Raw(Decimal value)
    {
        return value.value.longValue();
    }
    /**
     * Accepts 0 to 65535 inclusive, then truncates toward zero, e.g. 65.9 gives 'A' (65).
     */
    public static char toChar(Decimal value)
    {
        if (greaterThan(value, Decimal.ofInt(65535)) || lessThan(value, Decimal.ofInt64(0L)))
        {
            throw new OverflowException("Value was either too large or too small for an Char.");
        }
        return (char) toInt64Raw(value);
    }
    public static float toSingleValue(Decimal value)
    {
        return value.value.floatValue();
    }
    public static double toDoubleValue(Decimal value)
    {
        return value.value.doubleValue();
    }
    /**
     * Masking treats the byte as unsigned, so (byte) -1 gives 255; fromSignedByte keeps the sign
     * and gives -1.
     */
    public static Decimal fromByte(byte value)
    {
        return Decimal.ofInt((value & 0xFF));
    }
    public static Decimal fromSignedByte(byte value)
    {
        return Decimal.ofInt(value);
    }
    public static Decimal fromShort(short value)
    {
        return Decimal.ofInt(value);
    }
    public static Decimal fromUnsignedShort(int value)
    {
        return Decimal.ofInt(value & 0xFFFF);
    }
    public static Decimal fromChar(char value)
    {
        return Decimal.ofInt(((int) value));
    }
    public static Decimal fromInt(int value)
    {
        return Decimal.ofInt(value);
    }
    public static Decimal fromLong(long value)
    {
        return Decimal.ofLong(value);
    }
    public static Decimal fromInt64(long value)
    {
        return Decimal.ofInt64(value);
    }
    public static Decimal fromUInt64(long value)
    {
        return Decimal.ofUInt64(value);
    }
    public static Decimal fromSingle(float value)
    {
        return Decimal.ofFloat(value);
    }

    public static Decimal fromDouble(double value)
    {
        return Decimal.ofDouble(value);
    }

    public static boolean notEqual(Decimal tmp1, Decimal tmp2)
    {
        return !equal(tmp1, tmp2);
    }
    /**
     * A null operand yields false here and in each ordering test below, so notEqual with a null
     * operand yields true.
     */
    public static boolean equal(Decimal tmp1, Decimal tmp2)
    {
        if (tmp1 == null || tmp2 == null)
        {
            return false;
        }
        return equalsValue(tmp1, tmp2);
    }

    public static boolean greaterThan(Decimal tmp1, Decimal tmp2)
    {
        if (tmp1 == null || tmp2 == null)
        {
            return false;
        }
        return compare(tmp1, tmp2) > 0;
    }
    public static boolean greaterThanOrEqual(Decimal tmp1, Decimal tmp2)
    {
        if (tmp1 == null || tmp2 == null)
        {
            return false;
        }
        return compare(tmp1, tmp2) >= 0;
    }
    public static boolean lessThan(Decimal tmp1, Decimal tmp2)
    {
        if (tmp1 == null || tmp2 == null)
        {
            return false;
        }
        return compare(tmp1, tmp2) < 0;
    }
    public static boolean lessThanOrEqual(Decimal tmp1, Decimal tmp2)
    {
        if (tmp1 == null || tmp2 == null)
        {
            return false;
        }
        return compare(tmp1, tmp2) <= 0;
    }

    /**
     * compare ignores scale, so 1.0 and 1.00 already match there; sameBits compares the four-int
     * layouts.
     */
    public static boolean equalsValue(Decimal x, Decimal y)
    {
        return compare(x, y) == 0 || sameBits(x, y);
    }

    private static boolean sameBits(Decimal l, Decimal r) {
      int[] b1 = toBits(l);
      int[] b2 = toBits(r);
      return (b1[0] == b2[0] && b1[1] == b2[1] && b1[2] == b2[2] && b1[3] == b2[3]);
    }
    /**
     * Boxed Integer, Long and Double are converted first. A NaN or infinite Double makes ofDouble
     * throw OverflowException instead of returning false, and any other type returns false.
     */
    @Override
    public boolean equals(Object other)
    {
        if ((other instanceof Decimal))
        {
            return equalsValue((Decimal) other, this);
        }
        if (other instanceof Integer)
        {
            return equalsValue(Decimal.ofInt(ByteBoxing.unboxInt32(other)));
        }
        if (other instanceof Long)
        {
            return equalsValue(Decimal.ofInt64(ByteBoxing.unboxInt64(other)));
        }
        if (other instanceof Double)
        {
            return equalsValue(Decimal.ofDouble(ByteBoxing.unboxDouble(other)));
        }
        return false;
    }
    /**
     * Divides by 1 to scale 0, rounding toward negative infinity, so 2.5 gives 2 and -2.5 gives
     * -3.
     */
    public static Decimal floor(Decimal value)
    {
        return new Decimal(value.value.divide((java.math.BigDecimal.valueOf(1L)), 0, java.math.BigDecimal.ROUND_FLOOR));
    }

    /**
     * Zero and negatives use negate-floor-negate to round toward zero. For example, -2.5 becomes
     * 2.5, floors to 2, and is negated to -2.
     */
    public static Decimal truncate(Decimal value)
    {
        if (greaterThan(value, Decimal.Zero))
        {
            return floor(value);
        }
        return negate(floor(negate(value)));
    }

    /**
     * Works on the magnitude, restoring the sign at the end; mode must be 0 or 1 and decimals must
     * be in 0..28.
     */
    public static Decimal round(Decimal d, int decimals, short mode)
    {
        if (mode != 0 && mode != 1)
        {
            throw new ArgumentException(StringHelper.concat4("The value '", EnumBase.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");
        }
        if (decimals < 0 || decimals > 28)
        {
            throw new ArgumentOutOfRangeException("decimals", "[0,28]");
        }
        boolean flag = d.value.signum() < 0;
        if (flag)
        {
            d = negate(d);
        }
        Decimal d2 = Decimal.ofDouble(SystemMath.pow(10.0, decimals));
        Decimal d3 = Decimal.floor(d);
        // Takes the fraction times 10^28, floors it, divides by 10^(28-decimals), rounds with
        // SystemMath.round under mode, divides by 10^decimals and adds back the integer part. For
        // example, 2.345 with decimals 2 gives fraction 0.345, then 34.5, then 34 or 35, then 2.34
        // or 2.35.
        Decimal d4 = sum(d3, divide(SystemMath.round(divide(floor(multiply(difference(d, d3), new Decimal("10000000000000000000000000000"))), Decimal.divideChecked(new Decimal("10000000000000000000000000000"), d2)), mode), d2));
        // Mode 1 maps to HALF_UP and mode 0 to HALF_EVEN; this final setScale also pads, so 2 with
        // decimals 2 becomes 2.00.
        short roundingMode = (short) (mode == 1 ? java.math.BigDecimal.ROUND_HALF_UP : java.math.BigDecimal.ROUND_HALF_EVEN);
        d4.value = d4.value.setScale(decimals, roundingMode);
        if (flag)
        {
            d4 = negate(d4);
        }
        return d4;
    }

    /**
     * Null gives null, and a zero operand returns the shared Zero; otherwise the exact product is
     * stripped of trailing zeros. For example, 0.5 × 0.25 gives 0.125, and 40 × 50 gives 2E+3,
     * reset to scale 0 as 2000.
     */
    public static Decimal multiply(Decimal a, Decimal b)
    {
        if (a == null || b == null)
        {
            return null;
        }

        if (a.isZero() || b.isZero() )
        {
            return Zero;
        }

        java.math.BigDecimal v = a.value.multiply(b.value).stripTrailingZeros();

        if (v.scale() < 0)
        {
            v = v.setScale(0, java.math.BigDecimal.ROUND_HALF_UP);
        }
        return normalizeDecimal(v);
    }

    /**
     * The zero-divisor check runs before the zero-dividend check, so 0 / 0 throws
     * DivideByZeroException. Quotients are rounded HALF_UP to 28 places, so 1 / 3 gives
     * 0.3333333333333333333333333333, which normalizeDecimal leaves as is.
     */
    public static Decimal divide(Decimal a, Decimal b)
    {
        if (a == null || b == null)
        {
            return null;
        }

        if (b.isZero())
        {
            throw new DivideByZeroException();
        }

        if (a.isZero())
        {
            return Decimal.Zero;
        }

        java.math.BigDecimal v = a.value.divide(b.value, 28, java.math.BigDecimal.ROUND_HALF_UP).stripTrailingZeros();

        if (v.scale() < 0)
        {
            v = v.setScale(0, java.math.BigDecimal.ROUND_HALF_UP);
        }
        return normalizeDecimal(v);
    }

    /**
     * There is no null handling: a null argument throws NullPointerException on reading its value
     * field.
     */
    public static int compare(Decimal a, Decimal b)
    {
        return a.value.compareTo(b.value);
    }
    public int compareToDecimal(Decimal value)
    {
        return compare(this, value);
    }

    public boolean equalsValue(Decimal value)
    {
        return equalsValue(value, this);
    }

    /**
     * Style 111 selects its own branch of the switch in tryParseInternal.
     */
    public static Decimal parse(String s)
    {
        return parseWithStyle(s, 111, null);
    }
    public static Decimal parse(String s, FormatProvider provider)
    {
        return parseWithStyle(s, 111, provider);
    }
    /**
     * The parsed value comes back through a one-element array that tryParseInternal fills.
     */
    public static Decimal parseWithStyle(String s, int style, FormatProvider provider)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }

        // 0x200: hexadecimal input is not allowed
        if ((style & 0x200) != 0)
        {
            throw new ArgumentException("Decimal.TryParse does not accept AllowHexSpecifier", "style");
        }
        Decimal[] ref = new Decimal[]{null};
        tryParseInternal(s, style, provider, ref, true);
        return ref[0];
    }

    /**
     * Returns false and stores Zero on null input, the 0x200 style bit, or any exception,
     * including FormatException and OverflowException; result must have at least one slot.
     */
    public static boolean tryParse(String s, int style, FormatProvider provider, Decimal[] result)
    {
        if (s != null && (style & 0x200) == 0)
        {
            try
            {
                return tryParseInternal(s, style, provider, result, false);
            }
            catch (Exception e)
            {
                result[0] = Zero;
                return false;
            }
        }
        result[0] = Zero;
        return false;
    }

    /**
     * A null provider falls back to NumberFormatInfo.getCurrent(). The switch matches only the
     * exact style values 7, 167, 111 and 383, so other styles skip the separator and symbol
     * handling.
     */
    static boolean tryParseInternal(String s, int style, FormatProvider provider, Decimal[] result, boolean throwing)
    {
        NumberFormatInfo d;

        if (provider == null)
        {
            d = NumberFormatInfo.getCurrent();
        }
        else
        {
            d = NumberFormatInfo.getInstance(provider);
        }


        // NUL characters are removed before trimming, so "12\0" parses as 12.
        if (StringHelper.contains(s, "\0"))
        {
            s = StringHelper.replace(s, "\0", "");
        }

        s = StringHelper.trim(s);
        switch (style)
        {
            case 7:
            case 167:

                if (StringHelper.indexOf(s, d.getCurrencyGroupSeparator()) != -1 )
                {
                    s = StringHelper.replace(s, d.getCurrencyGroupSeparator(), "");
                }

                break;
            case 111:

                // a value in parentheses is negative
                if (s.startsWith("(") && s.endsWith(")") )
                {
                    // Drops both parentheses and prefixes the culture's negative sign, e.g.
                    // "(12.5)" becomes "-12.5".
                    s = StringHelper.trim(StringHelper.substring(s, 1, s.length() - 2));
                    s = d.getNegativeSign() + s ;
                }

                if (StringHelper.indexOf(s, d.getCurrencyGroupSeparator()) != -1 && d.getCurrencyGroupSeparator() !=  d.getCurrencyDecimalSeparator())
                {
                    s = StringHelper.replace(s, d.getCurrencyGroupSeparator(), "");
                }

                break;
            case 383:

                // The currency symbol is removed first so that a wrapped form can then lose its
                // parentheses. For example, "($1,234.50)" becomes "(1,234.50)", then "-1,234.50",
                // then "-1234.50" where "$" and "," are the currency symbol and group separator.
                if (StringHelper.indexOf(s, d.getCurrencySymbol()) != -1)
                {
                    s = StringHelper.trim(StringHelper.replace(s, d.getCurrencySymbol(), ""));
                }

                if (s.startsWith("(") && s.endsWith(")"))
                {
                    s = StringHelper.trim(StringHelper.substring(s, 1, s.length() - 2));
                    s = d.getNegativeSign() + s;
                }

                if (StringHelper.indexOf(s, d.getCurrencyGroupSeparator()) != -1)
                {
                    s = StringHelper.replace(s, d.getCurrencyGroupSeparator(), "");
                }

                break;
        }

        try
        {
            java.math.BigDecimal v;
            // 0x20: decimal point allowed, 0x100: currency symbol allowed
            if ((style & 0x20) == 0)
            {
                // Without the decimal-point bit, any occurrence of the chosen separator throws
                // FormatException; the 0x100 bit picks the number separator over the currency one.
                String s1;
                if ((style & 0x100) != 0)
                {
                    s1 = d.getNumberDecimalSeparator();
                }
                else
                {
                    s1 = d.getCurrencyDecimalSeparator();
                }

                if (StringHelper.contains(s, s1))
                {
                    throw new FormatException();
                }
            }
            else
            {
                String s1;
                if ((style & 0x100) != 0)
                {
                    s1 = d.getNumberDecimalSeparator();
                }
                else
                {
                    s1 = d.getCurrencyDecimalSeparator();
                }

                // BigDecimal only accepts '.', so the culture's separator is swapped in, e.g.
                // "1,5" becomes "1.5" where ',' is the decimal separator.
                if (StringHelper.indexOf(s, s1) != -1)
                {
                    s = StringHelper.replace(s, s1, ".");
                }
            }

            v = new java.math.BigDecimal(s);

            // OverflowException is not caught here: parse propagates it, while tryParse returns
            // false.
            if (v.compareTo(MaxValue.value) > 0 || v.compareTo(MinValue.value) < 0)
            {
                throw new OverflowException();
            }

            // normalizeDecimal caps the scale, so input with more than 28 decimal places is
            // rounded HALF_UP to fit.
            result[0] = normalizeDecimal(v);
            return true;
        }
        catch (java.lang.NumberFormatException e)
        {
            // BigDecimal's NumberFormatException is rethrown as the library's FormatException with
            // the same message.
            throw new FormatException(e.getMessage());
        }
    }

    /**
     * The range test uses the untruncated value, so 255.5 and -0.5 throw even though their
     * truncations would fit.
     */
    public static byte toByte(Decimal value)
    {
        if (greaterThan(value, Decimal.ofInt(255)) || lessThan(value, Decimal.Zero))
        {
            throw new OverflowException("Value is greater than Byte.MaxValue or less than Byte.MinValue");
        }
        return (byte)(truncate(value).value.byteValue() & 0xFF);
    }
    public static double toDouble(Decimal value)
    {
        return value.value.doubleValue();
    }

    public static short toInt16(Decimal value)
    {
        if (greaterThan(value, Decimal.ofInt(Short.MAX_VALUE)) || lessThan(value, Decimal.ofInt(Short.MIN_VALUE)))
        {
            throw new OverflowException("Value is greater than Int16.MaxValue or less than Int16.MinValue");
        }
        return truncate(value).value.shortValue();
    }

    /**
     * shortValue wraps values above 32767, and the mask restores them, e.g. 40000 becomes short
     * -25536 and then 40000 again.
     */
    public static int toUInt16(Decimal value)
    {
        if (greaterThan(value, Decimal.ofInt(65535)) || lessThan(value, Decimal.ofInt(0)))
        {
            throw new OverflowException("Value is greater than UInt16.MaxValue or less than UInt16.MinValue");
        }
        return (truncate(value).value.shortValue() & 0xFFFF);
    }

    public static int toInt32(Decimal value)
    {
        if (greaterThan(value, Decimal.ofInt(Integer.MAX_VALUE)) || lessThan(value, Decimal.ofInt(Integer.MIN_VALUE)))
        {
            throw new OverflowException("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }
        return truncate(value).value.intValue();
    }

    /**
     * As in toUInt16, the mask undoes int wraparound, e.g. 4000000000 becomes int -294967296 and
     * then 4000000000 again.
     */
    public static long toUInt32(Decimal value)
    {
        if (greaterThan(value, Decimal.ofLong(0xFFFFFFFFL)) || lessThan(value, Decimal.ofLong(0)))
        {
            throw new OverflowException("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }
        return (truncate(value).value.intValue() & 0xFFFFFFFFL);
    }

    public static long toInt64(Decimal value)
    {
        if (greaterThan(value, Decimal.ofInt64(Long.MAX_VALUE)) || lessThan(value, Decimal.ofInt64(Long.MIN_VALUE)))
        {
            throw new OverflowException("Value is greater than Int64.MaxValue or less than Int64.MinValue");
        }
        return truncate(value).value.longValue();
    }

    /**
     * Values above Long.MAX_VALUE keep only their low 64 bits, so 18446744073709551615 returns
     * -1L, the same bit pattern read as unsigned.
     */
    public static long toUInt64(Decimal value)
    {
        if (greaterThan(value, new Decimal("18446744073709551615")) || lessThan(value, Decimal.ofUInt64(0)))
        {
            throw new OverflowException("Value is greater than UInt64.MaxValue or less than UInt64.MinValue");
        }
        return truncate(value).value.longValue();
    }

    public static float toSingle(Decimal value)
    {
        return ByteBoxing.toSingle(value);
    }

    @Override
    public boolean toBoolean(FormatProvider provider)
    {
        return ByteBoxing.toBoolean(this);
    }

    @Override
    public byte toByte(FormatProvider provider)
    {
        return ByteBoxing.toByte(this);
    }

    /**
     * toChar and toDateTime through this interface always throw InvalidCastException; the static
     * toChar(Decimal) is the checked path.
     */
    @Override
    public char toChar(FormatProvider provider)
    {
        throw new InvalidCastException();
    }

    @Override
    public DateTime toDateTime(FormatProvider provider)
    {
        throw new InvalidCastException();
    }


    @Override
    public Decimal toDecimal(FormatProvider provider)
    {
        return this;
    }

    @Override
    public double toDouble(FormatProvider provider)
    {
        return ByteBoxing.toDouble(this);
    }


    @Override
    public short toInt16(FormatProvider provider)
    {
        return ByteBoxing.toInt16(this);
    }

    @Override
    public int toInt32(FormatProvider provider)
    {
        return ByteBoxing.toInt32(this);
    }

    @Override
    public long toInt64(FormatProvider provider)
    {
        return ByteBoxing.toInt64(this);
    }

    @Override
    public byte toSByte(FormatProvider provider)
    {
        return ByteBoxing.toSByte(this);
    }

    @Override
    public float toSingle(FormatProvider provider)
    {
        return ByteBoxing.toSingle(this);
    }

    /**
     * Unlike its neighbours, this uses the class's own checked toUInt16 rather than ByteBoxing.
     */
    @Override
    public int toUInt16(FormatProvider provider)
    {
        return toUInt16(this);
    }

    @Override
    public int toUInt32(FormatProvider provider)
    {
        return (int) ByteBoxing.toUInt32(this);
    }

    @Override
    public long toUInt64(FormatProvider provider)
    {
        return ByteBoxing.toUInt64(this);
    }

    @Override
    public long toInt64Value(FormatProvider provider)
    {
        return ByteBoxing.toInt64Value(this);
    }

    /**
     * The stored BigDecimal, scale included, is handed to NumberFormatter, so 1.50 and 1.5 may
     * format differently.
     */
    @Override
    public String toString2(String format, FormatProvider provider)
    {
        return NumberFormatter.formatDecimal(format, value, provider);
    }


    @Override
    public String toString()
    {
        return toString2("G", null);
    }



    @Override
    public String toString3(FormatProvider provider)
    {
        return toString2("G", provider);
    }





    /**
     * The BigDecimal reference is shared, and BigDecimal is immutable, so reassigning value in one
     * Decimal, as increment does, leaves the other unchanged.
     */
    public void copyValueTo(Decimal target)
    {
        target.value = this.value;
    }
    public Decimal copy()
    {
        Decimal t = new Decimal();
        copyValueTo(t);
        return t;
    }

    /**
     * A copy of this value to serve as a bound of a numeric range (a range keeps its bounds
     * apart from the values they were made from).
     */
    public Decimal toRangeBound()
    {
        return copy();
    }
    @Override
    public Object clone()
    {
        return copy();
    }

    /**
     * Null gives zero. A pure fraction whose first digit follows the point (digit count equals
     * scale, e.g. 0.123) has its scale capped at 28. A value with more than 29 significant digits
     * and enough fraction digits keeps 29 significant digits. For example,
     * 1.0000000000000000000000000000001 (32 digits, scale 31) becomes scale 28. Any other scale
     * above 28 is capped at 28.
     */
    public static Decimal normalizeDecimal(java.math.BigDecimal source)
    {
        if (source == null)
        {
            return new Decimal();
        }
        else if (countDigits(source) > 0 && countDigits(source) == source.scale())
        {
            source = source.setScale(Math.min(source.scale(), 28), java.math.BigDecimal.ROUND_HALF_UP);
        }
        else if (countDigits(source) > 29 && source.scale() >= countDigits(source) - 29)
        {

            source = source.setScale(29 - (countDigits(source) - source.scale()), java.math.BigDecimal.ROUND_HALF_UP);
        }
        else if (source.scale() > 28)
            source = source.setScale(28, java.math.BigDecimal.ROUND_HALF_UP);

        return new Decimal(source);
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    /**
     * The target must be a Decimal, otherwise the cast throws ClassCastException.
     */
    @Override
    public void CloneTo(Object memberwiseClone)
    {
        copyValueTo((Decimal) memberwiseClone);
    }

    /**
     * A non-Decimal argument throws ClassCastException, and null throws NullPointerException
     * inside compare.
     */
    @Override
    public int compareTo(Object target)
    {
        return compareToDecimal((Decimal) target);
    }

    /** The value formatted by the format string (null for "G") in the provider's culture. */
    public String toString(String format, FormatProvider provider)
    {
        return toString2(format, provider);
    }
}
