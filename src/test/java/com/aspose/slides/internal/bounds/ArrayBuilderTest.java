/*
 * Checks that XmlValueConverter.parseWithTypes turns duration strings into TimeSpan ticks. It
 * returns null and puts the value into the one-element array on success, and returns the exception
 * on failure. The ticks helper asserts success, while error returns whatever was produced.
 */
package com.aspose.slides.internal.bounds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import org.junit.jupiter.api.Test;

class ArrayBuilderTest {

    private static final long TICKS_PER_SECOND = 10_000_000L;
    /**
     * A tick is 100 ns, so there are 10^7 ticks per second and 864 * 10^9 per day.
     */
    private static final long TICKS_PER_DAY = 86_400L * TICKS_PER_SECOND;

    private static long ticks(String duration) {
        TimeSpan[] value = {new TimeSpan()};
        assertNull(XmlValueConverter.parseWithTypes(duration, value), duration);
        return value[0].getTicks();
    }

    private static RuntimeException error(String duration) {
        return XmlValueConverter.parseWithTypes(duration, new TimeSpan[] {new TimeSpan()});
    }

    @Test
    void durationsBecomeTimeSpans() {
        // 2H3M4S is 7384 seconds and 0.5 s is 5,000,000 ticks, added to one day.
        assertEquals(TICKS_PER_DAY + (2 * 3600 + 3 * 60 + 4) * TICKS_PER_SECOND + 5_000_000L, ticks("P1DT2H3M4.5S"));
        assertEquals(-60 * TICKS_PER_SECOND, ticks("-PT1M"));
        // A year counts as 365 days and a month as 30, so P1Y2M is 425 days.
        assertEquals((365 + 2 * 30) * TICKS_PER_DAY, ticks("P1Y2M"));
    }

    @Test
    void malformedDurationsAreRejected() {
        // These cover no fields after P, no fields after T, a missing P, an hour before T, a day
        // after T, and a year after a day.
        for (String s : new String[] {"P", "PT", "1D", "P1H", "PT1D", "P1D2Y"}) {
            assertInstanceOf(FormatException.class, error(s), s);
        }
    }

    @Test
    void oversizedDurationsOverflow() {
        assertInstanceOf(OverflowException.class, error("P99999999999999999999D"));
        // 10675200 days is 9,223,372,800,000,000,000 ticks, which is over Long.MAX_VALUE. 10675199
        // days, at 9,223,371,936,000,000,000 ticks, still fits.
        assertInstanceOf(OverflowException.class, error("P10675200D"));
        assertEquals(10_675_199L * TICKS_PER_DAY, ticks("P10675199D"));
    }
}
