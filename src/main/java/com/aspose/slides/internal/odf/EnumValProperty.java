/*
 * Holds one enumerated value taken from the w_Val entry of an element's attributes and writes it
 * back as w:val. EnumValConverter turns the string into an int on read and turns it back into a
 * name on write. parseElement reads the attributes first, then, for a non-empty element, discards
 * nested content up to the element's own end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EnumValProperty extends ElementBase3
{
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

		// Becomes true after skip() because skip() has already advanced the reader; the loop
		// condition then avoids a second read() unless the reader hit end of file.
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
			// The lookup is made first by local name; only when that misses is qualifiedName tried
			// below, so a match on either form sets value.
			switch (attributeNames.indexOf(xmlr.getLocalName()))
			{
				case 0:
				{
					value = EnumValConverter.parse(xmlr.getValue());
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
							value = EnumValConverter.parse(xmlr.getValue());
						break;
					}
				}
			}
		}
		xmlr.moveToElement();
	}
	public EnumValProperty(XmlReader xmlr)
	{	
		parseFrom(xmlr);
	}
	public EnumValProperty()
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
		// w:val is written on every call, even when value is still the 0 set by reset;
		// EnumValConverter.toName decides the text for 0.
		xmlw.writeUriAttribute("w:val", EnumValConverter.toName(value));
		xmlw.writeEndElement();
	}
}
