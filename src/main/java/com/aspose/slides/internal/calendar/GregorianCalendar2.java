/*
 * Implements a Gregorian calendar that hands every date computation to a CalendarCore built from
 * the default calendar data. Year, month, day and weekday lookups and DateTime construction all go
 * through that core. This class itself answers the supported date range, which is the full
 * DateTime range, and the era count, which is one. It also keeps a two-digit-year limit that can
 * be set, defaulting to 2029.
 */
package com.aspose.slides.internal.calendar;

import com.aspose.slides.internal.calendarimpl.CalendarCore;
import com.aspose.slides.internal.calendarimpl.CalendarData;

@com.aspose.slides.ms.System.StructAttribute()
public class GregorianCalendar2 extends Calendar
{
    public static int AD = 1;
    CalendarCore calendar;
    
    public GregorianCalendar2()
    {
        // The core receives this calendar together with the default data, and the date methods
        // below forward to it.
        this.calendar = new CalendarCore(this, CalendarData.getDefault());
    }
    
    @Override
    public int[] getMonthDays()
    {
        return calendar.getMonthDays();
    }
    
    @Override
    public com.aspose.slides.ms.System.DateTime getMinSupportedDate()
    {
        // Returns a copy of the shared minimum, so callers never get the constant itself.
        return com.aspose.slides.ms.System.DateTime.MIN_VALUE.copy();
    }
    
    @Override
    public com.aspose.slides.ms.System.DateTime getMaxSupportedDate()
    {
        return com.aspose.slides.ms.System.DateTime.MAX_VALUE.copy();
    }
    
    @Override
    public int getTwoDigitYearMax()
    {
        // -1 marks the limit as unset; until a value is set, 2029 is stored and returned.
        if (twoDigitYearMax == -1)
        {
            twoDigitYearMax = 2029;
        }
        
        return twoDigitYearMax;
    }
    
    @Override
    public void setTwoDigitYearMax(int value)
    {
        super.validate();
        // Accepted values run from 99 up to the core's maximum year; for example, 50 throws.
        if ((value < 99) || (value > calendar.getMaxYear()))
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("year");

            twoDigitYearMax = value;
    }

    
    @Override
    public int getYear(com.aspose.slides.ms.System.DateTime time)
    {
        return calendar.getYear(time);
    }
    
    @Override
    public int getMonth(com.aspose.slides.ms.System.DateTime time)
    {
        return calendar.getMonth(time);
    }
    
    @Override
    public int getDayOfMonth(com.aspose.slides.ms.System.DateTime time)
    {
        return calendar.getDayOfMonth(time);
    }
    
    @Override
    public int getDayOfWeek(com.aspose.slides.ms.System.DateTime time)
    {
        return calendar.getDayOfWeek(time);
    }
    
    @Override
    public int getDayOfYear(com.aspose.slides.ms.System.DateTime time)
    {
        return calendar.getDayOfYear(time);
    }
    
    @Override
    public com.aspose.slides.ms.System.DateTime createDateTime(int year, int month, int day, int hour, int minute, int second, int ms, int dstOffset)
    {
        return calendar.createDateTime(year, month, day, hour, minute, second, ms, dstOffset);
    }
    
    @Override
    public int getEraCount()
    {
        return 1;
    }
    
    @Override
    public Object deepClone()
    {
        GregorianCalendar2 gc = new GregorianCalendar2();
        // Only the two-digit-year limit is carried over. If the source was still unset, the clone
        // stores 2029.
        gc.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return gc;
    }
}
