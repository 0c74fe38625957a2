/*
 * Reads and writes the children of a 2D pie chart element: an optional varyColors flag, a list of
 * ser series, optional dLbls, an optional firstSliceAng and an optional extLst. parseElement
 * builds each recognised child from the same reader, appending series and replacing single
 * children. initDelegates creates delegate objects that route to private add and set methods.
 * Those methods refuse a second varyColors, dLbls, firstSliceAng or extLst. writeElement emits
 * whatever is present in one fixed order, using the "c" prefix for every child while the element
 * itself uses the caller's prefix.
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

public class PieChartElementData extends ChildElementSet
{
	private BooleanElementData varyColors;
	/**
	 * Holds every parsed or added series in order. It is created in reset, and both the ser parse
	 * case and addSer append to it.
	 */
	private List<SerElement> sers;
	private DataLabelsElement dLbls;
	/**
	 * This stays null until a firstSliceAng child is parsed or added, and writeElement omits it
	 * while null.
	 */
	private UShortElement firstSliceAng;
	private ExtensionListElement extLst;
	private BooleanElementData.VaryColorsFactory varyColorsAdder;
	private BooleanElementData.BooleanSetter varyColorsSetter;
	private ChartElementBase.SerBaseFactory serAdder;
	private SerElement.SerFactory serAppender;
	private DataLabelsElement.DataLabelsGetter dLblsAdder;
	private DataLabelsElement.DataLabelsSetter dLblsSetter;
	/**
	 * The adder delegate calls addFirstSliceAng; the setter delegate carries only an identifier.
	 */
	private UShortElement.Creator firstSliceAngAdder;
	private UShortElement.Callback firstSliceAngSetter;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * The table order fixes the switch indices below: 0 varyColors, 1 ser, 2 dLbls, 3
	 * firstSliceAng, 4 extLst.
	 */
	private static final AttributeNameTable childNames =
			new AttributeNameTable("varyColors", "ser", "dLbls", "firstSliceAng",
					"extLst");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// c is set once an unknown child has been skipped, so the reader is already on the next node
		boolean c = false;
		do
		{
			// When the previous pass skipped an unknown child, the reader is already on the
			// following node, so the loop continues without another read unless the reader is at
			// end of file.
			if (!(c && !reader.isEof() || reader.read()))
				break;

			// The loop stops at an end tag whose local name matches this element's. A nested end
			// tag with a different name is simply passed over as a non-element node.
			if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), name))
			{
				c = false;
				if (reader.getNodeType() != XmlReader.ELEMENT)
					continue;
				switch (childNames.getIndex(reader.getLocalName()))
				{
					case 0:
						varyColors = new BooleanElementData(reader);
						break;
					case 1:
						// Each ser child is parsed from the reader and appended. For example,
						// three ser children give a list of three, kept in document order.
						SerElement ser_elem = new SerElement(reader);
						sers.addItem(ser_elem);
						break;
					case 2:
						dLbls = new DataLabelsElement(reader);
						break;
					case 3:
						// A second firstSliceAng while parsing overwrites the first, with no
						// uniqueness check.
						firstSliceAng = new UShortElement(reader);
						break;
					case 4:
						extLst = new ExtensionListElement(reader);
						break;
					default:
						// Unrecognised children are skipped whole, and the flag tells the next
						// pass not to read again.
						reader.skip();
						c = true;
						break;
				}
			}
			else
			{
				break;
			}
		}
		while (true);
	}

	/**
	 * No attributes are defined for this element, so nothing is read and the reader stays on the
	 * element.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public PieChartElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public PieChartElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Only the series list is allocated. Without it, the ser case in parseElement and addSer
		// would have no list to append to.
		sers = new List<SerElement>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate's getDelegateId returns a fixed identifier string. The adders that have
		// create or get bodies forward to this instance's private add methods, so every add goes
		// through the same one-only checks.
		varyColorsAdder = new BooleanElementData.VaryColorsFactory()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddVaryColorsInternal()";
				}

				@Override
				public BooleanElementData create()
				{
					return PieChartElementData.this.addVaryColors();
				}
			};

		varyColorsSetter = new BooleanElementData.BooleanSetter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
				}

				@Override
				public void apply(BooleanElementData instance)
				{
					PieChartElementData.this.setVaryColors(instance);
				}
			};

		serAdder = new ChartElementBase.SerBaseFactory()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddSerInternal()";
				}

				@Override
				public ChartElementBase create()
				{
					return PieChartElementData.this.addSer();
				}
			};

		serAppender = new SerElement.SerFactory()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData)";
				}
			};

		dLblsAdder = new DataLabelsElement.DataLabelsGetter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddDLblsInternal()";
				}

				@Override
				public DataLabelsElement get()
				{
					return PieChartElementData.this.addDLbls();
				}
			};

		dLblsSetter = new DataLabelsElement.DataLabelsSetter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
				}
			};

		firstSliceAngAdder = new UShortElement.Creator()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddFirstSliceAngInternal()";
				}

				@Override
				public UShortElement create()
				{
					return PieChartElementData.this.addFirstSliceAng();
				}
			};

		firstSliceAngSetter = new UShortElement.Callback()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetFirstSliceAngInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_FirstSliceAngElementData)";
				}
			};

		extLstAdder = new ElementBase2.ElementSupplier()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddExtLstInternal()";
				}

				@Override
				public ElementBase2 get()
				{
					return PieChartElementData.this.addExtLst();
				}
			};

		extLstSetter = new ElementBase2.ElementSetter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
				}

				@Override
				public void set(ElementBase2 instance)
				{
					PieChartElementData.this.setExtLst(instance);
				}
			};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		// The output order is varyColors, each ser, dLbls, firstSliceAng, extLst. Any null single
		// child is skipped, and an empty series list writes no ser elements.
		writer.writeStartElement(prefix, name, null);
		if (getVaryColors() != null)
		{
			getVaryColors().writeElement("c", writer, "varyColors");
		}
		Iterator iterator = sers.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((SerElement)iterator.next()).writeElement("c", writer, "ser");
			}
		}
		finally
		{
			// Disposal sits in finally so that an iterator implementing IDisposable is released
			// even when a series write throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		if (getDLbls() != null)
		{
			getDLbls().writeElement("c", writer, "dLbls");
		}
		if (getFirstSliceAng() != null)
		{
			getFirstSliceAng().writeElement("c", writer, "firstSliceAng");
		}
		if (extLst != null)
		{
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	public BooleanElementData.VaryColorsFactory getVaryColorsAdder()
	{
		return varyColorsAdder;
	}

	/**
	 * This fails with an exception when varyColors is already set, so a parsed flag cannot be
	 * added a second time through the delegate.
	 */
	private BooleanElementData addVaryColors()
	{
		if (varyColors != null)
		{
			throw new Exception("Only one <varyColors> element can be added.");
		}
		varyColors = new BooleanElementData();
		return varyColors;
	}

	/**
	 * This assigns without any check, so it can replace or clear a flag that addVaryColors would
	 * refuse.
	 */
	private void setVaryColors(BooleanElementData value)
	{
		varyColors = value;
	}

	@Override
	public ChartElementBase.SerBaseFactory getChildrenType()
	{
		return serAdder;
	}

	/**
	 * Series have no limit; each call appends a new empty series and returns it so the caller can
	 * fill it in.
	 */
	private ChartElementBase addSer()
	{
		SerElement newSer = new SerElement();
		sers.addItem(newSer);
		return newSer;
	}

	@Override
	public DataLabelsElement.DataLabelsGetter getDLblsAdder()
	{
		return dLblsAdder;
	}

	/**
	 * Only one dLbls is allowed; a second call throws, even if the first came from parsing.
	 */
	private DataLabelsElement addDLbls()
	{
		if (dLbls != null)
		{
			throw new Exception("Only one <dLbls> element can be added.");
		}
		dLbls = new DataLabelsElement();
		return dLbls;
	}

	@Override
	public UShortElement.Creator getFirstSliceAngAdder()
	{
		return firstSliceAngAdder;
	}

	/**
	 * Only one firstSliceAng may be added. The new UShortElement starts from its own defaults and
	 * is returned for the caller to set.
	 */
	private UShortElement addFirstSliceAng()
	{
		if (firstSliceAng != null)
		{
			throw new Exception("Only one <firstSliceAng> element can be added.");
		}
		firstSliceAng = new UShortElement();
		return firstSliceAng;
	}

	@Override
	public ElementBase2.ElementSetter getNameType()
	{
		// Despite the method name, this returns the extLst setter delegate.
		return extLstSetter;
	}

	/**
	 * This throws when an extension list already exists; otherwise it creates an empty one, stores
	 * it and returns it.
	 */
	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElement();
		return extLst;
	}

	private void setExtLst(ElementBase2 value)
	{
		// A non-null value must be an ExtensionListElement, or the cast throws ClassCastException.
		// Passing null removes extLst from the output.
		extLst = (ExtensionListElement)value;
	}

	@Override
	public BooleanElementData getVaryColors()
	{
		return varyColors;
	}

	@Override
	public ChartElementBase[] getChildren()
	{
		// The series are returned as a SerElement array in list order; an empty list gives an
		// empty array.
		return sers.toArray(new SerElement[0]);
	}

	@Override
	public DataLabelsElement getDLbls()
	{
		return dLbls;
	}

	@Override
	public UShortElement getFirstSliceAng()
	{
		// Returns null when no firstSliceAng was parsed or added.
		return firstSliceAng;
	}

	@Override
	public ElementBase2 getName()
	{
		return extLst;
	}
}
