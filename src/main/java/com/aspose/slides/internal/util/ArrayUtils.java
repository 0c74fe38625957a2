/*
 * Builds new arrays from existing ones without changing the inputs. Each result is created with
 * the given element type, so its runtime type matches elementType rather than that of the sources.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ArrayUtils {
    /**
     * Returns a copy one element longer with item last; for example, {a, b} plus c gives {a, b,
     * c}. source must be non-null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] append(Class<T> elementType, T[] source, T item) {
        T[] dest = (T[]) TypeCasts.newArray(elementType, source.length + 1);
        for (int i = 0; i < source.length; ++i) {
            dest[i] = source[i];
        }
        dest[source.length] = item;
        return dest;
    }

    /**
     * The elements of first fill the front and those of second follow, so arrays of length 2 and 3
     * give one of length 5.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] concat(Class<T> elementType, T[] first, T[] second) {
        T[] dest = (T[]) TypeCasts.newArray(elementType, first.length + second.length);
        for (int i = 0; i < first.length; ++i) {
            dest[i] = first[i];
        }
        for (int i = 0; i < second.length; ++i) {
            dest[first.length + i] = second[i];
        }
        return dest;
    }
}
