package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoDataEntityQueryResult extends ElementBase3
{
	/**
	 * The attribute-only entity element; null until a geoDataEntityQuery child is read.
	 */
	private GeoDataEntity query;
	private GeoData geoData;
	private GeoDataEntity.AddHandler addQueryHandler;
	private GeoDataEntity.SetHandler setQueryHandler;
	private GeoData.AddHandler addDataHandler;
	private GeoData.SetHandler setDataHandler;
	public static abstract class SetQueryHandler extends com.aspose.slides.ms.System.DelegateBase {}
	public static abstract class AddQueryHandler extends com.aspose.slides.ms.System.DelegateBase {}
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("geoDataEntityQuery", "geoData");
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String tempXmlTag = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean skip_ = false;
		// After r.skip() the reader already stands on the next node, so skip_ suppresses one
		// read(); reaching this element's own end tag ends the loop.
		while ((skip_ && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getName(), tempXmlTag)))
		{
			skip_ = false;
			if (r.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (childNames.indexOf(r.getName()))
			{
				case 0:
					// A later child of the same name overwrites the earlier one.
					query = new GeoDataEntity(r);
					break;
				case 1:
					geoData = new GeoData(r);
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
	
	public GeoDataEntityQueryResult(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		super();
		parseFrom(r);
	}
	
	public GeoDataEntityQueryResult()
	{
		super();
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		// The four handler fields each get an anonymous delegate whose only behaviour is returning
		// a fixed identifier string.
		addQueryHandler = new GeoDataEntity.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.AddGeoDataEntityQueryInternal()";
			}
		};
		setQueryHandler = new GeoDataEntity.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.SetGeoDataEntityQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryElementData)";
			}
		};
		addDataHandler = new GeoData.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.AddGeoDataInternal()";
			}
		};
		setDataHandler = new GeoData.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.SetGeoDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData)";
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
		// Output order is fixed: query before geoData, regardless of the order they were read in.
		if (query != null)
			query.writeElement("cx", w, "geoDataEntityQuery");
		if (geoData != null)
			geoData.writeElement("cx", w, "geoData");
		w.writeEndElement();
	}
}
