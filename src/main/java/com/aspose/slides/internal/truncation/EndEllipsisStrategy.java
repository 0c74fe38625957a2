/*
 * Shortens overflowing text to a character prefix followed by an ellipsis, binary searching the
 * prefix length; if no prefix with an ellipsis fits it falls back to the ellipsis alone, then to
 * the empty string.
 */
package com.aspose.slides.internal.truncation;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.measuring.TextMeasurer;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StringHelper;

public class EndEllipsisStrategy extends AbstractTruncationStrategy
{
	@Override
	public String truncate(String text, FontMetrics2 font, FloatRectangle width, TextMeasurer textMeasurer)
	{
		if (StringHelper.isNullOrEmpty(text))
		{
			return text;
		}
		if (font == null)
		{
			throw new ArgumentNullException("font");
		}
		if (textMeasurer == null)
		{
			throw new ArgumentNullException("textMeasurer");
		}

		// Callers are expected to pass only text that overflows; TextTruncator measures the text
		// and delegates only when it is wider than the rectangle.
		Debug.assertTrue(textMeasurer.measure(text, font).getWidth() > width.getWidth());

		int start = 0;
		int end = text.length() - 1;
		String truncatedText = StringHelper.EMPTY;
		SizeF measuredSize = new SizeF();

		// start+1 is the longest prefix found to fit with its ellipsis. For 10 characters, mid 4
		// tests 5 characters plus the ellipsis; a fit moves start to 4 and mid 6 tests 7, while a
		// miss would set end to 4 and mid 2 test 3.
		while (end - start > 1)
		{
			int mid = start + ((end - start) / 2);
			textMeasurer.measure(StringHelper.concatObjects(StringHelper.substring(text, 0, mid + 1), '\u2026'), font).copyTo(
					measuredSize);
			// If this fits
			if (measuredSize.getWidth() < width.getWidth())
			{
				start = mid;
			}
			else
			{
				end = mid;
			}
		}

		truncatedText = StringHelper.concatObjects(StringHelper.substring(text, 0, start + 1), '\u2026');
		textMeasurer.measure(truncatedText, font).copyTo(measuredSize);
		// The one-character prefix is never measured in the loop if start stays 0, hence this
		// recheck followed by the fallbacks.
		if (measuredSize.getWidth() > width.getWidth())
		{
			truncatedText = CharClass.fromChar('\u2026');
			textMeasurer.measure(truncatedText, font).copyTo(measuredSize);
			if (measuredSize.getWidth() > width.getWidth())
			{
				truncatedText = StringHelper.EMPTY;
			}
		}
		return truncatedText;
	}

}
