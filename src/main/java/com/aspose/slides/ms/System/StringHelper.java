package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.numbers.NumberFormatter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.MutableString;

/**
*
* <strong>Functions for string operation.</strong>
* 
*/
public final class StringHelper
{
/**
* Representing the empty string.
* 
*/
	public static String EMPTY = "";
/**
* Determines whether a substring occurs within the current <see cref="String"/>.
* 
* @param value The <see cref="String"/> to seek.
* 
* @return <strong>true</strong> if the value parameter occurs within this string, or if it is the empty string (""); otherwise, <strong>false</strong>.
*/
	public static boolean contains(java.lang.String thiz, java.lang.String value)
	{
		if (thiz == null)
			throw new NullReferenceException();
		return indexOf(thiz, value) != -1;
	}

/**
* Creates a new instance of <see cref="String"></see> using <see cref="Object.ToString()" />.
* 
*/
	public static String valueOf(Object value)
	{
		if (value == null)
			return StringHelper.EMPTY;
		else if(value.getClass() == byte.class)
		{
			return valueOf((Byte)value);
		}
	
		return new java.lang.String(value.toString());
	}

/**
* Returns a new string whose textual value is the same as that of the specified array of Unicode characters.
* 
* @param chars (Char[]): An array of Unicode characters.
*/
	public static String fromChars(char[] chars, int startIndex, int length)
	{
		if (length < 0)
		{
			throw new ArgumentOutOfRangeException("length");
		}
		if (startIndex < 0)
		{
			throw new ArgumentOutOfRangeException("startIndex");
		}
		if (chars == null)
		{
			throw new ArgumentNullException("value");
		}
		if ((long)startIndex + (long) length > (long)chars.length)
		{
			throw new ArgumentOutOfRangeException("startIndex");
		}
		return new String(chars, startIndex, length);
	}

	public static String fromCharArray(char[] chars)
	{
		if (chars == null)
		{
			return StringHelper.EMPTY;
		}
		return new String(chars);
	}

/**
* Indicates whether the specified <see cref="String"/> object is <tt>null</tt> or an <see cref="field(The, Empty)"/> string.
* 
* @param value The <see cref="String"/> object to test.
* 
* @return <strong>true</strong> if the <i>value</i> parameter is <tt>null</tt> or an empty string (""); otherwise, <strong>false</strong>.
*/
	public static boolean isNullOrEmpty(java.lang.String value)
	{
		return (value == null || value.length()==0);
	}

/**
* Initializes a new instance of the <see cref="String"/> class to the value indicated by a specified Unicode character repeated a specified number of times.
* 
* @param c A Unicode character.
* @param count The number of times <i>c</i> occurs.
* 
* @return A <see cref="String"/> consisting of the character <i>c</i> repeated <i>count</i> times. If count is zero, <see cref="field(The, Empty)"/> is returned.
*/
	public static String repeatChar(char c, int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count");
		}
		if (count == 0)
		{
			return "";
		}
		char[] result = new char[count];

		for (int i = 0; i < count; i++)
		{
			result[i] = c;
		}
		return new String(result);
	}

/**
* Returns a new string in which a specified number of characters in the current instance beginning at a specified position have been deleted.
* 
* @param startIndex The zero-based position to begin deleting characters.
* @param count The number of characters to delete.
* 
* @return A new string that is equivalent to this instance except for the removed characters.
*/
	public static java.lang.String remove(java.lang.String thiz, int startIndex, int count)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (startIndex < 0)
			throw new ArgumentOutOfRangeException("startIndex", "Cannot be negative.");
		if (count < 0)
			throw new ArgumentOutOfRangeException("count", "Cannot be negative.");
		if (startIndex > thiz.length() - count)
			throw new ArgumentOutOfRangeException("count", "startIndex + count > this.length");
		
		return new StringBuilder(thiz).delete(startIndex, startIndex + count).toString();
	}

/**
* Deletes all the characters of (and including) the current string beginning with the character at the specified <i>startIndex</i> against the last character of the string.
* 
* @param startIndex The zero-based position to begin deleting characters.
* 
* @return A new string that is equivalent to the current string except for the removed characters.
*/
	public static java.lang.String removeFrom(java.lang.String thiz, int startIndex)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (startIndex < 0)
			throw new ArgumentOutOfRangeException("startIndex", "StartIndex can not be less than zero");
		else if (startIndex >= thiz.length())
			throw new ArgumentOutOfRangeException("startIndex", "StartIndex must be less than the length of the string");
		
		return remove(thiz, startIndex, thiz.length() - startIndex);
	}

/**
* Returns a new string in which all occurrences of a specified value in the current instance are replaced with another specified value.
* 
* @param oldChar The <see cref="Char"/> to be replaced.
* @param newChar The <see cref="Char"/> to replace all occurrences of <i>oldChar</i>. 
* @return A string that is equivalent to this instance except that all instances of <i>oldChar</i> are replaced with <i>newChar</i>.
*/
	public static String replaceChar(String thiz, char oldChar, char newChar)
	{
		if (thiz == null)
			throw new NullReferenceException();
		return thiz.replace(oldChar, newChar);
	}

/**
* Returns a new string in which all occurrences of a specified string in the current instance are replaced with another specified string. 
* 
* @param oldValue The <see cref="String"/> to be replaced.
* @param newValue The <see cref="String"/> to replace all occurrences of <i>oldValue</i>. 
* @return A string that is equivalent to this instance except that all instances of <i>oldValue</i> are replaced with <i>newValue</i>.
*/
	public static java.lang.String replace(java.lang.String thiz, java.lang.String oldValue, java.lang.String newValue)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (oldValue == null)
			throw new ArgumentNullException("oldValue");
		if (oldValue.length() == 0)
			throw new ArgumentException("oldValue is the empty string.");
		if (thiz.length() == 0)
			return thiz;
		
		if (newValue == null)
			newValue = EMPTY;

		return thiz.replace(oldValue, newValue); 
	}

/**
* Replaces one or more format items in a specified string with the string representation of a specified object.
* 
* @param format (String): A composite format string.
* @param args (Object[]): An array containing zero or more objects to format.
* 
* @return A copy of <i>format</i> in which the format items have been replaced by the string representation of the corresponding objects in <i>args</i>.
*/
	public static String format(java.lang.String format, Object...args)
	{
		if (format == null)
			throw new ArgumentNullException("format");
		if (args == null)
			throw new ArgumentNullException("args");
		return formatWithProvider((FormatProvider)null, format, args);
	}

/**
* Replaces the format item in a specified string with the string representation of a corresponding object in a specified array. A specified parameter supplies culture-specific formatting information. 
* 
* @param provider (IFormatProvider): An object that supplies culture-specific formatting information.
* @param format (String): A composite format string.
* @param args (Object[]): An array containing zero or more objects to format.
* 
* @return A copy of <i>format</i> in which the format items have been replaced by the string representation of the corresponding objects in <i>args</i>.
*/
	public static java.lang.String formatWithProvider(FormatProvider provider, java.lang.String format, Object... args)
	{
		return formatToBuilder(null, provider, format, args).toString();
	}

