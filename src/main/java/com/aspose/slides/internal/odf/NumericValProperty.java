/*
 * Holds one integer read from the w_Val attribute of an element and writes it back as w:val.
 * parseElement collects the attributes first and returns at once for an empty element; otherwise
 * it discards every child element until the element's own end tag. XmlValueConverter handles the
 * conversion between int and text in both directions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class NumericValProperty extends ElementBase3
{
	/**
	 * 0 doubles as unset: reset puts it here, and writeElement then omits the attribute.
	 */
	private int value;

	public static abstract class Flag
		extends EnumBase
	{
	}

	public static abstract class Scope
		extends EnumBase
	{
	}
	public static abstract class Key
		extends EnumBase
	{
	}
	private static final AttributeNameTable attributeNames = new AttributeNameTable
	(
		"w_Val"
	);
	@Override
	protected void parseElement(XmlReader xmlr)
	{
		String gParent = xmlr.getLocalName();

		readAttributes(xmlr);

		if (xmlr.isEmptyElement()) return;

		boolean gRead = false;
		// skip any child elements up to this element's end tag
		while ((gRead && !xmlr.isEof() || xmlr.read()))
		{
			gRead = false;
			if (xmlr.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(xmlr.getLocalName()))
				{
					default:
					{
						xmlr.skip();
						gRead = true;
						break;
					}
				}
			}
			else if (xmlr.getNodeType() == XmlReader.END_ELEMENT)
			{
				// Children are skipped whole, so the first end tag with this element's local name
				// is its own.
				if (StringHelper.equalsOrdinal(xmlr.getLocalName(), gParent)) { break; }
			}
		}
	}
	private void readAttributes(XmlReader xmlr)
	{
		while (xmlr.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlr.getName())) continue;

			boolean gRead = true;
			switch (attributeNames.indexOf(xmlr.getLocalName()))
			{
				case 0:
				{
					value = XmlValueConverter.parseInt(xmlr.getValue());
					break;
				}
				default:
				{
					gRead = false;
					break;
				}
			}

			if (!gRead)
			{
				switch (attributeNames.indexOf(qualifiedName(xmlr)))
				{
					case 0:
					{
							value = XmlValueConverter.parseInt(xmlr.getValue());
						break;
					}
				}
			}
		}
		xmlr.moveToElement();
	}
	public NumericValProperty(XmlReader xmlr)
	{	
		parseFrom(xmlr);
	}
	public NumericValProperty()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		value = 0;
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
	public void writeElement(String xmlns, UriMappingWriter xmlw, String localName)
	{
		xmlw.writeStartElement(xmlns, localName, null);
		// Example: value 7 is written as w:val with intToString(7). A parsed w:val of 0 and a
		// missing attribute both leave value at 0, so both come back out as an element without
		// w:val.
		if (value != 0) xmlw.writeUriAttribute("w:val", XmlValueConverter.intToString(value));
		xmlw.writeEndElement();
	}
}
