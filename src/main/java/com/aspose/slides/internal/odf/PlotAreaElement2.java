/*
 * Models a chart plot area. It holds position and size, a cell range and a data-label flag, a set
 * of dr3d scene attributes, and child elements: lights, axes, series, stock gain and loss markers,
 * a stock range line, a wall and a floor. parseElement reads the attributes first, then builds one
 * child object per recognised child element, handing each the same reader, and skips everything
 * else. reset must supply the three child lists before parsing or writing, since both dereference
 * them. writeElement emits the attributes in a fixed order, then lights, axes and series, then the
 * optional single children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class PlotAreaElement2 extends ElementBase3 {
	/**
	 * Geometry, style and range attributes are kept as raw strings and written back verbatim. Null
	 * means absent.
	 */
	private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    private String styleName;
    private String cellRangeAddress;
    /**
     * Holds a GrandTotalConverter code, where noneValue marks it as absent.
     */
    private int hasDataSourceLabels;
    // 3d attributes
    private String vrp;
    private String vpn;
    private String vup;
    /**
     * Holds a ProjectionType code, where 0 means not set.
     */
    private int projection;
    private String distance;
    private String focalLength;
    /**
     * Stored in a long but handled as an unsigned 32-bit value. 0xFFFFFFFF (4294967295) is the
     * "not set" marker used by reset and writeElement.
     */
    private long shadowSlant;
    private int shadeMode;
    private String ambientColor;
    /**
     * Has no absent state: it defaults to false and is always written.
     */
    private boolean lightingMode;
    private String transform;
    // child elements
    private List<LightElement> lights;
    /**
     * The lists keep children in document order, and writeElement writes them back in that same
     * order.
     */
    private List<ChartElement2> axes;
    private List<SeriesElement> seriesList;
    /**
     * For these single children, a later occurrence of the same child element replaces an earlier
     * one, so only the last is kept.
     */
    private ChartStyleElement2 stockGainMarker;
    private ChartStyleElementB stockLossMarker;
    private ChartStyleElementC stockRangeLine;
    private OdfChartSizeElement wall;
    private SvgWidthParser floor;
    /**
     * Add/append or add/set delegate pairs, one pair per child kind, filled in by initDelegates.
     */
    private LightElement.AddLightDelegate addLightDelegate;
    private LightElement.AppendLightDelegate appendLightDelegate;
    private ChartElement2.ChartAdder addAxisDelegate;
    private ChartElement2.ChartSetter appendAxisDelegate;
    private SeriesElement.AddDelegate addSeriesDelegate;    
    private SeriesElement.SetDelegate appendSeriesDelegate;
    private ChartStyleElement2.AddDelegate addStockGainMarkerDelegate;
    private ChartStyleElement2.SetDelegate setStockGainMarkerDelegate;
    private ChartStyleElementB.AddDelegate addStockLossMarkerDelegate;
    private ChartStyleElementB.SetDelegate setStockLossMarkerDelegate;
    private ChartStyleElementC.AddDelegate addStockRangeLineDelegate;
    private ChartStyleElementC.SetDelegate setStockRangeLineDelegate;
    private OdfChartSizeElement.ChildDelegate addWallDelegate;
    private OdfChartSizeElement.ValueDelegate setWallDelegate;
    private SvgWidthParser.SvgWidthAdder addFloorDelegate;
    private SvgWidthParser.SvgWidthSetter setFloorDelegate;

    /**
     * This is the code GrandTotalConverter returns for "none", used as the absent value for
     * hasDataSourceLabels. An input of "none" therefore is also omitted on output.
     */
    public final static int noneValue = GrandTotalConverter.parse("none");
	/**
	 * One table serves both lookups. Indices 0 to 7 are child element names matched in
	 * parseElement, and 8 to 25 are attribute names matched in readAttributes. Inserting or
	 * reordering an entry shifts the case numbers in every switch that uses it.
	 */
	private final static AttributeNameTable attributeNames = new AttributeNameTable("light", "axis", "series", "stock-gain-marker", "stock-loss-marker", "stock-range-line", "wall", "floor", "svg:x", "svg:y", "svg:width", "svg:height", "chart:style-name", "table:cell-range-address", "chart:data-source-has-labels", "dr3d:vrp", "dr3d:vpn", "dr3d:vup", "dr3d:projection", "dr3d:distance", "dr3d:focal-length", "dr3d:shadow-slant", "dr3d:shade-mode", "dr3d:ambient-color", "dr3d:lighting-mode", "dr3d:transform");

	@Override
	protected void parseElement(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
		
		boolean skipRead = false;
		
		// As in the sibling element classes, skipRead stops a second read() after reader.skip()
		// has already advanced the reader.
		while ((skipRead && !reader.isEof()) || reader.read()) {
			skipRead = false;

			// node type 15: end of an element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), name))
				break;
			
			// node type 1: start of an element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.indexOf(reader.getName())) {
				case 0:
					// Each child constructor receives the reader positioned on the child's start
					// tag and parses from there. skipRead stays false, so the loop calls read()
					// next to move on.
					LightElement light = new LightElement(reader);
					// Requires the list created in reset, otherwise addItem is called on null.
					lights.addItem(light);
					break;
				case 1:
					ChartElement2 axis = new ChartElement2(reader);
					axes.addItem(axis);
					break;
				case 2:
					SeriesElement series = new SeriesElement(reader);
					seriesList.addItem(series);
					break;
				case 3:
					// Replaces any stock gain marker parsed earlier.
					stockGainMarker = new ChartStyleElement2(reader);
					break;
				case 4:
					stockLossMarker = new ChartStyleElementB(reader);
					break;
				case 5:
					stockRangeLine = new ChartStyleElementC(reader);
					break;
				case 6:
					wall = new OdfChartSizeElement(reader);
					break;
				case 7:
					floor = new SvgWidthParser(reader);
					break;
				default:
					// Any child without a case here, including a name that sits at index 8 or
					// above, is skipped along with its subtree.
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName()))
				continue;
			
			boolean nextProcessed = true;
			// Attribute cases start at 8. An attribute whose name matches a child entry (0 to 7)
			// therefore finds no case in either switch and is ignored.
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 8:
				this.svgX = reader.getValue();
				break;
			case 9:
				this.svgY = reader.getValue();
				break;
			case 10:
				this.svgWidth = reader.getValue();
				break;
			case 11:
				this.svgHeight = reader.getValue();
				break;
			case 12:
				this.styleName = reader.getValue();
				break;
			case 13:
				this.cellRangeAddress = reader.getValue(); 
				break;
			case 14:
				this.hasDataSourceLabels = GrandTotalConverter.parse(reader.getValue());
				break;
			case 15:
				this.vrp = reader.getValue();
				break;
			case 16:
				this.vpn = reader.getValue();
				break;
			case 17:
				this.vup = reader.getValue();
				break;
			case 18:
				// Projection and shade mode are parsed to int codes, and writeElement omits them
				// when the code is 0.
				this.projection = ProjectionType.parse(reader.getValue());
				break;
			case 19:
				this.distance = reader.getValue();
				break;
			case 20:
				this.focalLength = reader.getValue();
				break;
			case 21:
				// Keeps only the low 32 bits. For example, "45" is stored as 45. "-1" parses to -1
				// and masks to 4294967295, the not-set marker, so it is not written back.
				// "4294967296" masks to 0.
				this.shadowSlant = XmlValueConverter.parseLong(reader.getValue()) & 0x0FFFFFFFFL;
				break;
			case 22:
				this.shadeMode = ShadeMode.parse(reader.getValue());
				break;
			case 23:
				this.ambientColor = reader.getValue();
				break;
			case 24:
				this.lightingMode = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 25:
				this.transform = reader.getValue();
				break;
			default:
				nextProcessed = false;
				break;
			}

			if (!nextProcessed) {
				// Fallback lookup through qualifiedName, run only when the local name matched
				// nothing. It makes the same assignments as the first switch.
				switch (attributeNames.indexOf(qualifiedName(reader))) {
				case 8:
					this.svgX = reader.getValue();
					break;
				case 9:
					this.svgY = reader.getValue();
					break;
				case 10:
					this.svgWidth = reader.getValue();
					break;
				case 11:
					this.svgHeight = reader.getValue();
					break;
				case 12:
					this.styleName = reader.getValue();
					break;
				case 13:
					this.cellRangeAddress = reader.getValue();
					break;
				case 14:
					this.hasDataSourceLabels = GrandTotalConverter.parse(reader.getValue());
					break;
				case 15:
					this.vrp = reader.getValue();
					break;
				case 16:
					this.vpn = reader.getValue();
					break;
				case 17:
					this.vup = reader.getValue();
					break;
				case 18:
					this.projection = ProjectionType.parse(reader.getValue());
					break;
				case 19:
					this.distance = reader.getValue();
					break;
				case 20:
					this.focalLength = reader.getValue();
					break;
				case 21:
					this.shadowSlant = XmlValueConverter.parseLong(reader.getValue()) & 0x0FFFFFFFFL;
					break;
				case 22:
					this.shadeMode = ShadeMode.parse(reader.getValue());
					break;
				case 23:
					this.ambientColor = reader.getValue();
					break;
				case 24:
					this.lightingMode = XmlValueConverter.parseBoolean(reader.getValue());;
					break;
				case 25:
					this.transform = reader.getValue();
					break;
				}
			}
		}
		// Return to the element node so isEmptyElement and getName in parseElement see the
		// element, not the last attribute.
		reader.moveToElement();
	}

	public PlotAreaElement2(XmlReader reader) {
		parseFrom(reader);
	}

	public PlotAreaElement2() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Sets the absent markers checked in writeElement and creates the three child lists that
		// parseElement appends to and writeElement iterates.
		this.hasDataSourceLabels = noneValue;
		this.projection = 0;
		// Example: with this value, the masked test in writeElement yields 4294967295 and
		// dr3d:shadow-slant is left out.
		this.shadowSlant = 0x0FFFFFFFFL;
		this.shadeMode = 0;
		this.lights = new List<LightElement>();
		this.axes = new List<ChartElement2>();
		this.seriesList = new List<SeriesElement>();
	}

	@Override
	protected void initDelegates() {

		// Each delegate is an anonymous subclass whose only override, getDelegateId, returns a
		// fixed identifier string for the matching add, append or set operation.
		addLightDelegate = new LightElement.AddLightDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddLightInternal()";
			}
		};
		appendLightDelegate = new LightElement.AppendLightDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AppendLightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_LightElementData)";
			}
		};
		addAxisDelegate = new ChartElement2.ChartAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddAxisInternal()";
			}
		};
		appendAxisDelegate = new ChartElement2.ChartSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AppendAxisInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData)";
			}
		};
		addSeriesDelegate = new SeriesElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddSeriesInternal()";
			}
		};
		appendSeriesDelegate = new SeriesElement.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AppendSeriesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData)";
			}
		};
		addStockGainMarkerDelegate = new ChartStyleElement2.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddStockGainMarkerInternal()";
			}
		};
		setStockGainMarkerDelegate = new ChartStyleElement2.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetStockGainMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_StockGainMarkerElementData)";
			}
		};
		addStockLossMarkerDelegate = new ChartStyleElementB.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddStockLossMarkerInternal()";
			}
		};
		setStockLossMarkerDelegate = new ChartStyleElementB.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetStockLossMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_StockLossMarkerElementData)";
			}
		};
		addStockRangeLineDelegate = new ChartStyleElementC.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddStockRangeLineInternal()";
			}
		};
		setStockRangeLineDelegate = new ChartStyleElementC.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetStockRangeLineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_StockRangeLineElementData)";
			}
		};
		addWallDelegate = new OdfChartSizeElement.ChildDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddWallInternal()";
			}
		};
		setWallDelegate = new OdfChartSizeElement.ValueDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetWallInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_WallElementData)";
			}
		};
		addFloorDelegate = new SvgWidthParser.SvgWidthAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddFloorInternal()";
			}
		};
		setFloorDelegate = new SvgWidthParser.SvgWidthSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetFloorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FloorElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String namespaceUri, UriMappingWriter writer, String name) {
		// All attributes are written before any child element, in a fixed order independent of the
		// input order.
		writer.writeStartElement(namespaceUri, name, null);

		if (this.svgX != null)
			writer.writeUriAttribute("svg:x", this.svgX);
		if (this.svgY != null)
			writer.writeUriAttribute("svg:y", this.svgY);
		if (this.svgWidth != null)
			writer.writeUriAttribute("svg:width", this.svgWidth);
		if (this.svgHeight != null)
			writer.writeUriAttribute("svg:height", this.svgHeight);
		if (this.styleName != null)
			writer.writeUriAttribute("chart:style-name", this.styleName);
		if (this.cellRangeAddress != null)
			writer.writeUriAttribute("table:cell-range-address", this.cellRangeAddress);
		// Omitted when the flag still equals noneValue, whether it was never set or was parsed
		// from "none".
		if (this.hasDataSourceLabels != noneValue)
			writer.writeUriAttribute("chart:data-source-has-labels", GrandTotalConverter.format(this.hasDataSourceLabels));
		if (this.vrp != null)
			writer.writeUriAttribute("dr3d:vrp", this.vrp);
		if (this.vpn != null)
			writer.writeUriAttribute("dr3d:vpn", this.vpn); 
		if (this.vup != null)
			writer.writeUriAttribute("dr3d:vup", this.vup); 
		if (this.projection != 0)
			writer.writeUriAttribute("dr3d:projection", ProjectionType.format(this.projection));
		if (this.distance != null)
			writer.writeUriAttribute("dr3d:distance", this.distance);
		if (this.focalLength != null)
			writer.writeUriAttribute("dr3d:focal-length", this.focalLength);
		// Only the low 32 bits are compared, so a stored 4294967295 counts as unset. A value such
		// as 45 is written as "45" through uintToString.
		if ((this.shadowSlant & 0x0FFFFFFFFL) != 0x0FFFFFFFFL)
			writer.writeUriAttribute("dr3d:shadow-slant", XmlValueConverter.uintToString(this.shadowSlant));
		if (this.shadeMode != 0)
			writer.writeUriAttribute("dr3d:shade-mode", ShadeMode.format(this.shadeMode));
		if (this.ambientColor != null)
			writer.writeUriAttribute("dr3d:ambient-color", this.ambientColor);
		// Written unconditionally, so output gains dr3d:lighting-mode="false" even when the input
		// had no such attribute.
		writer.writeUriAttribute("dr3d:lighting-mode", this.lightingMode ? "true" : "false");
		if (this.transform != null)
			writer.writeUriAttribute("dr3d:transform", this.transform);

		// Lights are written with the "dr3d" prefix and element name "light". Every child written
		// after them uses "chart".
		Iterator<LightElement> lightsIterator = lights.iterator();
		try {
			while (lightsIterator.hasNext()) {
				LightElement element = lightsIterator.next();
				element.writeElement("dr3d", writer, "light");
			}
		} finally {
			// Disposal sits in finally, so an iterator implementing IDisposable is released even
			// if writing a child throws.
			if (TypeCasts.isDisposableIterator(lightsIterator, IDisposable.class)) {
				((IDisposable) lightsIterator).dispose();
			}
		}
		Iterator<ChartElement2> axesIterator = axes.iterator();
		try {
			while (axesIterator.hasNext()) {
				ChartElement2 element = axesIterator.next();
				element.writeElement("chart", writer, "axis");
			}
		} finally {
			if (TypeCasts.isDisposableIterator(axesIterator, IDisposable.class)) {
				((IDisposable) axesIterator).dispose();
			}
		}
		Iterator<SeriesElement> seriesIterator = seriesList.iterator();
		try {
			while (seriesIterator.hasNext()) {
				SeriesElement element = seriesIterator.next();
				element.writeElement("chart", writer, "series");
			}
		} finally {
			if (TypeCasts.isDisposableIterator(seriesIterator, IDisposable.class)) {
				((IDisposable) seriesIterator).dispose();
			}
		}
		// The single children follow the lists in a fixed order: gain marker, loss marker, range
		// line, wall, floor. Each is written only when present.
		if (stockGainMarker != null)
			stockGainMarker.writeElement("chart", writer, "stock-gain-marker");
		if (stockLossMarker != null)
			stockLossMarker.writeElement("chart", writer, "stock-loss-marker");
		if (stockRangeLine != null)
			stockRangeLine.writeElement("chart", writer, "stock-range-line");
		if (wall != null)
			wall.writeElement("chart", writer, "wall");
		if (floor != null)
			floor.writeElement("chart", writer, "floor");
		writer.writeEndElement();
	}
}
