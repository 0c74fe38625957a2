package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;

/** 
 Helper class which provides correct parsing of numbers with support sign.
 
*/
class NumberFormatHelper
{
	/** 
	 Checks if byte at given position is valid start of number with sign.
	 
	 @param bytes Bytes to parse.
	 @param pos Position at bytes array.
	 @return If given byte or part of byte chain are valid number then <c>true</c>, otherwise <c>false</c>.
	*/
	public static boolean isNegativeDigit(byte[] bytes, int pos)
	{
		// pos must be inside the array. A '-' in the last position returns false rather than
		// reading past the end.
		if (TypeCasts.toChar(Byte.valueOf(bytes[pos]), 6) == '-')
		{
			if (pos + 1 <= bytes.length - 1)
			{
				// For example, "-5" gives true, while "-x" gives false.
				return isDigit(bytes[pos + 1]);
			}
			
			return false;
		}
		
		return isDigit(bytes[pos]);
	}
	
	/** 
	 Normalizes string with decimal point by replacing dot and comma with the decimal separator of the invariant culture.
	 
	 @param source The source.
	 @return Normalized decimal.
	*/
	public static String normalizeDecimal(String source)
	{
		// Both '.' and ',' become the invariant separator, so "1.5" and "1,5" parse alike.
		return StringHelper.replace(StringHelper.replace(source, ".", CultureInfo.getInvariantCulture().getCompareInfo().getDecimalSeparator()), ",", CultureInfo.getInvariantCulture().getCompareInfo().getDecimalSeparator());
	}
	
	/** 
	 Parses double number invariantly.
	 
	 @param number The number.
	 @return Parsed double.
	*/
	public static double parseDouble(String number)
	{
		// The value left in res_ref is returned whether or not tryParse succeeded. A null number
		// throws before parsing.
		double[] res_ref = new double[]{-Double.MAX_VALUE};
		// 167: float number style
		DoubleHelper.tryParse(normalizeDecimal(number.toString()), 167, CultureInfo.getInvariantCulture(), res_ref);
		return res_ref[0];
	}
	
	/** 
	 Checks is byte is digit or any other ascii character.
	 
	 @param digit The byte to check.
	 @return Is byte digit or not.
	*/
	private static boolean isDigit(byte digit)
	{
		// The byte is decoded as one ASCII character. It counts as a digit only when DoubleHelper
		// accepts that single character as a number.
		String result = Encoding2.getAscii().getString(new byte[]{ digit });
		double[] res_ref = new double[]{0.0};
		return DoubleHelper.tryParse(result, res_ref);
	}
}
