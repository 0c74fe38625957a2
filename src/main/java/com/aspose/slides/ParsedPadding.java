/*
 * Parses a padding string into top, right, bottom and left values in that order, recording for
 * each whether its token contains "in". Values come from repeated regex matches, each one cutting
 * the text after it, and parsing stops at the first failed match, so missing sides stay 0 and not
 * in inches.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;

class ParsedPadding
{
	private double top;
	private double right;
	private double bottom;
	private double left;
	private boolean topInch;
	private boolean rightInch;
	private boolean bottomInch;
	private boolean leftInch;
	
	public ParsedPadding(String s)
	{
		// up to four numbers, each followed by a two-letter unit; "in" marks inches
		Regex regex = new Regex("[-]?[0-9]+([^ ,\\)`]*)");
		String text = s;
		for (int i = 0; i < 4; i++)
		{
			Match m = regex.match(text);
			if (m.isSuccess())
			{
				int ind = m.getIndex() + m.getLength();
				// StringHelper.substring takes a start and a length, so this keeps everything
				// after the match for the next pass.
				text = StringHelper.substring(text, ind, text.length() - ind);
				switch (i)
				{
					case 0: 
						// For "10pt 5in" the first token "10pt" gives top 10 with topInch false,
						// and the second, "5in", gives right 5 with rightInch true; the last two
						// characters are cut off as the unit before parsing.
						topInch = StringHelper.indexOf(m.getValue(), "in") > 0;
						top = DoubleHelper.parse(StringHelper.substring(m.getValue(), 0, m.getValue().length() - 2), CultureInfo.getInvariantCulture());
						break;
					case 1:
						rightInch = StringHelper.indexOf(m.getValue(), "in") > 0;
						right = DoubleHelper.parse(StringHelper.substring(m.getValue(), 0, m.getValue().length() - 2), CultureInfo.getInvariantCulture());
						break;
					case 2: 
						bottomInch = StringHelper.indexOf(m.getValue(), "in") > 0;
						bottom = DoubleHelper.parse(StringHelper.substring(m.getValue(), 0, m.getValue().length() - 2), CultureInfo.getInvariantCulture());
						break;
					case 3: 
						leftInch = StringHelper.indexOf(m.getValue(), "in") > 0;
						left = DoubleHelper.parse(StringHelper.substring(m.getValue(), 0, m.getValue().length() - 2), CultureInfo.getInvariantCulture());
						break;
				}
			}
			else
			{
				break;
			}
		}
	}
	
	public final double getTop()
	{
		return top;
	}
	
	public final double getRight()
	{
		return right;
	}
	
	public final double getBottom()
	{
		return bottom;
	}
	
	public final double getLeft()
	{
		return left;
	}
	
	public final boolean isTopInch()
	{
		return topInch;
	}
	
	public final boolean isLeftInch()
	{
		return leftInch;
	}
	
	public final boolean isBottomInch()
	{
		return bottomInch;
	}
	
	public final boolean isRightInch()
	{
		return rightInch;
	}
	
	/**
	 * Checks only the numbers, so units play no part.
	 */
	public final boolean isEmpty()
	{
		return top == 0 && right == 0 && bottom == 0 && left == 0;
	}
}
