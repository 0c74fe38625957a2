/*
 * Holds the string of a single w:original attribute from an element and writes it back unchanged.
 * parseElement reads the attributes, then discards any child elements up to the element's own end
 * tag. writeElement emits the attribute only when a value was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OriginalProperty extends ElementBase3
{
	/**
	 * reset does not touch this field; it stays null until an attribute matches, and null means no
	 * attribute is written.
	 */
	private String value;

	private static final AttributeNameTable attributeNames = new AttributeNameTable
	(
		"w:original"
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
			if ("xmlns".equals(xmlr.getName())) continue;

			boolean gRead = true;
			// A match on the local name or, failing that, on qualifiedName(xmlr) stores the raw
			// attribute text with no conversion.
			switch (attributeNames.indexOf(xmlr.getLocalName()))
			{
				case 0:
				{
					value = xmlr.getValue();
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
							value = xmlr.getValue();
						break;
					}
				}
			}
		}
		xmlr.moveToElement();
	}
	public OriginalProperty(XmlReader xmlr)
	{	
		parseFrom(xmlr);
	}
	public OriginalProperty()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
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
		// Example: an element whose start tag has no matching attribute keeps value null and is
		// written back as an element with no attributes.
		if (value != null) xmlw.writeUriAttribute("w:original", value);
		xmlw.writeEndElement();
	}
}
