/*
 * Holds an integer whose unit is chosen by its type id, and that id is also stored as unitIndex.
 * The label is the integer formatted with StyleSink.defaultStyle, followed by units[unitIndex -
 * 1]. getInt returns the integer, and getFloat returns it widened to float. Both ignore the
 * property argument. Equality needs the same class, id and value.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.errors.CodedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

public class IntUnitValue extends AbstractValue
{
	private int value;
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
	public IntUnitValue(int value, short unitIndex)
	{
		// The unit index also serves as the type id. As a result, the getId() comparison in
		// equalsItem also compares units.
		super(unitIndex);
		this.value = value;
		this.unitIndex = unitIndex;
	}

	@Override
	public String getLabel()
	{
		// For example, an id of 5 picks units[4], so the value is followed by px. An id of 0, or
		// one above 18, throws ArrayIndexOutOfBoundsException.
		return StringHelper.concat4(Int32Helper.toStringStyle(value, com.aspose.slides.internal.styling.StyleSink.defaultStyle), units[unitIndex - 1]);
	}
	@Override
	public void setLabel(String param)
	{
		throw new CodedException((byte)15);
	}

	@Override
	public float getFloat(short property)
	{
		return value;
	}

	@Override
	public int getInt(short property)
	{
		return value;
	}
	@Override
	protected boolean equalsItem(IdentifiedItem other)
	{
		IntUnitValue cast = TypeCasts.cast(other, IntUnitValue.class);
		if (ObjectUtil.areSame(null, cast))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, cast))
		{
			return true;
		}
		// The same integer with a different unit id is unequal, because the ids differ.
		return Int16Formatter.equals(getId(), cast.getId()) && Int32Helper.equals(value, cast.value);
	}
}
