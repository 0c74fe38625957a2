/*
 * Holds the parsed contents of a data-labels XML element and writes it back out. The contents are
 * an optional pos attribute, single optional children (number format, shape properties, text
 * properties, visibility, separator text and an extension list) and repeating data-label and
 * hidden-data-label children. parseElement first reads attributes through parseAttributes, then
 * walks child nodes until the element's own end tag. For each known name it builds a child object
 * from the reader; unknown names are skipped. In code, children come from the private add and set
 * methods through delegate objects built in initDelegates, and the add methods refuse a second
 * single child while both lists grow without limit. writeElement emits everything in a fixed order
 * with the cx namespace argument, leaving out null members and a zero pos.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataLabelsElement2 extends ElementBase3
{
	/**
	 * Delegate type for handing out an instance of this element; subclasses supply get().
	 */
	public abstract static class Getter extends Delegate
	{
		public abstract DataLabelsElement2 get();
	}
	public abstract static class Setter extends Delegate
	{
	}
	/**
	 * Alignment code parsed from the pos attribute by TextAlignmentTypes; zero is the unset value,
	 * so writeElement emits no attribute for it.
	 */
	private int pos;
	private FormatCodeParser numFmt;
	private ShapePropertiesData spPr;
	private TextBody txPr;
	private DataLabelVisibilities visibility;
	private String separator;
	/**
	 * Repeating children in the order appended; unlike the single children they have no count
	 * limit.
	 */
	private List<DataLabel> dataLabels;
	private List<DataLabelIndex> dataLabelsHidden;
	private ExtensionListElement2 extLst;
	private FormatCodeParser.FormatCodeAccessor numFmtAdder;
	private FormatCodeParser.FormatCodeSetter numFmtSetter;
	private ShapePropertiesData.Factory spPrAdder;
	private ShapePropertiesData.Setter spPrSetter;
	private TextBody.TextBodyFactory txPrAdder;
	private TextBody.TextBodySetter txPrSetter;
	private DataLabelVisibilities.DataLabelVisibilitiesFactory visibilityAdder;
	private DataLabelVisibilities.DataLabelVisibilitiesSetter visibilitySetter;
	private DataLabel.DataLabelFactory dataLabelAdder;
	private DataLabel.DataLabelSetter dataLabelAppender;
	private DataLabelIndex.DataLabelIndexFactory dataLabelHiddenAdder;
	private DataLabelIndex.DataLabelIndexSetter dataLabelHiddenAppender;
	private ExtensionListElement2.Adder extLstAdder;
	private ExtensionListElement2.Setter extLstSetter;

	/**
	 * Maps each name to its position in this list. Indices 0 to 7 are the child element names used
	 * by parseElement, and index 8, pos, is the attribute name used by parseAttributes. Reordering
	 * the names changes the numbers that both switches depend on.
	 */
	private static final AttributeNameTable elementNames;

	static
	{
		elementNames = new AttributeNameTable("numFmt", "spPr", "txPr", "visibility", "separator", "dataLabel", "dataLabelHidden", "extLst", "pos");
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Saved before attributes are read so the loop can recognise this element's own end tag
		// among those of nested elements.
		String elementName = reader.getName();
		parseAttributes(reader);
		boolean processChildElement = false;
		// Checked after parseAttributes has moved the reader back to the element; an empty element
		// has no children and no end tag to wait for.
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip() the reader already stands on the following node
		while ((processChildElement && (reader.isEof() == false)) || reader.read())
		{
			processChildElement = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// For example a child named dataLabel looks up to 5 and is appended to dataLabels;
				// a name outside the table goes to default and is skipped whole.
				switch (elementNames.lookup(reader.getName()))
				{
case 0:
	// A repeated single child read here replaces the earlier one, whereas the add methods throw in
	// that case.
	numFmt = new FormatCodeParser(reader);
	break;
case 1:
	spPr = new ShapePropertiesData(reader);
	break;
case 2:
	txPr = new TextBody(reader);
	break;
case 3:
	visibility = new DataLabelVisibilities(reader);
	break;
case 4:
{
	// Starts from the value the reader reports on the start tag, then appends the value of each
	// following node up to and including the first end tag, so text split across several nodes
	// ends up as one string.
	separator = reader.getValue();
	// A self-closing separator keeps just that first value, since reading on would run past the
	// element.
	if (reader.isEmptyElement())
	{
		break;
	}

	while (reader.getNodeType() != XmlReader.END_ELEMENT)
	{
		reader.read();
		separator = StringHelper.concat6(separator, reader.getValue());
	}
}
	break;
case 5:
{
	DataLabel dataLabel = new DataLabel(reader);
	dataLabels.addItem(dataLabel);
}
	break;
case 6:
{
	DataLabelIndex dataLabelHidden = new DataLabelIndex(reader);
	dataLabelsHidden.addItem(dataLabelHidden);
}
	break;
case 7:
	extLst = new ExtensionListElement2(reader);
	break;
default:
	reader.skip();
	// Tells the loop condition not to call read() again, which would pass over the node that
	// skip() left the reader on.
	processChildElement = true;
	break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no element data and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processCommonAttribute = true;
			// The local name is tried first; only when it matches nothing is the name built by
			// qualifiedName looked up, so either form of the attribute name sets pos.
			switch (elementNames.lookup(reader.getLocalName()))
			{
case 8:
	pos = TextAlignmentTypes.parseAlignment(reader.getValue());
	break;
default:
	processCommonAttribute = false;
	break;
			}
			if (processCommonAttribute == false)
			{
				switch (elementNames.lookup(qualifiedName(reader)))
				{
case 8:
	pos = TextAlignmentTypes.parseAlignment(reader.getValue());
	break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which parseElement
		// relies on when it next checks isEmptyElement and reads children.
		reader.moveToElement();
	}

	public DataLabelsElement2(XmlReader reader)
	{
		parseFrom(reader);
	}

	public DataLabelsElement2()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// The two lists must exist before parseElement or addDataLabel and addDataLabelHidden
		// append to them.
		pos = 0;
		dataLabels = new List<DataLabel>();
		dataLabelsHidden = new List<DataLabelIndex>();
	}

	@Override
	protected void initDelegates()
	{
		// Each adder delegate forwards create() to the matching private add method, so children
		// created through a delegate get the same duplicate check that the add method makes.
		numFmtAdder = new FormatCodeParser.FormatCodeAccessor()
			{
				@Override
				public FormatCodeParser create()
				{
					return addNumFmt();
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddNumFmtInternal()"; } 			};
		numFmtSetter = new FormatCodeParser.FormatCodeSetter()
			{
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumberFormatElementData)"; } 			};
		spPrAdder = new ShapePropertiesData.Factory()
			{
				@Override
				public ShapePropertiesData create()
				{
					return addSpPr();
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddSpPrInternal()"; } 			};
		// Setter delegates call set methods that replace the current child without any duplicate
		// check.
		spPrSetter = new ShapePropertiesData.Setter()
			{
				@Override
				public void apply(ShapePropertiesData param)
				{
					setSpPr(param);
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)"; } 			};
		txPrAdder = new TextBody.TextBodyFactory()
			{
				@Override
				public TextBody create()
				{
					return addTxPr();
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddTxPrInternal()"; } 			};
		txPrSetter = new TextBody.TextBodySetter()
			{
				@Override
				public void apply(TextBody param)
				{
					setTxPr(param);
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)"; } 			};
		visibilityAdder = new DataLabelVisibilities.DataLabelVisibilitiesFactory()
			{
				@Override
				public DataLabelVisibilities create()
				{
					return addVisibility();
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddVisibilityInternal()"; } 			};
		visibilitySetter = new DataLabelVisibilities.DataLabelVisibilitiesSetter()
			{
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetVisibilityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelVisibilitiesElementData)"; } 			};
		dataLabelAdder = new DataLabel.DataLabelFactory()
			{
				@Override
				public DataLabel create()
				{
					return addDataLabel();
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddDataLabelInternal()"; } 			};
		dataLabelAppender = new DataLabel.DataLabelSetter()
			{
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AppendDataLabelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData)"; } 			};
		dataLabelHiddenAdder = new DataLabelIndex.DataLabelIndexFactory()
			{
				@Override
				public DataLabelIndex create()
				{
					return addDataLabelHidden();
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddDataLabelHiddenInternal()"; } 			};
		dataLabelHiddenAppender = new DataLabelIndex.DataLabelIndexSetter()
			{
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AppendDataLabelHiddenInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelHiddenElementData)"; } 			};
		extLstAdder = new ExtensionListElement2.Adder()
			{
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddExtLstInternal()"; } 			};
		extLstSetter = new ExtensionListElement2.Setter()
			{
				@Override
				public void apply(ExtensionListElement2 param)
				{
					setExtLst(param);
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)"; } 			};
	}

	@Override
	protected void createChildren() {}

	@Override
	public void writeElement(String currentNs, UriMappingWriter writer, String localName)
	{
		// Attributes must be written before any child element, so pos comes straight after the
		// start tag.
		writer.writeStartElement(currentNs, localName, null);
		// Zero produces no attribute; any other value is turned back into text by
		// TextAlignmentTypes.formatAlignment.
		if (pos != 0)
		{
			writer.writeUriAttribute("pos", TextAlignmentTypes.formatAlignment(pos));
		}
		// Children follow a fixed order, and each missing one is simply omitted.
		if (numFmt != null)
		{
			numFmt.writeElement("cx", writer, "numFmt");
		}
		if (spPr != null)
		{
			spPr.writeElement("cx", writer, "spPr");
		}
		if (txPr != null)
		{
			txPr.writeElement("cx", writer, "txPr");
		}
		if (visibility != null)
		{
			visibility.writeElement("cx", writer, "visibility");
		}
		// An empty separator string is still passed to writeTextElement; only null leaves the
		// element out.
		if (separator != null)
		{
			writeTextElement("cx", writer, "separator", separator, false);
		}
		// Each list is walked with an explicit iterator that is disposed in finally if it
		// implements IDisposable, so it is released even when writing a child throws.
		Iterator dataLabelIterator = dataLabels.iterator();
		try
		{
			while (dataLabelIterator.hasNext())
			{
				((DataLabel) dataLabelIterator.next()).writeElement("cx", writer, "dataLabel");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(dataLabelIterator, IDisposable.class))
			{
				((IDisposable) dataLabelIterator).dispose();
			}
		}
		Iterator dataLabelHiddenIterator = dataLabelsHidden.iterator();
		try
		{
			while (dataLabelHiddenIterator.hasNext())
			{
				((DataLabelIndex) dataLabelHiddenIterator.next()).writeElement("cx", writer, "dataLabelHidden");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(dataLabelHiddenIterator, IDisposable.class))
			{
				((IDisposable) dataLabelHiddenIterator).dispose();
			}
		}
		if (extLst != null)
		{
			extLst.writeElement("cx", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final FormatCodeParser.FormatCodeAccessor getNumFmtAdder()
	{
		return numFmtAdder;
	}

	private FormatCodeParser addNumFmt()
	{
		// A second numFmt is refused with an exception rather than replacing the first; addSpPr,
		// addTxPr and addVisibility keep the same rule.
		if (this.numFmt != null)
		{
			throw new Exception("Only one <numFmt> element can be added.");
		}

		numFmt = new FormatCodeParser();
		return numFmt;
	}

	public final ShapePropertiesData.Factory getSpPrAdder()
	{
		return spPrAdder;
	}

	private ShapePropertiesData addSpPr()
	{
		if (spPr != null)
		{
			throw new Exception("Only one <spPr> element can be added.");
		}

		spPr = new ShapePropertiesData();
		return spPr;
	}

	private void setSpPr(ShapePropertiesData shapeProperties)
	{
		this.spPr = shapeProperties;
	}

	public final TextBody.TextBodyFactory getTxPrAdder()
	{
		return txPrAdder;
	}

	private TextBody addTxPr()
	{
		if (txPr != null)
		{
			throw new Exception("Only one <txPr> element can be added.");
		}

		txPr = new TextBody();
		return txPr;
	}

	private void setTxPr(TextBody textProperties)
	{
		this.txPr = textProperties;
	}

	public final DataLabelVisibilities.DataLabelVisibilitiesFactory getVisibilityAdder()
	{
		return visibilityAdder;
	}

	private DataLabelVisibilities addVisibility()
	{
		if (visibility != null)
		{
			throw new Exception("Only one <visibility> element can be added.");
		}

		visibility = new DataLabelVisibilities();
		return visibility;
	}

	public final DataLabel.DataLabelFactory getDataLabelAdder()
	{
		return dataLabelAdder;
	}

	private DataLabel addDataLabel()
	{
		// Each call appends a fresh empty label and hands it back for the caller to fill; there is
		// no limit on how many are added.
		DataLabel dataLabel = new DataLabel();
		dataLabels.addItem(dataLabel);
		return dataLabel;
	}

	public final DataLabelIndex.DataLabelIndexFactory getDataLabelHiddenAdder()
	{
		return dataLabelHiddenAdder;
	}

	private DataLabelIndex addDataLabelHidden()
	{
		DataLabelIndex dataLabelHidden = new DataLabelIndex();
		dataLabelsHidden.addItem(dataLabelHidden);
		return dataLabelHidden;
	}

	public final ExtensionListElement2.Setter getExtLstSetter()
	{
		return extLstSetter;
	}

	private void setExtLst(ExtensionListElement2 extensionList)
	{
		this.extLst = extensionList;
	}

	public final int getPos()
	{
		return pos;
	}

	/**
	 * Setting zero makes writeElement leave the pos attribute out.
	 */
	public final void setPos(int value)
	{
		pos = value;
	}

	public final FormatCodeParser getNumFmt()
	{
		return numFmt;
	}

	public final ShapePropertiesData getSpPr()
	{
		return spPr;
	}

	public final TextBody getTxPr()
	{
		return txPr;
	}

	public final DataLabelVisibilities getVisibility()
	{
		return visibility;
	}

	public final String getSeparator()
	{
		return separator;
	}

	public final void setSeparator(String value)
	{
		separator = value;
	}

	/**
	 * Returns the current labels as an array in list order; an empty list gives an empty array.
	 */
	public final DataLabel[] getDataLabels()
	{
		return dataLabels.toArray(new DataLabel[0]);
	}

	public final DataLabelIndex[] getDataLabelsHidden()
	{
		return dataLabelsHidden.toArray(new DataLabelIndex[0]);
	}

	public final ExtensionListElement2 getExtLst()
	{
		return extLst;
	}

}
