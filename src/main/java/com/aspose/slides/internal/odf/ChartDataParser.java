/*
 * Reads and writes a chart data element made of an optional external data reference, any number of
 * data children kept in document order, and an optional extension list. parseElement sends each
 * recognized child start element to its own parser, appends data entries to a list and overwrites
 * the single-valued fields. writeElement emits them back in the order externalData, every data
 * entry, extLst. The list is created in reset and must exist before parsing or addData adds
 * entries, while callback objects from initDelegates let outside code create or replace children
 * through the private methods.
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

public class ChartDataParser extends ElementBase3
{
	private ExternalData externalData;
	/**
	 * Created empty by reset; holds the data entries in the order they were read or added.
	 */
	private List<DataElementData> dataList;
	private ExtensionListElement2 extLst;

	private ExternalData.ExternalDataFactory externalDataAdder;
	private ExternalData.ExternalDataHandler externalDataSetter;
	private DataElementData.DataFactory dataAdder;
	private DataElementData.DataHandler dataAppender;
	private ExtensionListElement2.Adder extLstAdder;
	private ExtensionListElement2.Setter extLstSetter;

	/**
	 * Maps child local names to indexes 0 to 2, matching the switch cases in parseElement.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable("externalData", "data", "extLst");

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Captured before readAttributes so the loop can recognize this element's own end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// Reads child nodes until the end element (node type 15) of this element; node type 1 is a start element.
		boolean unknownSkipped = false;
		// When a child was skipped, reader.skip() has already moved to the next node, so the
		// condition checks for end of input instead of reading again and losing that node.
		while ((unknownSkipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unknownSkipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.getIndex(reader.getLocalName()))
				{
					case 0:
						// A repeated externalData child replaces the earlier one.
						this.externalData = new ExternalData(reader);
						break;
					case 1:
						{
							DataElementData data = new DataElementData(reader); 
							// Unlike the single-valued children, every data child is kept, so
							// three data elements produce three list entries.
							this.dataList.addItem(data);
							break;
						}
					case 2:
						this.extLst = new ExtensionListElement2(reader);
						break;
					default:
						// Skips the unknown child together with its whole subtree.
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

	public ChartDataParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ChartDataParser()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Gives a fresh list on each reset, so entries from an earlier parse or from addData do
		// not survive it.
		this.dataList = new List<DataElementData>();
	}

	@Override
	protected void initDelegates()
	{
		this.externalDataAdder = new ExternalData.ExternalDataFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.AddExternalDataInternal()";
			}
		};

		this.externalDataSetter = new ExternalData.ExternalDataHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.SetExternalDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExternalDataElementData)";
			}

			@Override
			public void handle(ExternalData externalData)
			{
				setExternalData(externalData);
			}
		};

		this.dataAdder = new DataElementData.DataFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.AddDataInternal()";
			}

			@Override
			public DataElementData create()
			{
				return addData();
			}
		};

		this.dataAppender = new DataElementData.DataHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.AppendDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData)";
			}
		};

		this.extLstAdder = new ExtensionListElement2.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.AddExtLstInternal()";
			}
		};

		this.extLstSetter = new ExtensionListElement2.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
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
	}

	@Override
	public void writeElement(String nsPrefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(nsPrefix, localName, null);

		if (this.externalData != null)
			this.externalData.writeElement("cx", writer, "externalData");

		// Writing in list order keeps the data elements in the order they were read or added.
		Iterator<DataElementData> iterator = dataList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().writeElement("cx", writer, "data");
			}
		}
		finally
		{
			// The iterator is disposed in finally when it implements IDisposable, so it is
			// released even if a child write throws.
			if (TypeCasts.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		if (this.extLst != null)
			this.extLst.writeElement("cx", writer, "extLst");

		writer.writeEndElement();
	}

	public final ExternalData.ExternalDataHandler getExternalDataSetter()
	{
		return this.externalDataSetter;
	}

	private void setExternalData(ExternalData externalData)
	{
		this.externalData = externalData;
	}

	public final DataElementData.DataFactory getDataAdder()
	{
		return this.dataAdder;
	}

	/**
	 * Has no limit: each call appends a new empty entry and returns it for the caller to fill.
	 */
	private DataElementData addData()
	{
		DataElementData data = new DataElementData(); 
		dataList.addItem(data);
		return data;
	}

	private void setExtLst(ExtensionListElement2 extLst)
	{
		this.extLst = extLst;
	}

	/**
	 * An empty list gives a zero-length array, not null.
	 */
	public final DataElementData[] getData()
	{
		return dataList.toArray(new DataElementData[] { });
	}
}
