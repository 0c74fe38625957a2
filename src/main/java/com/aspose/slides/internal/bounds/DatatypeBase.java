package com.aspose.slides.internal.bounds;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.Xml.INamespaceResolver;
import com.aspose.slides.ms.System.Xml.NameTable;

/**
 * A built-in schema datatype: its value and list types, the facets it supports (the Facets bits),
 * its whitespace rule, how it orders and parses values, and the checker of its facets.
 */
public abstract class DatatypeBase extends ValidationContext
{
	/** Checks length, enumeration and lexical facets of binary (byte array) values. */
	protected static final FacetChecker facetChecker = new FacetChecker();

	/** Checks lexical facets and enumeration of types without value facets of their own. */
	protected static final GeometryPath commonFacetChecker = new GeometryPath();

	public abstract ChartTextBlock createValidator(SeriesFormat schemaType);

	public abstract GeometryPath getFacetChecker();

	public abstract int getOrdinal();

	public abstract ReflectType getValueType();

	public abstract ReflectType getListType();

	@Override
	public abstract int getWhiteSpace();

	public abstract int getFacetFlags();

	@Override
	public abstract int compare(Object value1, Object value2);

	/**
	 * Parses s into values[0]. The failure is returned, not thrown; values[0] is null then.
	 */
	public abstract RuntimeException parseValue(String s, NameTable nameTable, INamespaceResolver namespaceResolver, Object[] values);

	/**
	 * Orders byte arrays by length first, then by their first differing byte (unsigned).
	 */
	protected static int compareBytes(byte[] value1, byte[] value2)
	{
		if (value1.length != value2.length)
		{
			return value1.length < value2.length ? -1 : 1;
		}
		for (int i = 0; i < value1.length; i++)
		{
			int b1 = value1[i] & 0xFF;
			int b2 = value2[i] & 0xFF;
			if (b1 != b2)
			{
				return b1 < b2 ? -1 : 1;
			}
		}
		return 0;
	}

	/**
	 * Makes the value converters of schema types.
	 */
	protected static final class ValidatorFactory
	{
		private static final ReflectType booleanType = TypeCasts.getTypeInfo(Boolean.TYPE);

		private ValidatorFactory()
		{
		}

		/** A converter to the value type of the schema type's datatype. */
		public static ChartTextBlock create(SeriesFormat schemaType)
		{
			return new ChartTextBlock(schemaType, schemaType.getDatatype().getValueType());
		}

		/** A converter to boolean values. */
		public static ChartTextBlock createBooleanValidator(SeriesFormat schemaType)
		{
			return new ChartTextBlock(schemaType, booleanType);
		}
	}
}
