/*
 * Runtime support for enum-like classes. Each enum class registers an EnumInfo that maps constant
 * names to long values, and the static methods look that info up by class to convert between
 * names, values and formatted text. The registry is static and guarded by synchronizing on it. A
 * lookup that misses loads the class so its static initializer can register, and fails if it still
 * finds nothing. EnumInfo keeps constants in registration order and lazily builds value-sorted
 * arrays for reverse lookup. Enums whose info is a FlagEnumInfo format as comma-separated names of
 * combined bits.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Comparer;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public abstract class EnumBase extends ValueBase<EnumBase> {
    /**
     * Separator that parse uses to split combined names such as "A, B".
     */
    public static final char[] EnumSeparatorCharArray = new char[]{','};
    /**
     * Maps each enum class to its EnumInfo. Only register and lookup touch it, both inside
     * synchronized(registry), because HashMap is not thread-safe.
     */
    private static final EnumBase.EnumRegistry registry = new EnumBase.EnumRegistry();

    /**
     * A later registration for the same class replaces the earlier one.
     */
    public static void register(EnumBase.EnumInfo info) {
        synchronized(registry) {
            registry.put(info.getEnumClass(), info);
        }
    }

    /**
     * Throws IllegalStateException when the class is still unregistered after loading. Exceptions
     * from Class.forName are ignored, so the second containsKey check alone decides the outcome.
     */
    private static EnumBase.EnumInfo lookup(Class<?> enumType) {
        synchronized(registry) {
            if (!registry.containsKey(enumType)) {
                try {
                    // Loading the class runs its static initializer, which may register it
                    Class.forName(enumType.getName());
                } catch (Exception e) {
                }

                if (!registry.containsKey(enumType)) {
                    throw new IllegalStateException();
                }
            }

            return registry.get(enumType);
        }
    }

    /**
     * Returns the registered EnumInfo's own constant map, not a copy.
     */
    private static EnumBase.EnumInfo.ConstantMap constantsOf(Class<?> enumType) {
        return lookup(enumType).constants;
    }

    public static String getName(Class<?> enumType, long value) {
        return lookup(enumType).getName(value);
    }

    /**
     * Converts the boxed value to long using the type code of its runtime type, so any integral
     * boxed type finds the same name as its numeric value. A null value is rejected.
     */
    public static String getName(ReflectType enumType, Object value) {
        if (value == null) {
            throw new ArgumentNullException();
        } else {
            long longValue = TypeCasts.toInt64(value, ReflectType.getTypeCode(ObjectUtil.typeOf(value)));
            return getName(enumType.getJavaClass(), longValue);
        }
    }

    public static long getValue(Class<?> enumType, String name) {
        return lookup(enumType).getValue(name, false);
    }

    /**
     * Subclasses representing a single constant must override this, because the base throws
     * InvalidOperationException.
     */
    public long get_Value() {
        throw new InvalidOperationException("should be overrided");
    }

    public String get_Caption() {
        throw new InvalidOperationException("should be overrided");
    }

    public static Collection<String> getNames(Class<?> enumType) {
        // Returns the map's key set view in registration order, so later additions to the map show
        // through.
        return constantsOf(enumType).keySet();
    }

    public static String[] getNames(ReflectType enumType) {
        return constantsOf(enumType.getJavaClass()).keySet().toArray(new String[0]);
    }

    public static SystemArray2 getValues(ReflectType enumType) {
        // Copies the values into a Long array in registration order, which can differ from numeric
        // order.
        Collection collection = constantsOf(enumType.getJavaClass()).values();
        return SystemArray2.wrap(collection.toArray(new Long[collection.size()]));
    }

    @Deprecated
    public static boolean isDefined(Class<?> enumType, long value) {
        // Checks exact numeric values only. A combined flag value counts as defined only if it was
        // registered as its own constant.
        return constantsOf(enumType).containsValue(value);
    }

    public static boolean isDefined(ReflectType enumType, long value) {
        return isDefined(enumType.getJavaClass(), value);
    }

    public static boolean isDefined(ReflectType enumType, String value) {
        // The name must match exactly, including case.
        return constantsOf(enumType.getJavaClass()).containsKey(value);
    }

    /**
     * Strings are checked as names, and Long, Integer, Short and Byte are checked as values. Any
     * other object, including null, yields false.
     */
    public static boolean isDefined(ReflectType enumType, Object value) {
        if (value instanceof String) {
            return isDefined(enumType, (String)value);
        } else if (value instanceof Long) {
            return isDefined(enumType, ((Long)value).longValue());
        } else if (value instanceof Integer) {
            return isDefined(enumType, ((Integer)value).longValue());
        } else if (value instanceof Short) {
            return isDefined(enumType, ((Short)value).longValue());
        } else {
            return value instanceof Byte ? isDefined(enumType, ((Byte)value).longValue()) : false;
        }
    }

    public static String format(Class<?> enumType, long value, String format) {
        throw new NotImplementedException();
    }

    /**
     * Checks enumType, then whether it is an enum, then value, then format. It reduces value to a
     * long and picks the output by the single format letter: D for decimal, F for flag names, G
     * for a name (with flag handling only for flag enums), and X for hex sized to the underlying
     * type.
     */
    public static String format(ReflectType enumType, Object value, String format) {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        } else if (!enumType.isEnum()) {
            throw new ArgumentException("Type provided must be an Enum.", "enumType");
        } else if (value == null) {
            throw new ArgumentNullException("value");
        } else if (format == null) {
            throw new ArgumentNullException("format");
        } else {
            ReflectType valueType = TypeCasts.getTypeInfo(value.getClass());
            ReflectType underlyingType = getUnderlyingType(enumType);
            long longValue = 0L;
            // An enum instance must be exactly the requested enum type, while a plain number must
            // match the enum's underlying type.
            if (valueType.isEnum()) {
                if (valueType != enumType) {
                    throw new ArgumentException(StringHelper.format("Object must be the same type as the enum. The type passed in was '{0}'; the enum type was '{1}'.", valueType.toString(), enumType.toString()));
                }

                // When the underlying type is ConstantEnum the long comes from get_Value.
                // Otherwise a Long is unboxed or a String is resolved by name, and any other value
                // leaves longValue at 0.
                if (!valueType.getUnderlyingType().isType(TypeCasts.getTypeInfo(ConstantEnum.class))) {
                    if (valueType.isType(TypeCasts.getTypeInfo(Long.class)) || valueType.isType(TypeCasts.getTypeInfo(long.class))) {
                        longValue = (Long)value;
                    } else if (valueType.isType(TypeCasts.getTypeInfo(String.class))) {
                        longValue = getValue(enumType.getJavaClass(), (String)value);
                    }
                } else {
                    longValue = ((EnumBase)value).get_Value();
                }
            } else {
                if (valueType != underlyingType) {
                    throw new ArgumentException(StringHelper.format("Enum underlying type and the object must be same type or object. Type passed in was '{0}'; the enum underlying type was '{1}'.", valueType.toString(), underlyingType.toString()));
                }

                longValue = ByteBoxing.unboxLong(value);
            }

            // Any format string whose length is not one is rejected before the switch, so "GG" and
            // "" fail with FormatException.
            if (format.length() != 1) {
                throw new FormatException("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
            } else {
                switch(format.charAt(0)) {
                case 'D':
                case 'd':
                    return LongHelper.format(longValue);
                case 'F':
                case 'f':
                    return formatFlags(enumType.getJavaClass(), longValue);
                case 'G':
                case 'g':
                    return formatValue(enumType.getJavaClass(), longValue);
                case 'X':
                case 'x':
                    return formatHex(boxAsUnderlying(underlyingType.getJavaClass(), longValue));
                default:
                    throw new FormatException("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
                }
            }
        }
    }

    /**
     * Narrows the long to the underlying width with a truncating cast, so formatHex picks the
     * matching digit count; for a byte-based enum, 300 becomes 44. Types other than int, short and
     * byte stay a Long.
     */
    private static Object boxAsUnderlying(Class<?> underlying, long value) {
        if (underlying == Integer.class || underlying == int.class) {
            return (int)value;
        } else if (underlying == Short.class || underlying == short.class) {
            return (short)value;
        } else if (underlying == Byte.class || underlying == byte.class) {
            return (byte)value;
        }
        return value;
    }

    private static String formatValue(Class<?> enumType, long value) {
        return lookup(enumType).internalFormat(value);
    }

    private static String formatFlags(Class<?> enumType, Long value) {
        return lookup(enumType).internalFlagsFormat(value);
    }

    /**
     * Chooses X2, X4, X8 or X16 from the type code of the boxed value. A type code outside these
     * cases throws InvalidOperationException.
     */
    private static String formatHex(Object value) {
        switch(ReflectType.getTypeCode(TypeCasts.getTypeInfo(value.getClass()))) {
        case 5:
            return SByteHelper.toString((Byte)value, "X2", null);
        case 6:
            return ByteUtils.formatByteWithFormatAndProvider((Byte)value, "X2", null);
        case 7:
            return Int16Formatter.format((Short)value, "X4", null);
        case 8:
            return Int32Helper.format((Integer)value, "X4", null);
        case 9:
            return Int32Helper.toStringFormatStyle((Integer)value, "X8", null);
        case 10:
            return UInt32.format((Long)value, "X8", null);
        case 11:
            return LongHelper.format((Long)value, "X16", null);
        case 12:
            return Int64.format((Long)value, "X16", null);
        default:
            throw new InvalidOperationException("Unknown enum type.");
        }
    }

    public static String toString(Class<?> enumType, long value) {
        return formatValue(enumType, value);
    }

    public static long parse(Class<?> enumType, String value) {
        return parse(enumType, value, false);
    }

    /**
     * A single part that parses as a long is returned directly if it fits in the int range, and
     * throws OverflowException otherwise. In every other case each comma-separated part is
     * trimmed, resolved by name and OR-ed in. Example with A=1 and B=4: "A, B" gives 5, "4" gives
     * 4 without any name check, and "A, 4" fails because 4 is looked up as a name.
     */
    public static long parse(Class<?> enumType, String value, java.lang.Boolean ignoreCase) {
        String[] parts = StringHelper.split(value, EnumSeparatorCharArray);
        // Numeric text is tried only when there is no separator, and tryParse sees the untrimmed
        // value.
        if (parts.length == 1) {
            long[] parsed = new long[1];
            if (LongHelper.tryParse(value, 7, null, parsed)) {
                if (parsed[0] <= 2147483647L && parsed[0] >= -2147483648L) {
                    return parsed[0];
                }

                throw new OverflowException();
            }
        }

        // An unknown name makes getValue throw ArgumentException, so no partial result is
        // returned.
        EnumBase.EnumInfo info = lookup(enumType);
        long result = 0L;
        String[] names = parts;
        int count = parts.length;

        for(int i = 0; i < count; ++i) {
            String part = names[i];
            result |= info.getValue(part.trim(), ignoreCase);
        }

        return result;
    }

    public static long parse(ReflectType enumType, String value) {
        return parse(enumType.getJavaClass(), value);
    }

    public static long parse(ReflectType enumType, String value, java.lang.Boolean ignoreCase) {
        return parse(enumType.getJavaClass(), value, ignoreCase);
    }

    /**
     * Returns the number class that was given when the EnumInfo was built.
     */
    public static Class<? extends Number> getUnderlyingType(Class<?> enumType) {
        return lookup(enumType).getUnderlineClass();
    }

    public static ReflectType getUnderlyingType(ReflectType enumType) {
        return TypeCasts.getTypeInfo(getUnderlyingType(enumType.getJavaClass()));
    }

    public static Object toObject(ReflectType enumType, Object value) {
        throw new NotImplementedException();
    }

    @Override
    public void CloneTo(EnumBase that) {
    }

    /**
     * Returns this instance instead of a copy, and CloneTo copies nothing, so a clone is the
     * original object.
     */
    @Override
    public EnumBase Clone() {
        return this;
    }

    /**
     * Equality needs both the value and the name to match ordinally, while the hash uses only the
     * value truncated to int. Equal objects therefore always hash alike, and distinct names that
     * share a value collide.
     */
    public abstract static class ConstantEnum extends EnumBase {
        private long value;
        private String name;

        @Override
        public int hashCode() {
            return (int)this.value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof EnumBase.ConstantEnum) {
                EnumBase.ConstantEnum other = (EnumBase.ConstantEnum)obj;
                return other.value == this.value && StringHelper.equalsOrdinal(other.name, this.name);
            } else {
                return false;
            }
        }
    }

    /**
     * Marker subtype: internalFormat checks for it to decide whether G formatting splits a value
     * into flag names.
     */
    public abstract static class FlagEnumInfo extends EnumBase.EnumInfo {
        protected FlagEnumInfo(Class<? extends EnumBase> enumClass, Class<? extends Number> underlyingClass) {
            super(enumClass, underlyingClass);
        }
    }

    /**
     * Marker subtype for enums whose G format is a single name or the decimal value.
     */
    public abstract static class PlainEnumInfo extends EnumBase.EnumInfo {
        protected PlainEnumInfo(Class<? extends EnumBase> enumClass, Class<? extends Number> underlyingClass) {
            super(enumClass, underlyingClass);
        }
    }

    public abstract static class EnumInfo {
        private final Class<?> enumClass;
        private final Class<? extends Number> underlyingClass;
        /**
         * Maps names to values in registration order. getValue and the name and value views read
         * it directly.
         */
        protected final EnumBase.EnumInfo.ConstantMap constants;
        /**
         * These are value-sorted parallel caches built by ensureSorted. A null array means stale,
         * and addConstant clears names to force a rebuild.
         */
        String[] names;
        long[] values;

        protected EnumInfo(Class<? extends EnumBase> enumClass, Class<? extends Number> underlyingClass) {
            this.enumClass = enumClass;
            this.underlyingClass = underlyingClass;
            this.constants = new EnumBase.EnumInfo.ConstantMap();
        }

        /**
         * Putting a name that already exists replaces its value but keeps its first position in
         * the map.
         */
        protected final void addConstant(String name, long value) {
            this.constants.put(name, value);
            this.names = null;
        }

        public final Class<?> getEnumClass() {
            return this.enumClass;
        }

        public final Class<? extends Number> getUnderlineClass() {
            return this.underlyingClass;
        }

        /**
         * Returns null when no constant has exactly this value. When several constants share a
         * value, which name is returned depends on SystemArray2.findIndex.
         */
        protected String getName(long value) {
            this.ensureSorted();
            int index = binarySearch(this.values, value);
            return index >= 0 ? this.names[index] : null;
        }

        // Builds the name and value arrays, sorted by value with an insertion sort
        private void ensureSorted() {
            // Sorts only when a cache is missing. Example: registering B=4, A=1, C=2 gives values
            // [1, 2, 4] and names [A, C, B].
            if (this.names == null || this.values == null) {
                long[] sortedValues = new long[this.constants.size()];
                String[] sortedNames = new String[this.constants.size()];
                int index = 0;

                Map.Entry entry;
                for(Iterator iterator = this.constants.entrySet().iterator(); iterator.hasNext(); sortedNames[index++] = (String)entry.getKey()) {
                    entry = (Map.Entry)iterator.next();
                    sortedValues[index] = (Long)entry.getValue();
                }

                Comparator comparator = Comparer.Default;
                for(int i = 1; i < sortedValues.length; ++i) {
                    int j = i;
                    String name = sortedNames[i];
                    long value = sortedValues[i];

                    boolean moved = false;
                    // Strict > keeps constants with equal values in registration order. The j == 0
                    // check stops the loop before index -1 is read.
                    while (comparator.compare(sortedValues[j - 1], value) > 0) {
                        sortedNames[j] = sortedNames[j - 1];
                        sortedValues[j] = sortedValues[j - 1];
                        --j;
                        moved = true;
                        if (j == 0) {
                            break;
                        }
                    }

                    // Nothing is written back when the element was already in place.
                    if (moved) {
                        sortedNames[j] = name;
                        sortedValues[j] = value;
                    }
                }

                this.names = sortedNames;
                this.values = sortedValues;
            }
        }

        /**
         * Searches a copy, so the cached values array is never handed to the callee. A negative
         * index means not found.
         */
        private static int binarySearch(long[] source, long value) {
            long[] copy = new long[source.length];

            for(int i = 0; i < source.length; ++i) {
                copy[i] = source[i];
            }

            return SystemArray2.findIndex(SystemArray2.wrap(copy), value);
        }

        protected String internalFormat(long value) {
            // Flag enums always take the flag path. Plain enums fall back to the decimal text when
            // no constant matches, so 7 gives "7".
            if (this instanceof EnumBase.FlagEnumInfo) {
                return this.internalFlagsFormat(value);
            } else {
                String name = this.getName(value);
                return name == null ? Long.toString(value) : name;
            }
        }

        /**
         * An exact name wins first, and an unnamed zero prints as "0". Otherwise constants are
         * scanned in ascending value order, and each nonzero constant whose bits are all present
         * is taken and its bits are cleared. Example with A=1, B=2, C=4: 5 gives "A, C", while 9
         * leaves bit 8 uncovered and gives "9".
         */
        protected String internalFlagsFormat(long value) {
            String name = this.getName(value);
            if (name != null) {
                return name;
            } else if (value == 0L) {
                return Long.toString(value);
            } else {
                long original = value;
                // The linked set keeps the names in the ascending value order of the scan.
                HashSet flagNames = new LinkedHashSet();
                this.ensureSorted();

                for(int i = 0; i < this.values.length; ++i) {
                    long flag = this.values[i];
                    String flagName = this.names[i];
                    if (flag != 0L && (value & flag) == flag) {
                        flagNames.add(flagName);
                        value ^= flag;
                    }
                }

                if (value != 0L) {
                    return Long.toString(original);
                } else {
                    StringBuilder builder = new StringBuilder();
                    Iterator iterator = flagNames.iterator();

                    while(iterator.hasNext()) {
                        String flagName = (String)iterator.next();
                        builder.append(flagName);
                        if (!iterator.hasNext()) {
                            break;
                        }

                        builder.append(", ");
                    }

                    return builder.toString();
                }
            }
        }

        /**
         * Scans linearly in registration order, and the first name that compares equal wins, which
         * matters when ignoreCase lets names differing only in case both match. Throws
         * ArgumentException when nothing matches.
         */
        public final long getValue(String name, boolean ignoreCase) {
            Iterator iterator = this.constants.entrySet().iterator();

            Map.Entry entry;
            do {
                if (!iterator.hasNext()) {
                    throw new ArgumentException("Requested value '{0}' was not found.", name);
                }

                entry = (Map.Entry)iterator.next();
            } while(StringHelper.compare((String)entry.getKey(), name, ignoreCase) != 0);

            return (Long)entry.getValue();
        }

        protected static class ConstantMap extends LinkedHashMap<String, Long> {
        }
    }

    protected static class EnumRegistry extends HashMap<Class<?>, EnumBase.EnumInfo> {
    }
}