/**
* Replaces the format item in a specified string with the string representation of a corresponding object in a specified array. A specified parameter supplies culture-specific formatting information. 
* 
* @param provider (IFormatProvider): An object that supplies culture-specific formatting information.
* @param format (String): A composite format string.
* @param args (Object[]): An array containing zero or more objects to format.
* 
* @return The output string
*/
	public static MutableString formatToBuilder(MutableString sb, FormatProvider provider, java.lang.String format, Object... args)
	{
		if (provider == null)
			provider = NumberFormatInfo.createMutable();
		if (format == null)
			throw new ArgumentNullException("format");
		if (args == null)
			throw new ArgumentNullException("args");
		int size = 0;
		int rem_start;
		if (sb == null)
		{
			// pre-size the buffer when all arguments are strings
			for(rem_start = 0; rem_start < args.length; rem_start++)
			{
				Object obj = args[rem_start];
				java.lang.String str = (obj instanceof java.lang.String) ? (java.lang.String)obj : null;
				if (str == null)
					break;
				size += str.length();
			}
			if (rem_start == args.length)
				sb = new MutableString(size + format.length());
			else
				sb = new MutableString();
		}
		rem_start = 0;
		for (int pos = 0; pos < format.length();)
		{
			char ch = format.charAt(pos++);
			if (ch == '{')
			{
				sb.appendStringRange(format, rem_start, pos - rem_start - 1);
				
				if (format.charAt(pos) != '{') 
				{
					int number;
					int alignment;
					String formatString;
					boolean leftAlign;
					
					{
						int[] posOut = new int[] {pos};
						int[] numberOut = new int[1];
						int[] alignmentOut = new int[1];
						boolean[] leftAlignOut = new boolean[1];
						String[] formatOut = new String[1];
						parseFormatItem(format, posOut, numberOut, alignmentOut, leftAlignOut, formatOut);
						pos = posOut[0];
						number = numberOut[0];
						alignment = alignmentOut[0];
						leftAlign = leftAlignOut[0];
						formatString = formatOut[0];
					}
					
					if (number >= args.length)
					{
						throw new FormatException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
					}
					
					Object arg = args[number];
					
					ShapeItem icfe = null;
					if (provider != null)
					{
						icfe = (ShapeItem) provider.getFormat(shapeItemType);
					}
					
					String s;
					if (arg == null)
						s = EMPTY;
					else if (icfe != null)
						s = icfe.formatValue(formatString, arg, provider);
					else if (isNumericBoxed(arg))
						s = NumberFormatter.formatNumber(arg, formatString, provider);
					else if (arg instanceof IFormattable)
						s = ((IFormattable)arg).format(formatString, provider);
					else 
						s = arg.toString();
					
					if (s == null) 
						s = EMPTY;
					if (alignment > s.length())
					{
						char paddingChar = ' ';
						int padding = alignment - s.length();
						if (leftAlign)
						{
							sb.appendString(s);
							sb.appendRepeatedChar(paddingChar, padding);
						}
						else 
						{
							sb.appendRepeatedChar(paddingChar, padding);
							sb.appendString(s);
						}
					}
					else 
					{
						sb.appendString(s);
					}
					rem_start = pos;
				}
				else 
				{
					rem_start = pos++;
				}
			}
			else if (ch == '}')
			{
				if (pos < format.length() && format.charAt(pos) == '}')
				{
					sb.appendStringRange(format, rem_start, pos-rem_start-1);
					rem_start = pos++;
				}
				else 
				{
					throw new FormatException("Input string was not in a correct format.");
				}
			}
		}
	
		if (rem_start < format.length())
		{
			sb.appendStringRange(format, rem_start, format.length() - rem_start);
		}
		
		return sb;
	}

	// Parses "index[,alignment][:format]}" starting at start[0] and moves start[0] past the closing brace.
	private static void parseFormatItem(java.lang.String format, int[] start, int[] numberOut, int[] alignmentOut, boolean[] leftAlignOut, String[] formatOut)
	{
		int length = format.length();
		numberOut[0] = parseInt(format, start);
		if (numberOut[0] < 0)
			throw new FormatException("Input string was not in a correct format.");
		
		if (start[0] < length && format.charAt(start[0]) == ',')
		{
			start[0]++;
			while (start[0] < length && CharClass.isWhiteSpace(format.charAt(start[0])))
			{
				start[0]++;
			}
			int format_start = start[0];
			formatOut[0] = substring(format, format_start, start[0] - format_start);
			
			leftAlignOut[0] = start[0] < length && format.charAt(start[0]) == '-';
			if (leftAlignOut[0]) 
				start[0]++;
			alignmentOut[0] = parseInt(format, start);
			if (alignmentOut[0] < 0)
				throw new FormatException("Input string was not in a correct format.");
		}
		else 
		{
			alignmentOut[0] = 0;
			leftAlignOut[0] = false;
			formatOut[0] = EMPTY;
		}
		
		if (start[0] < length && format.charAt(start[0]) == ':')
		{
			int format_start = ++start[0];
			while (start[0] < length && format.charAt(start[0]) != '}')
				start[0]++;
			formatOut[0] = concat6(formatOut[0], substring(format, format_start, start[0] - format_start));
		}
		else 
		{
			formatOut[0] = null;
		}

		if (start[0] >= length || format.charAt(start[0]++) != '}')
			throw new FormatException("Input string was not in a correct format.");
	}

	// Reads decimal digits at start[0]; returns -1 when none are found or they run to the end of the string.
	private static int parseInt(java.lang.String format, int[] start)
	{
		int pos = start[0];
		int result = 0;
		
		int len = format.length(); 
		while (pos < len)
		{
			char ch = format.charAt(pos);

			if (ch < '0' || '9' < ch)
				break;
			
			result = (result * 10) + ch - '0';
			pos++;
		}
		
		if (pos == start[0] || pos == len)
		{
			return -1;
		}
		
		start[0] = pos;
		
		return result;
	}

/**
* Retrieves a substring from this instance and copies it to a specified array of Unicode characters.
* 
* @param sourceIndex The starting position of a substring in this instance.
* @param dest An array of Unicode characters to which characters in this instance are copied.
* @param destIndex The index in <i>dest</i> at which the copy operation begins.
* @param count The number of characters in this instance to copy to <i>dest</i>.
*/
	public static void getChars(java.lang.String thiz, int sourceIndex, char[] dest, int destIndex, int count)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (dest == null)
			throw new ArgumentNullException("destination");
		if (sourceIndex < 0)
			throw new ArgumentOutOfRangeException("sourceIndex", "Cannot be negative");
		if (destIndex < 0)
			throw new ArgumentOutOfRangeException("destinationIndex", "Cannot be negative.");
		if (count < 0)
			throw new ArgumentOutOfRangeException("count", "Cannot be negative.");
		if (sourceIndex > thiz.length() - count)
			throw new ArgumentOutOfRangeException("sourceIndex", "sourceIndex + count > Length");
		if (destIndex > dest.length - count)
			throw new ArgumentOutOfRangeException("destinationIndex", "destinationIndex + count > destination.Length");
		
		thiz.getChars(sourceIndex, sourceIndex + count, dest, destIndex);
	}

/**
* Returns a new string in which a specified string is inserted at a specified index position in this instance.
* 
* @param startIndex The zero-based index position of the insertion.
* @param value The string to insert.
* 
* @return A new string that is equivalent to this instance, but with <i>value</i> inserted at position <i>startIndex</i>.
*/
	public static java.lang.String insert2(java.lang.String thiz, int startIndex, java.lang.String value)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (value == null)
			throw new ArgumentNullException("value");
		if (startIndex < 0 || startIndex > thiz.length())
			throw new ArgumentOutOfRangeException("startIndex", "Cannot be negative and must be less than or equal to length of string.");
		
		if (value.length() == 0)
			return thiz;
		if (thiz.length() == 0)
			return value;

		return new StringBuilder(thiz).insert(startIndex, value).toString();
	}

/**
* Reports the zero-based index of the first occurrence in this instance of any character in a specified array of Unicode characters.
* 
* @param anyOf A Unicode character array that contains one or more characters to seek.
* 
* @return The zero-based index of the first occurrence in this instance where any character in <i>anyOf</i> was found;
* -1 if no character in <i>anyOf</i> was found. 
*/
	public static int indexOfAny(java.lang.String thiz, char[] anyOf)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (anyOf == null)
			throw new ArgumentNullException();
		if (thiz.length() == 0)
			return -1;

		return indexOfAny(thiz, anyOf, 0);
	}

/**
* Reports the zero-based index of the first occurrence in this instance of any character in a specified array of Unicode characters. 
* 
* @param anyOf A Unicode character array that contains one or more characters to seek.
* @param startIndex The search starting position.
* 
* @return The zero-based index of the first occurrence in this instance where any character in <i>anyOf</i> was found;
* -1 if no character in <i>anyOf</i> was found. 
*/
	public static int indexOfAny(java.lang.String thiz, char[] anyOf, int startIndex)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (anyOf == null)
			throw new ArgumentNullException();
		if (startIndex < 0 || startIndex > thiz.length())
			throw new ArgumentOutOfRangeException();
		if (isNullOrEmpty(thiz) || anyOf == null || anyOf.length == 0 || startIndex > thiz.length())
		{
			return -1;
		}
		return indexOfAny(thiz, anyOf, startIndex, thiz.length() - startIndex);
	}

