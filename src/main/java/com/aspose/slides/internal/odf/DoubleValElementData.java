/*
 * Holds one double taken from the val attribute of an XML element and writes it back. Parsing
 * reads attributes first, then skips every child element until this element's own end tag.
 * writeElement always emits val, so the NaN that reset stores is written too when no value was
 * parsed or set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DoubleValElementData extends ElementBase3
{
	public static abstract class Factory extends DelegateBase
	{
		public abstract DoubleValElementData create( );
	}

	public static abstract class Base extends DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String string = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean flag = false;
		// read child nodes until the end tag of this element
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), string)))
		{
			// flag is set only after skip(), which has already moved the reader to the next node,
			// so the loop condition must not call read() again on the next pass.
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attrNames.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					flag = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean flag = true;
			switch (attrNames.indexOf(reader.getName()))
			{
			case 0:
				// The parsed value replaces any value stored earlier, so if both name lookups were
				// to match, the later attribute wins.
				setVal(parseDouble(reader.getValue()));
				break;
			default:
				flag = false;
				break;

			}
			if (flag == false)
			{
				// Retried under the name qualifiedName builds when the written name is not in
				// attrNames.
				switch (attrNames.indexOf(qualifiedName(reader)))
				{
				case 0:
					setVal(parseDouble(reader.getValue()));
					break;
				}
			}
		}
		// Moves back from the attributes to the element node, which isEmptyElement and the child
		// loop in parseElement need.
		reader.moveToElement();
	}

	public DoubleValElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public DoubleValElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset( )
	{
		// The default is NaN, not 0.0; writeElement does not test for it, so a default instance is
		// written with val holding NaN's text form.
		setVal(Double.NaN);
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String qualifiedName)
	{
		writer.writeStartElement(prefix, qualifiedName, null);
		writer.writeUriAttribute("val", XmlValueConverter.doubleToString(getVal()));
		writer.writeEndElement();
	}

	private double val;

	public final double getVal( )
	{
		return val;
	}

	public final void setVal(double value)
	{
		val = value;
	}

	private static final AttributeNameTable attrNames = new AttributeNameTable("val");
}
