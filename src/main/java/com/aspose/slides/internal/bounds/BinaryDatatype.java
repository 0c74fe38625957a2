/*
 * Describes a datatype whose values are byte arrays decoded from base64 text. parseValue is the
 * main path: the inherited facetChecker checks the raw text, the text is decoded, then the decoded
 * bytes are checked again. Failures are returned, not thrown. compare lets facet checks, such as
 * enumeration, order two values by coercing both to byte arrays and delegating to compareBytes.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.Xml.INamespaceResolver;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class BinaryDatatype extends DatatypeBase
{
	/**
	 * Cached type descriptors for byte[] and byte[][], returned by getValueType and getListType so
	 * each call does not look them up again.
	 */
	private static final ReflectType byteArrayType = TypeCasts.getTypeInfo(byte[].class);
	private static final ReflectType byteArrayArrayType = TypeCasts.getTypeInfo(byte[][].class);

	@Override
	public ChartTextBlock createValidator(SeriesFormat facetsChecker)
	{
		return ValidatorFactory.create(facetsChecker);
	}

	@Override
	public GeometryPath getFacetChecker()
	{
		return facetChecker;
	}

	@Override
	public int getOrdinal()
	{
		return 26;
	}

	@Override
	public ReflectType getValueType()
	{
		return byteArrayType;
	}

	@Override
	public ReflectType getListType()
	{
		return byteArrayArrayType;
	}

	@Override
	public int getWhiteSpace()
	{
		return 2;
	}

	@Override
	public int getFacetFlags()
	{
		return 63;
	}

	@Override
	public int compare(Object x, Object y)
	{
		byte[] xArr = TypeCasts.coerce(x, byte[].class);
		byte[] yArr = TypeCasts.coerce(y, byte[].class);
		return compareBytes(xArr, yArr);
	}

	@Override
	public RuntimeException parseValue(String s, NameTable xmlContext, INamespaceResolver namespaceResolver, Object[] values)
	{
		values[0] = null;
		String[] sRef = new String[]{s};
		RuntimeException ex = facetChecker.validateLexical(sRef, this);
		s = sRef[0];
		if (ex != null)
		{
			return ex;
		}
		ex = null;
		byte[] value = null;
		try
		{
			value = XmlValueConverter.fromBase64(s, false);
		}
		catch (ArgumentException e)
		{
			return e;
		}
		catch (XmlException e)
		{
			return e;
		}
		ex = facetChecker.validateValue(value, this);
		if (ex != null)
		{
			return ex;
		}
		values[0] = value;
		return null;
	}
}