/**
* Reports the zero-based index of the first occurrence in this instance of any character in a specified array of Unicode characters. 
* 
* @param anyOf A Unicode character array that contains one or more characters to seek.
* @param startIndex The search starting position.
* @param count The number of character positions to examine.
* 
* @return The zero-based index of the first occurrence in this instance where any character in <i>anyOf</i> was found;
* -1 if no character in <i>anyOf</i> was found. 
*/
	public static int indexOfAny(java.lang.String thiz, char[] anyOf, int startIndex, int count)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (anyOf == null)
			throw new ArgumentNullException();
		if (startIndex < 0 || startIndex > thiz.length())
			throw new ArgumentOutOfRangeException();
		if (count < 0 || startIndex > thiz.length() - count)
			throw new ArgumentOutOfRangeException("count", "Count cannot be negative, and startIndex + count must be less than length of the string.");
		int end = startIndex + count - 1;
		int len = anyOf.length;
		int end2 = len - 1;
		int i = startIndex;
		while (i < startIndex + count)
		{
			char ch = thiz.charAt(i);
			for (int j = 0; j < len; j++)
			{
				if (anyOf[j] == ch)
				{
					if (i < end && j < end2 && Character.isHighSurrogate(ch))
					{
						if (anyOf[j+1] == thiz.charAt(i + 1))
							return i;
					}
					else
						return i;
				}
			}
			i++;
		}
		return -1;
	}

/**
* Reports the zero-based index position of the last occurrence in this instance of any character in an array of Unicode characters.
* 
* @param anyOf A Unicode character array containing one or more characters to seek.
* 
* @return The zero-based index position of the last occurrence in this instance where any character in <i>anyOf</i> was found;
* -1 if no character in <i>anyOf</i> was found. 
*/
	public static int lastIndexOfAny(java.lang.String thiz, char[] anyOf)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (anyOf == null)
			throw new ArgumentNullException();
		if (thiz.length() == 0)
			return -1;

		for (int i = thiz.length() - 1; i >= 0; i--)
		{
			for (int j = 0; j < anyOf.length; j++)
			{
				if (thiz.charAt(i) == anyOf[j]) return i;
			}
		}
		return -1;
	}

/**
* Removes all leading and trailing white-space characters.
* 
* @return The string that remains after all white-space characters are removed from the start and end of the current string. 
*/
	public static java.lang.String trim(java.lang.String thiz)
	{
		if (thiz == null)
			throw new NullReferenceException();
		
		return trimChars(thiz, whitespaceChars);
	}

/**
* An array of characters that will be trimmed.
* 
* @param trimChars (Char[]): An array of Unicode characters to remove, or <strong>null</strong>.
* 
* @return The string that remains after all characters in the <i>trimChars</i> array are removed from the start and end of the current string. If <i>trimChars</i> is <strong>null</strong> or an empty array, white-space characters are removed instead. If no characters can be trimmed from the current instance, the method returns the current instance unchanged. 
*/
	public static java.lang.String trimChars(java.lang.String thiz, char... trimChars)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (trimChars == null || trimChars.length == 0)
		{
			return trim(thiz);
		}
		if (thiz.length() == 0)
		{
			return EMPTY;
		}
		int start = 0;
		int end = thiz.length();
		while (start < end && containsChar(trimChars, thiz.charAt(start)))
			start++;
		while (start < end && containsChar(trimChars, thiz.charAt(end - 1)))
			end--;
		return (start <= 0 && end >= thiz.length()) ? thiz : thiz.substring(start, end);
	}

/**
* Removes all occurrences of white-space characters or a set of characters specified in an array from the current instance. The search for characters to remove begins at the start of the current instance.
* 
* @param trimChars (Char[]): An array of characters to be removed.
* 
* @return The string that remains after all occurrences of characters in the <i>trimChars</i> parameter are removed from the start of the current string.
* 
*/
	public static java.lang.String trimStart(java.lang.String thiz, char... trimChars)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (thiz.length() == 0)
		{
			return EMPTY;
		}
		int start = 0;
		int end = thiz.length();
		if (trimChars == null || trimChars.length == 0)
		{
			start = skipWhitespace(thiz, 0, thiz.length(), 1);
		}
		else
		{
			while (start < end && containsChar(trimChars, thiz.charAt(start)))
				start++;
		}

		return (start <= 0) ? thiz : thiz.substring(start);  
	}

/**
* Removes a set of characters specified in an array from the current instance. The search for characters to remove begins at the end of the current instance and proceeds to its beginning.
* 
* @param trimChars (Char[]): An array of characters to be removed.
* 
* @return The string that remains after all occurrences of characters specified in the <i>trimChars</i> parameter are removed from the end of the current string.
*/
	public static java.lang.String trimEnd(java.lang.String thiz, char... trimChars)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (thiz.length() == 0)
		{
			return EMPTY;
		}
		int start = 0;
		int end = thiz.length();
		if (trimChars == null || trimChars.length == 0)
		{
			end = skipWhitespace(thiz, thiz.length() - 1, -1, -1) + 1;
		}
		else
		{
			while (end > 0 && containsChar(trimChars, thiz.charAt(end - 1)))
				end--;
		}

		return (end < thiz.length()) ? thiz.substring(start, end) : thiz;
	}

	// Walks from index towards end by step and returns the first position that is not white space.
	private static int skipWhitespace(java.lang.String thiz, int index, int end, int step)
	{
		while (index != end)
		{
			char ch = thiz.charAt(index);
			if (ch < (char)0x85)
			{
				if (ch != ' ' && (ch < (char)9 || ch > (char)13))
					break;
			}
			else if (ch != (char)0xa0 && ch != (char)0xfeff && ch != (char)0x3000
				&& ch != (char)0x85 && ch != (char)0x1680 && ch != (char)0x2028
				&& ch != (char)0x2029 && (ch < (char)0x2000 || ch > (char)0x200b))
				break;
			index += step;
		}
		return index;
	}

	private static boolean containsChar(char[] array, char value)
	{
		for (int i = 0; i < array.length; i++)
		{
			if (array[i] == value)
				return true;
		}
		return false;
	}

/**
* Concatenates all the elements of a string array, using the specified separator between each element.
* 
* @param separator (String): The string to use as a separator.
* @param value (String[]): An array that contains the elements to concatenate.
* 
* @return A string consisting of the elements in <i>value</i> interspersed with the <i>separator</i> string.
*/
	public static java.lang.String join(java.lang.String separator, java.lang.String[] value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		if (separator == null)
			separator = "";
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (java.lang.String s : value)
		{
			if(first) first = false;
			else
			{
				sb.append(separator);
			}
			if(s != null)
			{
				sb.append(s);
			}
		}
		return sb.toString();
	}

/**
* Concatenates the specified elements of a string array, using the specified separator between each element.
* 
* @param separator (String): The string to use as a separator. <i>separator</i> is included in the returned string only if <i>value</i> has more than one element.
* @param value (String[]): An array that contains the elements to concatenate.
* @param startIndex (Int32): The first element in <i>value</i> to use.
* @param count (Int32): The number of elements of <i>value</i> to use.
* 
* @return A string consisting of the strings in the <i>value</i> parameter from <i>startIndex</i> to <i>startIndex+count-1</i>, delimited by the <i>separator</i> string.
*/
	public static java.lang.String join(java.lang.String separator, java.lang.String[] value, int startIndex, int count)
{
	if (value == null)
		throw new ArgumentNullException("value");
	if (startIndex < 0)
		throw new ArgumentOutOfRangeException("startIndex", "< 0");
	if (count < 0)
		throw new ArgumentOutOfRangeException("count", "< 0");
	if (startIndex > value.length - count)
		throw new ArgumentOutOfRangeException("startIndex", "startIndex + count > value.length");
	if(startIndex == value.length)
		return StringHelper.EMPTY;
	if (separator == null)
		separator = StringHelper.EMPTY;
	java.lang.String result = StringHelper.EMPTY;
	boolean first = true;

	for (int i = startIndex; i < startIndex + count; i++)
	{
		java.lang.String s = value[i];
		if (s == null)
			s = StringHelper.EMPTY;
		if (first)
		{
			first = false;
			result = StringHelper.copy(s);
		}
		else
		{
			result = StringHelper.concat4(result, separator, s);
		}
	}
	return result;
}

