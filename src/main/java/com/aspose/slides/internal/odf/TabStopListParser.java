/*
 * Collects a list of tab stops, reading each tab child into a TabStop2 in document order and
 * skipping any other child. New empty tab stops can be appended through the factory delegate,
 * which calls addTabStop. writeElement writes the list element with the caller's prefix and name,
 * then writes each stop as a:tab in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TabStopListParser extends ElementBase3
{
	/**
	 * This list is created only in reset. parseElement, addTabStop and writeElement use it with no
	 * null check, so reset must have run before any of them.
	 */
	private List<TabStop2> tabStops;
	
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// After skipping an unknown element the reader already stands on the next node, so no read is done then.
		boolean isForceTransition = false;
		while ((isForceTransition && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
				break;
			isForceTransition = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (names.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						TabStop2 tabStop = new TabStop2(reader);
						// Every tab child is appended, so the list keeps all of them in the order
						// read, with no limit on count.
						tabStops.addItem(tabStop);
						break;
					}
					default:
					{
						reader.skip();
						isForceTransition = true;
						break;
					}
				}
			}
		}
	}

	
	private void readAttributes(XmlReader reader)
	{
	}
	
	
	public TabStopListParser(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	
	public TabStopListParser()
	{
		initDefaults();
	}

	
	@Override
	protected void reset()
	{
		tabStops = new List<TabStop2>();
	}
	
	
	private static final AttributeNameTable names = new AttributeNameTable("tab");
	
	
	public abstract static class TabAddDelegate extends DelegateBase
	{
		public abstract TabStopListParser create();
	}
	public abstract static class TabAppendDelegate extends DelegateBase
	{
	}
	
	private TabStop2.TabStopFactory tabStopFactory;
	private TabStop2.TabStopFactoryBase tabStopFactoryBase;
	
	
	@Override
	protected void initDelegates()
	{
		tabStopFactory = new TabStop2.TabStopFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopListElementData.AddTabInternal()";
			}
			
			
			@Override
			public TabStop2 create()
			{
				return addTabStop();
			}
			
		};
		tabStopFactoryBase = new TabStop2.TabStopFactoryBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopListElementData.AppendTabInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopElementData)";
			}
		};
	}

	
	@Override
	protected void createChildren()
	{
	}

	
	@Override
	public void writeElement(String prefix, UriMappingWriter out, String elementName)
	{
		out.writeStartElement(prefix, elementName, null);
		
		// The iterator is disposed in finally when it implements IDisposable, even if writing a
		// tab throws. An empty list writes just the empty wrapper.
		Iterator iterator = tabStops.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((TabStop2) iterator.next()).writeElement("a", out, "tab");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		
		out.writeEndElement();
	}
	
	
	public final TabStop2.TabStopFactory getTabStopFactory()
	{
		return tabStopFactory;
	}
	
	/**
	 * Unlike the single-child parsers, no limit applies here. Each call appends a new empty stop
	 * at the end and returns it for the caller to fill.
	 */
	private TabStop2 addTabStop()
	{
		TabStop2 tabStop = new TabStop2();
		tabStops.addItem(tabStop);
		return tabStop;
	}
	
	
	/**
	 * Returns the stops as an array in list order; an empty list gives an empty array.
	 */
	public final TabStop2[] getTabStops()
	{
		return this.tabStops.toArray(new TabStop2[0]);
	}
}
