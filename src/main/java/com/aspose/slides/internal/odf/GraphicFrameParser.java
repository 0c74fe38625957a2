/*
 * Reads and writes a graphic frame made of non-visual properties, a 2D transform, the graphic
 * itself and an optional extension list. parseElement hands each known child to its own parser and
 * skips the rest. createChildren supplies empty versions of the three required parts but not the
 * extension list, which is added later through addExtLst or replaced through the setter delegate.
 * writeElement always writes the three required parts, and writes the extension list only when one
 * is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GraphicFrameParser extends GraphicFrameElementBase
{
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		String elementName = rdr.getName();
		readAttributes(rdr);
		if (rdr.isEmptyElement())
			return;
		boolean sk = false;
		// Walk the child elements until the end tag of this element is reached
		while ((sk && !rdr.isEof() || rdr.read()) && !(rdr.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(rdr.getName(), elementName)))
		{
			sk = false;
			if(rdr.getNodeType() == XmlReader.ELEMENT)
			switch (extLstKeys.indexOf(rdr.getName()))
			{
				// The case numbers follow the order in extLstKeys (nvGraphicFramePr, xfrm,
				// graphic, extLst), and a repeated child replaces the one parsed before it.
				case 0:
					nvGraphicFramePr = new NonVisualGraphicFramePropsParser(rdr);
					continue;
				case 1:
					xfrm = new Transform2D(rdr);
					continue;
				case 2:
					graphic = new GraphicDataElementData(rdr);
					continue;
				case 3:
					// The extension list is parsed with ExtensionListModifyParser, so a mod
					// attribute on it is kept.
					extLst = new ExtensionListModifyParser(rdr);
					continue;
				default:
					rdr.skip();
					sk = true;
					continue;
			}
		}
	}
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
	}
	public GraphicFrameParser(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		parseFrom(rdr);
	}
	public GraphicFrameParser()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
	addExtLstDelegate = new ElementBase2.ElementSupplier() 
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GraphicalObjectFrameElementData.AddExtLstInternal()";
			}
                  @Override
                  public ElementBase2 get()
			{ return addExtLst(); }
                  
		};
             	setExtLstDelegate = new ElementBase2.ElementSetter()
		{
                  @Override
                  public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GraphicalObjectFrameElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
                  @Override
                  public void set(ElementBase2 val)
			{ setExtLst(val); }
                  
		};
	}

	@Override
	protected void createChildren()
	{
		nvGraphicFramePr = new NonVisualGraphicFramePropsParser();
		xfrm = new Transform2D();
		graphic = new GraphicDataElementData();
	}

    @Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter w, String localName)
	{
		// The presentationml namespace is declared on this element only when the writer does not
		// already map it to the p prefix.
		if (!"p".equals(w.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main")))
			w.writeStartElement(prefix, localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
		else
			
		w.writeStartElement(prefix, localName, null);
		nvGraphicFramePr.writeElement("p", w, "nvGraphicFramePr");
		xfrm.writeElement("p", w, "xfrm");
		// graphic is the only child written with the a prefix; the others use p.
		graphic.writeElement("a", w, "graphic");
		if (extLst != null)
			extLst.writeElement("p", w, "extLst");
		w.writeEndElement();
	}
	@Override
	public ElementBase2.ElementSetter getSetExtLstDelegate()
	{
		return setExtLstDelegate;
	}
	private ElementBase2 addExtLst()
	{
		// At most one extension list can be added; a second call throws instead of replacing it,
		// while setExtLst replaces it without any check.
		if (extLst != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		extLst = new ExtensionListModifyParser();
		return extLst;
	}
	private void setExtLst(ElementBase2 data)
	{
		// The cast throws ClassCastException for any other ElementBase2, for example an
		// ExtensionListParser.
		extLst = (ExtensionListModifyParser)data;
	}
	private NonVisualGraphicFramePropsParser nvGraphicFramePr;
        @Override
        public NonVisualGraphicFrameElementBase getNvGraphicFramePr()
	{
		return nvGraphicFramePr;
	}
	private Transform2D xfrm;
        @Override
        public Transform2D getXfrm()
	{
		return xfrm;
	}
	private GraphicDataElementData graphic;
        @Override
        public GraphicDataElementData getGraphic()
	{
		return graphic;
	}
	private ExtensionListModifyParser extLst;
        @Override
        public ElementBase2 getExtLst()
	{
		return extLst;
	}
	private ElementBase2.ElementSupplier addExtLstDelegate;
        private ElementBase2.ElementSetter setExtLstDelegate;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable extLstKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("nvGraphicFramePr", "xfrm", "graphic", "extLst");
}
