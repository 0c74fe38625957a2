package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Comparer;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.exceptions.RankException;
import com.aspose.slides.internal.xmlnames.ValueBase;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Comparator;

/**
 * Static helpers over Java arrays. Every bound is zero-based, and a multi-dimensional array is an
 * array whose elements are arrays.
 */
@Deprecated
public final class AxisContext {

    ///<summary>Searches backwards from <paramref name="startIndex" /> through <paramref name="count" /> elements for <paramref name="value" />.</summary>
    ///<returns>The index of the last matching element in the searched range, or -1 if there is none.</returns>
    public static int lastIndexOf(Object[] array, Object value, int startIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // An empty array returns -1 before startIndex is checked, so any startIndex is accepted
        // for it.
        if (array.length == 0) {
            return -1;
        }
        if (startIndex < 0 || startIndex >= array.length) {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        // count may reach startIndex + 1, which searches all the way down to index 0.
        if (count < 0 || count > startIndex + 1) {
            throw new ArgumentOutOfRangeException("count");
        }
        // Lowest index searched. For example, startIndex 5 and count 3 check 5, 4 and 3. A count
        // of 0 makes end exceed startIndex, so nothing is checked and -1 is returned.
        int end = startIndex - count + 1;
        for (int i = startIndex; i >= end; i--) {
            if (ObjectUtil.equals(value, array[i])) {
                return i;
            }
        }
        return -1;
    }

    ///<summary>
    ///Searches a range of elements in a one-dimensional sorted array for a value, using the specified comparer
    ///(or <see cref="P:Comparer.Default" /> when the comparer is null).</summary>
    ///<returns>The index of the value if found; otherwise the bitwise complement of the index where it would be inserted.
    ///Returns -1 for an empty array.</returns>
    public static int binarySearch(Object[] array, int index, int length, Object value, Comparator comparer) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // Rank comes from the declared array class, so an Object[][] is rejected even if it is
        // passed as Object[].
        if (rank(array) > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        if (index < lowerBound(array, 0)) {
            throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
        }

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Value has to be >= 0.");
        }

        // Equivalent to index + length <= array length, written without the sum. For example, with
        // 10 elements, index 7 and length 4 fail because 7 > 10 - 4.
        if (index > lowerBound(array, 0) + length(array, 0) - length) {
            throw new ArgumentException("index and length do not specify a valid range in array.");
        }

        // -1 is also ~0, the insertion point of any value in an empty array.
        if (array.length == 0) {
            return -1;
        }

        // A null value is allowed without a comparer. Any other value must be Comparable for the
        // default comparer.
        if (comparer == null && value != null && !(value instanceof Comparable)) {
            throw new ArgumentException("comparer is null and value does not support IComparable.");
        }

        return binarySearchCore(array, index, length, value, comparer);
    }

    /**
     * Expects a validated range that is sorted ascending by the comparer. With duplicates, the
     * index of any one of the equal elements may be returned.
     */
    static int binarySearchCore(Object[] array, int index, int length, Object value, Comparator comparer) {
        if (comparer == null) {
            comparer = Comparer.Default;
        }
        int lo = index;
        int hi = index + length - 1;
        int mid = 0;
        while (lo <= hi) {
            // Written this way so that lo + hi cannot overflow int for large indices.
            mid = lo + ((hi - lo) / 2);
            Object o = array[mid];
            int res;
            try {
                // The element is passed first, so a positive result means the element is larger
                // and the search continues to the left.
                res = comparer.compare(o, value);
            } catch (Exception e) {
                // Any exception from the comparer, such as one raised when element and value types
                // cannot be compared, is rethrown as InvalidOperationException.
                throw new InvalidOperationException("value is not of the same type", e);
            }

            if (res == 0) {
                return mid;
            } else if (res > 0) {
                hi = mid - 1;
            } else {
                lo = mid + 1;
            }
        }
        // lo is the insertion point. For example, searching 4 in [1, 3, 5] ends with lo 2 and
        // returns ~2 = -3.
        return ~lo;
    }

