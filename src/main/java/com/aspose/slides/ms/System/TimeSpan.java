/*
 * Holds a signed duration as one long count of ticks, where 10,000 ticks make a millisecond and
 * 864,000,000,000 make a day. Constructors and the fromDays-style factories turn parts or
 * fractional units into ticks, and tryComputeTicks plus BigInteger or BigDecimal arithmetic catch
 * results beyond the long range. Accessors split the ticks back into days, hours, minutes, seconds
 * and milliseconds. The nested parser reads text shaped like [-]d.hh:mm:ss.fffffff, and toString
 * writes that shape back. Values can be overwritten through copyTo, so the copy methods hand out
 * separate objects.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.ValueBase;

import java.math.BigDecimal;
import java.math.BigInteger;

@StructAttribute
public class TimeSpan extends ValueBase implements Comparable {
    /**
     * These are the bounds of the long tick range, and arithmetic that would leave it throws
     * OverflowException instead of wrapping.
     */
    public static TimeSpan MaxValue = new TimeSpan(9223372036854775807L);
    public static TimeSpan MinValue = new TimeSpan(-9223372036854775808L);
    public static TimeSpan Zero = new TimeSpan(0L);
    /**
     * Both aliases refer to the same object as Zero, not to copies.
     */
    public static TimeSpan ZERO = Zero;
    public static TimeSpan zero = Zero;

    /**
     * This is the whole state of the value, and every accessor, comparison and hash is derived
     * from it.
     */
    private long ticks;

    public TimeSpan() {
    }

    public TimeSpan(long ticks) {
        this.ticks = ticks;
    }

    /**
     * Days are 0 here, and because throwOnError is true an out-of-range result raises
     * ArgumentOutOfRangeException.
     */
    public TimeSpan(int hours, int minutes, int seconds) {
        long[] result = new long[]{this.ticks};
        tryComputeTicks(0, hours, minutes, seconds, 0, true, result);
        this.ticks = result[0];
    }

    public TimeSpan(int days, int hours, int minutes, int seconds) {
        long[] result = new long[]{this.ticks};
        tryComputeTicks(days, hours, minutes, seconds, 0, true, result);
        this.ticks = result[0];
    }

    /**
     * Converts the parts to ticks and writes them to result[0], leaving 0 there on failure. Hours,
     * minutes, seconds and milliseconds are combined first, so hours 2 gives 72,000,000,000 ticks.
     * Days are then added with a sign check, so days 1 makes 936,000,000,000. On overflow it
     * throws when throwOnError is set and otherwise returns false.
     */
    static boolean tryComputeTicks(int days, int hours, int minutes, int seconds, int milliseconds, boolean throwOnError, long[] result) {
        long total = ((long) hours * 3600L + (long) minutes * 60L + (long) seconds) * 1000L + (long) milliseconds;
        total *= 10000L;
        result[0] = 0L;
        boolean overflow = false;
        long dayTicks;
        // Wrap is detected from signs. Adding positive day ticks to a non-negative total can only
        // wrap into a negative number, and adding them to a negative total wraps only if the sum
        // falls below the earlier value.
        if (days > 0) {
            dayTicks = (long) days * 864000000000L;
            if (total < 0L) {
                long before = total;
                total += dayTicks;
                overflow = before > total;
            } else {
                total += dayTicks;
                overflow = total < 0L;
            }
        } else if (days < 0) {
            // This mirrors the positive case. Negative day ticks added to a non-positive total
            // wrap into a positive number, and added to a positive total they wrap only if the sum
            // rises above the earlier value.
            dayTicks = (long) days * 864000000000L;
            if (total <= 0L) {
                total += dayTicks;
                overflow = total > 0L;
            } else {
                long before = total;
                total += dayTicks;
                overflow = total > before;
            }
        }
        // Multiplying and dividing back shows whether days times ticks-per-day itself wrapped. For
        // days = 2,147,483,647 the product exceeds the long range, so the quotient no longer
        // equals days.
        overflow |= (long) days * 864000000000L / 864000000000L != days;

        if (overflow) {
            if (throwOnError) {
                throw new ArgumentOutOfRangeException("The timespan is too big or too small.");
            }
            return false;
        }

        result[0] = total;
        return true;
    }

    public int getDays() {
        // Integer division and remainder truncate toward zero, so for a negative span every part
        // is zero or negative, which is why toString takes absolute values.
        return (int) (this.ticks / 864000000000L);
    }

    public int getHours() {
        // Takes what remains of the day in whole hours. Ticks 937,845,000,000 (1 day 2:03:04.5)
        // leave 73,845,000,000, giving 2.
        return (int) (this.ticks % 864000000000L / 36000000000L);
    }

    public int getMinutes() {
        return (int) (this.ticks % 36000000000L / 600000000L);
    }

    public int getSeconds() {
        return (int) (this.ticks % 600000000L / 10000000L);
    }

    /** The milliseconds part, -999 to 999. */
    public int getMilliseconds() {
        return (int) (this.ticks / 10000L % 1000L);
    }

    public long getTicks() {
        return this.ticks;
    }
    public double getTotalDays()
    {
        return ticks / 864000000000d;
    }
    public double getTotalMilliseconds() {
        return (double) this.ticks / 10000.0;
    }

    public double getTotalMinutes() {
        return (double) this.ticks / 600000000.0;
    }

    public double getTotalSeconds() {
        return (double) this.ticks / 10000000.0;
    }

    public TimeSpan add2(TimeSpan other) {
        // Adds in BigInteger so that a sum beyond the long range, such as MaxValue plus one tick,
        // raises OverflowException instead of wrapping.
        BigInteger sum = BigInteger.valueOf(other.getTicks()).add(BigInteger.valueOf(this.ticks));
        if (sum.compareTo(BigInteger.valueOf(9223372036854775807L)) > 0 || sum.compareTo(BigInteger.valueOf(-9223372036854775808L)) < 0) {
            throw new OverflowException("Resulting timespan is too big.");
        }
        return new TimeSpan(sum.longValue());
    }

    public static int compare(TimeSpan left, TimeSpan right) {
        if (left.ticks < right.ticks) {
            return -1;
        } else {
            return left.ticks > right.ticks ? 1 : 0;
        }
    }

    public int compareTimeSpan(TimeSpan other) {
        // A null other sorts before every span and gives 1. Otherwise both sides are copied and
        // compared by ticks.
        if (other == null) {
            return 1;
        } else {
            return compare(this.copy(), other.copy());
        }
    }

    public boolean equalsSpan(TimeSpan other) {
        if (other == null) {
            return false;
        } else {
            return other.ticks == this.ticks;
        }
    }

    public TimeSpan duration() {
        BigInteger absolute = BigInteger.valueOf(this.ticks).abs();
        // The absolute value of MinValue is 2^63, one above MaxValue, so that input alone fails.
        if (absolute.compareTo(BigInteger.valueOf(9223372036854775807L)) <= 0 && absolute.compareTo(BigInteger.valueOf(-9223372036854775808L)) >= 0) {
            return new TimeSpan(absolute.longValue());
        } else {
            throw new OverflowException("This TimeSpan value is MinValue so you cannot get the duration.");
        }
    }

    @Override
    public boolean equals(Object value) {
        if (!(value instanceof TimeSpan)) {
            return false;
        } else {
            TimeSpan other = (TimeSpan) value;
            return this.ticks == other.ticks;
        }
    }

    public static boolean opEquality(TimeSpan left, TimeSpan right) {
        // Unlike equals, these static comparisons read the fields directly, so a null argument
        // throws NullPointerException.
        return left.ticks == right.ticks;
    }

    public static TimeSpan fromDays(double value) {
        return fromUnits(value, 864000000000L);
    }

    public static TimeSpan fromHours(double value) {
        return fromUnits(value, 36000000000L);
    }

    public static TimeSpan fromMinutes(double value) {
        return fromUnits(value, 600000000L);
    }

    public static TimeSpan fromSeconds(double value) {
        return fromUnits(value, 10000000L);
    }

    public static TimeSpan fromMilliseconds(double value) {
        return fromUnits(value, 10000L);
    }

    // Rounds to whole milliseconds before converting to ticks.
    private static TimeSpan fromUnits(double value, long ticksPerUnit) {
        // NaN raises ArgumentException, while infinities and values beyond the tick range raise
        // OverflowException before any conversion.
        if (DoubleHelper.isNaN(value)) {
            throw new ArgumentException("Value cannot be NaN.", "value");
        } else if (DoubleHelper.isNegativeInfinity(value) || DoubleHelper.isPositiveInfinity(value) || value < (double) MinValue.getTicks() || value > (double) MaxValue.getTicks()) {
            throw new OverflowException("Outside range [MinValue,MaxValue]");
        } else {
            // Scales the value to milliseconds, rounds half up and multiplies by 10,000. For
            // example fromSeconds(1.23456) is 1,234.56 ms, rounded to 1,235 and stored as
            // 12,350,000 ticks.
            BigDecimal result = BigDecimal.valueOf(value * (ticksPerUnit / 10000L)).setScale(0, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(10000L));
            // The rounded result is checked again because a value accepted in units can still
            // exceed the tick range once converted to ticks.
            if (result.compareTo(BigDecimal.valueOf(9223372036854775807L)) <= 0 && result.compareTo(BigDecimal.valueOf(-9223372036854775808L)) >= 0) {
                return new TimeSpan(result.longValue());
            } else {
                throw new OverflowException("Resulting timespan is too big.");
            }
        }
    }

    public static TimeSpan fromTicks(long ticks) {
        return new TimeSpan(ticks);
    }

    @Override
    public int hashCode() {
        return LongHelper.hashOf(this.ticks);
    }

    public TimeSpan negate() {
        // MinValue has no positive counterpart in a long, so negating it throws instead of
        // wrapping back to MinValue.
        if (this.ticks == MinValue.ticks) {
            throw new OverflowException("This TimeSpan value is MinValue and cannot be negated.");
        } else {
            return new TimeSpan(-this.ticks);
        }
    }

    public static TimeSpan parse(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        } else {
            // Parses in throwing mode, so bad text raises FormatException and out-of-range parts
            // raise OverflowException. The parsed ticks are then copied into the fresh result.
            TimeSpan result = new TimeSpan();
            TimeSpan.TimeSpanParser parser = new TimeSpan.TimeSpanParser(s);
            TimeSpan[] holder = new TimeSpan[]{result};
            parser.parseInto(false, holder);
            holder[0].copyTo(result);
            return result;
        }
    }

    public static boolean tryParse(String s, TimeSpan[] result) {
        // result[0] must be non-null, because both paths first copy Zero into that object. On
        // success parseInto replaces result[0] with a new TimeSpan.
        if (s == null) {
            Zero.copyTo(result[0]);
            return false;
        } else {
            TimeSpan.TimeSpanParser parser = new TimeSpan.TimeSpanParser(s);
            return parser.parseInto(true, result);
        }
    }

    @Override
    public String toString() {
        // Builds [-][d.]hh:mm:ss[.fffffff] from absolute parts with one leading sign. Ticks
        // 937,845,000,000 give "1.02:03:04.5000000", and -1 tick gives "-00:00:00.0000001".
        MutableString builder = new MutableString(14);
        if (this.ticks < 0L) {
            builder.appendChar('-');
        }
        int fraction;
        if (this.getDays() != 0) {
            builder.appendInt(Math.abs(this.getDays()));
            builder.appendChar('.');
        }

        builder.appendString(Int32Helper.toStringFormat(Math.abs(this.getHours()), "D2"));
        builder.appendChar(':');
        builder.appendString(Int32Helper.toStringFormat(Math.abs(this.getMinutes()), "D2"));
        builder.appendChar(':');
        builder.appendString(Int32Helper.toStringFormat(Math.abs(this.getSeconds()), "D2"));
        // The fraction is the ticks below one second, written as seven digits and left out when
        // zero.
        if ((fraction = (int) Math.abs(this.ticks % 10000000L)) != 0) {
            builder.appendChar('.');
            builder.appendString(Int32Helper.toStringFormat(fraction, "D7"));
        }

        return builder.toString();
    }

    public static TimeSpan addOrNull(TimeSpan left, TimeSpan right) {
        // Returns null when either side is null. Otherwise the sum can still throw
        // OverflowException.
        return left != null && right != null ? left.add2(right.copy()) : null;
    }

    public static boolean equalTicks(TimeSpan left, TimeSpan right) {
        return left.ticks == right.ticks;
    }

    public static boolean greaterThan(TimeSpan left, TimeSpan right) {
        // A null on either side gives false, and the same holds for lessThan.
        return left != null && right != null ? left.ticks > right.ticks : false;
    }

    public static boolean notEquals(TimeSpan left, TimeSpan right) {
        return left.ticks != right.ticks;
    }

    public static boolean lessThan(TimeSpan left, TimeSpan right) {
        return left != null && right != null ? left.ticks < right.ticks : false;
    }

    public void copyTo(TimeSpan target) {
        // Overwrites the target's ticks, so the target must be non-null. Zero is a shared object,
        // so anything written into it is seen by every later use of Zero.
        target.ticks = this.ticks;
    }

    public void cloneTo(TimeSpan target) {
        this.copyTo(target);
    }

    public TimeSpan cloneValue() {
        return this.copy();
    }

    public TimeSpan copy() {
        TimeSpan result = new TimeSpan();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    public static TimeSpan wrapTicks(long ticks) {
        return new TimeSpan(ticks);
    }

    public static long ticksOf(TimeSpan value) {
        // Null counts as a zero-length span here and in totalDaysOf.
        return value == null ? 0L : value.ticks;
    }

    public static double totalDaysOf(TimeSpan value) {
        return value == null ? 0.0 : value.getTotalDays();
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        this.copyTo((TimeSpan) target);
    }

    @Override
    public int compareTo(Object other) {
        // The cast throws ClassCastException for an argument that is not a TimeSpan. A null
        // argument passes the cast and yields 1.
        return this.compareTimeSpan((TimeSpan) other);
    }

    /**
     * Single-use cursor over the input in which pos only moves forward. Each helper reads at pos
     * and may record an error code, and validateTime later turns the error into an exception or a
     * false result.
     */
    private static class TimeSpanParser {
        private String source;
        private int pos = 0;
        private int length;
        // 0 = none, 1 = format error, 2 = overflow; the first error is kept
        private int error;

        public TimeSpanParser(String source) {
            this.source = source;
            this.length = this.source.length();
        }

        public boolean atEnd() {
            return this.pos >= this.length;
        }

        private void skipWhitespace() {
            while (!this.atEnd() && CharClass.isWhitespaceAt(this.source, this.pos)) {
                ++this.pos;
            }

        }

        private boolean consumeNegative() {
            boolean negative = false;
            if (!this.atEnd() && this.source.charAt(this.pos) == '-') {
                negative = true;
                ++this.pos;
            }

            return negative;
        }

        /**
         * Reads decimal digits into an int. An optional number at the end of input, or with no
         * digits, yields 0 without error, while a required number without digits sets a format
         * error. Once the value passes Integer.MAX_VALUE it sets the overflow code and stops
         * before that digit.
         */
        private int parseNumber(boolean optional) {
            if (optional && this.atEnd()) {
                return 0;
            } else {
                long value = 0L;
                boolean hasDigits = false;

                while (!this.atEnd() && CharClass.isDigitAt(this.source, this.pos)) {
                    value = value * 10L + (long) this.source.charAt(this.pos) - 48L;
                    if (value > 2147483647L) {
                        this.setError(2);
                        break;
                    }

                    ++this.pos;
                    hasDigits = true;
                }

                if (!optional && !hasDigits) {
                    this.setError(1);
                }

                return (int) value;
            }
        }

        private boolean consumeDot() {
            if (this.atEnd()) {
                return false;
            } else if (this.source.charAt(this.pos) == '.') {
                ++this.pos;
                return true;
            } else {
                return false;
            }
        }

        private void consumeColon(boolean optional) {
            // At end of input nothing happens even when the colon is required, so "5" parses as
            // five days.
            if (!this.atEnd()) {
                if (this.source.charAt(this.pos) == ':') {
                    ++this.pos;
                } else if (!optional) {
                    this.setError(1);
                }

            }
        }

        // Reads up to seven fractional digits as ticks.
        private long parseFraction() {
            long multiplier = 1000000L;
            long fraction = 0L;
            boolean hasDigits = false;

            // The first digit is worth 1,000,000 ticks and each later digit a tenth of the one
            // before, so ".5" gives 5,000,000 ticks, half a second. Digits after the seventh end
            // the loop and are then rejected as trailing text.
            while (multiplier > 0L && !this.atEnd() && CharClass.isDigitAt(this.source, this.pos)) {
                fraction += (long) (this.source.charAt(this.pos) - 48) * multiplier;
                ++this.pos;
                multiplier /= 10L;
                hasDigits = true;
            }

            if (!hasDigits) {
                this.setError(1);
            }

            return fraction;
        }

        private void setError(int code) {
            if (this.error != 0) {
                return;
            }

            this.error = code;
        }

        private boolean validateTime(int hours, int minutes, int seconds, boolean tryOnly) {
            // Overflow takes precedence. The overflow code, or an hour above 23, a minute above 59
            // or a second above 59, fails as OverflowException, and only after that does a format
            // error fail as FormatException.
            if (this.error != 2 && hours <= 23 && minutes <= 59 && seconds <= 59) {
                if (this.error == 1) {
                    if (tryOnly) {
                        return false;
                    } else {
                        throw new FormatException("Invalid format for TimeSpan.Parse.");
                    }
                } else {
                    return true;
                }
            } else if (tryOnly) {
                return false;
            } else {
                throw new OverflowException("Invalid time data.");
            }
        }

        public boolean parseInto(boolean tryOnly, TimeSpan[] result) {
            int hours = 0;
            TimeSpan.Zero.copyTo(result[0]);
            this.skipWhitespace();
            boolean negative = this.consumeNegative();
            // The first number counts as days only when a dot follows it; otherwise, unless the
            // input ends there, it is the hours. So "12:30" is 12 hours, and "1.02:03" is one day
            // and two hours.
            int days = this.parseNumber(false);
            if (this.consumeDot()) {
                hours = this.parseNumber(true);
            } else if (!this.atEnd()) {
                hours = days;
                days = 0;
            }

            this.consumeColon(false);
            // Seconds are read only when the minutes consumed at least one digit, and the colon
            // before the seconds is optional.
            int start = this.pos;
            int minutes = this.parseNumber(true);
            int seconds = 0;
            if (start < this.pos) {
                this.consumeColon(true);
                seconds = this.parseNumber(true);
            }

            long fraction;
            if (this.consumeDot()) {
                fraction = this.parseFraction();
            } else {
                fraction = 0L;
            }

            this.skipWhitespace();
            // Any text left after trailing whitespace counts as a format error.
            if (!this.atEnd()) {
                this.setError(1);
            }

            if (!this.validateTime(hours, minutes, seconds, tryOnly)) {
                return false;
            } else {
                long ticks = 0L;
                long[] holder = new long[]{ticks};
                // The parts are converted without throwing, so tryOnly alone decides between
                // OverflowException and a false result.
                boolean failed = !TimeSpan.tryComputeTicks(days, hours, minutes, seconds, 0, false, holder);
                ticks = holder[0];
                if (failed) {
                    if (!tryOnly) {
                        throw new OverflowException();
                    }
                    return false;
                } else {
                    BigInteger fractionValue = BigInteger.valueOf(fraction);
                    BigInteger total = BigInteger.valueOf(ticks);
                    // The sign covers the whole span: ticks are negated and the fraction is
                    // subtracted. So "-0:00:01.5" gives -10,000,000 minus 5,000,000, which is
                    // -15,000,000 ticks.
                    if (negative) {
                        total = total.negate();
                    }

                    if (negative) {
                        total = total.subtract(fractionValue);
                    } else {
                        total = total.add(fractionValue);
                    }

                    // Adding the fraction can push a span near a limit past the long range, and a
                    // span past the range fails like any other overflow.
                    if (total.compareTo(BigInteger.valueOf(9223372036854775807L)) <= 0 && total.compareTo(BigInteger.valueOf(-9223372036854775808L)) >= 0) {
                        long totalTicks = total.longValue();
                        result[0] = new TimeSpan(totalTicks);
                        return true;
                    } else if (tryOnly) {
                        return false;
                    } else {
                        throw new OverflowException();
                    }
                }
            }
        }
    }
}
