/*
 * Reads an element while ignoring its contents and writes it back as an empty element.
 * parseElement reads no attributes and skips every child up to the matching end tag, so nothing
 * read is kept for writeElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainElement6 extends ElementBase3
{

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);

			if (reader.isEmptyElement())
			{
				return;
			}
		boolean flag = false;

		do
		{
			// After skip() the reader already sits on the next node, so flag saves one read() and
			// avoids passing over a sibling.
			while ((flag && !reader.isEof()) || reader.read())
			{
				// stop at the end tag that closes this element
				if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), elementName))
				{
					return;
				}
				flag = false;

				if (reader.getNodeType() != XmlReader.ELEMENT)
				{
					continue;
				}

				switch (attributeKeys.lookup(reader.getName()))
				{
					default:
						reader.skip();
						flag = true;
						break;
				}
			}
			break;
		} while (true);
	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("");

	private void readAttributes(XmlReader reader)
	{
	}

	public PlainElement6(XmlReader reader)
	{
		parseFrom(reader);
	}

	public PlainElement6()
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// Any content read earlier is lost here, since only the start and end tags are written.
		writer.writeStartElement(prefix, localName, null);
		writer.writeEndElement();
	}
}
