/*
 * Converts between XML text and typed values, and checks XML names, tokens and character data,
 * through static helpers that keep no per-call state. Parsers trim XML whitespace and handle the
 * INF and -INF literals and signed zero themselves. Everything else goes to number helpers with
 * the invariant culture, so results do not vary with locale. Each parse has a throwing form and a
 * try form; the try form writes into a one-element array and returns the error, or null on
 * success. Errors from name and character checks are built by the create...Error family, where an
 * exceptionType of 0 yields an ArgumentException and any other value an XmlException carrying line
 * and column.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlException;

public class XmlValueConverter
{
	/**
	 * Character property table shared by all calls and read only by verifyCharacters, which tests
	 * bit 0x10 of each entry.
	 */
	private static XmlCharType charTable = XmlCharType.getInstance().createDefault();
	// Constants
	public static char[] lineBreakChars = { (char)0xA, (char)0xD, (char)9 };
	/**
	 * Space, tab, line feed and carriage return: the set trimmed by trimXmlSpace and its siblings
	 * and used as separators by splitWhitespace.
	 */
	public static final char[] whitespaceChars = { (char)0x20, (char)0x9, (char)0xA, (char)0xD };

	/**
	 * Null is rejected up front. The whole string goes to the decoder as a char array, and
	 * allowWhitespace is passed through unchanged, so the decoder decides what whitespace is
	 * tolerated.
	 */
	public static byte[] fromBase64(String s, boolean allowWhitespace)
	{
		if (s == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("s");
		}

		return Base64Decoder.decode(com.aspose.slides.ms.System.StringHelper.toCharArray(s), allowWhitespace);
	}

	/**
	 * Encodes the full array from offset 0; an empty array reaches the encoder with a length of 0.
	 */
	public static String toBase64(byte[] inArray)
	{
		if (inArray == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("inArray");
		}
		return Base64Encoder.encode(inArray, 0, inArray.length);
	}

	/**
	 * Throwing form of verifyName: null and empty each give an ArgumentNullException (empty with
	 * the empty-name message), and an invalid character gives the error from createNameError.
	 */
	public static String validateName(String s)
	{
		if (s == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("name");
		}
		if (s.length() == 0)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("name",
					SR.getString("The empty string '' is not a valid name."));
		}

		int len = s.length();
		// The finder returns the index of the first bad character, or the length when all pass, so
		// i == len means valid. Example: "a b" yields 1.
		int i = XmlNameChars.findInvalidNameChar(s, 0);
		if (i != len)
		{
			// The 1 reaches createXmlError as its exceptionType, so this throws an XmlException
			// rather than an ArgumentException, with column i + 1.
			throw createNameError(s, i, 1);
		}
		return s;
	}

	/**
	 * Same checks as validateName, but it returns the exception instead of throwing it, and null
	 * when the name is valid; null and empty share one message.
	 */
	public static com.aspose.slides.exceptions.Exception verifyName(String s)
	{
		if (s == null || s.length() == 0)
			return new XmlException("The empty string '' is not a valid name.", com.aspose.slides.ms.System.StringHelper.EMPTY);

		int len = s.length();
		int i = XmlNameChars.findInvalidNameChar(s, 0);
		if (i != len)
		{
			// A failure at index 0 gets the cannot-begin message, and later positions the
			// cannot-be-included one, e.g. "1a" versus "a 1".
			return new XmlException(i == 0 ? "Name cannot begin with the '{0}' character, hexadecimal value {1}." : 
							 "The '{0}' character, hexadecimal value {1}, cannot be included in a name.",
							XmlException.buildCharExceptionArgs(s, i));
		}

		return null;
	}

	/**
	 * Unlike validateName, null and empty both give a plain ArgumentNullException, and the scan
	 * uses the surrogate-aware finder, which reports through a one-element array.
	 */
	public static String validateNameAt(String s, int line)
	{
		if (s == null || s.length() == 0)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("name");
		}

		int len = s.length();

		int[] surrCharOut = { -1 };
		int i = XmlNameChars.findInvalidNameCharSurrogate(s, 0, surrCharOut);
		int surrogateChar = surrCharOut[0];
		if (i != len)
		{
			// The line argument goes into createXmlError's exceptionType slot, so a value of 0
			// produces an ArgumentException; the column is the 1-based position i + 1.
			throw createXmlError("The '{0}' character, hexadecimal value {1}, cannot be included in a name.",
				XmlException.buildCharExceptionArgs(s, i), line, 0, i + 1);
		}
		return s;
	}

	/**
	 * Passes 1 so that a bad character surfaces as an XmlException from createNameError.
	 */
	public static String checkLocalName(String localName)
	{
		return validateLocalName(localName, 1);
	}

	/**
	 * Checks with the NCName finder instead of the name finder used by validateName. The line
	 * argument is handed to createNameError, where a value of 0 gives an ArgumentException.
	 */
	public static String validateLocalName(String s, int line)
	{
		if (s == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("name");
		}
		if (s.length() == 0)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("name",
					SR.getString("The empty string '' is not a valid local name."));
		}

		int i = XmlNameChars.findInvalidNCNameChar(s, 0);
		if (i != s.length())
		{
			throw createNameError(s, i, line);
		}

		return s;
	}

	public static com.aspose.slides.exceptions.Exception verifyLocalName(String s)
	{
		// findNCNameEnd returns where the valid prefix stops. A result of 0 covers an empty string
		// or a bad first character, and any value short of the length means a bad character
		// further on; both cases go to createNCNameError with that end index.
		int i = XmlNameChars.findNCNameEnd(s);
		if (i == 0 || i != s.length())
		{
			return XmlNameChars.createNCNameError(s, 0, i);
		}
		return null;
	}

	/**
	 * Null and empty are accepted and returned as they are.
	 */
	public static String validateNmToken(String s)
	{
		if (s == null || s.length() == 0)
		{
			return s;
		}
		// Rejects a leading or trailing space, any line feed, carriage return or tab, or two
		// spaces in a row. Example: "a b" passes, while " a", "a\tb" and "a  b" throw.
		if (s.charAt(0) == ' ' || s.charAt(s.length() - 1) == ' '
				|| com.aspose.slides.ms.System.StringHelper.indexOfAny(s, lineBreakChars) != -1
				|| com.aspose.slides.ms.System.StringHelper.indexOf(s, "  ", (short) 4) != -1)
		{
			throw new XmlException(
					"line-feed (#xA) or tab (#x9) characters, leading or trailing spaces and sequences of one " +
							"or more spaces (#x20) are not allowed in 'xs:token'.",
					s);
		}
		return s;
	}

	/**
	 * Non-throwing twin of validateNmToken with the same four checks; null and empty return null,
	 * meaning valid.
	 */
	public static com.aspose.slides.exceptions.Exception verifyNmToken(String s)
	{
		if (s == null || s.length() == 0)
		{
			return null;
		}
		if (s.charAt(0) == ' ' || s.charAt(s.length() - 1) == ' '
				|| com.aspose.slides.ms.System.StringHelper.indexOfAny(s, lineBreakChars) != -1
				|| com.aspose.slides.ms.System.StringHelper.indexOf(s, "  ", (short) 4) != -1)
		{
			return new XmlException(
					"line-feed (#xA) or tab (#x9) characters, leading or trailing spaces and sequences of one " +
							"or more spaces (#x20) are not allowed in 'xs:token'.",
					s);
		}
		return null;
	}

	/**
	 * Like verifyName, but it scans with findInvalidNameCharFromStart and always uses the
	 * cannot-be-included message, even for the first character.
	 */
	public static com.aspose.slides.exceptions.Exception verifyNameCharacters(String s)
	{
		if (s == null || s.length() == 0)
			return new XmlException("The empty string '' is not a valid name.", com.aspose.slides.ms.System.StringHelper.EMPTY);

		int i = XmlNameChars.findInvalidNameCharFromStart(s, 0);
		if (i != s.length())
		{
			return new XmlException("The '{0}' character, hexadecimal value {1}, cannot be included in a name.",
				XmlException.buildCharExceptionArgs(s, i));
		}
		return null;
	}

	/**
	 * Only line feed, carriage return and tab are refused. Spaces pass, including leading,
	 * trailing or doubled ones, and the error is an XmlSchemaException.
	 */
	public static com.aspose.slides.exceptions.Exception verifyNormalizedString(String s)
	{
		if (com.aspose.slides.ms.System.StringHelper.indexOfAny(s , lineBreakChars) != -1)
		{
			return new com.aspose.slides.exceptions.XmlSchemaException(
						"Carriage return (#xD), line feed (#xA), and tab (#x9) characters are not allowed in " +
						"xs:normalizedString.", s);
		}
		return null;
	}

	public static String booleanToString(boolean value)
	{
		return value ? "true" : "false";
	}

	/**
	 * Formatting goes through CharClass with a null provider.
	 */
	public static String charToString(char value)
	{
		return com.aspose.slides.ms.System.CharClass.toStringWithProvider(value, null);
	}

	/**
	 * This and each integer formatter below pass the invariant culture, so digits and signs do not
	 * follow the default locale.
	 */
	public static String decimalToString(com.aspose.slides.ms.System.Decimal value)
	{
		return value.toString2(null, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static String sbyteToString(byte value)
	{
		return com.aspose.slides.ms.System.SByteHelper.toString(value, null, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static String shortToString(short value)
	{
		return com.aspose.slides.ms.System.Int16Formatter.format(value, null, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static String intToString(int value)
	{
		return com.aspose.slides.ms.System.Int32Helper.toStringFormatStyle(value, null, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static String longToString(long value)
	{
		return com.aspose.slides.ms.System.LongHelper.format(value, null, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static String byteToString(byte value)
	{
		return com.aspose.slides.ms.System.ByteUtils.formatByteWithFormatAndProvider(value, null, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	/**
	 * Unsigned 16-bit values are held in an int and unsigned 32-bit values in a long, so each fits
	 * without going negative.
	 */
	public static String ushortToString(int value)
	{
		return com.aspose.slides.ms.System.Int32Helper.format(value, null, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static String uintToString(long value)
	{
		return com.aspose.slides.ms.System.UInt32.format(value, null, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	/**
	 * The long's bits are read as unsigned, so -1L prints as 18446744073709551615.
	 */
	public static String ulongToString(long value)
	{
		return java.lang.Long.toUnsignedString(value);
	}

	/**
	 * Infinities and negative zero are mapped to the XML literals before general formatting. The
	 * float is widened to double for the zero check, which keeps its sign. Example: -0.0f gives
	 * "-0", while 0.0f falls through to the "R" format.
	 */
	public static String floatToString(float value)
	{
		if (com.aspose.slides.ms.System.FloatHelper.isNegativeInfinity(value))
		{
			return "-INF";
		}
		if (com.aspose.slides.ms.System.FloatHelper.isPositiveInfinity(value))
		{
			return "INF";
		}
		if (isNegativeZero(value))
		{
			return "-0";
		}
		return com.aspose.slides.ms.System.FloatHelper.format(value, "R", com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	/**
	 * Same order of special cases as floatToString: -INF, then INF, then -0, then "R" formatting
	 * with the invariant culture for all other values.
	 */
	public static String doubleToString(double value)
	{
		if (com.aspose.slides.ms.System.DoubleHelper.isNegativeInfinity(value))
		{
			return "-INF";
		}
		if (com.aspose.slides.ms.System.DoubleHelper.isPositiveInfinity(value))
		{
			return "INF";
		}
		if (isNegativeZero(value))
		{
			return "-0";
		}

		return com.aspose.slides.ms.System.DoubleHelper.format(value, "R", com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	/// <summary>
	/// Convert a DateTime into an xsd:dateTime string.
	/// </summary>
	@Deprecated
	public static String dateTimeToString(com.aspose.slides.ms.System.DateTime value)
	{
		// The value is moved to universal time before formatting, so the output carries the UTC
		// instant.
		return dateTimeToStringFormat(value.toUniversalTime(), "yyyy-MM-ddTHH:mm:ss.fffffffzzzzzz");
	}

	public static String dateTimeToStringFormat(com.aspose.slides.ms.System.DateTime value, String format)
	{
		return value.format(format, com.aspose.slides.internal.calendar.DateTimeFormatInfo.getInvariantInfo());
	}

	public static String guidToString(com.aspose.slides.ms.System.Guid value)
	{
		return value.toString();
	}

	/**
	 * After trimming, only the exact, case-sensitive literals 1, true, 0 and false are accepted.
	 * So " true " parses, while "True" throws a FormatException naming the trimmed text.
	 */
	public static boolean parseBoolean(String s)
	{
		s = trimXmlSpace(s);
		if ("1".equals(s) || "true".equals(s))
		{
			return true;
		}
		if ("0".equals(s) || "false".equals(s))
		{
			return false;
		}
		throw new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Boolean"));
	}

	/**
	 * Sets value[0] to false on failure as well as for a false literal, so callers must test the
	 * returned exception, not the flag.
	 */
	public static com.aspose.slides.exceptions.Exception tryParseBoolean(String s, boolean[] value)
	{
		s = trimXmlSpace(s);
		if ("0".equals(s) || "false".equals(s))
		{
			value[0] = false;
			return null;
		}
		if ("1".equals(s) || "true".equals(s))
		{
			value[0] = true;
			return null;
		}

		value[0] = false;
		return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Boolean"));
	}

	public static char parseChar(String s)
	{
		if (s == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("s");
		}
		// Both empty strings and strings of two or more chars are rejected, so a character stored
		// as a surrogate pair does not parse.
		if (s.length() != 1)
		{
			throw new com.aspose.slides.exceptions.FormatException(SR.getString("String must be exactly one character long."));
		}
		return s.charAt(0);
	}

	/**
	 * The check and the write into value are left to CharClass.isOneOf; a false result becomes a
	 * FormatException naming Char.
	 */
	public static com.aspose.slides.exceptions.Exception tryParseChar(String s, char[] value)
	{
		if (!com.aspose.slides.ms.System.CharClass.isOneOf(s, value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Char"));
		}
		return null;
	}

	public static com.aspose.slides.ms.System.Decimal parseDecimal(String s)
	{
		// Style value 39 is shared with tryParseDecimal, so both accept the same text.
		return com.aspose.slides.ms.System.Decimal.parseWithStyle(s, 39, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static com.aspose.slides.exceptions.Exception tryParseDecimal(String s, com.aspose.slides.ms.System.Decimal[] value)
	{
		if (!com.aspose.slides.ms.System.Decimal.tryParse(s, 39, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Decimal"));
		}
		return null;
	}

	/**
	 * Returns a Decimal rather than a fixed-width integer, using style value 7 as the Int16, Int32
	 * and Int64 parsers do.
	 */
	public static com.aspose.slides.ms.System.Decimal parseInteger(String s)
	{
		return com.aspose.slides.ms.System.Decimal.parseWithStyle(s, 7, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static com.aspose.slides.exceptions.Exception tryParseInteger(String s, com.aspose.slides.ms.System.Decimal[] value)
	{
		if (!com.aspose.slides.ms.System.Decimal.tryParse(s, 7, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Integer"));
		}
		return null;
	}

	public static byte parseSByte(String s)
	{
		return com.aspose.slides.ms.System.SByteHelper.parse(s, 7, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static com.aspose.slides.exceptions.Exception tryParseSByte(String s, byte[] value)
	{
		if (!com.aspose.slides.ms.System.SByteHelper.tryParse(s, 7, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "SByte"));
		}
		return null;
	}

	public static com.aspose.slides.exceptions.Exception tryParseShort(String s, short[] value)
	{
		if (!com.aspose.slides.ms.System.Int16Formatter.tryParseStyle(s, 7, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Int16"));
		}
		return null;
	}

	public static int parseInt(String s)
	{
		return com.aspose.slides.ms.System.Int32Helper.parseStyleRadix(s, 7, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static com.aspose.slides.exceptions.Exception tryParseInt(String s, int[] value)
	{
		if (!com.aspose.slides.ms.System.Int32Helper.tryParseStyle(s, 7, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Int32"));
		}
		return null;
	}

	public static long parseLong(String s)
	{
		return com.aspose.slides.ms.System.LongHelper.parse(s, 7, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static com.aspose.slides.exceptions.Exception tryParseLong(String s, long[] value)
	{
		if (!com.aspose.slides.ms.System.LongHelper.tryParse(s, 7, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Int64"));
		}
		return null;
	}

	public static byte parseByte(String s)
	{
		return com.aspose.slides.ms.System.ByteUtils.parseByteAt(s, 3, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static com.aspose.slides.exceptions.Exception tryParseByte(String s, byte[] value)
	{
		if (!com.aspose.slides.ms.System.ByteUtils.tryParseByte(s, 3, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Byte"));
		}
		return null;
	}

	public static int parseUShort(String s)
	{
		// Parses into a full int and then applies the 0 to 65535 range itself. Example: "70000"
		// parses to 70000 and is then refused with a UInt16 FormatException.
		int value = com.aspose.slides.ms.System.Int32Helper.parse(s, 3, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
		if (value < 0 || value > 65535)
		{
			throw new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "UInt16"));
		}
		return value;
	}

	public static com.aspose.slides.exceptions.Exception tryParseUShort(String s, int[] value)
	{
		// The range test runs only after a successful parse; when the range check fails, value[0]
		// still holds the out-of-range number.
		if (!com.aspose.slides.ms.System.Int32Helper.tryParse(s, 3, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), value)
				|| value[0] < 0 || value[0] > 65535)
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "UInt16"));
		}
		return null;
	}

	public static long parseUInt(String s)
	{
		return com.aspose.slides.ms.System.UInt32.parse(s, 3, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	public static com.aspose.slides.exceptions.Exception tryParseUInt(String s, long[] value)
	{
		if (!com.aspose.slides.ms.System.UInt32.tryParse(s, 3, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "UInt32"));
		}
		return null;
	}

	public static long parseULong(String s)
	{
		return com.aspose.slides.ms.System.UInt64.parse(s, 3, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
	}

	/**
	 * Unlike the other try forms, this calls the throwing parser and turns any of the library's
	 * exceptions into a FormatException. On failure value[0] keeps whatever it held before.
	 */
	public static com.aspose.slides.exceptions.Exception tryParseULong(String s, long[] value)
	{
		try
		{
			value[0] = com.aspose.slides.ms.System.UInt64.parse(s, 3, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
		}
		catch (com.aspose.slides.exceptions.Exception e)
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "UInt64"));
		}
		return null;
	}

	/**
	 * Trimming comes first, so " INF " matches the literal. Example: "-0" parses to 0, and the
	 * sign check then returns -0.0f, so the sign survives a round trip through floatToString.
	 */
	public static float parseFloat(String s)
	{
		s = trimXmlSpace(s);
		if ("-INF".equals(s))
		{
			return -Float.POSITIVE_INFINITY;
		}
		if ("INF".equals(s))
		{
			return Float.POSITIVE_INFINITY;
		}
		float f = com.aspose.slides.ms.System.FloatHelper.parseStyleRadix(s, 164, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
		// Zero compares equal for both signs, so the leading minus in the text is what decides
		// that the result is negative zero.
		if (f == 0 && s.charAt(0) == '-')
		{
			return -0.0f;
		}
		return f;
	}

	/**
	 * Same steps as parseFloat. On a failed parse the error is returned before the sign check, so
	 * s.charAt(0) is reached only after a successful parse.
	 */
	public static com.aspose.slides.exceptions.Exception tryParseFloat(String s, float[] value)
	{
		s = trimXmlSpace(s);
		if ("-INF".equals(s))
		{
			value[0] = -Float.POSITIVE_INFINITY;
			return null;
		}
		if ("INF".equals(s))
		{
			value[0] = Float.POSITIVE_INFINITY;
			return null;
		}
		if (!com.aspose.slides.ms.System.FloatHelper.tryParseStyle(s, 164, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Single"));
		}
		if (value[0] == 0.0f && s.charAt(0) == '-')
		{
			value[0] = -0.0f;
		}
		return null;
	}

	public static double parseDouble(String s)
	{
		s = trimXmlSpace(s);
		if ("-INF".equals(s))
		{
			return -Double.POSITIVE_INFINITY;
		}
		if ("INF".equals(s))
		{
			return Double.POSITIVE_INFINITY;
		}
		// Same literal and signed-zero handling as parseFloat, with a double result.
		double d = com.aspose.slides.ms.System.DoubleHelper.parse(s, 167, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
		if (d == 0.0 && s.charAt(0) == '-')
		{
			return -0.0;
		}
		return d;
	}

	/**
	 * Mirror of tryParseFloat for doubles: the literals are set directly, then the text is parsed,
	 * then negative zero is fixed up.
	 */
	public static com.aspose.slides.exceptions.Exception tryParseDouble(String s, double[] value)
	{
		s = trimXmlSpace(s);
		if ("-INF".equals(s))
		{
			value[0] = -Double.POSITIVE_INFINITY;
			return null;
		}
		if ("INF".equals(s))
		{
			value[0] = Double.POSITIVE_INFINITY;
			return null;
		}
		if (!com.aspose.slides.ms.System.DoubleHelper.tryParse(s, 164, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Double"));
		}
		if (value[0] == 0.0 && s.charAt(0) == '-')
		{
			value[0] = -0.0;
		}
		return null;
	}

	/**
	 * Converts any value to a double without throwing for bad text. Strings are trimmed and
	 * parsed, a Double is unboxed, a Boolean gives 1 or 0, and other types go through ByteBoxing.
	 */
	public static double toDouble(java.lang.Object value)
	{
		String str = com.aspose.slides.internal.xmlnames.TypeCasts.cast(value, java.lang.String.class);
		if (str != null)
		{
			str = trimXmlSpace(str);
			// An empty string, or one starting with '+', yields NaN without parsing, as does text
			// the parser rejects. Example: "+1" gives NaN while "1" gives 1.0.
			if (str.length() != 0 && str.charAt(0) != '+')
			{
				double[] parsedValue = { 0 };
				boolean success = com.aspose.slides.ms.System.DoubleHelper.tryParse(str, 38, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), parsedValue);
				double result = parsedValue[0];
				if (success)
				{
					return result;
				}
			}
			return Double.NaN;
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(value, java.lang.Double.class))
		{
			return com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value, Double.TYPE).doubleValue();
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(value, java.lang.Boolean.class))
		{
			return (com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value, Boolean.TYPE).booleanValue() ? 1 : 0);
		}
		else
		{
			try
			{
				// Only FormatException, OverflowException and ArgumentNullException from this
				// conversion are mapped to NaN; every other exception is rethrown.
				return com.aspose.slides.ms.System.ByteBoxing.toDouble(value, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
			}
			catch (Exception e)
			{
				if (e instanceof com.aspose.slides.exceptions.FormatException || e instanceof com.aspose.slides.exceptions.OverflowException || e instanceof com.aspose.slides.exceptions.ArgumentNullException)
				{
					return Double.NaN;
				}

				throw e;
			}
		}
	}

	/**
	 * Strings are returned unchanged. A Double is formatted with "R" directly, without the INF and
	 * -0 mapping of doubleToString. A Boolean gives true or false, and other types go through
	 * ByteBoxing with the invariant culture.
	 */
	public static String objectToString(java.lang.Object value)
	{
		String str = com.aspose.slides.internal.xmlnames.TypeCasts.cast(value, java.lang.String.class);
		if (str != null)
		{
			return str;
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(value, java.lang.Double.class))
		{
			return com.aspose.slides.ms.System.DoubleHelper.format((com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value, Double.TYPE).doubleValue()), "R", com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(value, java.lang.Boolean.class))
		{
			return (com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value, Boolean.TYPE).booleanValue() ? "true" : "false");
		}
		else
		{
			return com.aspose.slides.ms.System.ByteBoxing.toStringValue(value, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
		}
	}

	/**
	 * Moves a value exactly halfway between integers up to the larger one whenever
	 * SystemMath.round has chosen the smaller. Example: if round(2.5) returns 2, then 2.5 - 2 ==
	 * 0.5 and 3 is returned; if it returns 3, the difference is -0.5 and 3 stands.
	 */
	public static double roundHalfUp(double v)
	{
		double r = com.aspose.slides.ms.System.SystemMath.round(v);
		if (v - r == 0.5)
			return r + 1;
		return r;
	}

	public static RuntimeException parseWithTypes(String s, com.aspose.slides.ms.System.TimeSpan[] value)
	{
		// The builder is passed to tryParse inside a one-element array. After the call, its
		// contents are assigned back into ab, which then builds the TimeSpan.
		com.aspose.slides.internal.bounds.ArrayBuilder ab = new com.aspose.slides.internal.bounds.ArrayBuilder();
		com.aspose.slides.internal.bounds.ArrayBuilder[] abCopy = { ab };
		RuntimeException result = com.aspose.slides.internal.bounds.ArrayBuilder.tryParse(s, abCopy);
		abCopy[0].assignFrom(ab);
		// On a parse error the output is filled from TimeSpan.MinValue and the error is returned
		// without building.
		if (result != null)
		{
			com.aspose.slides.ms.System.TimeSpan.MinValue.copyTo(value[0]);
			return result;
		}
		return ab.build(value);
	}

	public static com.aspose.slides.ms.System.Guid parseGuid(String s)
	{
		return new com.aspose.slides.ms.System.Guid(s);
	}

	public static com.aspose.slides.exceptions.Exception tryParseGuid(String s, com.aspose.slides.ms.System.Guid[] value)
	{
		com.aspose.slides.exceptions.Exception exception = null;
		// Preset to Guid.EMPTY so the output holds a defined value when construction throws.
		value[0] = com.aspose.slides.ms.System.Guid.EMPTY;
		try
		{
			value[0] = new com.aspose.slides.ms.System.Guid(s);
		}
		catch (Exception e)
		{
			// Only ArgumentException and FormatException are converted into a returned
			// FormatException naming Guid; other exceptions propagate.
			if (e instanceof com.aspose.slides.exceptions.ArgumentException || e instanceof com.aspose.slides.exceptions.FormatException)
			{
				exception = new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Guid"));
			}
			else
			{
				throw e;
			}
		}
		return exception;
	}

	public static com.aspose.slides.ms.System.Uri parseUri(String s)
	{
		// Non-empty input is trimmed, and text that trims to nothing or contains "##" is refused
		// before Uri.tryParse runs. Null and empty strings skip this check and go straight to
		// Uri.tryParse.
		if (s != null && s.length() > 0)
		{
			s = trimXmlSpace(s);
			if (s.length() == 0 || com.aspose.slides.ms.System.StringHelper.indexOf(s, "##", (short) 4) != -1)
			{
				throw new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Uri"));
			}
		}
		com.aspose.slides.ms.System.Uri[] uris = { null };
		boolean invalid = !com.aspose.slides.ms.System.Uri.tryParse(s, 0, uris);
		com.aspose.slides.ms.System.Uri uri = uris[0];
		if (invalid)
		{
			throw new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Uri"));
		}
		return uri;
	}

	/**
	 * Same checks as parseUri, but the error is returned. value[0] is cleared first, so it is null
	 * when the early check fails.
	 */
	public static com.aspose.slides.exceptions.Exception tryParseUri(String s, com.aspose.slides.ms.System.Uri[] value)
	{
		value[0] = null;
		if (s != null && s.length() > 0)
		{
			s = trimXmlSpace(s);
			if (s.length() == 0 || com.aspose.slides.ms.System.StringHelper.indexOf(s, "##", (short) 4) != -1)
			{
				return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Uri"));
			}
		}
		if (!com.aspose.slides.ms.System.Uri.tryParse(s, 0, value))
		{
			return new com.aspose.slides.exceptions.FormatException(SR.format("The string '{0}' is not a valid {1} value.", s, "Uri"));
		}
		return null;
	}

	/**
	 * Compares the sourceLength chars of source starting at sourceIndex with the whole of s; a
	 * length mismatch returns false at once. Example: "xmlns" from 0 with length 3 matches "xml".
	 * The caller must keep sourceIndex + sourceLength within the array.
	 */
	public static boolean regionMatches(char[] source, int sourceIndex, int sourceLength, String s)
	{
		if (sourceLength != s.length())
		{
			return false;
		}
		int i = 0;
		// The loop stops at the first differing char, so i equals sourceLength only when every
		// position matched.
		while (i < sourceLength && source[sourceIndex + i] == s.charAt(i))
		{
			i++;
		}
		return i == sourceLength;
	}

	public static String trimXmlSpace(String s)
	{
		// Trims only the four whitespaceChars from both ends; other Unicode spaces stay.
		return com.aspose.slides.ms.System.StringHelper.trimChars(s, whitespaceChars);
	}

	public static String trimLeadingSpace(String s)
	{
		return com.aspose.slides.ms.System.StringHelper.trimStart(s, whitespaceChars);
	}

	public static String trimTrailingSpace(String s)
	{
		return com.aspose.slides.ms.System.StringHelper.trimEnd(s, whitespaceChars);
	}

	public static String[] splitWhitespace(String s)
	{
		return com.aspose.slides.ms.System.StringHelper.split(s, whitespaceChars, (short) 1);
	}

	/**
	 * d == 0 holds for both zeros, so the sign is told apart by the raw 64-bit pattern: -0.0
	 * matches, 0.0 does not, and any nonzero value fails the first test.
	 */
	public static boolean isNegativeZero(double d)
	{
		if (d == 0 && doubleToInt64Bits(d) == doubleToInt64Bits(-0.0))
		{
			return true;
		}

		return false;
	}
	private static long doubleToInt64Bits(double value)
	{
		return com.aspose.slides.ms.System.BitConverter.doubleToInt64(value);
	}

	/**
	 * Accepts strings made only of characters flagged 0x10 in charTable plus well-formed surrogate
	 * pairs; null and empty pass. exceptionType picks the error kind for a bad single character,
	 * and surrogatePairErrorType for a broken pair.
	 */
	public static void verifyCharacters(String s, int exceptionType, int surrogatePairErrorType)
	{
		if (s != null && s.length() != 0)
		{
			int pos = 0;
			int len = s.length();

			// skip characters flagged 0x10 in the character table
			while (pos < len && (charTable.charProperties[s.charAt(pos)] & 0xff & 0x10) != 0)
			{
				pos++;
			}

			while (pos < len)
			{
				// A character that is neither flagged nor a high surrogate is invalid and is
				// reported at the 1-based column pos + 1.
				if (!XmlCharType.isHighSurrogate(s.charAt(pos)))
				{
					throw createInvalidCharError(s, pos, exceptionType);
				}
				// A high surrogate in the last position has no partner. Example: if 'a' and 'b'
				// are flagged, "ab" followed by U+D800 fails here with column 3.
				if (pos + 1 == len)
				{
					throw createCharError("The surrogate pair is invalid. Missing a low surrogate character.", surrogatePairErrorType, 0, pos + 1);
				}
				if (!XmlCharType.isLowSurrogate(s.charAt(pos + 1)))
				{
					throw createSurrogatePairErrorFull(s.charAt(pos + 1), s.charAt(pos), surrogatePairErrorType, 0, pos + 1);
				}
				// Skips the pair, then the next run of flagged characters, before checking again.
				pos += 2;
				while (pos < len && (charTable.charProperties[s.charAt(pos)] & 0xff & 0x10) != 0)
				{
					pos++;
				}
			}
		}
	}

	// Choose between ArgumentException and XmlException
	public static com.aspose.slides.exceptions.Exception createCharError(String res, int exceptionType, int line, int column)
	{
		// Only 0 selects ArgumentException, whose message is resolved through SR.getString. Every
		// other value gives an XmlException with an empty argument and the given line and column.
		switch (exceptionType)
		{
			case 0:
				return new com.aspose.slides.exceptions.ArgumentException(SR.getString(res));
			default:
			{
				return new XmlException(res, com.aspose.slides.ms.System.StringHelper.EMPTY, line, column);
			}
		}
	}

	/**
	 * Same choice as createCharError. The one argument is formatted into res for the
	 * ArgumentException and handed to the XmlException otherwise.
	 */
	public static com.aspose.slides.exceptions.Exception createStringError(String res, String arg, int exceptionType, int line, int column)
	{
		switch (exceptionType)
		{
			case 0:
				return new com.aspose.slides.exceptions.ArgumentException(SR.format(res, arg));
			default:
			{
				return new XmlException(res, arg, line, column);
			}
		}
	}

	public static com.aspose.slides.exceptions.Exception createArrayError(String res, String[] args, int exceptionType)
	{
		return createXmlError(res, args, exceptionType, 0, 0);
	}

	/**
	 * The helper most of the error builders end in: 0 gives an ArgumentException with res
	 * formatted by SR.format, and anything else an XmlException with the args and position.
	 */
	public static com.aspose.slides.exceptions.Exception createXmlError(String res, String[] args, int exceptionType, int line, int column)
	{
		switch (exceptionType)
		{
			case 0:
				return new com.aspose.slides.exceptions.ArgumentException(SR.format(res, args));
			default:
			{
				return new XmlException(res, args, line, column);
			}
		}
	}

	/**
	 * Defaults to exceptionType 0, so the result is an ArgumentException.
	 */
	public static com.aspose.slides.exceptions.Exception createSurrogatePairError(char lowChar, char highChar)
	{
		return createSurrogatePairErrorAt(lowChar, highChar, 0);
	}

	public static com.aspose.slides.exceptions.Exception createSurrogatePairErrorAt(char lowChar, char highChar, int exceptionType)
	{
		return createSurrogatePairErrorFull(lowChar, highChar, exceptionType, 0, 0);
	}

	public static com.aspose.slides.exceptions.Exception createSurrogatePairErrorFull(char lowChar, char highChar, int exceptionType, int line, int column)
	{
		// The high surrogate fills {0} and the low one {1}, the reverse of the parameter order.
		// Each is shown as uppercase hex via the "X" format; for example 0xD800 becomes D800.
		return createXmlError("The surrogate pair (0x{0}, 0x{1}) is invalid. " +
			"A high surrogate character (0xD800 - 0xDBFF) must always be paired with a " +
			"low surrogate character (0xDC00 - 0xDFFF).", new String[]{
		com.aspose.slides.ms.System.UInt32.format(highChar, "X", com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()),
		com.aspose.slides.ms.System.UInt32.format(lowChar, "X", com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture())
	}, exceptionType, line, column);
	}

	public static com.aspose.slides.exceptions.Exception createHighSurrogateError(char ch)
	{
		return createHighSurrogateErrorAt(ch, 0);
	}

	public static com.aspose.slides.exceptions.Exception createHighSurrogateErrorAt(char ch, int exceptionType)
	{
		return createHighSurrogateErrorFull(ch, exceptionType, 0, 0);
	}

	/**
	 * The char is shown as uppercase hex in the message, and exceptionType chooses the exception
	 * kind through createStringError.
	 */
	public static com.aspose.slides.exceptions.Exception createHighSurrogateErrorFull(char ch, int exceptionType, int line, int column)
	{
		return createStringError("Invalid high surrogate character (0x{0}). " +
			"A high surrogate character must have a value from range (0xD800 - 0xDBFF).",
			com.aspose.slides.ms.System.UInt32.format(ch, "X", com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()), exceptionType, line, column);
	}

	/**
	 * The column is invCharIndex + 1, a 1-based position, and the line is always 0.
	 */
	public static com.aspose.slides.exceptions.Exception createInvalidCharError(String data, int invCharIndex, int exceptionType)
	{
		return createXmlError("'{0}', hexadecimal value {1}, is an invalid character.",
			XmlException.buildCharExceptionArgs(data, invCharIndex), exceptionType, 0, invCharIndex + 1);
	}

	public static com.aspose.slides.exceptions.Exception createInvalidCharPairError(char invChar, char nextChar)
	{
		return createInvalidCharPairErrorAt(invChar, nextChar, 0);
	}

	public static com.aspose.slides.exceptions.Exception createInvalidCharPairErrorAt(char invChar, char nextChar, int exceptionType)
	{
		return createArrayError("'{0}', hexadecimal value {1}, is an invalid character.",
			XmlException.buildCharExceptionArgs(invChar, nextChar), exceptionType);
	}

	public static com.aspose.slides.exceptions.Exception createNameError(String data, int invCharIndex, int line)
	{
		String res = "The '{0}' character, hexadecimal value {1}, cannot be included in a name.";
		if (invCharIndex == 0)
		{
			res = "Name cannot begin with the '{0}' character, hexadecimal value {1}.";
		}
		return createXmlError(res, XmlException.buildCharExceptionArgs(data, invCharIndex), line, 0, invCharIndex + 1);
	}

	/**
	 * Any non-null string, empty or not, gets the empty-name ArgumentException; only null gives an
	 * ArgumentNullException.
	 */
	public static com.aspose.slides.exceptions.ArgumentException createArgumentError(String s, String paramName)
	{
		if (s == null)
		{
			return new com.aspose.slides.exceptions.ArgumentNullException(paramName);
		}
		else
		{
			return new com.aspose.slides.exceptions.ArgumentException(SR.getString("The empty string '' is not a valid name."), paramName);
		}
	}

	// ---- other names of the conversions above, as the callers call them ----

	/** Same as parseBoolean. */
	public static boolean toBoolean(String s)
	{
		return parseBoolean(s);
	}

	/** Same as parseInt. */
	public static int toInt32(String s)
	{
		return parseInt(s);
	}

	/** Same as parseLong. */
	public static long toLong(String s)
	{
		return parseLong(s);
	}

	/** Same as parseUInt: an xs:unsignedInt in a long. */
	public static long toUInt32(String s)
	{
		return parseUInt(s);
	}

	/** Same as parseUInt. */
	public static long parseUInt32(String s)
	{
		return parseUInt(s);
	}

	/** Parses an xs:short; text that is not one throws the FormatException of tryParseShort. */
	public static short parseShort(String s)
	{
		// value is preset to 0, and the error is thrown unchanged, so the FormatException from
		// tryParseShort reaches the caller.
		short[] value = { 0 };
		com.aspose.slides.exceptions.Exception error = tryParseShort(s, value);
		if (error != null)
		{
			throw error;
		}
		return value[0];
	}

	/** Same as intToString. */
	public static String formatInt(int value)
	{
		return intToString(value);
	}

	/** Same as longToString. */
	public static String formatLong(long value)
	{
		return longToString(value);
	}

	/** Same as longToString. */
	public static String toXmlString(long value)
	{
		return longToString(value);
	}

	/** Same as uintToString. */
	public static String formatUInt(long value)
	{
		return uintToString(value);
	}

	/** Same as uintToString. */
	public static String toUnsignedString(long value)
	{
		return uintToString(value);
	}

	/** Same as dateTimeToStringFormat. */
	public static String formatDateTime(com.aspose.slides.ms.System.DateTime value, String format)
	{
		return dateTimeToStringFormat(value, format);
	}
}
