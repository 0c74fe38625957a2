/*
 * Reads and writes the children of a 3D pie chart element: an optional varyColors flag, any number
 * of ser series, optional data labels and an optional extension list. Parsing fills these fields
 * directly from the XML reader, matching children by local name. Callers can also build the
 * content through delegate objects created in initDelegates; those delegates call private add and
 * set methods that allow at most one of each single child. writeElement then writes the children
 * in a fixed order under the "c" prefix.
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

public class PieChart3DElementData extends ChildElementSet
{
	private BooleanElementData varyColors;
	/**
	 * Series are kept in document or insertion order. Both parsing and addSer append to this list,
	 * which reset creates.
	 */
	private List<SerElement> sers;
	private DataLabelsElement dLbls;
	private ExtensionListElement extLst;
	/**
	 * These delegate fields wrap the private add and set methods so they can be passed to other
	 * code. Each one answers getDelegateId with a fixed identifier string.
	 */
	private BooleanElementData.VaryColorsFactory varyColorsAdder;
	private BooleanElementData.BooleanSetter varyColorsSetter;
	private ChartElementBase.SerBaseFactory serAdder;
	private SerElement.SerFactory serAppender;
	private DataLabelsElement.DataLabelsGetter dLblsAdder;
	private DataLabelsElement.DataLabelsSetter dLblsSetter;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * Index positions in this table select the switch cases in parseElement: 0 varyColors, 1 ser,
	 * 2 dLbls, 3 extLst.
	 */
	private static final AttributeNameTable childNames =
			new AttributeNameTable("varyColors", "ser", "dLbls", "extLst");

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
			// Because skip has already advanced past an unknown child, a fresh read happens only
			// when nothing was skipped or the reader is at end of file.
			if (!(c && !reader.isEof() || reader.read()))
				break;

			if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), name))
			{
				c = false;
				if (reader.getNodeType() != XmlReader.ELEMENT)
					continue;
				switch (childNames.getIndex(reader.getLocalName()))
				{
					case 0:
						// A repeated varyColors, dLbls or extLst while parsing replaces the
						// earlier one without error. This differs from the add methods, which
						// throw on a second add.
						varyColors = new BooleanElementData(reader);
						break;
					case 1:
						SerElement ser_elem = new SerElement(reader);
						sers.addItem(ser_elem);
						break;
					case 2:
						dLbls = new DataLabelsElement(reader);
						break;
					case 3:
						extLst = new ExtensionListElement(reader);
						break;
					default:
						// Any child name not in the table, along with its content, is skipped.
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
	 * The element has no attributes to read, so unlike the value elements the reader is never
	 * moved onto an attribute.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public PieChart3DElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public PieChart3DElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Only the series list needs creating here. The single children stay null until they are
		// parsed or added, and writeElement uses null to mean "absent".
		sers = new List<SerElement>();
	}

	@Override
	protected void initDelegates()
	{
		varyColorsAdder = new BooleanElementData.VaryColorsFactory()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddVaryColorsInternal()";
				}

				@Override
				public BooleanElementData create()
				{
					return PieChart3DElementData.this.addVaryColors();
				}
			};

		varyColorsSetter = new BooleanElementData.BooleanSetter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
				}

				@Override
				public void apply(BooleanElementData instance)
				{
					PieChart3DElementData.this.setVaryColors(instance);
				}
			};

		serAdder = new ChartElementBase.SerBaseFactory()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddSerInternal()";
				}

				@Override
				public ChartElementBase create()
				{
					return PieChart3DElementData.this.addSer();
				}
			};

		serAppender = new SerElement.SerFactory()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData)";
				}
			};

		dLblsAdder = new DataLabelsElement.DataLabelsGetter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddDLblsInternal()";
				}

				@Override
				public DataLabelsElement get()
				{
					return PieChart3DElementData.this.addDLbls();
				}
			};

		dLblsSetter = new DataLabelsElement.DataLabelsSetter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
				}
			};

		extLstAdder = new ElementBase2.ElementSupplier()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddExtLstInternal()";
				}

				@Override
				public ElementBase2 get()
				{
					return PieChart3DElementData.this.addExtLst();
				}
			};

		extLstSetter = new ElementBase2.ElementSetter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
				}

				@Override
				public void set(ElementBase2 instance)
				{
					PieChart3DElementData.this.setExtLst(instance);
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
		// Children are written as varyColors, then every series, then dLbls and extLst, whatever
		// order they were parsed or added in. Each null single child is left out.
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
			// The iterator is disposed in finally when it implements IDisposable, so this happens
			// even if writing a series throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		if (getDLbls() != null)
		{
			getDLbls().writeElement("c", writer, "dLbls");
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
	 * This throws if varyColors already exists, whether it came from parsing or an earlier add. So
	 * a second call through varyColorsAdder fails rather than replacing the flag.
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
	 * Unlike addVaryColors, this replaces any existing flag, and it accepts null, which removes
	 * varyColors from the output.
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
	 * Series are not limited in number; each call appends a new empty SerElement and returns it
	 * for the caller to fill.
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

	private DataLabelsElement addDLbls()
	{
		if (dLbls != null)
		{
			throw new Exception("Only one <dLbls> element can be added.");
		}
		dLbls = new DataLabelsElement();
		return dLbls;
	}

	/**
	 * This returns the extLst setter delegate, not a name.
	 */
	@Override
	public ElementBase2.ElementSetter getNameType()
	{
		return extLstSetter;
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElement();
		return extLst;
	}

	/**
	 * The cast means any ElementBase2 that is not an ExtensionListElement causes a
	 * ClassCastException. A null value clears the extension list.
	 */
	private void setExtLst(ElementBase2 value)
	{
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
		// The result is typed as a SerElement array and holds the series in list order.
		return sers.toArray(new SerElement[0]);
	}

	@Override
	public DataLabelsElement getDLbls()
	{
		return dLbls;
	}

	@Override
	public ElementBase2 getName()
	{
		return extLst;
	}
}