/**
* Returns a string array that contains the substrings in this instance that are delimited by the specified character.
* 
* @param separator A delimiting character.
* 
* @return An array whose elements contain the substrings in this instance that are delimited by the <i>separator</i> character.
*/
	public static java.lang.String[] split(java.lang.String thiz, char separator)
	{
		if (thiz == null)
			throw new NullReferenceException();
		
		int[] indices = new int[thiz.length()];
		int size = 0;
		for (int i = 0; i < thiz.length(); i++)
		{
			if (thiz.charAt(i) == separator)
			{
				indices[size++] = i;
			}
		}
		
		java.lang.String[] result = new java.lang.String[size + 1];
		if (size == 0)
		{
		  result[0] = thiz;
		  return result;
		}

		{
			int result_idx = 0;
			int prev = 0;
			for (int i = 0; i < size; i++)
			{
				int pos = indices[i];
				result[result_idx++] = thiz.substring(prev, pos);
				prev = pos + 1;
			}
			
			result[result_idx] = thiz.substring(prev, thiz.length());
		}
		
		return result;
	}
	
	
/**
* Returns a string array that contains the substrings in this instance that are delimited by white-space characters.
* 
* @return An array whose elements contain the substrings in this instance that are delimited by white-space characters.
*/
	public static java.lang.String[] split(java.lang.String thiz)
	{
		if (thiz == null)
			throw new NullReferenceException();
		return split(thiz, null);
	}
/**
* Returns a string array that contains the substrings in this instance that are delimited by elements of a specified string array.
* 
* @param separator (String[]): An array of strings to use as separators.
* @param options (StringSplitOptions): The string-split option of <i>RemoveEmptyEntries</i> to omit empty array elements from the array; or <i>None</i> to include empty array elements.
* 
* @return A string array whose elements contain the substrings in this instance that are delimited by one or more strings in <i>separator</i>.
*/
	public static java.lang.String[] split(java.lang.String thiz, java.lang.String[] separator, int options)
{
	if (thiz == null)
		throw new NullReferenceException();
	return splitWithOptions(thiz, separator, Integer.MAX_VALUE, options);
}

/**
* Returns a string array that contains the substrings in this instance that are delimited by elements of a specified string array.
* 
* @param separator (String[]): An array of strings to use as separators.
* @param count (Int32): The maximum number of elements to return.
* @param options (StringSplitOptions): The string-split option of <i>RemoveEmptyEntries</i> to omit empty array elements from the array; or <i>None</i> to include empty array elements.
* 
* @return A string array whose elements contain the substrings in this instance that are delimited by one or more strings in <i>separator</i>.
*/
	public static java.lang.String[] splitWithOptions(java.lang.String thiz, java.lang.String[] separator, int count, int options)
{
	if (thiz == null)
		throw new NullReferenceException();
	if (count < 0)
		throw new ArgumentOutOfRangeException("count", "Count cannot be less than zero.");
	if (options != 0 && options != 1)
		throw new ArgumentException(concatObjects("Illegal enum value: ", options, "."));
	
	if (count <= 1)
		return count == 0 ? new java.lang.String[0] : new java.lang.String[] { thiz };

	boolean removeEmpty = (options & 1) != 0;

	if (separator == null || separator.length == 0)
	{
		return splitCore(thiz, null, count, removeEmpty);
	}
	
	if (thiz.length() == 0 && removeEmpty)
		return new java.lang.String[0];

	List<java.lang.String> res = new List<java.lang.String>();

	int pos = 0;
	int cnt = 0;

	while (pos < thiz.length())
	{
		int firstIdx = -1;
		int firstPos = Integer.MAX_VALUE;
		
		for (int i = 0; i < separator.length; i++)
		{
			java.lang.String sep = separator[i];
			if (sep == null || sep.length() == 0)
				continue;
			
			int idx = indexOf(thiz, sep, pos, thiz.length() - pos, (short)4);
			if (idx >= 0 && idx < firstPos)
			{
				firstIdx = i;
				firstPos = idx;
			}
		}
		
		if (firstIdx == -1)
		{
			break;
		}
		
		if (firstPos != pos || !removeEmpty)
		{
			if (res.size() == count - 1)
				break;
			res.addItem(substring(thiz, pos, firstPos - pos));
		}
		
		pos = firstPos + separator[firstIdx].length();
		cnt++;
	}
	
	if (cnt == 0)
		return new java.lang.String[] { thiz };
	
	if (removeEmpty && cnt != 0 && pos == thiz.length() && res.size() == 0)
	{
		return new java.lang.String[0];
	}
	
	if (!removeEmpty || pos != thiz.length())
		res.addItem(substring(thiz, pos));
	
	return res.toArray(new java.lang.String[0]);
}

/**
* Returns a string array that contains the substrings in this instance that are delimited by elements of a specified character array.
* 
* @param separator (Char[]): An array of characters to use as separators.
* 
* @return A string array whose elements contain the substrings in this instance that are delimited by one or more characters in <i>separator</i>.
*/
	public static java.lang.String[] split(java.lang.String thiz, char...separator)
	{
		if (thiz == null)
			throw new NullReferenceException();
		return splitChars(thiz, separator, Integer.MAX_VALUE, 0);
	}

/**
* Returns a string array that contains the substrings in this instance that are delimited by elements of a specified character array.
* 
* @param separator (Char[]): An array of characters to use as separators.
* @param count (Int32): The maximum number of elements to return.
* 
* @return A string array whose elements contain the substrings in this instance that are delimited by one or more characters in <i>separator</i>.
*/
	public static java.lang.String[] splitChars(java.lang.String thiz, char[] separator, int count, int options)
{
	if (thiz == null)
		throw new NullReferenceException();
	if (count < 0)
		throw new ArgumentOutOfRangeException("count", "Count cannot be less than zero.");
	if (options != 0 && options != 1)
		throw new ArgumentException(concatObjects("Illegal enum value: ", options, "."));
	if (thiz.length() == 0 && (options & 1) != 0)
		return new java.lang.String[0];
	if (count <= 1)
		return count == 0 ? new java.lang.String[0] : new java.lang.String[] { thiz };
	return splitCore(thiz, separator, count, options != 0);
}

private static java.lang.String[] splitCore(java.lang.String thiz, char[] separator, int count, boolean removeEmpty)
{
	if (separator == null || separator.length == 0)
	{
		separator = whitespaceChars;
	}

	int[] indices = new int[thiz.length()];
	int size = 0;
	for (int i = 0; i < thiz.length(); i++)
	{
		for (int j = 0; j < separator.length; j++)
		{
			if (thiz.charAt(i) == separator[j])
			{
				indices[size++] = i;
				break;
			}
		}
	}
	
	if (size == thiz.length() && removeEmpty)
		return new java.lang.String[0];
	
	int elemCount = size;
	
	if (count != Integer.MAX_VALUE && count < size)
		elemCount = count;
	
	java.lang.String[] result = new java.lang.String[elemCount + 1];
	if (size == 0)
	{

		result[0] = thiz;
		return result;
	}
	else
	{
		int result_idx = 0;
		int prev = 0;
		
		for (int i = 0; i < elemCount && (count == Integer.MAX_VALUE || i < count - 1); i++)
		{
			int pos = indices[i];
			java.lang.String item = thiz.substring(prev, pos);
			if (!item.equals(EMPTY) || !removeEmpty)
			{
				result[result_idx++] = item; 
			}
			prev = pos + 1;
		}
		
		java.lang.String opt = thiz.substring(prev, thiz.length());
		
		if (!removeEmpty || !opt.equals(EMPTY))
		{
			if (removeEmpty && opt.length() > 0)
			{
				opt = trimLeadingChars(opt, separator);
			}
			
			result[result_idx] = opt;
		}
		if (result.length > count && !removeEmpty)
		{
			java.lang.String[] tmp = new java.lang.String[count];
			SystemArray2.copy(result, 0, tmp, 0, count);
			result = tmp;
		}
		if (removeEmpty)
		{
			int len = 0;
			int idx = 0;
			int[] indices2 = new int[result.length];
			for (java.lang.String s : result)
			{
				if (s != null && !s.equals(EMPTY))
					indices2[len++] = idx;
				idx++;
			}
			
			if (len > 0)
			{
				java.lang.String[] result2 = new java.lang.String[len];
				
				for (int i = 0; i < len; i++)
				{
					result2[i] = result[indices2[i]];
				}
				
				if (len < count)
				{
					if (indexOfAny(result2[len-1], separator) != -1)
					{
						if (len == 1)
						{
							return splitCore(result2[len-1], separator, count, removeEmpty);
						}
						else
						{
							java.lang.String[] withTail = splitCore(result2[len-1], separator, count - len + 1, removeEmpty);
							java.lang.String[] joined = new java.lang.String[len - 1 + withTail.length];
							SystemArray2.copy(result2, 0, joined, 0, len - 1);
							for (int i = 0; i < withTail.length; i++)
							{
								joined[len - 1 + i] = withTail[i];
							}
							return joined;
						}
					}
				}
				return result2;
			}
			else
			{
				return new java.lang.String[0];
			}
		}
	}

	return result;
}

