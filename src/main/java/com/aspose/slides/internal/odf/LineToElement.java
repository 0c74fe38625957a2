/*
 * Reads and writes a straight-line path segment holding a single target XyPoint. parseElement
 * takes the point from a pt child, and writeElement writes it back as one pt child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineToElement extends ElementBase3
{
	/**
	 * Set by a parsed pt child or by createChildren; writeElement dereferences it, so one of these
	 * must have run before writing.
	 */
	private XyPoint point;

	private static final AttributeNameTable ptKeys = new AttributeNameTable("pt");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String baseName = reader.getLocalName();

		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node
		boolean skipRead = false;
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			// 15: end element
			if (reader.getNodeType() != XmlReader.END_ELEMENT)
			{
				// 1: element
				if (reader.getNodeType() != XmlReader.ELEMENT)
				{
					continue;
				}
				switch (ptKeys.lookup(reader.getLocalName()))
				{
					case 0:
					{
						// Each pt child replaces the previous point, so with several pt children
						// the last one wins.
						point = new XyPoint(reader);
						continue;
					}
				}

				// Children other than pt are skipped along with their whole subtree.
				reader.skip();
				skipRead = true;
				continue;
			}

			if (!StringHelper.areEqual(reader.getLocalName(), baseName))
			{
				continue;
			}

			// Returns only at the end tag with this element's own name; nested end tags are passed
			// over.
			return;
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	public LineToElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public LineToElement()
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
		point = new XyPoint();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		point.writeElement("a", writer, "pt");

		writer.writeEndElement();
	}

	public final XyPoint getPoint()
	{
		return point;
	}
}
