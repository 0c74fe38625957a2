/*
 * Checks that LutFactory.create picks the table class from its first argument, with the other
 * arguments fixed: 3 gives ColorLut, 4 gives QuadrilinearLut, and 2 or 5 throw
 * NotSupportedException.
 */
package com.aspose.slides.internal.color2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.NotSupportedException;
import org.junit.jupiter.api.Test;

class LutFactoryTest {

    @Test
    void tableKindFollowsTheInputChannelCount() {
        assertEquals(ColorLut.class, LutFactory.create((byte) 3, (byte) 3, (byte) 2, (byte) 1).getClass());
        assertEquals(QuadrilinearLut.class, LutFactory.create((byte) 4, (byte) 3, (byte) 2, (byte) 1).getClass());
        // Values on both sides of the supported pair are rejected.
        assertThrows(NotSupportedException.class, () -> LutFactory.create((byte) 2, (byte) 3, (byte) 2, (byte) 1));
        assertThrows(NotSupportedException.class, () -> LutFactory.create((byte) 5, (byte) 3, (byte) 2, (byte) 1));
    }
}
