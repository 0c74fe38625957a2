package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoDataEntity extends ElementBase3
{
	/**
	 * Code from parseGeoType; it starts at 0 after reset.
	 */
	private int entityType;
	private String entityId;
	public static abstract class SetHandler extends com.aspose.slides.ms.System.DelegateBase {}
	public static abstract class AddHandler extends com.aspose.slides.ms.System.DelegateBase {}
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("entityType", "entityId");
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String tempXmlTag = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean skip_ = false;
		while ((skip_ && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getName(), tempXmlTag)))
		{
			skip_ = false;
			if (r.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (childNames.indexOf(r.getName()))
			{
				default:
					r.skip();
					skip_ = true;
			}
		}
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getName()))
				continue;
			boolean match_ = true;
			// The local name is tried first; the qualifiedName form is consulted only if the local
			// name matched neither attribute.
			switch (childNames.indexOf(r.getLocalName()))
			{
				case 0:
					entityType = GeoLocationTypes.parseGeoType(r.getValue());
					break;
				case 1:
					entityId = r.getValue();
					break;
				default:
					match_ = false;
			}
			if (match_)
				continue;
			switch (childNames.indexOf(qualifiedName(r)))
			{
				case 0:
					entityType = GeoLocationTypes.parseGeoType(r.getValue());
					break;
				case 1:
					entityId = r.getValue();
					break;
			}
		}
		// Returns the reader from the attributes to the element, so the empty-element test and
		// child loop work.
		r.moveToContent();
	}
	
	public GeoDataEntity(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		super();
		parseFrom(r);
	}
	
	public GeoDataEntity()
	{
		super();
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		entityType = 0;
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter w, String tagname)
	{
		w.writeStartElement(prefix, tagname, null);
		// Both attributes are always written, entityType through formatGeoType even when it still
		// holds 0.
		w.writeUriAttribute("entityType", GeoLocationTypes.formatGeoType(entityType));
		w.writeUriAttribute("entityId", entityId);
		w.writeEndElement();
	}
}
