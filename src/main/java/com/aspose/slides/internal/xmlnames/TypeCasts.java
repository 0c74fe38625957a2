/*
 * Converts and tests values across Java classes, array wrappers and integer type codes, giving
 * them value-type rules. The object-level tests and casts (cast, isInstance2, coerce, as, castTo,
 * unboxing) share one set of branches: a SystemArray2 target wraps a plain Java array, an array
 * target unwraps a SystemArray2, and any other target is checked with Class.isInstance. The
 * numeric converters take a boxed value together with one of the codes listed on the class, switch
 * on that code, and mask or truncate to the target width. Many of the later methods are further
 * names for these. createDefault and createDefaultOrNull build default values using three static
 * caches, each locked on itself: classes already initialized, registered InstanceFactory objects,
 * and public no-argument constructors.
 */
package com.aspose.slides.internal.xmlnames;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.reflect.RuntimeTypes;
import com.aspose.slides.internal.types.ValueTypes;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.UInt64;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 *  Type casts.
 *  Type codes used by the conversion methods: 3 boolean, 4 char, 5 signed byte, 6 byte,
 *  7 short, 8 unsigned short (boxed as Integer), 9 int, 10 unsigned int (boxed as Long),
 *  11 long, 12 unsigned long (boxed as Long), 13 float, 14 double, 15 Decimal.
 */
public final class TypeCasts {
    /**
     * Null returns null before the type is looked at, so cast(null, null) does not throw. A
     * primitive class, or one for which ValueTypes.getValueTypeInfo is non-null, throws instead of
     * returning null, because null cannot report a failed cast to such a type.
     */
    public static <T> T cast(Object obj, Class<T> type) {
        if (obj == null) {
            return null;
        }

        if (type == null) {
            throw new IllegalStateException("type can't be null");
        }
        else if (type == SystemArray2.class) {
            // Gives null when obj is neither a SystemArray2 nor a Java array, so a failed cast to
            // SystemArray2 also ends in null.
            return (T)toWrapper(obj);
        }
        else if (type.isArray()) {
            return (T)asArrayOf(obj, type);
        }
        else if (type.isPrimitive() || ValueTypes.getValueTypeInfo(type) != null) {
            throw new IllegalStateException("reference type or nullable type required");
        }
        else {
            // A mismatch is caught here and gives null. coerce does not test at all.
            return (T)(type.isInstance(obj) ? obj : null);
        }
    }

    /**
     * A SystemArray2 passes through unchanged and a plain Java array is wrapped. Anything else
     * gives null, and cast returns that null for a failed SystemArray2 target.
     */
    private static SystemArray2 toWrapper(Object obj) {
        if (SystemArray2.class.isInstance(obj)) {
            return (SystemArray2) obj;
        }
        Class type = obj.getClass();
        if (type.isArray()) {
            return SystemArray2.wrap(obj);
        }
        return null;
    }

    /**
     * The test counterpart of toWrapper: true for the same inputs that toWrapper passes through or
     * wraps. obj must be non-null, and isInstance2 rules out null before calling this.
     */
    private static boolean isWrappable(Object obj) {
        return SystemArray2.class.isInstance(obj) || obj.getClass().isArray();
    }

    /**
     * Unwraps first, so a wrapped int[] can be returned for int[].class. The raw array is then
     * kept only when it is an instance of the exact requested array class. For example, an
     * Integer[] asked as Object[] passes, but an int[] asked as Object[] gives null.
     */
    private static Object asArrayOf(Object obj, Class type) {
        if (SystemArray2.class.isInstance(obj)) {
            obj = SystemArray2.unwrap((SystemArray2) obj);
        }
        Class objType = obj.getClass();
        if (objType.isArray() && type.isInstance(obj)) {
            return obj;
        }
        return null;
    }

    /**
     * Takes the same unwrap-then-test steps as asArrayOf but returns only the test result. Keeping
     * the two in step keeps the type tests and the as-casts in agreement for arrays.
     */
    private static boolean isArrayOf(Object obj, Class type) {
        if (SystemArray2.class.isInstance(obj)) {
            obj = SystemArray2.unwrap((SystemArray2) obj);
        }
        Class objType = obj.getClass();
        return objType.isArray() && type.isInstance(obj);
    }


    /**
     * Null tests false before the type is checked, so a null type only throws for a non-null
     * object.
     */
    public static <T> boolean isInstance2(Object obj, Class<T> type) {
        if (obj == null) {
            return false;
        }

        if (type == null) {
            throw new IllegalStateException("type can't be null");
        }
        else if (type == SystemArray2.class) {
            return isWrappable(obj);
        }
        else if (type.isArray()) {
            return isArrayOf(obj, type);
        } else {
            Class<?> checkedType = type;
            // Unlike cast, a primitive class is accepted: int.class is replaced by its box class,
            // so a boxed Integer tests true for int.class.
            if (type.isPrimitive()) {
                checkedType = ValueTypes.toWrapperClass(type);
            }
            return checkedType.isInstance(obj);
        }
    }

    /**
     * Only the class test is made. A null iterator gives false, because Class.isInstance returns
     * false for null.
     */
    public static boolean isDisposableIterator(Iterator obj, Class<IDisposable> type) {
        return type.isInstance(obj);
    }

    /**
     *  Returns size of a runtime type in bytes (without padding).
     */
    public static byte sizeOf(int type) {
        // The codes are those listed on the class. Codes 8, 10 and 15, and any code not listed
        // (including 0 to 2), throw NotImplementedException instead of returning a size.
        switch (type) {
            case 3: return 1;
            case 4: return 2;
            case 5: return 1;
            case 6: return 1;
            case 7: return 2;
            case 8: throw new NotImplementedException();
            case 9: return 4;
            case 10: throw new NotImplementedException();
            case 11: return 8;
            case 12: return 8;
            case 13: return 4;
            case 14: return 8;
            case 15: throw new NotImplementedException();
        }
        throw new NotImplementedException();
    }

