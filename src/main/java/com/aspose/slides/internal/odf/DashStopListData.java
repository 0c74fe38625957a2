/*
 * Holds the ordered dash stops read from the "ds" children of an element and writes them back as
 * "a:ds" elements. parseElement builds a DashStopData for each "ds" child and skips any other
 * child. writeElement writes the stops in list order between the start and end tags. Callers can
 * also append stops through the adder delegate, whose create method adds a new default stop and
 * returns it for the caller to fill in.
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

public class DashStopListData extends ElementBase3
{
	/**
	 * Stops in document order; parsing and addDashStop both append to the end, and reset replaces
	 * the list with an empty one.
	 */
	private List<DashStopData> dashStops;
	private DashStopData.DashStopAdder addHandler;
	private DashStopData.DashStopAppender appendHandler;
	
	protected void parseElement(XmlReader xmlReader)
	{
		// Kept so the loop can recognise this element's own end tag.
		final String localName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		boolean forceReadNextElement = false;
		// Once skip has moved the reader to the next node, the flag processes that node without
		// another read, so no sibling is lost.
		while ((forceReadNextElement && !xmlReader.isEof()) || xmlReader.read())
		{
			forceReadNextElement = false;
			switch (xmlReader.getNodeType())
			{
				// start of an element
				case XmlReader.ELEMENT:
					switch (tagLookup.Lookup(xmlReader.getName()))
					{
						// Each "ds" child becomes one stop; repeated stops are all kept, in order.
						case 0x00:
							DashStopData ds = new DashStopData(xmlReader);
							dashStops.addItem(ds);
							break;
						default:
							xmlReader.skip();
							forceReadNextElement = true;
							break;
					}
					break;
				// end of an element
				case XmlReader.END_ELEMENT:
				{
					if (StringHelper.areEqual(xmlReader.getName(), localName)) 
					{
						return;
					}
				}
			}
		}
	}
	
	private static final AttributeNameTable tagLookup = new AttributeNameTable("ds");
	
	private void readAttributes(XmlReader xmlReader)
	{
	}
	
	public DashStopListData(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}
	
	public DashStopListData()
	{
		initDefaults();
	}
	
	protected void reset()
	{
		dashStops = new List<DashStopData>();
	}
	
	protected void initDelegates()
	{
		addHandler = new DashStopData.DashStopAdder() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DashStopListElementData.AddDsInternal()"; 
			} 

			// create appends a new stop to this list and returns it, so values set on the result
			// appear in this list's output.
			public DashStopData create()
			{
				return addDashStop();
			}
		};
		// The appender supplies only a delegate id.
		appendHandler = new DashStopData.DashStopAppender() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DashStopListElementData.AppendDsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DashStopElementData)"; 
			} 

		};
	}
	
	protected void createChildren()
	{
	}
	
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		Iterator iterator = dashStops.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((DashStopData) iterator.next()).writeElement("a", writer, "ds");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	
	public final DashStopData.DashStopAdder getAddHandler()
	{
		return addHandler;
	}
	
	/**
	 * The stop is added before it is returned, so the caller edits an entry that is already in the
	 * list.
	 */
	private DashStopData addDashStop()
	{
		DashStopData tmp = new DashStopData();
		dashStops.addItem(tmp);
		return tmp;
	}
	/**
	 * Returns the stops as an array in list order.
	 */
	public final DashStopData[] getDashStops()
	{
		return dashStops.toArray(new DashStopData[0]);
	}
}
