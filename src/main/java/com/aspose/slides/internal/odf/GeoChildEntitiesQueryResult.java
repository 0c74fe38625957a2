package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoChildEntitiesQueryResult extends ElementBase3
{
	/**
	 * Last geoChildEntitiesQuery child read; null when there was none.
	 */
	private GeoChildEntitiesQuery query;
	/**
	 * Last geoChildEntities child read; null when there was none.
	 */
	private GeoChildEntities entities;
	private GeoChildEntitiesQuery.GeoChildTypesAdderHandler addQueryHandler;
	private GeoChildEntitiesQuery.GeoChildTypesSetterHandler setQueryHandler;
	private GeoChildEntities.GeoHierarchyEntityAdderHandler addEntitiesHandler;
	private GeoChildEntities.GeoHierarchyEntityAppenderHandler setEntitiesHandler;
	public static abstract class SetQueryHandler extends com.aspose.slides.ms.System.DelegateBase {}
	public static abstract class AddQueryHandler extends com.aspose.slides.ms.System.DelegateBase {}
	/**
	 * Indices 0 and 1 select the two child element kinds in parseElement; names outside the table
	 * reach the default branch and are skipped.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("geoChildEntitiesQuery", "geoChildEntities");
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String endTag_ = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean skip_ = false;
		// The loop ends on the end tag bearing this element's name. skip_ stops read() from being
		// called again right after r.skip() has already moved the reader forward.
		while ((skip_ && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getName(), endTag_)))
		{
			skip_ = false;
			if (r.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (childNames.indexOf(r.getName()))
			{
				case 0:
					// A second geoChildEntitiesQuery replaces the first, so only one is kept and
					// written.
					query = new GeoChildEntitiesQuery(r);
					break;
				case 1:
					entities = new GeoChildEntities(r);
					break;
				default:
					// Unknown children are skipped together with their whole subtree.
					r.skip();
					skip_ = true;
			}
		}
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
	}
	
	public GeoChildEntitiesQueryResult(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		super();
		parseFrom(r);
	}
	
	public GeoChildEntitiesQueryResult()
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
		addQueryHandler = new GeoChildEntitiesQuery.GeoChildTypesAdderHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.AddGeoChildEntitiesQueryInternal()";
			}
		};
		setQueryHandler = new GeoChildEntitiesQuery.GeoChildTypesSetterHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.SetGeoChildEntitiesQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryElementData)";
			}
		};
		addEntitiesHandler = new GeoChildEntities.GeoHierarchyEntityAdderHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.AddGeoChildEntitiesInternal()";
			}
		};
		setEntitiesHandler = new GeoChildEntities.GeoHierarchyEntityAppenderHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.SetGeoChildEntitiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesElementData)";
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
		// Children are written with the cx prefix no matter which prefix this element itself was
		// given.
		if (query != null)
			query.writeElement("cx", w, "geoChildEntitiesQuery");
		if (entities != null)
			entities.writeElement("cx", w, "geoChildEntities");
		w.writeEndElement();
	}
}
