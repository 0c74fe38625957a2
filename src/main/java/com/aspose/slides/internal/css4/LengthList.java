package com.aspose.slides.internal.css4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.ms.System.StringHelper;

/** 
 The list of lengths
*/
public class LengthList extends List<Length>
{
	/** 
	 Initializes the empty length list.
	*/
	public LengthList()
	{
	}

	/** 
	 Initializes the length list with given item.
	 
	 @param item: The item to add.
	*/
	public LengthList(Length item)
	{
		this.addItem(item);
	}

	/** 
	 Returns a string that represents the current object.
	 
	 @return A string that represents the current object.
	*/
	@Override
	public String toString()
	{
		MutableString builder = new MutableString();

		for (Length len : this)
		{
			builder.appendFormat("{0}, ", len);
		}

		// Each item is followed by ", ", and the last two characters are cut, giving "1px, 2px".
		// An empty list gives an empty string.
		return builder.getLength() > 0 ? builder.substring(0, builder.getLength() - 2) : StringHelper.EMPTY;
	}

	/** 
	 Parses length list from string.
	 
	 @param value: the string to parse.
	 @return The parsed length list.
	*/
	public static LengthList parse(String value)
	{
		if (StringHelper.isNullOrEmpty(value) || StringHelper.equals("none", StringHelper.trim(value), (short) 3))
		{
			return new LengthList();
		}

		// Commas and whitespace both separate entries.
		String[] splits = StringHelper.splitByChars(value, new char[] { ',', ' ', '\r', '\n', '\t' }, (short) 1);
		LengthList list = new LengthList();

		for (String spl : splits)
		{
			try
			{
				list.addItem(Length.parse(StringHelper.trim(spl)));
			}
			catch (RuntimeException e)
			{
				// With ignoreErrors set, parsing stops at the first bad entry and keeps the
				// entries before it, so "1px bad 3px" gives one item.
				if (ErrorSettings.ignoreErrors)
				{
					break;
				}
				else
				{
					throw e;
				}
			}
		}

		return list;
	}

	public static boolean isNullOrEmpty(LengthList lengths)
	{
		// A null list and an empty list are treated alike.
		return lengths == null || lengths.size() < 1;
	}
}
