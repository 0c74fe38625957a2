package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.Locale;

/** Represents options which can be specified when reading embedded spreadsheets.*/
public class SpreadsheetOptions implements ISpreadsheetOptions {
    /** The culture which should be used for spreadsheet text.*/
    @Override
    public final Locale getPreferredCulture()
    {
     	// The locale is rebuilt from the stored culture data on every call.
     	return com.aspose.slides.internal.calendar.CultureInfo.toLocale(getCultureData());
    }
    /** The culture which should be used for spreadsheet text.*/
    @Override
    public final void setPreferredCulture(final Locale value)
    {
    	setCultureData(com.aspose.slides.internal.calendar.CultureInfo.fromLocale(value));
    }

    private boolean recoverFromChartCache = false;
    /** Whether to recover the workbook from the chart cache.*/
    @Override
    public final boolean getRecoverWorkbookFromChartCache()
    {
        return recoverFromChartCache;
    }
    /** Whether to recover the workbook from the chart cache.*/
    @Override
    public final void setRecoverWorkbookFromChartCache(boolean value) {
        recoverFromChartCache = value;
    }
    com.aspose.slides.internal.calendar.CultureInfo getCultureData()
    {
        return culture;
    }
    void setCultureData(com.aspose.slides.internal.calendar.CultureInfo value)
    {
        // A null value is rejected, so the culture is never null.
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }
        culture = value;
    }
    /**
     * Defaults to en-US until a culture is set.
     */
    private com.aspose.slides.internal.calendar.CultureInfo culture = new com.aspose.slides.internal.calendar.CultureInfo("en-US");
    
}
