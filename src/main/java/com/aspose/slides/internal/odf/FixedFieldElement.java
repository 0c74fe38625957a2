/*
 * Reads and writes an element that has an optional text:fixed flag and character content.
 * parseElement reads the attributes first. It then walks the children up to the element's own end
 * tag, skipping each child element and appending text and whitespace nodes to text. writeElement
 * writes the flag only when it was set, and the text only when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedFieldElement extends ElementBase3
{
	/**
	 * Tri-state value: -1, set by reset, means absent and is not written; 1 is written as true and
	 * any other value as false.
	 */
	private byte fixed;
	private String text;
	private static final AttributeNameTable fixedKey = new AttributeNameTable("text:fixed");
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootPath = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after reader.skip(), which already leaves the reader on the next node, so the loop
		// condition only checks for end of input instead of calling read() and losing that node.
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
					int index = fixedKey.indexOf(reader.getLocalName());
					switch (index)
					{
					
						default:
							skipChecks = true;
							reader.skip();
							// continue jumps past the text block below, so nothing inside a
							// skipped child ends up in text.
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
			// Namespace declarations are not data attributes and are ignored.
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}
			boolean found = true;
			int key = fixedKey.indexOf(reader.getLocalName());
			switch (key)
			{
				case 0: 
					fixed = parseTriState(reader.getValue());
					break;
				default: 
					found = false;
					break;
			}
			if (!found)
			{
				// The table stores the prefixed name, so when the local name alone finds nothing
				// the qualified name is tried as well.
				key = fixedKey.indexOf(qualifiedName(reader));
				switch (key)
				{
					case 0: 
						fixed = parseTriState(reader.getValue());
						break;
				}
			}
		}
		// Moves back from the last attribute to the element node, so the empty-element check and
		// the child loop start from the element itself.
		reader.moveToElement();
	}
	
	public FixedFieldElement(XmlReader reader)
	{
		this.parseFrom(reader);
	}
	
	public FixedFieldElement()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		fixed = (byte)-1;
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
		if (fixed != (byte)-1)
		{
			writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
		}
		if (text != null)
		{
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}
