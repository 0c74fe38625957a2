package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/** 
 Represents the shared string table element.
*/
public class SharedStringTable extends ElementBase3
{
	/**
	 * Both counts hold an unsigned 32-bit value in a long; 4294967295 (all 32 bits set) means "not
	 * given" and keeps the attribute out of the output.
	 */
	private long count;
    private long uniqueCount;
    private List<RichTextElement> items; 
    private ExtensionList extLst;

	private RichTextElement.RichTextAdder addSiDelegate;
	private RichTextElement.RichTextSetter appendSiDelegate;
	private ExtensionList.ItemAdder addExtLstDelegate;
	private ExtensionList.ItemAppender setExtLstDelegate;

	
	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean nextElement = false;
		// After a skip the reader already stands on the next node, unless the end of input was reached.
		while (((nextElement && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			nextElement = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						RichTextElement element = new RichTextElement(reader);
						// Items keep document order, and duplicates are kept.
						items.addItem(element);
						break;
					}
					case 1:
					{
						// A repeated extLst replaces the earlier one.
						extLst = new ExtensionList(reader);
						break;
					}
					default:
					{
						// skip leaves the reader on the following node, so the flag keeps the loop
						// from reading past it.
						reader.skip();
						nextElement = true;
						break;
					}

				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}
			boolean found = true;
			switch (ATTRIBUTES.indexOf(reader.getLocalName()))
			{
				case 2:
				{
					// The mask keeps the low 32 bits: "-1" becomes 4294967295 and is then treated
					// as absent, and "4294967296" becomes 0.
					count = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					break;
				}
				case 3:
				{
					uniqueCount = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					break;
				}
				default:
				{
					found = false;
					break;
				}

			}
			if (!found)
			{
				// A name whose local form matched nothing gets a second lookup through readName;
				// names matching neither lookup are ignored.
				switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
				{
					case 2:
					{
						count = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
					}
					case 3:
					{
						uniqueCount = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
					}

				}
			}
		}
		// Back on the element, so readElement's isEmptyElement check sees the element and not the
		// last attribute.
		reader.moveToElement();
	}
	/** 
	 Creates a new object with data read from the reader provided.
	 
	 @param reader Reader instance to read object data from.
	*/
	public SharedStringTable(XmlReader reader)
	{		parseFrom(reader);
	}

	/** 
	 Creates a new object with default content.
	*/
	public SharedStringTable()
	{		initDefaults();
	}

	@Override
	protected void reset()
	{
		count = 4294967295L;
		uniqueCount = 4294967295L;
		// readElement, addSi and writeTo use this list without a null check.
		items = new List<RichTextElement>();
	}

	@Override
	protected void initDelegates()
	{
		addSiDelegate = new RichTextElement.RichTextAdder()
	   {
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.AddSiInternal()";
		}

	};
		// Forwards to addSi, so appended items follow any read from XML.
		appendSiDelegate = new RichTextElement.RichTextSetter()
	   {
		@Override
		public void supply(RichTextElement parm) {
					addSi(parm);
		}

		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.AppendSiInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData)";
		}

	};
		addExtLstDelegate = new ExtensionList.ItemAdder()
	   {
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.AddExtLstInternal()";
		}

	};
		setExtLstDelegate = new ExtensionList.ItemAppender()
	   {
		@Override
		public void apply(ExtensionList parm) {
					setExtLst(parm);
		}

		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
		}

	};
    }

	@Override
	protected void createChildren()
	{
    }
	/** 
	 Serializes the object to XML using the writer provided.
	 
	 @param tagPrefix Prefix to use for the tag name.
	 @param writer Writer instance used for serialization.
	 @param tagName The outer element tag name.
	*/
	@Override
	public void writeElement(String tagPrefix, UriMappingWriter writer, String tagName)
	{
		// Prefix and namespace are fixed here, and the tagPrefix argument is not used.
		writer.writeStartElement("ssml", tagName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		// setCount stores any long, so this check masks too: after setCount(-1) the attribute is
		// omitted, the same as the default.
		if ((count & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("count", XmlValueConverter.uintToString(count));
		}
		if ((uniqueCount & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("uniqueCount", XmlValueConverter.uintToString(uniqueCount));
		}
		{
			Iterator<RichTextElement> item = items.iterator();
			try {
				while (item.hasNext())
				{
					item.next().writeElement("ssml", writer, "si");
				}
			}
			finally
			{
				// Runs even if writing an item throws.
				if (TypeCasts.isDisposableIterator(item, IDisposable.class))
				{
					((IDisposable)item).dispose();
				}
			}
		}
		if (extLst != null)
		{
			extLst.writeElement("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/** 
	 Provides ability to append Si elements to the SharedStringTable element.
	*/
	public final RichTextElement.RichTextSetter getAppendSiDelegate()
	{
		        return appendSiDelegate;
	}

	private void addSi(RichTextElement parmSi)
	{
		items.addItem(parmSi);
	}

	/** 
	 Provides ability to set ExtLst element to the SharedStringTable element.
	*/
	public final ExtensionList.ItemAppender getSetExtLstDelegate()
	{
		        return setExtLstDelegate;
	}

	private void setExtLst(ExtensionList parmExtLst)
	{
		extLst = parmExtLst;
	}

	/**
	 * Positions are the case labels: 0 and 1 are child elements, 2 and 3 attributes; reordering
	 * breaks the switches.
	 */
	private final static AttributeNameTable ATTRIBUTES = new AttributeNameTable(
		"si", 
		"extLst", 
		"count", 
		"uniqueCount");

	/** 
	 Represents <b>count</b> attribute of the SharedStringTable element.
 Default value is <i>4294967295</i>.
	*/
	public final void setCount(long value)
	{
		// Stored as given; only the low 32 bits count when writeTo checks for the default.
		count = value;
	}

	/** 
	 Represents <b>uniqueCount</b> attribute of the SharedStringTable element.
 Default value is <i>4294967295</i>.
	*/
	public final void setUniqueCount(long value)
	{
		uniqueCount = value;
	}

	/** 
	 Allows to read a list of all Si element instances in the SharedStringTable.
	*/
	public final RichTextElement[] getItems()
	{
		return items.toArray(new RichTextElement[0]);
	}

	/** 
	 Allows to get ExtLst element of the SharedStringTable.
	*/
	public final ExtensionList getExtLst()
	{
		return extLst;
	}
}
