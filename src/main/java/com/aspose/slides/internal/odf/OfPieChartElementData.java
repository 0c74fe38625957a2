/*
 * Models an of-pie chart element. parseElement walks the child elements and builds a typed object
 * for each known name: single children go into fields, each ser and serLines is appended to a
 * list, and unknown children are skipped. writeElement emits the children again in a fixed order
 * under the "c" prefix, leaving out optional ones that are null, whatever order they were read in.
 * The private add methods let callers build the tree in code and refuse a second copy of any
 * single child; initDelegates wraps them in Delegate objects that the overridden getters hand out.
 * reset must run before parsing or adding series, because it creates the two lists.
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

public class OfPieChartElementData extends ChildElementSet {
	/**
	 * Required child: createChildren supplies a default, a parsed ofPieType replaces it, and
	 * writeElement dereferences it without a null check.
	 */
	private PieTypeElement pieType;
	private BooleanElementData varyColors;
	/**
	 * Created empty by reset, then filled from each parsed ser element or by addSer; writeElement
	 * writes the entries back in list order.
	 */
	private List<SerElement> sers;
	private DataLabelsElement dLbls;
	private UShortDefault150Element gapWidth;
	private AutoParser splitType;
	private DoubleValElement splitPos;
	private SecondPiePtListParser custSplit;
	private EnumValueParser2 secondPieSize;
	/**
	 * Handled like sers: created by reset, appended to by parseElement or addSerLines, and written
	 * in list order.
	 */
	private List<ChartLinesElementDataParser> serLines;
	private ExtensionListElement extLst;
	/**
	 * Filled by initDelegates. Each delegate carries an identifier string, and twelve of the
	 * twenty also forward to one of the private add or set methods below.
	 */
	private BooleanElementData.VaryColorsFactory addVaryColorsDelegate;
	private BooleanElementData.BooleanSetter setVaryColorsDelegate;
	private ChartElementBase.SerBaseFactory addSerDelegate;
	private SerElement.SerFactory appendSerDelegate;
	private DataLabelsElement.DataLabelsGetter addDLblsDelegate;
	private DataLabelsElement.DataLabelsSetter setDLblsDelegate;
	private UShortDefault150Element.Creator addGapWidthDelegate;
	private UShortDefault150Element.Callback setGapWidthDelegate;
	private AutoParser.NodeFactory addSplitTypeDelegate;
	private AutoParser.NodeBase setSplitTypeDelegate;
	private DoubleValElement.DoubleValElementFactory addSplitPosDelegate;
	private DoubleValElement.DoubleValElementSetter setSplitPosDelegate;
	private SecondPiePtListParser.AddSecondPiePtDelegate addCustSplitDelegate;
	private SecondPiePtListParser.AppendSecondPiePtDelegate setCustSplitDelegate;
	private EnumValueParser2.ValueFactory addSecondPieSizeDelegate;
	private EnumValueParser2.ValueHolder setSecondPieSizeDelegate;
	private ChartLinesElementDataParser.ElementAdderDelegate addSerLinesDelegate;
	private ChartLinesElementDataParser.ElementSetterDelegateBase appendSerLinesDelegate;
	private ElementBase2.ElementSupplier addExtLstDelegate;
	private ElementBase2.ElementSetter setExtLstDelegate;
	/**
	 * An index into this table selects the case in parseElement, so the order of names must match
	 * the case numbers: for example 0 is ofPieType, 2 is ser, 9 is serLines and 10 is extLst.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable("ofPieType", "varyColors", "ser", "dLbls", "gapWidth", "splitType", "splitPos", "custSplit", "secondPieSize", "serLines", "extLst");

	@Override
	protected void parseElement(XmlReader reader) {
		// Kept so the loop can recognise this element's own end tag and stop there; the loop also
		// stops when read returns false at the end of input.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so returning here keeps the loop
		// from reading on into the parent's content.
		if (reader.isEmptyElement())
			return;
		// after a skipped element the reader already stands on the next node
		for (boolean skip = false; (skip && !reader.isEof() || reader.read()) &&
				!(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)); ) {
			skip = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			// A repeated single child overwrites its field, so the last one read wins; ser and
			// serLines are appended instead, so every occurrence is kept in document order.
			switch (OfPieChartElementData.elementNames.indexOf(reader.getName())) {
				case 0: {
					pieType = new PieTypeElement(reader);
					break;
				}
				case 1: {
					varyColors = new BooleanElementData(reader);
					break;
				}
				case 2: {
					SerElement ser = new SerElement(reader);
					// Appends to the list that reset created; if that list were null, this line
					// would throw NullPointerException.
					sers.addItem(ser);
					break;
				}
				case 3: {
					dLbls = new DataLabelsElement(reader);
					break;
				}
				case 4: {
					gapWidth = new UShortDefault150Element(reader);
					break;
				}
				case 5: {
					splitType = new AutoParser(reader);
					break;
				}
				case 6: {
					splitPos = new DoubleValElement(reader);
					break;
				}
				case 7: {
					custSplit = new SecondPiePtListParser(reader);
					break;
				}
				case 8: {
					secondPieSize = new EnumValueParser2(reader);
					break;
				}
				case 9: {
					ChartLinesElementDataParser chartLines = new ChartLinesElementDataParser(reader);
					serLines.addItem(chartLines);
					break;
				}
				case 10: {
					extLst = new ExtensionListElement(reader);
					break;
				}
				default: {
					// An unlisted child is consumed together with its subtree and not stored, so
					// writeElement will not reproduce it.
					reader.skip();
					skip = true;
					break;
				}
			}
		}
	}

	/**
	 * The element's own attributes are not read, so none of them are kept or written back.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public OfPieChartElementData(XmlReader reader) {
		super();
		parseFrom(reader);
	}

	public OfPieChartElementData() {
		super();
		initDefaults();
	}

	@Override
	protected void reset() {
		// Creates fresh empty lists that parseElement, addSer and addSerLines append into and
		// writeElement iterates. The single-child fields are left as they were.
		sers = new List<SerElement>();
		serLines = new List<ChartLinesElementDataParser>();
	}

	@Override
	protected void initDelegates() {
		// The create, get or apply overrides call the private methods of the enclosing instance,
		// so each delegate always acts on the object that built it.
		addVaryColorsDelegate = new BooleanElementData.VaryColorsFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddVaryColorsInternal()";
			}

			@Override
			public BooleanElementData create() {
				return addVaryColors();
			}
		};
		setVaryColorsDelegate = new BooleanElementData.BooleanSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(BooleanElementData varyColors) {
				setVaryColors(varyColors);
			}
		};
		addSerDelegate = new ChartElementBase.SerBaseFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSerInternal()";
			}

			@Override
			public ChartElementBase create() {
				return addSer();
			}
		};
		// Like setDLbls, setGapWidth, setSplitType, setSplitPos, setCustSplit, setSecondPieSize
		// and appendSerLines below, this delegate overrides only getDelegateId and calls nothing
		// on this element.
		appendSerDelegate = new SerElement.SerFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData)";
			}
		};
		addDLblsDelegate = new DataLabelsElement.DataLabelsGetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddDLblsInternal()";
			}

			@Override
			public DataLabelsElement get() {
				return addDLbls();
			}
		};
		setDLblsDelegate = new DataLabelsElement.DataLabelsSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};
		addGapWidthDelegate = new UShortDefault150Element.Creator() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddGapWidthInternal()";
			}

			@Override
			public UShortDefault150Element create() {
				return addGapWidth();
			}
		};
		setGapWidthDelegate = new UShortDefault150Element.Callback() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
			}
		};
		addSplitTypeDelegate = new AutoParser.NodeFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSplitTypeInternal()";
			}

			@Override
			public AutoParser create() {
				return addSplitType();
			}
		};
		setSplitTypeDelegate = new AutoParser.NodeBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetSplitTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SplitTypeElementData)";
			}
		};
		addSplitPosDelegate = new DoubleValElement.DoubleValElementFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSplitPosInternal()";
			}

			@Override
			public DoubleValElement create() {
				return addSplitPos();
			}
		};
		setSplitPosDelegate = new DoubleValElement.DoubleValElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetSplitPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
			}
		};
		addCustSplitDelegate = new SecondPiePtListParser.AddSecondPiePtDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddCustSplitInternal()";
			}

			@Override
			public SecondPiePtListParser create() {
				return addCustSplit();
			}
		};
		setCustSplitDelegate = new SecondPiePtListParser.AppendSecondPiePtDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetCustSplitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CustSplitElementData)";
			}
		};
		addSecondPieSizeDelegate = new EnumValueParser2.ValueFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSecondPieSizeInternal()";
			}

			@Override
			public EnumValueParser2 create() {
				return addSecondPieSize();
			}
		};
		setSecondPieSizeDelegate = new EnumValueParser2.ValueHolder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetSecondPieSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SecondPieSizeElementData)";
			}
		};
		addSerLinesDelegate = new ChartLinesElementDataParser.ElementAdderDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSerLinesInternal()";
			}

			@Override
			public ChartLinesElementDataParser createElement() {
				return addSerLines();
			}
		};
		appendSerLinesDelegate = new ChartLinesElementDataParser.ElementSetterDelegateBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AppendSerLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		addExtLstDelegate = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() {
				return addExtLst();
			}
		};
		setExtLstDelegate = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element) {
				setExtLst(element);
			}
		};
	}

	@Override
	protected void createChildren() {
		// Only pieType gets a default child here; every other single child stays null until it is
		// parsed, added or set, and writeElement omits it while null.
		pieType = new PieTypeElement();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// The output order is fixed: ofPieType, varyColors, each ser, dLbls, gapWidth, splitType,
		// splitPos, custSplit, secondPieSize, each serLines, then extLst. For example, input that
		// has extLst before ser is written with ser first.
		pieType.writeElement("c", writer, "ofPieType");
		if (varyColors != null)
			varyColors.writeElement("c", writer, "varyColors");
		Iterator<SerElement> serIterator = sers.iterator();
		try {
			while (serIterator.hasNext()) {
				serIterator.next().writeElement("c", writer, "ser");
			}
		} finally {
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// does this even if a child's writeElement throws.
			if (TypeCasts.isInstanceOf(serIterator, IDisposable.class)) {
				((IDisposable) serIterator).dispose();
			}
		}
		if (dLbls != null)
			dLbls.writeElement("c", writer, "dLbls");
		if (gapWidth != null)
			gapWidth.writeElement("c", writer, "gapWidth");
		if (splitType != null)
			splitType.writeElement("c", writer, "splitType");
		if (splitPos != null)
			splitPos.writeElement("c", writer, "splitPos");
		if (custSplit != null)
			custSplit.writeElement("c", writer, "custSplit");
		if (secondPieSize != null)
			secondPieSize.writeElement("c", writer, "secondPieSize");
		Iterator<ChartLinesElementDataParser> serLinesIterator = serLines.iterator();
		try {
			while (serLinesIterator.hasNext()) {
				serLinesIterator.next().writeElement("c", writer, "serLines");
			}
		} finally {
			if (TypeCasts.isInstanceOf(serLinesIterator, IDisposable.class)) {
				((IDisposable) serLinesIterator).dispose();
			}
		}
		if (extLst != null)
			extLst.writeElement("c", writer, "extLst");
		writer.writeEndElement();
	}

	@Override
	public BooleanElementData.VaryColorsFactory getVaryColorsFactory() {
		return addVaryColorsDelegate;
	}

	/**
	 * The guard makes a second add fail while a varyColors is present; setVaryColors bypasses the
	 * check and can replace the field or set it to null.
	 */
	private BooleanElementData addVaryColors() {
		if (varyColors != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
		}
		varyColors = new BooleanElementData();
		return varyColors;
	}

	private void setVaryColors(BooleanElementData varyColors) {
		this.varyColors = varyColors;
	}

	@Override
	public ChartElementBase.SerBaseFactory getChildrenType() {
		return addSerDelegate;
	}

	/**
	 * There is no limit on series: each call appends a new SerElement built by its no-argument
	 * constructor and returns it, so the caller fills in an object that is already listed.
	 */
	private ChartElementBase addSer() {
		SerElement ser = new SerElement();
		sers.addItem(ser);
		return ser;
	}

	@Override
	public DataLabelsElement.DataLabelsGetter getDLblsFactory() {
		return addDLblsDelegate;
	}

	/**
	 * Same single-instance rule as addVaryColors: a second call throws the library Exception with
	 * a message that names the element.
	 */
	private DataLabelsElement addDLbls() {
		if (dLbls != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		}
		dLbls = new DataLabelsElement();
		return dLbls;
	}

	@Override
	public UShortDefault150Element.Creator getGapWidthFactory() {
		return addGapWidthDelegate;
	}

	/**
	 * gapWidth, splitType, splitPos, custSplit, secondPieSize and extLst follow the same pattern.
	 * The new child is stored before it is returned, so edits the caller makes to the returned
	 * object appear in the output.
	 */
	private UShortDefault150Element addGapWidth() {
		if (gapWidth != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <gapWidth> element can be added.");
		}
		gapWidth = new UShortDefault150Element();
		return gapWidth;
	}

	@Override
	public AutoParser.NodeFactory getSplitTypeFactory() {
		return addSplitTypeDelegate;
	}

	private AutoParser addSplitType() {
		if (splitType != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <splitType> element can be added.");
		}
		splitType = new AutoParser();
		return splitType;
	}

	@Override
	public DoubleValElement.DoubleValElementFactory getSplitPosFactory() {
		return addSplitPosDelegate;
	}

	private DoubleValElement addSplitPos() {
		if (splitPos != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <splitPos> element can be added.");
		}
		splitPos = new DoubleValElement();
		return splitPos;
	}

	@Override
	public SecondPiePtListParser.AddSecondPiePtDelegate getCustSplitFactory() {
		return addCustSplitDelegate;
	}

	private SecondPiePtListParser addCustSplit() {
		if (custSplit != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <custSplit> element can be added.");
		}
		custSplit = new SecondPiePtListParser();
		return custSplit;
	}

	@Override
	public EnumValueParser2.ValueFactory getSecondPieSizeFactory() {
		return addSecondPieSizeDelegate;
	}

	private EnumValueParser2 addSecondPieSize() {
		if (secondPieSize != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <secondPieSize> element can be added.");
		}
		secondPieSize = new EnumValueParser2();
		return secondPieSize;
	}

	@Override
	public ChartLinesElementDataParser.ElementAdderDelegate getSerLinesFactory() {
		return addSerLinesDelegate;
	}

	/**
	 * Unlimited like addSer: each call appends one more serLines entry, which writeElement emits
	 * after the secondPieSize child.
	 */
	private ChartLinesElementDataParser addSerLines() {
		ChartLinesElementDataParser chartLines = new ChartLinesElementDataParser();
		serLines.addItem(chartLines);
		return chartLines;
	}

	/**
	 * Returns the setter delegate for extLst, which stores a given element through setExtLst;
	 * unlike the other factory getters, it does not return the add delegate.
	 */
	@Override
	public ElementBase2.ElementSetter getNameType() {
		return setExtLstDelegate;
	}

	private ElementBase2 addExtLst() {
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElement();
		return extLst;
	}

	private void setExtLst(ElementBase2 element) {
		// The cast throws ClassCastException for any ElementBase2 that is not an
		// ExtensionListElement. Null passes the cast and drops the extension list from the output.
		extLst = (ExtensionListElement) element;
	}

	@Override
	public PieTypeElement getPieType() {
		return pieType;
	}

	@Override
	public BooleanElementData getVaryColors() {
		return varyColors;
	}

	@Override
	public ChartElementBase[] getChildren() {
		// Series come back in the order they were parsed or added, which is the order writeElement
		// uses.
		return sers.toArray(new SerElement[0]);
	}

	@Override
	public DataLabelsElement getDLbls() {
		return dLbls;
	}

	@Override
	public UShortDefault150Element getGapWidth() {
		return gapWidth;
	}

	@Override
	public AutoParser getSplitType() {
		return splitType;
	}

	@Override
	public DoubleValElement getSplitPos() {
		return splitPos;
	}

	@Override
	public SecondPiePtListParser getCustSplit() {
		return custSplit;
	}

	@Override
	public EnumValueParser2 getSecondPieSize() {
		return secondPieSize;
	}

	@Override
	public ChartLinesElementDataParser[] getSerLines() {
		// Entries come back in parse or add order, the same order in which writeElement emits
		// them.
		return serLines.toArray(new ChartLinesElementDataParser[0]);
	}

	@Override
	public ElementBase2 getName() {
		return extLst;
	}
}
