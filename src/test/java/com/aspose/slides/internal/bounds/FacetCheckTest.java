/*
 * Checks schema facet validation. GeometryPath.checkLexicalFacets normalizes whitespace in place
 * and then tests patterns. BinaryDatatype.parseValue and FacetChecker check length and enumeration
 * on binary values, and DatatypeBase.compareBytes orders byte arrays. RangeBounds.validate checks
 * a type's own range before any facet. Every check returns null when the value passes and a
 * non-null error otherwise.
 */
package com.aspose.slides.internal.bounds;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.System.Decimal;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class FacetCheckTest {

    private static ValidationContext context(Facets facets) {
        // A BinaryDatatype serves as the ValidationContext that carries the facets, which may be
        // null.
        ValidationContext context = new BinaryDatatype();
        context.setFacets(facets);
        return context;
    }

    private static ArrayList list(Object... items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.addItem(item);
        }
        return list;
    }

    @Test
    void lexicalFormIsNormalizedThenMatchedWhole() {
        GeometryPath checker = new GeometryPath();
        String[] s = {"  a\t\n b  "};
        // With no facets, leading and trailing whitespace is dropped, and each inner run of
        // spaces, tabs and newlines becomes one space. The result is written back into s[0].
        assertNull(checker.checkLexicalFacets(s, context(null)));
        assertEquals("a b", s[0]);

        Facets facets = new Facets();
        facets.flags = Facets.WHITE_SPACE | Facets.PATTERN;
        // This mode turns each tab and newline into a space without trimming, so "\ta\nb" becomes
        // " a b".
        facets.whiteSpace = 1;
        // Every pattern in the list must match. " a b" satisfies both the literal and ".*b".
        facets.patterns = list(Pattern.compile(" a b"), Pattern.compile(".*b"));
        s[0] = "\ta\nb";
        assertNull(checker.checkLexicalFacets(s, context(facets)));
        assertEquals(" a b", s[0]);

        s[0] = "\ta\nbc";
        // " a bc" contains " a b" but fails, so each pattern has to match the whole string.
        assertNotNull(checker.checkLexicalFacets(s, context(facets)));
        facets.whiteSpace = 0;
        s[0] = "\ta\nb";
        // Mode 0 leaves the tab and newline in place, so the literal pattern no longer matches.
        assertNotNull(checker.checkLexicalFacets(s, context(facets)));
    }

    @Test
    void binaryValuesAreCheckedByLengthAndByteOrder() {
        Facets facets = new Facets();
        facets.flags = Facets.LENGTH | Facets.ENUMERATION;
        facets.length = 3;
        facets.enumeration = list(new byte[] {1, 2, 3});
        BinaryDatatype type = new BinaryDatatype();
        type.setFacets(facets);
        Object[] value = new Object[1];

        // Surrounding spaces are removed before base64 decoding, and the result equals the single
        // enumerated array.
        assertNull(type.parseValue(" AQID ", null, null, value));
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) value[0]);
        assertNotNull(type.parseValue("AQIE", null, null, value));
        // A failed parse clears value[0] even though the previous call had filled it.
        assertNull(value[0]);
        assertNotNull(type.parseValue("AQI=", null, null, value));

        facets.flags = Facets.MIN_LENGTH | Facets.MAX_LENGTH;
        facets.minLength = 2;
        facets.maxLength = 2;
        // With both minLength and maxLength at 2, only a two-byte value passes.
        assertNull(new FacetChecker().validate(new byte[2], type));
        assertNotNull(new FacetChecker().validate(new byte[1], type));
        assertNotNull(new FacetChecker().validate(new byte[3], type));

        // Length is compared first, so the shorter array is less whatever its content.
        assertTrue(DatatypeBase.compareBytes(new byte[] {(byte) 0xFF}, new byte[] {0, 0}) < 0);
        // Bytes are compared as unsigned values: 0x80 is 128 here, not -128, so it is above 0x7F.
        assertTrue(DatatypeBase.compareBytes(new byte[] {(byte) 0x80}, new byte[] {0x7F}) > 0);
        assertEquals(0, DatatypeBase.compareBytes(new byte[] {5, 6}, new byte[] {5, 6}));
    }

    @Test
    void rangeOfTheTypeComesBeforeFacetsAndExclusiveBoundsExcludeTheirValue() {
        RangeBounds bytes = new RangeBounds(Decimal.fromInt(-128), Decimal.fromInt(127));
        Facets facets = new Facets();
        facets.flags = Facets.MAX_EXCLUSIVE | Facets.MIN_EXCLUSIVE;
        facets.maxExclusive = 10;
        facets.minExclusive = 0;
        ValidationContext context = context(facets);

        // Exclusive bounds 0 and 10 let 1 and 9 through. The bound values themselves fail, and the
        // error names the facet.
        assertNull(bytes.validate(9, context));
        assertNull(bytes.validate(1, context));
        assertTrue(bytes.validate(10, context).getMessage().contains("MaxExclusive"));
        assertTrue(bytes.validate(0, context).getMessage().contains("MinExclusive"));
        // 128 is outside the type range of -128 to 127, and the range message comes ahead of any
        // facet message.
        assertTrue(bytes.validate(128, context).getMessage().contains("too large or too small"));

        facets.flags = Facets.MAX_INCLUSIVE | Facets.MIN_INCLUSIVE | Facets.ENUMERATION;
        facets.maxInclusive = 10;
        facets.minInclusive = 0;
        // The enumeration holds an Integer 0 and a Long 10. Both values match, so entries are
        // compared by number rather than by boxed type.
        facets.enumeration = list(0, 10L);
        assertNull(bytes.validate(10, context));
        assertNull(bytes.validate(0, context));
        assertTrue(bytes.validate(5, context).getMessage().contains("Enumeration"));
        // 11 is outside the enumeration too, but the inclusive bound is reported, so bounds are
        // checked before the enumeration.
        assertTrue(bytes.validate(11, context).getMessage().contains("MaxInclusive"));

        RangeBounds unsignedLong = new RangeBounds(Decimal.Zero, Decimal.parse("18446744073709551615"));
        // A long of -1 passes the range 0 to 2^64 - 1.
        assertNull(unsignedLong.validate(-1L, context(null)));
        // 2^63 is one above Long.MAX_VALUE and fails the signed long range.
        assertNotNull(new RangeBounds(Decimal.fromLong(Long.MIN_VALUE), Decimal.fromLong(Long.MAX_VALUE))
                .validate(Decimal.parse("9223372036854775808"), context(null)));
    }
}
