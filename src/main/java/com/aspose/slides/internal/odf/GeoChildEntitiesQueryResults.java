package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GeoChildEntitiesQueryResults extends ElementBase3
{
	/**
	 * Created empty by reset. parseElement appends here, so reset must have run before parsing.
	 */
	private List<GeoChildEntitiesQueryResult> items;
	private GeoChildEntitiesQueryResult.AddQueryHandler addItemHandler;
	private GeoChildEntitiesQueryResult.SetQueryHandler appendItemHandler;
	public static abstract class AppendItemHandler extends com.aspose.slides.ms.System.DelegateBase {}
	public static abstract class AddItemHandler extends com.aspose.slides.ms.System.DelegateBase {}
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("geoChildEntitiesQueryResult");
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String endTag_ = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean skip_ = false;
		// read() is bypassed once after r.skip(), because skip has already advanced to the next
		// node; the loop ends on this element's own end tag.
		while ((skip_ && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getName(), endTag_)))
		{
			skip_ = false;
			if (r.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (childNames.indexOf(r.getName()))
			{
				case 0:
					{
						GeoChildEntitiesQueryResult item = new GeoChildEntitiesQueryResult(r);
						// Duplicates are not merged: every matching child adds a new entry.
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
	
	public GeoChildEntitiesQueryResults(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		super();
		parseFrom(r);
	}
	
	public GeoChildEntitiesQueryResults()
	{
		super();
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		items = new List<GeoChildEntitiesQueryResult>();
	}
	
	@Override
	protected void initDelegates()
	{
		// Both handler fields get anonymous delegates whose only behaviour is returning a fixed
		// identifier string.
		addItemHandler = new GeoChildEntitiesQueryResult.AddQueryHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultsElementData.AddGeoChildEntitiesQueryResultInternal()";
			}
		};
		appendItemHandler = new GeoChildEntitiesQueryResult.SetQueryHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultsElementData.AppendGeoChildEntitiesQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData)";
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
				((GeoChildEntitiesQueryResult) iterator.next()).writeElement("cx", w, "geoChildEntitiesQueryResult");
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// does this even if writing an item throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		w.writeEndElement();
	}
}