private static java.lang.String trimLeadingChars(java.lang.String thiz, char[] separator)
{
	java.lang.String result = thiz;
	while (indexOfAny(result, separator) == 0)
	{
		result = substring(result, 1);
	}
	
	return result;
}

	static final char[] whitespaceChars = new char[] {
	   '\t', '\n', '\u000b', '\f', '\r', 
	   0x20, 0x85, 0xa0, 0x1680, 0x2000, 
	   0x2001, 0x2002, 0x2003, 0x2004, 0x2005, 
	   0x2006, 0x2007, 0x2008, 0x2009, 0x200a, 
	   0x200b, 0x2028, 0x2029, 0x3000, 0xfeff, 
	};

	private final static ReflectType shapeItemType = TypeCasts.getTypeInfo(ShapeItem.class);
	
/**
* Splits a string into substrings that are based on the characters in an array.
* 
* @param separator (Char[]): An array of delimiting characters, an empty array that contains no delimiters, or <strong>null</strong>.
* @param options (StringSplitOptions): <i>None</i> to include empty array elements in the array returned by this method, or <i>RemoveEmptyEntries</i>
* 
* @return An array whose elements contain the substrings in this instance that are delimited by one or more characters in <i>separator</i>.
*/
	public static java.lang.String[] split(java.lang.String thiz, char[] separator, short options)
{
	if (thiz == null)
		throw new NullReferenceException();
	return splitChars(thiz, separator, Integer.MAX_VALUE, options);
}	

	private static boolean isNumericBoxed (java.lang.Object op)
	{
		boolean value = false; 
		    
		if (
		    (op instanceof java.lang.Byte) ||
		    (op instanceof java.lang.Short) ||
		    (op instanceof java.lang.Integer) ||
		    (op instanceof java.lang.Long) ||
		    (op instanceof java.lang.Double) ||
		    (op instanceof java.lang.Float) ||
		    (op instanceof Decimal) 
		 )
		{ 
			value= true;
		}
		 
		return value;
	}

    /// Concatenates two string expressions.
	public static String concat6(String str1, String str2)
	{
		if (str1 == null) 
			str1="";
		if (str2 == null) 
			str2="";
		return str1+str2;
	}

	/// Concatenates a char data type and a string data type.
	public static String concat3(String str1, char ch1)
	{
		if (str1 == null) 
			str1="";
		return str1+ch1;
	}

	/// Concatenates a string and the string form of an object; null counts as empty.
	public static String concat3(String str1, Object obj)
	{
		if (str1 == null) 
			str1="";
		return obj == null ? str1 : str1 + obj;
	}

	/// Concatenates a int data type and a string data type.
	public static String concat2(String str1, int i1)
	{
		if (str1 == null) 
			str1="";
		return str1+i1;
	}

	/// Concatenates an object and a string data type.
	public static String concatObject(String str1, Object obj)
	{
		if (str1 == null) 
			str1="";
		return str1+obj;
	}

	public static String concat4(String... strs)
	{
		if (strs == null)
			return null;
		else if (strs.length == 0)
			return "";
		else
			return concatToBuilder(strs).toString();
	}

	public static String concatObjects(Object... objs)
	{
		if (objs == null)
			return null;
		else if (objs.length == 0)
			return "";
		else
			return concatToBuilder(toStringArray(objs)).toString();
	}

	// Divides the string into characters
    public static char [] toCharArray(java.lang.String value, int startIndex, int length) {
        if (value == null)
           throw new NullReferenceException(); 
    	if (startIndex < 0)
    		throw new ArgumentOutOfRangeException("startIndex", "< 0");
    	if (length < 0)
    		throw new ArgumentOutOfRangeException("length", "< 0");
    	if (startIndex > value.length() - length)
    		throw new ArgumentOutOfRangeException("startIndex", "Must be greater than the length of the string.");
    	
        char [] chars = new char [length];
        SystemArray2.copyArray(value.toCharArray(), startIndex, chars, 0, length);
        return chars;
    }

	private static StringBuilder concatToBuilder(String[] values)
	{
		int length = 0;
		for (String value : values)
		{
			if (value != null)
			{
				length += value.length();
			}
		}

		StringBuilder sb = new StringBuilder(length);

		for (String value : values)
		{
			if (value != null)
			{
				sb.append(value);
			}
		}
		return sb;
	}

	private static String[] toStringArray(Object[] objs)
	{
		String[] result = new String[objs.length];

		int n = objs.length;
		for(int i = 0; i < n; i++)
		{
			result[i] = objs[i] == null ? EMPTY : objs[i].toString();
		}
		return result;
	}	

	public static java.lang.String toLowerInvariant(java.lang.String thiz)
	{
		if (thiz == null)
			throw new NullReferenceException();
		
		return toLowerWithCulture(thiz, CultureInfo.getInvariantCulture());
	}
	
	public static java.lang.String toLower(java.lang.String thiz)
	{
		if (thiz == null)
			throw new NullReferenceException();

		return toLowerWithCulture(thiz, CultureInfo.getCurrentUICulture());
	}

	public static java.lang.String toLowerWithCulture(java.lang.String thiz, CultureInfo culture)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (culture == null)
			throw new ArgumentNullException("culture");

		return thiz.toLowerCase(CultureInfo.toLocale(culture));
	}



	private static java.lang.String repeatPadding(int n, char paddingChar) throws IndexOutOfBoundsException
	{
		if (n < 0)
		{
			throw new IndexOutOfBoundsException("Cannot pad a negative amount: "+n);
		}
		char[] padding = new char[n];
		for (int i = 0; i < padding.length; i++)
		{
			padding[i] = paddingChar;
		}
		return new java.lang.String(padding);
	}

	public static java.lang.String padRight(java.lang.String thiz, int totalWidth, char paddingChar)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (totalWidth < 0)
			throw new ArgumentOutOfRangeException("totalWidth", "< 0");
		
		if (thiz == null)
		{
			return null;
        }
        int diff = totalWidth - thiz.length();
        if (diff <= 0)
		{
			return thiz;
        }
        return thiz.concat(repeatPadding(diff, paddingChar));
	}

	public static java.lang.String padRight(java.lang.String thiz, int totalWidth)
	{
		if (thiz == null)
			throw new NullReferenceException();
		
		return padRight(thiz, totalWidth, ' ');
	}

	public static java.lang.String padLeft(java.lang.String thiz, int totalWidth, char paddingChar)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (totalWidth < 0)
			throw new ArgumentOutOfRangeException("totalWidth", "< 0");
		
		if (thiz == null)
		{
			return null;
        }
        int diff = totalWidth - thiz.length();
        if (diff <= 0)
		{
			return thiz;
        }
        return repeatPadding(diff, paddingChar).concat(thiz);
	}

    /// Returns a copy of a string.
    public static String copy(String str)
    { 
		if (str == null)
		{
			throw new ArgumentNullException("str");
		}
        int len = str.length();
		return new java.lang.String(str.toCharArray(), 0, len);
    }

    public static int lastIndexOf2(String thiz, java.lang.String value)
	{
		if (thiz == null)
			throw new NullReferenceException();
		
		return lastIndexOf8(thiz, value, thiz.length() - 1, thiz.length());
	}

    public static int lastIndexOf4(String thiz, java.lang.String value, short comparisonType)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (thiz.length() == 0)
			return value.length() == 0 ? 0 : -1;
		
		return lastIndexOf5(thiz, value, thiz.length() - 1, thiz.length(), comparisonType);
	}

    public static int lastIndexOf8(java.lang.String thiz, java.lang.String value, int startIndex, int count)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (value == null)
			throw new ArgumentNullException("value");
		if (thiz.length() == 0)
			return value.length() == 0 ? 0 : -1;
		if (startIndex < -1 || startIndex > thiz.length())
			throw new ArgumentOutOfRangeException("startIndex", "< 0 || > this.Length");
		if (count < 0 || count > thiz.length())
			throw new ArgumentOutOfRangeException("count", "< 0 || > this.Length");
		if (startIndex - count + 1 < 0)
			throw new ArgumentOutOfRangeException("startIndex - count + 1 < 0");
		if (value.length() == 0)
		{
			return Math.min(thiz.length() - 1, startIndex);
        }
        if (startIndex == 0 && thiz.length() == 0)
		{
            return -1;
        }
        if (thiz.length() == 0 && value.length() > 0)
		{
            return -1; // Empty will not match anything but empty
        }
        if (count == 0)
		{
			return -1;
        }
        if (startIndex == thiz.length())
		{
            startIndex--;
        }
        return CultureInfo.getCurrentUICulture().getCalendarInfo().lastIndexOfInRange(thiz, value, startIndex, count); 
	}

    public static int lastIndexOf3(java.lang.String thiz, char value)
	{
		if (thiz == null)
			throw new NullReferenceException();
		
		if (thiz.length() == 0)
			return -1;
		return lastIndexOf6(thiz, value, thiz.length() - 1, thiz.length());
	}

    public static int lastIndexOf7(java.lang.String thiz, char value, int startIndex)
	{
		if (thiz == null)
			throw new NullReferenceException();
		
		return lastIndexOf6(thiz, value, startIndex, startIndex + 1);
	}

    public static int lastIndexOf6(java.lang.String thiz, char value, int startIndex, int count)
	{
		if (thiz == null)
			throw new NullReferenceException();
		
		if (thiz.length() == 0)
			return -1;
		if (startIndex < 0 || startIndex >= thiz.length())
			throw new ArgumentOutOfRangeException("startIndex", "< 0 || >= this.Length");
		if (count < 0 || count > thiz.length())
			throw new ArgumentOutOfRangeException("count", "< 0 || > this.Length");
		if (startIndex - count + 1 < 0)
			throw new ArgumentOutOfRangeException("startIndex - count + 1 < 0");
		int lbound = startIndex-count+1;
		int ubound = startIndex+1;
		java.lang.String cutted = thiz.substring(lbound, ubound);
		int ret = cutted.lastIndexOf(value, count-1);
		return (ret<0) ? ret : (ret+lbound);
	}

    public static int lastIndexOf5(String thiz, java.lang.String value, int startIndex, int count, short comparisonType)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (value == null)
			throw new ArgumentNullException("value");
		if (thiz.length() == 0)
			return value.length() == 0 ? 0 : -1;
		if (comparisonType < 0 || comparisonType > 5)
			throw new ArgumentException("comparisonType");
		if (value.length() == 0)
			return Math.min(thiz.length() - 1, startIndex);
		if (startIndex < 0 || startIndex > thiz.length())
			throw new ArgumentOutOfRangeException("startIndex");
		if (count < 0 || startIndex < count - 1)
			throw new ArgumentOutOfRangeException("count");
		switch (comparisonType)
		{
			case 0:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().lastIndexOfWithOptions(thiz, value, startIndex, count, 0);
			}
			case 1:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().lastIndexOfWithOptions(thiz, value, startIndex, count, 1);
			}
			case 2:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().lastIndexOfWithOptions(thiz, value, startIndex, count, 0);
			}
			case 3:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().lastIndexOfWithOptions(thiz, value, startIndex, count, 1);
			}
			case 4:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().lastIndexOfWithOptions(thiz, value, startIndex, count, 1073741824);
			}
			case 5:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().lastIndexOfWithOptions(thiz, value, startIndex, count, 268435456);
			}
			default:
			{
				throw new ArgumentException(format("Invalid value '{0}' for StringComparison", comparisonType), "comparisonType");
			}
		}
	}

    public static boolean equalsCurrent(String operator, String value)
	{
		if (operator == null)
			throw new NullReferenceException();
		if (value == null)
			throw new ArgumentNullException("value");
		
		// Every caller tests a prefix ("ppt/slides", "%PDF-", "url(#"), under the current culture.
		return CultureInfo.getCurrentUICulture().getCalendarInfo().startsWithOptions(operator, value, 0);
    }

    // Prefix test of value under the given comparison type.
    public static boolean equalsComparison(String operator, java.lang.String value, short comparisonType)
	{
		if (operator == null)
			throw new NullReferenceException();
		if (value == null)
			throw new ArgumentNullException("value");
		switch (comparisonType)
		{
			case 0:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().startsWithOptions(operator, value, 0);
			}
			case 1:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().startsWithOptions(operator, value, 1);
			}
			case 2:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().startsWithOptions(operator, value, 0);
			}
			case 3:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().startsWithOptions(operator, value, 1);
			}
			case 4:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().startsWithOptions(operator, value, 1073741824);
			}
			case 5:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().startsWithOptions(operator, value, 268435456);
			}
			default:
			{
				throw new ArgumentException(format("Invalid value '{0}' for StringComparison", comparisonType), "comparisonType");
			}
		}
	}

    public static boolean equalsWithComparison(String operator, java.lang.String value, short comparisonType)
	{
		if (operator == null)
			throw new NullReferenceException();
		if (value == null)
			throw new ArgumentNullException("value");
		
		switch (comparisonType)
		{
			case 0:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().equalsOptions(operator, value, 0);
			}
			case 1:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().equalsOptions(operator, value, 1);
			}
			case 2:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().equalsOptions(operator, value, 0);
			}
			case 3:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().equalsOptions(operator, value, 1);
			}
			case 4:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().equalsOptions(operator, value, 1073741824);
			}
			case 5:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().equalsOptions(operator, value, 268435456);
			}
			default:
			{
				throw new ArgumentException(StringHelper.format("Invalid value '{0}' for StringComparison", comparisonType), "comparisonType");
			}
		}
	}

    public static boolean startsWith(String operator, java.lang.String value)
	{
		if (operator == null)
			throw new NullReferenceException();
		if (value == null)
			throw new ArgumentNullException("value");
		
		return CultureInfo.getCurrentUICulture().getCalendarInfo().startsWithOptions(operator, value, 0);
	}

	public static boolean equalsOrdinal(String str0, String str1)
	{
		return (str0 == str1) || (str0 != null && str0.equals(str1));
	}
	
	public static boolean equalsObject(String str, Object obj)
	{
		return (str == obj) || (str != null && str.equals(obj));
	}
	
	public static boolean equalsComparison2(String str0, String str1, short comparisonType)
	{
		return (str0 == str1) || (str0 != null && str1 != null && compare(str0, str1, comparisonType) == 0);
	}

	public static int compareInvariant(String operator, java.lang.String value)
	{
		return CultureInfo.getCurrentUICulture().getCalendarInfo().compareOptions(operator, value, 0);
	}

	public static int compare(String operator, java.lang.String value, boolean ignoreCase)
	{
		return CultureInfo.getCurrentUICulture().getCalendarInfo().compareOptions(operator, value, ignoreCase ? 1 : 0);
	}
	
	public static int compareWithCulture(String operator, java.lang.String value, boolean ignoreCase, CultureInfo culture)
	{
		if (culture == null)
		{
			throw new ArgumentNullException("culture");
		}
		return culture.getCalendarInfo().compareOptions(operator, value, ignoreCase ? 1 : 0);
	}

	public static int compare(String operator, int start, java.lang.String value, int valueStart, int length)
	{
		return compareWithCulture(operator, start, value, valueStart, length, false, CultureInfo.getCurrentUICulture());
	}
	
	public static int compareWithCulture(String operator, int start, java.lang.String value, int valueStart, int length, boolean ignoreCase, CultureInfo culture)
	{
		if (culture == null)
		{
			throw new ArgumentNullException("culture");
		}
		if (length == 0)
		{
			return 0;
		}
		if (operator == null)
		{
			if (value == null)
			{
				return 0;
			}
			return -1;
		}
		if (value == null)
		{
			return 1;
		}
		if (start <= operator.length() && valueStart <= value.length() && start >= 0 && valueStart >= 0 && length >= 0)
		{
			long options = (ignoreCase) ? 1 : ((long)0);
			int aLen = length;
			int valueLen = length;
			if (length > operator.length() - start)
			{
				aLen = operator.length() - start;
			}
			if (length > value.length() - valueStart)
			{
				valueLen = value.length() - valueStart;
			}
			return culture.getCalendarInfo().compareSubstrings(operator, start, aLen, value, valueStart, valueLen, options);
		}
		else
		{
			throw new ArgumentException();
		}
	}

	public static int compare(String operator, java.lang.String value, short comparisonType)
	{
		switch (comparisonType)
		{
			case 0:
			{
				return compareWithCulture(operator, value, false, CultureInfo.getCurrentUICulture());
			}
			case 1:
			{
				return compareWithCulture(operator, value, true, CultureInfo.getCurrentUICulture());
			}
			case 2:
			{
				return compareWithCulture(operator, value, false, CultureInfo.getInvariantCulture());
			}
			case 3:
			{
				return compareWithCulture(operator, value, true, CultureInfo.getInvariantCulture());
			}
			case 4:
			{
				return compareOrdinal(operator, value);
			}
			case 5:
			{
				return compareIgnoreCase(operator, value);
			}
			default:
			{
				throw new ArgumentException(format("Invalid value '{0}' for StringComparison", comparisonType) + "\r\nParameter name: comparisonType");
			}
		}
	}
	
	public static int compare(String operator, int start, java.lang.String value, int valueStart, int length, short comparisonType)
	{
		switch (comparisonType)
		{
			case 0:
			{
				return compareWithCulture(operator, start, value, valueStart, length, false, CultureInfo.getCurrentUICulture());
			}
			case 1:
			{
				return compareWithCulture(operator, start, value, valueStart, length, true, CultureInfo.getCurrentUICulture());
			}
			case 2:
			{
				return compareWithCulture(operator, start, value, valueStart, length, false, CultureInfo.getInvariantCulture());
			}
			case 3:
			{
				return compareWithCulture(operator, start, value, valueStart, length, true, CultureInfo.getInvariantCulture());
			}
			case 4:
			{
				return compareOrdinalRange(operator, start, value, valueStart, length);
			}
			case 5:
			{
				return compareIgnoreCaseRange(operator, start, value, valueStart, length);
			}
			default:
			{
				throw new ArgumentException(format("Invalid value '{0}' for StringComparison", comparisonType) + "\r\nParameter name: comparisonType");
			}
		}
	}

	public static int compareOrdinal(String operator, java.lang.String value)
	{
		if (operator == null && value == null)
		{
			return 0;
		}
		if (value == null)
		{
			return 1;
		}
		if (operator == null)
		{
			return -1;
		}
		return operator.compareTo(value);
	}

	public static int compareOrdinalRange(String operator, int start, java.lang.String value, int valueStart, int length)
	{
		if (start <= operator.length() && valueStart <= value.length() && start >= 0 && valueStart >= 0 && length >= 0)
		{
			return operator.substring(start, Math.min(start + length, operator.length())).compareTo(value.substring(valueStart, Math.min(valueStart + length, value.length())));
		}
		else
		{
			throw new ArgumentException();
		}
	}

	private static int compareIgnoreCase(String operator, java.lang.String value)
	{
		return operator.compareToIgnoreCase(value);
	}

	private static int compareIgnoreCaseRange(String operator, int start, java.lang.String value, int valueStart, int length)
	{
		if (start <= operator.length() && valueStart <= value.length() && start >= 0 && valueStart >= 0 && length >= 0)
		{
			return operator.substring(start, Math.min(start + length, operator.length())).compareToIgnoreCase(value.substring(valueStart, Math.min(valueStart + length, value.length())));
		}
		else
		{
			throw new ArgumentException();
		}
	}

	public static int indexOf(String operator, String value)
	{
		if (operator == null)
		{
			throw new NullReferenceException();
		}
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		if (value.length() == 0)
		{
			return 0;
		}
		if (operator.length() == 0)
		{
			return -1;
		}
		return CultureInfo.getCurrentUICulture().getCalendarInfo().indexOfWithOptions(operator, value, 0, operator.length(), 1073741824);
	}

	public static int indexOf(String operator, java.lang.String value, int startIndex)
	{
		if (operator == null)
			throw new NullReferenceException();
		
		return indexOf(operator, value, startIndex, operator.length() - startIndex);
	}

	public static int indexOf(String operator, char value)
	{
		if (operator == null)
			throw new NullReferenceException();

		return indexOf(operator, value, 0);
	}

	public static int indexOf(String operator, char value, int startIndex)
	{
		if (operator == null)
			throw new NullReferenceException();

		if (startIndex < 0)
			throw new ArgumentOutOfRangeException("startIndex", "< 0");
		
		if (startIndex > operator.length())
			throw new ArgumentOutOfRangeException("startIndex", "startIndex > this.length");
		if ((startIndex == 0 && operator.length() == 0) || startIndex == operator.length())
		{
			return -1;
		}
		return operator.indexOf(value, startIndex);
	}

	public static int indexOf(String operator, char value, int startIndex, int count)
	{
		int search;

		if (operator == null)
			throw new NullReferenceException();
		

		if (startIndex < 0 || startIndex > operator.length())
			throw new ArgumentOutOfRangeException("startIndex", "Cannot be negative and must be< 0");
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "< 0");
		}
		if (startIndex > operator.length() - count)
		{
			throw new ArgumentOutOfRangeException("count", "startIndex + count > this.length");
		}
		if ((startIndex == 0 && operator.length() == 0) || startIndex == operator.length() || count == 0)
		{
			return -1;
		}
		search = operator.indexOf(value, startIndex);
		return (search >= (startIndex + count)) ? -1 : search;
	}

	public static int indexOf(String operator, java.lang.String value, int startIndex, int count, short comparisonType)
	{
		if (operator == null)
			throw new NullReferenceException();
		
		switch (comparisonType)
		{
			case 0:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().indexOfWithOptions(operator, value, startIndex, count, 0);
			}
			case 1:
			{
				return CultureInfo.getCurrentUICulture().getCalendarInfo().indexOfWithOptions(operator, value, startIndex, count, 1);
			}
			case 2:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().indexOfWithOptions(operator, value, startIndex, count, 0);
			}
			case 3:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().indexOfWithOptions(operator, value, startIndex, count, 1);
			}
			case 4:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().indexOfWithOptions(operator, value, startIndex, count, 1073741824);
			}
			case 5:
			{
				return CultureInfo.getInvariantCulture().getCalendarInfo().indexOfWithOptions(operator, value, startIndex, count, 268435456);
			}
			default:
			{
				throw new ArgumentException(format("Invalid value '{0}' for StringComparison", comparisonType), "comparisonType");
			}
		}
	}

	public static int indexOf(String operator, java.lang.String value, int startIndex, short comparisonType)
	{
		if (operator == null)
			throw new NullReferenceException();
		
		return indexOf(operator, value, startIndex, operator.length() - startIndex, comparisonType);
	}

	public static int indexOf(String operator, java.lang.String value, short comparisonType)
	{
		if (operator == null)
			throw new NullReferenceException();
		return indexOf(operator, value, 0, operator.length(), comparisonType);
	}

	public static int indexOf(String operator, java.lang.String value, int startIndex, int count)
	{
		if (operator == null)
			throw new NullReferenceException();
		
		if (value == null)
			throw new ArgumentNullException("value");
		if (startIndex < 0 || startIndex > operator.length())
			throw new ArgumentOutOfRangeException("startIndex", "Cannot be negative, and should not exceed length of string.");
		if (count < 0 || startIndex > operator.length() - count)
			throw new ArgumentOutOfRangeException("count", "Cannot be negative, and should point to location in string.");
		if (value.length() == 0)
			return startIndex;
		if (startIndex == 0 && operator.length() == 0)
			return -1;
		if (count == 0)
			return -1;
		return CultureInfo.getCurrentUICulture().getCalendarInfo().indexOfInRange(operator, value, startIndex, count); 
	}

	public static java.lang.String substring(String operator, int start)
	{
		if (operator == null)
			throw new NullReferenceException();
		if (start == 0)
			return operator;
		if (start < 0 || start > operator.length())
			throw new ArgumentOutOfRangeException("startIndex");
		return operator.substring(start);
	}

	public static java.lang.String substring(String operator, int start, int end)
	{
		if (operator == null)
			throw new NullReferenceException();
		if (end < 0)
			throw new ArgumentOutOfRangeException("length", "Cannot be negative.");
		if (start < 0)
			throw new ArgumentOutOfRangeException("startIndex", "Cannot be negative.");
		if (start > operator.length())
			throw new ArgumentOutOfRangeException("startIndex", "Cannot exceed length of string.");
		if (start > operator.length() - end)
			throw new ArgumentOutOfRangeException("length", "startIndex + length cannot exceed length of string.");
		if (start == 0 && end == operator.length())
			return operator;
		return operator.substring(start, start + end);
	}

	public static char[] toCharArray(java.lang.String operator)
	{
		if (operator == null)
			throw new NullReferenceException();
		return toCharArray(operator, 0, operator.length());
	}

	public static java.lang.String toUpper(java.lang.String operator)
	{
		if (operator == null)
			throw new NullReferenceException();

		return toUpperWithCulture(operator, CultureInfo.getCurrentUICulture());
	}

	public static java.lang.String toUpperWithCulture(java.lang.String operator, CultureInfo culture)
	{
		if (operator == null)
			throw new NullReferenceException();
		if (culture == null)
			throw new ArgumentNullException("culture");

		return operator.toUpperCase(CultureInfo.toLocale(culture));
	}

	public static java.lang.String toUpperInvariant(java.lang.String operator)
	{
		if (operator == null)
			throw new NullReferenceException();
		
		return toUpperWithCulture(operator, CultureInfo.getInvariantCulture());
	}

	/** The empty string, under the names that callers use. */
	public static final String Empty = "";
	public static final String empty = "";
	public static final String EmptyString = "";

	/**
	 * Concatenates the strings in order; a null string counts as empty, as in .NET String.Concat.
	 * A null array gives the empty string.
	 */
	public static String concat(String... values)
	{
		if (values == null)
			return "";
		StringBuilder sb = new StringBuilder();
		for (String v : values)
		{
			if (v != null)
				sb.append(v);
		}
		return sb.toString();
	}

	/**
	 * Concatenates the string forms of the values in order; a null value counts as empty.
	 */
	public static String concat(Object... values)
	{
		if (values == null)
			return "";
		StringBuilder sb = new StringBuilder();
		for (Object v : values)
		{
			if (v != null)
				sb.append(v.toString());
		}
		return sb.toString();
	}

	public static String concatAll(String... values)
	{
		return concat(values);
	}

	/** Concatenates the string forms of the values; a null value counts as empty. */
	public static String concatValues(Object... values)
	{
		return concat(values);
	}

	public static String concatStrings(String str1, String str2)
	{
		return concat(str1, str2);
	}

	public static String concatenate(String str1, String str2)
	{
		return concat(str1, str2);
	}

	public static String append(String str1, String str2)
	{
		return concat(str1, str2);
	}

	/** Joins a prefix and a local name, e.g. "dc:" and "title". */
	public static String combine(String str1, String str2)
	{
		return concat(str1, str2);
	}

	/** Ordinal equality; two nulls are equal. */
	public static boolean areEqual(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}

	public static boolean stringsEqual(String a, String b)
	{
		return areEqual(a, b);
	}

	public static boolean IsNullOrEmpty(String value)
	{
		return isNullOrEmpty(value);
	}

	public static String newString(char[] chars)
	{
		return fromCharArray(chars);
	}

	public static java.lang.String insert(java.lang.String thiz, int startIndex, java.lang.String value)
	{
		return insert2(thiz, startIndex, value);
	}

	public static boolean endsWith(String thiz, java.lang.String value)
	{
		if (thiz == null)
			throw new NullReferenceException();
		if (value == null)
			throw new ArgumentNullException("value");
		return thiz.endsWith(value);
	}

	public static java.lang.String substringFrom(java.lang.String thiz, int startIndex)
	{
		return substring(thiz, startIndex);
	}

	public static java.lang.String subString(java.lang.String thiz, int startIndex, int length)
	{
		return substring(thiz, startIndex, length);
	}

	public static int indexOfCompare(String thiz, java.lang.String value, short comparisonType)
	{
		return indexOf(thiz, value, comparisonType);
	}

	public static int indexOfChar(String thiz, char value)
	{
		return indexOf(thiz, value);
	}

	public static int indexOfString(String thiz, String value)
	{
		return indexOf(thiz, value);
	}

	public static int indexOfFrom(String thiz, java.lang.String value, int startIndex)
	{
		return indexOf(thiz, value, startIndex);
	}

	public static int lastIndexOf(String thiz, char value)
	{
		return lastIndexOf3(thiz, value);
	}

	public static int lastIndexOf(String thiz, java.lang.String value)
	{
		return lastIndexOf2(thiz, value);
	}

	public static java.lang.String trimChar(java.lang.String thiz, char trimChar)
	{
		return trimChars(thiz, trimChar);
	}

	public static java.lang.String[] splitOnChar(java.lang.String thiz, char separator)
	{
		return split(thiz, separator);
	}

	public static java.lang.String[] splitOn(java.lang.String thiz, char separator)
	{
		return split(thiz, separator);
	}

	public static java.lang.String[] splitAny(java.lang.String thiz, char separator1, char separator2)
	{
		return split(thiz, new char[] { separator1, separator2 });
	}

	public static java.lang.String[] splitWhitespace(java.lang.String thiz)
	{
		return split(thiz);
	}

	public static java.lang.String[] splitByStrings(java.lang.String thiz, java.lang.String[] separator, int options)
	{
		return split(thiz, separator, options);
	}

	public static java.lang.String[] splitByChars(java.lang.String thiz, char[] separator, short options)
	{
		return split(thiz, separator, options);
	}

	/** Unicode normalization form C, as .NET String.Normalize(). */
	public static java.lang.String normalize(java.lang.String thiz)
	{
		if (thiz == null)
			throw new NullReferenceException();
		return java.text.Normalizer.normalize(thiz, java.text.Normalizer.Form.NFC);
	}

	/** The string with its first character in upper case; null and "" are returned as they are. */
	public static java.lang.String capitalize(java.lang.String value)
	{
		if (value == null || value.length() == 0)
			return value;
		return Character.toUpperCase(value.charAt(0)) + value.substring(1);
	}

	public static java.lang.String toLower(java.lang.String thiz, CultureInfo culture)
	{
		return toLowerWithCulture(thiz, culture);
	}

	/** The string without the characters from startIndex on. */
	public static java.lang.String remove(java.lang.String thiz, int startIndex)
	{
		return removeFrom(thiz, startIndex);
	}

	public static java.lang.String trim(java.lang.String thiz, char... trimChars)
	{
		return trimChars(thiz, trimChars);
	}

	public static String fromChars(char[] chars)
	{
		return fromCharArray(chars);
	}

	/** Compares in the current culture, case-sensitively. */
	public static int compare(String a, String b)
	{
		return compare(a, b, false);
	}

	public static String concat3S(String str1, String str2, String str3)
	{
		return concat(str1, str2, str3);
	}

	/** Ordinal equality; two nulls are equal. */
	public static boolean equals(String a, String b)
	{
		return areEqual(a, b);
	}

	/** Equality by a StringComparison value. */
	public static boolean equals(String a, String b, short comparisonType)
	{
		return equalsComparison2(a, b, comparisonType);
	}
}
