/*
 * Checks calendar arithmetic, OLE Automation date conversion, parsing with style bits, and
 * standard and custom formatting, all under the invariant culture. The constants hold the style
 * bits passed to parse. As the assertions show, getKind returns 0 for an unspecified kind and 1
 * for UTC.
 */
package com.aspose.slides.ms.System;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendar.CultureInfo;
import org.junit.jupiter.api.Test;

class DateTimeTest {

    private static final CultureInfo INVARIANT = CultureInfo.getInvariantCulture();
    private static final int ADJUST_TO_UNIVERSAL = 16;
    private static final int ASSUME_UNIVERSAL = 64;
    private static final int ROUNDTRIP_KIND = 128;

    @Test
    void ticksFollowTheProlepticGregorianCalendar() {
        DateTime leapDay = new DateTime(2024, 2, 29, 13, 45, 30, 123);
        // Ticks count 100-nanosecond units, so the 123 ms appear as the trailing 1230000.
        assertEquals(638448111301230000L, leapDay.getTicks());
        // February 29 is day 31 + 29 = 60 of the year.
        assertEquals(60, leapDay.getDayOfYear());
        // 4 is Thursday when counting from Sunday as 0.
        assertEquals(4, leapDay.getDayOfWeek());
        // 1900 is divisible by 100 but not by 400, so it is not a leap year, while 2000 is.
        assertEquals(28, DateTime.daysInMonth(1900, 2));
        assertEquals(29, DateTime.daysInMonth(2000, 2));
        assertThrows(ArgumentOutOfRangeException.class, () -> new DateTime(2023, 2, 29));
        // MaxValue already sits on the last representable tick, so adding one more overflows the
        // range.
        assertThrows(ArgumentOutOfRangeException.class, () -> DateTime.MaxValue.addTicks(1));
    }

    @Test
    void addMonthsCutsTheDayToTheEndOfTheMonthAndKeepsTheTime() {
        DateTime jan31 = new DateTime(2024, 1, 31, 8, 30, 0);
        // A January 31 start has no February 31 to land on, so the day is clamped to 29 in leap
        // year 2024 and to 28 in 2023.
        assertEquals(new DateTime(2024, 2, 29, 8, 30, 0), jan31.addMonths(1));
        assertEquals(new DateTime(2023, 2, 28, 8, 30, 0), jan31.addYears(-1).addMonths(1));
        assertEquals(new DateTime(2023, 12, 31, 8, 30, 0), jan31.addMonths(-1));
        // Adding a year to a leap day lands on February 28, because 2025 has no February 29.
        assertEquals(new DateTime(2025, 2, 28), new DateTime(2024, 2, 29).addYears(1));
    }

    @Test
    void oleAutomationDatesCountDaysFrom1899December30() {
        assertEquals(new DateTime(1899, 12, 30), DateTime.fromOADate(0));
        // The integer part counts days from 1899-12-30, so 2 reaches 1900-01-01, and the fraction
        // .5 adds 12 hours.
        assertEquals(new DateTime(1900, 1, 1, 12, 0, 0), DateTime.fromOADate(2.5));
        // For negative values the fraction is measured forward within the day: -1.25 is one day
        // back plus a quarter day, giving 1899-12-29 06:00 and not 12-28 18:00.
        assertEquals(new DateTime(1899, 12, 29, 6, 0, 0), DateTime.fromOADate(-1.25));
        // This day count lies beyond the supported date range, so it is rejected.
        assertThrows(ArgumentException.class, () -> DateTime.fromOADate(2958466.0));
    }

    @Test
    void parseAppliesZonesAndStyles() {
        DateTime expected = new DateTime(2024, 2, 29, 13, 45, 30);
        DateTime zulu = DateTime.parse("2024-02-29T13:45:30Z", INVARIANT, ADJUST_TO_UNIVERSAL);
        assertEquals(expected.getTicks(), zulu.getTicks());
        assertEquals(1, zulu.getKind());
        // Adjusting to UTC subtracts the +02:00 offset, so 15:45 local becomes 13:45.
        DateTime offset = DateTime.parse("2024-02-29T15:45:30+02:00", INVARIANT, ADJUST_TO_UNIVERSAL);
        assertEquals(expected.getTicks(), offset.getTicks());
        // The assume flag takes a zone-less string as UTC, so the ticks stay unchanged and the
        // kind becomes UTC.
        DateTime assumed = DateTime.parse("2024-02-29 13:45:30", INVARIANT, ASSUME_UNIVERSAL | ADJUST_TO_UNIVERSAL);
        assertEquals(expected.getTicks(), assumed.getTicks());
        assertEquals(1, assumed.getKind());
        DateTime roundTrip = DateTime.parse("2024-02-29T13:45:30.5Z", INVARIANT, ROUNDTRIP_KIND);
        assertEquals(1, roundTrip.getKind());
        // The round-trip form pads .5 to seven fractional digits and appends Z for the UTC kind.
        assertEquals("2024-02-29T13:45:30.5000000Z", roundTrip.toString("o", INVARIANT));
        assertEquals("2024-02-29 13:45:30Z", zulu.toString("u", INVARIANT));
        assertEquals("Thu, 29 Feb 2024 13:45:30 GMT", zulu.toString("r", INVARIANT));
        DateTime plain = DateTime.parse("02/29/2024 13:45:30", INVARIANT, 0);
        assertEquals(expected.getTicks(), plain.getTicks());
        assertEquals(0, plain.getKind());
        assertThrows(FormatException.class, () -> DateTime.parse("2023-02-29", INVARIANT, 0));
        DateTime[] out = new DateTime[1];
        assertEquals(false, DateTime.tryParseDateTime("not a date", INVARIANT, 0, out));
        // On failure the out slot is set to MinValue rather than left null.
        assertEquals(DateTime.MinValue, out[0]);
    }

    @Test
    void formatsWithTheInvariantCulture() {
        DateTime value = new DateTime(2024, 2, 29, 13, 45, 30, 123);
        assertEquals("02/29/2024 13:45:30", value.toString("G", INVARIANT));
        assertEquals("2024-02-29T13:45:30", value.toString("s", INVARIANT));
        assertEquals("2024-02-29T13:45:30.1230000", value.toString("o", INVARIANT));
        // h gives the hour on a 12-hour clock without padding, and tt gives the AM/PM designator,
        // so 13:45 prints as 1:45 PM.
        assertEquals("Thu, 29 Feb 2024 1:45 PM", value.toString("ddd, dd MMM yyyy h:mm tt", INVARIANT));
        assertThrows(FormatException.class, () -> value.toString("Q", INVARIANT));
    }
}
