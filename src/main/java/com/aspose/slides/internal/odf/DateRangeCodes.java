/*
 * Converts date-range names to integer codes and back through one shared NameIndexTable;
 * parseDateRange returns 0 for any name the table does not contain, and formatDateRange returns
 * whatever nameAt gives.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class DateRangeCodes {
    private static final NameIndexTable dateRanges = new NameIndexTable(1, new String[]{"today", "yesterday", "tomorrow", "last7Days", "thisMonth", "lastMonth", "nextMonth", "thisWeek", "lastWeek", "nextWeek"});

    public static int parseDateRange(String value) {
        return (dateRanges.contains(value)) ? dateRanges.indexOf(value) : 0;
    }

    public static String formatDateRange(int value) {
        return dateRanges.nameAt(value);
    }
}
