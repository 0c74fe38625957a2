package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.ms.System.DoubleHelper;

/**
 * Reads the text of a cell as a number the way a spreadsheet does: white space around, a sign,
 * group separators, a decimal separator and an exponent as the culture writes them, and a
 * trailing percent sign that divides by 100.
 */
final class NumberParser
{
	private NumberParser()
	{
	}

	/** The number, or null when the text is no number in the culture (invariant for null). */
	static Double parse(String text, CultureInfo culture)
	{
		if (text == null)
		{
			return null;
		}
		NumberFormatInfo info = NumberFormatInfo.getInstance(culture == null ? CultureInfo.getInvariantCulture() : culture);
		String s = text.trim();
		double scale = 1;
		String percent = info.getPercentSymbol();
		if (percent != null && percent.length() > 0 && s.endsWith(percent))
		{
			s = s.substring(0, s.length() - percent.length()).trim();
			scale = 100;
		}
		if (s.length() == 0)
		{
			return null;
		}
		double[] result = new double[1];
		// 231: white space, a leading sign, a decimal point, an exponent and group separators.
		if (!DoubleHelper.tryParse(s, 231, info, result))
		{
			return null;
		}
		return result[0] / scale;
	}

	/** The number in the culture of the workbook's calculation. */
	static Double parse(String text, CalcWorkbook workbook)
	{
		return parse(text, workbook.getCulture());
	}
}
