/*
 * Captures a lexical unit's type and text at construction, under type id 3, and extends
 * IdentifiedItem directly. The label is the captured text, and setLabel throws code 9. Equality
 * compares the captured lexical type and the text rather than getId(), because every instance has
 * the same id, 3.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.errors.CodedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class StringValue extends IdentifiedItem
{
	private short kind;
	private String text;

	public StringValue(com.aspose.slides.internal.css6.LexicalUnit source)
	{
		super((short)3);
		// Both values are read once. The object keeps no reference to the source unit afterwards.
		kind = source.getType();
		text = source.getText();
	}

	@Override
	public String getLabel()
	{
		return text;
	}
	@Override
	public void setLabel(String value)
	{
		throw new CodedException((byte)9);
	}

	@Override
	protected boolean equalsItem(IdentifiedItem other)
	{
		StringValue cast = TypeCasts.cast(other, StringValue.class);
		if (ObjectUtil.areSame(null, cast))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, cast))
		{
			return true;
		}
		// Two values with the same text but different lexical types are unequal.
		return Int16Formatter.equals(kind, cast.kind) && StringHelper.equalsOrdinal(text, cast.text);
	}
}
