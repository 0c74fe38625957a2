/*
 * Converts values among booleans, chars, the integer widths, floats, Decimal, DateTime and
 * strings, parses and prints integers in bases 2, 8, 10 and 16, and encodes and decodes Base64.
 * Each toX(Object, FormatProvider) dispatcher returns a fixed default for null, classifies the
 * value with typeKindOf and hands it to the typed overload for its exact class; any other class is
 * cast to IConvertible and converts itself. Typed overloads either range-check and throw
 * OverflowException, or throw InvalidCastException for pairs that have no conversion. Floating and
 * Decimal sources reach the 8- and 16-bit targets by way of toInt32, which rounds halves to even.
 * convertTo, convert and convertToTypeCode settle on a target type and pass it to convertInternal,
 * which picks the toX method by comparing that type with typeForCode results.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.base64.Base64Decoder;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ByteBoxing {
    /**
     * Maps each 6-bit value from 0 to 63 to its Base64 character: indexes 0–25 are 'A'–'Z', 26–51
     * 'a'–'z', 52–61 '0'–'9', 62 '+' and 63 '/'. encodeBlock and encodeBase64 index it with values
     * already masked into that range. The array is public and mutable, so a write to it changes
     * every later encoding.
     */
    public static byte[] base64Alphabet =
    {
            (byte)'A',
            (byte)'B',
            (byte)'C',
            (byte)'D',
            (byte)'E',
            (byte)'F',
            (byte)'G',
            (byte)'H',
            (byte)'I',
            (byte)'J',
            (byte)'K',
            (byte)'L',
            (byte)'M',
            (byte)'N',
            (byte)'O',
            (byte)'P',
            (byte)'Q',
            (byte)'R',
            (byte)'S',
            (byte)'T',
            (byte)'U',
            (byte)'V',
            (byte)'W',
            (byte)'X',
            (byte)'Y',
            (byte)'Z',
            (byte)'a',
            (byte)'b',
            (byte)'c',
            (byte)'d',
            (byte)'e',
            (byte)'f',
            (byte)'g',
            (byte)'h',
            (byte)'i',
            (byte)'j',
            (byte)'k',
            (byte)'l',
            (byte)'m',
            (byte)'n',
            (byte)'o',
            (byte)'p',
            (byte)'q',
            (byte)'r',
            (byte)'s',
            (byte)'t',
            (byte)'u',
            (byte)'v',
            (byte)'w',
            (byte)'x',
            (byte)'y',
            (byte)'z',
            (byte)'0',
            (byte)'1',
            (byte)'2',
            (byte)'3',
            (byte)'4',
            (byte)'5',
            (byte)'6',
            (byte)'7',
            (byte)'8',
            (byte)'9',
            (byte)'+',
            (byte)'/',
    };

    /**
     * One constant for each boxed class that the dispatchers handle themselves, each holding that
     * class. ObjectClass holds Object.class and acts as the catch-all, which the dispatchers route
     * to IConvertible or, in toStringValue, to the interface checks.
     */
    private enum TypeKind {
        BooleanClass(java.lang.Boolean.class),
        CharClass(Character.class),
        ByteClass(Byte.class),
        ShortClass(Short.class),
        IntClass(Integer.class),
        LongClass(Long.class),
        FloatClass(Float.class),
        DoubleClass(Double.class),
        DecimalClass(Decimal.class),
        StringClass(String.class),
        DateTimeClass(DateTime.class),
        ObjectClass(Object.class);

        /**
         * Compared with equals against value.getClass(), so only the exact class matches, never a
         * subclass.
         */
        private final Class<?> type;

        /**
         * Returns the constants in declaration order in a fresh array; typeKindOf calls it on
         * every classification, so each call allocates.
         */
        public static TypeKind[] all() {
            return TypeKind.values().clone();
        }

        TypeKind(Class<?> type) {
            this.type = type;
        }
    }

    // Classifies a value by its exact runtime class; anything else is ObjectClass.
    private static TypeKind typeKindOf(Object value) {
        // The scan is linear over all twelve kinds. The value must not be null, because getClass()
        // on null throws NullPointerException; every caller checks for null before calling. A
        // value whose class is a subclass of one of these matches nothing, ends as ObjectClass and
        // so takes the IConvertible path.
        for (TypeKind t : TypeKind.all())
            if (t.type.equals(value.getClass()))
                return t;
        return TypeKind.ObjectClass;
    }

    public static boolean toBoolean(Object value, FormatProvider provider) {
        if (value == null)
            return false;

        // Null gives false rather than an exception. A class outside the table is cast to
        // IConvertible, so an object that does not implement it fails with ClassCastException.
        switch (typeKindOf(value)) {
            default:
            case ObjectClass:
                return ((IConvertible)value).toBoolean(provider);
            case BooleanClass:
                return toBoolean((java.lang.Boolean)value);
            case CharClass:
                return toBoolean((Character)value);
            case ByteClass:
                return toBoolean((Byte)value);
            case ShortClass:
                return toBoolean((Short)value);
            case IntClass:
                return toBoolean((Integer)value);
            case LongClass:
                return toBoolean((Long)value);
            case FloatClass:
                return toBoolean((Float)value);
            case DoubleClass:
                return toBoolean((Double)value);
            case DecimalClass:
                return toBoolean((Decimal)value);
            case DateTimeClass:
                return toBoolean((DateTime)value);
            case StringClass:
                return toBoolean((String)value, provider);
        }
    }

    /**
     * Unboxes, so a null Boolean passed straight to this overload throws NullPointerException,
     * whereas the Object overload returns false for null. The same holds for the other typed
     * overloads that unbox their argument.
     */
    public static boolean toBoolean(java.lang.Boolean value) {
        return value;
    }

    /**
     * Any nonzero byte is true, including negative ones such as (byte)0x80.
     */
    public static boolean toBoolean(Byte value) {
        return value != 0;
    }

    /**
     * Char and DateTime are the only sources that cannot become a boolean; both always throw.
     */
    public static boolean toBoolean(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Boolean'.");
    }

    public static boolean toBoolean(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Boolean'.");
    }

    public static boolean toBoolean(Short value) {
        return value != 0;
    }

    public static boolean toBoolean(Integer value) {
        return value != 0;
    }

    public static boolean toBoolean(Long value) {
        return value != 0;
    }

    /**
     * Boolean here is not java.lang.Boolean, which has no parse method; it names another class
     * visible in this package, which is why java.lang.Boolean is always written out in full in
     * this file. A null string gives false, as the Object overload does.
     */
    public static boolean toBoolean(String value) {
        if (value == null)
            return false;
        return Boolean.parse(value);
    }

    /**
     * NaN is not equal to zero, so Float.NaN converts to true; -0.0f equals 0 and converts to
     * false. The Double overload below behaves the same.
     */
    public static boolean toBoolean(Float value) {
        return value != 0;
    }

    public static boolean toBoolean(Double value) {
        return value != 0;
    }

    public static boolean toBoolean(Decimal value) {
        return !value.equals(Decimal.Zero);
    }

    /**
     * Uses the current UI culture as the provider, but only the IConvertible path can make use of
     * it, since the String path ignores its provider.
     */
    public static boolean toBoolean(Object value) {
        return toBoolean(value, CultureInfo.getCurrentUICulture());
    }

    /**
     * Behaves exactly like toBoolean(String); the provider is not consulted.
     */
    public static boolean toBoolean(String value, FormatProvider provider) {
        if (value == null)
            return false;
        return Boolean.parse(value);
    }

    public static char toChar(Object value, FormatProvider provider) {
        if (value == null)
            return '\0';

        // Null gives the char 0. Character, Byte, Short, Integer, Long and one-character strings
        // convert; Boolean, Float, Double, Decimal and DateTime always throw InvalidCastException.
        switch (typeKindOf(value)) {
            default:
            case ObjectClass:
                return ((IConvertible)value).toChar(provider);
            case BooleanClass:
                return toChar((java.lang.Boolean)value);
            case CharClass:
                return toChar((Character)value);
            case ByteClass:
                return toChar((Byte)value);
            case ShortClass:
                return toChar((Short)value);
            case IntClass:
                return toChar((Integer)value);
            case LongClass:
                return toChar((Long)value);
            case FloatClass:
                return toChar((Float)value);
            case DoubleClass:
                return toChar((Double)value);
            case DecimalClass:
                return toChar((Decimal)value);
            case DateTimeClass:
                return toChar((DateTime)value);
            case StringClass:
                return toChar((String)value, provider);
        }
    }

    public static char toChar(java.lang.Boolean value) {
        throw new InvalidCastException("Invalid cast from 'Boolean' to 'Char'.");
    }

    public static char toChar(Character value) {
        return value;
    }

    /**
     * Reads the byte as unsigned, so (byte)-1 gives the char 255 rather than a negative code.
     */
    public static char toChar(Byte value) {
        return (char)(value & 0xFF);
    }

    public static char toChar(Short value) {
        // Only negatives are rejected: the largest short, 32767, always fits in a char, while -1
        // would otherwise wrap to 65535.
        if (value < 0)
            throw new OverflowException("Value was either too large or too small for a character.");
        return (char)value.shortValue();
    }

    public static char toChar(Integer value) {
        // Accepts 0 to 65535, the full char range; 65536 throws instead of wrapping to char 0.
        if (value < 0 || value > 65535)
            throw new OverflowException("Value was either too large or too small for a character.");
        return (char)value.intValue();
    }

    public static char toChar(Long value) {
        // The casts unbox to long, narrow to int and then to char; the range check makes both
        // narrowings exact.
        if (value < 0 || value > 65535)
            throw new OverflowException("Value was either too large or too small for a character.");
        return (char)(int)(long)value;
    }

    public static char toChar(String value) {
        // Unlike toChar(Object), a null string throws here. An empty or longer string such as "ab"
        // throws FormatException.
        if (value == null)
            throw new ArgumentNullException("value");
        if (value.length() != 1)
            throw new FormatException();
        return value.charAt(0);
    }

    public static char toChar(Float value) {
        throw new InvalidCastException("Invalid cast from 'Float' to 'Char'.");
    }

    public static char toChar(Double value) {
        throw new InvalidCastException("Invalid cast from 'Double' to 'Char'.");
    }

    public static char toChar(Decimal value) {
        throw new InvalidCastException("Invalid cast from 'Decimal' to 'Char'.");
    }

    public static char toChar(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Char'.");
    }

    public static char toChar(Object value) {
        // Null gives the char 0 before the current UI culture is looked up.
        if (value == null)
            return '\0';
        return toChar(value, CultureInfo.getCurrentUICulture());
    }

    public static char toChar(String value, FormatProvider provider) {
        // Same rules as toChar(String), with a message on the FormatException; the provider is not
        // used.
        if (value == null)
            throw new ArgumentNullException("value");
        if (value.length() != 1)
            throw new FormatException("String must be exactly one character long.");
        return value.charAt(0);
    }

    public static byte toSByte(Object value) {
        return toByte(value, CultureInfo.getCurrentUICulture());
    }

    public static byte toByte(Object value) {
        return toSByte(value, CultureInfo.getCurrentUICulture());
    }

    public static byte toSByte(Object value, FormatProvider provider) {
        if (value == null)
            return 0;

        // Null gives 0. The result is a Java byte carrying the signed range -128 to 127 directly.
        switch (typeKindOf(value)) {
            default:
            case ObjectClass:
                return ((IConvertible)value).toSByte(provider);
            case BooleanClass:
                return toSByte((java.lang.Boolean)value);
            case CharClass:
                return toSByte((Character)value);
            case ByteClass:
                return toSByte((Byte)value);
            case ShortClass:
                return toSByte((Short)value);
            case IntClass:
                return toSByte((Integer)value);
            case LongClass:
                return toSByte((Long)value);
            case FloatClass:
                return toSByte((Float)value);
            case DoubleClass:
                return toSByte((Double)value);
            case DecimalClass:
                return toSByte((Decimal)value);
            case DateTimeClass:
                return toSByte((DateTime)value);
            case StringClass:
                return toSByte((String)value, provider);
        }
    }

    public static byte toSByte(java.lang.Boolean value) {
        return value ? (byte)1 : (byte)0;
    }

    public static byte toSByte(Byte value) {
        // Returned unchanged: a Java byte is already signed, so no range check is needed.
        return value;
    }

    public static byte toSByte(Character value) {
        // A char is never negative, so only the upper bound is checked: char 127 gives 127 and
        // char 128 throws.
        if (value > 127)
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        return (byte)value.charValue();
    }

    public static byte toSByte(Short value) {
        // Accepts -128 to 127; byteValue is then exact.
        if (value < -128 || value > 127)
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        return value.byteValue();
    }

    public static byte toSByte(Integer value) {
        // Accepts -128 to 127; 200 throws OverflowException instead of wrapping to -56.
        if (value < -128 || value > 127)
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        return (byte)(int)value;
    }

    public static byte toSByte(Long value) {
        if (value < -128 || value > 127)
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        return (byte)(long)value;
    }

    public static byte toSByte(Float value) {
        // The float widens to double and is boxed, which selects toSByte(Double).
        return toSByte((double)value);
    }

    public static byte toSByte(Double value) {
        // Rounds to an int through toInt32(Double), half to even, then range-checks through
        // toSByte(Integer): 2.5 gives 2, 127.5 rounds to 128 and throws, and 3e9 throws inside
        // toInt32.
        return toSByte(toInt32(value));
    }

    public static byte toSByte(Decimal value) {
        // Reaches the same rounding and range check as the Double overload by way of
        // toInt32(Decimal).
        return toSByte(toInt32(value));
    }

    public static byte toSByte(String value, FormatProvider provider) {
        // Unlike toByte(String, FormatProvider), a null string throws ArgumentNullException
        // instead of giving 0.
        if (value == null)
            throw new ArgumentNullException("value");

        return SByteHelper.parse(value, 7, provider);
    }

    public static byte toSByte(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'SByte'.");
    }

    public static byte toByte(Object value, FormatProvider provider) {
        if (value == null)
            return 0;

        // Produces an unsigned value from 0 to 255 held in a signed Java byte: 200 comes back as
        // (byte)-56, and a caller recovers 200 with & 0xFF.
        switch (typeKindOf(value)) {
            default:
            case ObjectClass:
                return ((IConvertible)value).toByte(provider);
            case BooleanClass:
                return toByte((java.lang.Boolean)value);
            case CharClass:
                return toByte((Character)value);
            case ByteClass:
                return toByte((Byte)value);
            case ShortClass:
                return toByte((Short)value);
            case IntClass:
                return toByte((Integer)value);
            case LongClass:
                return toByte((Long)value);
            case FloatClass:
                return toByte((Float)value);
            case DoubleClass:
                return toByte((Double)value);
            case DecimalClass:
                return toByte((Decimal)value);
            case DateTimeClass:
                return toByte((DateTime)value);
            case StringClass:
                return toByte((String)value, provider);
        }
    }

    public static byte toByte(java.lang.Boolean value) {
        return value ? (byte)1 : (byte)0;
    }

    public static byte toByte(Byte value) {
        // The byte is returned as is; its bits are read as the unsigned value, so (byte)-1 stands
        // for 255.
        return value;
    }

    public static byte toByte(Character value) {
        // Chars are non-negative, so only the upper bound applies; char 255 gives (byte)-1, which
        // is 255 unsigned.
        if (value > 255)
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        return (byte)(value & 0xFF);
    }

    public static byte toByte(Short value) {
        // Rejects negatives as well as values over 255; for 0 to 255 the mask keeps the whole
        // value. The Integer and Long overloads below follow the same rule.
        if (value < 0 || value > 255)
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        return (byte)(value & 0xFF);
    }

    public static byte toByte(Integer value) {
        if (value < 0 || value > 255)
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        return (byte)(value & 0xFF);
    }

    public static byte toByte(Long value) {
        if (value < 0 || value > 255)
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        return (byte)(value & 0xFF);
    }

    public static byte toByte(Float value) {
        // Widens to double and takes the Double overload.
        return toByte((double)value);
    }

    public static byte toByte(Double value) {
        // Rounds half to even through toInt32(Double), then applies the 0 to 255 check of
        // toByte(Integer): 254.5 gives 254, and 255.5 rounds to 256 and throws.
        return toByte(toInt32(value));
    }

    public static byte toByte(Decimal value) {
        return toByte(toInt32(value));
    }

    public static byte toByte(String value) {
        return toByte(value, CultureInfo.getCurrentUICulture());
    }

    public static byte toByte(String value, FormatProvider provider) {
        // Null gives 0. The & 0xFF keeps only the low 8 bits of the parsed value before it is
        // narrowed to a byte.
        if (value == null)
            return 0;
        return (byte)(ByteUtils.parseByte(value, provider) & 0xFF);
    }

    public static byte toByte(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Byte'.");
    }

    /**
     * Parses digits in base 2, 8, 10 or 16 after validateBase has checked the base and trimmed any
     * prefix; a parse failure becomes FormatException and a result outside 0 to 255 becomes
     * OverflowException. "FF" in base 16 is 255 and returns (byte)-1, while "100" in base 16 is
     * 256 and throws.
     */
    public static byte toByte(String value, int radix) {
        if (value == null)
            return 0;
        {
            // validateBase hands back its trimmed text through this one-element array, since Java
            // has no out parameters; the trimmed string has to be read back before parsing, as the
            // next lines do.
            String[] valueRef = new String[] { value };
            validateBase(valueRef, radix);
            value = valueRef[0];
            int num = 0;
            try {
                num = parseIntRadix(value, radix);
            }
            catch (NumberFormatException ex) {
                throw new FormatException(ex.getMessage());
            }
            // In base 10 a leading '-' passes validateBase, so "-1" parses to -1 and is rejected
            // here.
            if (num < 0 || num > 255)
                throw new OverflowException("Value was either too large or too small for an unsigned byte.");
            return (byte)num;
        }
    }

    public static short toInt16(Object value) {
        return toInt16(value, CultureInfo.getCurrentUICulture());
    }

    public static short toInt16(Object value, FormatProvider provider) {
        if (value == null)
            return 0;

        // In this dispatcher the default label shares the String branch rather than the
        // IConvertible one. Every TypeKind constant has its own case, so a constant added later
        // without a case here would be cast to String.
        switch (typeKindOf(value)) {
            case ObjectClass:
                return ((IConvertible)value).toInt16(provider);
            case BooleanClass:
                return toInt16((java.lang.Boolean)value);
            case CharClass:
                return toInt16((Character)value);
            case ByteClass:
                return toInt16((Byte)value);
            case ShortClass:
                return toInt16((Short)value);
            case IntClass:
                return toInt16((Integer)value);
            case LongClass:
                return toInt16((Long)value);
            case FloatClass:
                return toInt16((Float)value);
            case DoubleClass:
                return toInt16((Double)value);
            case DecimalClass:
                return toInt16((Decimal)value);
            case DateTimeClass:
                return toInt16((DateTime)value);
            case StringClass:
            default:
                return toInt16((String)value, provider);
        }
    }

    public static short toInt16(java.lang.Boolean value) {
        return value ? (short)1 : (short)0;
    }

    public static short toInt16(Character value) {
        // Chars above 32767, such as char 40000, throw rather than turning negative.
        if (value > Short.MAX_VALUE)
            throw new OverflowException("Value was either too large or too small for an Int16.");
        return (short)value.charValue();
    }

    public static short toInt16(Byte value) {
        // The byte is read as unsigned, so (byte)-1 gives 255, not -1; toSByte(Byte) by contrast
        // keeps the sign.
        return (short)(value & 0xFF);
    }

    public static short toInt16(Integer value) {
        // Accepts -32768 to 32767; 40000 throws instead of wrapping to -25536.
        if (value < Short.MIN_VALUE || value > Short.MAX_VALUE)
            throw new OverflowException("Value was either too large or too small for an Int16.");
        return value.shortValue();
    }

    public static short toInt16(Short value) {
        return value;
    }

    public static short toInt16(Long value) {
        if (value < Short.MIN_VALUE || value > Short.MAX_VALUE)
            throw new OverflowException("Value was either too large or too small for an Int16.");
        return (short)(long)value;
    }

    public static short toInt16(Float value) {
        return toInt16((double)value);
    }

    public static short toInt16(Double value) {
        // Rounds half to even through toInt32(Double), then range-checks as an Int16: 32767.5
        // rounds to 32768 and throws.
        return toInt16(toInt32(value));
    }

    public static short toInt16(Decimal value) {
        return toInt16(toInt32(value));
    }

    public static short toInt16(String value, FormatProvider provider) {
        // Null gives 0 instead of throwing; the parsing itself is done by Int16Formatter.parse.
        if (value == null)
            return 0;
        return Int16Formatter.parse(value, 7, provider);
    }

    public static short toInt16(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int16'.");
    }

    public static int toUInt16(Object value) {
        return toUInt16(value, CultureInfo.getCurrentUICulture());
    }

    public static int toUInt16(Object value, FormatProvider provider) {
        if (value == null)
            return 0;

        // A UInt16 result is returned as an int from 0 to 65535, since the only unsigned 16-bit
        // type in Java is char.
        switch (typeKindOf(value)) {
            case ObjectClass:
                return ((IConvertible)value).toUInt16(provider);
            case BooleanClass:
                return toUInt16((java.lang.Boolean)value);
            case CharClass:
                return toUInt16((Character)value);
            case ByteClass:
                return toUInt16((Byte)value);
            case ShortClass:
                return toUInt16((Short)value);
            case IntClass:
                return toUInt16((Integer)value);
            case LongClass:
                return toUInt16((Long)value);
            case FloatClass:
                return toUInt16((Float)value);
            case DoubleClass:
                return toUInt16((Double)value);
            case DecimalClass:
                return toUInt16((Decimal)value);
            case DateTimeClass:
                return toUInt16((DateTime)value);
            case StringClass:
            default:
                return toUInt16((String)value, provider);
        }
    }

    public static int toUInt16(java.lang.Boolean value) {
        return value ? 1 : 0;
    }

    public static int toUInt16(Character value) {
        // A char is already 0 to 65535, so its code is returned without checks.
        return value;
    }

    public static int toUInt16(Byte value) {
        // Reads the byte as unsigned: (byte)-1 gives 255.
        return value & 0xFF;
    }

    public static int toUInt16(Short value) {
        // Only negatives are rejected; a non-negative short is at most 32767, and the mask leaves
        // it unchanged.
        if (value < 0)
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        return value & 0xFFFF;
    }

    public static int toUInt16(Integer value) {
        // Accepts 0 to 65535; -1 and 65536 throw.
        if (value < 0 || value > 65535)
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        return value;
    }

    public static int toUInt16(Long value) {
        if (value < 0 || value > 65535)
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        return (int)(value & 0xFFFF);
    }

    public static int toUInt16(Float value) {
        return toUInt16((double)value);
    }

    public static int toUInt16(Double value) {
        // Rounds half to even through toInt32(Double), then range-checks: -0.5 rounds to 0 and is
        // accepted, while -0.6 rounds to -1 and throws.
        return toUInt16(toInt32(value));
    }

    public static int toUInt16(Decimal value) {
        return toUInt16(toInt32(value));
    }

    public static int toUInt16(String value, FormatProvider provider) {
        if (value == null)
            return 0;
        return UInt16Formatter.parse(value, 7, provider);
    }

    public static int toUInt16(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt16'.");
    }

    public static int toInt32(Object value) {
        return toInt32(value, CultureInfo.getCurrentUICulture());
    }

    public static int toInt32(Object value, FormatProvider provider) {
        if (value == null)
            return 0;

        // Null gives 0. The Double overload of this converter is the rounding step that the 8- and
        // 16-bit conversions use for floating and Decimal input.
        switch (typeKindOf(value)) {
            case ObjectClass:
                return ((IConvertible)value).toInt32(provider);
            case BooleanClass:
                return toInt32((java.lang.Boolean)value);
            case CharClass:
                return toInt32((Character)value);
            case ByteClass:
                return toInt32((Byte)value);
            case ShortClass:
                return toInt32((Short)value);
            case IntClass:
                return toInt32((Integer)value);
            case LongClass:
                return toInt32((Long)value);
            case FloatClass:
                return toInt32((Float)value);
            case DoubleClass:
                return toInt32((Double)value);
            case DecimalClass:
                return toInt32((Decimal)value);
            case DateTimeClass:
                return toInt32((DateTime)value);
            case StringClass:
            default:
                return toInt32((String)value, provider);
        }
    }

    public static int toInt32(java.lang.Boolean value) {
        return value ? 1 : 0;
    }

    public static int toInt32(Character value) {
        // Returns the char's UTF-16 code, 0 to 65535, with no checks.
        return value;
    }

    public static int toInt32(Byte value) {
        // Reads the byte as unsigned: (byte)0x80 gives 128, not -128.
        return value & 0xFF;
    }

    public static int toInt32(Short value) {
        return value;
    }

    public static int toInt32(Integer value) {
        return value;
    }

    public static int toInt32(Long value) {
        // Accepts the full int range; 2147483648L throws instead of wrapping to Integer.MIN_VALUE.
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE)
            throw new OverflowException("Value was either too large or too small for an Int32.");
        return (int)(long)value;
    }

    public static int toInt32(Float value) {
        // Widening float to double is exact, so the rounding below sees the float's own value.
        return toInt32((double)value);
    }

    // Rounds to the nearest integer, ties to even.
    public static int toInt32(Double value) {

        // intValue truncates toward zero, so dif is the fractional part, and a tie is bumped only
        // when the truncated result is odd: 2.5 gives 2, 3.5 gives 4, and 2.6 gives 3. The bound
        // 2147483647.5 keeps the increment from passing Integer.MAX_VALUE. A null argument throws
        // NullPointerException on unboxing.
        if (value >= 0) {
            if (value < 2147483647.5) {
                int result = value.intValue();
                double dif = value - (double)result;

                if (dif > 0.5 || dif == 0.5 && (result & 1) != 0)
                    result++;
                return result;
            }
        }
        else {
            // Mirror of the positive branch: a fractional part of exactly -0.5 moves down only
            // from an odd result, so -2.5 gives -2 and -3.5 gives -4. NaN fails both range tests
            // and reaches the OverflowException below, as do both infinities.
            if (value >= -2147483648.5) {
                int result = value.intValue();
                double dif = value - (double)result;

                if (dif < -0.5 || dif == -0.5 && (result & 1) != 0)
                    result--;
                return result;
            }
        }
        throw new OverflowException("Value was either too large or too small for an Int32.");
    }

    public static int toInt32(Decimal value) {
        return toInt32(Decimal.toDouble(value));
    }

    public static int toInt32(String value) {
        return toInt32(value, CultureInfo.getCurrentUICulture());
    }

    public static int toInt32(String value, FormatProvider provider) {
        if (value == null)
            return 0;
        return Int32Helper.parseStyleRadix(value, 7, provider);
    }

    /**
     * Accepts only bases 2, 8, 10 and 16, checked by validateBase. Base 16 is parsed by
     * Int32Helper.parseRadix and the others by parseIntRadix; a NumberFormatException from either
     * becomes FormatException. For example "17" in base 8 gives 15, and "-5" in base 2 throws
     * ArgumentException from validateBase.
     */
    public static int toInt32Radix(String value, int radix) {
        if (value == null)
            return 0;
        {
            String[] valueRef = new String[] { value };
            validateBase(valueRef, radix);
            value = valueRef[0];
            try {
                if (radix == 16)
                    return Int32Helper.parseRadix(value, 515);
                else
                    return parseIntRadix(value, radix);
            }
            catch (NumberFormatException ex) {
                throw new FormatException(ex.getMessage());
            }
        }
    }

    /**
     * Checks run in a fixed order: base, then empty text, then sign, then base-16 trimming. Only
     * base 10 may carry a leading '-'; in other bases it is an ArgumentException. In base 16 one
     * leading '+' is removed and then one "0x" or "0X", so "+0x1F" becomes "1F". A null str[0]
     * would throw NullPointerException, so callers check for null first.
     */
    private static void validateBase(String[] str, int radix) {
        if (radix != 2 && radix != 8 && radix != 10 && radix != 16)
            throw new ArgumentException("Invalid Base.");

        // The empty check sees only the text before trimming, so "0x" alone in base 16 passes here
        // and reaches the parser as an empty string.
        if (str[0].equals(""))
            throw new ArgumentOutOfRangeException("value");

        if (radix != 10 && str[0].startsWith("-"))
            throw new ArgumentException("value");

        if (radix == 16) {
            if (str[0].startsWith("+"))
                str[0] = str[0].substring(1);
            if (str[0].startsWith("0X") || str[0].startsWith("0x"))
                str[0] = str[0].substring(2);
        }
    }

    public static int toInt32(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int32'.");
    }

    public static long toUInt32(Object value) {
        return toUInt32(value, CultureInfo.getCurrentUICulture());
    }

    public static long toUInt32(Object value, FormatProvider provider) {
        if (value == null)
            return 0;

        // A UInt32 result is returned as a long from 0 to 4294967295.
        switch (typeKindOf(value)) {
            case ObjectClass:
                return ((IConvertible)value).toUInt32(provider);
            case BooleanClass:
                return toUInt32((java.lang.Boolean)value);
            case CharClass:
                return toUInt32((Character)value);
            case ByteClass:
                return toUInt32((Byte)value);
            case ShortClass:
                return toUInt32((Short)value);
            case IntClass:
                return toUInt32((Integer)value);
            case LongClass:
                return toUInt32((Long)value);
            case FloatClass:
                return toUInt32((Float)value);
            case DoubleClass:
                return toUInt32((Double)value);
            case DecimalClass:
                return toUInt32((Decimal)value);
            case DateTimeClass:
                return toUInt32((DateTime)value);
            case StringClass:
            default:
                return toUInt32((String)value, provider);
        }
    }

    public static long toUInt32(java.lang.Boolean value) {
        return value ? 1 : 0;
    }

    public static long toUInt32(Character value) {
        return value;
    }

    public static long toUInt32(Byte value) {
        // Reads the byte as unsigned: (byte)-1 gives 255.
        return (long)(value & 0xFF);
    }

    public static long toUInt32(Short value) {
        if (value < 0)
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        return (long)value;
    }

    public static long toUInt32(Integer value) {
        // Negative ints throw; every non-negative int fits, so there is no upper check.
        if (value < 0)
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        return (long)value;
    }

    public static long toUInt32(Long value) {
        // Accepts 0 to 4294967295, which is 2^32 - 1; 4294967296L throws.
        if (value < 0 || value > 4294967295L)
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        return value;
    }

    public static long toUInt32(Float value) {
        // Widened exactly to double, then rounded like the Double overload.
        return toUInt32((double)value);
    }

    public static long toUInt32(Double value) {
        // The test is written in negated form, so NaN, for which every comparison is false, also
        // throws. The bounds admit exactly the values that round into range: -0.5 stays 0 and
        // 4294967295.4 gives 4294967295.
        if (!(value >= -0.5 && value < 4294967295.5))
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        long result = value.longValue();
        // longValue truncates toward zero, and for an in-range result the mask changes nothing, so
        // dif is the fractional part. Ties go to even: 2.5 gives 2 and 3.5 gives 4, while -0.3
        // leaves result at 0.
        double dif = value - (result & 0xFFFFFFFFL);

        if (dif > 0.5 || dif == 0.5 && (result & 0xFFFFFFFFL & 1) != 0)
            result++;
        return result;
    }

    public static long toUInt32(Decimal value) {
        return toUInt32(Decimal.toDouble(value));
    }

    public static long toUInt32(String value, FormatProvider provider) {
        if (value == null)
            return 0;
        return UInt32.parse(value, 7, provider);
    }

    public static long toUInt32(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt32'.");
    }

    /**
     * Base and prefix rules come from validateBase; a NumberFormatException from Long.parseLong
     * becomes FormatException. For example "ffffffff" in base 16 gives 4294967295, which fits in
     * the long result.
     */
    public static long toUInt32Radix(String value, int radix) {
        if (value == null)
            return 0;
        {
            String[] valueRef = new String[] { value };
            validateBase(valueRef, radix);
            value = valueRef[0];
            // validateBase already rejects '-' in bases 2, 8 and 16, so this check fires only in
            // base 10, where "-1" gives OverflowException instead of being parsed.
            if (value.startsWith("-"))
                throw new OverflowException();
            try {
                if (value.startsWith("+"))
                    value = value.substring(1);
                long l = Long.parseLong(value, radix);
                return l;
            }
            catch (NumberFormatException ex) {
                throw new FormatException(ex.getMessage());
            }
        }
    }

    /**
     * Drops one leading '+' before Integer.parseInt. A NumberFormatException is not caught here;
     * both callers catch it and rethrow FormatException.
     */
    private static int parseIntRadix(String value, int radix) {
        if (value.startsWith("+"))
            value = value.substring(1);
        return Integer.parseInt(value, radix);
    }

    public static long toInt64(Object value) {
        return toInt64(value, CultureInfo.getCurrentUICulture());
    }

    public static long toInt64(Object value, FormatProvider provider) {
        if (value == null)
            return 0;

        switch (typeKindOf(value)) {
            case ObjectClass:
                return ((IConvertible)value).toInt64(provider);
            case BooleanClass:
                return toInt64((java.lang.Boolean)value);
            case CharClass:
                return toInt64((Character)value);
            case ByteClass:
                return toInt64((Byte)value);
            case ShortClass:
                return toInt64((Short)value);
            case IntClass:
                return toInt64((Integer)value);
            case LongClass:
                return toInt64((Long)value);
            case FloatClass:
                return toInt64((Float)value);
            case DoubleClass:
                return toInt64((Double)value);
            case DecimalClass:
                return toInt64((Decimal)value);
            case DateTimeClass:
                return toInt64((DateTime)value);
            case StringClass:
            default:
                return toInt64((String)value, provider);
        }
    }

    public static long toInt64(java.lang.Boolean value) {
        return value ? 1 : 0;
    }

    public static long toInt64(Character value) {
        return value;
    }

    public static long toInt64(Byte value) {
        return (long)(value & 0xFF);
    }

    public static long toInt64(Short value) {
        return value;
    }

    public static long toInt64(Integer value) {
        return value;
    }

    public static long toInt64(Long value) {
        return value;
    }

    public static long toInt64(Float value) {
        return toInt64((double)value);
    }

    /**
     * Values beyond the long range throw. Rounding is left to SystemMath.round, and the rounded
     * double is then turned into a long with longValue.
     */
    public static long toInt64(Double value) {
        if (value > Long.MAX_VALUE || value < Long.MIN_VALUE)
            throw new OverflowException();
        return Double.valueOf(SystemMath.round(value.doubleValue())).longValue();
    }

    /**
     * Unlike the other typed overloads, a null Decimal gives 0 here. The range is checked on the
     * exact Decimal before it is turned into a double.
     */
    public static long toInt64(Decimal value) {
        if (value == null)
            return 0;
        if (Decimal.compare(value, Decimal.ofInt64(Long.MAX_VALUE)) > 0 ||
                Decimal.compare(value, Decimal.ofInt64(Long.MIN_VALUE)) < 0)
            throw new OverflowException();
        return toInt64(Decimal.toDouble(value));
    }

    /**
     * Parses the text as a Decimal only to range-check it against the long limits, then calls
     * toInt64(String, FormatProvider), which repeats that check before LongHelper.parse.
     * "9223372036854775808", one past Long.MAX_VALUE, throws OverflowException from the first
     * check.
     */
    public static long toInt64(String value) {
        if (value == null)
            return 0;
        {
            Decimal d = Decimal.parse(value);
            if (Decimal.compare(d, Decimal.ofInt64(Long.MAX_VALUE)) > 0 ||
                    Decimal.compare(d, Decimal.ofInt64(Long.MIN_VALUE)) < 0)
                throw new OverflowException();
            return toInt64(value, CultureInfo.getCurrentUICulture());
        }
    }

    /**
     * Because the Decimal check runs first, text outside the long range gives OverflowException
     * from here, whatever LongHelper.parse would do with it.
     */
    public static long toInt64(String value, FormatProvider provider) {
        if (value == null)
            return 0;
        {
            Decimal d = Decimal.parse(value);
            if (Decimal.compare(d, Decimal.ofInt64(Long.MAX_VALUE)) > 0 ||
                    Decimal.compare(d, Decimal.ofInt64(Long.MIN_VALUE)) < 0)
                throw new OverflowException();
            return LongHelper.parse(value, 7, provider);
        }
    }

    /**
     * Long.parseLong accepts a leading '+' by itself, and in base 16 validateBase has already
     * removed one. It reads hex as a signed magnitude, so "7fffffffffffffff" is the largest hex
     * text it accepts without the special case below.
     */
    public static long toInt64Radix(String value, int radix) {
        if (value == null)
            return 0;
        {
            String[] valueRef = new String[] { value };
            validateBase(valueRef, radix);
            value = valueRef[0];
            try {
                return Long.parseLong(value, radix);
            }
            catch (NumberFormatException ex) {
                // "8000000000000000" in base 16 is Long.MIN_VALUE, which parseLong rejects.
                if (value.equals("8000000000000000") && radix == 16)
                    return Long.MIN_VALUE;
                throw new FormatException(ex.getMessage());
            }
        }
    }

    public static long toUInt64(Object value) {
        return toUInt64(value, CultureInfo.getCurrentUICulture());
    }

    public static long toUInt64(Object value, FormatProvider provider) {
        if (value == null)
            return 0;

        // Results come back in a signed long. The numeric overloads reject negatives where a
        // negative is possible and then delegate to toInt64.
        switch (typeKindOf(value)) {
            case ObjectClass:
                return ((IConvertible)value).toUInt64(provider);
            case BooleanClass:
                return toUInt64((java.lang.Boolean)value);
            case CharClass:
                return toUInt64((Character)value);
            case ByteClass:
                return toUInt64((Byte)value);
            case ShortClass:
                return toUInt64((Short)value);
            case IntClass:
                return toUInt64((Integer)value);
            case LongClass:
                return toUInt64((Long)value);
            case FloatClass:
                return toUInt64((Float)value);
            case DoubleClass:
                return toUInt64((Double)value);
            case DecimalClass:
                return toUInt64((Decimal)value);
            case DateTimeClass:
                return toUInt64((DateTime)value);
            case StringClass:
            default:
                return toUInt64((String)value, provider);
        }
    }

    public static long toUInt64(java.lang.Boolean value) {
        return toInt64(value);
    }

    public static long toUInt64(Character value) {
        return toInt64(value);
    }

    public static long toUInt64(Byte value) {
        // The byte is widened and masked before delegating, so (byte)-1 gives 255.
        return toInt64((long)value & 0xFF);
    }

    public static long toUInt64(Short value) {
        if (value < 0)
            throw new OverflowException();
        return toInt64(value);
    }

    public static long toUInt64(Integer value) {
        if (value < 0)
            throw new OverflowException();
        return toInt64(value);
    }

    public static long toUInt64(Long value) {
        if (value < 0)
            throw new OverflowException();
        return toInt64(value) & 0xFFFFFFFFFFFFFFFFL;
    }

    public static long toUInt64(Float value) {
        return toUInt64((double)value);
    }

    public static long toUInt64(Double value) {
        // Any negative input throws, including -0.2, which would round to 0; everything else goes
        // through toInt64(Double).
        if (value < 0)
            throw new OverflowException();
        return toInt64(value);
    }

    public static long toUInt64(Decimal value) {
        // Negatives throw; the rest is range-checked and converted by toInt64(Decimal).
        if (Decimal.compare(value, Decimal.Zero) < 0)
            throw new OverflowException();
        return toInt64(value) & 0xFFFFFFFFFFFFFFFFL;
    }

    public static long toUInt64(String value, FormatProvider provider) {
        if (value == null)
            return 0;
        return UInt64.parse(value, 7, provider);
    }

    public static long toUInt64(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt64'.");
    }

    public static float toSingle(Object value) {
        return toSingle(value, CultureInfo.getCurrentUICulture());
    }

    public static float toSingle(Object value, FormatProvider provider) {
        if (value == null)
            return 0;

        // Null gives 0. Char, like DateTime, cannot become a float, even though toInt32 accepts a
        // char.
        switch (typeKindOf(value)) {
            case ObjectClass:
                return ((IConvertible)value).toSingle(provider);
            case BooleanClass:
                return toSingle((java.lang.Boolean)value);
            case CharClass:
                return toSingle((Character)value);
            case ByteClass:
                return toSingle((Byte)value);
            case ShortClass:
                return toSingle((Short)value);
            case IntClass:
                return toSingle((Integer)value);
            case LongClass:
                return toSingle((Long)value);
            case FloatClass:
                return toSingle((Float)value);
            case DoubleClass:
                return toSingle((Double)value);
            case DecimalClass:
                return toSingle((Decimal)value);
            case DateTimeClass:
                return toSingle((DateTime)value);
            case StringClass:
            default:
                return toSingle((String)value, provider);
        }
    }

    public static float toSingle(Byte value) {
        // Reads the byte as unsigned: (byte)-1 gives 255.0f.
        return value & 0xFF;
    }

    public static float toSingle(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Single'.");
    }

    public static float toSingle(Short value) {
        return value;
    }

    public static float toSingle(Integer value) {
        // Widening an int to float rounds above 2^24: 16777217 becomes 16777216.0f.
        return value;
    }

    public static float toSingle(Long value) {
        // Widening a long to float rounds the same way; Long.MAX_VALUE becomes 9.223372E18f.
        return value;
    }

    public static float toSingle(Float value) {
        return value;
    }

    public static float toSingle(Double value) {
        // Narrowing follows Java rules: a double beyond the float range becomes infinity and a
        // very small one can become zero, with no OverflowException; 1e40 gives
        // Float.POSITIVE_INFINITY.
        return value.floatValue();
    }

    public static float toSingle(Decimal value) {
        return Decimal.toSingle(value);
    }

    public static float toSingle(String value) {
        return toSingle(value, CultureInfo.getCurrentUICulture());
    }

    public static float toSingle(String value, FormatProvider provider) {
        if (value == null)
            return 0;
        return FloatHelper.parseStyleRadix(value, 231, provider);
    }

    public static float toSingle(java.lang.Boolean value) {
        return value ? 1.0f : 0.0f;
    }

    public static float toSingle(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Single'.");
    }

    public static double toDouble(Object value) {
        return toDouble(value, CultureInfo.getCurrentUICulture());
    }

    public static double toDouble(Object value, FormatProvider provider) {
        if (value == null)
            return 0;

        // Null gives 0. Char and DateTime sources throw InvalidCastException.
        switch (typeKindOf(value)) {
            case BooleanClass:
                return toDouble((java.lang.Boolean)value);
            case CharClass:
                return toDouble((Character)value);
            case ByteClass:
                return toDouble((Byte)value);
            case ShortClass:
                return toDouble((Short)value);
            case IntClass:
                return toDouble((Integer)value);
            case LongClass:
                return toDouble((Long)value);
            case FloatClass:
                return toDouble((Float)value);
            case DoubleClass:
                return toDouble((Double)value);
            case DecimalClass:
                return toDouble((Decimal)value);
            case DateTimeClass:
                return toDouble((DateTime)value);
            case StringClass:
                return toDouble((String)value, provider);
            case ObjectClass:
            default:
                return ((IConvertible)value).toDouble(provider);
        }
    }

    public static double toDouble(Byte value) {
        // Reads the byte as unsigned: (byte)-1 gives 255.0.
        return (double)(value & 0xFF);
    }

    public static double toDouble(Short value) {
        // The short is unboxed and widened through int; every short has an exact double.
        return (double)(int)value;
    }

    public static double toDouble(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Double'.");
    }

    public static double toDouble(Integer value) {
        return value;
    }

    public static double toDouble(Long value) {
        // Longs beyond 2^53 round to the nearest double: 9007199254740993L becomes
        // 9007199254740992.0.
        return (double)value;
    }

    public static double toDouble(Float value) {
        // Float to double is exact, so the float's binary error stays visible: 0.1f gives
        // 0.10000000149011612.
        return (double)value;
    }

    public static double toDouble(Double value) {
        return value;
    }

    public static double toDouble(Decimal value) {
        return Decimal.toDouble(value);
    }

    public static double toDouble(String value) {
        if (value == null)
            return 0;
        return DoubleHelper.parse(value, CultureInfo.getCurrentUICulture());
    }

    public static double toDouble(String value, FormatProvider provider) {
        if (value == null)
            return 0;
        return DoubleHelper.parse(value, 231, provider);
    }

    public static double toDouble(java.lang.Boolean value) {
        return value ? 1 : 0;
    }

    public static double toDouble(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Double'.");
    }

    public static Decimal toDecimal(Object value, FormatProvider provider) {
        if (value == null)
            return Decimal.Zero;

        // Null gives Decimal.Zero. Char and DateTime throw, and a Decimal source is returned as
        // the same object.
        switch (typeKindOf(value)) {
            default:
            case ObjectClass:
                return ((IConvertible)value).toDecimal(provider);
            case BooleanClass:
                return toDecimal((java.lang.Boolean)value);
            case CharClass:
                return toDecimal((Character)value);
            case ByteClass:
                return toDecimal((Byte)value);
            case ShortClass:
                return toDecimal((Short)value);
            case IntClass:
                return toDecimal((Integer)value);
            case LongClass:
                return toDecimal((Long)value);
            case FloatClass:
                return toDecimal((Float)value);
            case DoubleClass:
                return toDecimal((Double)value);
            case DecimalClass:
                return toDecimal((Decimal)value);
            case DateTimeClass:
                return toDecimal((DateTime)value);
            case StringClass:
                return toDecimal((String)value, provider);
        }
    }

    public static Decimal toDecimal(java.lang.Boolean value) {
        return Decimal.fromInt(value ? 1 : 0);
    }

    public static Decimal toDecimal(Byte value) {
        return Decimal.fromByte(value);
    }

    public static Decimal toDecimal(Short value) {
        return Decimal.fromShort(value);
    }

    public static Decimal toDecimal(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Decimal'.");
    }

    public static Decimal toDecimal(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Decimal'.");
    }

    public static Decimal toDecimal(Integer value) {
        return Decimal.fromInt(value);
    }

    public static Decimal toDecimal(Long value) {
        return Decimal.fromInt64(value);
    }

    public static Decimal toDecimal(Float value) {
        return Decimal.fromSingle(value);
    }

    public static Decimal toDecimal(Double value) {
        return Decimal.fromDouble(value);
    }

    public static Decimal toDecimal(Decimal value) {
        // Returns the same instance it was given.
        return value;
    }

    public static Decimal toDecimal(String value, FormatProvider provider) {
        // Null gives Decimal.Zero; other text is parsed by Decimal.parseWithStyle with the
        // provider.
        if (value == null)
            return Decimal.Zero;
        return Decimal.parseWithStyle(value, 111, provider);
    }

    public static DateTime toDateTime(DateTime value) {
        return value;
    }

    public static DateTime toDateTime(Object value, FormatProvider provider) {
        if (value == null)
            return DateTime.MinValue.copy();

        // Null gives the result of DateTime.MinValue.copy(). Only DateTime and String sources
        // convert; every numeric, boolean and char source throws InvalidCastException.
        switch (typeKindOf(value)) {
            default:
            case ObjectClass:
                return ((IConvertible)value).toDateTime(provider);
            case BooleanClass:
                return toDateTime((java.lang.Boolean)value);
            case CharClass:
                return toDateTime((Character)value);
            case ByteClass:
                return toDateTime((Byte)value);
            case ShortClass:
                return toDateTime((Short)value);
            case IntClass:
                return toDateTime((Integer)value);
            case LongClass:
                return toDateTime((Long)value);
            case FloatClass:
                return toDateTime((Float)value);
            case DoubleClass:
                return toDateTime((Double)value);
            case DecimalClass:
                return toDateTime((Decimal)value);
            case DateTimeClass:
                return toDateTime((DateTime)value);
            case StringClass:
                // toDateTime(String) parses with the current UI culture, so a string is converted
                // without the provider argument.
                return toDateTime((String)value);
        }
    }

    public static DateTime toDateTime(String value) {
        // A null string gives new DateTime(0L), built differently from the null result of
        // toDateTime(Object, FormatProvider).
        if (value == null)
            return new DateTime(0L);
        return DateTime.parse(value, CultureInfo.getCurrentUICulture());
    }

    public static DateTime toDateTime(Byte value) {
        throw new InvalidCastException("Invalid cast from 'Byte' to 'DateTime'.");
    }

    public static DateTime toDateTime(Short value) {
        throw new InvalidCastException("Invalid cast from 'Short' to 'DateTime'.");
    }

    public static DateTime toDateTime(Integer value) {
        throw new InvalidCastException("Invalid cast from 'Integer' to 'DateTime'.");
    }

    public static DateTime toDateTime(Long value) {
        throw new InvalidCastException("Invalid cast from 'Long' to 'DateTime'.");
    }

    public static DateTime toDateTime(java.lang.Boolean value) {
        throw new InvalidCastException("Invalid cast from 'Boolean' to 'DateTime'.");
    }

    public static DateTime toDateTime(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'DateTime'.");
    }

    public static DateTime toDateTime(Float value) {
        throw new InvalidCastException("Invalid cast from 'Float' to 'DateTime'.");
    }

    public static DateTime toDateTime(Double value) {
        throw new InvalidCastException("Invalid cast from 'Double' to 'DateTime'.");
    }

    public static DateTime toDateTime(Decimal value) {
        throw new InvalidCastException("Invalid cast from 'Decimal' to 'DateTime'.");
    }

    public static String toStringValue(Object value) {
        // Passes a null provider, so every formatter below and the IConvertible and IFormattable
        // paths receive null.
        return toStringValue(value, null);
    }

    public static String toStringValue(Object value, FormatProvider provider) {
        // Null gives the empty string rather than "null".
        if (value == null)
            return StringHelper.EMPTY;

        switch (typeKindOf(value)) {
            case ObjectClass: {
                // An ObjectClass value is tried as IConvertible, then as IFormattable with a null
                // format, and last through its own toString(); each cast result is tested for null
                // before it is used.
                IConvertible convertible = TypeCasts.cast(value, IConvertible.class);
                if (convertible != null)
                    return convertible.toString(provider);
                IFormattable formattable = TypeCasts.cast(value, IFormattable.class);
                if (formattable != null)
                    return formattable.format(null, provider);
                if (value != null)
                    return value.toString();
                return StringHelper.EMPTY;
            }

            case BooleanClass:
                return booleanToString((java.lang.Boolean)value, provider);
            case CharClass:
                return characterToString((Character)value, provider);
            case ByteClass:
                return byteToString((Byte)value, provider);
            case ShortClass:
                return shortToString((Short)value, provider);
            case IntClass:
                return intToString((Integer)value, provider);
            case LongClass:
                return longToString((Long)value, provider);
            case FloatClass:
                return floatToString((Float)value, provider);
            case DoubleClass:
                return doubleToString((Double)value, provider);
            case DecimalClass:
                return decimalToString((Decimal)value, provider);
            case DateTimeClass:
                return dateTimeToString((DateTime)value, provider);
            case StringClass:
            default:
                return stringToStringValue((String)value, provider);
        }
    }

    /**
     * Integer.toString puts a '-' before the magnitude, and outside base 10 that sign is dropped,
     * so -255 in base 16 gives "ff" and -1 in base 2 gives "1". Digits above 9 are lower-case.
     */
    public static String intToStringRadix(int value, int radix) {
        if (radix != 2 && radix != 8 && radix != 10 && radix != 16)
            throw new ArgumentException("Invalid Base.");

        String str = Integer.toString(value, radix);
        if (radix != 10 && str.startsWith("-"))
            str = str.substring(1);
        return str;
    }

    public static String booleanToString(java.lang.Boolean value, FormatProvider provider) {
        // This Boolean is the class of that name used by toBoolean(String), not java.lang.Boolean;
        // the provider is ignored.
        return Boolean.formatBoolean(value);
    }

    public static String charToString(Character value) {
        return Character.toString(value);
    }

    public static String characterToString(Character value, FormatProvider provider) {
        // The provider is ignored; the char becomes a one-character string.
        return Character.toString(value);
    }

    /**
     * Same rules as intToStringRadix once the short has widened to int: (short)-10 in base 16
     * gives "a".
     */
    public static String shortToStringRadix(short value, int radix) {
        if (radix != 2 && radix != 8 && radix != 10 && radix != 16)
            throw new ArgumentException("Invalid Base.");

        String str = Integer.toString(value, radix);
        if (radix != 10 && str.startsWith("-"))
            str = str.substring(1);
        return str;
    }

    public static String byteToString(Byte value, FormatProvider provider) {
        return ByteUtils.formatByteWithProvider(value, provider);
    }

    public static String shortToString(Short value, FormatProvider provider) {
        return Int16Formatter.format(value, provider);
    }

    public static String intToString(Integer value, FormatProvider provider) {
        return Int32Helper.toStringStyle(value, provider);
    }

    public static String longToString(Long value, FormatProvider provider) {
        return LongHelper.format(value, provider);
    }

    public static String floatToString(Float value, FormatProvider provider) {
        // The float is widened to double first, so 0.1f reaches DoubleHelper.format as
        // 0.10000000149011612; the text produced depends on that formatter.
        return doubleToString((double)value, provider);
    }

    public static String doubleToString(Double value, FormatProvider provider) {
        return DoubleHelper.format(value, provider);
    }

    public static String decimalToString(Decimal value, FormatProvider provider) {
        return value.toString(null, provider);
    }

    public static String dateTimeToString(DateTime value, FormatProvider provider) {
        // The (String) cast fixes which toString overload the null argument binds to.
        return value.toString((String)null, provider);
    }

    public static String toStringValue(String value) {
        return value;
    }

    public static String stringToStringValue(String value, FormatProvider provider) {
        return value;
    }

    public static byte[] fromBase64(String base64Chars) throws FormatException {
        // A null result from Base64Decoder.decode is reported as FormatException. fromBase64String
        // checks for a null argument before calling here.
        byte[] result = Base64Decoder.decode(base64Chars);
        if (result == null)
            throw new FormatException("The string contains invalid characters");
        return result;
    }

    /**
     * Null throws ArgumentNullException. Each number returned is a code that typeForCode accepts:
     * an Integer gives 9, and typeForCode(9) is Integer's type info.
     */
    public static int getTypeCode(Object value) {
        if (value == null)
            throw new ArgumentNullException("value");

        switch (typeKindOf(value)) {
            default:
                throw new NotImplementedException();
            case BooleanClass:
                return 3;
            case CharClass:
                return 4;
            case ByteClass:
                return 6;
            case ShortClass:
                return 7;
            case IntClass:
                return 9;
            case LongClass:
                return 11;
            case FloatClass:
                return 13;
            case DoubleClass:
                return 14;
            case DecimalClass:
                return 15;
            case DateTimeClass:
                return 16;
            case StringClass:
                return 18;
            case ObjectClass:
                return 1;
        }
    }

    public static int encodeChunk(byte[] lineBuffer, int lineLength, int bytesInChunk, char[] chars, int pointerToChars) {
        throw new NotImplementedException();
    }

    public static String toBase64String(byte[] inArray) {
        // Null throws; otherwise the whole array is encoded.
        if (inArray == null)
            throw new ArgumentNullException("inArray");
        return toBase64String(inArray, 0, inArray.length);
    }

    public static String toBase64String(byte[] inArray, int offset, int length) {
        if (inArray == null)
            throw new ArgumentNullException("inArray");
        if (offset < 0 || length < 0)
            throw new ArgumentOutOfRangeException("offset < 0 || length < 0");
        // Written as a subtraction so the check cannot overflow: with offset 10 and length
        // Integer.MAX_VALUE, offset + length would wrap negative and pass, but inArray.length -
        // length is negative, so offset is greater and it throws.
        if (offset > inArray.length - length)
            throw new ArgumentOutOfRangeException("offset + length > array.Length");
        byte[] ary;
        ary = encodeBase64(inArray, offset, length);
        // The encoded bytes are only base64Alphabet characters and '='; Encoding2.getInstance()
        // turns them into the String.
        return Encoding2.getInstance().getString(ary);
    }

    /**
     * Packs three input bytes, 24 bits, into four 6-bit indexes into base64Alphabet, reading three
     * bytes from offset and writing four from ret_offset. For example "Man" is 77, 97 and 110,
     * which give indexes 19, 22, 5 and 46 and the text "TWFu".
     */
    static void encodeBlock(byte[] b1, int offset, int size, byte[] b2, int ret_offset) {
        byte[] alphabet;
        alphabet = base64Alphabet;

        // Each byte is masked with 0xFF so that a negative Java byte does not shift sign bits into
        // an index; without the mask (byte)-1 >> 2 is -1 and the lookup throws.
        int _1 = b1[offset] & 0xFF;
        int _2 = b1[offset + 1] & 0xFF;
        int _3 = b1[offset + 2] & 0xFF;
        // The first index is the top six bits of byte one; the second is its low two bits
        // (shifted, mask 0x30) joined to the top four of byte two; the third is the low four of
        // byte two (mask 0x3C) joined to the top two of byte three; the fourth is the low six of
        // byte three.
        b2[ret_offset] = alphabet[_1 >> 2];
        b2[ret_offset + 1] = alphabet[(_1 << 4) & 0x30 | _2 >> 4];
        b2[ret_offset + 2] = alphabet[(_2 << 2) & 0x3C | _3 >> 6];
        b2[ret_offset + 3] = alphabet[_3 & 0x3F];
    }

    /**
     * Encodes count bytes starting at offset into padded Base64 bytes. Nothing here checks the
     * range, so offset + count beyond buff.length ends in ArrayIndexOutOfBoundsException;
     * toBase64String validates the range before calling.
     */
    public static byte[] encodeBase64(byte[] buff, int offset, int count) {
        byte[] alphabet;
        int block_size = 3;
        int block_2_size = 4;
        int count_block = count / block_size;
        int count_blockTail = count % block_size;
        int i;
        byte[] result;
        // The length rounds count up to whole 3-byte groups of 4 output bytes each: 5 input bytes
        // give (5 + 2) / 3 * 4 = 8, one full group plus a padded tail, and 0 gives an empty array.
        result = new byte[count != 0 ? (count + 2) / block_size * block_2_size : 0];

        int result_offset = 0;
        // Each full group moves offset by 3 and result_offset by 4; after the loop offset points
        // at the 0 to 2 leftover bytes.
        for (i = 0; i < count_block; i++) {
            encodeBlock(buff, offset, block_size, result, result_offset);
            offset += block_size;
            result_offset += block_2_size;
        }

        alphabet = base64Alphabet;
        // A 1-byte tail yields two characters and "==", a 2-byte tail three characters and "=",
        // and no tail adds nothing. "M" encodes to "TQ==" and "Ma" to "TWE="; the bits past the
        // last input byte are zero because nothing is joined to the masked shift.
        switch (count_blockTail) {
            case 1:
                int _1 = buff[offset] & 0xFF;

                result[result_offset] = alphabet[_1 >> 2];
                result[result_offset + 1] = alphabet[(_1 << 4) & 0x30];
                result[result_offset + 2] = (byte)'=';
                result[result_offset + 3] = (byte)'=';
                break;

            case 2:
                // This assigns the _1 declared under case 1, since all cases of a switch share one
                // scope; giving case 1 its own braces would mean declaring _1 here.
                _1 = buff[offset] & 0xFF;
                int _2 = buff[offset + 1] & 0xFF;

                result[result_offset] = alphabet[_1 >> 2];
                result[result_offset + 1] = alphabet[(_1 << 4) & 0x30 | _2 >> 4];
                result[result_offset + 2] = alphabet[(_2 << 2) & 0x3C];
                result[result_offset + 3] = (byte)'=';
                break;
        }

        return result;
    }

    /**
     * A null conversionType is allowed only with a null value, which convertInternal turns into
     * null. The provider comes from the current UI culture: its number format when the target is
     * DateTime's type, its compare info otherwise.
     */
    public static Object convertTo(Object value, ReflectType conversionType) {
        if (value != null && conversionType == null)
            throw new ArgumentNullException("conversionType");
        FormatProvider cultureProvider;
        CultureInfo currentCulture = CultureInfo.getCurrentUICulture();
        if (conversionType == TypeCasts.getTypeInfo(DateTime.class))
            cultureProvider = currentCulture.getNumberFormat();
        else
            cultureProvider = currentCulture.getCompareInfo();
        return convertInternal(value, conversionType, cultureProvider, true);
    }

    public static Object convertToTypeCode(Object value, int code, FormatProvider provider) {
        // Code 0 or 17 has no type: a null value then gives null and any other value
        // InvalidCastException. A code outside 0 to 18 throws ArgumentException from typeForCode
        // before any conversion.
        return convertInternal(value, typeForCode(code), provider, true);
    }

    // Maps a type code to its type; codes 0 and 17 have none.
    private static ReflectType typeForCode(int code) {
        // Codes come in pairs that share a type (5 and 6 give Byte, 7 and 8 Short, 9 and 10
        // Integer, 11 and 12 Long), so the type alone cannot tell which code of a pair was asked
        // for.
        switch (code) {
            case 0:
            case 17:
                return null;
            case 1:
                return TypeCasts.getTypeInfo(Object.class);
            case 2:
                return TypeCasts.getTypeInfo(IntPtr.class);
            case 3:
                return TypeCasts.getTypeInfo(java.lang.Boolean.class);
            case 4:
                return TypeCasts.getTypeInfo(CharClass.class);
            case 5:
            case 6:
                return TypeCasts.getTypeInfo(Byte.class);
            case 7:
            case 8:
                return TypeCasts.getTypeInfo(Short.class);
            case 9:
            case 10:
                return TypeCasts.getTypeInfo(Integer.class);
            case 11:
            case 12:
                return TypeCasts.getTypeInfo(Long.class);
            case 13:
                return TypeCasts.getTypeInfo(Float.class);
            case 14:
                return TypeCasts.getTypeInfo(Double.class);
            case 15:
                return TypeCasts.getTypeInfo(Decimal.class);
            case 16:
                return TypeCasts.getTypeInfo(DateTime.class);
            case 18:
                return TypeCasts.getTypeInfo(String.class);
            default:
                throw new ArgumentException("typeCode");
        }
    }

    private static Object convertInternal(Object value, ReflectType toType, FormatProvider provider, boolean nonConvertibleObjectReturnsSelf) {
        // A null value converts to null unless the target is a value type.
        if (value == null) {
            if (toType != null && toType.isValueType())
                throw new InvalidCastException("Null object can not be converted to a value type.");
            else
                return null;
        }
        // With a non-null value, a missing target type, as from code 0 or 17, is an
        // InvalidCastException.
        if (toType == null)
            throw new InvalidCastException("Cannot cast to destination type.");
        // A value whose class already is the target type is returned as is, so no rounding or
        // parsing happens. All comparisons here use ==, relying on TypeCasts.getTypeInfo giving
        // one instance per class.
        if (TypeCasts.getTypeInfo(value.getClass()) == toType)
            return value;
        if (toType == null)
            throw new ArgumentNullException();
        // Checks now run through the codes in ascending order and the first match wins, which
        // matters where two codes give the same type. Code 1 is Object, so any value is returned
        // unchanged.
        if (toType == typeForCode(1))
            return value;
        if (toType == typeForCode(2))
            throw new InvalidCastException("Cannot cast to DBNull, it's not IConvertible");
        // Each branch boxes the primitive result of the matching dispatcher, which then classifies
        // the value by its own class; UInt16 results therefore come back as Integer and UInt32
        // results as Long.
        if (toType == typeForCode(3))
            return toBoolean(value, provider);
        if (toType == typeForCode(4))
            return toChar(value, provider);
        if (toType == typeForCode(5))
            return toSByte(value, provider);
        if (toType == typeForCode(6))
            return toByte(value, provider);
        if (toType == typeForCode(7))
            return toInt16(value, provider);
        if (toType == typeForCode(8))
            return toUInt16(value, provider);
        if (toType == typeForCode(9))
            return toInt32(value, provider);
        if (toType == typeForCode(10))
            return toUInt32(value, provider);
        if (toType == typeForCode(11))
            return toInt64(value, provider);
        if (toType == typeForCode(12))
            return toUInt64(value, provider);
        if (toType == typeForCode(13))
            return toSingle(value, provider);
        if (toType == typeForCode(14))
            return toDouble(value, provider);
        if (toType == typeForCode(15))
            return toDecimal(value, provider);
        if (toType == typeForCode(16))
            return toDateTime(value, provider);
        if (toType == typeForCode(18))
            return toStringValue(value, provider);

        // All three callers in this class pass true, so a target outside the table returns the
        // value itself instead of throwing.
        if (nonConvertibleObjectReturnsSelf)
            return value;
        throw new InvalidCastException("Value is not a convertible object: " +
                                                TypeCasts.getTypeInfo(value.getClass()).toString() + " to " +
                                                toType.getName());
    }

    // ---- names that callers use for the conversions above ----

    /** Base64 text of the bytes, as Convert.ToBase64String. */
    public static String toBase64(byte[] inArray) {
        return toBase64String(inArray);
    }

    public static String toBase64Range(byte[] inArray, int offset, int length) {
        return toBase64String(inArray, offset, length);
    }

    /**
     * Like bytesToText and encodeBytes below, this returns Base64 text, not the bytes read as
     * characters.
     */
    public static String bytesToString(byte[] inArray) {
        return toBase64String(inArray);
    }

    public static String bytesToText(byte[] inArray) {
        return toBase64String(inArray);
    }

    public static String encodeBytes(byte[] inArray) {
        return toBase64String(inArray);
    }

    /** The bytes of Base64 text, as Convert.FromBase64String; null is an ArgumentNullException. */
    public static byte[] fromBase64String(String s) {
        if (s == null)
            throw new ArgumentNullException("s");
        return fromBase64(s);
    }

    /**
     * Decodes Base64, as do textToBytes, toBytes and toByteArray below; the string is not encoded
     * with any charset. Null throws ArgumentNullException.
     */
    public static byte[] stringToBytes(String s) {
        return fromBase64String(s);
    }

    public static byte[] textToBytes(String s) {
        return fromBase64String(s);
    }

    public static byte[] toBytes(String s) {
        return fromBase64String(s);
    }

    public static byte[] toByteArray(String s) {
        return fromBase64String(s);
    }

    /**
     * Parses with the current UI culture; null gives 0.
     */
    public static int parseInt(String value) {
        return toInt32(value);
    }

    /** The digits of value in the given base (2, 8, 10 or 16). */
    public static int parse(String value, int fromBase) {
        return toInt32Radix(value, fromBase);
    }

    public static int parse(String value, FormatProvider provider) {
        return toInt32(value, provider);
    }

    public static long parseLong(String value) {
        // Goes through toInt64(String), which range-checks the text as a Decimal before parsing
        // it.
        return toInt64(value);
    }

    public static long parseLong(String value, int fromBase) {
        // Both this name and parseLongRadix run toInt64Radix, including its special case for
        // "8000000000000000" in base 16.
        return toInt64Radix(value, fromBase);
    }

    public static long parseLongRadix(String value, int fromBase) {
        return toInt64Radix(value, fromBase);
    }

    public static byte parseByte(String value, int fromBase) {
        // Returns 0 to 255 in a signed byte: "FF" in base 16 gives (byte)-1.
        return toByte(value, fromBase);
    }

    public static double parseDouble(String value) {
        // Uses the current UI culture; null gives 0.
        return toDouble(value);
    }

    public static double parseDouble(String value, FormatProvider provider) {
        return toDouble(value, provider);
    }

    public static double to_double(String value, FormatProvider provider) {
        return toDouble(value, provider);
    }

    public static double parseNumber(String value) {
        return toDouble(value);
    }

    public static double toNumber(String value) {
        return toDouble(value);
    }

    public static boolean parseBoolean(String value) {
        // Resolves to toBoolean(String), so null gives false.
        return toBoolean(value);
    }

    public static double objectToDouble(Object value) {
        // Classifies the value by runtime class with the current UI culture; null gives 0.
        return toDouble(value);
    }

    public static int toInt(Object value) {
        // Goes through the Object dispatcher: a boxed Double is rounded half to even and a String
        // is parsed.
        return toInt32(value);
    }

    /** Rounds to the nearest int, midpoints to even, as Convert.ToInt32(double). */
    public static int toInt(double value) {
        return toInt32(Double.valueOf(value));
    }

    /** The UTF-16 code of the char. */
    public static int toInt(char value, FormatProvider provider) {
        return value;
    }

    public static int toCharCode(char value) {
        return value;
    }

    /** The char with the byte's code (0 to 255), as a string. */
    public static String toCharString(byte value) {
        return String.valueOf((char) (value & 0xFF));
    }

    /** The char with the low 16 bits of the code, as a string; 65601 gives "A". */
    public static String toCharString(int value) {
        return String.valueOf((char) value);
    }

    public static float toFloat(double value) {
        // Narrows by Java rules, so a value beyond the float range gives infinity rather than an
        // exception.
        return toSingle(Double.valueOf(value));
    }

    public static long toLong(Object value) {
        return toInt64(value);
    }

    public static long toTicks(long value) {
        return value;
    }

    public static long toInt64Value(Decimal value) {
        return toInt64(value);
    }

    public static long unboxLong(Object value) {
        // Like the other unbox methods below, this converts rather than casts: each goes through
        // an Object dispatcher with the current UI culture, so null gives 0 and a String is
        // parsed.
        return toInt64(value);
    }

    public static long unboxInt64(Object value) {
        return toInt64(value);
    }

    public static int unboxInt(Object value) {
        return toInt32(value);
    }

    public static int unboxInt32(Object value) {
        return toInt32(value);
    }

    public static long unboxUInt32(Object value) {
        return toUInt32(value);
    }

    public static byte unboxByte(Object value) {
        return toByte(value);
    }

    public static double unboxDouble(Object value) {
        return toDouble(value);
    }

    public static float unboxFloat(Object value) {
        return toSingle(value);
    }

    /** The value as text in the culture of the provider. */
    public static <T> String convertToString(Object value, FormatProvider provider) {
        return toStringValue(value, provider);
    }

    public static String toText(Object value, FormatProvider provider) {
        return toStringValue(value, provider);
    }

    public static String toStringWithCulture(Object value, FormatProvider provider) {
        return toStringValue(value, provider);
    }

    public static String toInvariantString(Object value, FormatProvider provider) {
        // The provider is passed through as given; this method does not pick an invariant culture
        // itself.
        return toStringValue(value, provider);
    }

    public static String int32ToString(int value, FormatProvider provider) {
        return intToString(value, provider);
    }

    /** Converts the value to the type, using the provider's culture. */
    public static Object convert(Object value, ReflectType conversionType, FormatProvider provider) {
        // Same null rule as convertTo, but the caller's provider is used instead of one taken from
        // the current culture.
        if (value != null && conversionType == null)
            throw new ArgumentNullException("conversionType");
        return convertInternal(value, conversionType, provider, true);
    }

    public static String convertValueToString(Object value, FormatProvider provider) {
        return toStringValue(value, provider);
    }

    public static String objectToString(Object value, FormatProvider provider) {
        return toStringValue(value, provider);
    }

    /** The bytes as upper-case hex digits, two per byte, without separators. */
    public static String toHexString(byte[] inArray) {
        // Null throws ArgumentNullException; an empty array gives an empty string.
        if (inArray == null)
            throw new ArgumentNullException("inArray");
        StringBuilder sb = new StringBuilder(inArray.length * 2);
        for (byte b : inArray) {
            // The shift sign-extends a negative byte, so the mask is needed: (byte)0xAB is -85,
            // -85 >> 4 is -6, and -6 & 0xF is 10, which forDigit writes as 'a' and toUpperCase
            // makes 'A'.
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    /** Rounds to the nearest int, midpoints to even, as Convert.ToInt32(double). */
    public static int toInteger(double value) {
        return toInt32(Double.valueOf(value));
    }

    public static int toIntCode(double value) {
        // Same rounding as toInteger: 0.5 gives 0 and 1.5 gives 2.
        return toInt32(Double.valueOf(value));
    }

    /** Base64 text of the bytes. */
    public static String toObjectArray(byte[] inArray) {
        return toBase64String(inArray);
    }

    /** The digits of the value in the base (2, 8, 10 or 16). */
    public static String toString(int value, int toBase) {
        // 255 in base 2 gives "11111111"; a negative value loses its sign outside base 10.
        return intToStringRadix(value, toBase);
    }
}
