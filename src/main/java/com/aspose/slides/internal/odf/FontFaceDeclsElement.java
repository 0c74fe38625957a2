/*
 * Each child element of office:font-face-decls is read as one string and written back with
 * writeRaw, so nothing inside a font face is parsed or checked. reset supplies the empty list that
 * parseElement fills and writeElement reads. A child kept this way is never re-escaped or
 * re-namespaced on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * office:font-face-decls. Its style:font-face children are kept in document order as their raw
 * outer XML and written back unchanged.
 */
public class FontFaceDeclsElement extends ElementBase3
{
	public static abstract class FontFaceDeclsAdder extends Delegate
	{
	}

	public static abstract class FontFaceDeclsSetter extends Delegate
	{
	}

	private List<String> fontFaces;

	public FontFaceDeclsElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FontFaceDeclsElement()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootName = reader.getLocalName();
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// after readOuterXml() the reader already stands on the next node
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			// Only the local name is compared. Nested font-face content never reaches this test,
			// because readOuterXml has already consumed it.
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), rootName))
				return;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// readOuterXml takes the whole child subtree. Text and other non-element nodes
				// between children are dropped.
				fontFaces.addItem(reader.readOuterXml());
				skipped = true;
			}
		}
	}

	@Override
	protected void reset()
	{
		fontFaces = new List<String>();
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		for (String fontFace : fontFaces)
			writer.writeRaw(fontFace);
		writer.writeEndElement();
	}
}
