package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element without attributes or content of its own (such as the a:gray transform); any child
 * element is skipped when reading, and the element is written empty.
 */
public class SkippedContentElementData extends ElementBase3
{
	public SkippedContentElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SkippedContentElementData()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		if (reader.isEmptyElement())
		{
			return;
		}
		// After reader.skip() the reader already sits on the next node, so the loop test must not
		// read again.
		boolean unprocessedElement = false;
		while ((unprocessedElement && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unprocessedElement = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				reader.skip();
				unprocessedElement = true;
			}
		}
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
	public void writeElement(String namespaceName, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespaceName, elementName, null);
		writer.writeEndElement();
	}
}
