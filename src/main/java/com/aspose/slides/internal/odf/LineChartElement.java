/*
 * Models a line chart group with these parts: a grouping, the boolean flags varyColors, marker and
 * smooth, any number of series, optional data labels, drop lines, high-low lines and up-down bars,
 * axis ids, and an extension list. Parsing maps each child's name to its position in
 * childElementNames. It then either builds the matching field from the reader or appends to the
 * series or axIds list, and it skips unknown children. writeElement emits the children in that
 * same table order under the "c" prefix. Delegates built in initDelegates expose operations that
 * create each single child once, append series without limit, or replace a child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LineChartElement extends ChildElementSet
{
	@Override
	protected void parseElement(XmlReader reader)
	{
		final String rootName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Becomes true after reader.skip(), which already leaves the reader on the next node. The
		// following loop test then checks isEof rather than calling read() and losing that node.
		boolean skipElement = false;

		// Reads child nodes up to the root's end element (node type 15); node type 1 is a start element
		while ((skipElement && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
		{
			skipElement = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (childElementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// Single children are assigned directly, so a second grouping, dLbls or
						// similar element in the input replaces the first without error, unlike
						// the add methods.
						grouping = new StyleElement3(reader);
						continue;

					case 1:
						varyColors = new BooleanElementData(reader);
						continue;

					case 2:
						{
							// Series and axId entries pile up in document order. Both lists must
							// exist before parsing appends to them, and reset creates them.
							LineSerElementData ser = new LineSerElementData(reader);
							series.addItem(ser);
						}

						continue;

					case 3:
						dLbls = new DataLabelsElement(reader);
						continue;

					case 4:
						dropLines = new ChartLinesElementDataParser(reader);
						continue;

					case 5:
						hiLowLines = new ChartLinesElementDataParser(reader);
						continue;

					case 6:
						upDownBars = new UpDownBarsElementData(reader);
						continue;

					case 7:
						marker = new BooleanElementData(reader);
						continue;

					case 8:
						smooth = new BooleanElementData(reader);
						continue;

					case 9:
						{
							IntParser axId = new IntParser(reader);
							axIds.addItem(axId);
						}

						continue;

					case 10:
						extLst = new ExtensionListElement(reader);
						continue;

					default:
						reader.skip();
						skipElement = true;
						continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public LineChartElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public LineChartElement()
	{
		super();
		initDefaults();
	}

	/**
	 * Creates the series and axis id lists empty and leaves every other child field untouched.
	 */
	@Override
	protected void reset()
	{
		series = new List<LineSerElementData>();
		axIds = new List<IntParser>();
	}

	@Override
	protected void initDelegates()
	{
		// Each child has an add delegate that calls the private add method and a set delegate. For
		// varyColors, marker, smooth and extLst the set delegate forwards to a setter. The others
		// only report their id.
		this.addVaryColorsDelegate = new BooleanElementData.VaryColorsFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddVaryColorsInternal()";
			}

			@Override
			public BooleanElementData create()
			{
				return LineChartElement.this.addVaryColors();
			}
		};
		this.setVaryColorsDelegate = new BooleanElementData.BooleanSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(BooleanElementData value)
			{
				LineChartElement.this.setVaryColors(value);
			}
		};
		this.addSeriesDelegate = new ChartElementBase.SerBaseFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddSerInternal()";
			}

			@Override
			public ChartElementBase create()
			{
				return LineChartElement.this.addSeries();
			}
		};
		// Overrides only getDelegateId, so it carries an id but calls nothing in this class.
		this.appendSeriesDelegate = new LineSerElementData.LineSerBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData)";
			}
		};
		this.addDLblsDelegate = new DataLabelsElement.DataLabelsGetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddDLblsInternal()";
			}

			@Override
			public DataLabelsElement get()
			{
				return LineChartElement.this.addDLbls();
			}
		};
		this.setDLblsDelegate = new DataLabelsElement.DataLabelsSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};
		this.addDropLinesDelegate = new ChartLinesElementDataParser.ElementAdderDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddDropLinesInternal()";
			}

			@Override
			public ChartLinesElementDataParser createElement()
			{
				return LineChartElement.this.addDropLines();
			}
		};
		this.setDropLinesDelegate = new ChartLinesElementDataParser.ElementDelegateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		this.addHiLowLinesDelegate = new ChartLinesElementDataParser.ElementAdderDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddHiLowLinesInternal()";
			}

			@Override
			public ChartLinesElementDataParser createElement()
			{
				return LineChartElement.this.addHiLowLines();
			}
		};
		this.setHiLowLinesDelegate = new ChartLinesElementDataParser.ElementDelegateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetHiLowLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		this.addUpDownBarsDelegate = new UpDownBarsElementData.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddUpDownBarsInternal()";
			}

			@Override
			public UpDownBarsElementData create()
			{
				return LineChartElement.this.addUpDownBars();
			}
		};
		this.setUpDownBarsDelegate = new UpDownBarsElementData.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetUpDownBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData)";
			}
		};
		// Marker and smooth reuse the VaryColorsFactory and BooleanSetter types because all three
		// flags are BooleanElementData.
		this.addMarkerDelegate = new BooleanElementData.VaryColorsFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddMarkerInternal()";
			}

			@Override
			public BooleanElementData create()
			{
				return LineChartElement.this.addMarker();
			}
		};
		this.setMarkerDelegate = new BooleanElementData.BooleanSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(BooleanElementData value)
			{
				LineChartElement.this.setMarker(value);
			}
		};
		this.addSmoothDelegate = new BooleanElementData.VaryColorsFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddSmoothInternal()";
			}

			@Override
			public BooleanElementData create()
			{
				return LineChartElement.this.addSmooth();
			}
		};
		this.setSmoothDelegate = new BooleanElementData.BooleanSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetSmoothInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(BooleanElementData value)
			{
				LineChartElement.this.setSmooth(value);
			}
		};
		this.addExtLstDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return LineChartElement.this.addExtLst();
			}
		};
		this.setExtLstDelegate = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element)
			{
				LineChartElement.this.setExtLst(element);
			}
		};
	}

	/**
	 * writeElement reads grouping and axIds items 0 and 1 without checks. This method supplies an
	 * empty grouping and two axis id entries so that a new chart can be written.
	 */
	@Override
	protected void createChildren()
	{
		grouping = new StyleElement3();
		axIds.addItem(new IntParser());
		axIds.addItem(new IntParser());
	}

	@Override
	public void writeElement(String ns, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);

		// No null check here, so grouping must have been set by parsing or by createChildren
		// before writing.
		grouping.writeElement("c", writer, "grouping");

		if (varyColors != null)
		{
			varyColors.writeElement("c", writer, "varyColors");
		}

		// Series are written in list order, each one as a "ser" element.
		Iterator<LineSerElementData> iterator = series.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().writeElement("c", writer, "ser");
			}
		}
		finally
		{
			// Disposes the iterator even when writing a series throws, if the list's iterator
			// implements IDisposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		if (dLbls != null)
		{
			dLbls.writeElement("c", writer, "dLbls");
		}

		if (dropLines != null)
		{
			dropLines.writeElement("c", writer, "dropLines");
		}

		if (hiLowLines != null)
		{
			hiLowLines.writeElement("c", writer, "hiLowLines");
		}

		if (upDownBars != null)
		{
			upDownBars.writeElement("c", writer, "upDownBars");
		}

		if (marker != null)
		{
			marker.writeElement("c", writer, "marker");
		}

		if (smooth != null)
		{
			smooth.writeElement("c", writer, "smooth");
		}

		// Only the first two axis ids are written. For example, if parsing collected three axId
		// elements, the third stays in axIds but is not output. With fewer than two,
		// getSecondChild has no item 1 to return.
		getFirstChild().writeElement("c", writer, "axId");

		getSecondChild().writeElement("c", writer, "axId");

		if (extLst != null)
		{
			extLst.writeElement("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	public BooleanElementData.VaryColorsFactory getAddVaryColorsDelegate()
	{
		return this.addVaryColorsDelegate;
	}

	private BooleanElementData.VaryColorsFactory addVaryColorsDelegate;

	/**
	 * Each single-child add method follows this pattern: it throws if the child already exists,
	 * and otherwise stores a new empty instance and returns it. A second call through the same
	 * delegate therefore fails.
	 */
	private BooleanElementData addVaryColors()
	{
		if (varyColors != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
		}

		varyColors = new BooleanElementData();

		return varyColors;
	}

	private BooleanElementData.BooleanSetter setVaryColorsDelegate;

	/**
	 * Accepts null, which removes the flag so writeElement omits varyColors.
	 */
	private void setVaryColors(BooleanElementData varyColors)
	{
		this.varyColors = varyColors;
	}

	@Override
	public ChartElementBase.SerBaseFactory getAddSeriesDelegate()
	{
		return this.addSeriesDelegate;
	}

	private ChartElementBase.SerBaseFactory addSeriesDelegate;

	/**
	 * Appends without any limit and returns the new series as ChartElementBase, the type that
	 * SerBaseFactory's create returns.
	 */
	private ChartElementBase addSeries()
	{
		LineSerElementData ser = new LineSerElementData();
		series.addItem(ser);

		return ser;
	}

	private LineSerElementData.LineSerBase appendSeriesDelegate;

	@Override
	public DataLabelsElement.DataLabelsGetter getAddDLblsDelegate()
	{
		return this.addDLblsDelegate;
	}

	private DataLabelsElement.DataLabelsGetter addDLblsDelegate;

	private DataLabelsElement addDLbls()
	{
		if (dLbls != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		}

		dLbls = new DataLabelsElement();

		return dLbls;
	}

	private DataLabelsElement.DataLabelsSetter setDLblsDelegate;

	@Override
	public ChartLinesElementDataParser.ElementAdderDelegate getAddDropLinesDelegate()
	{
		return this.addDropLinesDelegate;
	}

	private ChartLinesElementDataParser.ElementAdderDelegate addDropLinesDelegate;

	private ChartLinesElementDataParser addDropLines()
	{
		if (dropLines != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dropLines> element can be added.");
		}

		dropLines = new ChartLinesElementDataParser();

		return dropLines;
	}

	private ChartLinesElementDataParser.ElementDelegateBase setDropLinesDelegate;

	@Override
	public ChartLinesElementDataParser.ElementAdderDelegate getAddHiLowLinesDelegate()
	{
		return this.addHiLowLinesDelegate;
	}

	private ChartLinesElementDataParser.ElementAdderDelegate addHiLowLinesDelegate;

	private ChartLinesElementDataParser addHiLowLines()
	{
		if (hiLowLines != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <hiLowLines> element can be added.");
		}

		hiLowLines = new ChartLinesElementDataParser();

		return hiLowLines;
	}

	private ChartLinesElementDataParser.ElementDelegateBase setHiLowLinesDelegate;

	@Override
	public UpDownBarsElementData.Adder getAddUpDownBarsDelegate()
	{
		return this.addUpDownBarsDelegate;
	}

	private UpDownBarsElementData.Adder addUpDownBarsDelegate;

	private UpDownBarsElementData addUpDownBars()
	{
		if (upDownBars != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <upDownBars> element can be added.");
		}

		upDownBars = new UpDownBarsElementData();

		return upDownBars;
	}

	private UpDownBarsElementData.Setter setUpDownBarsDelegate;

	private BooleanElementData.VaryColorsFactory addMarkerDelegate;

	private BooleanElementData addMarker()
	{
		if (marker != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <marker> element can be added.");
		}

		marker = new BooleanElementData();

		return marker;
	}

	private BooleanElementData.BooleanSetter setMarkerDelegate;

	private void setMarker(BooleanElementData marker)
	{
		this.marker = marker;
	}

	private BooleanElementData.VaryColorsFactory addSmoothDelegate;

	private BooleanElementData addSmooth()
	{
		if (smooth != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <smooth> element can be added.");
		}

		smooth = new BooleanElementData();

		return smooth;
	}

	private BooleanElementData.BooleanSetter setSmoothDelegate;

	private void setSmooth(BooleanElementData smooth)
	{
		this.smooth = smooth;
	}

	private ElementBase2.ElementSupplier addExtLstDelegate;

	@Override
	public ElementBase2.ElementSetter getSetExtLstDelegate()
	{
		return this.setExtLstDelegate;
	}

	private ElementBase2.ElementSetter setExtLstDelegate;

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionListElement();

		return extLst;
	}

	/**
	 * Throws ClassCastException for an ElementBase2 that is not an ExtensionListElement. Null
	 * removes the extension list from the output.
	 */
	private void setExtLst(ElementBase2 element)
	{
		extLst = (ExtensionListElement) element;
	}

	public final StyleElement3 getGrouping()
	{
		return grouping;
	}

	private StyleElement3 grouping;

	@Override
	public BooleanElementData getVaryColors()
	{
		return varyColors;
	}

	/**
	 * Returns the series as an array typed as ChartElementBase[]. An empty series list gives an
	 * empty array.
	 */
	@Override
	public ChartElementBase[] getChildren()
	{
		return series.toArray(new LineSerElementData[0]);
	}

	private List<LineSerElementData> series;

	@Override
	public DataLabelsElement getDLbls()
	{
		return dLbls;
	}

	@Override
	public ChartLinesElementDataParser getDropLines()
	{
		return dropLines;
	}

	@Override
	public ChartLinesElementDataParser getHiLowLines()
	{
		return hiLowLines;
	}

	@Override
	public UpDownBarsElementData getUpDownBars()
	{
		return upDownBars;
	}

	@Override
	public BooleanElementData getMarker()
	{
		return marker;
	}

	public final BooleanElementData.VaryColorsFactory getAddMarkerDelegate()
	{
		return addMarkerDelegate;
	}

	@Override
	public BooleanElementData getSmooth()
	{
		return smooth;
	}

	/**
	 * Returns the axis id at index 0 of axIds. getSecondChild returns index 1, and these are the
	 * only two that writeElement outputs.
	 */
	@Override
	public IntParser getFirstChild()
	{
		return axIds.get_Item(0);
	}

	@Override
	public IntParser getSecondChild()
	{
		return axIds.get_Item(1);
	}

	@Override
	public ElementBase2 getExtLst()
	{
		return extLst;
	}

	private BooleanElementData varyColors;

	/**
	 * Holds parsed axId entries, plus the two that createChildren adds. Entries past index 1 are
	 * kept but never written.
	 */
	private List<IntParser> axIds;

	private DataLabelsElement dLbls;

	private ChartLinesElementDataParser dropLines;

	private ChartLinesElementDataParser hiLowLines;

	private UpDownBarsElementData upDownBars;

	private BooleanElementData marker;

	private BooleanElementData smooth;

	private ExtensionListElement extLst;

	/**
	 * Each name's position is its case label in parseElement, and the list also matches the write
	 * order. For example, "ser" at 2 appends a series and "axId" at 9 appends an axis id.
	 */
	private static final AttributeNameTable childElementNames = new AttributeNameTable("grouping", "varyColors", "ser",
			"dLbls", "dropLines", "hiLowLines", "upDownBars", "marker", "smooth", "axId", "extLst");
}
