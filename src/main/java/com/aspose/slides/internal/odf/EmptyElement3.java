/*
 * Stands for an element with no content of its own. Parsing reads no attributes and skips every
 * child element until its own end tag. Writing emits only an empty start and end tag under the
 * given prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElement3 extends ElementBase3
{

	private static final AttributeNameTable attributeNames = new AttributeNameTable("");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean f = false;
		while ((f && !reader.isEof()) || reader.read())
		{
			f = false;
			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The switch has only a default branch, so every child is skipped whatever its
				// name, and f tells the loop that skip has already advanced the reader.
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						f = true;
						continue;
				}
			}
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), elementName))
			{
				break;
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	public EmptyElement3(XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public EmptyElement3()
	{
		super();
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
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeEndElement();
	}

}
