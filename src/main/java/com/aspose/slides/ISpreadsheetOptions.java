/*
 * Spreadsheet options: the preferred culture as a java.util Locale, and whether to recover a
 * workbook from the chart cache.
 */
package com.aspose.slides;

import java.util.Locale;

public interface ISpreadsheetOptions
{
	Locale getPreferredCulture();
	void setPreferredCulture(Locale value);
	boolean getRecoverWorkbookFromChartCache();
	void setRecoverWorkbookFromChartCache(boolean value);
}
