/*
 * Reads and writes an element that has optional style:num-format and style:num-letter-sync
 * attributes and character content. Parsing reads the attributes, then the children up to the
 * matching end tag. Child elements are skipped, and text and whitespace nodes are joined into
 * text. Writing emits each attribute only when it is set, and the text only when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberFormatElement5 extends ElementBase3
{
	private String numFormat;
	/**
	 * Tri-state value: -1 from reset means absent; when written, 1 becomes true and any other
	 * value becomes false.
	 */
	private byte letterSync;
	private String text;
	private static final AttributeNameTable numKeys = new AttributeNameTable("style:num-format", "style:num-letter-sync");
	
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
		// checks for end of input instead of calling read() again.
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
					int index = numKeys.indexOf(reader.getLocalName());
					switch (index)
					{
					
						default:
							skipChecks = true;
							reader.skip();
							// continue bypasses the text block below, so nothing inside a skipped
							// child is added to text.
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
			int key = numKeys.indexOf(reader.getLocalName());
			switch (key)
			{
				case 0: 
					numFormat = reader.getValue();
					break;
				case 1: 
					letterSync = parseTriState(reader.getValue());
					break;
				default: 
					found = false;
					break;
			}
			if (!found)
			{
				// The table stores prefixed names, so when the local name finds nothing the
				// qualified name is tried.
				key = numKeys.indexOf(qualifiedName(reader));
				switch (key)
				{
					case 0: 
						numFormat = reader.getValue();
						break;
					case 1: 
						letterSync = parseTriState(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader to the element node so the empty-element check and the child loop
		// start there.
		reader.moveToElement();
	}
	
	public NumberFormatElement5(XmlReader reader)
	{
		this.parseFrom(reader);
	}
	
	public NumberFormatElement5()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		letterSync = (byte)-1;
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
		if (numFormat != null)
		{
			writer.writeUriAttribute("style:num-format", numFormat);
		}
		if (letterSync != (byte)-1)
		{
			writer.writeUriAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");
		}
		if (text != null)
		{
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}
