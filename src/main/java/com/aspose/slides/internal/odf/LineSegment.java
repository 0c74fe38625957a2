/*
 * Holds the avLst, gdLst, ahLst, cxnLst, rect and pathLst children of one DrawingML element, one
 * field each. parseElement maps each known child tag to its field and skips the rest. writeElement
 * writes the fields back under the "a" prefix in a fixed order. Each part except pathLst can also
 * be added once through its adder delegate, whose create method builds an empty part, stores it
 * and returns it, or throws if that part already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineSegment extends ElementBase3
{
	/**
	 * Each field holds at most one child; when a tag repeats during parsing, the later element
	 * replaces the earlier one.
	 */
	private GeomGuideList avList;
	private GeomGuideList gdList;
	private AdjustHandleList ahList;
	private ConnectionSiteListElement cxnList;
	private RectBounds rectList;
	private PathList pathList;
	protected void parseElement(XmlReader xmlReader)
	{
		// The element's own name, so end tags of nested children do not stop parsing early.
		final String localName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		boolean forceReadNextElement = false;
		// After skip the reader is already on the next node, so the flag handles that node without
		// another read.
		while ((forceReadNextElement && !xmlReader.isEof()) || xmlReader.read())
		{
			forceReadNextElement = false;
			switch (xmlReader.getNodeType())
			{
				// start of an element
				case XmlReader.ELEMENT:
					switch (tagLookup.Lookup(xmlReader.getName()))
					{
						// The case numbers follow tagLookup order: 0 avLst, 1 gdLst, 2 ahLst, 3
						// cxnLst, 4 rect, 5 pathLst.
						case 0x00:
							avList = new GeomGuideList(xmlReader);
							break;
						case 0x01:
							gdList = new GeomGuideList(xmlReader);
							break;
						case 0x02:
							ahList = new AdjustHandleList(xmlReader);
							break;
						case 0x03:
							cxnList = new ConnectionSiteListElement(xmlReader);
							break;
						case 0x04:
							rectList = new RectBounds(xmlReader);
							break;
						case 0x05:
							pathList = new PathList(xmlReader);
							break;
						// Unrecognised children are skipped whole, along with their contents.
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
	
	/**
	 * The order of these names fixes the case numbers used in parseElement.
	 */
	private static final AttributeNameTable tagLookup = new AttributeNameTable("avLst", "gdLst", "ahLst", 
		"cxnLst", "rect", "pathLst");
	
	private void readAttributes(XmlReader xmlReader)
	{
	}
	
	public LineSegment(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}
	
	public LineSegment()
	{
		initDefaults();
	}
	
	protected void reset()
	{
	}
	
	protected void initDelegates()
	{
		// Each adder's create method calls the matching add method below, which allows only one
		// instance; each setter supplies only a delegate id.
		avListAdder = new GeomGuideList.GeomGuideCreator() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAvLstInternal()"; 
			} 

			public GeomGuideList create()
			{
				return addAvList();
			}
		};
		avListSetter = new GeomGuideList.GeomGuideAppender() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.SetAvLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData)"; 
			} 

		};
		gdListAdder = new GeomGuideList.GeomGuideCreator() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddGdLstInternal()"; 
			} 

			public GeomGuideList create()
			{
				return addGdList();
			}
		};
		gdListSetter = new GeomGuideList.GeomGuideAppender() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.SetGdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData)"; 
			} 

		};
		ahListAdder = new AdjustHandleList.AdjustHandleListFactory() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAhLstInternal()"; 
			} 

			public AdjustHandleList create()
			{
				return addAhList();
			}
		};
		ahListSetter = new AdjustHandleList.AdjustHandleListSetter() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.SetAhLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AdjustHandleListElementData)"; 
			} 

		};
		cxnListAdder = new ConnectionSiteListElement.ConnectionSiteListCreator() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddCxnLstInternal()"; 
			} 

			public ConnectionSiteListElement create()
			{
				return addCxnList();
			}
		};
		cxnListSetter = new ConnectionSiteListElement.ConnectionSiteAppender() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.SetCxnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteListElementData)"; 
			} 

		};
		rectAdder = new RectBounds.RectBoundsCreator() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddRectInternal()"; 
			} 

			public RectBounds create()
			{
				return addRectList();
			}
		};
		rectSetter = new RectBounds.RectBoundsAppender() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.SetRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomRectElementData)"; 
			} 

		};
	}
	
	protected void createChildren()
	{
		pathList = new PathList();
	}
	
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// When the DrawingML namespace is not bound to "a", its URI is passed so the start tag
		// carries it; when it is bound to "a", null is passed.
		String ns = writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main");
		if (!"a".equals(ns))
		{
			writer.writeStartElement(prefix, localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else
		{
			writer.writeStartElement(prefix, localName, null);
		}
		// Optional parts are written only when present, always in the order avLst, gdLst, ahLst,
		// cxnLst, rect, pathLst, whatever order they were parsed in.
		if (avList != null)
		{
			avList.writeElement("a", writer, "avLst");
		}
		if (gdList != null)
		{
			gdList.writeElement("a", writer, "gdLst");
		}
		if (ahList != null)
		{
			ahList.writeElement("a", writer, "ahLst");
		}
		if (cxnList != null)
		{
			cxnList.writeElement("a", writer, "cxnLst");
		}
		if (rectList != null)
		{
			rectList.writeElement("a", writer, "rect");
		}
		// pathLst is always written, so pathList must first be set by parsing or by
		// createChildren; a null value throws NullPointerException here.
		pathList.writeElement("a", writer, "pathLst");
		writer.writeEndElement();
	}
	
	private GeomGuideList.GeomGuideCreator avListAdder;
	public final GeomGuideList.GeomGuideCreator getAvListAdder()
	{
		return avListAdder;
	}
	
	/**
	 * Throws when an avLst already exists, whether it came from parsing or from an earlier call,
	 * so a second call cannot replace it; otherwise it stores and returns a new empty list.
	 */
	private GeomGuideList addAvList()
	{
		if (avList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <avLst> element can be added.");
		}
		avList = new GeomGuideList();
		return avList;
	}
	private GeomGuideList.GeomGuideAppender avListSetter;
	private GeomGuideList.GeomGuideCreator gdListAdder;
	public final GeomGuideList.GeomGuideCreator getGdListAdder()
	{
		return gdListAdder;
	}
	
	/**
	 * The same single-instance rule applies to gdLst: a second call throws rather than replace the
	 * parsed or added list.
	 */
	private GeomGuideList addGdList()
	{
		if (gdList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <gdLst> element can be added.");
		}
		gdList = new GeomGuideList();
		return gdList;
	}
	private GeomGuideList.GeomGuideAppender gdListSetter;
	private AdjustHandleList.AdjustHandleListFactory ahListAdder;
	public final AdjustHandleList.AdjustHandleListFactory getAhListAdder()
	{
		return ahListAdder;
	}
	
	/**
	 * The same single-instance rule applies to ahLst: an existing list, parsed or added, makes
	 * this throw.
	 */
	private AdjustHandleList addAhList()
	{
		if (ahList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <ahLst> element can be added.");
		}
		ahList = new AdjustHandleList();
		return ahList;
	}
	private AdjustHandleList.AdjustHandleListSetter ahListSetter;
	private ConnectionSiteListElement.ConnectionSiteListCreator cxnListAdder;
	public final ConnectionSiteListElement.ConnectionSiteListCreator getCxnListAdder()
	{
		return cxnListAdder;
	}
	
	/**
	 * The same single-instance rule applies to cxnLst: an existing list, parsed or added, makes
	 * this throw.
	 */
	private ConnectionSiteListElement addCxnList()
	{
		if (cxnList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <cxnLst> element can be added.");
		}
		cxnList = new ConnectionSiteListElement();
		return cxnList;
	}
	private ConnectionSiteListElement.ConnectionSiteAppender cxnListSetter;
	private RectBounds.RectBoundsCreator rectAdder;
	public final RectBounds.RectBoundsCreator getRectAdder()
	{
		return rectAdder;
	}
	
	/**
	 * Creates the single RectBounds for the rect element; a second call throws, as with the other
	 * parts.
	 */
	private RectBounds addRectList()
	{
		if (rectList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <rect> element can be added.");
		}
		rectList = new RectBounds();
		return rectList;
	}
	private RectBounds.RectBoundsAppender rectSetter;
	/**
	 * Each getter returns null for a part that was neither parsed nor added; pathList is the
	 * exception once createChildren has run.
	 */
	public final GeomGuideList getAvList()
	{
		return avList;
	}
	
	public final GeomGuideList getGdList()
	{
		return gdList;
	}
	
	public final AdjustHandleList getAhList()
	{
		return ahList;
	}
	
	public final ConnectionSiteListElement getCxnList()
	{
		return cxnList;
	}
	
	public final RectBounds getRectList()
	{
		return rectList;
	}
	
	public final PathList getPathList()
	{
		return pathList;
	}
	
}
