/*
 * Reads and writes an element with an optional num-format string, a tri-state letter-sync flag and
 * text content. Attributes are read first; child elements are skipped, and text and whitespace
 * nodes are appended to textContent. On write, each attribute appears only when it is set,
 * followed by the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberFormatElement2 extends ElementBase3
{

	private String numFormat;
	/**
	 * A value of -1 from reset means unset and leaves the attribute out on write; 1 is written as
	 * "true", anything else as "false".
	 */
	private byte letterSync;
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
				switch (numFormatKeys.indexOf(reader.getLocalName()))
				{
					default:
						// Every child element is skipped, since the key table lists only
						// attributes; the flag lets the loop examine the node that skip landed on.
						reader.skip();
						cancelRead = true;
						continue;
				}

			}
			// 3: text, 13: whitespace, 14: significant whitespace
			if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
			{
				// Whitespace nodes are kept as well, so the written text matches the gathered
				// character data.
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
			// The raw attribute name is looked up first; only a miss falls back to the
			// qualifiedName lookup.
			switch (numFormatKeys.indexOf(reader.getName()))
			{
				case 0:
					numFormat = reader.getValue();
					break;
				case 1:
					letterSync = parseTriState(reader.getValue());
					break;

				default:
					_found = false;
					break;
			}

			if (!_found)
			{
				switch (numFormatKeys.indexOf(qualifiedName(reader)))
				{
					case 0:
						numFormat = reader.getValue();
						break;
					case 1:
						letterSync = parseTriState(reader.getValue());
						break;

					default:
						break;
				}
			}

		}
		// Leaves the attribute list so the following isEmptyElement check refers to the element.
		reader.moveToElement();
	}

	private static final AttributeNameTable numFormatKeys = new AttributeNameTable("style:num-format", "style:num-letter-sync");

	public NumberFormatElement2(XmlReader reader)
	{
		parseFrom(reader);
	}

	public NumberFormatElement2()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		letterSync = -1;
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
		if (numFormat != null)
		{
			writer.writeAttributeString("style:num-format", numFormat);
		}
		if (letterSync != -1)
		{
			writer.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");
		}
		if (textContent != null) writer.writeString(textContent);
		writer.writeEndElement();
	}
}
