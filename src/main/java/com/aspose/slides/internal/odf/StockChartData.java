/*
 * Reads the children of one XML element into fields and writes them back out under the "c" prefix.
 * parseElement walks the child nodes once and matches each local name against ELEMENT_NAMES.
 * Repeating children (ser, axId) are appended to lists, single ones replace their field, and
 * unknown ones are skipped. The lists made by reset must exist before parsing, addSer or
 * createChildren run. For building without a reader, initDelegates exposes delegates whose add
 * methods refuse to create a second single child, and writeElement emits children in one fixed
 * order whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class StockChartData extends ChildElementSet
{
	/**
	 * Series in the order they were read or added; writeElement writes all of them, in list order,
	 * before any other child.
	 */
	private List<LineSerElementData> sers;
	private DataLabelsElement dLbls;
	private ChartLinesElementDataParser dropLines;
	private ChartLinesElementDataParser hiLowLines;
	private UpDownBarsElementData upDownBars;
	/**
	 * Axis id children; writeElement writes only entries 0 and 1, so the list needs at least two
	 * entries by the time it is written.
	 */
	private List<IntParser> axIds;
	private ExtensionListElement extLst;

	/**
	 * Delegates are built in initDelegates. Each one returns an identifier string from
	 * getDelegateId, and those that override a create, get or set method forward that call to the
	 * matching private method below.
	 */
	private ChartElementBase.SerBaseFactory addSerDelegate;
	private LineSerElementData.LineSerBase appendSerDelegate;
	private DataLabelsElement.DataLabelsGetter addDLblsDelegate;
	private DataLabelsElement.DataLabelsSetter setDLblsDelegate;
	private ChartLinesElementDataParser.ElementAdderDelegate addDropLinesDelegate;
	private ChartLinesElementDataParser.ElementDelegateBase setDropLinesDelegate;
	private ChartLinesElementDataParser.ElementAdderDelegate addHiLowLinesDelegate;
	private ChartLinesElementDataParser.ElementDelegateBase setHiLowLinesDelegate;
	private UpDownBarsElementData.Adder addUpDownBarsDelegate;
	private UpDownBarsElementData.Setter setUpDownBarsDelegate;
	private ElementBase2.ElementSupplier addExtLstDelegate;
	private ElementBase2.ElementSetter setExtLstDelegate;


	/**
	 * The position of a name in this table is its case number in parseElement's switch, so
	 * reordering the names means reordering the cases; a name not in the table goes to default.
	 */
	private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable
	(
		new String[] 
		{
			"ser",
			"dLbls",
			"dropLines",
			"hiLowLines",
			"upDownBars",
			"axId",
			"extLst"
		}
	);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		// A self-closing element has no children and no end tag, so the loop is skipped; reading
		// on would consume nodes that belong to the parent.
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after skip(), which already leaves the reader on the next node, so the loop
		// condition tests that node instead of calling read() and losing it. Because && binds
		// tighter than ||, read() is still called when ignoreRead is set but the reader is at end
		// of file.
		boolean ignoreRead = false;
		while (ignoreRead && !reader.isEof() || reader.read())
		{
			ignoreRead = false;
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
			{
				// Stops only at this element's own end tag; end tags with other local names fall
				// through and are ignored.
				return;
			}
			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// Each child constructor is handed the reader positioned on that child and
						// builds the child from it.
						LineSerElementData newChild = new LineSerElementData(reader);
						sers.addItem(newChild);
						break;
					}
					case 1:
					{
						// Single children are assigned directly, so a repeated <dLbls> in the
						// input replaces the earlier one; only addDLbls refuses duplicates.
						dLbls = new DataLabelsElement(reader);
						break;
					}
					case 2:
					{
						dropLines = new ChartLinesElementDataParser(reader);
						break;
					}
					case 3:
					{
						hiLowLines = new ChartLinesElementDataParser(reader);
						break;
					}
					case 4:
					{
						upDownBars = new UpDownBarsElementData(reader);
						break;
					}
					case 5:
					{
						IntParser newChild = new IntParser(reader);
						axIds.addItem(newChild);
						break;
					}
					case 6:
					{
						extLst = new ExtensionListElement(reader);
						break;
					}
					default:
					{
						// An unknown child is skipped together with its whole subtree rather than
						// parsed.
						reader.skip();
						ignoreRead = true;
						break;
					}
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	/**
	 * Builds the object from the element at the reader's current position.
	 */
	public StockChartData(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Builds an object with defaults, for code that creates the element rather than reading it.
	 */
	public StockChartData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Both lists start empty; the two default axis ids come from createChildren.
		sers = new List<>();
		axIds = new List<>();
	}

	@Override
	protected void initDelegates()
	{
		addSerDelegate = new ChartElementBase.SerBaseFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddSerInternal()";
			}
			@Override
			public ChartElementBase create()
			{
				return addSer();
			}
		};
		appendSerDelegate = new LineSerElementData.LineSerBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData)";
			}
		};
		addDLblsDelegate = new DataLabelsElement.DataLabelsGetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddDLblsInternal()";
			}
			@Override
			public DataLabelsElement get()
			{
				return addDLbls();
			}
		};
		setDLblsDelegate = new DataLabelsElement.DataLabelsSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};
		addDropLinesDelegate = new ChartLinesElementDataParser.ElementAdderDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddDropLinesInternal()";
			}
			@Override
			public ChartLinesElementDataParser createElement()
			{
				return addDropLines();
			}
		};
		setDropLinesDelegate = new ChartLinesElementDataParser.ElementDelegateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		addHiLowLinesDelegate = new ChartLinesElementDataParser.ElementAdderDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddHiLowLinesInternal()";
			}
			@Override
			public ChartLinesElementDataParser createElement()
			{
				return addHiLowLines();
			}
		};
		setHiLowLinesDelegate = new ChartLinesElementDataParser.ElementDelegateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetHiLowLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		addUpDownBarsDelegate = new UpDownBarsElementData.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddUpDownBarsInternal()";
			}
			@Override
			public UpDownBarsElementData create()
			{
				return addUpDownBars();
			}
		};
		setUpDownBarsDelegate = new UpDownBarsElementData.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetUpDownBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData)";
			}
		};
		addExtLstDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddExtLstInternal()";
			}
			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}
		};
		setExtLstDelegate = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			@Override
			public void set(ElementBase2 value)
			{
				setExtLst(value);
			}
		};
	}

	@Override
	protected void createChildren()
	{
		// Two default axis ids, matching the two that writeElement always writes through
		// getFirstChild and getSecondChild.
		axIds.addItem(new IntParser());
		axIds.addItem(new IntParser());
	}

	@Override
	public void writeElement(String value, UriMappingWriter writer, String name)
	{
		// value and name become the start tag's prefix and local name, while every child is
		// written with prefix "c".
		writer.writeStartElement(value, name, null);
		Iterator iterator = sers.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((LineSerElementData) iterator.next()).writeElement("c", writer, "ser");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// runs even if writing a series throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		// Optional children are written only when set, in the order dLbls, dropLines, hiLowLines,
		// upDownBars, between the series and the axis ids.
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
		// Axis ids are written unconditionally, exactly two of them, after every optional child
		// above and before extLst.
		getFirstChild().writeElement("c", writer, "axId");
		getSecondChild().writeElement("c", writer, "axId");
		if (extLst != null)
		{
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	public ChartElementBase.SerBaseFactory getChildrenType()
	{
		return addSerDelegate;
	}

	/**
	 * Appends a new empty series and returns it for the caller to fill in; unlike the single
	 * children, the number of series has no limit.
	 */
	private ChartElementBase addSer()
	{
		LineSerElementData newSer = new LineSerElementData();
		sers.addItem(newSer);
		return newSer;
	}

	@Override
	public DataLabelsElement.DataLabelsGetter getAddDLblsDelegate()
	{
		return addDLblsDelegate;
	}

	/**
	 * Creates the data labels child once; while dLbls is set, whether created here or parsed, a
	 * further call throws.
	 */
	private DataLabelsElement addDLbls()
	{
		if (dLbls != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		}
		dLbls = new DataLabelsElement();
		return dLbls;
	}

	@Override
	public ChartLinesElementDataParser.ElementAdderDelegate getAddDropLinesDelegate()
	{
		return addDropLinesDelegate;
	}

	private ChartLinesElementDataParser addDropLines()
	{
		if (dropLines != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dropLines> element can be added.");
		}
		dropLines = new ChartLinesElementDataParser();
		return dropLines;
	}

	@Override
	public ChartLinesElementDataParser.ElementAdderDelegate getAddHiLowLinesDelegate()
	{
		return addHiLowLinesDelegate;
	}

	/**
	 * Same rule as addDropLines but for the separate hiLowLines field, even though both fields
	 * hold a ChartLinesElementDataParser.
	 */
	private ChartLinesElementDataParser addHiLowLines()
	{
		if (hiLowLines != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <hiLowLines> element can be added.");
		}
		hiLowLines = new ChartLinesElementDataParser();
		return hiLowLines;
	}

	@Override
	public UpDownBarsElementData.Adder getAddUpDownBarsDelegate()
	{
		return addUpDownBarsDelegate;
	}

	private UpDownBarsElementData addUpDownBars()
	{
		if (upDownBars != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <upDownBars> element can be added.");
		}
		upDownBars = new UpDownBarsElementData();
		return upDownBars;
	}

	@Override
	public ElementBase2.ElementSetter getNameType()
	{
		return setExtLstDelegate;
	}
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
	 * Replaces extLst without the duplicate check of addExtLst; a value that is not an
	 * ExtensionListElement fails the cast with ClassCastException, and null clears the field.
	 */
	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionListElement)value;
	}

	@Override
	public ChartElementBase[] getChildren()
	{
		// Returns the series as a LineSerElementData array in list order; an empty list yields an
		// empty array.
		return sers.toArray(new LineSerElementData[0]);
	}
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
	public IntParser getFirstChild()
	{
		// Entry 0 of axIds, in the order entries were added.
		return axIds.get_Item(0);
	}
	@Override
	public IntParser getSecondChild()
	{
		return axIds.get_Item(1);
	}
	@Override
	public ElementBase2 getName()
	{
		return extLst;
	}
}
