/*
 * Checks a value against the length, minLength, maxLength and enumeration facets from a validation
 * context. validateFacets casts the value to an array, tests the length facets only when one of
 * their flags is set, then tests enumeration. It returns the first failure as an
 * XmlSchemaException, or null when all checks pass. validate is the overridden entry point that
 * delegates to it.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

/** 
 Validates values against the provided facets.
*/
public class FacetChecker extends GeometryPath
{
	/** 
	 Check the value against the restriction 
	*/
	public com.aspose.slides.exceptions.Exception validateFacets(Object value, ValidationContext context)
	{
		SystemArray2 array = TypeCasts.cast(value, SystemArray2.class);

		// When the context has no facets, flags becomes 0, so no check runs and the method returns
		// null.
		Facets facets = context.getFacets();
		// bit 1: length, bit 2: minLength, bit 4: maxLength, bit 16: enumeration
		int flags = facets != null ? facets.flags : 0;

		// The mask 7 covers the three length bits. Example: flags 6 with minLength 2, maxLength 4
		// and an array of length 5 passes the minimum check but fails the maximum check.
		if ((flags & 7) != 0)
		{
			int actualLength = array.getLength();

			if ((flags & 1) != 0)
			{
				if (facets.length != actualLength)
				{
					return new XmlSchemaException("The actual length is not equal to the specified length.", StringHelper.EMPTY);
				}
			}
			if ((flags & 2) != 0)
			{
				if (actualLength < facets.minLength)
				{
					return new XmlSchemaException("The actual length is less than the MinLength value.", StringHelper.EMPTY);
				}
			}
			if ((flags & 4) != 0)
			{
				if (facets.maxLength < actualLength)
				{
					return new XmlSchemaException("The actual length is greater than the MaxLength value.", StringHelper.EMPTY);
				}
			}
		}

		if ((flags & 16) != 0)
		{
			if (!checkEnumeration(value, facets.enumeration, context))
			{
				return new XmlSchemaException("The Enumeration constraint failed.", StringHelper.EMPTY);
			}
		}
		return null;
	}


	@Override
	public boolean checkEnumeration(Object value, ArrayList enumeration, ValidationContext context)
	{
		// Linear scan that uses the context's compare, where 0 means equal. An empty enumeration
		// list therefore always fails.
		for (int i = 0; i < enumeration.size(); i++)
		{
			if (context.compare(value, enumeration.get_Item(i)) == 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public RuntimeException validate(Object value, ValidationContext context)
	{
		return validateFacets(value, context);
	}
}
