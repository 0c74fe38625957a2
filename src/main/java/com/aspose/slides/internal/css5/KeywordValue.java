/*
 * Represents a keyword or plain text value, and both its label and getText return the stored text.
 * The type id defaults to 19 through the one-argument constructor, of and fromString.
 * fromKeywordWithType gives 21, and the two-argument constructor accepts any id. Equality needs
 * the same class, the same id and ordinally equal text.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.errors.CodedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class KeywordValue extends AbstractValue
{
	private String text;
	public KeywordValue(String text)
	{
		this(text, (short)19);
		this.text = text;
	}

	public KeywordValue(String text, short type)
	{
		super(type);
		this.text = text;
	}

	public static KeywordValue of(String text)
	{
		return new KeywordValue(text);
	}

	/**
	 * The text of a string token taken as a keyword, with the default type id 19.
	 */
	public static KeywordValue fromString(String text)
	{
		return new KeywordValue(text);
	}

	public static KeywordValue fromKeywordWithType(String text)
	{
		// Only the type id differs from of. The same word built here with id 21 is not equal to
		// one built with 19.
		return new KeywordValue(text, (short)21);
	}

	@Override
	public String getLabel()
	{
		return text;
	}
	@Override
	public void setLabel(String param)
	{
		throw new CodedException((byte)15);
	}

	@Override
	public String getText()
	{
		return text;
	}

	@Override
	protected boolean equalsItem(IdentifiedItem other)
	{
		KeywordValue cast = TypeCasts.cast(other, KeywordValue.class);
		if (ObjectUtil.areSame(null, cast))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, cast))
		{
			return true;
		}
		// Both the id and the text must match, and the text comparison is case-sensitive.
		return Int16Formatter.equals(getId(), cast.getId()) && StringHelper.equalsOrdinal(text, cast.text);
	}
}
