/*
 * Holds one on/off-style setting read from an element's w_Val attribute through OnOffConverter2
 * and writes it back as w:val through the same converter. Attributes are parsed before the
 * empty-element check, so a self-closing element still gets its value; for any other element,
 * every child is skipped up to the matching end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OnOffProperty extends ElementBase3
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
			// Namespace declarations named exactly xmlns are passed over before any lookup.
			if ("xmlns".equals(xmlr.getName())) continue;

			boolean gRead = true;
			switch (attributeNames.indexOf(xmlr.getLocalName()))
			{
				case 0:
				{
					value = OnOffConverter2.parse(xmlr.getValue());
					break;
				}
				default:
				{
					gRead = false;
					break;
				}
			}

			// This is the fallback path: the local-name lookup missed, so qualifiedName's form is
			// matched against the same one-entry table.
			if (!gRead)
			{
				switch (attributeNames.indexOf(qualifiedName(xmlr)))
				{
					case 0:
					{
							value = OnOffConverter2.parse(xmlr.getValue());
						break;
					}
				}
			}
		}
		// Moves the reader from the attribute list back onto the element, which both
		// isEmptyElement and the child loop in parseElement depend on.
		xmlr.moveToElement();
	}
	public OnOffProperty(XmlReader xmlr)
	{	
		parseFrom(xmlr);
	}
	public OnOffProperty()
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
		// This is written unconditionally, including the 0 that reset sets; OnOffConverter2.toName
		// chooses its text.
		xmlw.writeUriAttribute("w:val", OnOffConverter2.toName(value));
		xmlw.writeEndElement();
	}
}
