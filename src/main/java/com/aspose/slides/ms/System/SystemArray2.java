/*
 * Wraps a Java array of any rank, with primitive or reference elements and optionally jagged, in a
 * fixed-size list and collection with bounds-checked access. It also offers static helpers that
 * search, copy, clear, reverse and sort both wrapped and plain arrays. wrap picks a
 * one-dimensional or multi-dimensional subclass, and each subclass computes an ArrayInfo (rank,
 * element type, per-dimension upper bounds, total length) and an ArrayAccessor once when it is
 * built. Every element read and write goes through getValue and setValue, which turn Java array
 * exceptions into the library's exception types. Flat indices map to row-major multi-dimensional
 * indices, and every lower bound is zero. Enumerators move forward in hasNext and can write the
 * current slot through setCurrent, which the clearing and default-filling code relies on.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Comparer;
import com.aspose.slides.Collections.Generic.EqualityComparer;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.ArrayTypeMismatchException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.RankException;
import com.aspose.slides.exceptions.TypeLoadException;
import com.aspose.slides.internal.arrayaccess.ArrayAccessor;
import com.aspose.slides.internal.typeconv.TypeConversions;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;

import java.lang.reflect.Array;
import java.util.Comparator;

/**
 * Abstract wrapper base. Subclasses supply the backing Java array, its shape info, the element
 * accessor and an enumerator factory, and this class builds every list, search, copy and sort
 * operation on those four.
 */
@StructAttribute
public abstract class SystemArray2 implements ICollection, IEnumerable, IList, DeepCloneable {
    /**
     * The private constructor means only the nested classes below can extend this type, so every
     * instance is a SingleDimArray or a MultiDimArray.
     */
    private SystemArray2() {
    }

    /**
     * The raw Java array behind this wrapper. unwrap, getSyncRoot, hashCode and equals all expose
     * or use this same object.
     */
    protected abstract Object getArray();

    /**
     * Shape data computed once when the wrapper is built. Rank, lengths and element type never
     * change afterwards, which matches a Java array's fixed size.
     */
    protected abstract ArrayInfo getInfo();

    /**
     * Accessor for the innermost element type. It is used only for the last dimension, while outer
     * levels are walked with the nested-array accessor.
     */
    protected abstract ArrayAccessor getAccessor();

    /**
     * Returns a writable enumerator over flat positions startIndex to startIndex + length - 1. It
     * starts before the first position, and each hasNext call moves it one step.
     */
    protected abstract WritableEnumerator newEnumerator(int startIndex, int length);

    /**
     * Treats the array as one-dimensional and not jagged. A null array gives back null rather than
     * throwing.
     */
    public static SystemArray2 wrap(Object array) {
        return createArray(array, 1, false);
    }

    public static SystemArray2 wrap(Object array, int rank) {
        return createArray(array, rank, false);
    }

    public static SystemArray2 wrap(Object array, int rank, boolean jagged) {
        return createArray(array, rank, jagged);
    }

    /**
     * A null array returns null before any check, so wrap never throws on null. A rank below 1 is
     * rejected here, and ArrayInfo later rejects a rank higher than the array's real nesting depth
     * or a non-array object.
     */
    private static ArrayBase createArray(Object array, int rank, boolean jagged) {
        if (array == null) {
            return null;
        }
        if (rank < 1) {
            throw new ArgumentException("Incorrect dimension of array", "rank");
        }
        switch (rank) {
            case 1:
                return new SingleDimArray(array, jagged);
            default:
                return new MultiDimArray(array, rank, jagged);
        }
    }

    /**
     * Unlike wrap, a null argument throws here instead of passing null through.
     */
    public static Object unwrap(SystemArray2 array) {
        if (array == null) {
            throw new ArgumentNullException("array is null");
        }
        return array.getArray();
    }

    /**
     * A null items array yields a null list instead of an exception, because wrap returns null for
     * null.
     */
    public static <T> IGenericList<T> asList(T[] items) {
        SystemArray2 array;
        array = wrap(items);
        return array != null ? asGenericList(array) : null;
    }

    /**
     * Returns a live view rather than a copy: set_Item on the list writes into the wrapped array,
     * and structural changes throw.
     */
    public static <T> IGenericList<T> asGenericList(SystemArray2 array) {
        return new FixedSizeList<T>(array);
    }

    
    /**
     * Binary search, so the array must already be sorted ascending under Comparer.Default. A null
     * value or an empty array gives -1 without searching, a rank above 1 throws, and a value that
     * is not Comparable throws InvalidOperationException. The result is the found index or the
     * bitwise complement of the insertion point, as traced in binarySearchCore.
     */
    public static int findIndex(SystemArray2 array, Object value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        if (value == null) {
            return -1;
        }

        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        if (array.getLength() == 0) {
            return -1;
        }

        if (!(value instanceof Comparable)) {
            throw new InvalidOperationException("Failed to compare two elements in the array.");
        }

        return binarySearchCore(array, array.getLowerBound(0), array.getDimensionLength(0), value, null);
    }

    /**
     * Unlike the overload above, a null value is searched for and handed to the comparer. When
     * comparer is null, binarySearchCore falls back to Comparer.Default.
     */
    public static int findIndex(SystemArray2 array, Object value, Comparator comparer) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        if (array.getLength() == 0) {
            return -1;
        }

        // The Comparable requirement applies only when no comparer is given, and a null value is
        // exempt from it.
        if (comparer == null && (value != null && !(value instanceof Comparable)))
            throw new ArgumentException("comparer is null and value does not support IComparable.");

