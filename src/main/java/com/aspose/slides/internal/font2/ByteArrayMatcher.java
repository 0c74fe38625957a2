/*
 * Tests byte arrays for equality at a given position and for containment of one array anywhere
 * inside another, comparing byte pairs after both pass through the same TypeCasts conversion.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ByteArrayMatcher {
	public static boolean containsSequence(byte[] arrayA, byte[] arrayB) {
		if (arrayA.length < arrayB.length) {
			return false;
		}

		// Positions near the end need no bounds check here, because matchesAt returns false
		// whenever the pattern would run past the end of arrayA.
		for (int i = 0; i < arrayA.length; i++) {
			if (matchesAt(arrayA, i, arrayB)) {
				return true;
			}
		}

		return false;
	}

	public static boolean matchesAt(byte[] array, int index, byte[] value) {
		if (index + value.length > array.length) {
			return false;
		}

		for (int i = index; i < index + value.length; i++) {
			if (TypeCasts.toInt32(Byte.valueOf(array[i]), 6) != TypeCasts.toInt32(Byte.valueOf(value[i - index]), 6)) {
				return false;
			}
		}

		return true;
	}
}
