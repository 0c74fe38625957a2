/*
 * Describes the boolean simple type for a schema validator: it reports fixed type metadata, builds
 * its validator through a factory, compares values and turns lexical text into a boxed Boolean.
 * parseValue runs the shared lexical facet check first, which may rewrite the input string, and
 * then parses that result. Parse failures come back as an exception object rather than being
 * thrown.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.INamespaceResolver;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

// ******************************************************************* 
//   Datatype for boolean values 
// ******************************************************************* 
public class BooleanDatatype extends DatatypeBase
{
	/**
	 * Type descriptors for primitive boolean and boolean[] are built once; getValueType and
	 * getListType return these same instances on every call.
	 */
	private static final ReflectType BOOLEAN_TYPE = TypeCasts.getTypeInfo(Boolean.TYPE);
	private static final ReflectType BOOLEAN_ARRAY_TYPE = TypeCasts.getTypeInfo(boolean[].class);

	@Override
	public ChartTextBlock createValidator(SeriesFormat ci)
	{
		return ValidatorFactory.createBooleanValidator(ci);
	}

	@Override
	public GeometryPath getFacetChecker()
	{
		return commonFacetChecker;
	}

	@Override
	public int getOrdinal()
	{
		return 13;
	}

	@Override
	public ReflectType getValueType()
	{
		return BOOLEAN_TYPE;
	}

	@Override
	public ReflectType getListType()
	{
		return BOOLEAN_ARRAY_TYPE;
	}

	@Override
	public int getWhiteSpace()
	{
		return 2;
	}

	@Override
	public int getFacetFlags()
	{
		return 40;
	}

	@Override
	public int compare(Object value1, Object value2)
	{
		// Unboxes value1 as a boolean and passes it to the helper with value2 still an Object.
		return com.aspose.slides.ms.System.Boolean.compareTo(TypeCasts.castTo(value1, boolean.class).booleanValue(), value2);
	}

	@Override
	public RuntimeException parseValue(String originalString, NameTable nameTable, INamespaceResolver nsmgr, Object[] typedValue)
	{
		// Cleared first so the out slot holds null on every error return.
		typedValue[0] = null;

		//
		// check facets 
		//
		String[] stringRef = { originalString };
		RuntimeException innerEx = commonFacetChecker.checkLexicalFacets(stringRef, this);
		// The facet checker can replace the text through stringRef, so parsing below sees the
		// updated string.
		originalString = stringRef[0];
		if (innerEx != null)
		{
			return innerEx;
		}

		//
		// parse value 
		//
		boolean[] outValue = { false };
		com.aspose.slides.exceptions.Exception rawValue = XmlValueConverter.tryParseBoolean(originalString, outValue);
		boolean b = outValue[0];
		if (rawValue != null)
		{
			return rawValue;
		}
		typedValue[0] = (Boolean.valueOf(b));
		return null;
	}
}
