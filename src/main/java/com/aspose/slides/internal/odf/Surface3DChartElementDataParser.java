package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * The Class Surface3DChartElementDataParser.
 */
public class Surface3DChartElementDataParser extends ChildElementSet {

	/** The wireframe. */
	private BooleanElementData wireframe;
	
	/** The sers. */
	private List<SerSurfaceParser> sers;
	
	/** The band fmts. */
	private BandFormatsElementData bandFmts;
	
	/** The ax ids. */
	private List<IntParser> axIds;
	
	/** The ext lst. */
	private ExtensionListElement extLst;

	/** The wireframe getter. */
	private BooleanElementData.VaryColorsFactory wireframeGetter;
	
	/** The wireframe setter. */
	private BooleanElementData.BooleanSetter wireframeSetter;
	
	/** The ser adder. */
	private ChartElementBase.SerBaseFactory serAdder;
	
	/** The ser appender. */
	private SerSurfaceParser.SerSurfaceFactory serAppender;
	
	/** The band fmts adder. */
	private ElementDataBase.ElementAdder bandFmtsAdder;
	
	/** The band fmts setter. */
	private ElementDataBase.ElementSetter bandFmtsSetter;
	
	/** The ext lst getter. */
	private ElementBase2.ElementSupplier extLstGetter;
	
	/** The ext lst setter. */
	private ElementBase2.ElementSetter extLstSetter;

