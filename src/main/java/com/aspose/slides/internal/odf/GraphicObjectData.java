package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The data of a graphic object (a:graphicData): its uri names the kind of object, and the content
 * is a chart (c:chart), a chart of the 2014 chart kinds (cx:chart), a table (a:tbl), a diagram
 * (dgm:relIds), an OLE object (p:oleObj, also inside mc:AlternateContent) or a slide zoom
 * (pslz:sldZm). Other content is kept
 * as read and written back unchanged.
 */
public class GraphicObjectData extends ElementBase3
{
	private static final String CHART_NS = "http://schemas.openxmlformats.org/drawingml/2006/chart";
	private static final String CHART_EX_NS = "http://schemas.microsoft.com/office/drawing/2014/chartex";
	private static final String TABLE_URI = "http://schemas.openxmlformats.org/drawingml/2006/table";
	private static final String DIAGRAM_URI = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
	private static final String OLE_URI = "http://schemas.openxmlformats.org/presentationml/2006/ole";
	private static final String SLIDE_ZOOM_URI = "http://schemas.microsoft.com/office/powerpoint/2016/slidezoom";

	private String uri;
	private RelationshipIdElement3 chart;
	private ChartExElementData chartEx;
	private TableElementData table;
	private DiagramRelIdData relIdsElement;
	private OleObjectAlternate alternate;
	private SlideZoomElementData slideZoom;
	private List<AnyElement> others;

	/** Creates the c:chart content. */
	public RelationshipIdElement3.ElementFactory chartElement;
	/** Creates the cx:chart content. */
	public ChartExElementData.ChartExElementFactory chartExElement;
	/** Creates the a:tbl content. */
	public TableElementData.ElementFactory rows;
	/** Creates the dgm:relIds content. */
	public DiagramRelIdData.Factory relIds;
	/** Creates the OLE object content. */
	public OleObjectAlternate.Factory alternateFactory;
	/** Creates the pslz:sldZm content. */
	public SlideZoomElementData.SlideZoomAdder slideZoomElement;

	public GraphicObjectData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public GraphicObjectData()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			if ("uri".equals(reader.getLocalName()))
				uri = reader.getValue();
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		readContent(reader, name);
	}

	/**
	 * Reads the children up to the end tag of {@code endName}; the wrappers of alternate content
	 * are read through, so an OLE object inside them is found as well.
	 */
	private void readContent(XmlReader reader, String endName)
	{
		// After a child has been read the reader already stands on the next node.
		boolean next = false;
		while ((next && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName)))
		{
			next = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			String localName = reader.getLocalName();
			if ("chart".equals(localName) && CHART_EX_NS.equals(reader.getNamespaceURI()))
			{
				chartEx = new ChartExElementData(reader);
			}
			else if ("chart".equals(localName))
			{
				chart = new RelationshipIdElement3(reader);
			}
			else if ("tbl".equals(localName))
			{
				table = new TableElementData(reader);
			}
			else if ("relIds".equals(localName))
			{
				relIdsElement = new DiagramRelIdData(reader);
			}
			else if ("oleObj".equals(localName))
			{
				// The first OLE object read (the choice of alternate content) is kept; a
				// later one (its fallback) is skipped.
				if (alternate == null)
				{
					alternate = new OleObjectAlternate(reader);
				}
				else
				{
					reader.skip();
					next = true;
				}
			}
			else if ("sldZm".equals(localName))
			{
				slideZoom = new SlideZoomElementData(reader);
			}
			else if ("AlternateContent".equals(localName) || "Choice".equals(localName) || "Fallback".equals(localName))
			{
				if (!reader.isEmptyElement())
					readContent(reader, localName);
			}
			else
			{
				others.addItem(new AnyElement(reader));
				next = true;
			}
		}
	}

	@Override
	protected void reset()
	{
		uri = null;
		others = new List<AnyElement>();
	}

	@Override
	protected void initDelegates()
	{
		chartElement = new RelationshipIdElement3.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "GraphicObjectData.AddChart()";
			}

			@Override
			public RelationshipIdElement3 create()
			{
				uri = CHART_NS;
				chart = new RelationshipIdElement3();
				return chart;
			}
		};
		chartExElement = new ChartExElementData.ChartExElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "GraphicObjectData.AddChartEx()";
			}

			@Override
			public ChartExElementData create()
			{
				uri = CHART_EX_NS;
				chartEx = new ChartExElementData();
				return chartEx;
			}
		};
		rows = new TableElementData.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "GraphicObjectData.AddTable()";
			}

			@Override
			public TableElementData create()
			{
				uri = TABLE_URI;
				table = new TableElementData();
				return table;
			}
		};
		relIds = new DiagramRelIdData.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "GraphicObjectData.AddRelIds()";
			}

			@Override
			public DiagramRelIdData create()
			{
				uri = DIAGRAM_URI;
				relIdsElement = new DiagramRelIdData();
				return relIdsElement;
			}
		};
		alternateFactory = new OleObjectAlternate.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "GraphicObjectData.AddOleObject()";
			}

			@Override
			public OleObjectAlternate create()
			{
				uri = OLE_URI;
				alternate = new OleObjectAlternate();
				return alternate;
			}
		};
		slideZoomElement = new SlideZoomElementData.SlideZoomAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "GraphicObjectData.AddSlideZoom()";
			}

			@Override
			public SlideZoomElementData createSlideZoom()
			{
				uri = SLIDE_ZOOM_URI;
				slideZoom = new SlideZoomElementData();
				return slideZoom;
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Writes a:graphicData with its uri and the content that is set, in the order chart, chartEx,
	 * table, diagram, OLE object, slide zoom, then the content kept as read.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (uri != null)
			writer.writeUriAttribute("uri", uri);
		if (chart != null)
			chart.writeElement("c", writer, "chart");
		if (chartEx != null)
			chartEx.writeElement("cx", writer, "chart");
		if (table != null)
			table.writeElement("a", writer, "tbl");
		if (relIdsElement != null)
			relIdsElement.writeElement("dgm", writer, "relIds");
		if (alternate != null)
			alternate.writeElement("p", writer, "oleObj");
		if (slideZoom != null)
			slideZoom.writeElement("pslz", writer, "sldZm");
		for (int i = 0; i < others.size(); i++)
			others.get_Item(i).writeElement("", writer, "");
		writer.writeEndElement();
	}

	/** The uri naming the kind of content, or null. */
	public final String getUri()
	{
		return uri;
	}

	public final void setUri(String value)
	{
		uri = value;
	}

	public final RelationshipIdElement3 getChart()
	{
		return chart;
	}

	public final ChartExElementData getChartEx()
	{
		return chartEx;
	}

	public final TableElementData getTable()
	{
		return table;
	}

	public final DiagramRelIdData getRelIds()
	{
		return relIdsElement;
	}

	public final OleObjectAlternate getAlternate()
	{
		return alternate;
	}

	public final SlideZoomElementData getSlideZoom()
	{
		return slideZoom;
	}
}
