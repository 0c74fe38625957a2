/*
 * Reads and writes a chart-style element in the chartStyle namespace. The element holds an
 * optional 32-bit id attribute, thirty style entries, an optional marker layout and an optional
 * extension list. Parsing walks the reader's child elements and maps each local name to a slot
 * through the shared name table. It builds the matching child from the reader and skips names it
 * does not recognise. createChildren creates twenty-nine of the style entries, which writeElement
 * then writes without a null check. dataLabelCallout, dataPointMarkerLayout and extLst stay null
 * until they are parsed or added, and are written only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ChartStyleElementData extends ElementBase3 {
	/**
	 * Holds the id as an unsigned 32-bit value inside a long. reset sets 0xFFFFFFFF as the unset
	 * marker, so an id that reads as 4294967295 is treated as unset and writeElement leaves it
	 * out.
	 */
	private long idValue;
	private StyleEntryElementData axisTitle;
	private StyleEntryElementData categoryAxis;
	private StyleEntryElementData chartArea;
	private StyleEntryElementData dataLabel;
	private StyleEntryElementData dataLabelCallout;
	private StyleEntryElementData dataPoint;
	private StyleEntryElementData dataPoint3D;
	private StyleEntryElementData dataPointLine;
	private StyleEntryElementData dataPointMarker;
	/**
	 * Holds the one child that is not a style entry. It stays null unless a dataPointMarkerLayout
	 * element was parsed.
	 */
	private MarkerLayoutElementData dataPointMarkerLayout;
	private StyleEntryElementData dataPointWireframe;
	private StyleEntryElementData dataTable;
	private StyleEntryElementData downBar;
	private StyleEntryElementData dropLine;
	private StyleEntryElementData errorBar;
	private StyleEntryElementData floor;
	private StyleEntryElementData gridlineMajor;
	private StyleEntryElementData gridlineMinor;
	private StyleEntryElementData hiLoLine;
	private StyleEntryElementData leaderLine;
	private StyleEntryElementData legend;
	private StyleEntryElementData plotArea;
	private StyleEntryElementData plotArea3D;
	private StyleEntryElementData seriesAxis;
	private StyleEntryElementData seriesLine;
	private StyleEntryElementData title;
	private StyleEntryElementData trendline;
	private StyleEntryElementData trendlineLabel;
	private StyleEntryElementData upBar;
	private StyleEntryElementData valueAxis;
	private StyleEntryElementData wall;
	private ExtensionList2 extLst;
	/**
	 * initDelegates builds these handler objects, and each reports a fixed delegate id string.
	 * Only the extLst pair forwards to methods of this instance.
	 */
	private StyleEntryElementData.ElementFactory addDataLabelCalloutHandler;
	private StyleEntryElementData.ElementSetter setDataLabelCalloutHandler;
	private MarkerLayoutElementData.ElementFactory addDataPointMarkerLayoutHandler;
	private MarkerLayoutElementData.ElementSetter setDataPointMarkerLayoutHandler;
	private ElementBase2.ElementSupplier addExtLstHandler;
	private ElementBase2.ElementSetter setExtLstHandler;
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		// The element's own local name is captured before the reader moves, so the loop can
		// recognise the matching end tag even when nested children use other names.
		String elementName = reader.getLocalName();
		// Attributes are read while the reader is still on the start tag, and readAttributes moves
		// the reader back to the element afterwards.
		this.readAttributes(reader);
		// An empty element such as <cs:chartStyle id="3"/> has no end tag to wait for, so the
		// method stops once its attributes are read.
		if (reader.isEmptyElement())
			return;
		// Without this flag the loop would call read() again and step over the node that skip()
		// landed on. For example, a known sibling directly after an unknown element would be lost.
		boolean nextFound = false;
		// after a skip the reader already stands on the next node
		while (nextFound && !reader.isEof() || reader.read())
		{
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			nextFound = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The index in the shared name table selects the slot. A repeated child element
				// replaces the earlier object, so the last occurrence wins. Any index outside 0 to
				// 31 falls to default and is skipped, including 32, the id attribute name.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						this.axisTitle = new StyleEntryElementData(reader);
						break;
					case 1:
						this.categoryAxis = new StyleEntryElementData(reader);
						break;
					case 2:
						this.chartArea = new StyleEntryElementData(reader);
						break;
					case 3:
						this.dataLabel = new StyleEntryElementData(reader);
						break;
					case 4:
						this.dataLabelCallout = new StyleEntryElementData(reader);
						break;
					case 5:
						this.dataPoint = new StyleEntryElementData(reader);
						break;
					case 6:
						this.dataPoint3D = new StyleEntryElementData(reader);
						break;
					case 7:
						this.dataPointLine = new StyleEntryElementData(reader);
						break;
					case 8:
						this.dataPointMarker = new StyleEntryElementData(reader);
						break;
					case 9:
						// Index 9 is the only slot that builds a MarkerLayoutElementData instead
						// of a style entry.
						this.dataPointMarkerLayout = new MarkerLayoutElementData(reader);
						break;
					case 10:
						this.dataPointWireframe = new StyleEntryElementData(reader);
						break;
					case 11:
						this.dataTable = new StyleEntryElementData(reader);
						break;
					case 12:
						this.downBar = new StyleEntryElementData(reader);
						break;
					case 13:
						this.dropLine = new StyleEntryElementData(reader);
						break;
					case 14:
						this.errorBar = new StyleEntryElementData(reader);
						break;
					case 15:
						this.floor = new StyleEntryElementData(reader);
						break;
					case 16:
						this.gridlineMajor = new StyleEntryElementData(reader);
						break;
					case 17:
						this.gridlineMinor = new StyleEntryElementData(reader);
						break;
					case 18:
						this.hiLoLine = new StyleEntryElementData(reader);
						break;
					case 19:
						this.leaderLine = new StyleEntryElementData(reader);
						break;
					case 20:
						this.legend = new StyleEntryElementData(reader);
						break;
					case 21:
						this.plotArea = new StyleEntryElementData(reader);
						break;
					case 22:
						this.plotArea3D = new StyleEntryElementData(reader);
						break;
					case 23:
						this.seriesAxis = new StyleEntryElementData(reader);
						break;
					case 24:
						this.seriesLine = new StyleEntryElementData(reader);
						break;
					case 25:
						this.title = new StyleEntryElementData(reader);
						break;
					case 26:
						this.trendline = new StyleEntryElementData(reader);
						break;
					case 27:
						this.trendlineLabel = new StyleEntryElementData(reader);
						break;
					case 28:
						this.upBar = new StyleEntryElementData(reader);
						break;
					case 29:
						this.valueAxis = new StyleEntryElementData(reader);
						break;
					case 30:
						this.wall = new StyleEntryElementData(reader);
						break;
					case 31:
						this.extLst = new ExtensionList2(reader);
						break;
					default:
						// Skipping consumes the whole unknown subtree, so its descendants are
						// never matched against the name table.
						reader.skip();
						nextFound = true;
						break;
				}
			}
		}
	}
	
	/**
	 * Walks every attribute of the current element and ignores namespace declarations. Each name
	 * is looked up by local name first, then through qualifiedName(reader). Only index 32, the id,
	 * is stored, so attributes that happen to share a child element's name are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean accepted = true;
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 32:
					// Masking keeps the low 32 bits. For example, 4294967297 becomes 1, and -1
					// becomes 4294967295, which is the unset marker.
					idValue = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;
				default:
					accepted = false;
					break;
			}
			if (!accepted)
			{
				// This fallback runs only when the local name did not match. It gives a second
				// chance to names that the table holds in qualified form.
				switch (CHILD_NAMES.indexOf(qualifiedName(reader)))
				{
					case 32:
						idValue = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
				}
			}
		}
		// Returning to the element node lets parseElement call isEmptyElement and read() on the
		// element itself rather than on the last attribute.
		reader.moveToElement();
	}

	/**
	 * Builds the object from the element the reader is positioned on, through the base class's
	 * parseFrom.
	 */
	public ChartStyleElementData(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	/**
	 * Creates an object in its default state through the base class's initDefaults.
	 */
	public ChartStyleElementData()
	{
		initDefaults();
	}

	/**
	 * Only the id is cleared here; the child fields are left as they are.
	 */
	@Override
	protected void reset()
	{
		// 0xFFFFFFFF marks an unset id
		idValue = 0xFFFFFFFFL;
	}

	/**
	 * Builds the handler objects. Each one reports a fixed delegate id, and the extLst pair also
	 * routes get and set to addExtLst and setExtLst.
	 */
	@Override
	protected void initDelegates()
	{
		addDataLabelCalloutHandler = new StyleEntryElementData.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.AddDataLabelCalloutInternal()";
			}
		};
		setDataLabelCalloutHandler = new StyleEntryElementData.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.SetDataLabelCalloutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData)";
			}
		};
		addDataPointMarkerLayoutHandler = new MarkerLayoutElementData.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.AddDataPointMarkerLayoutInternal()";
			}
		};
		setDataPointMarkerLayoutHandler = new MarkerLayoutElementData.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.SetDataPointMarkerLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_MarkerLayoutElementData)";
			}
		};
		addExtLstHandler = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				// Forwards to addExtLst, so a second get() on an object that already holds an
				// extension list throws.
				return ChartStyleElementData.this.addExtLst();
			}
		};
		setExtLstHandler = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 value)
			{
				// Forwards to setExtLst, which casts the value. An ElementBase2 that is not an
				// ExtensionList2 raises ClassCastException.
				ChartStyleElementData.this.setExtLst(value);
			}
		};
	}

	/**
	 * Creates empty entries for the twenty-nine style slots that writeElement writes
	 * unconditionally. dataLabelCallout, dataPointMarkerLayout and extLst are left null on
	 * purpose.
	 */
	@Override
	protected void createChildren()
	{
		axisTitle = new StyleEntryElementData();
		categoryAxis = new StyleEntryElementData();
		chartArea = new StyleEntryElementData();
		dataLabel = new StyleEntryElementData();
		dataPoint = new StyleEntryElementData();
		dataPoint3D = new StyleEntryElementData();
		dataPointLine = new StyleEntryElementData();
		dataPointMarker = new StyleEntryElementData();
		dataPointWireframe = new StyleEntryElementData();
		dataTable = new StyleEntryElementData();
		downBar = new StyleEntryElementData();
		dropLine = new StyleEntryElementData();
		errorBar = new StyleEntryElementData();
		floor = new StyleEntryElementData();
		gridlineMajor = new StyleEntryElementData();
		gridlineMinor = new StyleEntryElementData();
		hiLoLine = new StyleEntryElementData();
		leaderLine = new StyleEntryElementData();
		legend = new StyleEntryElementData();
		plotArea = new StyleEntryElementData();
		plotArea3D = new StyleEntryElementData();
		seriesAxis = new StyleEntryElementData();
		seriesLine = new StyleEntryElementData();
		title = new StyleEntryElementData();
		trendline = new StyleEntryElementData();
		trendlineLabel = new StyleEntryElementData();
		upBar = new StyleEntryElementData();
		valueAxis = new StyleEntryElementData();
		wall = new StyleEntryElementData();
	}

	/**
	 * Writes this element and every child under the cs prefix of the chartStyle namespace.
	 * Children go out in the same order as the name table, so the output order is fixed whatever
	 * order they were read in.
	 */
	@Override
	public void writeElement(String ns, UriMappingWriter writer, String tag)
	{
		writer.writeStartElement("cs", tag, "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
		// The a and r namespaces are declared here only when the writer has no prefix in scope for
		// them. This avoids repeating a declaration already made by an enclosing element.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		// The id is written only when it differs from the unset marker. For example, an idValue of
		// 7 is written as id="7" through uintToString.
		if ((idValue & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeAttributeString("id", XmlValueConverter.uintToString(idValue));
		// Precondition: each entry written without a null check must have been set, either by
		// createChildren or by parsing.
		axisTitle.writeElement("cs", writer, "axisTitle");
		categoryAxis.writeElement("cs", writer, "categoryAxis");
		chartArea.writeElement("cs", writer, "chartArea");
		dataLabel.writeElement("cs", writer, "dataLabel");
		// Optional children are null-checked, so an object built without them still writes
		// successfully.
		if (dataLabelCallout != null)
			dataLabelCallout.writeElement("cs", writer, "dataLabelCallout");
		dataPoint.writeElement("cs", writer, "dataPoint");
		dataPoint3D.writeElement("cs", writer, "dataPoint3D");
		dataPointLine.writeElement("cs", writer, "dataPointLine");
		dataPointMarker.writeElement("cs", writer, "dataPointMarker");
		if (dataPointMarkerLayout != null)
			dataPointMarkerLayout.writeElement("cs", writer, "dataPointMarkerLayout");
		dataPointWireframe.writeElement("cs", writer, "dataPointWireframe");
		dataTable.writeElement("cs", writer, "dataTable");
		downBar.writeElement("cs", writer, "downBar");
		dropLine.writeElement("cs", writer, "dropLine");
		errorBar.writeElement("cs", writer, "errorBar");
		floor.writeElement("cs", writer, "floor");
		gridlineMajor.writeElement("cs", writer, "gridlineMajor");
		gridlineMinor.writeElement("cs", writer, "gridlineMinor");
		hiLoLine.writeElement("cs", writer, "hiLoLine");
		leaderLine.writeElement("cs", writer, "leaderLine");
		legend.writeElement("cs", writer, "legend");
		plotArea.writeElement("cs", writer, "plotArea");
		plotArea3D.writeElement("cs", writer, "plotArea3D");
		seriesAxis.writeElement("cs", writer, "seriesAxis");
		seriesLine.writeElement("cs", writer, "seriesLine");
		title.writeElement("cs", writer, "title");
		trendline.writeElement("cs", writer, "trendline");
		trendlineLabel.writeElement("cs", writer, "trendlineLabel");
		upBar.writeElement("cs", writer, "upBar");
		valueAxis.writeElement("cs", writer, "valueAxis");
		wall.writeElement("cs", writer, "wall");
		if (extLst != null)
			extLst.writeElement("cs", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * Creates, stores and returns a new empty extension list, so callers fill it in place. A
	 * second call throws instead of replacing the existing list.
	 */
	private ElementBase2 addExtLst()
	{
		if (extLst != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		extLst = new ExtensionList2();
		return extLst;
	}

	/**
	 * Replaces any existing extension list without a check, unlike addExtLst.
	 */
	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionList2)value;
	}

	/**
	 * Table positions are the case labels used above. Entries 0 to 31 are child elements in output
	 * order, and 32 is the id attribute. Inserting a name shifts every later index, so both
	 * switches must change with it.
	 */
	private static final AttributeNameTable CHILD_NAMES = new AttributeNameTable("axisTitle", "categoryAxis", "chartArea", "dataLabel", "dataLabelCallout", "dataPoint", "dataPoint3D", "dataPointLine", "dataPointMarker", "dataPointMarkerLayout", "dataPointWireframe", "dataTable", "downBar", "dropLine", "errorBar", "floor", "gridlineMajor", "gridlineMinor", "hiLoLine", "leaderLine", "legend", "plotArea", "plotArea3D", "seriesAxis", "seriesLine", "title", "trendline", "trendlineLabel", "upBar", "valueAxis", "wall", "extLst", "id");
	/**
	 * Returns the stored child object itself, so changes made through it appear in later
	 * writeElement output.
	 */
	public final StyleEntryElementData getAxisTitle()
	{
		return axisTitle;
	}
	public final StyleEntryElementData getCategoryAxis()
	{
		return categoryAxis;
	}
	public final StyleEntryElementData getChartArea()
	{
		return chartArea;
	}
	public final StyleEntryElementData getDataLabel()
	{
		return dataLabel;
	}
	/**
	 * Returns null unless parsing met a dataLabelCallout element.
	 */
	public final StyleEntryElementData getDataLabelCallout()
	{
		return dataLabelCallout;
	}
	public final StyleEntryElementData getDataPoint()
	{
		return dataPoint;
	}
	public final StyleEntryElementData getDataPoint3D()
	{
		return dataPoint3D;
	}
	public final StyleEntryElementData getDataPointLine()
	{
		return dataPointLine;
	}
	public final StyleEntryElementData getDataPointMarker()
	{
		return dataPointMarker;
	}
	public final StyleEntryElementData getDataPointWireframe()
	{
		return dataPointWireframe;
	}
	public final StyleEntryElementData getDataTable()
	{
		return dataTable;
	}
	public final StyleEntryElementData getDownBar()
	{
		return downBar;
	}
	public final StyleEntryElementData getDropLine()
	{
		return dropLine;
	}
	public final StyleEntryElementData getErrorBar()
	{
		return errorBar;
	}
	public final StyleEntryElementData getFloor()
	{
		return floor;
	}
	public final StyleEntryElementData getGridlineMajor()
	{
		return gridlineMajor;
	}
	public final StyleEntryElementData getGridlineMinor()
	{
		return gridlineMinor;
	}
	public final StyleEntryElementData getHiLoLine()
	{
		return hiLoLine;
	}
	public final StyleEntryElementData getLeaderLine()
	{
		return leaderLine;
	}
	public final StyleEntryElementData getLegend()
	{
		return legend;
	}
	public final StyleEntryElementData getPlotArea()
	{
		return plotArea;
	}
	public final StyleEntryElementData getPlotArea3D()
	{
		return plotArea3D;
	}
	public final StyleEntryElementData getSeriesAxis()
	{
		return seriesAxis;
	}
	public final StyleEntryElementData getSeriesLine()
	{
		return seriesLine;
	}
	public final StyleEntryElementData getTitle()
	{
		return title;
	}
	public final StyleEntryElementData getTrendline()
	{
		return trendline;
	}
	public final StyleEntryElementData getTrendlineLabel()
	{
		return trendlineLabel;
	}
	public final StyleEntryElementData getUpBar()
	{
		return upBar;
	}
	public final StyleEntryElementData getValueAxis()
	{
		return valueAxis;
	}
	public final StyleEntryElementData getWall()
	{
		return wall;
	}
}
