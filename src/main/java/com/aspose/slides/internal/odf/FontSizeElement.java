/*
 * Holds a single double that the val attribute sets and writeElement writes back; other attributes
 * and any child elements are read past and lost.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The font size in points of a spreadsheet text run (sz, CT_FontSize).
 */
public class FontSizeElement extends ElementBase3
{
	private double val;

	public FontSizeElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FontSizeElement()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped, so an xmlns:val declaration, whose local name is
			// also val, cannot be taken as the value.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			if ("val".equals(reader.getLocalName()))
				val = XmlValueConverter.parseDouble(reader.getValue());
		}
		// This returns the reader from its last attribute to the element node, so that
		// isEmptyElement and the loop below test the element itself.
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		// The element has no children: anything inside is skipped up to its end tag.
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// skip leaves the reader on the node after the subtree. The skipped flag stops the
				// next loop test from calling read again, which would pass over that node.
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	protected void reset()
	{
		val = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/** val is required, so it is always written. */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Without a val attribute, the value written is the one held before parsing, which is 0
		// after reset.
		writer.writeUriAttribute("val", XmlValueConverter.doubleToString(val));
		writer.writeEndElement();
	}

	public final double getVal()
	{
		return val;
	}

	public final void setVal(double value)
	{
		val = value;
	}
}
