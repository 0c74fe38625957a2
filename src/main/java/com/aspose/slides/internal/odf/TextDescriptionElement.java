/*
 * Reads and writes an element with an optional text:description attribute and character content.
 * Attributes are read first, then the children up to the element's own end tag: child elements are
 * skipped whole, and text, whitespace and significant whitespace are appended to text. Writing
 * emits the attribute and the text only when each is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextDescriptionElement extends ElementBase3
{
	private String description;
	/**
	 * Accumulates the text nodes in order, and stays null if none is read, so no content is
	 * written.
	 */
	private String text;
	private static final AttributeNameTable descriptionKey = new AttributeNameTable("text:description");
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootPath = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after reader.skip() has moved to the next node, so the loop checks for end of input
		// rather than reading again and losing that node.
		boolean skipChecks = false;
		// node type 15 is an end element
		while ((skipChecks && !reader.isEof() || reader.read())
		&& (reader.getNodeType() != XmlReader.END_ELEMENT
		|| !StringHelper.equalsOrdinal(reader.getLocalName(),rootPath)))
		{
			skipChecks = false;
			{
				// node type 1 is an element
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					int index = descriptionKey.indexOf(reader.getLocalName());
					switch (index)
					{
					
						default:
							skipChecks = true;
							reader.skip();
							// continue bypasses the text block, so content inside skipped children
							// is not collected.
							continue;
					}
				}
			}
			{
				// node types 3, 13 and 14: text, whitespace and significant whitespace
				if (reader.getNodeType() == XmlReader.TEXT
				|| reader.getNodeType() == XmlReader.WHITESPACE
				|| reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
				{
					text = StringHelper.concat6(text, reader.getValue());
				}
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}
			boolean found = true;
			int key = descriptionKey.indexOf(reader.getLocalName());
			switch (key)
			{
				case 0: 
					description = reader.getValue();
					break;
				default: 
					found = false;
					break;
			}
			if (!found)
			{
				// Retried with the qualified name because the table stores the prefixed attribute
				// name.
				key = descriptionKey.indexOf(qualifiedName(reader));
				switch (key)
				{
					case 0: 
						description = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}
	
	public TextDescriptionElement(XmlReader reader)
	{
		this.parseFrom(reader);
	}
	
	public TextDescriptionElement()
	{
		initDefaults();
	}
	
	/**
	 * Nothing to reset: both fields are null on a new instance, and null marks them absent when
	 * writing.
	 */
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (description != null)
		{
			writer.writeUriAttribute("text:description", description);
		}
		if (text != null)
		{
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}
