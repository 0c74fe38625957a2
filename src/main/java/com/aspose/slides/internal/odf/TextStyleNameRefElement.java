/*
 * Holds one optional text:style-name value, read from an element and written back to one.
 * readAttributes takes the attribute, parseElement then consumes and discards any child content up
 * to the element's own end tag, and writeElement writes the attribute only if it is not null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextStyleNameRefElement extends ElementBase3
{

	private String styleName;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// Returns before the loop for a self-closing element, which has no end tag to stop on.
		if (reader.isEmptyElement()) return;

		boolean cancelRead = false;
		// after a skip the reader already stands on the next node
		while ((cancelRead && !reader.isEof()) || (reader.read()))
		{
			// 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			cancelRead = false;
			// 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (styleNameKey.indexOf(reader.getLocalName()))
				{
					default:
						// Each child is skipped whole; with the flag set, the next pass tests the
						// node that skip stopped on instead of reading again.
						reader.skip();
						cancelRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean _found = true;
			// The raw name is matched first; qualifiedName(reader) is consulted only when that
			// fails.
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
		// Moves off the attributes so the empty-element check in parseElement applies to the
		// element.
		reader.moveToElement();
	}

	private static final AttributeNameTable styleNameKey = new AttributeNameTable("text:style-name");

	public TextStyleNameRefElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TextStyleNameRefElement()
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
		writer.writeEndElement();
	}
}
