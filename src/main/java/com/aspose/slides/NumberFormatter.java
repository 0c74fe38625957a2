/*
 * Turns a boxed value into display text using spreadsheet-style format strings. formatObject
 * dispatches on the runtime type: booleans and strings are returned directly, doubles and ints go
 * through formatNumber, and DateTime values go through formatSection and formatText.
 * formatConditional splits a number format into ';' sections and picks one, either by a leading
 * bracketed condition or by the sign of the value. formatNumberPattern rewrites the chosen section
 * with convertDatePattern and sends it on to date output, quoted-literal splicing, currency-tag
 * handling, thousands scaling or fractions. The static state shared by all methods is the
 * general-keyword list, the date-token regex and the comparison-operator table; instances hold no
 * fields.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Formats values with spreadsheet-style number format strings.
 */
class NumberFormatter extends com.aspose.slides.internal.xmlnames.ValueBase
{
	/**
	 * Regex alternatives that mark a section as a date or time pattern. formatNumberPattern tests
	 * it against the converted format after quoted literals are stripped, and any one alternative
	 * matching anywhere is enough to send the value down the date path.
	 */
	static final String dateTokenPattern = com.aspose.slides.ms.System.StringHelper.concat4("MMM|DD|YYYY|M/|/M|D/|D\\\\|/D|Y/|/Y|-M|M-|-D|D-|-Y|Y-|MM|M/D|D/M|",
		"M-D|D-M|^D$|\\[H\\]|H:MM|MM:SS|m:ss|",
		"\u0414\u043a|\u0424\u0412|\u0418\u0425|\u041a\u00b1|\u00b7\u0426|\u0413\u043b");

	/**
	 * Format strings treated as "General". When a whole format equals one of these entries, the
	 * default formatting for the value type is used instead of a pattern.
	 */
	static com.aspose.slides.Collections.Generic.List<String> generalKeywords = new com.aspose.slides.Collections.Generic.List<String>();
	static
	{
		generalKeywords.addItem("General");
		generalKeywords.addItem("Yleinen");
		generalKeywords.addItem("Standard");
	}

