/*
 * Represents an element that has no attributes and no children of its own. Parsing reads past
 * everything inside it, and writing emits only an empty start and end pair under the given name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainElementData extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader reader)
	{
		String outerName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// This element has no known children; everything inside is skipped
		boolean needRead = false;
		// After reader.skip() the reader already sits on the node that follows the skipped
		// subtree. needRead makes the next pass test that node instead of calling read() and
		// stepping past it. The loop stops on the end element whose name equals outerName
		// ordinally, or when read() returns false.
		while ((needRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), outerName)))
		{
			needRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Whatever index the name table returns, the switch has only a default branch, so
				// every child is skipped.
				switch (childNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						needRead = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	public PlainElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public PlainElementData()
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

	private final static AttributeNameTable childNames = new AttributeNameTable("");

	@Override
	public void writeElement(String namespace_, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespace_, elementName, null);
		writer.writeEndElement();
	}
}
