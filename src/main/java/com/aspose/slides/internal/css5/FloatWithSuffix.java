/*
 * Pairs a float with a free-form unit string under type id 18. The label is the number formatted
 * with StyleSink.defaultStyle, followed directly by the unit. getFloat ignores its property
 * argument. Equality needs the same class, the same id, numbers equal under FloatHelper.equals,
 * and units that match ordinally.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.errors.CodedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class FloatWithSuffix extends AbstractValue
{
	private float number;
	private String unit;
	public FloatWithSuffix(float number, String unit)
	{
		super((short)18);
		this.number = number;
		this.unit = unit;
	}

	@Override
	public String getLabel()
	{
		return StringHelper.concat4(FloatHelper.toStringStyle(number, com.aspose.slides.internal.styling.StyleSink.defaultStyle), unit);
	}
	@Override
	public void setLabel(String param)
	{
		throw new CodedException((byte)15);
	}

	@Override
	public float getFloat(short property)
	{
		return number;
	}


	@Override
	protected boolean equalsItem(IdentifiedItem other)
	{
		// A null cast result makes the method return false before any field is read. The identity
		// check then short-circuits a comparison of an item with itself.
		FloatWithSuffix cast = TypeCasts.cast(other, FloatWithSuffix.class);
		if (ObjectUtil.areSame(null, cast))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, cast))
		{
			return true;
		}
		// The unit is compared ordinally, so units that differ only in letter case are unequal.
		return Int16Formatter.equals(getId(), cast.getId()) && FloatHelper.equals(number, cast.number) && StringHelper.equalsOrdinal(unit, cast.unit);
	}
}
