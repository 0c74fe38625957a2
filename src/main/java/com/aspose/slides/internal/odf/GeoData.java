package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoData extends ElementBase3
{
	private String entityName;
	private String entityId;
	private double east;
	private double west;
	private double north;
	private double south;
	private GeoPolygons polygons;
	private CopyrightElement copyrights;
	private GeoPolygons.AddDelegate addPolygonsHandler;
	private GeoPolygons.SetDelegate setPolygonsHandler;
	private CopyrightElement.CopyrightAddDelegate addCopyrightsHandler;
	private CopyrightElement.CopyrightSetDelegate setCopyrightsHandler;
	public static abstract class SetHandler extends com.aspose.slides.ms.System.DelegateBase {}
	public static abstract class AddHandler extends com.aspose.slides.ms.System.DelegateBase {}
	/**
	 * The order here fixes the case numbers used below; inserting a name shifts every later index.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("geoPolygons", "copyrights", "entityName", "entityId", "east", "west", "north", "south");
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String tempXmlTag = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean skip_ = false;
		// skip_ avoids a second advance after r.skip(); the loop ends on the end tag with this
		// element's name.
		while ((skip_ && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getName(), tempXmlTag)))
		{
			skip_ = false;
			if (r.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (childNames.indexOf(r.getName()))
			{
				case 0:
					polygons = new GeoPolygons(r);
					break;
				case 1:
					copyrights = new CopyrightElement(r);
					break;
				default:
					r.skip();
					skip_ = true;
			}
		}
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		// Each attribute is looked up by local name first and, only when that misses, by the name
		// qualifiedName gives. Attributes named exactly xmlns are passed over.
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getName()))
				continue;
			boolean match_ = true;
			switch (childNames.indexOf(r.getLocalName()))
			{
				case 2:
					entityName = r.getValue();
					break;
				case 3:
					entityId = r.getValue();
					break;
				case 4:
					// parseDouble is the inherited converter; a bound that never appears keeps the
					// NaN set by reset.
					east = parseDouble(r.getValue());
					break;
				case 5:
					west = parseDouble(r.getValue());
					break;
				case 6:
					north = parseDouble(r.getValue());
					break;
				case 7:
					south = parseDouble(r.getValue());
					break;
				default:
					match_ = false;
			}
			if (match_)
				continue;
			switch (childNames.indexOf(qualifiedName(r)))
			{
				case 2:
					entityName = r.getValue();
					break;
				case 3:
					entityId = r.getValue();
					break;
				case 4:
					east = parseDouble(r.getValue());
					break;
				case 5:
					west = parseDouble(r.getValue());
					break;
				case 6:
					north = parseDouble(r.getValue());
					break;
				case 7:
					south = parseDouble(r.getValue());
					break;
			}
		}
		// Moves the reader off the last attribute back to content, so parseElement can test
		// isEmptyElement and walk the children.
		r.moveToContent();
	}
	
	public GeoData(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		super();
		parseFrom(r);
	}
	
	public GeoData()
	{
		super();
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		// NaN marks a bound as not read.
		east = Double.NaN;
		west = Double.NaN;
		north = Double.NaN;
		south = Double.NaN;
	}
	
	@Override
	protected void initDelegates()
	{
		// Each handler field gets an anonymous delegate that only returns a fixed identifier
		// string.
		addPolygonsHandler = new GeoPolygons.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.AddGeoPolygonsInternal()";
			}
		};
		setPolygonsHandler = new GeoPolygons.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.SetGeoPolygonsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonsElementData)";
			}
		};
		addCopyrightsHandler = new CopyrightElement.CopyrightAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.AddCopyrightsInternal()";
			}
		};
		setCopyrightsHandler = new CopyrightElement.CopyrightSetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.SetCopyrightsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_CopyrightsElementData)";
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
		// All six attributes are written unconditionally, so a bound never read goes out as the
		// doubleToString form of NaN.
		w.writeUriAttribute("entityName", entityName);
		w.writeUriAttribute("entityId", entityId);
		w.writeUriAttribute("east", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(east));
		w.writeUriAttribute("west", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(west));
		w.writeUriAttribute("north", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(north));
		w.writeUriAttribute("south", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(south));
		if (polygons != null)
			polygons.writeElement("cx", w, "geoPolygons");
		if (copyrights != null)
			copyrights.writeElement("cx", w, "copyrights");
		w.writeEndElement();
	}
}
