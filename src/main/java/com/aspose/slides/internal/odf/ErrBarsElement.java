/*
 * Holds the children of an error-bars element in chart XML, read from an XmlReader and written
 * back under the "c" prefix. parseElement maps each child's local name through childNames to one
 * of nine fields and skips unknown children. createChildren supplies errBarType and errValType,
 * the two children that writeElement emits without a null check; every other child is written only
 * when it is set. Delegate objects made in initDelegates reach private add methods that allow each
 * child once. For noEndCap, spPr and extLst there are also setters that replace the child
 * directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ErrBarsElement extends ElementBase3 {
	/**
	 * Each field holds at most one child. All fields other than errBarType and errValType stay
	 * null until parsed or added, and null ones are not written.
	 */
	private IntValueElement4 errDir;
	private ErrBarTypeElement errBarType;
	private PercentageElement errValType;
	private BooleanElementData noEndCap;
	private NumDataSource plus;
	private NumDataSource minus;
	private DoubleValElement val;
	private ShapePropertiesData spPr;
	private ExtensionListElement extLst;
	/**
	 * Delegate objects built in initDelegates. getDelegateId gives each one a fixed identifying
	 * string, and create, get, apply or set forwards to this instance's matching private method.
	 */
	private IntValueElement4.Creator errDirFactory;
	private IntValueElement4.Callback errDirSetter;
	private BooleanElementData.VaryColorsFactory noEndCapFactory;
	private BooleanElementData.BooleanSetter noEndCapSetter;
	private NumDataSource.DataSourceFactory plusFactory;
	private NumDataSource.ChoiceBase plusSetter;
	private NumDataSource.DataSourceFactory minusFactory;
	private NumDataSource.ChoiceBase minusSetter;
	private DoubleValElement.DoubleValElementFactory valFactory;
	private DoubleValElement.DoubleValElementSetter valSetter;
	private ShapePropertiesData.Factory spPrFactory;
	private ShapePropertiesData.Setter spPrSetter;
	private ElementBase2.ElementSupplier extLstFactory;
	private ElementBase2.ElementSetter extLstSetter;

    @Override
    protected void parseElement(XmlReader reader) {
		// Captured before the attributes are read so the loop can stop at this element's own end
		// tag.
		String elementName = reader.getLocalName();

		readAttributes(reader);

		// An empty element has no children and no end tag to wait for.
		if (reader.isEmptyElement())
			return;

		// skip() already moves to the next node, so no read() follows it;
		// node type 15 is the end element, node type 1 a child element
		boolean skipCurrent = false;
		while ((skipCurrent && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !StringHelper.equals(reader.getLocalName(), elementName))) {
			skipCurrent = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The index follows childNames: "plus" is 4 and "minus" is 5, and both are parsed
				// as NumDataSource into separate fields. A child that appears twice overwrites the
				// earlier one, because no once-only check applies here.
				switch (childNames.indexOf(reader.getLocalName())) {
				case 0:
					errDir = new IntValueElement4(reader);
					break;
				case 1:
					errBarType = new ErrBarTypeElement(reader);
					break;
				case 2:
					errValType = new PercentageElement(reader);
					break;
				case 3:
					noEndCap = new BooleanElementData(reader);
					break;
				case 4:
					plus = new NumDataSource(reader);
					break;
				case 5:
					minus = new NumDataSource(reader);
					break;
				case 6:
					val = new DoubleValElement(reader);
					break;
				case 7:
					spPr = new ShapePropertiesData(reader);
					break;
				case 8:
					extLst = new ExtensionListElement(reader);
					break;
				default:
					reader.skip();
					skipCurrent = true;
				}
			}
		}
	}

	/**
	 * No attributes are read, so the reader stays on the element for the checks that follow.
	 */
	private void readAttributes(XmlReader reader) {
	}

	/**
	 * Parses from a reader positioned on this element's start tag, through the base parseFrom.
	 */
	public ErrBarsElement(XmlReader reader) {
		parseFrom(reader);
	}

	public ErrBarsElement() {
		initDefaults();
	}

    @Override
	protected void reset() {

	}

    @Override
	protected void initDelegates() {
		errDirFactory = new IntValueElement4.Creator() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddErrDirInternal()";
			}

			@Override
			public IntValueElement4 create() {
				return addErrDir();
			}
		};
		// This delegate, like plusSetter, minusSetter and valSetter, supplies only getDelegateId.
		errDirSetter = new IntValueElement4.Callback() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetErrDirInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrDirElementData)";
			}
		};
		noEndCapFactory = new BooleanElementData.VaryColorsFactory() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddNoEndCapInternal()";
			}

			@Override
			public BooleanElementData create() {
				return addNoEndCap();
			}
		};
		noEndCapSetter = new BooleanElementData.BooleanSetter() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetNoEndCapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(BooleanElementData value) {
				setNoEndCap(value);
			}
		};
		plusFactory = new NumDataSource.DataSourceFactory() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddPlusInternal()";
			}

			@Override
			public NumDataSource create() {
				return addPlus();
			}
		};
		plusSetter = new NumDataSource.ChoiceBase() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetPlusInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
			}
		};
		minusFactory = new NumDataSource.DataSourceFactory() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddMinusInternal()";
			}

			@Override
			public NumDataSource create() {
				return addMinus();
			}
		};
		minusSetter = new NumDataSource.ChoiceBase() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetMinusInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
			}
		};
		valFactory = new DoubleValElement.DoubleValElementFactory() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddValInternal()";
			}

			@Override
			public DoubleValElement create() {
				return addVal();
			}
		};
		valSetter = new DoubleValElement.DoubleValElementSetter() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
			}
		};
		spPrFactory = new ShapePropertiesData.Factory() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddSpPrInternal()";
			}

			@Override
			public ShapePropertiesData create() {
				return addSpPr();
			}
		};
		spPrSetter = new ShapePropertiesData.Setter() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void apply(ShapePropertiesData value) {
				setSpPr(value);
			}
		};
		extLstFactory = new ElementBase2.ElementSupplier() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() {
				return addExtLst();
			}
		};
		extLstSetter = new ElementBase2.ElementSetter() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 extLst) {
				setExtLst(extLst);
			}
		};
	}

    @Override
	protected void createChildren() {
		// These are the default type and value-type children. writeElement writes both
		// unconditionally, so they must be non-null before it runs.
		errBarType = new ErrBarTypeElement();
		errValType = new PercentageElement();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		// Children go out in childNames order, whatever order they were read or added in. The
		// caller sets this element's own prefix and name.
		writer.writeStartElement(prefix, localName, null);

		if (errDir != null)
			errDir.writeElement("c", writer, "errDir");

		errBarType.writeElement("c", writer, "errBarType");
		errValType.writeElement("c", writer, "errValType");

		if (noEndCap != null)
			noEndCap.writeElement("c", writer, "noEndCap");

		if (plus != null)
			plus.writeElement("c", writer, "plus");

		if (minus != null)
			minus.writeElement("c", writer, "minus");

		if (val != null)
			val.writeElement("c", writer, "val");

		if (spPr != null)
			spPr.writeElement("c", writer, "spPr");

		if (extLst != null)
			extLst.writeElement("c", writer, "extLst");

		writer.writeEndElement();
	}

	public final IntValueElement4.Creator getErrDirFactory() {
		return errDirFactory;
	}

	/**
	 * Reached through errDirFactory.create. It throws if errDir is already set, whether by parsing
	 * or by an earlier call; otherwise it creates, stores and returns the child.
	 */
	private IntValueElement4 addErrDir() {
		if (errDir != null) {
			throw new Exception("Only one <errDir> element can be added.");
		}
		errDir = new IntValueElement4();
		return errDir;
	}

	public final BooleanElementData.VaryColorsFactory getNoEndCapFactory() {
		return noEndCapFactory;
	}

	private BooleanElementData addNoEndCap() {
		if (noEndCap != null) {
			throw new Exception("Only one <noEndCap> element can be added.");
		}
		noEndCap = new BooleanElementData();
		return noEndCap;
	}

	/**
	 * Replaces noEndCap without the once-only check; passing null removes it from the output.
	 */
	private void setNoEndCap(BooleanElementData noEndCap) {
		this.noEndCap = noEndCap;
	}

	public final NumDataSource.DataSourceFactory getPlusFactory() {
		return plusFactory;
	}

	/**
	 * plus and minus are checked separately, so one of each may be added.
	 */
	private NumDataSource addPlus() {
		if (plus != null) {
			throw new Exception("Only one <plus> element can be added.");
		}
		plus = new NumDataSource();
		return plus;
	}

	public final NumDataSource.DataSourceFactory getMinusFactory() {
		return minusFactory;
	}

	private NumDataSource addMinus() {
		if (minus != null) {
			throw new Exception("Only one <minus> element can be added.");
		}
		minus = new NumDataSource();
		return minus;
	}

	public final DoubleValElement.DoubleValElementFactory getValFactory() {
		return valFactory;
	}

	/**
	 * The same once-only rule, applied to val.
	 */
	private DoubleValElement addVal() {
		if (val != null) {
			throw new Exception("Only one <val> element can be added.");
		}
		val = new DoubleValElement();
		return val;
	}

	/**
	 * Returns the spPr factory, while getSpPr returns the child itself.
	 */
	public final ShapePropertiesData.Factory getSpPr2() {
		return spPrFactory;
	}

	/**
	 * The same once-only rule, applied to spPr.
	 */
	private ShapePropertiesData addSpPr() {
		if (spPr != null) {
			throw new Exception("Only one <spPr> element can be added.");
		}
		spPr = new ShapePropertiesData();
		return spPr;
	}

	private void setSpPr(ShapePropertiesData spPr) {
		this.spPr = spPr;
	}

	/**
	 * Returns extLstSetter, whose set call replaces extLst through setExtLst.
	 */
	public final ElementBase2.ElementSetter getExtLstSetter() {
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
		// ExtensionListElement. Null passes through and drops extLst from the output.
		this.extLst = (ExtensionListElement) extLst;
	}

	public final IntValueElement4 getErrDir() {
		return errDir;
	}

	public final ErrBarTypeElement getErrBarType() {
		return errBarType;
	}

	public final PercentageElement getErrValType() {
		return errValType;
	}

	public final BooleanElementData getNoEndCap() {
		return noEndCap;
	}

	public final NumDataSource getPlus() {
		return plus;
	}

	public final NumDataSource getMinus() {
		return minus;
	}

	public final DoubleValElement getVal() {
		return val;
	}

	public final ShapePropertiesData getSpPr() {
		return spPr;
	}

	public final ElementBase2 getExtLst() {
		return extLst;
	}

	/**
	 * The order of these names fixes the case numbers in parseElement, so reordering them would
	 * send children into the wrong fields.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("errDir", "errBarType", "errValType",
			"noEndCap", "plus", "minus", "val", "spPr", "extLst");

	/**
	 * An empty delegate base type with no members of its own, like ValueMutator below.
	 */
	public static abstract class ValueAccessor extends com.aspose.slides.ms.System.DelegateBase {

	}

	public static abstract class ValueMutator extends com.aspose.slides.ms.System.DelegateBase {

	}

	/**
	 * A delegate type whose invoke returns an ErrBarsElement.
	 */
	public static abstract class ElementProvider extends com.aspose.slides.ms.System.DelegateBase {

        public abstract ErrBarsElement invoke();
	}
}
