/*
 * Reads and writes a chart element with an optional title, a plot area, an optional legend and an
 * optional extension list. parseElement hands each recognized child start element to its own
 * parser class, keeps the result in one field and skips any other child. writeElement emits the
 * children in the fixed order title, plotArea, legend, extLst. The plot area is written without a
 * null check, so it must be present when writing, and createChildren supplies an empty one;
 * callbacks from initDelegates let outside code create the title and legend (one each) and replace
 * the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartElementParser extends ElementBase3
{
	/**
	 * Null when there is no title child; writeElement then omits it.
	 */
	private ChartTitleElementData title;
	private PlotAreaElement plotArea;
	private LegendParser legend;
	private ExtensionListElement2 extLst;

	private ChartTitleElementData.ElementAdder titleAdder;
	private ChartTitleElementData.ElementSetter titleSetter;
	private LegendParser.ElementAccessor legendAdder;
	private LegendParser.ElementSetter legendSetter;
	private ExtensionListElement2.Adder extLstAdder;
	private ExtensionListElement2.Setter extLstSetter;

	/**
	 * Maps child local names to indexes 0 to 3, the order the parseElement switch expects.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable("title",
			"plotArea",
			"legend",
			"extLst");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// Reads child nodes until the end element (node type 15) of this element; node type 1 is a start element.
		boolean unknownSkipped = false;
		// After a skip the reader already sits on the next node, so the flag swaps read() for an
		// end-of-input check; otherwise the loop reads until this element's own end tag.
		while ((unknownSkipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unknownSkipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.getIndex(reader.getLocalName()))
				{
					case 0:
						// A repeated title replaces the earlier one here, while addTitle would
						// throw.
						this.title = new ChartTitleElementData(reader);
						break;
					case 1:
						// Replaces whatever plotArea held before, including a default from
						// createChildren.
						this.plotArea = new PlotAreaElement(reader);
						break;
					case 2:
						this.legend = new LegendParser(reader);
						break;
					case 3:
						this.extLst = new ExtensionListElement2(reader);
						break;
					default:
						// Unknown children are skipped with their subtrees, so their content is
						// not read as children of this element.
						reader.skip();
						unknownSkipped = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public  ChartElementParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ChartElementParser()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		this.titleAdder = new ChartTitleElementData.ElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartElementData.AddTitleInternal()";
			}

			@Override
			public ChartTitleElementData create()
			{
				return addTitle();
			}
		};

		this.titleSetter = new ChartTitleElementData.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData)";
			}
		};

		this.legendAdder = new LegendParser.ElementAccessor()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartElementData.AddLegendInternal()";
			}

			@Override
			public LegendParser create()
			{
				return addLegend();
			}
		};

		this.legendSetter = new LegendParser.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartElementData.SetLegendInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData)";
			}
		};

		this.extLstAdder = new ExtensionListElement2.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartElementData.AddExtLstInternal()";
			}
		};

		this.extLstSetter = new ExtensionListElement2.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListElement2 extLst)
			{
				setExtLst(extLst);
			}
		};
	}

	@Override
	protected void createChildren()
	{
		// Gives writeElement a plotArea to write; without it, writing would fail on the null
		// field.
		this.plotArea = new PlotAreaElement();
	}

	@Override
	public void writeElement(String nsPrefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(nsPrefix, localName, null);

		if (this.title != null)
			this.title.writeElement("cx", writer, "title");

		// Written unconditionally, because plotArea is the one child this element always has.
		this.plotArea.writeElement("cx", writer, "plotArea");

		if (this.legend != null)
			this.legend.writeElement("cx", writer, "legend");

		if (this.extLst != null)
			this.extLst.writeElement("cx", writer, "extLst");

		writer.writeEndElement();
	}

	public final ChartTitleElementData.ElementAdder getTitleAdder()
	{
		return this.titleAdder;
	}

	/**
	 * The first call creates and stores an empty title; a second call throws instead of replacing
	 * it.
	 */
	private ChartTitleElementData addTitle()
	{
		if (this.title != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <title> element can be added.");

		this.title = new ChartTitleElementData();
		return this.title;
	}

	public final LegendParser.ElementAccessor getLegendAdder()
	{
		return this.legendAdder;
	}

	/**
	 * Same one-instance rule as addTitle, applied to the legend.
	 */
	private LegendParser addLegend()
	{
		if (this.legend != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <legend> element can be added.");

		this.legend = new LegendParser();
		return this.legend;
	}

	private void setExtLst(ExtensionListElement2 extLst)
	{
		this.extLst = extLst;
	}

	public final ChartTitleElementData getTitle()
	{
		return this.title;
	}

	public final PlotAreaElement getPlotArea()
	{
		return this.plotArea;
	}

	public final LegendParser getLegend()
	{
		return this.legend;
	}
}