	/**
	 * Operator texts for bracket conditions. compareWithOperator switches on each one's position
	 * in this table: 0 "=", 1 "<", 2 ">", 3 "<=", 4 ">=", 5 "<>".
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable comparisonOperators = new com.aspose.slides.internal.xmlnames.AttributeNameTable("=", "<", ">", "<=", ">=", "<>");

	/**
	 * A null value gives null. A Boolean gives "TRUE" or "FALSE", and a String is returned
	 * unchanged whatever the format is. Integers are formatted through the double overload, and
	 * isFast has an effect only on the DateTime branch. Other types fall back to toString().
	 */
	static String formatObject(Object value, String format, boolean isFast)
	{
		if (value == null)
		{
			return null;
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(value, Boolean.class))
		{
			return com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value, boolean.class).booleanValue() ? "TRUE" : "FALSE";
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(value, String.class))
		{
			return (String)value;
		}
		// Only the numeric and date branches are guarded. Any RuntimeException they throw is
		// logged, and the value's toString() is returned in place of formatted text, so a bad
		// format string never reaches the caller as an exception.
		try
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(value, Double.class))
			{
				return formatNumber(format, com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value, double.class).doubleValue());
			}
			else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(value, Integer.class))
			{
				return formatNumber(format, ((Integer)value).intValue());
			}
			else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(value, com.aspose.slides.ms.System.DateTime.class))
			{
				return formatSection(format, com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value, com.aspose.slides.ms.System.DateTime.class).copy(), isFast);
			}
			else
			{
				return value.toString();
			}
		}
		catch (RuntimeException ex)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
			return value.toString();
		}
	}

	/**
	 * Prepares a lower-cased date format for DateTime.format. Each run of 'm' becomes minutes
	 * ('m') when the character just before or just after the run is 'h', 's' or ':', and months
	 * ('M') otherwise. For example "h:mm" becomes "H:mm" and "mm/dd" becomes "MM/dd".
	 */
	private static String normalizeTimeFormat(String format)
	{
		int formatLength = format.length();
		com.aspose.slides.internal.encoding.MutableString sb = new com.aspose.slides.internal.encoding.MutableString(formatLength);
		int i = 0;
		while  (i < formatLength)
		{
			if (format.charAt(i) == 'm')
			{
				int ai = i + 1;
				while (ai < formatLength && (format.charAt(ai) == 'm'))
				{
					ai++;
				}
				// Only the immediate neighbours are checked, so in "h mm" the space keeps the run
				// as months.
				boolean b = false;
				if (i > 0)
				{
					b = isTimeToken(format.charAt(i - 1));
				}
				b = b || ai < formatLength && isTimeToken(format.charAt(ai));
				sb.appendRepeatedChar((b) ? 'm' : 'M', ai - i);
				i = ai;
			}
			else
			{
				// An underscore is dropped together with the character after it, because this
				// branch and the i++ below each skip one character. A trailing underscore is
				// dropped alone.
				if (format.charAt(i) == '_')
				{
					if (i != formatLength - 1)
					{
						i++;
					}
				}
				else if (format.charAt(i) != '*')
				{
					// Every 'h' becomes 'H', which selects 24-hour output in the target pattern
					// syntax.
					if (format.charAt(i) == 'h')
					{
						sb.appendChar('H');
					}
					else
					{
						sb.appendChar(format.charAt(i));
					}
				}
				else
				{
					/*
					 * skip '*' (repeat)
					 */
				}
				i++;
			}
		}
		// A normalized text that exactly equals a general keyword gives an empty pattern.
		if (generalKeywords.containsItem(sb.toString()))
		{
			return "";
		}
		else
		{
			return sb.toString();
		}
	}

	/**
	 * Only lower-case 'h', 's' and ':' count as time context. Upper-case 'H' does not.
	 */
	private static boolean isTimeToken(char ch)
	{
		boolean b = false;
		switch (ch) {
			case 'h':
			case 's':
			case ':':
				b = true;
				break;
		}
		return b;
	}

	/**
	 * Only the first ';' section of a date format is used, and any later sections are ignored. A
	 * copy of the value is handed on.
	 */
	private static String formatSection(String format, com.aspose.slides.ms.System.DateTime value, boolean isFast)
	{
		String result = "";
		String[] parts = com.aspose.slides.ms.System.StringHelper.split(format, ';');
		if (parts.length == 1)
		{
			result = formatText(format, value.copy(), isFast);
		}
		else
		{
			result = formatText(parts[0], value.copy(), isFast);
		}
		return result;
	}

	private static String formatText(String format, com.aspose.slides.ms.System.DateTime value, boolean isFast)
	{
		String result;
		// With no pattern, isFast selects invariant-culture formatting, and otherwise the value's
		// own toString() is used.
		if (format == null || "".equals(format) || generalKeywords.containsItem(format))
		{
			if (isFast)
			{
				result = value.format(com.aspose.slides.internal.calendar.DateTimeFormatInfo.getInvariantInfo());
			}
			else
			{
				result = value.toString();
			}
		}
		else
		{
			// Lower-casing comes first, so an input "MM" becomes "mm" and is then classed as
			// months or minutes by its neighbours alone.
			format = com.aspose.slides.ms.System.StringHelper.toLower(format);
			format = normalizeTimeFormat(format);
			// normalizeTimeFormat has already turned "[hh]" into "[HH]". This step unwraps it into
			// a plain hour token so that the bracket search below does not remove it.
			format = com.aspose.slides.ms.System.StringHelper.replace(format, "[HH]", "HH");
			int openBracket = com.aspose.slides.ms.System.StringHelper.indexOf(format, "[");
			if (openBracket == -1)
			{
				if (isFast)
				{
					result = value.format(format, com.aspose.slides.internal.calendar.DateTimeFormatInfo.getInvariantInfo());
				}
				else
				{
					result = value.format(format);
				}
			}
			else
			{
				// With '[' but no ']', pattern formatting is abandoned and the default text is
				// returned.
				int closeBracket = com.aspose.slides.ms.System.StringHelper.indexOf(format, "]");
				if (closeBracket == -1)
				{
					result = value.toString();
				}
				else
				{
					// Only the first bracketed block is removed, from the first '[' to the first
					// ']'. For example "[$-409]mmmm" is normalized to "[$-409]MMMM" and then
					// reduced to "MMMM".
					String interval = com.aspose.slides.ms.System.StringHelper.remove(format, openBracket, closeBracket - openBracket + 1);
					if (isFast)
					{
						result = value.format(interval, com.aspose.slides.internal.calendar.DateTimeFormatInfo.getInvariantInfo());
					}
					else
					{
						result = value.format(interval);
						// On the non-fast path a five-letter month token keeps just the first
						// character of its output.
						if ("MMMMM".equals(interval))
						{
							result = com.aspose.slides.ms.System.StringHelper.substring(result, 0, 1);
						}
					}
				}
			}
		}
		return result;
	}

	private static String formatNumber(String format, double value)
	{
		String result = "";
		// The default path formats the number with "0." followed by a long run of optional '#'
		// digits.
		if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(format) || generalKeywords.containsItem(format))
		{
			result = com.aspose.slides.ms.System.DoubleHelper.format(value, com.aspose.slides.ms.System.StringHelper.concat4("0.", com.aspose.slides.ms.System.StringHelper.repeatChar('#', 339)));
			// If the text is longer than 9 characters and the integer part is nonzero and at most
			// 9 characters long, the value is rounded to 9 - (integer length + 1) decimals, where
			// the +1 counts the point. For example 3.14159265358979 rounds to 7 decimals, giving
			// "3.1415927". When the integer part is 0 or longer than 9 characters, the long text
			// is kept.
			if (result.length() > 9)
			{
				double intPart = com.aspose.slides.ms.System.SystemMath.truncate(value);
				double fractPart = value - intPart;
				if ((intPart != 0) && com.aspose.slides.ms.System.DoubleHelper.format(intPart).length() <= 9)
				{
					result = com.aspose.slides.ms.System.DoubleHelper.format(com.aspose.slides.ms.System.SystemMath.round(value, 9 - (com.aspose.slides.ms.System.DoubleHelper.format(intPart).length() + 1)));
				}
			}
		}
		else if (com.aspose.slides.ms.System.StringHelper.equalsCurrent(format, "General"))
		{
			// Backslashes are removed, and the text after the seven-character keyword is appended
			// to the default number text.
			result = com.aspose.slides.ms.System.StringHelper.replace(format, "\\", null);
			result = com.aspose.slides.ms.System.StringHelper.concat4(com.aspose.slides.ms.System.DoubleHelper.format(value), com.aspose.slides.ms.System.StringHelper.substring(result, 7));
		}
		else
		{
			result = formatConditional(format, value, false);
		}
		return result;
	}

	/**
	 * A single-section format is applied as is. Otherwise a leading condition such as "[>=10]"
	 * picks a section, and if there is none, the sign of the value does. The isFast flag is not
	 * forwarded, because every call below passes false.
	 */
	private static String formatConditional(String format, double value, boolean isFast)
	{
		String result = null;
		String[] sectionFormats = com.aspose.slides.ms.System.StringHelper.split(format, ';');
		if (sectionFormats.length == 1)
		{
			result = formatNumberPattern(format, value, false);
		}
		else
		{
			// set once a leading [condition] section has produced the result
			boolean sign = false;
			// The length check guarantees that charAt(2) exists when a two-character operator is
			// probed.
			if ((format.length() > 2) && (format.charAt(0) == '['))
			{
				String sign1 = null;
				switch (format.charAt(1))
				{
					case '=':
						sign1 = "=";
						break;
					case '>':
						if ((format.charAt(2)) == '=')
						{
							sign1 = ">=";
						}
						else
						{
							sign1 = ">";
						}
						break;
					case '<':
						switch (format.charAt(2))
						{
							case '=':
								sign1 = "<=";
								break;
							case '>':
								sign1 = "<>";
								break;
							default:
								sign1 = "<";
								break;
						}
						break;
					default:
						break;
				}
				if (sign1 != null)
				{
					// The operand lies between the operator and the first ']'. For "[>=10]0.0;0"
					// the operator length is 2, so the substring starts at 3 with length 5 - 3,
					// which gives "10".
					int leftB_Index = com.aspose.slides.ms.System.StringHelper.indexOf(format, ']');
					String s = com.aspose.slides.ms.System.StringHelper.substring(format, sign1.length() + 1, leftB_Index - (sign1.length() + 1));
					// The operand is validated against current-culture separators, but it is
					// parsed with the invariant culture. If parsing throws, the exception is
					// logged and the sign rule below still applies, because sign is never set.
					if (isNumericFormat(s))
					{
						try
						{
							// The first section keeps its bracket. formatNumberPattern later
							// removes any bracket that is not a '$' tag. For example 150 with
							// "[>100]0.0;0" is formatted with "0.0".
							if (compareWithOperator(value, com.aspose.slides.ms.System.ByteBoxing.parseDouble(
								s,
								com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()),
								sign1
							))
							{
								result = formatNumberPattern(sectionFormats[0], value, false);
							}
							else
							{
								if (sectionFormats.length > 1)
								{
									String[] newArr = new String[sectionFormats.length - 1 ];
									System.arraycopy(sectionFormats, 1, newArr, 0, newArr.length);
									// When the condition fails, the remaining sections are joined
									// back with ';' and evaluated again, so a second condition or
									// the sign rule can choose among them. For example 50 with
									// "[>100]0.0;0" is formatted with "0".
									result = formatConditional(com.aspose.slides.ms.System.StringHelper.join(";", newArr), value, false);
								}
								else
								{
									result = com.aspose.slides.ms.System.StringHelper.EMPTY;
								}
							}
							sign = true;
						}
						catch (RuntimeException e)
						{
							com.aspose.slides.internal.markup.ExceptionLogger.logException(e);
						}
					}
				}
			}
			// With no condition, positive values use section 0 and negative values use section 1.
			// Zero uses section 2 if there are at least three sections, and section 0 otherwise.
			if (!sign)
			{
				if (value > 0)
				{
					result = formatNumberPattern(sectionFormats[0], value, false);
				}
				else if (value < 0)
				{
					// Negative values are passed as their absolute value, so the section supplies
					// its own sign or parentheses. For example -5 with "0;(0)" gives "(5)".
					result = formatNumberPattern(sectionFormats[1], com.aspose.slides.ms.System.SystemMath.abs(value), false);
				}
				else if (sectionFormats.length < 3)
				{
					result = formatNumberPattern(sectionFormats[0], value, false);
				}
				else
				{
					result = formatNumberPattern(sectionFormats[2], value, false);
				}
			}
		}
		return result;
	}

	/**
	 * Returns "" for a null or empty section. Otherwise it classifies the section and formats the
	 * value along one path: bare fractions, date patterns, "General" or "@", quoted literals, '$'
	 * currency tags, or other bracketed prefixes.
	 */
	private static String formatNumberPattern(String format, double value, boolean isFast)
	{
		String result = "";
		if (format == null || "".equals(format))
		{
			result = "";
		}
		else
		{
			// Group 1 matches a run of '?' only, which prints the value rounded to an integer.
			// Group 2 matches "?/?" forms, which are passed to DoubleHelper unchanged.
			com.aspose.slides.internal.regex.Match match = com.aspose.slides.internal.regex.Regex.match(format, "(^\\?+$)|(^\\?+/\\?+$)");
			if (match.isSuccess())
			{
				if (match.getGroups().getGroup(1).isSuccess())
				{
					result = com.aspose.slides.ms.System.DoubleHelper.format(value, "0");
				}
				else
				{
					result = com.aspose.slides.ms.System.DoubleHelper.format(value, format);
				}
			}
			else
			{
				String originalFormat = format;
				// The "_(" padding is removed, and "G/" is reduced to "/" before the date-token
				// conversion.
				format = com.aspose.slides.ms.System.StringHelper.replace(format, "_(", null);
				format = com.aspose.slides.ms.System.StringHelper.replace(format, "G/", "/");
				format = convertDatePattern(format,1);
				int openBracket = com.aspose.slides.ms.System.StringHelper.indexOf(format, "[");
				if (openBracket == -1)
				{
					boolean isGeneral = false;
					// For zero, '?' placeholders are dropped.
					if (value == 0)
					{
						format = com.aspose.slides.ms.System.StringHelper.replace(format, "?", null);
					}
					// Quoted literals are removed before the date test, so letters such as 'm' or
					// 'd' inside quotes cannot make a number format look like a date.
					String formatWithoutString = stripQuotedText(format);
					// Date formats convert the number through toDateValue, but they are applied
					// using the converted format with its quotes still in place.
					if (com.aspose.slides.internal.regex.Regex.isMatch(formatWithoutString, dateTokenPattern, 66))
					{
						result = toDateValue(value, false).copy().format(format);
					}
					else
					{
						isGeneral = "GENERAL".equals(com.aspose.slides.ms.System.StringHelper.toUpper(format));
						if (isGeneral || "@".equals(format))
						{
							result = com.aspose.slides.ms.System.DoubleHelper.format(value);
						}
						else
						{
							// The sequence "\"'" is what convertDatePattern emits for an
							// apostrophe literal. Such formats go to DoubleHelper whole.
							if (com.aspose.slides.ms.System.StringHelper.indexOf(format, "\"'") != -1)
							{
								result = com.aspose.slides.ms.System.DoubleHelper.format(value, format);
							}
							else if (com.aspose.slides.ms.System.StringHelper.indexOf(format, "\"") != -1)
							{
								// Quoted text is copied verbatim, and each unquoted segment before
								// a quote goes through formatScaledNumber on its own.
								com.aspose.slides.internal.encoding.MutableString sb = new com.aspose.slides.internal.encoding.MutableString();
								int lastIndex = 0;
								for (int i = 0; i < format.length(); i++)
								{
									switch (format.charAt(i))
									{
										case '"':
											if (lastIndex < i)
											{
												sb.appendString(formatScaledNumber(com.aspose.slides.ms.System.StringHelper.substring(format, lastIndex, i - lastIndex), value));
											}
											i++;
											while (i < format.length())
											{
												if (format.charAt(i) == '"')
												{
													lastIndex = i + 1;
													break;
												}
												sb.appendChar(format.charAt(i));
												i++;
											}
											break;
										default:
											break;
									}
								}
								// The trailing numeric segment is formatted with the absolute
								// value, and the minus sign is put at the very front. For example
								// "\"Total: \"0" with -5 gives "-Total: 5".
								if (lastIndex < format.length())
								{
									if (value < 0)
									{
										sb.insertChar(0, '-');
										sb.appendString(formatScaledNumber(com.aspose.slides.ms.System.StringHelper.substring(format, lastIndex), -value));
									}
									else
									{
										sb.appendString(formatScaledNumber(com.aspose.slides.ms.System.StringHelper.substring(format, lastIndex), value));
									}
								}
								result = sb.toString();
							}
							else
							{
								result = formatScaledNumber(format, value);
							}
						}
					}
				}
				else
				{
					// With '[' but no ']', the default number text is returned.
					int closeBracket = com.aspose.slides.ms.System.StringHelper.indexOf(format, "]");
					if (closeBracket == -1)
					{
						result = com.aspose.slides.ms.System.DoubleHelper.format(value);
					}
					else
					{
						if (format.charAt(openBracket + 1) == '$')
						{
							// A currency tag at the start contributes its text between "[$" and
							// the first '-'. For example "[$€-407]#,##0.00" with 1234.5 gives "€"
							// plus "1,234.50".
							if (openBracket == 0)
							{
								String cString = com.aspose.slides.ms.System.StringHelper.substring(format, 2, closeBracket - 2);
								int dashIndex;
								if ((dashIndex = com.aspose.slides.ms.System.StringHelper.indexOf(cString, "-")) != -1)
								{
									cString = com.aspose.slides.ms.System.StringHelper.substring(cString, 0, dashIndex);
								}
								String formatWODollar = com.aspose.slides.ms.System.StringHelper.substring(format, closeBracket + 1);
								if ("general".equals(com.aspose.slides.ms.System.StringHelper.toLower(formatWODollar)))
								{
									result = com.aspose.slides.ms.System.DoubleHelper.format(value);
								}
								else
								{
									// Mode 0 conversion runs on the remainder. '?' placeholders
									// are then removed, and trailing thousands commas divide the
									// value before formatting.
									formatWODollar = convertDatePattern(formatWODollar,0);
									formatWODollar = com.aspose.slides.ms.System.StringHelper.replace(formatWODollar, "?", "");
									int thouthandsSeparator = countThousandsScaling(formatWODollar,',');
									if (thouthandsSeparator > 1)
									{
										value /= thouthandsSeparator;
									}
									String fString = com.aspose.slides.ms.System.DoubleHelper.format(value, formatWODollar);
									result = com.aspose.slides.ms.System.StringHelper.concat4(cString, fString);
								}
							}
							else if (format.charAt(0) == '(' && format.charAt(format.length() - 1) == ')')
							{
								// Group 1 is the currency tag, group 2 any spaces and group 3 the
								// number pattern before ')'. For "([$€-407] #,##0)" with 1234, the
								// groups give "€", " " and "1,234", which results in "(€ 1,234)".
								com.aspose.slides.internal.regex.Regex regex = new com.aspose.slides.internal.regex.Regex("([[]\\$\\S*-\\S*[]])([ ]*)(\\S+)\\)", 66);
								com.aspose.slides.internal.regex.Match m = regex.match(format);
								com.aspose.slides.internal.regex.MatchCollection mc = m.getGroups();
								int lowerIndex = 1;
								int groupCount = mc.getGroupCount();
								if (groupCount == lowerIndex)
								{
									result = com.aspose.slides.ms.System.StringHelper.concat4("(", com.aspose.slides.ms.System.DoubleHelper.format(value, com.aspose.slides.ms.System.StringHelper.substring(format, 1, format.length() - 2)), ")");
								}
								else
								{
									String resultSuffix = "";
									for (int i = lowerIndex; i < groupCount; i++)
									{
										String mcValue = mc.getGroup(i).getValue();
										// The first group yields only its one-character symbol,
										// and only when '-' follows directly at index 3. Groups
										// made only of spaces are kept as they are, and any other
										// group is used as a number pattern.
										if (i == lowerIndex && mcValue.charAt(1) == '$')
										{
											if (mcValue.length() > 3 && mcValue.charAt(3) == '-')
											{
												resultSuffix = com.aspose.slides.ms.System.StringHelper.concat3(resultSuffix, mcValue.charAt(2));
											}
										}
										else if ("".equals(com.aspose.slides.ms.System.StringHelper.replace(mcValue, " ", null)))
										{
											resultSuffix = com.aspose.slides.ms.System.StringHelper.concat6(resultSuffix, mcValue);
										}
										else
										{
											resultSuffix = com.aspose.slides.ms.System.StringHelper.concat6(resultSuffix, com.aspose.slides.ms.System.DoubleHelper.format(value, mcValue));
										}
									}
									result = com.aspose.slides.ms.System.StringHelper.concat4("(", resultSuffix, ")");
								}
							}
							else
							{
								// Each "[$text-code]" tag found after the start is replaced by its
								// text before '-', while the pattern around it is kept. For
								// example "#,##0.00 [$€-407]" becomes "#,##0.00 €".
								int startIndex = 0;
								int nextStartIndex = 0;
								com.aspose.slides.internal.encoding.MutableString sb = new com.aspose.slides.internal.encoding.MutableString();
								Iterator iterator = com.aspose.slides.internal.regex.Regex.matches(format, "[[]\\$\\S*-\\S*[]]", 66).iterator();
								try
								{
									while (iterator.hasNext())
									{
										com.aspose.slides.internal.regex.Match m = (com.aspose.slides.internal.regex.Match)iterator.next();
										if (m.isSuccess())
										{
											openBracket = m.getIndex();
											int stopIndex = openBracket + m.getLength();
											sb.appendString(com.aspose.slides.ms.System.StringHelper.substring(format, startIndex, openBracket - startIndex));
											nextStartIndex = openBracket + 2;
											while (nextStartIndex < stopIndex && format.charAt(nextStartIndex) != '-')
											{
												sb.appendChar(format.charAt(nextStartIndex));
												nextStartIndex++;
											}
											startIndex = stopIndex;
										}
									}
								}
								finally
								{
									if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
									{
										((IDisposable)iterator).dispose();
									}
								}
								// startIndex moves only when a tag matched. After the last tag, a
								// leading '*' fill marker is skipped and a trailing "_-" padding
								// pair is trimmed from the tail.
								if (startIndex != 0)
								{
									if (startIndex < format.length() - 1 && format.charAt(startIndex) == '*')
									{
										startIndex++;
									}
									int len = format.length() - startIndex;
									if (com.aspose.slides.ms.System.StringHelper.endsWith(format, "_-"))
									{
										len -= 2;
									}
									sb.appendString(com.aspose.slides.ms.System.StringHelper.substring(format, startIndex, len));
								}
								// If nothing was built, the number is formatted with the text
								// before the first '[', and the tag text after "[$" is appended.
								if (sb.getLength() != 0)
								{
									result = com.aspose.slides.ms.System.DoubleHelper.format(value, sb.toString());
								}
								else
								{
									result = com.aspose.slides.ms.System.StringHelper.concat4(com.aspose.slides.ms.System.DoubleHelper.format(value, com.aspose.slides.ms.System.StringHelper.substring(format, 0, openBracket)), com.aspose.slides.ms.System.StringHelper.substring(format, openBracket + 2, closeBracket - openBracket - 2));
								}
							}
						}
						else
						{
							// A bracket that is not a currency tag, such as a colour or a
							// condition, is removed and the rest is trimmed. For example
							// "[Red]0.00" becomes "0.00", and the search then moves to the next
							// bracket.
							format = com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.remove(format, openBracket, closeBracket - openBracket + 1));
							openBracket = com.aspose.slides.ms.System.StringHelper.indexOf(format, "[");
							closeBracket = com.aspose.slides.ms.System.StringHelper.indexOf(format, "]");
							int dashIndex;
							// If no currency tag remains, the rest is formatted as a plain number
							// pattern after thousands scaling.
							if (openBracket == -1 || (format.charAt(openBracket + 1)) != '$')
							{
								int thouthandsSeparator = countThousandsScaling(format,',');
								if (thouthandsSeparator > 1)
								{
									value /= thouthandsSeparator;
								}
								result = com.aspose.slides.ms.System.DoubleHelper.format(value, format);
							}
							else if (openBracket == 0)
							{
								// This works like the leading-tag case above, but a '*' fill
								// marker at the start of the pattern and a trailing '_' are also
								// removed.
								String cString = com.aspose.slides.ms.System.StringHelper.substring(format, 2, closeBracket - 2);
								if ((dashIndex = com.aspose.slides.ms.System.StringHelper.indexOf(cString, "-")) != -1)
								{
									cString = com.aspose.slides.ms.System.StringHelper.substring(cString, 0, dashIndex);
								}
								String formatWODollar = com.aspose.slides.ms.System.StringHelper.substring(format, closeBracket + 1);
								if ((formatWODollar.charAt(0)) == '*')
								{
									formatWODollar = com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formatWODollar, 1));
								}
								if (com.aspose.slides.ms.System.StringHelper.endsWith(formatWODollar, "_"))
								{
									formatWODollar = com.aspose.slides.ms.System.StringHelper.substring(formatWODollar, 0, formatWODollar.length() - 1);
								}
								// A remainder of just "M", compared without regard to case, prints
								// the month number of the serial date rather than a number
								// pattern.
								if (com.aspose.slides.ms.System.StringHelper.compare("M", formatWODollar, true) == 0)
								{
									int month;
									month = toDateValue(value, false).getMonthIndex();
									// Only when the whole original section equals "[DBNum1]" are
									// months 1 to 12 taken from the fixed strings below. Any other
									// month value falls back to its digits.
									if (com.aspose.slides.ms.System.StringHelper.equalsCurrent(originalFormat, "[DBNum1]"))
									{
										switch (month)
										{
											case 1:
												result = "\u0422\u00bb";
												break;
											case 2:
												result = "\u00b6\u044e";
												break;
											case 3:
												result = "\u0418\u044d";
												break;
											case 4:
												result = "\u041b\u0414";
												break;
											case 5:
												result = "\u041e\u0435";
												break;
											case 6:
												result = "\u0411\u0449";
												break;
											case 7:
												result = "\u0416\u042f";
												break;
											case 8:
												result = "\u00b0\u041b";
												break;
											case 9:
												result = "\u0455\u0415";
												break;
											case 10:
												result = "\u041a\u00ae";
												break;
											case 11:
												result = "\u041a\u00ae\u0422\u00bb";
												break;
											case 12:
												result = "\u041a\u00ae\u00b6\u044e";
												break;
											default:
												result = com.aspose.slides.ms.System.Int32Helper.toString(month);
												break;
										}
									}
									else
									{
										result = com.aspose.slides.ms.System.Int32Helper.toString(month);
									}
								}
								else
								{
									String fString = com.aspose.slides.ms.System.DoubleHelper.format(value, formatWODollar);
									// A trailing "_)" padding pair left in the formatted output is
									// cut off.
									if (com.aspose.slides.ms.System.StringHelper.endsWith(fString, "_)"))
									{
										fString = com.aspose.slides.ms.System.StringHelper.substring(fString, 0, fString.length() - 2);
									}
									result = com.aspose.slides.ms.System.StringHelper.concat4(cString, fString);
								}
							}
							else if (format.charAt(0) == '(' && format.charAt(format.length() - 1) == ')')
							{
								// Unlike the first parenthesized branch, any group containing '$'
								// is treated as a tag. "[$]" and tags with '-' at index 2 give
								// "$", and other tags give the character at index 2.
								com.aspose.slides.internal.regex.Regex regex = new com.aspose.slides.internal.regex.Regex("([[]\\$\\S*-\\S*[]])([ ]*)(\\S+)\\)", 66);
								com.aspose.slides.internal.regex.Match m = regex.match(format);
								com.aspose.slides.internal.regex.MatchCollection mc = m.getGroups();
								int lowerIndex = 1;
								int groupCount = mc.getGroupCount();
								if (groupCount == lowerIndex)
								{
									result = com.aspose.slides.ms.System.StringHelper.concat4("(", com.aspose.slides.ms.System.DoubleHelper.format(value, com.aspose.slides.ms.System.StringHelper.substring(format, 1, format.length() - 2)), ")");
								}
								else
								{
									String resultSuffix = "";
									for (int i = lowerIndex; i < groupCount; i++)
									{
										String mcValue = mc.getGroup(i).getValue();
										if (com.aspose.slides.ms.System.StringHelper.indexOf(mcValue, "$") != -1)
										{
											if (mcValue.length() == 3 || mcValue.charAt(2) == '-')
											{
												resultSuffix = com.aspose.slides.ms.System.StringHelper.concat6(resultSuffix, "$");
											}
											else
											{
												resultSuffix = com.aspose.slides.ms.System.StringHelper.concat3(resultSuffix, mcValue.charAt(2));
											}
										}
										else if ("".equals(com.aspose.slides.ms.System.StringHelper.replace(mcValue, " ", null)))
										{
											resultSuffix = com.aspose.slides.ms.System.StringHelper.concat6(resultSuffix, mcValue);
										}
										else
										{
											resultSuffix = com.aspose.slides.ms.System.StringHelper.concat6(resultSuffix, com.aspose.slides.ms.System.DoubleHelper.format(value, mcValue));
										}
									}
									result = com.aspose.slides.ms.System.StringHelper.concat4("(", resultSuffix, ")");
								}
							}
							else
							{
								// The number is formatted with the text before the tag, and the
								// tag text after "[$" is appended.
								result = com.aspose.slides.ms.System.StringHelper.concat4(com.aspose.slides.ms.System.DoubleHelper.format(value, com.aspose.slides.ms.System.StringHelper.substring(format, 0, openBracket)), com.aspose.slides.ms.System.StringHelper.substring(format, openBracket + 2, closeBracket - openBracket - 2));
							}
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Copies the format without double-quoted literals or their quotes. For example "0.0\" mm\""
	 * becomes "0.0". An unterminated quote drops the rest of the string.
	 */
	private static String stripQuotedText(String format)
	{
		int len = format.length();
		com.aspose.slides.internal.encoding.MutableString fStr = new com.aspose.slides.internal.encoding.MutableString(len);
		for (int i = 0; i < len; i++)
		{
			switch (format.charAt(i))
			{
				case '"':
					i++;
					while (i < len && format.charAt(i) != '"')
					{
						i++;
					}
					break;
				default:
					fStr.appendChar(format.charAt(i));
					break;
			}
		}
		return fStr.toString();
	}

	/**
	 * Scans from the right for commas that follow the last digit placeholder ('0' or '#'). Each
	 * such comma multiplies the divisor by 1000. For example "0,," returns 1000000, and "0,\"k\""
	 * returns 1000 because quoted text is skipped. A placeholder with no comma after it returns 1.
	 */
	private static int countThousandsScaling(String format, char tSepar)
	{
		int len = format.length();
		int res = 1;
		for (int i = len - 1; i >= 0; i--)
		{
			switch (format.charAt(i))
			{
				// Quoted text is skipped backwards, so commas inside literals never count.
				case '"':
					i--;
					while (i >= 0 && format.charAt(i) != '"')
					{
						i--;
					}
					break;
				case '0':
				case '#':
					i = -1;
					res = 1;
					break;
				default:
					// A comma starts a run of consecutive commas. If the run reaches a '0' or '#',
					// the product is returned.
					if (format.charAt(i) == tSepar)
					{
						res = 1000;
						i--;
						boolean lc = false;
						while (i >= 0)
						{
							switch (format.charAt(i))
							{
								case '0':
								case '#':
									return res;
								default:
									if (format.charAt(i) == tSepar)
									{
										lc = true;
										res *= 1000;
									}
									else
									{
										lc = false;
									}
									break;
							}
							if (lc)
							{
								i--;
							}
							else
							{
								// If a character other than a comma or placeholder ends the run, i
								// steps back onto the last comma and the outer i-- lands on that
								// character again, so the scan resumes from it with the divisor
								// reset to 1.
								i++;
								res = 1;
								break;
							}
						}
					}
					break;
			}
		}
		return res;
	}

	/**
	 * Translates spreadsheet tokens into the pattern letters that DoubleHelper and DateTime.format
	 * expect: days become 'd', years 'y', month and minute runs are resolved, and "AM/PM" becomes
	 * "tt". The modes 39 and 49 remap a few letters, while the callers here pass 0 or 1.
	 */
	private static String convertDatePattern(String datePattern, int transferMode)
	{
		int len = datePattern.length();
		com.aspose.slides.internal.encoding.MutableString fStr = new com.aspose.slides.internal.encoding.MutableString(len);
		for (int i = 0; i < len; i++)
		{
			switch (datePattern.charAt(i))
			{
				// Padding "_x" is removed together with the character it reserves, and a '*' fill
				// marker is dropped.
				case '_':
					if (i != datePattern.length() - 1)
					{
						i++;
					}
					break;
				case '*':
					/*
					 * skip '*' (repeat)
					 */
					break;
				// Double-quoted literals are copied with their quotes, so the letters inside them
				// are never converted.
				case '"':
					fStr.appendChar(datePattern.charAt(i));
					i++;
					while (i < len)
					{
						fStr.appendChar(datePattern.charAt(i));
						if (datePattern.charAt(i) == '"')
						{
							break;
						}
						i++;
					}
					break;
				// An apostrophe opens a literal written as "\"'". Further apostrophes are copied,
				// a backslash copies the character after it, and the first other character closes
				// the quote and is processed again through i--. If the string ends first, the
				// quote is still closed.
				case '\'':
				{
					// apostrophe-quoted literal becomes a double-quoted literal
					fStr.appendString("\"'");
					boolean quoteClosed = false;
					while (++i < len)
					{
						if (datePattern.charAt(i) == '\'')
						{
							fStr.appendChar('\'');
							continue;
						}
						if (datePattern.charAt(i) != '\\')
						{
							fStr.appendChar('"');
							i--;
							quoteClosed = true;
							break;
						}
						fStr.appendChar(datePattern.charAt(i + 1));
						i++;
					}
					if (!quoteClosed)
					{
						fStr.appendChar('"');
					}
				}
				break;
				// A backslash before '-', '/', an apostrophe or a space is dropped, and the next
				// character is copied as plain text. A trailing backslash is dropped.
				case '\\':
					if (i + 1 < len)
					{
						switch (datePattern.charAt(i + 1))
						{
							case '-':
							case '/':
							case '\'':
							case ' ':
								break;
							default:
								fStr.appendChar(datePattern.charAt(i));
								break;
						}
					}
					break;
				case 'M':
				case 'm':
				{
					// The run starts at 'M' or 'm' but continues only over lower-case 'm'. Minutes
					// or months are chosen by the neighbours, as in normalizeTimeFormat. Setting i
					// to ai - 1 lets the loop increment land on the next character.
					int ai = i + 1;
					while (ai < len && (datePattern.charAt(ai) == 'm'))
					{
						ai++;
					}
					boolean b = false;
					if (i > 0)
					{
						b = isTimeToken(datePattern.charAt(i - 1));
					}
					b = b || ai < len && isTimeToken(datePattern.charAt(ai));
					fStr.appendRepeatedChar((b) ? 'm' : 'M', ai - i);
					i = ai - 1;
				}
				break;
				case 'H':
				case 'h':
					// A second 'h' right after an 'h' emits 'H' only when ':' follows, so "hh:mm"
					// gives "HH:mm" and a lone "hh" gives "H".
					if (i != 0 && (datePattern.charAt(i - 1)) == 'h')
					{
						if (i < datePattern.length() - 1 && datePattern.charAt(i + 1) == ':')
						{
							fStr.appendChar('H');
						}
						else
						{
							/*
							 * skip duplicates
							 */
						}
					}
					else
					{
						fStr.appendChar('H');
					}
					break;
				case 'D':
				case 'd':
					fStr.appendChar('d');
					break;
				case 'Y':
				case 'y':
					fStr.appendChar('y');
					break;
				case 'A':
				case 'a':
				{
					boolean isMonth = false;
					// The count includes every lower-case 'a' to the end of the string, not only
					// consecutive ones. Three or more give "ddd" for exactly three and "dddd"
					// otherwise, and those characters are skipped.
					if (datePattern.length() - i >= 3)
					{
						int letterCount = 1;
						int ai = i + 1;
						while (ai < datePattern.length())
						{
							if (datePattern.charAt(ai) == 'a')
							{
								letterCount++;
							}
							ai++;
						}
						if (letterCount >= 3)
						{
							isMonth = true;
							if (letterCount == 3)
							{
								fStr.appendString("ddd");
							}
							else
							{
								fStr.appendString("dddd");
							}
							i += letterCount - 1;
						}
					}
					if (!isMonth)
					{
						// "AM/PM" becomes "tt", and every 'H' already emitted is switched to 'h'
						// for 12-hour output. 'H' characters emitted later are not switched.
						if (datePattern.length() > i + 4 && (datePattern.charAt(i + 1) == 'M') && (datePattern.charAt(i + 2) == '/') && (datePattern.charAt(i + 3)) == 'P' && (datePattern.charAt(i + 4) == 'M'))
						{
							switch (transferMode)
							{
								default:
									fStr.appendString("tt");
									fStr.replaceChar('H', 'h');
									break;
								case 49:
									if (!com.aspose.slides.ms.System.StringHelper.equalsCurrent(datePattern, "[$-F400]"))
									{
										fStr.appendString("tt");
										fStr.replaceChar('H', 'h');
									}
									break;
							}
							i += 4;
						}
						else
						{
							switch (transferMode)
							{
								case 39:
									fStr.appendChar('y');
									break;
								default:
									fStr.appendChar(datePattern.charAt(i));
									break;
							}
						}
					}
				}
				break;
				case 'G':
				case 'g':
					switch (transferMode)
					{
						case 39:
							fStr.appendChar('d');
							break;
						default:
							fStr.appendChar(datePattern.charAt(i));
							break;
					}
					break;
				case 'J':
					switch (transferMode)
					{
						case 49:
							fStr.appendChar('y');
							break;
						default:
							fStr.appendChar('J');
							break;
					}
					break;
				case 'T':
					switch (transferMode)
					{
						case 49:
							fStr.appendChar('d');
							break;
						default:
							fStr.appendChar('T');
							break;
					}
					break;
				default:
					fStr.appendChar(datePattern.charAt(i));
					break;
			}
		}

		// In mode 49, a result equal to "[$-F800]" goes through one text replacement.
		String res = fStr.toString();
		switch (transferMode)
		{
			case 49:
				if (com.aspose.slides.ms.System.StringHelper.equalsCurrent(res, "[$-F800]"))
				{
					res = com.aspose.slides.ms.System.StringHelper.replace(res, "MMMM\\ dd\\,", "dd. MMMM");
				}
				break;
		}
		return res;
	}

	/**
	 * Accepts the operand of a bracket condition. It allows digits, at most one decimal separator
	 * (the current culture's or '.'), a sign only in first position, and one 'E' that is followed
	 * by '+' or '-' and at least one more character. It returns true only if a digit was seen.
	 */
	private static boolean isNumericFormat(String format)
	{
		if (format == null || "".equals(format))
		{
			return false;
		}
		else
		{
			int signsCount = 0;
			int exponentCount = 0;
			boolean b = false;
			// The decimal separator comes from the current thread culture, while group separators
			// are read from the current UI culture below.
			char decimalSeparator = com.aspose.slides.internal.threading.ManagedThread.getCurrent().getCurrentCulture().getCompareInfo().getDecimalSeparator().charAt(0);
			format = com.aspose.slides.ms.System.StringHelper.trim(format);
			if (format.length() == 0)
			{
				return false;
			}
			int prevGroupSeparatorIndex = -1;
			for (int i = 0; i < format.length(); i++)
			{
				if ((format.charAt(i)) >= '0' && (format.charAt(i)) <= '9')
				{
					b = true;
				}
				else if (format.charAt(i) == decimalSeparator || format.charAt(i) == '.')
				{
					signsCount++;
					if (signsCount > 1 || format.length() == 1)
					{
						return false;
					}
				}
				else
				{
					switch (format.charAt(i))
					{
						case 'E':
							if (format.length() == 1 || i == 0 || i > format.length() - 3)
							{
								return false;
							}
							else
							{
								if ((format.charAt(i + 1)) != '+' && format.charAt(i + 1) != '-')
								{
									return false;
								}
								else
								{
									exponentCount++;
									if (exponentCount > 1)
									{
										return false;
									}
								}
							}
							// Skips the exponent sign that was just checked.
							i++;
							break;
						case '-':
						case '+':
							if (i != 0 || format.length() == 1)
							{
								return false;
							}
							break;
						default:
							if (signsCount != 0)
							{
								return false;
							}
							// A group separator is rejected after the decimal point. It must be
							// more than 3 positions after the previous one and have at least 3
							// characters after it, so "1,000" passes and "1,00" fails when ',' is
							// the separator.
							if (format.charAt(i) == com.aspose.slides.internal.calendar.CultureInfo.getCurrentUICulture().getCompareInfo().getGroupSeparator().charAt(0))
							{
								if (prevGroupSeparatorIndex != -1)
								{
									if (i - prevGroupSeparatorIndex <= 3)
									{
										return false;
									}
								}
								prevGroupSeparatorIndex = i;
								if (i + 3 >= format.length())
								{
									return false;
								}
							}
							else
							{
								return false;
							}
							break;
					}
				}
			}
			return b;
		}
	}

	/**
	 * '<' and '>' are false for values that count as approximately equal. "<=" and ">=" accept a
	 * difference of up to 1E-16. "<>" is true unless the difference is at most Double.MIN_VALUE.
	 * An unknown operator yields false.
	 */
	private static boolean compareWithOperator(double value, double conditionValue, String compType)
	{
		switch (comparisonOperators.indexOf(compType))
		{
			case 1:
				if (isApproximatelyEqual(value, conditionValue))
				{
					return false;
				}
				else
				{
					if (value < conditionValue)
					{
						return true;
					}
					else
					{
						return false;
					}
				}

			case 2:
				if (isApproximatelyEqual(value, conditionValue))
				{
					return false;
				}
				else
				{
					if (value > conditionValue)
					{
						return true;
					}
					else
					{
						return false;
					}
				}

			case 3:
				if (value < conditionValue || com.aspose.slides.ms.System.SystemMath.abs(value - conditionValue) <= 1E-16)
				{
					return true;
				}
				else
				{
					return false;
				}

			case 4:
				if (value > conditionValue || com.aspose.slides.ms.System.SystemMath.abs(value - conditionValue) <= 1E-16)
				{
					return true;
				}
				else
				{
					return false;
				}

			case 5:
				if (com.aspose.slides.ms.System.SystemMath.abs(value - conditionValue) <= Double.MIN_VALUE)
				{
					return false;
				}
				else
				{
					return true;
				}

			case 0:
				if (isApproximatelyEqual(value, conditionValue))
				{
					return true;
				}
				if (com.aspose.slides.ms.System.SystemMath.abs(value - conditionValue) <= 1E-16)
				{
					return true;
				}
				else
				{
					return false;
				}

			default:
				return false;
		}
	}

	/**
	 * A difference below Double.MIN_VALUE can only be zero. Differences under 1E-4 are settled by
	 * comparing the two values as Decimal, provided a is inside the Decimal range. Anything else
	 * needs exact equality.
	 */
	private static boolean isApproximatelyEqual(double a, double b)
	{
		double delta = com.aspose.slides.ms.System.SystemMath.abs(a - b);
		if (delta < Double.MIN_VALUE)
		{
			return true;
		}
		if (delta < 1E-4 && com.aspose.slides.ms.System.SystemMath.abs(a) < com.aspose.slides.internal.xmlnames.TypeCasts.toDouble(com.aspose.slides.ms.System.Decimal.MaxValue, 15))
		{
			return com.aspose.slides.ms.System.Decimal.equal(com.aspose.slides.internal.xmlnames.TypeCasts.toNativeValue(a, 14), com.aspose.slides.internal.xmlnames.TypeCasts.toNativeValue(b, 14));
		}
		return a == b;
	}

	/**
	 * Converts a spreadsheet serial number with DateTime.fromOADate. Serials above 2958465.99 are
	 * clamped to DateTime.maxValue, and isFast adds 1462 first.
	 */
	private static com.aspose.slides.ms.System.DateTime toDateValue(double value, boolean isFast)
	{
		if (value > 2958465.99)
		{
			return com.aspose.slides.ms.System.DateTime.maxValue;
		}
		if (isFast)
		{
			value += 1462;
		}
		// Serials under 60 are raised by one day, so 59 converts as 60 while 60 converts as
		// itself.
		if (value < 60)
		{
			value += 1;
		}
		return com.aspose.slides.ms.System.DateTime.fromOADate(value);
	}

	/**
	 * Divides the value by 1000 for each scaling comma and removes those commas before formatting.
	 * It then sends fraction patterns to formatFraction and formats other patterns directly,
	 * keeping letter or parenthesis prefixes and suffixes as literal text.
	 */
	private static String formatScaledNumber(String format, double value)
	{
		int scaleNumZeroCout = 0;
		int pos;
		// If the format does not end in ',' or ",)", every comma to the right of the last digit
		// placeholder, '#' or '.' is counted. The same number of characters is then removed right
		// after that position, or from the start if no placeholder exists.
		if (!com.aspose.slides.ms.System.StringHelper.endsWith(format, ",") && !com.aspose.slides.ms.System.StringHelper.endsWith(format, ",)"))
		{
			for (pos = format.length() - 1; pos >= 0; pos--)
			{
				if (com.aspose.slides.ms.System.CharClass.isDigitPlaceholder(format.charAt(pos)) || (format.charAt(pos)) == '#' || (format.charAt(pos)) == '.')
				{
					break;
				}
				else if ((format.charAt(pos)) == ',')
				{
					scaleNumZeroCout++;
				}
			}
			if (scaleNumZeroCout > 0)
			{
				value /= com.aspose.slides.ms.System.SystemMath.pow(1000, scaleNumZeroCout);
				if (pos < 0)
				{
					format = com.aspose.slides.ms.System.StringHelper.substring(format, scaleNumZeroCout);
				}
				else
				{
					format = com.aspose.slides.ms.System.StringHelper.remove(format, pos + 1, scaleNumZeroCout);
				}
			}
		}
		else
		{
			// If the format ends with commas, optionally before ')', only that trailing run is
			// counted and removed. For example 1500000 with "0.0,," becomes 1.5 with "0.0", which
			// prints "1.5".
			pos = format.length() - 1;
			if ((format.charAt(pos)) == ')')
			{
				pos--;
			}
			for (int i = pos; i >= 0 && format.charAt(i) == ','; i--)
			{
				scaleNumZeroCout++;
			}

			value /= com.aspose.slides.ms.System.SystemMath.pow(1000, scaleNumZeroCout);
			format = com.aspose.slides.ms.System.StringHelper.remove(format, pos - scaleNumZeroCout + 1, scaleNumZeroCout);
		}

		// Any "/?" or "?/" marks a fraction pattern.
		if (com.aspose.slides.ms.System.StringHelper.indexOf(format, "/?") != -1 || com.aspose.slides.ms.System.StringHelper.indexOf(format, "?/") != -1)
		{
			return formatFraction(format, value);
		}
		else if (com.aspose.slides.ms.System.StringHelper.indexOf(format, '\"') != -1)
		{
			// Formats with quotes or an exponent letter are passed through unchanged.
			return com.aspose.slides.ms.System.DoubleHelper.format(value, format);
		}
		else if (com.aspose.slides.ms.System.StringHelper.indexOf(format, 'E') != -1 || com.aspose.slides.ms.System.StringHelper.indexOf(format, 'e') != -1)
		{
			return com.aspose.slides.ms.System.DoubleHelper.format(value, format);
		}
		else
		{
			if (com.aspose.slides.ms.System.StringHelper.equalsCurrent(format, "\\"))
			{
				format = com.aspose.slides.ms.System.StringHelper.replace(format, "\\", null);
			}
			// Splits the format into a prefix of letters and '(', a core with no letters, and a
			// suffix of letters and ')'. For "(0)" this gives "(", "0" and ")". The prefix and
			// suffix are kept, and the core is formatted with its '?' removed.
			com.aspose.slides.internal.regex.Match m = new com.aspose.slides.internal.regex.Regex("^([a-z|A-Z|(]*)([^a-z|A-Z]+)([a-z|A-Z|)]*)$").match(format);
			if (m.isSuccess())
			{
				return com.aspose.slides.ms.System.StringHelper.concat4(m.getGroups().getGroup(1).getValue(), com.aspose.slides.ms.System.DoubleHelper.format(value, com.aspose.slides.ms.System.StringHelper.replace(m.getGroups().getGroup(2).getValue(), "?", null)), m.getGroups().getGroup(3).getValue());
			}
			else
			{
				return com.aspose.slides.ms.System.DoubleHelper.format(value, format);
			}
		}
	}

	/**
	 * Text before the first space is the whole-number pattern, and the rest is the fraction
	 * pattern. Integer values print with only the whole-number pattern, or with "0" if there is
	 * none.
	 */
	private static String formatFraction(String format, double value)
	{
		int spaceIndex = com.aspose.slides.ms.System.StringHelper.indexOf(format, ' ');
		String preFraction = null;
		double preDouble = com.aspose.slides.ms.System.SystemMath.floor(value);
		double fraction = value - preDouble;

		if (spaceIndex != -1)
		{
			preFraction = com.aspose.slides.ms.System.StringHelper.substring(format, 0, spaceIndex);
			format = com.aspose.slides.ms.System.StringHelper.substring(format, spaceIndex + 1);
		}

		com.aspose.slides.internal.encoding.MutableString sb = new com.aspose.slides.internal.encoding.MutableString();

		if (preDouble == value)
		{
			if (preFraction != null)
			{
				return com.aspose.slides.ms.System.DoubleHelper.format(value, preFraction);
			}
			else
			{
				return com.aspose.slides.ms.System.DoubleHelper.format(value, "0");
			}
		}
		else
		{
			if (preFraction != null)
			{
				sb.appendString(com.aspose.slides.ms.System.DoubleHelper.format(preDouble, preFraction));
				sb.appendChar(' ');
				// With a whole-number pattern, only the fractional part goes into the numerator.
				// Without one, value keeps its whole part, so the numerator covers the whole
				// value.
				value -= preDouble;
			}

			String[] fractionArr = com.aspose.slides.ms.System.StringHelper.split(format, '/');

			// With no '/', only the whole-number text is returned.
			if (fractionArr.length == 1)
			{
				return sb.toString();
			}

			int denumaretor = 2;
			double deltaDenumaretor = 1;

			if (com.aspose.slides.ms.System.StringHelper.indexOf(fractionArr[1], '?') == -1)
			{
				// fixed denominator
				int fixedDenumaretor = com.aspose.slides.ms.System.Int32Helper.parse(fractionArr[1]);
				// A digit denominator such as "?/8" is fixed. The numerator is value times 8 plus
				// 0.5, converted to an integer.
				int fixedNumeretor = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(value * fixedDenumaretor + 0.5, 14);
				// If the numerator rounds up to the denominator, the whole number plus one is
				// printed instead. A zero numerator prints only the whole part.
				if (fixedNumeretor == fixedDenumaretor)
				{
					return com.aspose.slides.ms.System.DoubleHelper.format(preDouble + 1.0, preFraction);
				}
				if (fixedNumeretor == 0)
				{
					return sb.toString();
				}
				sb.appendInt(fixedNumeretor);
				sb.appendString("/");
				sb.appendString(fractionArr[1]);
				return sb.toString();
			}

			// choose the denominator that best approximates the fractional part
			int maxDenumaretor = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.pow(10, fractionArr[1].length()), 14);
			double stepFraction;
			// Tries every denominator from 2 up to, but not including, 10 to the power of the
			// denominator pattern's length, so "?/??" tries 2 to 99. It keeps the first
			// denominator whose multiple of the fractional part is nearest a whole number. For
			// example 0.25 first reaches distance 0 at 4.
			for (int i = 2; i < maxDenumaretor; i++)
			{
				stepFraction = fraction * i;
				stepFraction = stepFraction - com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(stepFraction, 14);
				if (stepFraction < 0.5)
				{
					if (stepFraction < deltaDenumaretor)
					{
						deltaDenumaretor = stepFraction;
						denumaretor = i;
					}
				}
				else
				{
					stepFraction = 1.0 - stepFraction;

					if (stepFraction < deltaDenumaretor)
					{
						deltaDenumaretor = stepFraction;
						denumaretor = i;
					}
				}
			}

			int numeretor = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(value * denumaretor + 0.5, 14);

			// A zero numerator prints the whole-number text, or "0" if there is none.
			if (numeretor == 0)
			{
				return sb.getLength() != 0 ? sb.toString() : "0";
			}

			sb.appendInt(numeretor);
			sb.appendString("/");
			sb.appendInt(denumaretor);

			return sb.toString();
		}
	}


	/**
	 * Instances carry no state. All formatting is done through the static methods.
	 */
	public NumberFormatter() {
	}

	/**
	 * There are no fields, so there is nothing to copy.
	 */
	public void copyFields(NumberFormatter target)
	{
	}

	public NumberFormatter copy()
	{
		NumberFormatter target = new NumberFormatter();
		copyFields(target);
		return target;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	/**
	 * With no fields to compare, any two instances are of the same kind.
	 */
	private boolean isSameKind(NumberFormatter other)
	{
		return true;
	}

	/**
	 * Null and any object that is not a NumberFormatter are unequal. Every NumberFormatter equals
	 * every other one.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, other))
		{
			return false;
		}
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, other))
		{
			return true;
		}
		if (!(other instanceof NumberFormatter))
		{
			return false;
		}
		return isSameKind((NumberFormatter)other);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	/**
	 * The target is cast to NumberFormatter, so any other type throws ClassCastException.
	 */
	@Override
	public void CloneTo(Object target)
	{
		copyFields((NumberFormatter)target);
	}
}
