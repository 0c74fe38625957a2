package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.OverflowException;

/**
 * Static numeric helpers with explicit NaN, infinity, overflow and midpoint handling.
 */
public final class SystemMath {

    ///<summary>Returns the absolute value of a double-precision floating-point number.</summary>
    public static double abs(double value) {
        // -0.0 is not below zero and is returned unchanged. NaN is also returned unchanged.
        return value < 0.0 ? -value : value;
    }

    ///<summary>Returns the absolute value of a single-precision floating-point number.</summary>
    public static float abs(float value) {
        return value < 0.0f ? -value : value;
    }

    ///<summary>Returns the absolute value of a 32-bit signed integer.</summary>
    ///<exception cref="T:OverflowException">
    ///is <see cref="F:Integer.MIN_VALUE" />.</exception>
    public static int abs(int value) {
        // Negating MIN_VALUE would wrap back to MIN_VALUE, because it has no positive int
        // counterpart.
        if (value == Integer.MIN_VALUE) {
            throw new OverflowException("Value is too small.");
        }
        return value < 0 ? -value : value;
    }

    ///<summary>Returns the absolute value of a 64-bit signed integer.</summary>
    ///<exception cref="T:OverflowException">
    ///is <see cref="F:Long.MIN_VALUE" />.</exception>
    public static long abs(long value) {
        if (value == Long.MIN_VALUE) {
            throw new OverflowException("Value is too small.");
        }
        return value < 0 ? -value : value;
    }

    ///<summary>Returns the smallest integral value greater than or equal to the specified double-precision floating-point number.</summary>
    ///<returns>The smallest integral value greater than or equal to the <paramref name="value" /> parameter. Infinity and NaN are returned unchanged.</returns>
    ///<param name="value">A double-precision floating-point number.</param>
    public static double ceiling(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }

        double fl = floor(value);

        // Only non-integral values move up. For example, -2.5 gives floor -3 plus 1, which is -2.
        // -0.5 gives 0.0, a positive zero.
        if (fl != value) {
            fl++;
        }

