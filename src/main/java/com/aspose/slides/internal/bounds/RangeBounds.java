package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Decimal;

/**
 * Facet checker of a numeric datatype whose values lie between two bounds (both included). A
 * value is checked against these bounds first, then against the range and enumeration facets of
 * the datatype, all compared as decimals.
 */
public class RangeBounds extends GeometryPath
{
	private final Decimal minValue;
	private final Decimal maxValue;

	public RangeBounds(Decimal minValue, Decimal maxValue)
	{
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public RuntimeException checkRange(Decimal value, ValidationContext context)
	{
		if (Decimal.lessThan(value, minValue) || Decimal.greaterThan(value, maxValue))
		{
			return new XmlSchemaException("Value '{0}' was either too large or too small for the type.", value.toString());
		}
		Facets facets = context.getFacets();
		int flags = facets != null ? facets.flags : 0;
		if ((flags & Facets.MAX_INCLUSIVE) != 0 && Decimal.greaterThan(value, toDecimal(facets.maxInclusive)))
		{
			return new XmlSchemaException("The MaxInclusive constraint failed for '{0}'.", value.toString());
		}
		if ((flags & Facets.MAX_EXCLUSIVE) != 0 && Decimal.greaterThanOrEqual(value, toDecimal(facets.maxExclusive)))
		{
			return new XmlSchemaException("The MaxExclusive constraint failed for '{0}'.", value.toString());
		}
		if ((flags & Facets.MIN_INCLUSIVE) != 0 && Decimal.lessThan(value, toDecimal(facets.minInclusive)))
		{
			return new XmlSchemaException("The MinInclusive constraint failed for '{0}'.", value.toString());
		}
		if ((flags & Facets.MIN_EXCLUSIVE) != 0 && Decimal.lessThanOrEqual(value, toDecimal(facets.minExclusive)))
		{
			return new XmlSchemaException("The MinExclusive constraint failed for '{0}'.", value.toString());
		}
		if ((flags & Facets.ENUMERATION) != 0 && !checkEnumeration(value, facets.enumeration, context))
		{
			return new XmlSchemaException("The Enumeration constraint failed for '{0}'.", value.toString());
		}
		return null;
	}

	@Override
	public RuntimeException validate(Object value, ValidationContext context)
	{
		return checkRange(toDecimal(value), context);
	}

	@Override
	public boolean checkEnumeration(Object value, ArrayList enumeration, ValidationContext context)
	{
		Decimal d = toDecimal(value);
		for (int i = 0; i < enumeration.size(); i++)
		{
			if (Decimal.equal(d, toDecimal(enumeration.get_Item(i))))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * A typed value of the datatype as a decimal. A negative Long in a range that starts at zero
	 * is an unsigned 64-bit value.
	 */
	private Decimal toDecimal(Object value)
	{
		if (value instanceof Decimal)
		{
			return (Decimal)value;
		}
		if (value instanceof Long)
		{
			long l = (Long)value;
			return l < 0 && !Decimal.lessThan(minValue, Decimal.Zero) ? Decimal.fromUInt64(l) : Decimal.fromLong(l);
		}
		if (value instanceof Number)
		{
			return Decimal.fromLong(((Number)value).longValue());
		}
		return Decimal.parse(String.valueOf(value));
	}
}
