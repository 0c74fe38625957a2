/*
 * Converts calendar-type names to integer codes and back through one static NameIndexTable filled
 * when the class loads; parse returns 0 for any name the table does not contain.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class CalendarTypeMap
{
	private static final NameIndexTable calendarTable;
	public static int parse(String source)
	{
    	return calendarTable.contains(source) ? calendarTable.indexOf(source) : 0;
    }
	public static String toName(int value)
	{
    	return calendarTable.nameAt(value);
    }
	static
	{
		calendarTable = new NameIndexTable(1, new String[] {
			"gregorian",
			"hijri",
			"hebrew",
			"taiwan",
			"japan",
			"thai",
			"korea",
			"saka",
			"gregorianXlitEnglish",
			"gregorianXlitFrench" });
	}
}
