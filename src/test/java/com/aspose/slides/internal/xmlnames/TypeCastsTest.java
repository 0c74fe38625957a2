/*
 * TypeCasts.convert turns a number into the type named by an integer code and returns an int.
 * Floating values truncate toward zero, and integers are cut to the width of the named type.
 */
package com.aspose.slides.internal.xmlnames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.InvalidCastException;
import org.junit.jupiter.api.Test;

class TypeCastsTest {

    @Test
    void floatingValuesTruncateTowardZeroAndOutOfRangeGivesMinValue() {
        // Codes 14, 13 and 9 all truncate: 3.7 gives 3 and -3.7 gives -3.
        assertEquals(3, TypeCasts.convert(3.7, 14));
        assertEquals(-3, TypeCasts.convert(-3.7, 14));
        assertEquals(3, TypeCasts.convert(3.7f, 13));
        assertEquals(3, TypeCasts.convert(3.7, 9));
        // NaN, infinity and 1e10 all lie outside the int range and give Integer.MIN_VALUE instead
        // of a saturated value.
        assertEquals(Integer.MIN_VALUE, TypeCasts.convert(Double.NaN, 14));
        assertEquals(Integer.MIN_VALUE, TypeCasts.convert(Double.POSITIVE_INFINITY, 14));
        assertEquals(Integer.MIN_VALUE, TypeCasts.convert(1e10, 14));
        assertEquals(7, TypeCasts.convert(7, 14));
    }

    @Test
    void integerValuesNarrowToTheNamedType() {
        // Codes 10 and 11 keep the low 32 bits: 0x100000005 gives 5 and 0xFFFFFFFF gives -1.
        assertEquals(5, TypeCasts.convert(0x100000005L, 10));
        assertEquals(-1, TypeCasts.convert(0xFFFFFFFFL, 10));
        assertEquals(5, TypeCasts.convert(0x100000005L, 11));
        // The results are: 300 mod 256 is 44 under code 6, 200 read as a signed byte is -56 under
        // code 5, 70000 minus 65536 is 4464 under code 7, -1 becomes 65535 under code 8, and code
        // 4 keeps the low 16 bits of 0x10041.
        assertEquals(44, TypeCasts.convert(300, 6));
        assertEquals(-56, TypeCasts.convert(200, 5));
        assertEquals(4464, TypeCasts.convert(70000, 7));
        assertEquals(65535, TypeCasts.convert(-1, 8));
        assertEquals(0x41, TypeCasts.convert(0x10041, 4));
    }

    @Test
    void codesOutsideFourToFourteenThrow() {
        // Codes 3, 15 and 0 are rejected.
        assertThrows(InvalidCastException.class, () -> TypeCasts.convert(1, 3));
        assertThrows(InvalidCastException.class, () -> TypeCasts.convert(1.5, 15));
        assertThrows(InvalidCastException.class, () -> TypeCasts.convert(1L, 0));
    }
}
