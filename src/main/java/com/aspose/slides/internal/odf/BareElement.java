/*
 * Reads an element by consuming and discarding all of its content, and writes it back as an empty
 * element with the caller's prefix and name. parseElement remembers the start tag's local name and
 * loops until the end tag with that name. attributeKeys holds only an empty name, so any child
 * element falls into the default branch and is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element without attributes or known child elements; every child element is skipped.
 */
public class BareElement extends ElementBase3
{ 
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		final String anon = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		// after a skip the reader already stands on the next node
		while ((skipRead && !reader.isEof()) || reader.read())			
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT &&
				com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), anon))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch(attributeKeys.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}
	
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}
	public BareElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public BareElement()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		 
	}
	
	@Override
	protected void initDelegates()
	{ }
	
	@Override
	protected void createChildren() { }
	
	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String localName)
	{
		// No attributes or children are kept, so the output is always an empty element.
		xmlWriter.writeStartElement(prefix, localName, null);
		xmlWriter.writeEndElement();
	}
	
	private static final AttributeNameTable attributeKeys = new AttributeNameTable("");
}