        return binarySearchCore(array, array.getLowerBound(0), array.getDimensionLength(0), value, comparer);
    }

    /**
     * Binary search over startIndex..startIndex + length - 1, with range checks done before the
     * empty-array shortcut. Indices are absolute, not relative to startIndex.
     */
    @SuppressWarnings("unchecked")
	public static int findIndexInRange(SystemArray2 array, int startIndex, int length, Object value,
            Comparator comparer) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        if (startIndex < array.getLowerBound(0)) {
            throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
        }

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }

        // Example: with lower bound 0 and 10 elements, startIndex 7 with length 4 fails because 7
        // > 0 + 10 - 4 = 6, while length 3 passes. Written as a subtraction, the check avoids
        // overflow in startIndex + length.
        if (startIndex > array.getLowerBound(0) + array.getDimensionLength(0) - length) {
            throw new ArgumentException("index and length do not specify a valid range in array.");
        }

        // This check comes after range validation, so an empty array still throws on a bad range
        // before it returns -1.
        if (array.getLength() == 0) {
            return -1;
        }

        if (comparer == null && value != null && !(value instanceof Comparable)) {
            throw new ArgumentException("comparer is null and value does not support IComparable.");
        }

        return binarySearchCore(array, startIndex, length, value, comparer);
    }

    @SuppressWarnings("unchecked")
	static int binarySearchCore(SystemArray2 array, int startIndex, int length, Object value, Comparator comparer) {
        comparer = comparer != null ? comparer : (Comparator) Comparer.Default;
        int lo = startIndex;
        // hi is inclusive. With length 0, hi is below lo, the loop never runs, and the method
        // returns ~startIndex.
        int hi = startIndex + length - 1;
        int i = 0;
        while (lo <= hi) {
            // Taking half the difference rather than (lo + hi) / 2 keeps the midpoint from
            // overflowing int when both indices are large.
            i = lo + ((hi - lo) / 2);
            Object cmpValue = array.getValue(i);
            int cmp;
            try {
                // Any exception thrown by the comparer, for example from mismatched element types,
                // is rewrapped as ArgumentException, with the original kept as the cause.
                cmp = comparer.compare(cmpValue, value);
            } catch (Exception ex) {
                throw new ArgumentException("value is not of the same type", ex);
            }

            if (cmp == 0) {
                return i;
            }

            if (cmp > 0) {
                hi = i - 1;
            } else {
                lo = i + 1;
            }
        }

        // A miss returns the complement of the insertion point, which is always negative. Example:
        // searching 5 in [1, 3, 7] gives i = 1 (3 < 5, so lo = 2), then i = 2 (7 > 5, so hi = 1);
        // the loop ends with lo = 2 and returns ~2 = -3, from which a caller recovers 2 with
        // ~result.
        return ~lo;
    }

    @SuppressWarnings({ "unchecked", "hiding" })
	public static <T> int binarySearch(T[] items, T value, Comparator<T> comparator) {
        if (items == null) {
            throw new ArgumentNullException("array");
        }
        return binarySearchRange(items, 0, wrap(items).getLength(), value, comparator);
    }

    @SuppressWarnings("unchecked")
	public static <T> int binarySearchRange(T[] items, int startIndex, int length, T value,
            Comparator<T> comparator) {

        if (items == null) {
            throw new ArgumentNullException("array");
        }

        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }

        // Example: 8 elements, startIndex 6, length 3 fails because 6 > 8 - 3 = 5. Comparing
        // against a subtraction avoids overflow in startIndex + length.
        if (startIndex > wrap(items).getLength() - length) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        // With no comparator, the generic default comparer orders the elements.
        if (comparator == null) {
            comparator = (Comparator<T>) com.aspose.slides.Collections.Generic.Comparer.getDefault();
        }

        int lo = startIndex;
        int hi = startIndex + length - 1;
        int i = 0;

        try {
            while (lo <= hi) {
                i = lo + ((hi - lo) / 2);
                int c = comparator.compare(value, items[i]);
                if (c == 0) {
                    return i;
                }

                if (c < 0) {
                    hi = i - 1;
                } else {
                    lo = i + 1;
                }
            }
        } catch (com.aspose.slides.exceptions.Exception ex) {
            throw new InvalidOperationException("Comparer threw an exception.", ex);
        }

        return ~lo;
    }

    /**
     * Writes the element type's default into each slot of the range through a writable enumerator,
     * asking TypeCasts.createDefaultOrNull for a fresh value per slot, so reference defaults are
     * not shared.
     */
    public static void clearRange(SystemArray2 array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        } else {
            if (length < 0)
                throw new IndexOutOfRangeException(
                        "Non-negative number required.");
            // Converts the caller's index into a zero-based offset. Because the lower bound is
            // always 0, the value stays the same.
            index -= array.getLowerBound(0);
            if (index < 0)
                throw new IndexOutOfRangeException("index < lower bound");
            // Example: 6 elements, index 4, length 3 fails because 4 > 6 - 3 = 3. The subtraction
            // form cannot overflow, since both operands are non-negative here.
            if (index > array.getLength() - length)
                throw new IndexOutOfRangeException("index + length > size");

            // The enumerator starts just before index, and each hasNext moves it to the next slot
            // that setCurrent then overwrites.
            WritableEnumerator enumerator = array.newEnumerator(index, length);
            Class<?> elementType = array.getInfo().elementType;
            while (enumerator.hasNext())
                enumerator.setCurrent(TypeCasts.createDefaultOrNull(elementType));
        }
    }


    /**
     * Zeroes length bytes starting at index. Example: 8 elements, index 5, length 4 fails because
     * 5 > 8 - 4 = 4, while length 3 clears positions 5 to 7. A zero length writes nothing.
     */
    public static void clearRange(byte[] items, int index, int length) {
        if (items == null)
            throw new ArgumentNullException("array");
        if (length < 0)
            throw new IndexOutOfRangeException(
                    "Non-negative number required.");
        if (index > items.length - length)
            throw new IndexOutOfRangeException("index + length > size");
        // A negative index passes the checks above; with length above zero, the first write then
        // raises Java's ArrayIndexOutOfBoundsException.
        for (int i = index; i < index + length; ++i)
            items[i] = 0;
    }

    /**
     * Same checks and loop as the byte overload, applied to short elements.
     */
    public static void clearRange(short[] items, int index, int length) {
        if (items == null)
            throw new ArgumentNullException("array");
        if (length < 0)
            throw new IndexOutOfRangeException(
                    "Non-negative number required.");
        if (index > items.length - length)
            throw new IndexOutOfRangeException("index + length > size");
        for (int i = index; i < index + length; ++i)
            items[i] = 0;
    }
    /**
     * Char variant: cleared slots hold the NUL character '\0', the char default.
     */
    public static void clearRange(char[] items, int index, int length) {
        if (items == null)
            throw new ArgumentNullException("array");
        if (length < 0)
            throw new IndexOutOfRangeException(
                    "Non-negative number required.");
        if (index > items.length - length)
            throw new IndexOutOfRangeException("index + length > size");
        for (int i = index; i < index + length; ++i)
            items[i] = '\0';
    }
    /**
     * Same range rule as the other primitive overloads: index must not exceed items.length -
     * length.
     */
    public static void clearRange(int[] items, int index, int length) {
        if (items == null)
            throw new ArgumentNullException("array");
        if (length < 0)
            throw new IndexOutOfRangeException(
                    "Non-negative number required.");
        if (index > items.length - length)
            throw new IndexOutOfRangeException("index + length > size");
        for (int i = index; i < index + length; ++i)
            items[i] = 0;
    }
    /**
     * Long variant, zeroing each slot in the range one at a time.
     */
    public static void clearRange(long[] items, int index, int length) {
        if (items == null)
            throw new ArgumentNullException("array");
        if (length < 0)
            throw new IndexOutOfRangeException(
                    "Non-negative number required.");
        if (index > items.length - length)
            throw new IndexOutOfRangeException("index + length > size");
        for (int i = index; i < index + length; ++i)
            items[i] = 0;
    }

    /**
     * Reference variant: it stores null rather than a default instance, so value-type elements are
     * not re-created here, unlike clearRange on a wrapper.
     */
    public static <T> void clearRange(T[] items, int index, int length)
    {
        if (items == null)
            throw new ArgumentNullException("array");
        if (length < 0)
            throw new IndexOutOfRangeException(
                    "Non-negative number required.");
        if (index > items.length - length)
            throw new IndexOutOfRangeException("index + length > size");
        for (int i = index; i < index + length; ++i)
            items[i] = null;
    }

    /**
     * Copies only one-dimensional arrays, into a new default-filled array of the same element type
     * and total length. ValueBase elements are cloned through copyRange's struct path, while other
     * references are copied as they are, so both arrays share those objects. The result is a
     * wrapper, not a raw Java array.
     */
    @Override
    public Object deepClone() {
        if (getRank() > 1) {
            throw new NotImplementedException();
        }
        ArrayInfo info = getInfo();
        SystemArray2 newArray = newArray(TypeCasts.getTypeInfo(info.elementType), (int) info.totalLength);
        copyTo(newArray, 0);
        return newArray;
    }

    /**
     * Validates both ranges, then copies with System.arraycopy, which also handles overlapping
     * ranges within one array correctly.
     */
    public static void copyRange(byte[] source, int sourceIndex, byte[] destination, int destinationIndex, int length) {
        if (source == null)
            throw new ArgumentNullException("sourceArray");
        if (destination == null)
            throw new ArgumentNullException("destinationArray");
        if (length < 0)
            throw new ArgumentOutOfRangeException("length",
                    "Non-negative number required.");
        if (sourceIndex < 0)
            throw new ArgumentOutOfRangeException("sourceIndex",
                    "Non-negative number required.");
        if (destinationIndex < 0)
            throw new ArgumentOutOfRangeException("destinationIndex",
                    "Non-negative number required.");
        // Example: a 10-element source with sourceIndex 8 and length 3 fails because 8 > 10 - 3 =
        // 7. The destination gets the same test on the next check.
        if (sourceIndex > source.length - length)
            throw new ArgumentException("length");

        if (destinationIndex > destination.length - length)
            throw new ArgumentException(
                    StringHelper.concat("Destination array was not long enough. Check ",
                            "destIndex and length, and the array's lower bounds"),
                    StringHelper.empty);

        System.arraycopy(source, sourceIndex, destination,
                destinationIndex, length);
    }

    /**
     * Char copy with the same argument checks and the same System.arraycopy copy.
     */
    public static void copyRange(char[] source, int sourceIndex, char[] destination, int destinationIndex, int length) {
        if (source == null)
            throw new ArgumentNullException("sourceArray");
        if (destination == null)
            throw new ArgumentNullException("destinationArray");
        if (length < 0)
            throw new ArgumentOutOfRangeException("length",
                    "Non-negative number required.");
        if (sourceIndex < 0)
            throw new ArgumentOutOfRangeException("sourceIndex",
                    "Non-negative number required.");
        if (destinationIndex < 0)
            throw new ArgumentOutOfRangeException("destinationIndex",
                    "Non-negative number required.");
        if (sourceIndex > source.length - length)
            throw new ArgumentException("length");

        if (destinationIndex > destination.length - length)
            throw new ArgumentException(
                    StringHelper.concat("Destination array was not long enough. Check ",
                            "destIndex and length, and the array's lower bounds"),
                    StringHelper.empty);

        System.arraycopy(source, sourceIndex, destination,
                destinationIndex, length);
    }

    /**
     * Int copy. Negative indices and lengths are rejected before the bounds tests, so those tests
     * can assume non-negative values.
     */
    public static void copyRange(int[] source, int sourceIndex, int[] destination, int destinationIndex, int length) {
        if (source == null)
            throw new ArgumentNullException("sourceArray");
        if (destination == null)
            throw new ArgumentNullException("destinationArray");
        if (length < 0)
            throw new ArgumentOutOfRangeException("length",
                    "Non-negative number required.");
        if (sourceIndex < 0)
            throw new ArgumentOutOfRangeException("sourceIndex",
                    "Non-negative number required.");
        if (destinationIndex < 0)
            throw new ArgumentOutOfRangeException("destinationIndex",
                    "Non-negative number required.");
        if (sourceIndex > source.length - length)
            throw new ArgumentException("length");

        if (destinationIndex > destination.length - length)
            throw new ArgumentException(
                    StringHelper.concat("Destination array was not long enough. Check ",
                            "destIndex and length, and the array's lower bounds"),
                    StringHelper.empty);

        System.arraycopy(source, sourceIndex, destination,
                destinationIndex, length);
    }

    /**
     * Float copy with the same argument checks and the same System.arraycopy copy.
     */
    public static void copyRange(float[] source, int sourceIndex, float[] destination, int destinationIndex, int length) {
        if (source == null)
            throw new ArgumentNullException("sourceArray");
        if (destination == null)
            throw new ArgumentNullException("destinationArray");
        if (length < 0)
            throw new ArgumentOutOfRangeException("length",
                    "Non-negative number required.");
        if (sourceIndex < 0)
            throw new ArgumentOutOfRangeException("sourceIndex",
                    "Non-negative number required.");
        if (destinationIndex < 0)
            throw new ArgumentOutOfRangeException("destinationIndex",
                    "Non-negative number required.");
        if (sourceIndex > source.length - length)
            throw new ArgumentException("length");

        if (destinationIndex > destination.length - length)
            throw new ArgumentException(
                    StringHelper.concat("Destination array was not long enough. Check ",
                            "destIndex and length, and the array's lower bounds"),
                    StringHelper.empty);

        System.arraycopy(source, sourceIndex, destination,
                destinationIndex, length);
    }

    /**
     * Long copy with the same argument checks and the same System.arraycopy copy.
     */
    public static void copyRange(long[] source, int sourceIndex, long[] destination, int destinationIndex, int length) {
        if (source == null)
            throw new ArgumentNullException("sourceArray");
        if (destination == null)
            throw new ArgumentNullException("destinationArray");
        if (length < 0)
            throw new ArgumentOutOfRangeException("length",
                    "Non-negative number required.");
        if (sourceIndex < 0)
            throw new ArgumentOutOfRangeException("sourceIndex",
                    "Non-negative number required.");
        if (destinationIndex < 0)
            throw new ArgumentOutOfRangeException("destinationIndex",
                    "Non-negative number required.");
        if (sourceIndex > source.length - length)
            throw new ArgumentException("length");

        if (destinationIndex > destination.length - length)
            throw new ArgumentException(
                    StringHelper.concat("Destination array was not long enough. Check ",
                            "destIndex and length, and the array's lower bounds"),
                    StringHelper.empty);

        System.arraycopy(source, sourceIndex, destination,
                destinationIndex, length);
    }

    /**
     * Reference-array copy. The arrays may have different runtime component types, so the copy can
     * fail on an element the destination cannot hold.
     */
    public static <T> void copyRange(T[] source, int sourceIndex, T[] destination, int destinationIndex, int length) {
        if (source == null)
            throw new ArgumentNullException("sourceArray");
        if (destination == null)
            throw new ArgumentNullException("destinationArray");
        if (length < 0)
            throw new ArgumentOutOfRangeException("length",
                    "Non-negative number required.");
        if (sourceIndex < 0)
            throw new ArgumentOutOfRangeException("sourceIndex",
                    "Non-negative number required.");
        if (destinationIndex < 0)
            throw new ArgumentOutOfRangeException("destinationIndex",
                    "Non-negative number required.");
        if (sourceIndex > source.length - length)
            throw new ArgumentException("length");

        if (destinationIndex > destination.length - length)
            throw new ArgumentException(
                    StringHelper.concat("Destination array was not long enough. Check ",
                            "destIndex and length, and the array's lower bounds"),
                    StringHelper.empty);

        // When an element cannot be stored in the destination's runtime component type,
        // System.arraycopy throws ArrayStoreException after it may have copied the earlier
        // elements, and the error is rethrown as InvalidCastException.
        try {
            System.arraycopy(source, sourceIndex, destination,
                    destinationIndex, length);
        } catch (ArrayStoreException e) {
            throw new InvalidCastException(e.getMessage());
        }
    }

    /**
     * Copies length bytes from the start of source to the start of destination. The null checks
     * come first so the parameter names in the messages match the other overloads.
     */
    public static void copy(byte[] source, byte[] destination, int length) {
        if (source == null)
            throw new ArgumentNullException("sourceArray");
        if (destination == null)
            throw new ArgumentNullException("destinationArray");
        copyRange(source, 0, destination, 0, length);
    }

    /**
     * Same as copyRange with explicit offsets.
     */
    public static void copy(byte[] source, int sourceIndex, byte[] destination, int destinationIndex, int length) {
        copyRange(source, sourceIndex, destination, destinationIndex, length);
    }

    /**
     * Int variant: copies from index 0 to index 0.
     */
    public static void copy(int[] source, int[] destination, int length) {
        if (source == null)
            throw new ArgumentNullException("sourceArray");
        if (destination == null)
            throw new ArgumentNullException("destinationArray");
        copyRange(source, 0, destination, 0, length);
    }

    /**
     * Float variant: copies from index 0 to index 0.
     */
    public static void copy(float[] source, float[] destination, int length) {
        if (source == null)
            throw new ArgumentNullException("sourceArray");
        if (destination == null)
            throw new ArgumentNullException("destinationArray");
        copyRange(source, 0, destination, 0, length);
    }

    /**
     * Long variant: copies from index 0 to index 0.
     */
    public static void copy(long[] source, long[] destination, int length) {
        if (source == null)
            throw new ArgumentNullException("sourceArray");
        if (destination == null)
            throw new ArgumentNullException("destinationArray");
        copyRange(source, 0, destination, 0, length);
    }

    /**
     * Reference variant: copies from index 0 to index 0. A type mismatch surfaces as
     * InvalidCastException.
     */
    public static <T> void copy(T[] source, T[] destination, int length) {
        if (source == null)
            throw new ArgumentNullException("sourceArray");
        if (destination == null)
            throw new ArgumentNullException("destinationArray");
        copyRange(source, 0, destination, 0, length);
    }

    /**
     * Copies from each array's lower bound, which is 0, so this is a prefix copy of length
     * elements.
     */
    public static void copy(SystemArray2 source, SystemArray2 destination, int length) {
        if (source == null) {
            throw new ArgumentNullException("sourceArray");
        }

        if (destination == null) {
            throw new ArgumentNullException("destinationArray");
        }

        copyRange(source, source.getLowerBound(0), destination, destination.getLowerBound(0), length);
    }

    /**
     * Wrapper-to-wrapper copy using flat indices over total lengths. After validation it tries a
     * direct System.arraycopy, then falls back to copying element by element, using a temporary
     * array when the ranges overlap in one backing array and cloning ValueBase elements.
     */
    public static void copyRange(SystemArray2 source, int sourceIndex, SystemArray2 destination,
            int destinationIndex, int length) {
        if (source == null) {
            throw new ArgumentNullException("sourceArray");
        }

        if (destination == null) {
            throw new ArgumentNullException("destinationArray");
        }

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }

        if (sourceIndex < 0) {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }

        if (destinationIndex < 0) {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }

        // Bounds use total lengths, so for multi-dimensional wrappers the indices are flat
        // row-major positions. Example: a 3x4 source has 12 positions, so sourceIndex 10 with
        // length 3 fails.
        if (sourceIndex > source.getLength() - length) {
            throw new ArgumentException("length");
        }

        if (destinationIndex > destination.getLength() - length) {
            throw new ArgumentException(
                    StringHelper.concat("Destination array was not long enough. Check ",
                            "destIndex and length, and the array's lower bounds"),
                    StringHelper.empty);
        }

        // Ranks must match even though indices are flat; this check runs only after both ranges
        // have passed.
        if (source.getRank() != destination.getRank()) {
            throw new RankException("Arrays must be of same size.");
        }

        Class<?> sourceType = source.getInfo().elementType;
        Class<?> destType = destination.getInfo().elementType;

        // ValueBase elements must be copied as clones, so they never take the fast path, which
        // would only copy references.
        boolean sourceIsStruct = ValueBase.class.isAssignableFrom(sourceType);

        if (!sourceIsStruct) {
            // The fast path is tried only for one-dimensional sources. Because System.arraycopy
            // copes with overlap itself, the temporary-copy branch below is reached only when this
            // path was skipped or declined.
            if ((source.getRank() == 1) && tryFastCopy(source, sourceIndex, destination, destinationIndex, length)) {
                return;
            }
        }

        // Overlapping ranges of the same array go through a temporary copy
        if (ObjectUtil.areSame(unwrap(source), unwrap(destination)) &&
                overlaps(sourceIndex, destinationIndex, length)) {
            // The temporary array already holds clones after the first pass, so the second pass
            // passes false to avoid cloning each element twice.
            SystemArray2 tmp = newArray(TypeCasts.getTypeInfo(sourceType), length);
            copyElements(source, sourceIndex, tmp, 0, length, sourceIsStruct);
            copyElements(tmp, 0, destination, destinationIndex, length, false);
        } else {
            copyElements(source, sourceIndex, destination, destinationIndex, length, sourceIsStruct);
        }
    }

    /**
     * True when the two equal-length ranges share at least one position and start at different
     * indices. Example: source 2, destination 4, length 3 covers 2 to 4 and 4 to 6, and 2 + 3 > 4
     * gives true. Equal starts give false, since copying each element onto itself needs no
     * temporary.
     */
    private static boolean overlaps(int sourceIndex, int destinationIndex, int length) {
        return ((sourceIndex < destinationIndex) && (sourceIndex + length > destinationIndex))
                || ((destinationIndex < sourceIndex) && (destinationIndex + length > sourceIndex));
    }

    /**
     * Element-by-element copy through getValue and setValue, so it works for any rank and for
     * primitive arrays through boxing. If an element fails, the elements already written stay in
     * the destination.
     */
    private static void copyElements(SystemArray2 source, int sourceIndex, SystemArray2 destination,
            int destinationIndex, int length, boolean isSourceStruct) {
        try {
            if (!isSourceStruct) {
                for (int i = 0; i < length; i++) {
                    destination.setValue(source.getValue(sourceIndex + i), destinationIndex + i);
                }
            } else {
                for (int i = 0; i < length; i++) {
                    destination.setValue(((ValueBase) source.getValue(sourceIndex + i)).Clone(),
                            destinationIndex + i);
                }
            }
        } catch (Exception e) {
            // Any failure is reported as a type problem: an Object source gives a bare
            // InvalidCastException, and every other source gives ArrayTypeMismatchException naming
            // both element types.
            Class<?> sourceType = source.getInfo().elementType;
            Class<?> destType = destination.getInfo().elementType;
            if (sourceType.equals(Object.class)) {
                throw new InvalidCastException();
            }
            ReflectType left = TypeCasts.getTypeInfo(sourceType);
            ReflectType right = TypeCasts.getTypeInfo(destType);
            throw new ArrayTypeMismatchException(StringHelper.format(
                    "sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})",
                    left.getName(), right.getName()));
        }
    }

    /**
     * Accepts long arguments but requires each to fit in an int before narrowing. Negative indices
     * that pass here are still rejected by the int overload.
     */
    public static void copyRange(SystemArray2 sourceArray, long sourceIndex, SystemArray2 destinationArray,
            long destinationIndex, long length) {
        if (sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }

        if (destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }

        if (sourceIndex < Integer.MIN_VALUE || sourceIndex > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("sourceIndex", "Must be in the Int32 range.");
        }

        if (destinationIndex < Integer.MIN_VALUE || destinationIndex > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("destinationIndex", "Must be in the Int32 range.");
        }

        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("length", "Value must be >= 0 and <= Int32.MaxValue.");
        }

        copyRange(sourceArray, (int) sourceIndex, destinationArray, (int) destinationIndex, (int) length);
    }

    /**
     * Only the length is range-checked here; the int overload does the null checks.
     */
    public static void copy(SystemArray2 sourceArray, SystemArray2 destinationArray, long length) {
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("length", "Value must be >= 0 and <= Int32.MaxValue.");
        }

        copy(sourceArray, destinationArray, (int) length);
    }

    /**
     * Returns false without copying when TypeConversions.canCopyDirectly rejects the pair of
     * element types, and the caller then falls back to copying element by element.
     */
    private static boolean tryFastCopy(SystemArray2 source, int sourceIndex, SystemArray2 destination,
            int destinationIndex, int length) {
        Class<?> sourceType = source.getInfo().elementType;
        Class<?> destType = destination.getInfo().elementType;

        if (TypeConversions.canCopyDirectly(sourceType, destType)) {
            System.arraycopy(unwrap(source), sourceIndex, unwrap(destination), destinationIndex, length);
            return true;
        }
        return false;
    }

    /**
     * Copies this whole one-dimensional array into array starting at index. The destination's
     * capacity is checked before its rank and before the index sign.
     */
    @Override
    public void copyTo(SystemArray2 array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        if (getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        // Example: a 4-element source with index 2 into a 5-element destination fails because 2 +
        // 4 = 6 > 0 + 5.
        if (index + getDimensionLength(0) > (array.getLowerBound(0) + array.getDimensionLength(0))) {
            throw new ArgumentException(StringHelper.concat("Destination array was not long ", "enough. Check destIndex and length, and the array's ", "lower bounds."));
        }

        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }

        copyRange(this, this.getLowerBound(0), array, index, this.getDimensionLength(0));
    }


    /**
     * Linear search using equality, not order, over the whole array. It returns -1 on a miss,
     * because the lower bound is 0.
     */
    public static int findIndexInArray(SystemArray2 array, Object value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        return findIndexInRange(array, value, 0, array.getLength());
    }

    /**
     * Linear search over startIndex..startIndex + count - 1 using ObjectUtil.areEqual. A miss
     * returns lowerBound - 1, which is -1.
     */
    public static int findIndexInRange(SystemArray2 array, Object value, int startIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        // Example: 5 elements (upper bound 4), startIndex 3, count 2 passes because 2 > 2 is
        // false; count 3 fails because 2 > 1. The error names count when count is negative and
        // startIndex otherwise.
        if ((count < 0) || (startIndex < array.getLowerBound(0)) || ((startIndex - 1) > (array.getUpperBound(0) - count))) {
            throw new ArgumentOutOfRangeException(
                    ((count < 0) ? "count" : "startIndex"),
                    ((count < 0)
                            ? "Count must be positive and count must refer to a location within the string/array/collection."
                            : "Index was out of range. Must be non-negative and less than the size of the collection."));
        }

        int endIndex = startIndex + count;
        for (int i = startIndex; i < endIndex; ++i) {
            if (ObjectUtil.areEqual(array.getValue(i), value)) {
                return i;
            }
        }
        return (array.getLowerBound(0) - 1);
    }

    /**
     * Whole-array linear search on a plain array, returning -1 when not found.
     */
    public static <T> int findIndex(T[] items, T value) {
        if (items == null) {
            throw new ArgumentNullException("array");
        }

        return findIndexInRange(items, value, 0, items.length);
    }

    @SuppressWarnings("unchecked")
	public static <T> int findIndexInRange(T[] items, T value, int startIndex, int count) {
        if (items == null) {
            throw new ArgumentNullException("array");
        }

        if ((count < 0) || (startIndex < 0) || (startIndex > (items.length - count))) {
            throw new ArgumentOutOfRangeException(((count < 0) ? "count" : "startIndex"),
                    ((count < 0)
                            ? "Count must be positive and count must refer to a location within the string/array/collection."
                            : "Index was out of range. Must be non-negative and less than the size of the collection."));
        }

        int endIndex = startIndex + count;

        // A new default equality comparer is built on every call, so equality follows the element
        // type's own equals rules as that comparer defines them.
        EqualityComparer<T> comparer = new EqualityComparer.DefaultComparer<T>();

        for (int i = startIndex; i < endIndex; ++i) {
            if (comparer.equalsT(items[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Picks the swap strategy once per reverse call: direct slot swaps for arrays backed by
     * Object[], and get/set through the wrapper for primitive or other arrays.
     */
    static Swapper createSwapper(final SystemArray2 array) {
        if (unwrap(array) instanceof Object[]) {
            return new Swapper() {
                @Override
                public void swap(int i, int j) {
                    array.swapElements(i, j);
                }
            };
        } else {
            return new Swapper() {
                @Override
                public void swap(int i, int j) {
                    array.swapViaSet(i, j);
                }
            };
        }
    }

    /**
     * Only valid when the backing array is an Object[], which createSwapper ensures before
     * choosing this path.
     */
    private void swapElements(int i, int j) {
        Object array_ = unwrap(this);
        Object[] array = array_ instanceof Object[] ? (Object[]) array_ : null;
        Object t = array[i];
        array[i] = array[j];
        array[j] = t;
    }

    /**
     * Three-step swap through the wrapper: save slot i, copy slot j into i, write the saved value
     * into j. getValueAt also enforces rank 1 and the index bounds.
     */
    private void swapViaSet(int i, int j) {
        Object t = getValue(i);
        setValue(getValueAt(j), i);
        setValue(t, j);
    }

    /**
     * Reverses all elements of dimension 0, starting at its lower bound.
     */
    public static void reverse(SystemArray2 array) {
        if (array == null)
            throw new ArgumentNullException("array");

        reverse(array, array.getLowerBound(0), array.getDimensionLength(0));
    }

    /**
     * Reverses length elements starting at index by swapping pairs inward from both ends until
     * they meet; the middle element of an odd range stays where it is.
     */
    public static void reverse(SystemArray2 array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        // The error names index when index is negative and length otherwise.
        if (index < array.getLowerBound(0) || length < 0) {
            throw new ArgumentOutOfRangeException(((index < 0) ? "index" : "length"),
                    "Non-negative number required.");
        }

        // Example: 5 elements (upper bound 4), index 2, length 3 passes because 2 > 5 - 3 = 2 is
        // false; length 4 fails because 2 > 1.
        if (index > (array.getUpperBound(0) + 1 - length)) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or " +
                            "count is greater than the number of elements from index to the end of the source collection.");
        }

        int i = index;
        int j = index + length - 1;
        Object array_ = unwrap(array);
        // Arrays backed by Object[] are swapped in place directly, avoiding the boxing and checks
        // of the wrapper path.
        Object[] objarray = array_ instanceof Object[] ? (Object[]) array_ : null;
        if (objarray != null) {
            while (i < j) {
                Object t = objarray[i];
                objarray[i] = objarray[j];
                objarray[j] = t;
                i++;
                j--;
            }
        } else {
            // Only arrays not backed by Object[] reach this branch, so the swapper built here goes
            // through getValue and setValue.
            Swapper swapper = createSwapper(array);
            while (i < j) {
                swapper.swap(i++, j--);
            }
        }
    }

    /**
     * Fills a new array with default elements. Primitive element types are skipped because Java
     * has already zero-filled them, and a type with no default (createDefaultOrNull returns null)
     * leaves the nulls in place.
     */
    private void initializeElements() {
        Class<?> type = getInfo().elementType;
        if (type.isPrimitive()) {
            return;
        }

        WritableEnumerator enumerator = newEnumerator(0, getLength());
        Object defaultInstance = TypeCasts.createDefaultOrNull(type);
        if (defaultInstance != null) {
            // Boxed values may share one default instance; other types get a fresh one per element
            if (TypeConversions.getUnboxedType(type) != null) {
                while (enumerator.hasNext()) {
                    enumerator.setCurrent(defaultInstance);
                }
            } else {
                // Non-boxed defaults may be mutable, so only the first slot reuses the instance
                // created above, and every later slot gets its own new instance so that no two
                // elements are the same object.
                if (enumerator.hasNext()) {
                    enumerator.setCurrent(defaultInstance);
                }
                while (enumerator.hasNext()) {
                    enumerator.setCurrent(TypeCasts.createDefaultOrNull(type));
                }
            }
        }
    }

    /**
     * The size never changes, but elements can still be overwritten, so isFixedSize is true while
     * isReadOnly is false.
     */
    @Override
    public boolean isFixedSize() {
        return true;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    /**
     * The index is checked against the total length before the rank, so on a multi-dimensional
     * wrapper even an in-range index ends in ArgumentException.
     */
    @Override
    public Object get_Item(int index) {
        if (index >= getLength() || index < 0) {
            throw new ArgumentOutOfRangeException("index");
        }

        if (getRank() > 1) {
            throw new ArgumentException("Only single dimension arrays are supported.");
        }

        return getValue(index);
    }

    /**
     * Same checks as get_Item, then stores the value through setValue, which applies the widening
     * and type checks.
     */
    @Override
    public void set_Item(int index, Object value) {
        if (index >= getLength() || index < 0) {
            throw new ArgumentOutOfRangeException("index");
        }

        if (getRank() > 1) {
            throw new ArgumentException("Only single dimension arrays are supported.");
        }

        setValue(value, index);
    }

    /**
     * Adding, inserting and removing would change the length, so each of these methods throws
     * NotSupportedException.
     */
    @Override
    public int addItem(Object value) {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void removeItem(Object value) {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void insertItem(int index, Object value) {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void removeAt(int index) {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    /**
     * Resets every element to its type's default through the wrapper overload of clearRange,
     * rather than shrinking anything.
     */
    @Override
    public void clear() {
        clearRange(this, getLowerBound(0), getLength());
    }

    /**
     * Linear scan with ObjectUtil.areEqual, so null can be searched for. Rank above 1 throws.
     */
    @Override
    public boolean contains(Object value) {
        if (getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        
        int length = getLength();
        for (int i = 0; i < length; ++i) {
            if (ObjectUtil.areEqual(getValue(i), value)) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Returns the position offset by the lower bound, or lowerBound - 1 (that is, -1) when there
     * is no match.
     */
    @Override
    public int indexOf(Object value) {
        if (getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        
        int length = getLength();
        for (int i = 0; i < length; ++i) {
            if (ObjectUtil.areEqual(getValue(i), value)) {
                return i + getLowerBound(0);
            }
        }
        
        return getLowerBound(0) - 1;
    }

    /**
     * Total element count over all dimensions, not the length of the first dimension.
     */
    @Override
    public int size() {
        return getLength();
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    /**
     * The backing Java array serves as the lock object.
     */
    @Override
    public Object getSyncRoot() {
        return getArray();
    }

    /**
     * The returned enumerator moves forward in hasNext and reads in next, so every next must
     * follow a true hasNext; calling hasNext twice skips an element.
     */
    @Override
    public IEnumerator iterator() {
        return newEnumerator(0, getLength());
    }

    /**
     * True when some element satisfies the predicate; it stops at the first match.
     */
    public static <T> boolean exists(T[] items, AsyncPredicate<T> predicate) {
        if (predicate == null)
            throw new ArgumentNullException("array");
        return findIndex(items, predicate) != -1;
    }

    /**
     * Wrapper variant; it scans flat positions through get_Item, so only one-dimensional arrays
     * are accepted.
     */
    public static <T> boolean exists(SystemArray2 array, AsyncPredicate<T> predicate) {
        if (predicate == null)
            throw new ArgumentNullException("array");
        return findIndex(array, predicate) != -1;
    }

    /**
     * Collects matching elements in array order, then copies them into a new Java array whose
     * component type is type. No match yields an empty array, not null.
     */
    public static <T> T[] findAll(Class<T> type, SystemArray2 array, AsyncPredicate<T> predicate) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (predicate == null) {
            throw new ArgumentNullException("match");
        }

        List<T> objectList = new List<T>();

        int size = array.size();
        for (int i = 0; i < size; i++) {
            Object obj = array.get_Item(i);
            if (predicate.invoke((T) obj)) {
                objectList.addItem((T) obj);
            }
        }

        // TypeCasts.newArray supplies the runtime component type, since a generic T[] cannot be
        // created directly.
        T[] arr = (T[]) TypeCasts.newArray(type, objectList.size());
        for (int i = 0; i < objectList.size(); i++) {
            arr[i] = objectList.get_Item(i);
        }

        return arr;
    }

    /**
     * Returns the first element the predicate accepts; otherwise it returns whatever
     * TypeCasts.createDefaultOrNull yields for clazz.
     */
    public static <T> T find(Class<T> clazz, T[] items, AsyncPredicate<T> predicate) {
        if (items == null)
            throw new ArgumentNullException("array");
        if (predicate == null)
            throw new ArgumentNullException("match");
        for (int i = 0; i < items.length; i++) {
            if (predicate.invoke(items[i]))
                return items[i];
        }
        return (T) TypeCasts.createDefaultOrNull(clazz);
    }

    /**
     * Searches the whole plain array for the first element the predicate accepts.
     */
    public static <T> int findIndex(T[] items, AsyncPredicate<T> predicate) {
        return findIndexInRange(items, 0, items.length, predicate);
    }

    public static <T> int findIndexInRange(T[] items, int startIndex, int count, AsyncPredicate<T> predicate) {
        if (items == null)
            throw new ArgumentNullException("array");
        // Example: 6 elements, startIndex 4, count 3 passes the first check (4 <= 6) but fails the
        // second, since 4 > 6 - 3 = 3. startIndex may equal the length only when count is 0.
        if (!(startIndex >= 0 && startIndex <= items.length))
            throw new ArgumentOutOfRangeException("startIndex");
        if (!(count >= 0 && startIndex <= items.length - count))
            throw new ArgumentOutOfRangeException("count", "index and count exceed length of list");
        if (predicate == null)
            throw new ArgumentNullException("match");
        int endIndex = startIndex + count;
        for (int i = startIndex; i < endIndex; ++i) {
            if (predicate.invoke(items[i]))
                return i;
        }
        return -1;
    }

    /**
     * Wrapper variant over all positions reported by size().
     */
    public static <T> int findIndex(SystemArray2 array, AsyncPredicate<T> predicate) {
        return findIndexInRange(array, 0, array.size(), predicate);
    }

    /**
     * Same range rules as the plain-array overload, reading elements through get_Item, so rank
     * above 1 throws when the first element is read.
     */
    public static <T> int findIndexInRange(SystemArray2 array, int startIndex, int count, AsyncPredicate<T> predicate) {
        if (array == null)
            throw new ArgumentNullException("array");
        if (!(startIndex >= 0 && startIndex <= array.size()))
            throw new ArgumentOutOfRangeException("startIndex");
        if (!(count >= 0 && startIndex <= array.size() - count))
            throw new ArgumentOutOfRangeException("count", "index and count exceed length of list");
        if (predicate == null)
            throw new ArgumentNullException("match");
        int endIndex = startIndex + count;
        for (int i = startIndex; i < endIndex; ++i) {
            if (predicate.invoke((T)array.get_Item(i)))
                return i;
        }
        return -1;
    }

    /**
     * Calls action on each element in index order. Nulls are passed through as they are.
     */
    public static <T> void forEach(T[] items, Action<T> action) {
        if (items == null)
            throw new ArgumentNullException("array");
        if (action == null)
            throw new ArgumentNullException("action");
        for (int i = 0; i < items.length; i++) {
            action.invoke(items[i]);
        }
    }

    /**
     * Stops at the first rejected element. An empty array gives true.
     */
    public static <T> boolean trueForAll(T[] items, AsyncPredicate<T> predicate) {
        if (items == null)
            throw new ArgumentNullException("array");
        if (predicate == null)
            throw new ArgumentNullException("match");
        for (int i = 0; i < items.length; i++) {
            if (!predicate.invoke(items[i]))
                return false;
        }
        return true;
    }

    /**
     * Reads through get_Item, so a multi-dimensional wrapper throws on the first element rather
     * than returning a result.
     */
    public static <T> boolean trueForAll(SystemArray2 array, AsyncPredicate<T> predicate) {
        if (array == null)
            throw new ArgumentNullException("array");
        if (predicate == null)
            throw new ArgumentNullException("match");
        for (int i = 0; i < array.size(); i++) {
            if (!predicate.invoke((T)array.get_Item(i)))
                return false;
        }
        return true;
    }

    /**
     * Turns Java array failures into library exceptions: a bad index becomes
     * ArgumentOutOfRangeException and a store of the wrong type becomes InvalidCastException. Both
     * keep the original as the cause or message.
     */
    private static void setElementChecked(ArrayAccessor accessor, Object array, int index,
            Object value) {
        try {
            accessor.set(array, index, value);
        } catch (ArrayIndexOutOfBoundsException exc) {
            throw new ArgumentOutOfRangeException(
                    "index is outside the range of valid indexes for the current Array", exc);
        } catch (ArrayStoreException exc2) {
            throw new InvalidCastException(exc2.getMessage());
        }
    }

    /**
     * Reads can only fail on the index, which maps to IndexOutOfRangeException; the cause is kept.
     */
    private static Object getElementChecked(ArrayAccessor accessor, Object array, int index) {
        try {
            return accessor.get(array, index);
        } catch (ArrayIndexOutOfBoundsException exc) {
            throw new IndexOutOfRangeException(
                    "index is outside the range of valid indexes for the current Array", exc);
        }
    }

    /**
     * Reads position index of the backing array directly with the element accessor. Both
     * subclasses override this to go through their index-based paths.
     */
    protected Object getValue(int index) {
        return getElementChecked(getAccessor(), getArray(), index);
    }

    /**
     * Fallback that always throws; SingleDimArray and MultiDimArray both override it, so it is
     * never reached for wrappers made by wrap.
     */
    protected void setValue(Object value, int index) {
        throw new InvalidOperationException("Array was not a one-dimensional array.");
    }

    /**
     * Walks the outer dimensions with the nested-array accessor, then reads the last index with
     * the element accessor. The caller must pass at least one index.
     */
    protected Object getValue(int... indices) {
        Object array = getArray();
        int i;
        for (i = 0; i < indices.length - 1; i++) {
            array = getElementChecked(ArrayAccessor.forNestedArrays(), array, indices[i]);
        }
        return getElementChecked(getAccessor(), array, indices[i]);
    }

    /**
     * Stores value at the given multi-dimensional position after two checks: a null aimed at a
     * primitive slot becomes that type's default, and a value that cannot widen to a primitive or
     * boxed element type is rejected. For other reference types a mismatch shows up only at the
     * store.
     */
    protected void setValue(Object value, int... indices) {
        Class<?> type = getInfo().elementType;
        if (value == null && type.isPrimitive()) {
            value = TypeCasts.createDefaultOrNull(type);
        }
        
    	Class<?> valueType = null;
        if(value != null) {
        	valueType = value.getClass();
        }
        // The widening test applies only to primitive or boxed element types. Other reference
        // mismatches surface as ArrayStoreException in setElementChecked and reach the caller as
        // InvalidCastException.
        if (value != null && !TypeConversions.canWiden(valueType, type)
                && (type.isPrimitive() || TypeConversions.getUnboxedType(type) != null)) {
            throw new ArgumentException(StringHelper.concat(
                    "Cannot widen from source type to target type either because the source type is a ",
                    "not a primitive type or the conversion cannot be accomplished"));
        }

        Object array = getArray();
        int i;
        for (i = 0; i < indices.length - 1; i++) {
            array = getElementChecked(ArrayAccessor.forNestedArrays(), array, indices[i]);
        }

        try {
            setElementChecked(getAccessor(), array, indices[i], value);
        } catch (ArgumentOutOfRangeException exc) {
            throw exc;
        } catch (Exception exc) {
            throw new InvalidCastException("Cannot save value in this array");
        }
    }

    /**
     * Public multi-index setter; the number of indices must equal the rank exactly.
     */
    public void setValueAtIndices(Object value, int... indices) {
        if (indices == null) {
            throw new ArgumentNullException("indices");
        }

        if (getRank() != indices.length) {
            throw new ArgumentException(StringHelper.concat(
                    "The number of dimensions in the current Array is not equal to the ", "number of elements in indices"));
        }

        setValue(value, indices);
    }

    /**
     * Rank as given to wrap, which can be lower than the Java nesting depth for jagged arrays.
     */
    public int getRank() {
        return getInfo().rank;
    }

    // Arrays are always zero-based.
    public int getLowerBound(int dimension) {
        // The dimension is still validated, so asking for a dimension the array does not have
        // throws even though the answer would be 0.
        if (dimension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }

        if (dimension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }

        return 0;
    }


    /**
     * One-dimensional shortcut for the general newArray overload.
     */
    public static SystemArray2 newArray(ReflectType fe, int count) {
        return newArray(fe, new int[] { count });
    }

    /**
     * Creates a zero-based array of the element type with one dimension per entry in lens. More
     * than 32 dimensions throw TypeLoadException and a void element type throws
     * NotSupportedException.
     */
    public static SystemArray2 newArray(ReflectType fe, int... lens) {
        if (fe == null)
            throw new ArgumentNullException("elementType");
        if (lens == null)
            throw new ArgumentNullException("lengths");
        if (lens.length > 32)
            throw new TypeLoadException("Array has too many dimensions.");
        
        // No lower bounds are ever passed, so createArrayInstance takes its zero-based path.
        int [] lbs = null;

        if (fe.equalsType(TypeCasts.getTypeInfo(void.class)))
            throw new NotSupportedException("Array type can not be void");
        return createArrayInstance(fe, lens, lbs);
    }

    /**
     * Validates the lengths, builds the Java array with java.lang.reflect.Array, wraps it with
     * rank equal to the number of lengths, and default-fills reference elements.
     */
    private static SystemArray2 createArrayInstance(ReflectType fe, int[] lengths, int[] bounds) {
        if (bounds != null) {
            throw new NotImplementedException("Not implemented yet");
        }

        if (lengths == null) {
            throw new ArgumentNullException("lengths");
        }
        
        if (lengths.length < 1) {
            throw new ArgumentException("Arrays must contain >= 1 elements.");
        }

        if (lengths.length > 32) {
            throw new TypeLoadException("Array has too many dimensions.");
        }

        for (int i = 0; i < lengths.length; ++i) {
            if (lengths[i] < 0) {
                throw new ArgumentOutOfRangeException("lengths[" + i + ']',
                        "Non-negative number required.");
            }
        }

        // Counts how deeply the element class itself nests arrays; a non-array element type gives
        // 0. Example: element int[] with lengths {3} gives rank 1, so the result is an int[3][]
        // wrapped as a jagged one-dimensional array of int[] elements.
        int rank = 0;
        Class<?> clazz = fe.getJavaClass();
        Class<?> page = clazz.getComponentType();
        while (page != null) {
            ++rank;
            page = page.getComponentType();
        }

        Object obj = null;
        // The varargs newInstance builds a rectangular array, such as String[2][3] from {2, 3}; a
        // single length uses the simpler overload.
        if(lengths.length > 1) {
            obj = Array.newInstance(clazz, lengths);
        }
        else {
            obj = Array.newInstance(clazz, lengths[0]);
        }

        SystemArray2 result = wrap(obj, lengths.length, rank > 0); 
        // New arrays are default-filled, so value-type slots hold instances rather than nulls.
        result.initializeElements();
        return result;
    }

    /**
     * array is an in/out holder: array[0] is read as the current array and replaced by the resized
     * one, and the old array is left unchanged.
     */
    @SuppressWarnings("unchecked")
	public static <T> void resize(T[][] array, int newSize) {
        if (newSize < 0)
            throw new ArgumentOutOfRangeException("Non-negative number required.");
        
        // A null current array becomes a new default-filled array of the component type of T[],
        // with newSize elements.
        if (array[0] == null) {
            array[0] = (T[]) unwrap(newArray(TypeCasts.getTypeInfo(array.getClass().getComponentType().getComponentType()), newSize));
            return;
        }
        
        
        int currentSize = array[0].length;
        // When the size is unchanged, nothing is allocated and array[0] stays the same object.
        if (currentSize == newSize)
            return;

        int rank = 0;
        Class<?> clazz = array[0].getClass();
        Class<?> page = clazz.getComponentType();
        while (page != null) {
            ++rank;
            page = page.getComponentType();
        }
        
        // Allocates the new array and copies the leading min(newSize, currentSize) elements.
        // Example: going from 5 to 3 keeps elements 0 to 2, and going from 3 to 5 keeps all three
        // with defaults in slots 3 and 4.
        SystemArray2 result = newArray(TypeCasts.getTypeInfo(clazz.getComponentType()), newSize);
        if (currentSize != 0) {
            tryFastCopy(wrap(array[0], 1, rank > 0), 0 , result, 0, SystemMath.min(newSize, currentSize));
        }

        array[0] = (T[]) unwrap(result);
    }

    /**
     * Total length over all dimensions, narrowed to int.
     */
    public int getLength() {
        return (int)getInfo().totalLength;
    }

    /**
     * Same total length without the int narrowing.
     */
    public long getLongLength() {
        return getInfo().totalLength;
    }

    /**
     * Public one-dimensional read with explicit checks on rank and on the index range.
     */
    public Object getValueAt(int index) {
        if (getRank() != 1) {
            throw new ArgumentException("Array was not a one-dimensional array.");
        }

        if (index < getLowerBound(0) || index > getUpperBound(0)) {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }

        return getValue(index);
    }

    /**
     * Public one-dimensional write. The index is shifted by the lower bound (0) before setValue,
     * which then checks the value's type.
     */
    public void setValueAt(Object value, int index) {
        if (getRank() != 1) {
            throw new ArgumentException("Array was not a one-dimensional array.");
        }

        if (index < getLowerBound(0) || index > getUpperBound(0)) {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }

        setValue(value, (index - getLowerBound(0)));
    }

    /**
     * ArrayInfo stores length - 1 per dimension, so this returns it directly. Example: a dimension
     * of 5 gives 4, and an empty dimension gives -1.
     */
    public int getUpperBound(int dimension) {
        if (dimension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }

        if (dimension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }

        return getInfo().lengths[dimension];
    }

    /**
     * Adds 1 back to the stored upper bound, so an empty dimension reports 0.
     */
    public int getDimensionLength(int dimension) {
        if (dimension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }

        if (dimension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }

        return getInfo().lengths[dimension] + 1;
    }

    /**
     * Sorts all elements ascending with the generic default comparer and no companion items.
     */
    public static void sort(SystemArray2 array) {
        if (array == null)
            throw new ArgumentNullException("array");
        sortRange(array, null, array.getLowerBound(0), array.getLength(), null);
    }

    /**
     * Sorts the whole plain array using the comparator; a null comparator means the default order.
     */
    public static <T> void sort(T[] items, Comparator<T> comparator) {
        if (items == null)
            throw new ArgumentNullException("array");
        sort(items, 0, items.length, comparator);
    }

    /**
     * Sorts keys and reorders items in parallel so each item stays with its key.
     */
    public static void sort(SystemArray2 keys, SystemArray2 items) {
        if (keys == null)
            throw new ArgumentNullException("keys");
        sortRange(keys, items, keys.getLowerBound(0), keys.getLength(), null);
    }

    /**
     * Range sort on a plain array with the default comparer.
     */
    public static <T> void sort(T[] keys, int index, int length) {
        sort(keys, index, length, null);
    }

    /**
     * Same as the keys-and-items sort, with a caller-supplied comparer (null means the default).
     */
    public static void sort(SystemArray2 keys, SystemArray2 items, final Comparator comparer) {
        if (keys == null)
            throw new ArgumentNullException("keys");
        sortRange(keys, items, keys.getLowerBound(0), keys.getLength(), comparer);
    }

    /**
     * Validates the range, then delegates to sortPairs without companion items. Ranges of 0 or 1
     * elements are left untouched.
     */
    @SuppressWarnings("unchecked")
	public static <T> void sort(T[] keys, int index, int length, Comparator<T> comparer) {
        if (keys == null)
            throw new ArgumentNullException("array");
        if (index < 0 || length < 0)
            throw new ArgumentOutOfRangeException((length < 0) ? "length" : "index",
                    "Non-negative number required");
        // Example: 10 elements, index 7, length 4 fails because 10 - 7 = 3 < 4.
        if (keys.length - index < length)
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or " +
                            "count is greater than the number of elements from index to the end of the source collection.");

        if (length > 1) {
            if ((comparer == null) || comparer == com.aspose.slides.Collections.Generic.Comparer.getDefault()) {
                sortPairs(keys, null, index, length, (Comparator<T>) com.aspose.slides.Collections.Generic.Comparer.getDefault());
            } else {
                sortPairs(keys, null, index, length, comparer);
            }
        }
    }

    /**
     * Sorts keys[index..index + length - 1] and applies every swap to items too when items is
     * non-null. items must cover the same range.
     */
    @SuppressWarnings("unchecked")
	public static <TKey, TValue> void sortPairs(TKey[] keys, TValue[] items, int index, int length,
            Comparator<TKey> comparer) {
        if (keys == null)
            throw new ArgumentNullException("keys");
        if (index < 0 || length < 0)
            throw new ArgumentOutOfRangeException((length < 0) ? "length" : "index",
                    "Non-negative number required");
        // items may be longer than keys; only the range itself is checked against it.
        if (keys.length - index < length || (items != null && index > items.length - length))
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or " +
                            "count is greater than the number of elements from index to the end of the source collection.");

        if (comparer == null) {
            comparer = (Comparator<TKey>) com.aspose.slides.Collections.Generic.Comparer.getDefault();
        }
        if (length > 1) {
            if ((comparer == null) || comparer == com.aspose.slides.Collections.Generic.Comparer.getDefault()) {
                quickSortPairs(keys, items, index, index + length - 1, (Comparator<TKey>) com.aspose.slides.Collections.Generic.Comparer.getDefault());
            } else {
                quickSortPairs(keys, items, index, index + length - 1, comparer);
            }
        }
    }

    /**
     * Recursive quicksort on the inclusive range left..right, using the middle key's value as
     * pivot. i moves right past smaller keys and j moves left past larger keys; the out-of-place
     * pair is swapped and the pointers cross, then both sides are sorted recursively.
     */
    private static <TKey, TValue> void quickSortPairs(TKey[] keys, TValue[] items, int left, int right,
            Comparator<TKey> comparer) {
        int i = left;
        int j = right;
        // The pivot is copied out as a value, so swaps that move its slot do not change what is
        // compared against. Example: left 0, right 5 picks keys[2].
        Object pivot = keys[(i + j) / 2];
        do {
            while (comparer.compare(keys[i], (TKey) pivot) < 0) {
                i++;
            }
            while (comparer.compare(keys[j], (TKey) pivot) > 0) {
                j--;
            }
            // When i == j the swap is a no-op, but stepping both pointers past each other is still
            // needed for the loop to end.
            if (i <= j) {
                Object tmp = keys[i];
                keys[i] = keys[j];
                keys[j] = (TKey) tmp;
                if (items != null) {
                    Object t = items[i];
                    items[i] = items[j];
                    items[j] = (TValue) t;
                }
                i++;
                j--;
            }
        } while (i < j);

        if (left < j) {
            quickSortPairs(keys, items, left, j, comparer);
        }
        if (i < right) {
            quickSortPairs(keys, items, i, right, comparer);
        }
    }

    /**
     * Validates shapes and ranges, then sorts index..index + length - 1. Arrays backed by Object[]
     * (for keys, and for items when given) are sorted in place directly; anything else, such as
     * primitive arrays, goes through boxed getValueAt and setValueAt.
     */
    @SuppressWarnings("unchecked")
	public static void sortRange(SystemArray2 keys, SystemArray2 items, int index, int length, Comparator comparer) {
        if (keys == null)
            throw new ArgumentNullException("keys");
        if (keys.getRank() != 1 || (items != null && items.getRank() != 1))
            throw new RankException("Only single dimension arrays are supported");
        // Keys and items must share a lower bound, because each index is applied to both arrays.
        if (items != null && keys.getLowerBound(0) != items.getLowerBound(0))
            throw new ArgumentException("Lower bounds must match");
        if (index < keys.getLowerBound(0) || length < 0)
            throw new ArgumentOutOfRangeException((length < 0) ? "length" : "index",
                    "Non-negative number required");
        // Example: 8 keys, index 5, length 4 fails because 8 - 5 = 3 < 4; the same limit is
        // checked against items.
        if (keys.getLength() - (index - keys.getLowerBound(0)) < length ||
                (items != null && (index - items.getLowerBound(0)) > items.getLength() - length)) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or " +
                            "count is greater than the number of elements from index to the end of the source collection.");
        }
        if (length > 1) {
            Object rawKeys = unwrap(keys);
            Object rawItems = items != null ? unwrap(items) : null;
            Object[] keysI = rawKeys instanceof Object[] ? (Object[]) rawKeys : null;
            Object[] itemsI = null;
            if (keysI != null) {
                // items are taken as Object[] only when keys are, so the direct path needs both to
                // be Object arrays.
                itemsI = rawItems instanceof Object[] ? (Object[]) rawItems : null;
            }
            if (comparer == null) {
                comparer = (Comparator) com.aspose.slides.Collections.Generic.Comparer.getDefault();
            }

            if (keysI != null && (items == null || itemsI != null)) {
                introSortObjects(keysI, itemsI, comparer, index, index + length - 1);
            } else {
                introSortArrays(keys, items, comparer, index, index + length - 1);
            }
        }
    }

    /**
     * Halfway point without computing left + right, which could overflow. Example: left 4, right 9
     * gives 4 + (5 >> 1) = 6.
     */
    private static int midpoint(int left, int right) {
        return left + ((right - left) >> 1);
    }

    /**
     * Puts the two positions in order, swapping keys (and items) when the first key compares
     * greater. The first position is the parameter named depth. Comparer failures are rewrapped as
     * ArgumentOutOfRangeException or InvalidOperationException.
     */
    private static void compareAndSwap(Object[] keys, Object[] items, Comparator comparer, int depth, int i) {
        try {
            if (depth != i && comparer.compare(keys[depth], keys[i]) > 0) {
                Object tmp1 = keys[depth];
                keys[depth] = keys[i];
                keys[i] = tmp1;
                if (items != null) {
                    Object tmp2 = items[depth];
                    items[depth] = items[i];
                    items[i] = tmp2;
                }
            }
        } catch (IndexOutOfRangeException exc) {
            throw new ArgumentOutOfRangeException(
                    "index is outside the range of valid indexes during the sorting operation", exc);
        } catch (com.aspose.slides.exceptions.Exception exc) {
            throw new InvalidOperationException("Unexpected exception during the sorting operation", exc);
        }
    }

    /**
     * Wrapper version of the same ordering swap, reading and writing through getValueAt and
     * setValueAt so that primitive arrays are boxed per access.
     */
    private static void compareAndSwap(SystemArray2 keys, SystemArray2 items, Comparator comparer, int depth, int i) {
        try {
            if (depth != i && comparer.compare(keys.getValueAt(depth), keys.getValueAt(i)) > 0) {
                Object tmp1 = keys.getValueAt(depth);
                keys.setValueAt(keys.getValueAt(i), depth);
                keys.setValueAt(tmp1, i);
                if (items != null) {
                    Object tmp2 = items.getValueAt(depth);
                    items.setValueAt(items.getValueAt(i), depth);
                    items.setValueAt(tmp2, i);
                }
            }
        } catch (IndexOutOfRangeException exc) {
            throw new ArgumentOutOfRangeException(
                    "index is outside the range of valid indexes during the sorting operation", exc);
        } catch (com.aspose.slides.exceptions.Exception exc) {
            throw new InvalidOperationException("Unexpected exception during the sorting operation", exc);
        }
    }

    @SuppressWarnings("unchecked")
	private static void introSortObjects(Object[] keys, Object[] items, Comparator comparer, int left, int right) {
        while (true) {
            int i = left;
            int j = right;
            int depth = midpoint(i, j);
            // Orders the left, middle and right keys so the pivot is their median. Example: [5, 1,
            // 3] becomes [1, 5, 3] then [1, 3, 5], so the pivot is 3.
            compareAndSwap(keys, items, comparer, i, depth);
            compareAndSwap(keys, items, comparer, i, j);
            compareAndSwap(keys, items, comparer, depth, j);
            // The pivot value is taken after the three swaps, since those may have moved keys into
            // the middle slot.
            Object pivot = keys[depth];
            do {
                try {
                    while (comparer.compare(keys[i], pivot) < 0) {
                        i++;
                    }
                    while (comparer.compare(pivot, keys[j]) < 0) {
                        j--;
                    }
                } catch (IndexOutOfRangeException e) {
                    throw new ArgumentOutOfRangeException(
                            "index is outside the range of valid indexes during the sorting operation", e);
                } catch (com.aspose.slides.exceptions.Exception e) {
                    throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
                }

                // i and j have crossed, so every key left of i is no greater than the pivot and
                // every key right of j is no smaller.
                if (i > j) {
                    break;
                }

                if (i < j) {
                    Object tmp1 = keys[i];
                    keys[i] = keys[j];
                    keys[j] = tmp1;
                    if (items != null) {
                        Object tmp2 = items[i];
                        items[i] = items[j];
                        items[j] = tmp2;
                    }
                }
                // i steps here and j steps in the loop condition, so a pair is never looked at
                // twice.
                i++;
            } while (i <= --j);

            // Recursing into the shorter side and continuing with the longer side through left or
            // right bounds the recursion depth.
            if (j - left <= right - i) {
                if (left < j) {
                    introSortObjects(keys, items, comparer, left, j);
                }
                left = i;
            } else {
                if (i < right) {
                    introSortObjects(keys, items, comparer, i, right);
                }
                right = j;
            }

            if (left < right) {
                continue;
            }
            break;
        }
    }

    @SuppressWarnings("unchecked")
	private static <T> void introSortArrays(SystemArray2 keys, SystemArray2 items, Comparator comparer, int left,
            int right) {
        while (true) {
            int i = left;
            int j = right;
            int depth = midpoint(i, j);
            compareAndSwap(keys, items, comparer, i, depth);
            compareAndSwap(keys, items, comparer, i, j);
            compareAndSwap(keys, items, comparer, depth, j);
            Object pivot = keys.getValueAt(depth);
            do {
                try {
                    while (comparer.compare(keys.getValueAt(i), pivot) < 0) {
                        i++;
                    }
                    while (comparer.compare(pivot, keys.getValueAt(j)) < 0) {
                        j--;
                    }
                } catch (IndexOutOfRangeException e) {
                    throw new ArgumentOutOfRangeException(
                            "index is outside the range of valid indexes during the sorting operation", e);
                } catch (com.aspose.slides.exceptions.Exception e) {
                    throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
                }

                if (i > j) {
                    break;
                }

                if (i < j) {
                    Object tmp1 = keys.getValueAt(i);
                    keys.setValueAt(keys.getValueAt(j), i);
                    keys.setValueAt(tmp1, j);
                    if (items != null) {
                        Object tmp2 = items.getValueAt(i);
                        items.setValueAt(items.getValueAt(j), i);
                        items.setValueAt(tmp2, j);
                    }
                }

                // The increment and decrement stop at the int limits so the pointers cannot wrap
                // around and restart the loop.
                if (i != Integer.MAX_VALUE) {
                    ++i;
                }
                if (j != Integer.MIN_VALUE) {
                    --j;
                }
            } while (i <= j);

            // Handles the two sides as introSortObjects does: recurse into the smaller one, then
            // loop on the larger.
            if (j - left <= right - i) {
                if (left < j) {
                    introSortArrays(keys, items, comparer, left, j);
                }
                left = i;
            } else {
                if (i < right) {
                    introSortArrays(keys, items, comparer, i, right);
                }
                right = j;
            }

            if (left < right) {
                continue;
            }
            break;
        }
    }
    
    /**
     * Uses the backing array's hash. Java arrays inherit identity hashing, so equal contents in
     * two different arrays usually give different codes.
     */
    @Override
    public int hashCode() {
    	return getArray().hashCode();
    }
    
    /**
     * Delegates to ObjectUtil.areEqual on the two backing arrays, so equality follows that
     * helper's rule for arrays.
     */
    protected final boolean sameContent(SystemArray2 other) {
    	return ObjectUtil.areEqual(getArray(), other.getArray());
    }
    
    /**
     * Rejects null and objects whose type differs from this wrapper's; a matching object is
     * compared by its backing array, and a non-wrapper that passes the type check is wrapped
     * first.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }

        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }

        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }

        if (obj instanceof SystemArray2) {
        	return sameContent((SystemArray2)obj);
        }
        return sameContent(wrap(obj));
    }

    /**
     * Shape of a wrapped array: the rank used, the innermost element type (or the sub-array type
     * when jagged), the upper bound of each dimension, and the total element count.
     */
    private static final class ArrayInfo {
        private final int rank;
        private final Class<?> elementType;
        // Upper bound (length - 1) of each dimension
        private final int[] lengths;
        private final boolean jagged;
        private final long totalLength;

        /**
         * Finds the element type by walking component types, checks the requested rank against the
         * real nesting, then reads each dimension's length from the array itself.
         */
        private ArrayInfo(Object array, int rank, boolean jagged) {
            Class<?> elementType = null;
            int detectedRank = 0;
            Class<?> page = array.getClass().getComponentType();
            // Example: String[][] with rank 2 steps to String[], then to String, giving
            // detectedRank 2 and elementType String.
            while ((page != null)) {
                elementType = page;
                detectedRank += 1;
                page = elementType.getComponentType();
                // For jagged arrays the walk stops at the requested rank, so String[][] with rank
                // 1 keeps String[] as the element type and treats each sub-array as one element.
                if (jagged && detectedRank == rank)
                    break;
            }

            // A non-array object has no component type and is rejected.
            if (detectedRank == 0)
                throw new ArgumentException("Array required");

            // Asking for more dimensions than the Java type nests is an error. Asking for fewer is
            // allowed.
            if (rank > detectedRank) {
                throw new ArgumentException("Required arrays dimension doesn't match to actual", "rank");
            }
            
            this.rank = rank;
            this.elementType = elementType;
            // Every dimension starts at -1, meaning length 0, and keeps that value if the length
            // walk stops early.
            this.lengths = new int[this.rank];
            for (int i = 0; i < rank; ++i) {
                this.lengths[i] = -1;
            }

            this.jagged = jagged;
            
            Object element = array;
            int i = 0;
            int totalLength = 1;
            ArrayAccessor arrayAccessor = ArrayAccessor.forNestedArrays();
            ArrayAccessor accessor = ArrayAccessor.forElementType(this.elementType);

            // Reads one length per level by following element 0 downward, so every sub-array is
            // taken to have the same length as the first. Example: int[3][4] with rank 2 gives
            // lengths {2, 3} and total 12.
            while (true) {
                if (element == null && !jagged) {
                        throw new ArgumentException("Jagged array not expected", "array");
                    }
                    boolean lastDimension = i >= rank - 1;
                    // The last dimension is measured with the element accessor, since its type may
                    // be a primitive array; outer levels use the nested-array accessor.
                    int currentLength = lastDimension ? accessor.getLength(element) : arrayAccessor.getLength(element);
                    totalLength *= currentLength;
                    // Once the product hits zero there is no element 0 to follow, so the walk
                    // stops and later dimensions keep -1, which reports a length of zero.
                    if (totalLength == 0 || lastDimension) {
                        this.lengths[i] = currentLength - 1;
                        break;
                    }
                    this.lengths[i] = currentLength - 1;
                    element = getElementChecked(arrayAccessor, element, 0);
                    i++;
            }
            this.totalLength = totalLength;
        }
    }

    /**
     * Holds the array, its info and its accessor, all final, so one wrapper keeps a fixed view of
     * one Java array.
     */
    private static abstract class ArrayBase extends SystemArray2 {
        private final Object array;
        private final ArrayInfo info;
        private final ArrayAccessor accessor;

        ArrayBase(Object array, ArrayInfo info) {
            this.array = array;
            this.info = info;
            // The accessor is chosen once from the element type, so each access skips the type
            // lookup.
            this.accessor = ArrayAccessor.forElementType(this.info.elementType);
        }

        /**
         * Builds the ArrayInfo first; its checks on rank and array type run before the wrapper
         * exists.
         */
        ArrayBase(Object array, int rank, boolean jagged) {
            this(array, new ArrayInfo(array, rank, jagged));
        }
        
        @Override
        protected Object getArray() {
            return array;
        }

        @Override
        protected ArrayInfo getInfo() {
            return info;
        }
        
        @Override
        protected ArrayAccessor getAccessor() {
            return accessor;
        }
    }

    /**
     * Wrapper for rank 2 and above. Flat positions are turned into row-major index tuples, so the
     * flat-index list methods and copies work on it.
     */
    private static final class MultiDimArray extends ArrayBase {
        private MultiDimArray(Object array, int rank, boolean jagged) {
            super(array, rank, jagged);
        }

        @Override
        protected WritableEnumerator newEnumerator(int startIndex, int length) {
            return new MultiDimEnumerator(this, startIndex, length);
        }

        @Override
        protected Object getValue(int index) {
            // Converts the flat position to indices, then reads through the multi-index path,
            // which checks each level's bounds.
            return getValue(indicesOf(index));
        }

        /**
         * Row-major decomposition from the last dimension to the first. Example: dimensions [2, 3]
         * and index 4 give 4 % 3 = 1 and 4 / 3 = 1, then 1 % 2 = 1, so the result is [1, 1], and 1
         * * 3 + 1 = 4.
         */
        private int[] indicesOf(int index) {
            ArrayInfo info = getInfo();
            int[] indices = new int[info.rank];
            for (int i = info.rank - 1; i >= 0; --i) {
                int len = getDimensionLength(i);
                indices[i] = index % len;
                index /= len;
            }
            
            return indices;
        }

        /**
         * Requires exactly one index per dimension, then walks nested arrays and reads the last
         * level with the element accessor.
         */
        @Override
        protected Object getValue(int... indices) {
            if (getInfo().rank != indices.length) {
                throw new ArgumentException("Indices length does not match the array rank.");
            }

            Object value = getArray();
            for (int i = 0; i < indices.length; ++i) {
                value = getElementChecked(
                        i == indices.length - 1 ? getAccessor() : ArrayAccessor.forNestedArrays(), value,
                        indices[i]);
            }

            return value;
        }
        
        /**
         * Flat-index write, routed through the inherited multi-index setValue with its type
         * checks.
         */
        @Override
        protected void setValue(Object value, int index) {
            setValue(value, indicesOf(index));
        }
    }

    /**
     * Rank 1 wrapper; flat positions are plain indices, so no translation is needed.
     */
    private static final class SingleDimArray extends ArrayBase {
        private SingleDimArray(Object array, boolean jagged) {
            super(array, 1, jagged);
        }

        @Override
        protected WritableEnumerator newEnumerator(int startIndex, int length) {
            return new SingleDimEnumerator(this, startIndex, length);
        }

        @Override
        protected Object getValue(int index) {
            return getValue(new int[] { index });
        }

        /**
         * Only the first index is used; any extra indices are ignored.
         */
        @Override
        protected Object getValue(int... indices) {
            int index = indices[0];
            return getElementChecked(getAccessor(), getArray(), index);
        }

        @Override
        protected void setValue(Object value, int index) {
            setValue(value, new int[] { index });
        }

        /**
         * Same null, widening and catch rules as the multi-index setValue in the base class, with
         * no nested-array walk.
         */
        @Override
        protected void setValue(Object value, int... indices) {
            int index = indices[0];
            Class<?> type = this.getInfo().elementType;
            if (value == null && type.isPrimitive()) {
                value = TypeCasts.createDefaultOrNull(type);
            }

            Class<?> valueType = null;
            if(value != null) {
            	valueType = value.getClass();
            }
            if (value != null && !TypeConversions.canWiden(valueType, type)
                    && (type.isPrimitive() || TypeConversions.getUnboxedType(type) != null)) {
                throw new ArgumentException(StringHelper.concat(
                        "Cannot widen from source type to target type either because the source type is a ",
                        "not a primitive type or the conversion cannot be accomplished"));
            }

            try {
                setElementChecked(this.getAccessor(), this.getArray(), index, value);
            } catch (ArgumentOutOfRangeException exc) {
                throw exc;
            } catch (Exception exc) {
                throw new InvalidCastException("Cannot save value in this array");
            }
        }
    }

    /**
     * Walks a flat range of a multi-dimensional array, keeping both the flat position (for range
     * limits) and the index tuple (for element access) in step.
     */
    private static class MultiDimEnumerator implements IEnumerator, DeepCloneable, WritableEnumerator, Cloneable {
        private final SystemArray2 array;
        private int endIndex;
        private int currentIndex;
        private int startIndex;
        private boolean ended;
        private int[] indices;

        /**
         * Copy constructor for clone. The index tuple is copied so the clone and the original can
         * advance independently.
         */
        private MultiDimEnumerator(MultiDimEnumerator prototype) {
            this.array = prototype.array;
            this.endIndex = prototype.endIndex;
            this.currentIndex = prototype.currentIndex;
            this.startIndex = prototype.startIndex;
            this.ended = prototype.ended;
            this.indices = prototype.indices.clone();
        }

        /**
         * Sets up an inclusive flat end, then reset places the enumerator just before startIndex.
         */
        MultiDimEnumerator(SystemArray2 array, int startIndex, int length) {
            this.array = array;
            this.startIndex = startIndex;
            this.endIndex = startIndex + length - 1;
            this.indices = new int[array.getRank()];
            reset();
        }

        /**
         * Reading or writing before the first hasNext, or after the end, throws
         * InvalidOperationException.
         */
        private void checkState() {
            if (currentIndex < this.startIndex) {
                throw new InvalidOperationException("Enumeration has not started");
            }

            if (ended) {
                throw new InvalidOperationException("Enumeration has already ended");
            }
        }

        @Override
        public Object next() {
            checkState();
            return array.getValue(indices);
        }

        @Override
        public void setCurrent(Object value) {
            checkState();
            array.setValue(value, indices);
        }

        /**
         * Moves forward one flat step and carries overflow toward the first dimension. Example
         * with dimensions [2, 3]: [0, 2] becomes [0, 3]; the last index exceeds its upper bound 2,
         * so it resets to 0 and the first index increases, giving [1, 0].
         */
        private void advance() {
            ++currentIndex;
            if (currentIndex > endIndex) {
                ended = true;
                return;
            }

            int rank = array.getRank();
            indices[rank - 1]++;
            for (int i = rank - 1; i >= 0; --i) {
                // When the first dimension overflows, the whole array is exhausted, so the
                // enumerator ends regardless of endIndex.
                if (indices[i] > array.getUpperBound(i)) {
                    if (i == 0) {
                        ended = true;
                        indices[0] = array.getLowerBound(0);
                        return;
                    }
                    
                    for (int j = i; j < rank; ++j) {
                        indices[j] = array.getLowerBound(j);
                    }

                    indices[i - 1]++;
                }
            }
        }

        @Override
        public boolean hasNext() {
            if (ended) {
                return false;
            }

            // Advances before answering, so a true result means next and setCurrent now refer to a
            // new element.
            advance();
            return !ended;
        }

        /**
         * Turns startIndex into an index tuple, then steps the last index back one so the first
         * advance lands on startIndex itself. divRem gives this dimension's quotient and leaves
         * the remainder in rem[0] for the next. Example: dimensions [2, 3], startIndex 4: 4 / 3 =
         * 1 remainder 1, then 1 / 1 = 1, giving [1, 1], moved back to [1, 0].
         */
        @Override
        public void reset() {
            currentIndex = startIndex - 1;
            int[] rem = new int[] { startIndex };
            int arraySize = 1;
            for (int i = 0; i < array.getRank(); ++i) {
                int size = 1;
                for (int k = i + 1; k < array.getRank(); ++k) {
                    size *= array.getDimensionLength(k);
                }
                indices[i] = size == 0 ? 0 : SystemMath.divRem(rem[0], size, rem);
                arraySize *= array.getDimensionLength(i);
            }

            int rankSize = array.getDimensionLength(indices.length - 1);
            indices[indices.length - 1] = indices[indices.length - 1] - 1;
            // The enumerator starts out ended when any dimension is empty or the range has no
            // elements.
            ended = arraySize * rankSize == 0 || startIndex > endIndex;
        }

        @Override
        public Object deepClone() {
            return cloneObject();
        }
        
        protected Object cloneObject() {
            try {
                return clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return new MultiDimEnumerator(this);
        }

        @Override
        public void remove() {
            throw new NotSupportedException("Collection was of a fixed size.");
        }
    }

    /**
     * One-dimensional enumerator over a flat range; its position is the element index itself.
     */
    private static class SingleDimEnumerator implements WritableEnumerator {
        private final SystemArray2 array;
        private int startIndex;
        private int currentIndex;
        private int endIndex;
        private boolean ended;

        /**
         * Copy constructor used by clone. The copy shares the array but keeps its own position.
         */
        private SingleDimEnumerator(SingleDimEnumerator prototype) {
            this.array = prototype.array;
            this.startIndex = prototype.startIndex;
            this.currentIndex = prototype.currentIndex;
            this.endIndex = prototype.endIndex;
            this.ended = prototype.ended;
        }

        /**
         * Stores an inclusive end index; a length of 0 makes end fall before start, so the
         * enumerator starts out ended.
         */
        public SingleDimEnumerator(SystemArray2 array, int startIndex, int length) {
            this.array = array;
            this.startIndex = startIndex;
            this.endIndex = startIndex + length - 1;
            reset();
        }

        /**
         * Enforces the same before-start and after-end rules as the multi-dimensional enumerator.
         */
        private void checkState() {
            if (this.currentIndex < this.startIndex)
                throw new InvalidOperationException("Enumeration has not started.");
            if (this.ended)
                throw new InvalidOperationException(
                        "Enumeration has already ended");
        }

        @Override
        public Object next() {
            checkState();
            return array.getValue(currentIndex);
        }

        @Override
        public void setCurrent(Object value) {
            checkState();
            array.setValue(value, currentIndex);
        }

        /**
         * Example: start 2, length 3 gives end 4; the third hasNext moves to 4, and the fourth
         * moves to 5 and ends.
         */
        private void advance() {
            ++currentIndex;
            ended = currentIndex > endIndex;
        }

        @Override
        public boolean hasNext() {
            if (ended) {
                return false;
            }

            advance();
            return !ended;
        }

        @Override
        public void reset() {
            // Sits one position before the start so the first hasNext moves onto startIndex.
            currentIndex = startIndex - 1;
            ended = startIndex > endIndex;
        }
        
        @Override
        public Object deepClone() {
            return cloneObject();
        }
        
        protected Object cloneObject() {
            try {
                return clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return new SingleDimEnumerator(this);
        }

        @Override
        public void remove() {
            throw new NotSupportedException("Collection was of a fixed size.");
        }
    }

    /**
     * Enumerator that can also replace the current element. clearRange and initializeElements
     * write through it without computing indices themselves.
     */
    private interface WritableEnumerator extends IEnumerator, DeepCloneable, Cloneable {
        void setCurrent(Object value);
    }

    /**
     * Generic list view over a wrapper. Reads, writes, searches and copies pass to the wrapper,
     * and every operation that would change the size throws.
     */
    @SuppressWarnings("hiding")
	private static class FixedSizeList<T> implements IGenericList<T> {
        private SystemArray2 array;

        private FixedSizeList(SystemArray2 array) {
            this.array = array;
        }

        @Override
        public int indexOfItem(T item) {
            return array.indexOf(item);
        }

        @Override
        public void insertItem(int index, T item) {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public void removeAt(int index) {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @SuppressWarnings("unchecked")
		@Override
        public T get_Item(int index) {
            return (T) array.get_Item(index);
        }

        @Override
        public void set_Item(int index, T value) {
            array.set_Item(index, value);
        }

        @Override
        public int size() {
            return array.getLength();
        }

        /**
         * Reports read-only, yet set_Item still writes into the underlying array.
         */
        @Override
        public boolean isReadOnly() {
            return true;
        }

        @Override
        public void addItem(T item) {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public void clear() {
            throw new NotSupportedException("Collection is read-only");
        }

        @Override
        public boolean containsItem(T item) {
            return array.contains(item);
        }

        /**
         * Wraps the target array and uses copyTo, so copyTo's capacity and rank checks apply to
         * array1.
         */
        @Override
        public void copyToTArray(T[] array1, int arrayIndex) {
            array.copyTo(SystemArray2.wrap(array1), arrayIndex);
        }

        @Override
        public boolean removeItem(T item) {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public IGenericEnumerator<T> iterator() {
            return new ListEnumerator<T>();
        }

        /**
         * Adapts the wrapper's untyped enumerator to the generic interface by casting each
         * element. It keeps the hasNext-then-next order.
         */
        private class ListEnumerator<T1> implements IGenericEnumerator<T1> {
            IEnumerator enumerator;

            private ListEnumerator() {
                enumerator = array.iterator();
            }

            @Override
            public T1 next() {
                return (T1)enumerator.next();
            }

            @Override
            public void remove() {
                enumerator.remove();
            }

            @Override
            public boolean hasNext() {
                return enumerator.hasNext();
            }

            @Override
            public void reset() {
                enumerator.reset();
            }

            /**
             * The wrapped enumerator holds no resources, so there is nothing to release.
             */
            @Override
            public void dispose() {

            }
        }
    }

    /**
     * A swap of two positions, chosen by createSwapper for the array's backing type.
     */
    interface Swapper {
        void swap(int i, int j);
    }

    // ---- names that callers use for the operations above ----

    /** A new zero-filled one-dimensional array of the element type, wrapped. */
    public static SystemArray2 createInstance(ReflectType elementType, int length) {
        // Delegates to newArray, so a negative length throws ArgumentOutOfRangeException and
        // reference elements come back default-filled.
        return newArray(elementType, length);
    }

    /** The Java array that a wrapper holds. */
    public static Object unbox(SystemArray2 array) {
        return unwrap(array);
    }

    /**
     * Alias for unwrap: returns the backing Java array, and throws on null.
     */
    public static Object toJavaArray(SystemArray2 array) {
        return unwrap(array);
    }

    /** The array wrapped as a one-dimensional SystemArray2. */
    public static SystemArray2 box(Object[] array) {
        return wrap(array);
    }

    /** The ints boxed one by one. */
    public static Integer[] box(int[] array) {
        // Builds a new Integer array, leaving the int array untouched. A null array fails on the
        // length read.
        Integer[] result = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    /**
     * Alias for box(int[]).
     */
    public static Integer[] boxInts(int[] array) {
        return box(array);
    }

    /** A multi-dimensional (rank > 1) or jagged Java array wrapped with the given rank. */
    public static SystemArray2 of(Object array, int rank) {
        return wrap(array, rank);
    }

    /**
     * Alias for the three-argument wrap.
     */
    public static SystemArray2 wrapJagged(Object array, int rank, boolean jagged) {
        return wrap(array, rank, jagged);
    }

    /**
     * Plain length of an int array, with no wrapping.
     */
    public static int length(int[] array) {
        return array.length;
    }

    /** The items as a list view over the array. */
    public static <T> IGenericList<T> asEnumerable(T[] items) {
        return asList(items);
    }

    /**
     * String view over the array; a null array gives null, as in asList.
     */
    public static IGenericList<String> stringsToIterable(String[] items) {
        return asList(items);
    }

    /**
     * Alias for the char copyRange, with the same checks.
     */
    public static void copyArray(char[] source, int sourceIndex, char[] destination, int destinationIndex, int length) {
        copyRange(source, sourceIndex, destination, destinationIndex, length);
    }

    /**
     * Alias for asList: a live view, or null for a null array.
     */
    public static <T> IGenericList<T> toIterable(T[] items) {
        return asList(items);
    }

    /**
     * Alias for unwrap.
     */
    public static Object unboxing(SystemArray2 array) {
        return unwrap(array);
    }

    /**
     * Alias for the generic copyRange, so type mismatches surface as InvalidCastException.
     */
    public static <T> void copy(T[] source, int sourceIndex, T[] destination, int destinationIndex, int length) {
        copyRange(source, sourceIndex, destination, destinationIndex, length);
    }

    /** The number of elements in the dimension. */
    public int getLength(int dimension) {
        return getDimensionLength(dimension);
    }

    /** Sets length elements from index to zero (or null). */
    public static void clear(int[] items, int index, int length) {
        clearRange(items, index, length);
    }

    /**
     * Byte alias for clearRange.
     */
    public static void clear(byte[] items, int index, int length) {
        clearRange(items, index, length);
    }

    /**
     * Generic alias for clearRange; the range is set to null.
     */
    public static <T> void clear(T[] items, int index, int length) {
        clearRange(items, index, length);
    }

    /**
     * Fills every null element of a one-dimensional array of a value type (a ValueBase or other
     * class with a public no-argument constructor) with a new default instance, and returns the
     * Java array.
     */
    public static Object initializeElements(SystemArray2 array) {
        // Only an Object[] backing array is filled, using the Java array's runtime component type.
        // Existing non-null elements are kept, and primitive arrays come back unchanged.
        Object items = unwrap(array);
        if (items instanceof Object[]) {
            Object[] objects = (Object[]) items;
            Class<?> elementType = objects.getClass().getComponentType();
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] == null) {
                    objects[i] = TypeCasts.createDefault(elementType);
                }
            }
        }
        return items;
    }

    /**
     * Alias for asList.
     */
    public static <T> IGenericList<T> toEnumerable(T[] items) {
        return asList(items);
    }

    /** Same as initializeElements. */
    public static Object initialize(SystemArray2 array) {
        // Alias for the static initializeElements; it returns the backing array after filling it.
        return initializeElements(array);
    }
}
