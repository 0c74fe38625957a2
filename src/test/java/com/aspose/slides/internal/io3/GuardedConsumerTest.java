/*
 * Checks that GuardedConsumer hands its wrapped consumer copies of the region, the pixel array and
 * both points, so the consumer may keep them after the call.
 */
package com.aspose.slides.internal.io3;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import org.junit.jupiter.api.Test;

class GuardedConsumerTest {

    @Test
    void consumerGetsCopiesItMayKeep() {
        Object[] kept = new Object[4];
        GuardedConsumer guarded = new GuardedConsumer((region, buffer, start, end) -> {
            kept[0] = region;
            kept[1] = buffer;
            kept[2] = start;
            kept[3] = end;
        });
        IntRectangle region = new IntRectangle(1, 2, 2, 1);
        int[] pixels = {7, 8};
        IntPoint2 start = new IntPoint2(1, 2);
        IntPoint2 end = new IntPoint2(3, 3);
        guarded.consume(region, pixels, start, end);

        // Each argument reaches the consumer as a distinct object.
        assertNotSame(pixels, kept[1]);
        assertNotSame(region, kept[0]);
        assertNotSame(start, kept[2]);
        assertNotSame(end, kept[3]);
        // Changing the caller's array afterwards leaves the kept copy at 7, 8.
        pixels[0] = 0;
        assertArrayEquals(new int[] {7, 8}, (int[]) kept[1]);
        assertEquals(new IntRectangle(1, 2, 2, 1), kept[0]);
        assertEquals(new IntPoint2(3, 3), kept[3]);

        // A null buffer is passed on as null rather than copied.
        guarded.consume(region, null, start, end);
        assertNull(kept[1]);
    }
}
