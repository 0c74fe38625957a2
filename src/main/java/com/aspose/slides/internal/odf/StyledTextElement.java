/*
 * Reads and writes an element with an optional text:style-name attribute and its text content.
 * Parsing reads the attribute, skips any child elements and appends text and whitespace nodes to
 * textContent. Writing emits the style name only when it is set, and the text only when some was
 * gathered.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class StyledTextElement extends ElementBase3
{

	private String styleName;
	private String textContent;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no content or end tag; reading on would pull nodes from the
		// parent.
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
				switch (styleNameKey.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						cancelRead = true;
						// continue skips the text check; the set flag makes the next pass test the
						// node that skip left the reader on, instead of reading past it.
						continue;
				}

			}
			// 3: text, 13: whitespace, 14: significant whitespace
			if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
			{
				// Whitespace nodes are appended too, so spacing between skipped children survives
				// a round trip.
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
			// A miss on the raw name retries with qualifiedName(reader); both lookups set
			// styleName.
			switch (styleNameKey.indexOf(reader.getName()))
			{
				case 0:
					styleName = reader.getValue();
					break;

				default:
					_found = false;
					break;
			}

			if (!_found)
			{
				switch (styleNameKey.indexOf(qualifiedName(reader)))
				{
					case 0:
						styleName = reader.getValue();
						break;

					default:
						break;
				}
			}

		}
		// Moves back from the attributes so parseElement checks the element itself.
		reader.moveToElement();
	}

	private static final AttributeNameTable styleNameKey = new AttributeNameTable("text:style-name");

	public StyledTextElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public StyledTextElement()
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
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (styleName != null)
		{
			writer.writeAttributeString("text:style-name", styleName);
		}
		if (textContent != null) writer.writeString(textContent);
		writer.writeEndElement();
	}
}
