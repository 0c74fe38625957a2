/*
 * Reads and writes the non-visual properties of a graphic frame, which hold three children:
 * drawing properties, frame properties and further non-visual properties. Parsing fills whichever
 * of the three appear and skips unknown children, and createChildren gives all three empty
 * defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualGraphicFramePropsParser extends NonVisualGraphicFrameElementBase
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
			switch (nvPrKeys.indexOf(rdr.getName()))
			{
				// The cases follow the order in nvPrKeys, and if a child repeats, the last one
				// parsed is kept.
				case 0:
					cNvPr = new NonVisualDrawingPropsParser(rdr);
					continue;
				case 1:
					cNvGraphicFramePr = new NonVisualGraphicFrameProps(rdr);
					continue;
				case 2:
					nvPr = new NvDrawingPropsParser(rdr);
					continue;
				default:
					rdr.skip();
					sk = true;
					continue;
			}
		}
	}
	/**
	 * No attributes of this element are read, so any it carries are dropped.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
	}
	public NonVisualGraphicFramePropsParser(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		parseFrom(rdr);
	}
	public NonVisualGraphicFramePropsParser()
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
	}

	@Override
	protected void createChildren()
	{
		// Defaults exist for all three children because writeElement writes each one without a
		// null check.
		cNvPr = new NonVisualDrawingPropsParser();
		cNvGraphicFramePr = new NonVisualGraphicFrameProps();
		nvPr = new NvDrawingPropsParser();
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter w, String localName)
	{
		// All three children are written in a fixed order with the p prefix, whatever order they
		// had in the input.
		w.writeStartElement(prefix, localName, null);
		cNvPr.writeElement("p", w, "cNvPr");
		cNvGraphicFramePr.writeElement("p", w, "cNvGraphicFramePr");
		nvPr.writeElement("p", w, "nvPr");
		w.writeEndElement();
	}
	private NonVisualDrawingPropsParser cNvPr;
        @Override
        public NonVisualDrawingPropsParser getCNvPr()
	{
		return cNvPr;
	}
	private NonVisualGraphicFrameProps cNvGraphicFramePr;
        @Override
        public NonVisualGraphicFrameProps getCNvGraphicFramePr()
	{
		return cNvGraphicFramePr;
	}
	private NvDrawingPropsParser nvPr;
        @Override
        public NvDrawingPropsParser getNvPr()
	{
		return nvPr;
	}
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable nvPrKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("cNvPr", "cNvGraphicFramePr", "nvPr");
}
