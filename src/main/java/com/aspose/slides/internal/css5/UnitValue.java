/*
 * Holds a float whose unit is chosen by its type id, and that id is also stored as unitIndex.
 * ColorValue builds its components through of, using id 1. The label is the number formatted with
 * StyleSink.defaultStyle, followed by units[unitIndex - 1], so valid ids run from 1 to 18.
 * getFloat returns the number whatever property is asked for. Equality needs the same class, the
 * same id and numbers equal under FloatHelper.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.errors.CodedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class UnitValue extends AbstractValue
{
	private float number;
	private short unitIndex;
	// unit suffixes, looked up by type id - 1
	protected static final String[] units =
	{
		StringHelper.EMPTY,
		"%",
		"em",
		"ex",
		"px",
		"cm",
		"mm",
		"in",
		"pt",
		"pc",
		"deg",
		"rad",
		"grad",
		"ms",
		"s",
		"Hz",
		"kHz",
		StringHelper.EMPTY
	};

	public UnitValue(float number, short unitIndex)
	{
		super(unitIndex);
		this.number = number;
		this.unitIndex = unitIndex;
	}

	public static UnitValue of(float number, short unitIndex)
	{
		return new UnitValue(number, unitIndex);
	}

	@Override
	public String getLabel()
	{
		// For example, id 9 picks units[8], so the number is followed by pt. An out-of-range id
		// throws ArrayIndexOutOfBoundsException.
		return StringHelper.concat4(FloatHelper.toStringStyle(number, com.aspose.slides.internal.styling.StyleSink.defaultStyle), units[unitIndex - 1]);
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
		UnitValue cast = TypeCasts.cast(other, UnitValue.class);
		if (ObjectUtil.areSame(null, cast))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, cast))
		{
			return true;
		}
		// Because the id is the unit index, this check compares units as well as value types.
		return Int16Formatter.equals(getId(), cast.getId()) && FloatHelper.equals(number, cast.number);
	}
}
