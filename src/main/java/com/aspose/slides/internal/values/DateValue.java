/*
 * Holds an XMP date together with the pattern used to write it back. A DateTime argument always
 * gets the date-only pattern. Text is first parsed whole by tryParseDate. If that fails and the
 * text has a 'T', it is split into a date and a time that are parsed apart and added together.
 * Only a null pattern makes toXmpString fall back to the default DateTime format.
 */
package com.aspose.slides.internal.values;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmpvalue.XmpValue;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;

public final class DateValue extends XmpValue {
	/**
	 * The pattern is fixed to yyyy-MM-dd, so any time of day in the argument is not written by
	 * toXmpString.
	 */
	public DateValue(DateTime dateTime) {
		this.dateTime = new DateTime();
		setDateTime(dateTime.copy());
		pattern = "yyyy-MM-dd";
	}

	public DateValue(String dateString) {
		dateTime = new DateTime();
		if (StringHelper.isNullOrEmpty(dateString))
			throw new ArgumentNullException("dateString");
		boolean validDate = false;
		DateTime parsed = new DateTime();
		DateTime parsedRef[] = { parsed };
		String patternRef[] = { pattern };
		// On success this also records the matched format as the output pattern. On failure the
		// pattern becomes null.
		boolean parsedWhole = tryParseDate(dateString, parsedRef, patternRef);
		parsedRef[0].copyTo(parsed);
		pattern = patternRef[0];
		if (parsedWhole) {
			setDateTime(parsed.copy());
			validDate = true;
		} else
		// Date and time joined by 'T', e.g. YYYY-MM-DDThh:mm:ssTZD
		if (StringHelper.contains(dateString, StringHelper.repeatChar('T', 1))) {
			// Only text with exactly one 'T' continues. For example, "2020-05-01T10:30-02:00"
			// splits into "2020-05-01" and "10:30-02:00".
			String parts[] = StringHelper.split(dateString, 'T');
			if (parts.length == 2) {
				DateTime date = new DateTime();
				String datePattern = null;
				DateTime dateRef[] = { date };
				String datePatternRef[] = { datePattern };
				boolean datePartParsed = tryParseDate(parts[0], dateRef, datePatternRef);
				dateRef[0].copyTo(date);
				datePattern = datePatternRef[0];
				if (datePartParsed) {
					// A '-' in the time part is read as an offset. The pattern is set before
					// parsing, and only the piece before '-' (10:30 in the example) is added to
					// the date.
					if (StringHelper.contains(parts[1], StringHelper.repeatChar('-', 1))) {
						pattern = "yyyy-MM-ddTHH:mm:ssTZD";
						String timeParts[] = StringHelper.split(parts[1], '-');
						if (timeParts.length == 2) {
							TimeSpan timeSpan = new TimeSpan();
							try {
								TimeSpan.parse(timeParts[1]).copyTo(timeSpan);
								date = date.add(TimeSpan.parse(timeParts[0]).copy());
								setDateTime(date.copy());
								validDate = true;
							} catch (RuntimeException exception) {
								validDate = false;
							}
						}
					} else {
						// Without a '-', a TimeSpan.parse failure is not caught here and escapes
						// as that exception, not as ArgumentException. The pattern stays null.
						date = date.add(TimeSpan.parse(parts[1]).copy().copy());
						setDateTime(date.copy());
						validDate = true;
					}
				}
			}
		}

		if (!validDate)
			throw new ArgumentException(StringHelper.format("Invalid date format: {0}", dateString), "dateString");
		else
			return;
	}

	public final DateTime getDateTime() {
		return dateTime.copy();
	}

	void setDateTime(DateTime value) {
		dateTime = value.copy();
	}

	/**
	 * The text uses the pattern set during construction, or the default DateTime format when the
	 * pattern is null.
	 */
	@Override
	public String toXmpString() {
		return pattern != null ? getDateTime().toString(pattern) : getDateTime().toString();
	}

	// Tries each known format, then falls back to a general invariant-culture parse
	private boolean tryParseDate(String candidate, DateTime parsedDateRef[], String dateFormatRef[]) {
		// The outputs are reset first, so a failed call leaves MIN_VALUE and a null format.
		DateTime.MIN_VALUE.copyTo(parsedDateRef[0]);
		dateFormatRef[0] = null;
		DateTime parsed = DateTime.MIN_VALUE.copy();
		String formats[] = dateFormats;
		int i = 0;
		for (int length = formats.length; i < length; i++) {
			String dateFormat = formats[i];
			DateTime parsedRef[] = { parsed };
			boolean parseSucceeded = DateTime.tryParseExact(candidate, dateFormat, CultureInfo.getInvariantCulture(), 0,
					parsedRef);
			parsedRef[0].copyTo(parsed);
			if (!parseSucceeded)
				continue;
			dateFormatRef[0] = dateFormat;
			parsed.copyTo(parsedDateRef[0]);
			return true;
		}

		// This general invariant-culture parse runs only if no exact format matched. On success
		// the output pattern is recorded as a full UTC timestamp.
		try {
			DateTime.parse(candidate, CultureInfo.getInvariantCulture(), 128).copyTo(parsed);
		} catch (RuntimeException exception) {
			return false;
		}
		dateFormatRef[0] = "yyyy-MM-ddTHH:mm:ssZ";
		parsed.copyTo(parsedDateRef[0]);
		return true;
	}

	/**
	 * The order matters, because the first exact match wins and sets the output pattern.
	 */
	private static final String dateFormats[] = { "yyyy", "yyyy-MM", "yyyy-MM-dd", "yyyy-MM-dd HH:mm",
			"yyyy-MM-dd HH:mm:ss", "yyyy-MM-ddTHH:mmTZD", "yyyy-MM-ddTHH:mm:ssTZD", "yyyy-MM-ddTHH:mm:ss.sTZD",
			"yyyy-MM-ddTHH:mm:ss" };
	private String pattern;
	private DateTime dateTime;
}
