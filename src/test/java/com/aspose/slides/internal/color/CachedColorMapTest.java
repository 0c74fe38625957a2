/*
 * Checks that CachedColorMap forwards each distinct ARGB value to the wrapped ColorMap only once
 * and serves repeats from its cache, while unmap passes through to the source.
 */
package com.aspose.slides.internal.color;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.imaging.ColorMap;
import org.junit.jupiter.api.Test;

class CachedColorMapTest {

    @Test
    void eachColorIsMappedByTheSourceOnce() {
        // Counts calls into the source map; it is an array so the anonymous class can update it.
        int[] calls = new int[1];
        ColorMap source = new ColorMap() {
            public int getMaxValue() {
                return 2;
            }

            public int[] getPalette() {
                return new int[] {0xFF000000, 0xFFFFFFFF};
            }

            public int map(int argb) {
                calls[0]++;
                // Picks index 1 when the RGB part is above 0x7FFFFF, ignoring alpha.
                return (argb & 0xFFFFFF) > 0x7FFFFF ? 1 : 0;
            }

            public int unmap(int value) {
                return getPalette()[value];
            }
        };
        CachedColorMap cached = new CachedColorMap(source);
        assertEquals(1, cached.map(0xFFFFFFFF));
        assertEquals(1, cached.map(0xFFFFFFFF));
        assertEquals(0, cached.map(0xFF000000));
        // Same RGB as white but a different alpha, so it is a new key and costs a third source
        // call.
        assertEquals(1, cached.map(0x80FFFFFF));
        assertEquals(3, calls[0]);
        assertEquals(0xFFFFFFFF, cached.unmap(1));
    }
}
