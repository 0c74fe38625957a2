/*
 * Represents a counter value made from an identifier token and an optional list-style token, with
 * type id 23. getLabel rebuilds counter(id) or counter(id, style) on every call. toCharInfo passes
 * the same two texts to CharInfo with a null third argument.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.CharInfo;
import com.aspose.slides.internal.styles.Token;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.errors.CodedException;

public class CounterValue extends AbstractValue
{
	private Token identifier;
	private Token listStyle;
	public CounterValue(Token identifier, Token listStyle)
	{
		super((short)23);
		this.identifier = identifier;
		this.listStyle = listStyle;
	}

	@Override
	public String getLabel()
	{
		MutableString builder = new MutableString();
		builder.appendString("counter(");
		builder.appendString(identifier.getText());
		// A null listStyle drops the second argument from the text. The identifier must be
		// non-null, or getText fails.
		if (listStyle != null)
		{
			builder.appendString(", ");
			builder.appendString(listStyle.getText());
		}
		builder.appendString(")");
		return builder.toString();
	}
	@Override
	public void setLabel(String param)
	{
		throw new CodedException((byte)15);
	}

	@Override
	public CharInfo toCharInfo()
	{
		// A missing list style is passed on as null instead of being skipped.
		return new CharInfo(identifier.getText(), listStyle != null ? listStyle.getText() : null, null);
	}
}
