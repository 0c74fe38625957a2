/*
 * Stands for an element with no content of its own. Parsing reads and discards every child element
 * up to the matching end tag. Writing emits only an empty element with the given prefix and local
 * name. Attributes are ignored, and no state is kept from parsing to writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElementData extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader reader)
	{
		String elemName = reader.getName();

		parseAttributes(reader);
		if (reader.isEmptyElement())
		{

			return;
		}
		boolean isRead = false;
		// a skipped element leaves the reader on the next node; stop at this element's end tag (15)
		while ((isRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elemName)))
		{
			isRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Only the default branch exists, so each child element is skipped whole, whatever
				// its name.
				switch (keys.lookup(reader.getName()))
				{
					default:
						reader.skip();
						isRead = true;
						continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}
	private static final AttributeNameTable keys = new AttributeNameTable(
			new String[] {
					""
			});


	public EmptyElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public EmptyElementData()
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
		// Nothing that was parsed is written back; the output is always an empty element.
		writer.writeStartElement(prefix, localName, null);
		writer.writeEndElement();
	}
}
