/*
 * Holds the children of a chart element (barDir, grouping, varyColors, series, data labels, gap
 * width and depth, shape, axis ids, extension list), reads them from an XmlReader and writes them
 * back. Parsing dispatches each child element by local name, replacing the single-valued fields
 * and appending ser and axId children to their lists. An instance built without a reader starts
 * from defaults and gains children through the private add methods, which callers reach only
 * through the delegate objects made in initDelegates. writeElement emits the children in one fixed
 * order and leaves out optional children that are null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.StringSwitchMap;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Bar3DChartElement extends ChildElementSet
{
	/**
	 * writeElement writes this field without a null check, so it must hold a value by then;
	 * createChildren supplies a default one.
	 */
	private BarDirElementData barDir;
	private BarGroupingElementData grouping;
	private BooleanElementData varyColors;
	/**
	 * Unlike the single-valued fields, series accumulate: each parsed ser child or addSer call
	 * appends one entry, and they are written back in list order.
	 */
	private List<BarSerElementData> sers;
	private DataLabelsElement dLbls;
	private UShortDefault150Element gapWidth;
	private UShortDefault150Element gapDepth;
	private BoxParser shape;
	/**
	 * Accumulates like sers, one entry per axId child or addAxId call, and is written after shape
	 * in list order.
	 */
	private List<IntParser> axIds;
	private ExtensionListElement extLst;

	/**
	 * Each adder wraps a private add method that refuses a second instance. The setters expose an
	 * identifier, and only the varyColors and extLst setters also replace the field, without that
	 * check.
	 */
	private BarGroupingElementData.GroupingGetter groupingAdder;
	private BarGroupingElementData.GroupingSetter groupingSetter;
	private BooleanElementData.VaryColorsFactory varyColorsAdder;
	private BooleanElementData.BooleanSetter varyColorsSetter;
	private ChartElementBase.SerBaseFactory serAdder;
	private BarSerElementData.Setter serSetter;
	private DataLabelsElement.DataLabelsGetter dLblsAdder;
	private DataLabelsElement.DataLabelsSetter dLblsSetter;
	private UShortDefault150Element.Creator gapWidthAdder;
	private UShortDefault150Element.Callback gapWidthSetter;
	private UShortDefault150Element.Creator gapDepthAdder;
	private UShortDefault150Element.Callback gapDepthSetter;
	private BoxParser.NodeFactory shapeAdder;
	private BoxParser.NodeBase shapeSetter;
	private IntParser.NodeFactory axIdAdder;
	private IntParser.NodeBase axIdSetter;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * A name's index in this map is the case number in parseElement's switch, so the order here
	 * must match those cases; any index without a case goes to the default branch.
	 */
	private final static StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
		"barDir", "grouping", "varyColors", "ser", "dLbls", "gapWidth", "gapDepth", "shape", "axId", "extLst");

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The loop below stops at the first end element whose name matches this one ordinally.
		String endPrefix = reader.getName();
		readAttributes(reader);
		// A self-closing tag has no children, so nothing after the attributes is read.
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read is needed
		boolean skipRead = false;
		// node type 1 is an element, 15 an end element
		while ((skipRead && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), endPrefix)))
		{
			skipRead = false;

			// Text, whitespace and other non-element nodes between children are passed over.
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			// Matching uses the local name, so a child's prefix is ignored. A repeated
			// single-valued child such as gapWidth replaces the earlier one, while ser and axId
			// children are appended.
			switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					barDir = new BarDirElementData(reader);
					break;
				case 1:
					grouping = new BarGroupingElementData(reader);
					break;
				case 2:
					varyColors = new BooleanElementData(reader);
					break;
				case 3:
					{
						BarSerElementData ser = new BarSerElementData(reader);
						sers.addItem(ser);
					}
					break;
				case 4:
					dLbls = new DataLabelsElement(reader);
					break;
				case 5:
					gapWidth = new UShortDefault150Element(reader);
					break;
				case 6:
					gapDepth = new UShortDefault150Element(reader);
					break;
				case 7:
					shape = new BoxParser(reader);
					break;
				case 8:
					{
						IntParser axId = new IntParser(reader);
						axIds.addItem(axId);
					}
					break;
				case 9:
					extLst = new ExtensionListElement(reader);
					break;
				default:
					// Any child whose name is not in ELEMENT_NAMES is skipped together with its
					// content rather than stored.
					reader.skip();
					skipRead = true;
					break;
			}
		}

	}

	/**
	 * No attributes are read, so any on the tag are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public Bar3DChartElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Builds an empty instance through initDefaults; children are then added through the adder
	 * delegates handed out by the getters.
	 */
	public Bar3DChartElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		sers = new List<>();
		axIds = new List<>();
	}

	/**
	 * Builds one delegate object per child kind, each returning a fixed identifier from
	 * getDelegateId; the adder objects call back into this instance's private add methods, so
	 * their one-instance checks still apply.
	 */
	@Override
	protected void initDelegates()
	{
		groupingAdder = new BarGroupingElementData.GroupingGetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddGroupingInternal()";
			}

			@Override
			public BarGroupingElementData getGrouping()
			{
				return addGrouping();
			}
		};

		// This setter, like the other setters that override only getDelegateId, carries an
		// identifier and makes no call into this class.
		groupingSetter = new BarGroupingElementData.GroupingSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetGroupingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarGroupingElementData)";
			}
		};

		varyColorsAdder = new BooleanElementData.VaryColorsFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddVaryColorsInternal()";
			}

			@Override
			public BooleanElementData create()
			{
				return addVaryColors();
			}
		};

		// Unlike varyColorsAdder, this replaces varyColors with whatever object it is given, null
		// included, even when one is already present.
		varyColorsSetter = new BooleanElementData.BooleanSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(BooleanElementData booleanElement)
			{
				setVaryColors(booleanElement);
			}
		};

		// Returns the new series typed as ChartElementBase; there is no limit on how many are
		// added.
		serAdder = new ChartElementBase.SerBaseFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddSerInternal()";
			}

			@Override
			public ChartElementBase create()
			{
				return addSer();
			}
		};

		serSetter = new BarSerElementData.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData)";
			}
		};

		dLblsAdder = new DataLabelsElement.DataLabelsGetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddDLblsInternal()";
			}

			@Override
			public DataLabelsElement get()
			{
				return addDLbls();
			}
		};

		dLblsSetter = new DataLabelsElement.DataLabelsSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};

		gapWidthAdder = new UShortDefault150Element.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddGapWidthInternal()";
			}

			@Override
			public UShortDefault150Element create()
			{
				return addGapWidth();
			}
		};

		gapWidthSetter = new UShortDefault150Element.Callback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
			}
		};

		gapDepthAdder = new UShortDefault150Element.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddGapDepthInternal()";
			}

			@Override
			public UShortDefault150Element create()
			{
				return addGapDepth();
			}
		};

		gapDepthSetter = new UShortDefault150Element.Callback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetGapDepthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
			}
		};

		shapeAdder = new BoxParser.NodeFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddShapeInternal()";
			}

			@Override
			public BoxParser create()
			{
				return addShape();
			}
		};

		shapeSetter = new BoxParser.NodeBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetShapeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ShapeElementData)";
			}
		};

		axIdAdder = new IntParser.NodeFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddAxIdInternal()";
			}

			@Override
			public IntParser create()
			{
				return addAxId();
			}
		};

		axIdSetter = new IntParser.NodeBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AppendAxIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SignedIntElementData)";
			}
		};

		extLstAdder = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}
		};

		// Routes set calls to setExtLst; this is the delegate that getNameType hands out.
		extLstSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 extLst)
			{
				setExtLst(extLst);
			}
		};

	}

	/**
	 * barDir is the only child given a default here; writeElement emits it without a null check.
	 */
	@Override
	protected void createChildren()
	{
		barDir = new BarDirElementData();
	}

	@Override
	public void writeElement(String uri, UriMappingWriter writer, String localName)
	{
		// uri and localName name this element itself, while every child gets the "c" string as its
		// uri argument and a fixed local name. The children come out in this fixed order, whatever
		// order they were parsed or added in.
		writer.writeStartElement(uri, localName, null);
		barDir.writeElement("c", writer, "barDir");
		if (grouping != null)
			grouping.writeElement("c", writer, "grouping");
		if (varyColors != null)
			varyColors.writeElement("c", writer, "varyColors");
		// An empty list writes no ser elements.
		Iterator<BarSerElementData> serIterator = sers.iterator();
		try
		{
			while (serIterator.hasNext())
				serIterator.next().writeElement("c", writer, "ser");
		}
		finally
		{
			// Disposal sits in finally, so it runs even if a child's writeElement throws; an
			// iterator that is not IDisposable is left alone.
			if (TypeCasts.isInstance(serIterator, IDisposable.class))
				((IDisposable)serIterator).dispose();
		}
		if (dLbls != null)
			dLbls.writeElement("c", writer, "dLbls");
		if (gapWidth != null)
			gapWidth.writeElement("c", writer, "gapWidth");
		if (gapDepth != null)
			gapDepth.writeElement("c", writer, "gapDepth");
		if (shape != null)
			shape.writeElement("c", writer, "shape");
		Iterator<IntParser> axIdIterator = axIds.iterator();
		try
		{
			while (axIdIterator.hasNext())
				axIdIterator.next().writeElement("c", writer, "axId");
		}
		finally
		{
			if (TypeCasts.isInstance(axIdIterator, IDisposable.class))
				((IDisposable)axIdIterator).dispose();
		}
		if (extLst != null)
			extLst.writeElement("c", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * Returns barDir under this overridden name.
	 */
	@Override
	public BarDirElementData getExtension()
	{
		return barDir;
	}

	public final BarGroupingElementData getGrouping()
	{
		return grouping;
	}

	public final BarGroupingElementData.GroupingGetter getGroupingAdder()
	{
		return groupingAdder;
	}

	/**
	 * A second call, or a call after parsing has set grouping, throws instead of replacing it.
	 */
	private BarGroupingElementData addGrouping()
	{
		if (grouping != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <grouping> element can be added.");

		grouping = new BarGroupingElementData();
		return grouping;
	}

	@Override
	public BooleanElementData getVaryColors()
	{
		return varyColors;
	}

	@Override
	public BooleanElementData.VaryColorsFactory getVaryColorsAdder()
	{
		return varyColorsAdder;
	}

	/**
	 * Throws if varyColors is already set; varyColorsSetter is the route that replaces it.
	 */
	private BooleanElementData addVaryColors()
	{
		if (varyColors != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");

		varyColors = new BooleanElementData();
		return varyColors;
	}

	private void setVaryColors(BooleanElementData varyColors)
	{
		this.varyColors = varyColors;
	}

	/**
	 * Series come back in list order; when none were parsed or added the array is empty.
	 */
	@Override
	public ChartElementBase[] getChildren()
	{
		return sers.toArray(new BarSerElementData[0]);
	}

	@Override
	public ChartElementBase.SerBaseFactory getChildrenType()
	{
		return serAdder;
	}

	/**
	 * No uniqueness check: each call appends a fresh series after any parsed ones and returns it
	 * for the caller to fill.
	 */
	private ChartElementBase addSer()
	{
		BarSerElementData ser = new BarSerElementData();
		sers.addItem(ser);
		return ser;
	}

	@Override
	public DataLabelsElement getDLbls()
	{
		return dLbls;
	}

	@Override
	public DataLabelsElement.DataLabelsGetter getDLblsAdder()
	{
		return dLblsAdder;
	}

	private DataLabelsElement addDLbls()
	{
		if (dLbls != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");

		dLbls = new DataLabelsElement();
		return dLbls;
	}

	@Override
	public UShortDefault150Element getGapWidth()
	{
		return gapWidth;
	}

	@Override
	public UShortDefault150Element.Creator getGapWidthAdder()
	{
		return gapWidthAdder;
	}

	private UShortDefault150Element addGapWidth()
	{
		if (gapWidth != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <gapWidth> element can be added.");

		gapWidth = new UShortDefault150Element();
		return gapWidth;
	}

	@Override
	public UShortDefault150Element getGapDepth()
	{
		return gapDepth;
	}

	@Override
	public UShortDefault150Element.Creator getGapDepthAdder()
	{
		return gapDepthAdder;
	}

	private UShortDefault150Element addGapDepth()
	{
		if (gapDepth != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <gapDepth> element can be added.");

		gapDepth = new UShortDefault150Element();
		return gapDepth;
	}

	@Override
	public BoxParser getShape()
	{
		return shape;
	}

	@Override
	public BoxParser.NodeFactory getShapeAdder()
	{
		return shapeAdder;
	}

	private BoxParser addShape()
	{
		if (shape != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <shape> element can be added.");

		shape = new BoxParser();
		return shape;
	}

	/**
	 * Returns the axis id children in the order writeElement emits them.
	 */
	@Override
	public IntParser[] getChildArray()
	{
		return axIds.toArray(new IntParser[0]);
	}

	@Override
	public IntParser.NodeFactory getFirstChildType()
	{
		return axIdAdder;
	}

	/**
	 * Like addSer, each call appends without limit.
	 */
	private IntParser addAxId()
	{
		IntParser axId = new IntParser();
		axIds.addItem(axId);
		return axId;
	}

	/**
	 * Returns extLst under this overridden name; it is null unless parsed, added or set.
	 */
	@Override
	public ElementBase2 getName()
	{
		return extLst;
	}

	/**
	 * Hands out the replacing extLstSetter rather than extLstAdder, so calls made through it
	 * bypass the one-instance check of addExtLst.
	 */
	@Override
	public ElementBase2.ElementSetter getNameType()
	{
		return extLstSetter;
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

		extLst = new ExtensionListElement();
		return extLst;
	}

	/**
	 * Replaces extLst without the check in addExtLst; the cast throws ClassCastException for an
	 * ElementBase2 that is not an ExtensionListElement.
	 */
	private void setExtLst(ElementBase2 extLst)
	{
		this.extLst = (ExtensionListElement)extLst;
	}
}
