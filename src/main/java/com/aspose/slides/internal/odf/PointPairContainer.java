/*
 * Holds a list of pt points read from child elements and writes back exactly the first two. A
 * fresh instance gets two default points from createChildren. A parsed instance gets whatever pt
 * children appear, in document order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PointPairContainer extends ElementBase3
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
					{
						XyPoint item = new XyPoint(source);
						// Points are appended, so pts must already exist; reset is what creates it
						// here. Every pt child is kept, including a third or more.
						pts.addItem(item);
						break;
					}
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

	public PointPairContainer(XmlReader source)
	{
		parseFrom(source);
	}

	public PointPairContainer()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Starts empty; createChildren or parsing then adds the points.
		pts = new List<XyPoint>();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		pts.addItem(new XyPoint());
		pts.addItem(new XyPoint());
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// Needs at least two items, because an element parsed with one pt child has no index 1.
		// With three pt children, only the first two are written.
		getFirstPt().writeElement("a", writer, "pt");
		getSecondPt().writeElement("a", writer, "pt");

		writer.writeEndElement();
	}

	private List<XyPoint> pts;

	public final XyPoint getFirstPt()
	{
		return pts.get_Item(0);
	}

	public final XyPoint getSecondPt()
	{
		return pts.get_Item(1);
	}
}
