/*
 * Reads and writes an element carrying a display kind, an unsigned outline level and text content.
 * Attributes are converted on read through NumberStyleKind and XmlValueConverter and converted
 * back on write. Child elements are skipped, and text and whitespace nodes are appended to
 * textContent. Both attributes are always written, whether or not they were present in the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SectionHeadingElement extends ElementBase3
{

	/**
	 * reset sets this to 0; it is written on every call to writeElement, even when no text:display
	 * attribute was read.
	 */
	private int display;
	/**
	 * Held in a long so the full unsigned 32-bit range fits; reset does not touch it.
	 */
	private long outlineLevel;
	private String textContent;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean cancelRead = false;
		// after a skip the reader already stands on the next node
		while ((cancelRead && !reader.isEof()) || (reader.read()))
		{
			// 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			cancelRead = false;
			// 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (displayKeys.indexOf(reader.getLocalName()))
				{
					default:
						// Every child is skipped; the flag makes the loop examine the node after
						// the skipped subtree without reading past it.
						reader.skip();
						cancelRead = true;
						continue;
				}

			}
			// 3: text, 13: whitespace, 14: significant whitespace
			if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
			{
				textContent = StringHelper.concat6(textContent, reader.getValue());
			}

		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean _found = true;
			switch (displayKeys.indexOf(reader.getName()))
			{
				case 0:
					display = NumberStyleKind.parseNumberStyle(reader.getValue());
					break;
				case 1:
					// The mask keeps only the low 32 bits as an unsigned value: "3" gives 3, while
					// "-1" gives 4294967295.
					outlineLevel = (XmlValueConverter.parseLong(reader.getValue())) & 0xFFFFFFFFL;
					break;

				default:
					_found = false;
					break;
			}

			if (!_found)
			{
				switch (displayKeys.indexOf(qualifiedName(reader)))
				{
					case 0:
						display = NumberStyleKind.parseNumberStyle(reader.getValue());
						break;
					case 1:
						outlineLevel = (XmlValueConverter.parseLong(reader.getValue())) & 0xFFFFFFFFL;
						break;

					default:
						break;
				}
			}

		}
		// Returns to the element so the empty-element check in parseElement is made on it.
		reader.moveToElement();
	}

	private static final AttributeNameTable displayKeys = new AttributeNameTable("text:display", "text:outline-level");

	public SectionHeadingElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SectionHeadingElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		display = 0;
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
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		writer.writeAttributeString("text:display", NumberStyleKind.formatNumberStyle(display));
		writer.writeAttributeString("text:outline-level", XmlValueConverter.uintToString(outlineLevel));
		if (textContent != null) writer.writeString(textContent);
		writer.writeEndElement();
	}
}
