/*
 * Represents a nested-counters value made from an identifier, a separator and an optional list
 * style, with type id 23 as in CounterValue. getLabel builds counters(id, separator) or
 * counters(id, separator, style) on each call. toCharInfo passes the identifier, the style text or
 * null, and the separator text.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.CharInfo;
import com.aspose.slides.internal.styles.Token;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.errors.CodedException;

public class CountersValue extends AbstractValue
{
	private Token identifier;
	private Token listStyle;
	private Token separator;
	public CountersValue(Token identifier, Token listStyle, Token separator)
	{
		super((short)23);
		this.identifier = identifier;
		this.listStyle = listStyle;
		this.separator = separator;
	}

	@Override
	public String getLabel()
	{
		MutableString builder = new MutableString();
		builder.appendString("counters(");
		builder.appendString(identifier.getText());
		// The separator is written before the list style, even though the constructor takes the
		// style before the separator.
		builder.appendString(", ");
		builder.appendString(separator.getText());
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
		// Here the separator fills CharInfo's third argument, which CounterValue leaves null.
		return new CharInfo(identifier.getText(), listStyle != null ? listStyle.getText() : null, separator.getText());
	}
}