        return fl;
    }

    /**
     * Returns double value of the largest (closest to positive infinity) double
     * value that is less than or equal to the argument and is equal to a
     * mathematical integer.
     * 
     * @param value
     *            A double.
     */
    public static double floor(double value) {
        return Math.floor(value);
    }

    ///<summary>Divides two 32-bit signed integers and returns the remainder along with the quotient in an output parameter.</summary>
    ///<returns>The integral quotient of the division.</returns>
    ///<param name="a">The dividend.</param>
    ///<param name="b">The divisor.</param>
    ///<param name="result">Returns the remainder.</param>
    public static int divRem(int a, int b, int[] result) {
        // result needs at least one element. A zero divisor throws ArithmeticException. The
        // remainder takes the sign of the dividend: 7 and 2 give quotient 3 and remainder 1, while
        // -7 and 2 give -3 and -1.
        result[0] = a % b;
        return a / b;
    }

    public static double logBase(double value, double newBase) {
        // log(1) is 0, so base 1 would divide by zero.
        if (newBase == 1.0) {
            return Double.NaN;
        }

        double ans = SystemMath.log(value) / SystemMath.log(newBase);
        // Turns a -0.0 result into 0.0. For example, value 1 with base 0.5 gives 0.0 / negative,
        // which is -0.0.
        if (ans == 0.0) {
            return 0.0;
        } else {
            return ans;
        }
    }

    public static byte maxUnsigned(byte a, byte b) {
        // Compares as 0 to 255 but returns the original signed byte. For example, (byte) 0x80
        // beats 1 and -128 is returned.
        int au = a & 0xFF;
        int bu = b & 0xFF;
        return (au > bu) ? a : b;
    }

    ///<summary>Returns the larger of two double-precision floating-point numbers, or NaN if either is NaN.</summary>
    public static double max(double a, double b) {
        // Without this check, a NaN in a would silently yield b. When a and b compare equal, such
        // as 0.0 and -0.0, b is returned.
        if (DoubleHelper.isNaN(a) || DoubleHelper.isNaN(b)) {
            return Double.NaN;
        }
        return (a > b) ? a : b;
    }

    ///<summary>Returns the larger of two single-precision floating-point numbers, or NaN if either is NaN.</summary>
    public static float max(float a, float b) {
        if (FloatHelper.isNaN(a) || FloatHelper.isNaN(b)) {
            return Float.NaN;
        }
        return (a > b) ? a : b;
    }

    ///<summary>Returns the larger of two 32-bit signed integers.</summary>
    public static int max(int a, int b) {
        return (a > b) ? a : b;
    }

    public static long max(long a, long b) {
        return (a > b) ? a : b;
    }

    public static short max(short a, short b) {
        return (a > b) ? a : b;
    }

    // Compares and returns the low 32 bits as unsigned values.
    public static long maxUnsigned(long a, long b) {
        // Only the low 32 bits count, and the masked value is returned. For example, -1L becomes
        // 4294967295.
        long au = (a & 0xFFFFFFFFL);
        long bu = (b & 0xFFFFFFFFL);
        return (au > bu) ? au : bu;
    }

    ///<summary>Returns the smaller of two double-precision floating-point numbers, or NaN if either is NaN.</summary>
    public static double min(double a, double b) {
        if (DoubleHelper.isNaN(a) || DoubleHelper.isNaN(b)) {
            return Double.NaN;
        }
        return (a < b) ? a : b;
    }

    ///<summary>Returns the smaller of two single-precision floating-point numbers, or NaN if either is NaN.</summary>
    public static float min(float a, float b) {
        if (FloatHelper.isNaN(a) || FloatHelper.isNaN(b)) {
            return Float.NaN;
        }
        return (a < b) ? a : b;
    }

    ///<summary>Returns the smaller of two 32-bit signed integers.</summary>
    public static int min(int a, int b) {
        return (a < b) ? a : b;
    }

    public static long min(long a, long b) {
        return (a < b) ? a : b;
    }

    // Compares and returns the low 32 bits as unsigned values.
    public static long minUnsigned(long a, long b) {
        long au = (a & 0xFFFFFFFFL);
        long bu = (b & 0xFFFFFFFFL);
        return (au < bu) ? au : bu;
    }

    /**
     * Rounds up when the fraction is exactly 0.5 and the integer part is odd, or when the fraction
     * exceeds 0.5. For example, 2.5 gives 2, 3.5 gives 4, and -2.5 gives floor -3, which is odd,
     * so the result is -2.
     */
    static Decimal roundToEven(Decimal a) {
        Decimal integerPart = Decimal.floor(a);
        Decimal fractionalPart = Decimal.difference(a, integerPart);

        if (Decimal.equal(fractionalPart, new Decimal("0.5")) && Decimal.notEqual(Decimal.multiplyChecked(new Decimal("2.0"), Decimal.difference(Decimal.divideChecked(integerPart, new Decimal("2.0")), Decimal.floor(Decimal.divideChecked(integerPart, new Decimal("2.0"))))), new Decimal("0.0")) || Decimal.greaterThan(fractionalPart, new Decimal("0.5"))
        ) {
            integerPart = Decimal.increment(integerPart);
        }
        return integerPart;
    }

    ///<summary>Rounds the value to an integral value by using the specified rounding convention.</summary>
    ///<param name="a">The value to round.</param>
    ///<param name="mode">The rounding convention: 0 rounds midpoints to even, 1 rounds midpoints away from zero.</param>
    public static Decimal round(Decimal a, short mode) {
        // Rounding conventions

        if (mode != 0 && mode != 1) {
            // Any mode other than 0 or 1 is rejected, with its name in the message.
            throw new ArgumentException(StringHelper.concat("The value '", EnumBase.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");
        }
        if (mode == 0) {
            return SystemMath.roundToEven(a);
        } else {
            return SystemMath.roundAwayFromZero(a);
        }
    }

    static Decimal roundAwayFromZero(Decimal a) {
        Decimal integerPart = Decimal.floor(a);
        Decimal fractionalPart = Decimal.difference(a, integerPart);

        // floor makes the fraction non-negative, so the sign is taken from the integer part. For
        // example, 2.5 gives 3. -2.5 gives floor -3 with fraction exactly 0.5 and stays -3, while
        // -2.4 has fraction 0.6 and gives -2.
        if (Decimal.greaterThanOrEqual(integerPart, Decimal.ofInt(0)) && Decimal.greaterThanOrEqual(fractionalPart, new Decimal("0.5"))) {
            integerPart = Decimal.increment(integerPart);
        } else if (Decimal.lessThan(integerPart, Decimal.ofInt(0)) && Decimal.greaterThan(fractionalPart, new Decimal("0.5"))) {
            integerPart = Decimal.increment(integerPart);
        }
        return integerPart;
    }

    ///<summary>Returns the integral number that is closest to the specified number, rounding midpoints to even.</summary>
    ///<returns>The double-precision floating-point number that is the result of rounding <paramref name="value" /> to the nearest integral value.</returns>
    ///<param name="value">A number to be rounded.</param>
    public static double round(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }

        // Returned directly so -0.0 keeps its sign.
        if (value == 0.0) {
            return value;
        }

        double flr = floor(value);
        double cil = ceiling(value);

        // At a tie, floor % 2 is ±1 only when the floor is odd, and then the even ceiling is
        // chosen. For example, 2.5 gives 2 and -2.5 gives -2.
        if (abs(cil - value) == abs(flr - value)) {
            return (abs(flr % 2.0) == 1.0) ? cil : flr;
        }

        // Otherwise the nearer neighbour wins. For example, -0.4 gives ceiling 0.0.
        return (abs(cil - value) > abs(flr - value)) ? flr : cil;
    }

    ///<summary>Rounds a double-precision floating-point value to an integral value by using the specified rounding convention.</summary>
    ///<param name="a">The value to round.</param>
    ///<param name="val2">The rounding convention: 0 rounds midpoints to even, 1 rounds midpoints away from zero.</param>
    public static double round(double a, short val2) {
        if (Double.isInfinite(a) || Double.isNaN(a)) {
            return a;
        }

        // Rounding conventions

        if (val2 != 0 && val2 != 1) {
            throw new ArgumentException(StringHelper.concat("The value '", EnumBase.getName(MidpointRounding.class, val2), "' is not valid for this usage of the type MidpointRounding."), "mode");
        }
        if (val2 == 0) {
            return SystemMath.round(a);
        } else {
            // Midpoints move away from zero: 2.5 gives 3 and -2.5 gives -3. Zero takes the ceiling
            // branch and yields 0.0.
            if (a > 0.0) {
                return SystemMath.floor(a + 0.5);
            } else {
                return SystemMath.ceiling(a - 0.5);
            }
        }
    }

    ///<summary>Rounds a double-precision floating-point value to the specified number of fractional digits, rounding midpoints to even.</summary>
    ///<param name="value">A number to be rounded.</param>
    ///<param name="digits">The number of fractional digits, from 0 to 15.</param>
    public static double round(double value, int digits) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }

        // digits must be in the range 0 to 15.
        if (digits < 0 || digits > 15) {
            throw new ArgumentOutOfRangeException("Value is too small or too big.");
        }
        // Zero digits round directly on the double, without a Decimal conversion.
        if (digits == 0) {
            return SystemMath.round(value);
        }

        return SystemMath.roundDigits(value, digits, (short) 0);
    }

    public static double round(double value, int digits, short mode) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }

        if (mode != 0 && mode != 1) {
            throw new ArgumentException(StringHelper.concat("The value '", EnumBase.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");
        }
        // Zero digits route to the double rounding for the given mode.
        if (digits == 0) {
            return round(value, mode);
        } else {
            return roundDigits(value, digits, mode);
        }
    }

    private static double roundDigits(double value, int digits, short mode) {
        // Rounding is done on the Decimal form of value, not on the binary double.
        Decimal result = Decimal.round(Decimal.ofDouble(value), digits, mode);
        return Decimal.toDouble(result);
    }

    ///<summary>Calculates the integral part of a specified double-precision floating-point number.</summary>
    ///<returns>A double-precision floating-point number that contains the integral part of <paramref name="value" />.</returns>
    ///<param name="value">A number to truncate.</param>
    public static double truncate(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }

        // Moves toward zero: -2.7 gives -2. Zero and -0.0 are returned as they are.
        if (value > 0.0) {
            return SystemMath.floor(value);
        } else if (value < 0.0) {
            return SystemMath.ceiling(value);
        }

        return value;
    }

    public static Decimal floor(Decimal d) {
        return Decimal.floor(d);
    }

    ///<summary>Returns a value indicating the sign of a double-precision floating-point number: -1, 0 or 1.</summary>
    ///<exception cref="T:ArithmeticException">
    ///is NaN.</exception>
    public static int sign(double value) {
        // NaN has no sign and is rejected. -0.0 equals 0.0 and gives 0.
        if (DoubleHelper.isNaN(value)) {
            throw new com.aspose.slides.exceptions.ArithmeticException("NAN");
        }

        if (value > 0.0) {
            return 1;
        } else {
            return (value == 0.0) ? 0 : -1;
        }
    }

    ///<summary>Returns a value indicating the sign of a single-precision floating-point number: -1, 0 or 1.</summary>
    ///<exception cref="T:ArithmeticException">
    ///is NaN.</exception>
    public static int sign(float value) {
        if (FloatHelper.isNaN(value)) {
            throw new com.aspose.slides.exceptions.ArithmeticException("NAN");
        }

        if (value > 0.0f) {
            return 1;
        } else {
            return (value == 0.0f) ? 0 : -1;
        }
    }

    ///<summary>Returns a value indicating the sign of a 32-bit signed integer: -1, 0 or 1.</summary>
    public static int sign(int value) {
        if (value > 0) {
            return 1;
        } else {
            return (value == 0) ? 0 : -1;
        }
    }

    ///<summary>Returns the sine of the specified angle.</summary>
    ///<param name="value">An angle, measured in radians.</param>
    public static double sin(double value) {
        return Math.sin(value);
    }

    ///<summary>Returns the cosine of the specified angle.</summary>
    ///<param name="value">An angle, measured in radians.</param>
    public static double cos(double value) {
        return Math.cos(value);
    }

    ///<summary>Returns the tangent of the specified angle.</summary>
    ///<param name="value">An angle, measured in radians.</param>
    public static double tan(double value) {
        return Math.tan(value);
    }

    ///<summary>Returns the angle whose cosine is the specified number.</summary>
    public static double acos(double value) {
        return Math.acos(value);
    }

    ///<summary>Returns the angle whose sine is the specified number.</summary>
    public static double asin(double value) {
        return Math.asin(value);
    }

    ///<summary>Returns the angle whose tangent is the specified number.</summary>
    public static double atan(double value) {
        return Math.atan(value);
    }

    ///<summary>Returns the angle whose tangent is the quotient of two specified numbers.</summary>
    ///<param name="y">The <paramref name="y" /> coordinate of a point.</param>
    ///<param name="x">The <paramref name="x" /> coordinate of a point.</param>
    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    ///<summary>Returns e raised to the specified power.</summary>
    ///<param name="d">A number specifying a power.</param>
    public static double exp(double d) {
        return Math.exp(d);
    }

    ///<summary>Returns the natural (base e) logarithm of a specified number.</summary>
    ///<param name="a">A number whose logarithm is to be found.</param>
    public static double log(double a) {
        return Math.log(a);
    }

    ///<summary>Returns the base 10 logarithm of a double-precision floating-point number.</summary>
    ///<param name="value">A number whose logarithm is to be found.</param>
    public static double log10(double value) {
        return Math.log10(value);
    }

    ///<summary>Returns a specified number raised to the specified power; NaN if the base is NaN.</summary>
    ///<param name="x">A double-precision floating-point number to be raised to a power.</param>
    ///<param name="y">A double-precision floating-point number that specifies a power.</param>
    public static double pow(double x, double y) {
        // Math.pow would return 1.0 for a NaN base with exponent 0. This check makes the result
        // NaN instead.
        if (DoubleHelper.isNaN(x)) {
            return Double.NaN;
        }

        return Math.pow(x, y);
    }

    ///<summary>Returns the square root of a specified number.</summary>
    ///<param name="d">A number. </param>
    public static double sqrt(double d) {
        return Math.sqrt(d);
    }

    public static float absFloat(float value) {
        return abs(value);
    }

    public static float absSingle(float value) {
        return abs(value);
    }

    public static double ceil(float value) {
        return ceiling(value);
    }

    public static double Ceiling(double value) {
        return ceiling(value);
    }

    public static float minFloat(float a, float b) {
        return min(a, b);
    }

    public static float maxOf(float a, float b) {
        return max(a, b);
    }

    /** Rounds to the nearest integral value, midpoints to even. */
    public static double roundNearest(float value) {
        return round((double) value);
    }

    /** Rounds to the given number of fractional digits, midpoints to even. */
    public static double roundTo(double value, int digits) {
        return round(value, digits);
    }

    /** Rounds to an integral value; mode 0 rounds midpoints to even, 1 away from zero. */
    public static double roundWithMode(double value, short mode) {
        return round(value, mode);
    }

    public static double roundToDigits(double value, int digits, short mode) {
        return round(value, digits, mode);
    }

    public static int absInt(int value) {
        return abs(value);
    }

    /** The integral part of the value. */
    public static Decimal truncate(Decimal value) {
        return Decimal.truncate(value);
    }

    /** The logarithm of value in the base newBase. */
    public static double log(double value, double newBase) {
        return logBase(value, newBase);
    }

    /** Rounds to an integral value, midpoints to even. */
    public static Decimal round(Decimal a) {
        return round(a, (short) 0);
    }
}
