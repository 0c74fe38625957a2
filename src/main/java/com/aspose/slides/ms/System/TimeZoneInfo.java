package com.aspose.slides.ms.System;

import java.util.TimeZone;

/**
 * Offsets of a Java time zone from UTC, in the .NET TimeZoneInfo manner: a whole number of
 * minutes, with daylight saving time applied.
 */
public final class TimeZoneInfo {
    private static final long UnixEpochTicks = 621355968000000000L;

    private TimeZoneInfo() {
    }

    /**
     * The offset of the zone at the given date and time. A Utc value (kind 1) is an instant; any
     * other kind is a clock time in that zone.
     */
    public static TimeSpan getUtcOffset(TimeZone zone, DateTime dateTime) {
        if (dateTime.getKind() == 1) {
            return new TimeSpan(offsetAtUtc(zone, dateTime.getTicks()));
        }
        return getUtcOffset(zone, dateTime.getTicks());
    }

    /**
     * The offset of the zone for a clock time given in ticks.
     */
    public static TimeSpan getUtcOffset(TimeZone zone, long localTicks) {
        long millis = Math.floorDiv(localTicks - UnixEpochTicks, DateTime.TicksPerMillisecond);
        long offset = zone.getOffset(millis - zone.getRawOffset());
        // A second step settles clock times near a daylight-saving change.
        offset = zone.getOffset(millis - offset);
        return new TimeSpan(wholeMinutes(offset * DateTime.TicksPerMillisecond));
    }

    private static long offsetAtUtc(TimeZone zone, long utcTicks) {
        long millis = Math.floorDiv(utcTicks - UnixEpochTicks, DateTime.TicksPerMillisecond);
        return wholeMinutes(zone.getOffset(millis) * DateTime.TicksPerMillisecond);
    }

    private static long wholeMinutes(long ticks) {
        return ticks - ticks % DateTime.TicksPerMinute;
    }
}