    /**
      * Casts a value to the given type, converting between arrays and array wrappers.
      * A null value gives null for reference types and an exception for value types.
      */
    public static <T> T coerce(Object obj, Class<T> type) {
        // For null, the value-type decision comes from the runtime type's isValueType rather than
        // from Class.isPrimitive. The null object is also handled before a null type is rejected.
        if (obj == null) {
            ReflectType typeInfo = getTypeInfo(type);
            if (typeInfo.isValueType()) {
                throw new IllegalStateException("Value type object can't be null");
            }
            return null;
        }
        if (type == null) {
            throw new IllegalStateException("type can't be null");
        }
        // Only these two array conversions are made. Any other mismatch is not tested and returns
        // obj unchanged, so a wrong class surfaces later as a ClassCastException where the caller
        // assigns the result.
        if (type.equals(SystemArray2.class) && obj.getClass().isArray()) {
            return (T)SystemArray2.wrap(obj);
        }
        if (type.isArray() && (obj instanceof SystemArray2)) {
            return (T)SystemArray2.unwrap((SystemArray2)obj);
        }
        return (T)obj;
    }


    /**
     * Keeps the low 8 bits of integer sources, as an unchecked narrowing does: an int 300 (code 9)
     * gives 300 & 0xFF = 44. Code 5 and code 6 both read a Byte, code 8 reads an Integer, and
     * codes 10 and 12 read a Long, matching the boxes listed on the class.
     */
    public static byte toByte(Object obj, int objType) {
        switch (objType) {
            case 4:
                return (byte)(char)(Character)obj;
            case 5:
            case 6:
                return (byte)(Byte)obj;
            case 7:
                return ((Short)obj).byteValue();
            case 8:
                return (byte)((int)obj & (0xFF));
            case 9:
                return (byte)((int)obj & (0xFF));
            case 10:
                return (byte)(((long)obj) & (0xFF));
            case 11:
                return ((Long)obj).byteValue();
            case 12: {
                Long value = (Long)obj;
                return (byte)(value.longValue() & (0xFF));
            }
            case 13: {
                float value = (Float)obj;

                // NaN and both infinities give 0 here.
                if (FloatHelper.isInfinity(value) || FloatHelper.isNaN(value)) {
                    return 0;
                }

                if (value > Integer.MAX_VALUE) {
                    return 0;
                }

                // Truncates toward zero through long and then masks. 257.9f becomes 257 and then
                // 1. -1.5f becomes -1, whose low byte 0xFF is the byte -1.
                return (byte)((long)value & 0xFF);
            }
            case 14: {
                double value = (Double)obj;

                if (DoubleHelper.isNaN(value) || DoubleHelper.isInfinity(value)) {
                    return 0;
                }
                if (value >= Long.MAX_VALUE) {
                    return 0;
                }

                // Follows the same truncate-then-mask path as the float case: 513.7 becomes 513
                // and then the byte 1.
                return (byte)((long)value & 0xFF);
            }
            case 15:
                return Decimal.toByte(((Decimal)obj).copy());
        }
        // Any code outside 4 to 15, including 3 for boolean, falls through to
        // InvalidCastException.
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     * Uses the same scheme as toByte but at 16 bits. Integer sources keep their low 16 bits: an
     * int 70000 gives 70000 - 65536 = 4464. Code 6 widens its Byte as unsigned, so the byte -1
     * gives 255.
     */
    public static short toShort(Object obj, int objType) {
        switch (objType) {
            case 4:
                return (short)(char)(Character)obj;
            case 5:
                return (short)(Byte)obj;
            case 6:
                return (short)((Byte)obj & (0xFF));
            case 7:
                return (short)(Short)obj;
            case 8:
                return (short)((int)obj & (0xFFFF));
            case 9:
                return (short)((int)obj & (0xFFFF));
            case 10:
                return (short)((long)obj & (0xFFFF));
            case 11:
                return ((Long)obj).shortValue();
            case 12: {
                Long value = (Long)obj;
                return (short)(value.longValue() & (0xFFFF));
            }
            case 13: {
                float value = (Float)obj;

                if (FloatHelper.isInfinity(value) || FloatHelper.isNaN(value)) {
                    return 0;
                }

                if (value > Integer.MAX_VALUE) {
                    return 0;
                }

                // Truncation through long keeps the sign before masking: -3.5f becomes -3, whose
                // low 16 bits are the short -3.
                return (short)((long)value & (0xFFFF));
            }
            case 14: {
                double value = (Double)obj;

                if (DoubleHelper.isNaN(value) || DoubleHelper.isInfinity(value)) {
                    return 0;
                }
                if (value > Integer.MAX_VALUE) {
                    return 0;
                }

                // The double is cast straight to short, and Java narrows it through int. 40000.0
                // becomes the int 40000 and then the short -25536.
                return (short)value;
            }
            case 15:
                return Decimal.toInt16(((Decimal)obj).copy());
        }
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     * Returns the unsigned 16-bit value in an int, in the range 0 to 65535. The short -1 (code 7)
     * gives -1 & 0xFFFF = 65535. Char values come back unchanged because they already lie in that
     * range.
     */
    public static int toUInt16(Object obj, int objType) {
        switch (objType) {
            case 4:
                return (char)(Character)obj;
            case 5:
                return (byte)(Byte)obj & (0xFFFF);
            case 6:
                return (Byte)obj & (0xFF);
            case 7:
                return (short)(Short)obj & (0xFFFF);
            case 8:
                return (int)obj & (0xFFFF);
            case 9:
                return (int)obj & (0xFFFF);
            case 10:
                return (int)(long)obj & (0xFFFF);
            case 11:
                return ((Long)obj).intValue() & (0xFFFF);
            case 12: {
                Long value = (Long)obj;
                return (int)(value.longValue() & (0xFFFF));
            }
            case 13: {
                float value = (Float)obj;

                if (FloatHelper.isInfinity(value) || FloatHelper.isNaN(value)) {
                    return 0;
                }

                if (value > Integer.MAX_VALUE) {
                    return 0;
                }

                // Truncation through long keeps negative values before masking: -2.5f becomes -2
                // and then 65534.
                return (int)((long)value & (0xFFFF));
            }
            case 14: {
                double value = (Double)obj;

                if (DoubleHelper.isNaN(value) || DoubleHelper.isInfinity(value)) {
                    return 0;
                }
                if (value >= Long.MAX_VALUE) {
                    return 0;
                }

                // Takes the same path for doubles: 65537.2 truncates to 65537 and masks to 1.
                return (int)(((long)value) & (0xFFFF));
            }
            case 15:
                return Decimal.toUInt16(((Decimal)obj).copy());
        }
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     * Signed sources are sign-extended and unsigned codes 6 and 8 are zero-extended. Codes 10, 11
     * and 12 keep the low 32 bits of their Long, so 4294967295L becomes -1.
     */
    public static int toInt32(Object obj, int objType) {
        switch (objType) {
            case 4:
                return (char)(Character)obj;
            case 5:
                return (Byte)obj;
            case 6:
                return (byte)(Byte)obj & (0xFF);
            case 7:
                return (Short)obj;
            case 8:
                return (int)obj & (0xFFFF);
            case 9:
                return (Integer)obj;
            case 10:
                return (int)((long)obj & 0xFFFFFFFFL);
            case 11:
                return ((Long)obj).intValue();
            case 12: {
                Long value = (Long)obj;
                return value.intValue();
            }
            case 13: {
                float value = (Float)obj;

                if (FloatHelper.isInfinity(value) || FloatHelper.isNaN(value)) {
                    // NaN and both infinities give Integer.MIN_VALUE, the same value as an
                    // out-of-range result below.
                    return Integer.MIN_VALUE;
                }

                // Rounds toward zero, using floor for positives and ceil otherwise: 3.7f gives 3
                // and -3.7f gives -3. The range is tested in double before intValue, because
                // intValue would otherwise saturate.
                Double d = (value > 0.0f) ? Math.floor(value) : Math.ceil(value);
                // The lower bound is Integer.MIN_VALUE + 1, so exactly -2147483648 also takes this
                // return. The result is the same value intValue would give.
                if (d < Integer.MIN_VALUE + 1 || d > Integer.MAX_VALUE) {
                    return Integer.MIN_VALUE;
                }

                return d.intValue();
            }
            case 14: {
                double value = (Double)obj;

                if (DoubleHelper.isInfinity(value) || DoubleHelper.isNaN(value)) {
                    return Integer.MIN_VALUE;
                }

                // Uses the same rounding and range test as the float branch: 2147483647.9 rounds
                // to 2147483647 and passes, while 2147483648.0 returns Integer.MIN_VALUE.
                Double d = (value > 0.0) ? Math.floor(value) : Math.ceil(value);
                if (d < Integer.MIN_VALUE + 1 || d > Integer.MAX_VALUE) {
                    return Integer.MIN_VALUE;
                }

                return d.intValue();
            }
            case 15:
                return Decimal.toInt32(((Decimal)obj).copy());
        }
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     * Returns the unsigned 32-bit value in a long, in the range 0 to 4294967295, by masking with
     * 0xFFFFFFFFL. An int -1 (code 9) gives 4294967295, and a long 4294967296 (code 11) gives 0.
     */
    public static long toUInt32(Object obj, int objType) {
        switch (objType) {
            case 4:
                return (char)(Character)obj;
            case 5:
                return ((Byte)obj).longValue() & 0xFFFFFFFFL;
            case 6:
                // The byte is widened to int and masked, so -1 gives 255 rather than 4294967295.
                return (byte)(Byte)obj & (0xFF);
            case 7:
                return ((Short)obj).longValue() & 0xFFFFFFFFL;
            case 8:
                return ((Integer)obj).longValue() & 0xFFFFFFFFL;
            case 9:
                return ((Integer)obj).longValue() & 0xFFFFFFFFL;
            case 10:
                return (Long)obj & 0xFFFFFFFFL;
            case 11:
                return (Long)obj & 0xFFFFFFFFL;
            case 12: {
                Long value = (Long)obj;
                return value & 0xFFFFFFFFL;
            }
            case 13: {
                float value = (Float)obj;

                if (FloatHelper.isInfinity(value) || FloatHelper.isNaN(value)) {
                    return 0;
                }

                // After rounding toward zero, the range test allows magnitudes up to 4294967295,
                // and negative values then wrap through the mask: -1.0f gives 4294967295.
                Double d = (value > 0.0f) ? Math.floor(value) : Math.ceil(value);
                if (d < -4294967295.0 || d > 4294967295.0) {
                    return 0;
                }

                return d.longValue() & 0xFFFFFFFFL;
            }
            case 14: {
                double value = (Double)obj;

                if (DoubleHelper.isNaN(value) || DoubleHelper.isInfinity(value)) {
                    return 0;
                }
                if (value >= Long.MAX_VALUE) {
                    return 0;
                }

                // Truncates to long and keeps the low 32 bits, so 4294967297.0 gives 1.
                return ((long)value) & 0xFFFFFFFFL;
            }
            case 15:
                return Decimal.toUInt32(((Decimal)obj).copy()) & 0xFFFFFFFFL;
        }
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     * Widens each integer code to long: signed codes are sign-extended, and codes 6, 8 and 10 are
     * read as unsigned. Code 12 returns the stored bits unchanged, so an unsigned value above
     * Long.MAX_VALUE comes back negative.
     */
    public static long toInt64(Object obj, int objType) {
        switch (objType) {
            case 4:
                return (char)(Character)obj;
            case 5:
                return ((Byte)obj).longValue();
            case 6:
                return (byte)(Byte)obj & (0xFF);
            case 7:
                return ((Short)obj).longValue();
            case 8:
                return (int)(Integer)obj & (0xFFFF);
            case 9:
                return ((Integer)obj).longValue();
            case 10:
                return (long)(Long)obj & 0xFFFFFFFFL;
            case 11:
                return (Long)obj;
            case 12: {
                Long value = (Long)obj;
                return value;
            }
            case 13: {
                float value = (Float)obj;

                if (FloatHelper.isInfinity(value) || FloatHelper.isNaN(value)) {
                    // NaN, both infinities and any value outside the long range give
                    // Long.MIN_VALUE.
                    return Long.MIN_VALUE;
                }

                Double d = (value > 0.0f) ? Math.floor(value) : Math.ceil(value);
                // Long.MAX_VALUE converts to the double 2^63, so the >= test rejects every value
                // at or above 2^63. Long.MIN_VALUE converts exactly to -2^63.
                if (d < Long.MIN_VALUE || d >= Long.MAX_VALUE) {
                    return Long.MIN_VALUE;
                }

                return d.longValue();
            }
            case 14: {
                double value = (Double)obj;

                if (DoubleHelper.isInfinity(value) || DoubleHelper.isNaN(value)) {
                    return Long.MIN_VALUE;
                }

                Double d = (value > 0.0) ? Math.floor(value) : Math.ceil(value);
                // With <= here, -2^63 itself returns Long.MIN_VALUE directly, the same value
                // longValue would give.
                if (d <= Long.MIN_VALUE || d >= Long.MAX_VALUE) {
                    return Long.MIN_VALUE;
                }

                return d.longValue();
            }
            case 15:
                return Decimal.toInt64(((Decimal)obj).copy());
        }
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     * Differs from toInt64 in two ways. Codes 8 and 10 return the boxed value without masking. For
     * floats and doubles, positive infinity and values above 2^63 give 0, while NaN, negative
     * infinity and values at or below -2^63 give Long.MIN_VALUE.
     */
    public static long toInt64Clamped(Object obj, int objType) {
        switch (objType) {
            case 4:
                return (char)(Character)obj;
            case 5:
                return ((Byte)obj).longValue();
            case 6:
                return (byte)(Byte)obj & (0xFF);
            case 7:
                return ((Short)obj).longValue();
            case 8:
                return ((Integer)obj).longValue();
            case 9:
                return ((Integer)obj).longValue();
            case 10:
                return (Long)obj;
            case 11:
                return (Long)obj;
            case 12: {
                Long value = (Long)obj;
                return value;
            }
            case 13: {
                float value = (Float)obj;

                if (FloatHelper.isPositiveInfinity(value)) {
                    return 0;
                }

                if (FloatHelper.isNaN(value) || FloatHelper.isNegativeInfinity(value)) {
                    return Long.MIN_VALUE;
                }

                Double d = (value > 0.0f) ? Math.floor(value) : Math.ceil(value);
                if (d <= Long.MIN_VALUE) {
                    return Long.MIN_VALUE;
                }
                // Long.MAX_VALUE is compared as the double 2^63, so a rounded value of exactly
                // 2^63 returns Long.MIN_VALUE. Only larger values reach the 0 return.
                if (d == Long.MAX_VALUE) {
                    return Long.MIN_VALUE;
                }
                if (d > Long.MAX_VALUE) {
                    return 0;
                }

                return d.longValue();
            }
            case 14: {
                double value = (Double)obj;

                if (DoubleHelper.isPositiveInfinity(value)) {
                    return 0;
                }
                if (DoubleHelper.isNaN(value) || DoubleHelper.isNegativeInfinity(value)) {
                    return Long.MIN_VALUE;
                }

                Double d = (value > 0.0) ? Math.floor(value) : Math.ceil(value);
                if (d <= Long.MIN_VALUE) {
                    return Long.MIN_VALUE;
                }
                if (d == Long.MAX_VALUE) {
                    // Same comparison as in the float branch: exactly 2^63 returns Long.MIN_VALUE
                    // and anything larger returns 0.
                    return Long.MIN_VALUE;
                }
                if (d > Long.MAX_VALUE) {
                    return 0;
                }

                return d.longValue();
            }
            case 15:
                return Decimal.toUInt64(((Decimal)obj).copy());
        }
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     * Widens every code to float using Java's rounding, so an int or long beyond 2^24 loses low
     * bits: the int 16777217 gives 16777216.0f. Code 10 masks to the low 32 bits first. Code 12
     * goes through UInt64.floatValue rather than Long.floatValue.
     */
    public static float toFloat(Object obj, int objType) {
        switch (objType) {
            case 4:
                return (char)(Character)obj;
            case 5:
                return ((Byte)obj).floatValue();
            case 6:
                // The cast to byte and the mask read the Byte as unsigned, so -1 becomes 255.0f.
                return (byte)(Byte)obj & (0xFF);
            case 7:
                return ((Short)obj).floatValue();
            case 8:
                return (int)(Integer)obj & (0xFFFF);
            case 9:
                return ((Integer)obj).floatValue();
            case 10:
                return (long)(Long)obj & 0xFFFFFFFFL;
            case 11:
                return ((Long)obj).floatValue();
            case 12:
                return new UInt64((Long)obj).floatValue();
            case 13:
                return (Float)obj;
            case 14:
                return ((Double)obj).floatValue();
            case 15:
                return Decimal.toSingle(((Decimal)obj).copy());
        }
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     * Applies the same per-code widening as toFloat but to double, which holds every int exactly.
     * Longs beyond 2^53 still round.
     */
    public static double toDouble(Object obj, int objType) {
        switch (objType) {
            case 4:
                return (char)(Character)obj;
            case 5:
                return ((Byte)obj).doubleValue();
            case 6:
                return (byte)(Byte)obj & (0xFF);
            case 7:
                return ((Short)obj).doubleValue();
            case 8:
                return (int)(Integer)obj & (0xFFFF);
            case 9:
                return ((Integer)obj).doubleValue();
            case 10:
                return (long)(Long)obj & 0xFFFFFFFFL;
            case 11:
                return ((Long)obj).doubleValue();
            case 12: {
                UInt64 value = new UInt64((Long)obj);
                return value.doubleValue();
            }
            case 13:
                return ((Float)obj).doubleValue();
            case 14:
                return (Double)obj;
            case 15:
                return Decimal.toDouble(((Decimal)obj).copy());
        }
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     * Builds a Decimal through the factory that matches each code. Code 15 hands back copy() of
     * the boxed Decimal rather than the same object.
     */
    public static Decimal toNativeValue(Object obj, int objType) {
        switch (objType) {
            case 4:
                return Decimal.fromChar((Character)obj);
            case 5:
                return Decimal.fromSignedByte((Byte)obj);
            case 6:
                return Decimal.fromByte((Byte)obj);
            case 7:
                return Decimal.fromShort((Short)obj);
            case 8:
                return Decimal.fromUnsignedShort((Integer)obj);
            case 9:
                return Decimal.fromInt((Integer)obj);
            case 10:
                return Decimal.fromLong((Long)obj);
            case 11:
                return Decimal.fromInt64((Long)obj);
            case 12:
                return Decimal.fromUInt64((Long)obj);
            case 13:
                return Decimal.fromSingle((Float)obj);
            case 14:
                return Decimal.fromDouble((Double)obj);
            case 15:
                return ((Decimal)obj).copy();
        }
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     * Keeps the low 16 bits of integer sources as a char code: the int 65601 gives 65601 - 65536 =
     * 65. Signed bytes and shorts are sign-extended first, so byte -1 gives 0xFFFF under code 5
     * but 0xFF under code 6.
     */
    public static char toChar(Object obj, int objType) {
        switch (objType) {
            case 4:
                return (char)(Character)obj;
            case 5:
                return (char)((Byte)obj).intValue();
            case 6:
                return (char)((byte)(Byte)obj & (0xFF));
            case 7:
                return (char)(short)(Short)obj;
            case 8:
                return (char)((int)(Integer)obj & (0xFFFF));
            case 9:
                return (char)(int)(Integer)obj;
            case 10:
                return (char)((Long)obj).intValue();
            case 11:
                return (char)((Long)obj).intValue();
            case 12:
                return (char)((Long)obj).intValue();
            case 13: {
                float value = (Float)obj;

                if (FloatHelper.isNaN(value) || FloatHelper.isInfinity(value)) {
                    return 0;
                }

                // Integer.MAX_VALUE * 2L is 4294967294. The comparison is made in float, where
                // that bound rounds to 4294967296.0f, so only floats above 4294967296.0f take this
                // return.
                if (value > Integer.MAX_VALUE * 2L) {
                    return 0;
                }

                // Truncates through long and then keeps the low 16 bits: 65601.9f gives 65601 and
                // then 65.
                return (char)((int)((long)value) & (0xFFFF));
            }
            case 14: {
                double value = (Double)obj;

                if (DoubleHelper.isNaN(value) || DoubleHelper.isInfinity(value)) {
                    return 0;
                }

                if (value >= Long.MAX_VALUE) {
                    return 0;
                }

                // The double path is the same: -1.0 gives the long -1 and then the char 0xFFFF.
                return (char)((int)((long)value) & (0xFFFF));
            }
            case 15:
                return Decimal.toChar(((Decimal)obj).copy());
        }
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     *  Returns a clone of a cloneable value, otherwise the value itself.
     */
    public static Object boxAny(Object value) {
        // Only ValueBase instances are cloned, through their Clone method. Any other value, null
        // included, comes back as the same reference.
        if (value instanceof ValueBase) {
            ValueBase clone = (ValueBase)value;
            return clone.Clone();
        }
        return value;
    }

    /**
     * These box through autoboxing (valueOf). For Boolean, Byte and small Character, Integer and
     * Long values, the same cached object may be returned each time, so compare the results with
     * equals rather than ==.
     */
    public static Boolean boxBoolean(boolean value) {
        return value;
    }

    public static Character boxChar(char value) {
        return value;
    }

    public static Byte boxByte(byte value) {
        return value;
    }

    public static Integer boxInt(int value) {
        return value;
    }

    public static Long boxLong(long value) {
        return value;
    }

    public static Float boxFloat(float value) {
        return value;
    }

    public static Double boxDouble(double value) {
        return value;
    }


    /**
     * Returns value if non-null, throws exception otherwise
     */
    public static <T> T checkNotNull(Object value, Class<T> type) {
        // The type argument only fixes T and no instance test is made. A value of the wrong class
        // passes here and fails later at the caller's assignment.
        if (value == null)
            throw new NullReferenceException();
        return (T)value;
    }


    /**
     *  Returns ReflectType class by java class.
     */
    public static ReflectType getTypeInfo(Class<?> javaClass) {
        // Used by coerce for its null case and by newArray for the element type.
        return RuntimeTypes.getRuntimeType(javaClass);
    }

    /**
     *  Creates default instance by class type.
     */
    public static <T> T createDefault(Class<T> type) {
        // A primitive class and its box class map to the same boxed zero or false, so
        // createDefault(int.class) returns Integer 0. Decimal gets a copy of Decimal.Zero rather
        // than the shared instance.
        if (type.equals(Byte.TYPE) || type.equals(Byte.class)) {
            return (T)Byte.valueOf((byte)0);
        }
        else if (type.equals(Short.TYPE) || type.equals(Short.class)) {
            return (T)Short.valueOf((short)0);
        }
        else if (type.equals(Integer.TYPE) || type.equals(Integer.class)) {
            return (T)Integer.valueOf(0);
        }
        else if (type.equals(Long.TYPE) || type.equals(Long.class)) {
            return (T)Long.valueOf(0);
        }
        else if (type.equals(Character.TYPE) || type.equals(Character.class)) {
            return (T)Character.valueOf((char)0);
        }
        else if (type.equals(Boolean.TYPE) || type.equals(Boolean.class)) {
            return (T)Boolean.valueOf(false);
        }
        else if (type.equals(Float.TYPE) || type.equals(Float.class)) {
            return (T)Float.valueOf(0.0f);
        }
        else if (type.equals(Double.TYPE) || type.equals(Double.class)) {
            return (T)Double.valueOf(0.0);
        } else if (type.equals(Decimal.class)) {
            return (T)Decimal.Zero.copy();
        }

        // The first request for a class runs Class.forName, which initializes the class. Any
        // factory its static initializer registers through cacheFactory is then already in the
        // cache when getCachedFactory runs below. A failure is ignored and the class is still
        // recorded, so the attempt is made once per class.
        boolean found = false;
        // The check and the add are separate locked sections, so two threads may both call
        // Class.forName for the same class. The JVM still initializes the class only once.
        synchronized (loadedClasses) {
            found = loadedClasses.contains(type);
        }
        if (!found) {
            try {
                Class.forName(type.getName());
            } catch (Exception e) {
            }
            synchronized (loadedClasses) {
                loadedClasses.add(type);
            }
        }

        try {
            // The lookup order is: a registered InstanceFactory first, then a cached constructor,
            // then getConstructor, whose result is cached for the next call.
            InstanceFactory factory = getCachedFactory(type);
            if (factory != null) {
                return (T) factory.createInstance();
            }

            Constructor constructor = getCachedConstructor(type);
            if (constructor == null) {
                // getConstructor finds only a public no-argument constructor and throws
                // NoSuchMethodException otherwise. The catch below rethrows that wrapped in
                // RuntimeException.
                constructor = type.getConstructor();
                if (constructor != null) {
                    cacheConstructor(type, constructor);
                }
            }
            if (constructor != null) {
                return (T)constructor.newInstance();
            }
            return type.newInstance();
        } catch (Exception e) {
            // Every reflective failure, including an exception thrown by the constructor itself
            // (which arrives wrapped in InvocationTargetException), surfaces as an unchecked
            // RuntimeException with the cause attached.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the array through SystemArray2 from the element's runtime type and the given
     * dimension lengths, then returns the underlying Java array rather than the wrapper.
     */
    public static <T> Object newArray(Class<T> javaClass, int... dimensions) {
        ReflectType elementType = getTypeInfo(javaClass);
        SystemArray2 systemArray = SystemArray2.newArray(elementType, dimensions);
        return SystemArray2.unwrap(systemArray);
    }

    public static <T> Object createDefaultOrNull(Class<T> type) {
             // Gives the same primitive and Decimal defaults as createDefault, but other classes
             // are built only when they extend ValueBase. Any other class gives null.
             if (type.equals(Byte.TYPE) || type.equals(Byte.class))
            return Byte.valueOf((byte)0);
        else if (type.equals(Short.TYPE) || type.equals(Short.class))
            return Short.valueOf((short)0);
        else if (type.equals(Integer.TYPE) || type.equals(Integer.class))
            return Integer.valueOf(0);
        else if (type.equals(Long.TYPE) || type.equals(Long.class))
            return Long.valueOf(0);
        else if (type.equals(Character.TYPE)|| type.equals(Character.class))
            return Character.valueOf((char)0);
        else if (type.equals(Boolean.TYPE)|| type.equals(Boolean.class))
            return Boolean.valueOf(false);
        else if (type.equals(Float.TYPE)|| type.equals(Float.class))
            return Float.valueOf(0.0f);
        else if (type.equals(Double.TYPE)|| type.equals(Double.class))
            return Double.valueOf(0.0);
        else if (type.equals(Decimal.class))
            return Decimal.Zero.copy();
        else if (ValueBase.class.isAssignableFrom(type)) {

            // Follows the same initialize-once, factory, cached-constructor sequence as
            // createDefault. A ValueBase class with neither a registered factory nor a public
            // no-argument constructor therefore throws RuntimeException.
            boolean found = false;
            synchronized (loadedClasses) {
                found = loadedClasses.contains(type);
            }
            if (!found) {
                try {
                    Class.forName(type.getName());
                } catch (Exception e) {
                }
                synchronized (loadedClasses) {
                    loadedClasses.add(type);
                }
            }

            try {
                InstanceFactory factory = getCachedFactory(type);
                if (factory != null) {
                    return factory.createInstance();
                }
                Constructor constructor = getCachedConstructor(type);
                if (constructor == null) {
                    constructor = type.getConstructor();
                    if (constructor != null) {
                        cacheConstructor(type, constructor);
                    }
                }
                if (constructor != null) {
                    return constructor.newInstance();
                }
                return type.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    /**
     * Returns v2 even when v2 is also null. Both arguments are evaluated by the caller whether or
     * not v2 is used.
     */
    public static <T> T coalesce(T v1, T v2) {
        return (v1 != null) ? v1 : v2;
    }

    // caches constructors looked up via getConstructor()
    private static <T> Constructor<T> getCachedConstructor(Class<T> type) {
        // Returns null when no constructor has been cached for the class, and the default builders
        // take that as the signal to call getConstructor.
        synchronized (constructorCache) {
            return (Constructor<T>)constructorCache.get(type);
        }
    }
    /**
     * A later put for the same class replaces the earlier constructor.
     */
    private static <T> void cacheConstructor(Class<T> type, Constructor<T> constructor) {
        synchronized (constructorCache) {
            constructorCache.put(type, constructor);
        }
    }
    /**
     * Holds the classes on which the default builders have already run Class.forName. No code here
     * removes entries, so the set grows with each distinct class requested.
     */
    private static final HashSet<Class<?>> loadedClasses = new HashSet<Class<?>>();
    /**
     * Each collection here is a plain HashMap or HashSet, and every access to it synchronizes on
     * the collection itself.
     */
    private static final HashMap<Class<?>, Constructor<?>> constructorCache = new HashMap<Class<?>, Constructor<?>>();

    /**
     * Returns null when nothing is registered. A registered factory takes precedence over
     * constructors in both default builders.
     */
    private static InstanceFactory getCachedFactory(Class<?> type) {
        synchronized (factoryCache) {
            return factoryCache.get(type);
        }
    }
    /**
     * A second registration for the same class replaces the first. registerFactory and
     * registerStructFactory both store through this method.
     */
    public static <T> void cacheFactory(Class<T> type, InstanceFactory<T> factory) {
        synchronized (factoryCache) {
            factoryCache.put(type, factory);
        }
    }

    /**
     * The map uses raw types, so only cacheFactory's signature ties each factory's type to its key
     * class.
     */
    private static final HashMap<Class, InstanceFactory> factoryCache = new HashMap<Class, InstanceFactory>();

    // ---- Type tests and casts under the names the callers use ----

    /**
     * The C# "is" test: false for null, otherwise as isInstance2 (a primitive class tests its box).
     */
    public static boolean is(Object obj, Class<?> type) {
        return isInstance2(obj, type);
    }

    /**
     * Same as is.
     */
    public static boolean isInstance(Object obj, Class<?> type) {
        return isInstance2(obj, type);
    }

    /**
     * Same as is.
     */
    public static boolean isInstanceOf(Object obj, Class<?> type) {
        return isInstance2(obj, type);
    }

    /**
     * Same as is.
     */
    public static boolean isOfType(Object obj, Class<?> type) {
        return isInstance2(obj, type);
    }

    /**
     * Same as is: whether the object can be assigned to a variable of the type.
     */
    public static boolean isAssignable(Object obj, Class<?> type) {
        return isInstance2(obj, type);
    }

    /**
     * The C# "as" cast: the object when it is an instance of the type (arrays and array wrappers
     * convert as in cast), otherwise null.
     */
    public static <T> T as(Object obj, Class<T> type) {
        // Null returns null before the type is used. Array targets go through cast for the wrap
        // and unwrap. Other targets use isInstance2, so a primitive class accepts its box instead
        // of throwing as cast would.
        if (obj == null) {
            return null;
        }
        if (type == SystemArray2.class || type.isArray()) {
            return cast(obj, type);
        }
        // For example, as(Integer.valueOf(5), int.class) returns the Integer, and as("x",
        // Integer.class) returns null.
        return isInstance2(obj, type) ? (T) obj : null;
    }

    /**
     * Same as as.
     */
    public static <T> T castAs(Object obj, Class<T> type) {
        return as(obj, type);
    }

    /**
     * Same as as.
     */
    public static <T> T tryCast(Object obj, Class<T> type) {
        return as(obj, type);
    }

    /**
     * Same as as.
     */
    public static <T> T castOrNull(Object obj, Class<T> type) {
        return as(obj, type);
    }

    /**
     * Same as as.
     */
    public static <T> T safeCast(Object obj, Class<T> type) {
        return as(obj, type);
    }

    /**
     * The C# explicit cast: null stays null (a primitive type throws NullReferenceException), an
     * instance of the type is returned (arrays and array wrappers convert as in cast), anything
     * else throws InvalidCastException.
     */
    public static <T> T castTo(Object obj, Class<T> type) {
        // Only a primitive class makes null throw. A box class such as Integer.class returns null.
        if (obj == null) {
            if (type.isPrimitive()) {
                throw new NullReferenceException();
            }
            return null;
        }
        // The instance test runs before the array conversion. A Java array asked as SystemArray2,
        // or a wrapped array asked as its array class, therefore passes isInstance2 and is then
        // converted by cast.
        if (!isInstance2(obj, type)) {
            throw new com.aspose.slides.exceptions.InvalidCastException(
                    "Unable to cast object of type '" + obj.getClass().getName() + "' to type '" + type.getName() + "'.");
        }
        if (type == SystemArray2.class || type.isArray()) {
            return cast(obj, type);
        }
        return (T) obj;
    }

    /**
     * Unboxes a value: the boxed value of the type (for a primitive class, of its box). Null throws
     * NullReferenceException and a value of another type InvalidCastException.
     */
    public static <T> T unboxing(Object obj, Class<T> type) {
        // Null always throws here, even for a box class such as Integer.class, unlike castTo.
        if (obj == null) {
            throw new NullReferenceException();
        }
        // No numeric widening is done: a Short asked as int.class fails the Integer test and
        // throws InvalidCastException.
        Class<?> boxType = type.isPrimitive() ? ValueTypes.toWrapperClass(type) : type;
        if (!boxType.isInstance(obj)) {
            throw new com.aspose.slides.exceptions.InvalidCastException(
                    "Unable to cast object of type '" + obj.getClass().getName() + "' to type '" + type.getName() + "'.");
        }
        return (T) obj;
    }

    /**
     * Same as unboxing.
     */
    public static <T> T unbox(Object obj, Class<T> type) {
        return unboxing(obj, type);
    }

    /**
     * Same as unboxing.
     */
    public static <T> T unboxCast(Object obj, Class<T> type) {
        return unboxing(obj, type);
    }

    /**
     * The runtime type of a Java class (C# typeof); same as getTypeInfo.
     */
    public static ReflectType typeOf(Class<?> javaClass) {
        return getTypeInfo(javaClass);
    }

    /**
     * Same as typeOf.
     */
    public static ReflectType fromClass(Class<?> javaClass) {
        return getTypeInfo(javaClass);
    }

    /**
     * Same as cacheFactory.
     */
    public static <T> void registerFactory(Class<T> type, InstanceFactory<T> factory) {
        cacheFactory(type, factory);
    }

    /**
     * Registers the factory that createDefault uses for a value type, as cacheFactory does.
     */
    public static <T> void registerStructFactory(Class<T> type, InstanceFactory<T> factory) {
        cacheFactory(type, factory);
    }

    // ---- Names used by the callers of Operators and TypeCheck, which now call TypeCasts ----

    /**
     * Whether both are the same object (or both null).
     */
    public static boolean areSame(Object a, Object b) {
        // Compares references only. Boxes from cached valueOf results can compare true, while
        // separately allocated equal values compare false.
        return a == b;
    }

    /**
     * Same as toFloat.
     */
    public static float castNumber(Object obj, int objType) {
        // Returns a float, so an int above 2^24 or a long loses its low bits just as toFloat does.
        return toFloat(obj, objType);
    }

    /**
     * Same as toByte.
     */
    public static byte castToByte(Object obj, int objType) {
        return toByte(obj, objType);
    }

    /**
     * Same as toInt64.
     */
    public static long convertToLong(Object obj, int objType) {
        return toInt64(obj, objType);
    }

    /**
     * Same as isInstance2: obj is a non-null instance of type.
     */
    public static boolean exist(Object obj, Class<?> type) {
        return isInstance2(obj, type);
    }

    /**
     * Same as isInstanceOf.
     */
    public static boolean implementsType(Object obj, Class<?> type) {
        return isInstanceOf(obj, type);
    }

    // ---- Numeric conversions under the names the callers use (type codes as on the class) ----

    /**
     * Same as toInt32.
     */
    public static int castToInt32(Object obj, int objType) {
        return toInt32(obj, objType);
    }

    /**
     * Same as toInt32.
     */
    public static int castToInt(Object obj, int objType) {
        return toInt32(obj, objType);
    }

    /**
     * Same as toInt32.
     */
    public static int convertToInt(Object obj, int objType) {
        return toInt32(obj, objType);
    }

    /**
     * Same as toInt32.
     */
    public static int toInt(Object obj, int objType) {
        return toInt32(obj, objType);
    }

    /**
     * Same as toInt64.
     */
    public static long castToInt64(Object obj, int objType) {
        return toInt64(obj, objType);
    }

    /**
     * Same as toUInt16.
     */
    public static int castToUInt16(Object obj, int objType) {
        return toUInt16(obj, objType);
    }

    /**
     * Same as toUInt32.
     */
    public static long castToUInt32(Object obj, int objType) {
        return toUInt32(obj, objType);
    }

    /**
     * Same as toFloat.
     */
    public static float toSingle(Object obj, int objType) {
        return toFloat(obj, objType);
    }

    /**
     * Same as toShort.
     */
    public static short toInt16(Object obj, int objType) {
        return toShort(obj, objType);
    }

    /**
     * Same as toInt64.
     */
    public static long toLong(Object obj, int objType) {
        return toInt64(obj, objType);
    }

    // ---- the same operations under other names some callers use ----

    /**
     * Same as is.
     */
    public static boolean isType(Object obj, Class<?> type) {
        return isInstance2(obj, type);
    }

    /**
     * Same as as.
     */
    public static <T> T asType(Object obj, Class<T> type) {
        return as(obj, type);
    }

    /**
     * Same as createDefaultOrNull: the default value of the type (C# default(T)).
     */
    public static <T> T defaultOf(Class<T> type) {
        // The cast to T is unchecked. A reference class that is not a ValueBase gives null.
        return (T)createDefaultOrNull(type);
    }

    /**
     * Same as is.
     */
    public static boolean isIEnumOf(Object obj, Class<?> type) {
        return isInstance2(obj, type);
    }

    // ---- More names the callers use for the boxing, checks and conversions above ----

    /**
     * Same as boxInt.
     */
    public static Integer box(int value) {
        // Autoboxes through Integer.valueOf, like boxInt.
        return value;
    }

    /**
     * A copy of the date, as boxing a value type copies it.
     */
    public static Object boxDateTime(com.aspose.slides.ms.System.DateTime value) {
        // A copy is made only if DateTime is a ValueBase, because boxAny clones only those.
        return boxAny(value);
    }

    /**
     * Same as boxAny: a clone of a cloneable value, otherwise the value itself.
     */
    @SuppressWarnings("unchecked")
    public static <T> T cloneIfCloneable(T value) {
        return (T)boxAny(value);
    }

    /**
     * Same as is.
     */
    public static boolean canCast(Object obj, Class<?> type) {
        return is(obj, type);
    }

    /**
     * Same as is.
     */
    public static boolean canCastTo(Object obj, Class<?> type) {
        return is(obj, type);
    }

    /**
     * Same as is.
     */
    public static boolean implementsInterface(Object obj, Class<?> type) {
        return is(obj, type);
    }

    /**
     * Same as is.
     */
    public static boolean isAssignableTo(Object obj, Class<?> type) {
        return is(obj, type);
    }

    /**
     * Same as is.
     */
    public static boolean instanceOf(Object obj, Class<?> type) {
        return is(obj, type);
    }

    /**
     * Same as is.
     */
    public static boolean of(Object obj, Class<?> type) {
        return is(obj, type);
    }

    /**
     * Same as is.
     */
    public static boolean tryIsInstance(Object obj, Class<?> type) {
        return is(obj, type);
    }

    /**
     * Same as cast.
     */
    public static <T> T castValue(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    /**
     * Same as typeOf.
     */
    public static ReflectType toType(Class<?> javaClass) {
        return typeOf(javaClass);
    }

    /**
     * Same as toFloat.
     */
    public static float castToFloat(Object obj, int objType) {
        return toFloat(obj, objType);
    }

    /**
     * Same as toInt64.
     */
    public static long castToLong(Object obj, int objType) {
        return toInt64(obj, objType);
    }

    /**
     * Same as toInt64.
     */
    public static long convertNumber(Object obj, int objType) {
        return toInt64(obj, objType);
    }

    /**
     * Same as toInt64.
     */
    public static long convertTo(Object obj, int objType) {
        return toInt64(obj, objType);
    }

    /**
     * Same as toUInt16.
     */
    public static int convertToType(Object obj, int objType) {
        // Returns toUInt16's result, so integer codes always give a value from 0 to 65535.
        return toUInt16(obj, objType);
    }

    /**
     * Same as toInt32.
     */
    public static int unboxToInt(Object obj, int objType) {
        return toInt32(obj, objType);
    }

    /**
     * The value taken as the type the code names (codes as on the class), then converted to int as
     * toInt32 does: a double with code 14 is truncated toward zero, an int with code 14 stays as
     * it is, a long with code 10 keeps its low 32 bits.
     */
    public static int convert(double value, int objType) {
        return toInt32(boxAs(value, objType), objType);
    }

    /**
     * Same as convert(double, int), the float widened to double first (exact).
     */
    public static int convert(float value, int objType) {
        return toInt32(boxAs((double)value, objType), objType);
    }

    /**
     * Same as convert(long, int).
     */
    public static int convert(int value, int objType) {
        // The int is sign-extended to long first. -1 with code 10 is boxed as 4294967295L, and
        // toInt32 then masks it back to -1.
        return toInt32(boxAs((long)value, objType), objType);
    }

    /**
     * The value taken as the type the code names, then converted to int as toInt32 does.
     */
    public static int convert(long value, int objType) {
        // For example, 70000 with code 7 is boxed as the short 4464 (its low 16 bits), which
        // toInt32 returns unchanged.
        return toInt32(boxAs(value, objType), objType);
    }

    /**
     * Boxes the number as the type of the code; integer types narrow as a cast does. Codes other
     * than 4 to 14 throw InvalidCastException.
     */
    private static Object boxAs(long value, int objType) {
        switch (objType) {
            case 4:
                // Code 4 keeps the low 16 bits as a char: 65601 becomes 65.
                return (char)value;
            case 5:
            case 6:
                return (byte)value;
            case 7:
                return (short)value;
            case 8:
                // Code 8 stores its unsigned short as an Integer from 0 to 65535, the box toInt32
                // expects for that code: -1 becomes 65535.
                return (int)(value & 0xFFFF);
            case 9:
                return (int)value;
            case 10:
                // Code 10 is boxed as a Long holding the zero-extended low 32 bits, the box
                // toInt32 reads for that code.
                return value & 0xFFFFFFFFL;
            case 11:
            case 12:
                // Codes 11 and 12 keep the whole long, and toInt32 later keeps only its low 32
                // bits.
                return value;
            case 13:
                return (float)value;
            case 14:
                return (double)value;
        }
        // Code 15 is not handled here, so convert with the Decimal code throws
        // InvalidCastException instead of reaching toInt32's Decimal branch.
        throw new com.aspose.slides.exceptions.InvalidCastException();
    }

    /**
     * Boxes the number as the type of the code; for an integer code it is first truncated toward
     * zero.
     */
    private static Object boxAs(double value, int objType) {
        // The float and double codes keep the fraction so toInt32 can apply its own rounding and
        // range checks: 3.9 with code 14 becomes 3 there.
        switch (objType) {
            case 13:
                return (float)value;
            case 14:
                return value;
        }
        // Integer codes are cast to long first, which truncates toward zero, saturates
        // out-of-range values and maps NaN to 0. For example, 1e20 with code 9 becomes
        // Long.MAX_VALUE, whose low 32 bits as an int are -1.
        return boxAs((long)value, objType);
    }
}
