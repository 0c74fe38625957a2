/*
 * Represents a URL value under type id 20 and keeps the raw address text. getLabel wraps that text
 * as url(...) with no quoting or escaping, while getText returns it bare. Equality needs the same
 * class, the same id and ordinally equal text.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.errors.CodedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class UrlValue extends AbstractValue
{
	private String url;
	public UrlValue(String url)
	{
		super((short)20);
		this.url = url;
	}

	@Override
	public String getLabel()
	{
		return StringHelper.concatObjects("url(", url, ')');
	}

	@Override
	public void setLabel(String value)
	{
		throw new CodedException((byte)15);
	}

	@Override
	public String getText()
	{
		// This returns the bare address, without the url( ) wrapper that getLabel adds.
		return url;
	}

	@Override
	protected boolean equalsItem(IdentifiedItem other)
	{
		UrlValue cast = TypeCasts.cast(other, UrlValue.class);
		if (ObjectUtil.areSame(null, cast))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, cast))
		{
			return true;
		}
		return Int16Formatter.equals(getId(), cast.getId()) && StringHelper.equalsOrdinal(url, cast.url);
	}
}
