package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A graphic object (a:graphic) of a graphic frame: the one a:graphicData child that holds the
 * object's content.
 */
public class GraphicDataElementData extends ElementBase3
{
	private GraphicObjectData graphicData;

	public GraphicDataElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public GraphicDataElementData()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			skipped = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			if ("graphicData".equals(reader.getLocalName()))
			{
				// A repeated graphicData replaces the earlier one.
				graphicData = new GraphicObjectData(reader);
			}
			else
			{
				reader.skip();
				skipped = true;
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

	/** graphicData is required, so an empty one exists until one is read. */
	@Override
	protected void createChildren()
	{
		graphicData = new GraphicObjectData();
	}

	/** Always writes the DrawingML namespace, whatever prefix is passed. */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement("a", localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		graphicData.writeElement("a", writer, "graphicData");
		writer.writeEndElement();
	}

	public final GraphicObjectData getGraphicData()
	{
		return graphicData;
	}
}
