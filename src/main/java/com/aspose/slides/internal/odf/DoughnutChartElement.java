/*
 * Holds the children of a doughnut chart element in chart XML: it reads them from an XmlReader,
 * keeps them in fields and writes them back under the "c" prefix. Parsing looks up each child
 * element's local name in childNames. Every "ser" is appended to the series list, each other known
 * child goes to its own field, and unknown children are skipped. Building in code goes through
 * delegate objects made in initDelegates; their create or get calls reach private add methods,
 * which allow each single-valued child only once. writeElement emits the children in one fixed
 * order, whatever order they were read or added in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DoughnutChartElement extends ChildElementSet {
	/**
	 * Each single-valued child field stays null until it is parsed or added, and writeElement
	 * leaves out any that is null.
	 */
	private BooleanElementData varyColors;
	/**
	 * Series are kept in the order they arrive. The list is created by reset, and parseElement and
	 * addSer both append to it, so it must exist before either runs.
	 */
	private List<SerElement> series;
	private DataLabelsElement dLbls;
	private UShortElement firstSliceAng;
	private ByteDefault10Element holeSize;
	private ExtensionListElement extLst;
	/**
	 * Delegate objects built in initDelegates. Each one reports a fixed identifying string through
	 * getDelegateId, and those that define create, get, apply or set forward to the matching
	 * private method of this instance.
	 */
	private BooleanElementData.VaryColorsFactory varyColorsFactory;
	private BooleanElementData.BooleanSetter varyColorsSetter;
	private ChartElementBase.SerBaseFactory serFactory;
	private SerElement.SerFactory serAppender;
	private DataLabelsElement.DataLabelsGetter dLblsFactory;
	private DataLabelsElement.DataLabelsSetter dLblsSetter;
	private UShortElement.Creator firstSliceAngFactory;
	private UShortElement.Callback firstSliceAngSetter;
	private ByteDefault10Element.Creator holeSizeFactory;
	private ByteDefault10Element.Callback holeSizeSetter;
	private ElementBase2.ElementSupplier extLstFactory;
	private ElementBase2.ElementSetter extLstSetter;

    @Override
    protected void parseElement(XmlReader reader) {
		// The name is taken before the attributes are read so that the loop below can recognise
		// this element's own end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no children and no end tag, so reading on would consume the
		// nodes that follow it in the parent.
		if (reader.isEmptyElement())
			return;

		// skip() already moves to the next node, so no read() follows it;
		// node type 15 is the end element, node type 1 a child element
		boolean skipCurrent = false;
		// The loop also ends when read() returns false at the end of input. An end tag with a
		// different local name does not stop it.
		while ((skipCurrent && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !StringHelper.equals(reader.getLocalName(), elementName))) {
			skipCurrent = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
                // For example, "ser" is index 1 and appends a series, while a name that is not in
                // childNames reaches the default branch. A repeated single child, such as a second
                // varyColors, replaces the first one here, unlike addVaryColors, which throws.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        varyColors = new BooleanElementData(reader);
                        break;
                    case 1: {
                        SerElement ser = new SerElement(reader);
                        series.addItem(ser);
                        break;
                    }
                    case 2:
                        dLbls = new DataLabelsElement(reader);
                        break;
                    case 3:
                        firstSliceAng = new UShortElement(reader);
                        break;
                    case 4:
                        holeSize = new ByteDefault10Element(reader);
                        break;
                    case 5:
                        extLst = new ExtensionListElement(reader);
                        break;
                    default:
                        // Skipping consumes the whole unknown subtree, including its nested
                        // children.
                        reader.skip();
                        skipCurrent = true;
                        break;
                }
			}
		}
	}

	/**
	 * No attributes are read, so the reader stays on the element for the isEmptyElement check that
	 * follows.
	 */
	private void readAttributes(XmlReader reader) {

	}

	/**
	 * Builds the element through the base parseFrom, from a reader positioned on its start tag.
	 */
	public DoughnutChartElement(XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * Builds an element without reading any input, through the base initDefaults.
	 */
	public DoughnutChartElement() {
		initDefaults();
	}

    @Override
	protected void reset() {
		// A fresh list drops any series held before.
		series = new List<SerElement>();
	}

    @Override
	protected void initDelegates() {
		varyColorsFactory = new BooleanElementData.VaryColorsFactory() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddVaryColorsInternal()";
			}

			@Override
			public BooleanElementData create() {
				return addVaryColors();
			}
		};
		varyColorsSetter = new BooleanElementData.BooleanSetter() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(BooleanElementData value) {
				setVaryColors(value);
			}
		};
		serFactory = new ChartElementBase.SerBaseFactory() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddSerInternal()";
			}

			@Override
			public ChartElementBase create() {
				return addSer();
			}
		};
		// This delegate, like dLblsSetter, firstSliceAngSetter and holeSizeSetter, supplies only
		// getDelegateId and defines no method that stores a value.
		serAppender = new SerElement.SerFactory() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData)";
			}
		};
		dLblsFactory = new DataLabelsElement.DataLabelsGetter() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddDLblsInternal()";
			}

			@Override
			public DataLabelsElement get() {
				return addDLbls();
			}
		};
		dLblsSetter = new DataLabelsElement.DataLabelsSetter() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};
		firstSliceAngFactory = new UShortElement.Creator() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddFirstSliceAngInternal()";
			}

			@Override
			public UShortElement create() {
				return addFirstSliceAng();
			}
		};
		firstSliceAngSetter = new UShortElement.Callback() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.SetFirstSliceAngInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_FirstSliceAngElementData)";
			}
		};
		holeSizeFactory = new ByteDefault10Element.Creator() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddHoleSizeInternal()";
			}

			@Override
			public ByteDefault10Element create() {
				return addHoleSize();
			}
		};
		holeSizeSetter = new ByteDefault10Element.Callback() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.SetHoleSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_HoleSizeElementData)";
			}
		};
		extLstFactory = new ElementBase2.ElementSupplier() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() {
				return addExtLst();
			}
		};
		extLstSetter = new ElementBase2.ElementSetter() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 extLst) {
				setExtLst(extLst);
			}
		};
	}

    /**
     * No single-valued child is created up front, so each one is written only if it was parsed or
     * added.
     */
    @Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		// The caller chooses this element's prefix and name, while the children always use the "c"
		// prefix.
		writer.writeStartElement(prefix, localName, null);
		if (varyColors != null)
			varyColors.writeElement("c", writer, "varyColors");
		// Every series is written in list order; an empty list writes no ser element.
		Iterator<SerElement> iterator = series.iterator();
		try {
			while (iterator.hasNext()) {
				iterator.next().writeElement("c", writer, "ser");
			}
		} finally {
			// The dispose call sits in finally, so it runs even if writing a series throws, and it
			// applies only when the iterator implements IDisposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		if (dLbls != null)
			dLbls.writeElement("c", writer, "dLbls");
		if (firstSliceAng != null)
			firstSliceAng.writeElement("c", writer, "firstSliceAng");
		if (holeSize != null)
			holeSize.writeElement("c", writer, "holeSize");
		if (extLst != null)
			extLst.writeElement("c", writer, "extLst");

		writer.writeEndElement();
	}

	@Override
	public BooleanElementData.VaryColorsFactory getVaryColorsFactory() {
		return varyColorsFactory;
	}

	/**
	 * Reached through varyColorsFactory.create. It throws if varyColors is already set, whether by
	 * parsing or by an earlier call; otherwise it creates, stores and returns the child.
	 */
	private BooleanElementData addVaryColors() {
		if (varyColors != null) {
			throw new Exception("Only one <varyColors> element can be added.");
		}
		varyColors = new BooleanElementData();
		return varyColors;
	}

	/**
	 * Replaces varyColors without the once-only check and accepts null, which drops the child from
	 * the output.
	 */
	private void setVaryColors(BooleanElementData varyColors) {
		this.varyColors = varyColors;
	}

	@Override
	public ChartElementBase.SerBaseFactory getChildrenType() {
		return serFactory;
	}

	/**
	 * Unlike the other add methods, this one has no limit: each call appends another series and
	 * returns it typed as ChartElementBase.
	 */
	private ChartElementBase addSer() {
		SerElement ser = new SerElement();
		this.series.addItem(ser);
		return ser;
	}

	@Override
	public DataLabelsElement.DataLabelsGetter getDLblsFactory() {
		return dLblsFactory;
	}

	/**
	 * The same once-only rule as addVaryColors, applied to dLbls.
	 */
	private DataLabelsElement addDLbls() {
		if (dLbls != null) {
			throw new Exception("Only one <dLbls> element can be added.");
		}
		dLbls = new DataLabelsElement();
		return dLbls;
	}

	@Override
	public UShortElement.Creator getFirstSliceAngFactory() {
		return firstSliceAngFactory;
	}

	/**
	 * The same once-only rule, applied to firstSliceAng.
	 */
	private UShortElement addFirstSliceAng() {
		if (firstSliceAng != null) {
			throw new Exception("Only one <firstSliceAng> element can be added.");
		}
		firstSliceAng = new UShortElement();
		return firstSliceAng;
	}

	@Override
	public ByteDefault10Element.Creator getHoleSizeFactory() {
		return holeSizeFactory;
	}

	/**
	 * The same once-only rule, applied to holeSize.
	 */
	private ByteDefault10Element addHoleSize() {
		if (holeSize != null) {
			throw new Exception("Only one <holeSize> element can be added.");
		}
		holeSize = new ByteDefault10Element();
		return holeSize;
	}

	/**
	 * Returns extLstSetter, whose set call replaces extLst through setExtLst.
	 */
	@Override
	public ElementBase2.ElementSetter getNameType() {
		return extLstSetter;
	}

	private ElementBase2 addExtLst() {
		if (extLst != null) {
			throw new Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElement();
		return extLst;
	}

	private void setExtLst(ElementBase2 extLst) {
		// The cast throws ClassCastException for an ElementBase2 that is not an
		// ExtensionListElement. Null passes through and removes extLst from the output.
		this.extLst = (ExtensionListElement) extLst;
	}

	@Override
	public BooleanElementData getVaryColors() {
		return varyColors;
	}

	/**
	 * Returns the contents of the series list as an array whose type is set by new SerElement[0].
	 */
	@Override
	public ChartElementBase[] getChildren(){
	    return this.series.toArray(new SerElement[0]);
	}

	@Override
	public DataLabelsElement getDLbls() {
		return dLbls;
	}

	@Override
	public UShortElement getFirstSliceAng() {
		return firstSliceAng;
	}

	@Override
	public ByteDefault10Element getHoleSize() {
		return holeSize;
	}

	/**
	 * Returns the extension list, typed as ElementBase2.
	 */
	@Override
	public ElementBase2 getName() {
		return extLst;
	}

	/**
	 * The order of these names fixes the case numbers in parseElement's switch, so reordering them
	 * would route children into the wrong fields.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("varyColors", "ser", "dLbls",
			"firstSliceAng", "holeSize", "extLst");
}
