/*
 * Consumes one element together with all its content and keeps nothing from it, then writes it
 * back as an empty element under whatever prefix and name the caller passes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SkipElementParser extends ElementBase3
{
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		String elementName = rdr.getName();
		readAttributes(rdr);
		if (rdr.isEmptyElement())
			return;
		boolean sk = false;
		// Every child element is skipped until the end tag of this element
		while ((sk && !rdr.isEof() || rdr.read()) && !(rdr.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(rdr.getName(), elementName)))
		{
			sk = false;
			// The switch has only a default branch, so every child element is skipped whatever
			// keyTable returns, and non-element nodes are simply read past.
			if(rdr.getNodeType() == XmlReader.ELEMENT)
			switch (keyTable.indexOf(rdr.getName()))
			{
				
				default:
					rdr.skip();
					sk = true;
					continue;
			}
		}
	}
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
	}
	public SkipElementParser(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		parseFrom(rdr);
	}
	public SkipElementParser()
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
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter w, String localName)
	{
		// Nothing that was read is written back: no attributes, text or children, only a start tag
		// and an end tag.
		w.writeStartElement(prefix, localName, null);
		w.writeEndElement();
	}

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable keyTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("");
}
