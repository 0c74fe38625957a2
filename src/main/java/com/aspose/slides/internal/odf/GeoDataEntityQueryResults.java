package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GeoDataEntityQueryResults extends ElementBase3
{
	/**
	 * Made empty by reset and filled only by parseElement; both parsing and writing need reset to
	 * have run first.
	 */
	private List<GeoDataEntityQueryResult> items;
	private GeoDataEntityQueryResult.AddQueryHandler addItemHandler;
	private GeoDataEntityQueryResult.SetQueryHandler appendItemHandler;
	public static abstract class AppendItemHandler extends com.aspose.slides.ms.System.DelegateBase {}
	public static abstract class AddItemHandler extends com.aspose.slides.ms.System.DelegateBase {}
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("geoDataEntityQueryResult");
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String tempXmlTag = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean skip_ = false;
		// skip_ prevents a second read() right after r.skip(). The loop stops on the end tag with
		// this element's name, and an empty element returns before reaching it.
		while ((skip_ && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getName(), tempXmlTag)))
		{
			skip_ = false;
			if (r.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (childNames.indexOf(r.getName()))
			{
				case 0:
					{
						// The item reads from the same reader, so this loop continues from
						// wherever that item's parsing left off.
						GeoDataEntityQueryResult item = new GeoDataEntityQueryResult(r);
						// Every match is added; repeated results are not merged.
						items.addItem(item);
					}
					break;
				default:
					r.skip();
					skip_ = true;
			}
		}
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
	}
	
	public GeoDataEntityQueryResults(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		super();
		parseFrom(r);
	}
	
	public GeoDataEntityQueryResults()
	{
		super();
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		items = new List<GeoDataEntityQueryResult>();
	}
	
	@Override
	protected void initDelegates()
	{
		addItemHandler = new GeoDataEntityQueryResult.AddQueryHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultsElementData.AddGeoDataEntityQueryResultInternal()";
			}
		};
		appendItemHandler = new GeoDataEntityQueryResult.SetQueryHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultsElementData.AppendGeoDataEntityQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData)";
			}
		};
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter w, String tagname)
	{
		w.writeStartElement(prefix, tagname, null);
		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
				((GeoDataEntityQueryResult) iterator.next()).writeElement("cx", w, "geoDataEntityQueryResult");
		}
		finally
		{
			// Disposal runs in finally, so it still happens if writing an item throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		w.writeEndElement();
	}
}
