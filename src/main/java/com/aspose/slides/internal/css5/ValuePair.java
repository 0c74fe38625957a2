/*
 * Shows two tokens as one value under type id 29, where the second token is optional. If second is
 * non-null, getLabel writes the first label, a space, and the second label; for example, a and b
 * give "a b". asCase passes both tokens, including a possibly null second, to CasePair.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.cssom.CasePair;
import com.aspose.slides.internal.styles.Token;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.errors.CodedException;
import com.aspose.slides.ms.System.StringHelper;

public class ValuePair extends AbstractValue
{
	/**
	 * Both fields are public and can be reassigned. first must be non-null whenever getLabel runs.
	 */
	public Token first;
	public Token second;
	public ValuePair(Token first, Token second)
	{
		super((short)29);
		this.first = first;
		this.second = second;
	}

	public static ValuePair of(Token first, Token second)
	{
		return new ValuePair(first, second);
	}

	@Override
	public String getLabel()
	{
		MutableString sb = new MutableString();
		sb.appendString(first.getLabel());
		if (second != null)
		{
			sb.appendString(StringHelper.concat4(" ", second.getLabel()));
		}
		return sb.toString();
	}
	@Override
	public void setLabel(String param)
	{
		throw new CodedException((byte)15);
	}

	@Override
	public CasePair asCase()
	{
		return new CasePair(first, second);
	}
}
