/*
 * Wraps a single pt point and writes it back as one pt child. The point is either read from a
 * child element or created as a default by createChildren.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SinglePointContainer extends ElementBase3
{
	private static final AttributeNameTable ptNames = new AttributeNameTable(
		"pt");

	@Override
	protected void parseElement(XmlReader source)
	{
		String endName = source.getLocalName();

		parseAttributes(source);
		if (source.isEmptyElement())
			return;

		boolean isClosing = false;
		// after skip() the reader already stands on the next node
		while (isClosing && !source.isEof() || source.read())
		{
			// 15 = end tag of this element
			if (source.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(source.getLocalName(), endName))
				break;

			isClosing = false;
			if (source.getNodeType() == XmlReader.ELEMENT)
			{
				switch (ptNames.indexOf(source.getLocalName()))
				{
				case 0:
					// A later pt child replaces an earlier one, so only the last is kept.
					pt = new XyPoint(source);
					break;
				default:
					source.skip();
					isClosing = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader source)
	{
	}

	public SinglePointContainer(XmlReader source)
	{
		parseFrom(source);
	}

	public SinglePointContainer()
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
		// Gives a new instance a point, so writeElement has one to write.
		pt = new XyPoint();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// pt must be non-null here. It is set only by createChildren or by a parsed pt child.
		pt.writeElement("a", writer, "pt");

		writer.writeEndElement();
	}

	private XyPoint pt;

	public final XyPoint getPt()
	{
		return pt;
	}
}
