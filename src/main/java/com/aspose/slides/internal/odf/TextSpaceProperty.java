/*
 * Holds a text element's xml:space mode and its text. readAttributes maps the xml_Space entry
 * through SpaceModeConverter, then parseElement takes the value of the first node after the start
 * tag as the raw text. writeElement writes the mode attribute when it is set, followed by that
 * text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextSpaceProperty extends ElementBase3
{
	private int spaceMode;
	private String rawSpace;

	public static abstract class Flag
		extends EnumBase
	{
	}

	public static abstract class Scope
		extends EnumBase
	{
	}
	private static final AttributeNameTable attributeNames = new AttributeNameTable
	(
		"xml_Space"
	);
	@Override
	protected void parseElement(XmlReader xmlr)
	{
		// The result is discarded; this parser never searches for an end tag, so it keeps no
		// element name.
		xmlr.getLocalName();

		readAttributes(xmlr);

		// A self-closing element has no text node, so rawSpace stays as it was: null on a new
		// instance.
		if (xmlr.isEmptyElement()) return;

		// the element's text content
		xmlr.read();
		// Exactly one read() is done, so the reader is left on that node; whatever follows it,
		// including the end tag, is left for the caller.
		rawSpace = xmlr.getValue();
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
					spaceMode = SpaceModeConverter.parse(xmlr.getValue());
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
							spaceMode = SpaceModeConverter.parse(xmlr.getValue());
						break;
					}
				}
			}
		}
		xmlr.moveToElement();
	}
	public TextSpaceProperty(XmlReader xmlr)
	{	
		parseFrom(xmlr);
	}
	public TextSpaceProperty()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		// rawSpace is not cleared here; only the mode goes back to 0, and that suppresses the
		// xml:space attribute on write.
		spaceMode = 0;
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
		if (spaceMode != 0) xmlw.writeUriAttribute("xml:space", SpaceModeConverter.toName(spaceMode));
		// rawSpace goes out as escaped text, not as an attribute.
		xmlw.writeString(rawSpace);
		xmlw.writeEndElement();
	}
}