    ///<summary>Reverses the order of the elements in a range of a one-dimensional array.</summary>
    ///<param name="array">The array to reverse.</param>
    ///<param name="index">The starting index of the section to reverse.</param>
    ///<param name="length">The number of elements in the section to reverse.</param>
    public static void reverse(Object[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // When both are negative, index is the one reported.
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "length");
        }
        // Subtraction avoids overflow of index + length. An index past the end makes the left side
        // negative, so it is rejected here too.
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException("length");
        }
        int i = index;
        int j = index + length - 1;
        // Swaps pairs moving inward. For example, index 2 and length 3 swap elements 2 and 4 and
        // leave 3 in place. A length of 0 or 1 swaps nothing.
        while (i < j) {
            Object tmp = array[i];
            array[i++] = array[j];
            array[j--] = tmp;
        }
    }

    ///<summary>Reverses the order of the elements in a one-dimensional array.</summary>
    ///<param name="array">The array to reverse.</param>
    public static void reverse(Object[] array) {
        reverse(array, 0, array.length);
    }

    public static void reverse(byte[] array) {
        reverse(array, 0, array.length);
    }

    /**
     * Same rules as the Object[] overload, applied to bytes.
     */
    public static void reverse(byte[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "length");
        }
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException("length");
        }
        int i = index;
        int j = index + length - 1;
        while (i < j) {
            byte tmp = array[i];
            array[i++] = array[j];
            array[j--] = tmp;
        }
    }

    ///<summary>Returns the number of elements of the array in the specified dimension.</summary>
    ///<param name="array">The array whose length to retrieve.</param>
    ///<param name="dimension">The zero-based dimension of the <paramref name="array" />.</param>
    public static int length(Object array, int dimension) {
        if (array == null) {
            throw new NullReferenceException("array is null");
        }

        // An upper bound of -1 from a null outer element gives a length of 0.
        return AxisContext.upperBound(array, dimension) + 1;
    }

    ///<summary>Returns the index of the last element of the specified dimension of the array, measured along the first element of each outer dimension.</summary>
    ///<returns>The upper bound, or -1 if an outer element on the way is null.</returns>
    ///<param name="array">The array to inspect.</param>
    ///<param name="dimension">The zero-based dimension of <paramref name="array" />.</param>
    public static int upperBound(Object array, int dimension) {
        if (array == null) {
            throw new NullReferenceException("array is null");
        }
        // Valid dimensions are 0 to rank - 1.
        if ((dimension < 0) || (AxisContext.rank(array) - 1) < dimension) {
            throw new ArgumentException("invalid dimension");
        }

        // Descends through element 0 of each outer dimension. For a jagged array, this reports the
        // length of the first inner array only. An empty outer array makes Array.get throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < dimension; i++) {
            array = Array.get(array, 0);
            if (array == null) {
                return -1;
            }
        }

        return Array.getLength(array) - 1;
    }

    ///<summary>Returns the index of the first element of the specified dimension of the array, which is always zero.</summary>
    ///<param name="array">The array to inspect.</param>
    ///<param name="dimension">The zero-based dimension of <paramref name="array" />.</param>
    public static int lowerBound(Object array, int dimension) {
        if (array == null) {
            throw new NullReferenceException();
        }
        if (dimension < 0 || (AxisContext.rank(array) - 1) < dimension) {
            throw new ArgumentException("invalid dimension");
        }

        // Java arrays always start at 0. The checks above still reject a null array or an
        // out-of-range dimension.
        return 0;
    }

    ///<returns>The number of dimensions of <paramref name="array" />.</returns>
    ///<param name="array">An array.</param>
    public static int rank(Object array) {
        // Counts nesting of the runtime class, not of the contents. A non-array gives 0, and an
        // Object[] that holds int[] values gives 1.
        int rank = 0;
        Class arrayTypeObj = array.getClass();
        while (arrayTypeObj.isArray()) {
            rank++;
            arrayTypeObj = arrayTypeObj.getComponentType();
        }
        return rank;
    }

    // Value types are filled with default-constructed instances.
    @SuppressWarnings("unchecked")
    public static <T> T[] newArray(Class<T> clazz, int length) {
        // ValueBase types get a fresh instance per element from their public no-argument
        // constructor. Every other type is left filled with nulls.
        boolean isValueType = ValueBase.class.isAssignableFrom(clazz);

        // A negative length makes Array.newInstance throw NegativeArraySizeException.
        T[] result = (T[]) Array.newInstance(clazz, length);
        if (isValueType) {
            try {
                Constructor<T> constructor = clazz.getConstructor();
                for (int i = 0; i < result.length; ++i) {
                    result[i] = constructor.newInstance();
                }
            } catch (Exception e) {
                // A missing constructor or a failing one surfaces as an unchecked
                // RuntimeException.
                throw new RuntimeException(e);
            }
        }

        return result;
    }

    ///<summary>Searches a range of elements in a one-dimensional sorted array for a value, using the <see cref="T:Comparable" /> implementation of the elements.</summary>
    ///<returns>The index of the value if found; otherwise the bitwise complement of the index where it would be inserted.
    ///Returns -1 for an empty array.</returns>
    public static int binarySearch(Object[] array, int index, int length, Object value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (rank(array) > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (index < lowerBound(array, 0)) {
            throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Value has to be >= 0.");
        }
        if (index > lowerBound(array, 0) + length(array, 0) - length) {
            throw new ArgumentException("index and length do not specify a valid range in array.");
        }
        if (array.length == 0) {
            return -1;
        }
        // Elements are compared with Comparer.Default, so a null value is accepted here.
        if (value != null && !(value instanceof Comparable)) {
            throw new ArgumentException("value does not support IComparable");
        }
        return AxisContext.binarySearchCore(array, index, length, value, null);
    }

    /**
     * Forwards each comparison to the wrapped function unchanged. A null function is not rejected
     * until compare is called.
     */
    public static class ComparerAdapter<T> implements Comparator<T> {
        private final ComparisonFunction<T> comparison;

        public ComparerAdapter(ComparisonFunction<T> comparison) {
            this.comparison = comparison;
        }

        @Override
        public int compare(T x, T y) {
            return this.comparison.invoke(x, y);
        }
    }
}
