/*
 * Reads and writes an element with one optional unsigned 32-bit text:tab-ref attribute; child
 * elements are skipped and text content is ignored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TabReferenceElement extends ElementBase3
{
	/**
	 * Holds an unsigned 32-bit value in a long; 0xFFFFFFFF, set by reset, means absent and is
	 * never written.
	 */
	private long tabRef;
	private static final AttributeNameTable tabRefKey = new AttributeNameTable("text:tab-ref");
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootPath = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after reader.skip(), which already moves to the next node, so the loop tests for end
		// of input instead of reading past it.
		boolean skipChecks = false;
		// node type 15 is an end element
		while ((skipChecks && !reader.isEof() || reader.read())
		&& (reader.getNodeType() != XmlReader.END_ELEMENT
		|| !StringHelper.equalsOrdinal(reader.getLocalName(),rootPath)))
		{
			skipChecks = false;
			// node type 1 is an element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				int index = tabRefKey.indexOf(reader.getLocalName());
				switch (index)
				{
					
					default:
						skipChecks = true;
						reader.skip();
						continue;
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
			int key = tabRefKey.indexOf(reader.getLocalName());
			switch (key)
			{
				case 0: 
					// The mask keeps the low 32 bits: "7" stays 7, while "-1" becomes 0xFFFFFFFF,
					// the absent marker, so that value is dropped on write.
					tabRef = (XmlValueConverter.parseLong(reader.getValue())) & 0xFFFFFFFFL;
					break;
				default: 
					found = false;
					break;
			}
			if (!found)
			{
				// Retried with the qualified name, because the table key carries the text: prefix.
				key = tabRefKey.indexOf(qualifiedName(reader));
				switch (key)
				{
					case 0: 
						tabRef = (XmlValueConverter.parseLong(reader.getValue())) & 0xFFFFFFFFL;
						break;
				}
			}
		}
		reader.moveToElement();
	}
	
	public TabReferenceElement(XmlReader reader)
	{
		this.parseFrom(reader);
	}
	
	public TabReferenceElement()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		tabRef = 0xFFFFFFFFL;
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
		// The comparison looks only at the low 32 bits, matching how the value is stored.
		if ((tabRef & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeUriAttribute("text:tab-ref", XmlValueConverter.uintToString(tabRef));
		}
		writer.writeEndElement();
	}
}
