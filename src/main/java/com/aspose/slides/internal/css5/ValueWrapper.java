/*
 * Gives an existing item a different type id, and hands label requests to the wrapped item.
 * Equality ignores the wrapper's own id and compares only the wrapped items through their equals.
 * Two wrappers with different ids around equal items are therefore equal. setLabel throws
 * CodedException code 9.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.errors.CodedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;

public class ValueWrapper extends IdentifiedItem
{
	private IdentifiedItem inner;

	public ValueWrapper(short id, IdentifiedItem inner)
	{
		super(id);
		this.inner = inner;
	}

	@Override
	public String getLabel()
	{
		// The wrapped item must be non-null, here and in equalsItem.
		return inner.getLabel();
	}
	@Override
	public void setLabel(String value)
	{
		throw new CodedException((byte)9);
	}

	@Override
	protected boolean equalsItem(IdentifiedItem other)
	{
		ValueWrapper cast = TypeCasts.cast(other, ValueWrapper.class);
		if (ObjectUtil.areSame(null, cast))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, cast))
		{
			return true;
		}
		return inner.equals(cast.inner);
	}

}