	/** Parses the child elements. */
	@Override
	protected void parseElement(XmlReader reader) {
		// The element's name is kept so that the loop below stops at a type-15 node with this
		// element's name, not at the end of a nested child.
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader already stands on the next node, so only the end of input is checked
		boolean headerRead = false;
		while ((headerRead && !reader.isEof()) || reader.read()) {
			headerRead = false;

			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.areEqual(reader.getName(), elementName)) {
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (elementNames.indexOf(reader.getName())) {
				case 0: {
					// A repeated wireframe child replaces the earlier one here, while addWireframe
					// throws on a second one. The same holds for bandFmts and extLst.
					wireframe = new BooleanElementData(reader);
					break;
				}
				case 1: {
					SerSurfaceParser ser = new SerSurfaceParser(reader);
					sers.addItem(ser);
					break;
				}
				// As with the skip in the default case, no further read follows this parse, so the
				// reader is taken to already stand on the next node.
				case 2:
					bandFmts = new BandFormatsElementData(reader);
					headerRead = true;
					break;

				case 3: {
					// Parsed axIds are appended after whatever the list already holds, and only
					// the first three are ever written.
					IntParser axId = new IntParser(reader);
					axIds.addItem(axId);
					break;
				}
				case 4:
					extLst = new ExtensionListElement(reader);
					break;

				default: {
					reader.skip();
					headerRead = true;
				}
				}
			}
		}
	}

	/**
	 * Read attributes.
	 *
	 * @param reader
	 *            the reader
	 */
	private void readAttributes(XmlReader reader) {

	}

	/** The Constant elementNames. */
	private static final AttributeNameTable elementNames = new AttributeNameTable(

			"wireframe",

			"ser",

			"bandFmts",

			"axId",

			"extLst"

	);

	/**
	 * Instantiates a new surface 3 d chart element data parser.
	 *
	 * @param reader
	 *            the reader
	 */
	public Surface3DChartElementDataParser(XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * Instantiates a new surface 3 d chart element data parser.
	 */
	public Surface3DChartElementDataParser() {
		initDefaults();
	}

	/** Creates the child lists. */
	@Override
	protected void reset() {
		// parseContent and initDefaults both append to these lists, so the lists must exist before
		// either one runs.
		sers = new List<SerSurfaceParser>();
		axIds = new List<IntParser>();
	}

	/** Creates the delegates for adding and setting children. */
	@Override
	protected void initDelegates() {
		wireframeGetter = new BooleanElementData.VaryColorsFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddWireframeInternal()";
			}

			@Override
			public BooleanElementData create() {
				return addWireframe();
			}
		};
		wireframeSetter = new BooleanElementData.BooleanSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.SetWireframeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(BooleanElementData value) {
				setWireframe(value);
			}
		};
		serAdder = new ChartElementBase.SerBaseFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddSerInternal()";
			}

			@Override
			public ChartElementBase create() {
				return addSer();
			}
		};
		serAppender = new SerSurfaceParser.SerSurfaceFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData)";
			}
		};
		bandFmtsAdder = new ElementDataBase.ElementAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddBandFmtsInternal()";
			}
		};
		bandFmtsSetter = new ElementDataBase.ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.SetBandFmtsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
			}

			@Override
			public void setElement(ElementDataBase element) {
				setBandFmts(element);
			}
		};

		extLstGetter = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() {
				return addExtLst();
			}
		};
		extLstSetter = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element) {
				setExtLst(element);
			}
		};

	}

	/** Adds the three default axis ids. */
	@Override
	protected void createChildren() {
		// writeContent and the three child getters read indices 0 to 2, so these three
		// placeholders keep a new element writable.
		axIds.addItem(new IntParser());
		axIds.addItem(new IntParser());
		axIds.addItem(new IntParser());
	}

	/** Writes the element and its children. */
	@Override
	public void writeElement(String ns, UriMappingWriter w, String localName) {

		// Children are written in the fixed order wireframe, ser, bandFmts, axId, extLst, whatever
		// order they were read in. All of them use prefix "c" regardless of ns.
		w.writeStartElement(ns, localName, null);

		if (wireframe != null) {
			wireframe.writeElement("c", w, "wireframe");
		}

		Iterator<SerSurfaceParser> iterator = sers.iterator();
		try {
			while (iterator.hasNext()) {
				iterator.next().writeElement("c", w, "ser");
			}
		} finally {
			// This runs in finally, so the iterator is disposed even when writing a series throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		if (bandFmts != null) {
			bandFmts.writeElement("c", w, "bandFmts");
		}

		// Exactly three axId elements are written. The list must hold at least three entries, and
		// any beyond the third are dropped.
		getFirstChild().writeElement("c", w, "axId");
		getSecondChild().writeElement("c", w, "axId");
		getThirdChild().writeElement("c", w, "axId");

		if (extLst != null) {
			extLst.writeElement("c", w, "extLst");
		}

		w.writeEndElement();
	}

	/**
	 * Gets the wireframe getter.
	 *
	 * @return the wireframe getter
	 */
	@Override
	public BooleanElementData.VaryColorsFactory getWireframeGetter() {
		return wireframeGetter;
	}

	/**
	 * Adds the wireframe.
	 *
	 * @return the boolean element data
	 */
	private BooleanElementData addWireframe() {
		// Only one wireframe may be added this way. The setter delegate replaces an existing one
		// instead.
		if (wireframe != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <wireframe> element can be added.");
		}

		wireframe = new BooleanElementData();
		return wireframe;
	}

	/**
	 * Sets the wireframe.
	 *
	 * @param value
	 *            the new wireframe
	 */
	private void setWireframe(BooleanElementData value) {
		wireframe = value;
	}

	/**
	 * Gets the children type.
	 *
	 * @return the children type
	 */
	@Override
	public ChartElementBase.SerBaseFactory getChildrenType() {
		return serAdder;
	}

	/**
	 * Adds the ser.
	 *
	 * @return the chart element base
	 */
	private ChartElementBase addSer() {
		// There is no limit on series. Each new one is appended and written after the existing
		// ones.
		SerSurfaceParser val = new SerSurfaceParser();
		sers.addItem(val);
		return val;
	}

	/**
	 * Gets the band fmts setter.
	 *
	 * @return the band fmts setter
	 */
	@Override
	public ElementDataBase.ElementSetter getBandFmtsSetter() {
		return bandFmtsSetter;
	}

	/**
	 * Sets the band fmts.
	 *
	 * @param element
	 *            the new band fmts
	 */
	private void setBandFmts(ElementDataBase element) {
		// Any element that is not a BandFormatsElementData throws ClassCastException, while null
		// passes the cast and clears bandFmts.
		bandFmts = (BandFormatsElementData) element;
	}

	/**
	 * Gets the name type.
	 *
	 * @return the name type
	 */
	@Override
	public ElementBase2.ElementSetter getNameType() {
		return extLstSetter;
	}

	/**
	 * Adds the ext lst.
	 *
	 * @return the element base2
	 */
	private ElementBase2 addExtLst() {
		// Only one extLst may be added this way. The setter delegate replaces an existing one
		// instead.
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionListElement();
		return extLst;
	}

	/**
	 * Sets the ext lst.
	 *
	 * @param element
	 *            the new ext lst
	 */
	private void setExtLst(ElementBase2 element) {
		// Any element that is not an ExtensionListElement throws ClassCastException, while null
		// passes the cast and clears extLst.
		extLst = (ExtensionListElement) element;
	}

	/**
	 * Gets the wireframe.
	 *
	 * @return the wireframe
	 */
	@Override
	public BooleanElementData getWireframe() {
		return wireframe;
	}

	/**
	 * Gets the children.
	 *
	 * @return the children
	 */
	@Override
	public ChartElementBase[] getChildren() {

		return sers.toArray(new SerSurfaceParser[0]);
	}

	/**
	 * Gets the band fmts.
	 *
	 * @return the band fmts
	 */
	@Override
	public BandFormatsElementData getBandFmts() {
		return bandFmts;
	}

	/**
	 * Gets the first child.
	 *
	 * @return the first child
	 */
	@Override
	public IntParser getFirstChild() {
		// This requires axIds to hold at least one entry. The three getters together need three.
		return axIds.get_Item(0);
	}

	/**
	 * Gets the second child.
	 *
	 * @return the second child
	 */
	@Override
	public IntParser getSecondChild() {
		return axIds.get_Item(1);
	}

	/**
	 * Gets the third child.
	 *
	 * @return the third child
	 */
	@Override
	public IntParser getThirdChild() {
		return axIds.get_Item(2);
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	@Override
	public ElementBase2 getName() {
		return extLst;
	}
}
