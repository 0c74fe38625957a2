/*
 * Reads and writes an element carrying a page selection, an optional string value and its text
 * content. Attribute parsing turns text:select-page into an int through SelectPageConverter and
 * keeps text:string-value as given; content parsing drops child elements and joins every text and
 * whitespace node in document order. writeElement reverses this, always writing the converted page
 * value and adding the string value and text only when they were set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SelectPageElement extends ElementBase3
{
	private int pageNumber;
	private String stringValue;
	private String content;

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean recognized = true;

			switch (attributeNames.lookup(reader.getName()))
			{
				case 0:
					// Entry 0 is text:select-page, stored in converted form; writeElement turns it
					// back into text with SelectPageConverter.format.
					pageNumber = SelectPageConverter.parse(reader.getValue());
					break;
				case 1:
					stringValue = reader.getValue();
					break;
				default:
					recognized = false;
					break;
			}

			// fall back to the attribute's local name
			if (!recognized)
			{
				switch (attributeNames.lookup(qualifiedName(reader)))
				{
					case 0:
						pageNumber = SelectPageConverter.parse(reader.getValue());
						break;
					case 1:
						stringValue = reader.getValue();
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean alreadyAtNextNode = false;

		while ((alreadyAtNextNode && !reader.isEof()) 
			|| reader.read())
		{
			alreadyAtNextNode = false;

			// 15 is the end element node of this element
			if (reader.getNodeType() == XmlReader.END_ELEMENT 
				&& StringHelper.equalsOrdinal(reader.getName(), name))
			{
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.lookup(reader.getName()))
				{
					// Every child element is skipped and continue follows, so the text check below
					// only ever sees non-element nodes.
					default:
					{
						reader.skip();
						alreadyAtNextNode = true;
						continue;
					}
				}
			}

			// Whitespace nodes are kept along with text, so spacing in the content survives the
			// round trip to writeElement.
			if (reader.getNodeType() == XmlReader.TEXT 
				|| reader.getNodeType() == XmlReader.WHITESPACE 
				|| reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
			{
				// Appends each node in order; text split around a skipped child element, as "a"
				// and "b", becomes "ab".
				content = StringHelper.concat(content, reader.getValue());
			}
		}
	}

	@Override
	protected void reset()
	{
		// Only the page number goes back to 0; stringValue and content keep whatever they held.
		pageNumber = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	private static final AttributeNameTable attributeNames = new AttributeNameTable(
		"text:select-page", "text:string-value");

	public SelectPageElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SelectPageElement()
	{
		initDefaults();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Written even when no select-page attribute was read, using the converted form of 0.
		writer.writeUriAttribute("text:select-page", SelectPageConverter
			.format(pageNumber));
		// A null stringValue means the attribute was never read, so none is written.
		if (stringValue != null)
		{
			writer.writeUriAttribute("text:string-value", stringValue);
		}
		if (content != null)
		{
			writer.writeString(content);
		}
		writer.writeEndElement();
	}
}
