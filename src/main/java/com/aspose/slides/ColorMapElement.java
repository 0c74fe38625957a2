/*
 * Reads and writes a color map: twelve slots (bg1, tx1, bg2, tx2, accent1 to accent6, hlink,
 * folHlink), each mapped to a scheme color index held by the ColorMapping base. The XML
 * constructor hands the reader to parseFrom, and the parameterless one fills defaults instead.
 * writeElement emits every slot as an attribute of a single element.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 Represents the color map (clrMap) of a presentation.
*/
class ColorMapElement extends com.aspose.slides.internal.odf.ColorMapping
{
	/**
	 * Lookup table holding only the name clrMap; parseElement switches on the index it gives for a
	 * child's name.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable tagNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("clrMap");

	/** 
	 Initializes a new instance of the <see cref="ColorMapElement" /> class from XML data.
	 
	 @param reader The XML reader.
	*/
	public ColorMapElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(false);
		parseFrom(reader);
	}

	public ColorMapElement()
	{
		super(false);
		initDefaults();
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startTag = reader.getName();
		// An empty element has no children and no end tag, so reading on would consume nodes that
		// belong to the parent.
		if (reader.isEmptyElement()) return;
		boolean afterStartElement = false;
		// Loops until the end tag whose name matches startTag, or end of file. After reader.skip
		// the reader already stands on the next node, so afterStartElement suppresses a read that
		// would otherwise pass over that node unseen.
		while ((afterStartElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), startTag)))
		{
			afterStartElement = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (tagNames.indexOf(reader.getName()))
				{
					// A child the table recognises is parsed by the base class; afterStartElement
					// stays false, so the loop reads on as usual.
					case 0:  super.parseElement(reader); continue;
					default:
						reader.skip();
						afterStartElement = true;
						continue;
				}
			}
		}
	}

	/** 
	 Writes color schems into an XML document.
	 
	 @param nodeName Name of the node.
	 @param writer XML document Writer.
	 @param nsUri Namespace URI with prefix attribute.
	*/
	@Override
	public void writeElement(String nodeName, com.aspose.slides.internal.markup.UriMappingWriter writer, String nsUri)
	{
		writer.writeStartElement(nodeName, nsUri, null);
			// Declares the prefix a on this element itself, bound to the DrawingML main namespace.
			writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
			// The slots are written in a fixed order, each index formatted by
			// ColorSchemeIndexConverter.
			writer.writeAttributeString("bg1", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getBg1()));
			writer.writeAttributeString("tx1", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getTx1()));
			writer.writeAttributeString("bg2", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getBg2()));
			writer.writeAttributeString("tx2", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getTx2()));
			writer.writeAttributeString("accent1", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getAccent1()));
			writer.writeAttributeString("accent2", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getAccent2()));
			writer.writeAttributeString("accent3", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getAccent3()));
			writer.writeAttributeString("accent4", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getAccent4()));
			writer.writeAttributeString("accent5", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getAccent5()));
			writer.writeAttributeString("accent6", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getAccent6()));
			writer.writeAttributeString("hlink", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getHlink()));
			writer.writeAttributeString("folHlink", com.aspose.slides.internal.odf.ColorSchemeIndexConverter.format(getFolHlink()));
		writer.writeEndElement();
	}
}
