/*
 * Checks each listed keyword enum: every name has its own single-bit value, and parsing a name
 * gives that bit. EnumBase.parse must OR the bits of a comma-separated list and throw on an
 * unknown name.
 */
package com.aspose.slides.internal.flags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.EnumBase;
import org.junit.jupiter.api.Test;

class FlagsTest {

    private static final Class<?>[] KEYWORD_ENUMS = {
        ByteSlice.class, FontFaceFlags.class, GlyphWriter.class, Property101Flags.class, Property111Flags.class,
        Property203Flags.class, Property215Flags.class, Property238Flags.class, Property240Flags.class,
        Property241Flags.class, Property260Flags.class, Property271Flags.class, Property273Flags.class,
        Property283Flags.class, Property286Flags.class, Property288Flags.class, Property290Flags.class,
        Property4Flags.class, Property69Flags.class, Property91Flags.class, Property93Flags.class};

    @Test
    void keywordListsParseToTheOrOfDistinctBits() {
        for (Class<?> type : KEYWORD_ENUMS) {
            long seen = 0;
            for (String name : EnumBase.getNames(type)) {
                long bit = EnumBase.getValue(type, name);
                // A single bit has no bits below it in common: 8 & 7 = 0, but 12 & 11 = 8.
                assertTrue(bit > 0 && (bit & (bit - 1)) == 0, type.getSimpleName() + " " + name);
                // seen accumulates the bits met so far; any overlap means two names share a bit.
                assertEquals(0, seen & bit, type.getSimpleName() + " " + name);
                seen |= bit;
                assertEquals(bit, EnumBase.parse(type, name));
            }
            assertFalse(EnumBase.getNames(type).isEmpty());
        }
        // Spaces after the comma are allowed.
        assertEquals(1 | 128, EnumBase.parse(Property4Flags.class, "baseline, middle"));
        assertEquals(EnumBase.getValue(GlyphWriter.class, "left") | EnumBase.getValue(GlyphWriter.class, "right"),
                EnumBase.parse(GlyphWriter.class, "left,right"));
        // One unknown name rejects the whole list, even after a valid one.
        assertThrows(ArgumentException.class, () -> EnumBase.parse(Property4Flags.class, "baseline, sideways"));
    }
}
