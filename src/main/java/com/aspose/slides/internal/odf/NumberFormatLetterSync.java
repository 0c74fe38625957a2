/*
 * Reads and writes an element that carries a num-format string, a tri-state letter-sync flag and
 * its character content. parseAttributes fills the two fields. parseElement then walks the
 * children to the element's own end tag, skipping child elements and concatenating text and
 * whitespace. writeElement writes numFormat when it is non-null, letterSync when it is not -1, and
 * text when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberFormatLetterSync extends ElementBase3
{
	private String numFormat;
	/**
	 * -1, set by reset, marks the flag as absent; a written flag is true only when it is 1.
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
		// True right after reader.skip() has already advanced the reader; the loop then tests for
		// end of input rather than reading, which would skip a node.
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
							// Skipping via continue keeps the text block from running, so nested
							// text never reaches text.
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
				// When the local name lookup fails, the prefixed qualified name is tried, since
				// the table keys carry the style: prefix.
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
		// Returns the reader from the attributes to the element node before the empty-element
		// test.
		reader.moveToElement();
	}
	
	public NumberFormatLetterSync(XmlReader reader)
	{
		this.parseFrom(reader);
	}
	
	public NumberFormatLetterSync()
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
