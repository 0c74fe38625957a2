/*
 * Reads and writes a cubic Bezier path segment made of three XyPoint children. parseElement walks
 * the element's children and appends each pt child to points. writeElement emits the first three
 * points as control point 1, control point 2 and end point. points is created by reset, and the
 * default constructor's createChildren fills it with three default points.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CubicBezToElement extends ElementBase3
{
	/**
	 * Holds the parsed or default pt children in order; the getters read indexes 0, 1 and 2, so
	 * fewer than three entries make them fail.
	 */
	private List<XyPoint> points;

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
						XyPoint child = new XyPoint(reader);
						// Extra pt children are still appended, but only the first three are ever
						// written back.
						points.addItem(child);
						continue;
					}
				}

				// Any child other than pt is skipped along with its whole subtree.
				reader.skip();
				skipRead = true;
				continue;
			}

			// End tags of nested elements with other names are passed over; only the end tag
			// matching this element's own name stops the loop.
			if (!StringHelper.areEqual(reader.getLocalName(), baseName))
			{
				continue;
			}

			return;
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	public CubicBezToElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public CubicBezToElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		points = new List<XyPoint>();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		points.addItem(new XyPoint());
		points.addItem(new XyPoint());
		points.addItem(new XyPoint());
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		getControlPoint1().writeElement("a", writer, "pt");

		getControlPoint2().writeElement("a", writer, "pt");

		getEndPoint().writeElement("a", writer, "pt");

		writer.writeEndElement();
	}

	public final XyPoint getControlPoint1()
	{
		return points.get_Item(0);
	}

	public final XyPoint getControlPoint2()
	{
		return points.get_Item(1);
	}

	public final XyPoint getEndPoint()
	{
		return points.get_Item(2);
	}
}
