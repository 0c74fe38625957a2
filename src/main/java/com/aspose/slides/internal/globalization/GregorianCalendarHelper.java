package com.aspose.slides.internal.globalization;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.calendar.CalendarBase;
import com.aspose.slides.ms.System.DateTime;

/**
 * Date parts of a calendar that counts days as the Gregorian calendar does and numbers its years
 * by eras, each era starting on a given date and giving its years an offset from the Gregorian
 * year.
 */
public class GregorianCalendarHelper {
    /**
     * One era: its number, the ticks of its first day, the Gregorian year minus the era year,
     * and the range of era years.
     */
    public static final class EraInfo {
        final int era;
        final long startTicks;
        final int yearOffset;
        final int minEraYear;
        final int maxEraYear;

        public EraInfo(int era, long startTicks, int yearOffset, int minEraYear, int maxEraYear) {
            this.era = era;
            this.startTicks = startTicks;
            this.yearOffset = yearOffset;
            this.minEraYear = minEraYear;
            this.maxEraYear = maxEraYear;
        }
    }

    private final CalendarBase calendar;
    /** Newest era first. */
    private final EraInfo[] eras;
    private final int maxYear;

    /**
     * @param calendar the calendar served
     * @param eras     the eras, newest first
     */
    public GregorianCalendarHelper(CalendarBase calendar, EraInfo[] eras) {
        this.calendar = calendar;
        this.eras = eras;
        this.maxYear = eras[0].maxEraYear;
    }

    /**
     * The era numbers, newest first.
     */
    public int[] getEras() {
        int[] result = new int[eras.length];
        for (int i = 0; i < eras.length; i++) {
            result[i] = eras[i].era;
        }
        return result;
    }

    /**
     * The largest year of the newest era.
     */
    public int getMaxYear() {
        return maxYear;
    }

    private EraInfo eraOf(DateTime time) {
        long ticks = time.getTicks();
        for (EraInfo info : eras) {
            if (ticks >= info.startTicks) {
                return info;
            }
        }
        throw new ArgumentOutOfRangeException("time", "Time value was out of era range.");
    }

    public int getYear(DateTime time) {
        return time.getYear() - eraOf(time).yearOffset;
    }

    public int getMonth(DateTime time) {
        return time.getMonth();
    }

    public int getDayOfMonth(DateTime time) {
        return time.getDay();
    }

    public int getDayOfYear(DateTime time) {
        return time.getDayOfYear();
    }

    public int getEra(DateTime time) {
        return eraOf(time).era;
    }

    /**
     * The date of the given era year (era 0 is the current, newest era), month, day and time.
     */
    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        EraInfo info = null;
        if (era == 0) {
            info = eras[0];
        } else {
            for (EraInfo e : eras) {
                if (e.era == era) {
                    info = e;
                    break;
                }
            }
        }
        if (info == null) {
            throw new ArgumentOutOfRangeException("era", "Era value was not valid.");
        }
        if (year < info.minEraYear || year > info.maxEraYear) {
            throw new ArgumentOutOfRangeException("year",
                    "Valid values are between " + info.minEraYear + " and " + info.maxEraYear + ", inclusive.");
        }
        return new DateTime(year + info.yearOffset, month, day, hour, minute, second, millisecond);
    }
}
