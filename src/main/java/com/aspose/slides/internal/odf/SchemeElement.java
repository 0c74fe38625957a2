/*
 * Turns the val attribute of a font scheme element into an integer code and writes the matching
 * name back. The constructors fill the field either by parsing through parseFrom or through
 * initDefaults, where reset sets the starting code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The theme font scheme of a spreadsheet text run (scheme, CT_FontScheme): 1 none, 2 major, 3 minor, 0 unknown.
 */
public class SchemeElement extends ElementBase3
{
	private static final NameIndexTable SCHEME_NAMES = new NameIndexTable(1, new String[] { "none", "major", "minor" });

	private int val;

	public SchemeElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SchemeElement()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations arrive as attributes with the xmlns prefix and are passed
			// over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// The table starts numbering at 1, so "minor", its third name, gives 3.
			if ("val".equals(reader.getLocalName()))
				val = SCHEME_NAMES.contains(reader.getValue()) ? SCHEME_NAMES.indexOf(reader.getValue()) : 0;
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		// The element has no children: anything inside is skipped up to its end tag.
		boolean skipped = false;
		// After reader.skip() the reader already stands on the next node, so the flag keeps the
		// loop test from reading past it.
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	protected void reset()
	{
		// A default element holds 1, which writeElement writes as "none".
		val = 1;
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
		writer.writeUriAttribute("val", SCHEME_NAMES.nameAt(val));
		writer.writeEndElement();
	}

	public final int getVal()
	{
		return val;
	}

	public final void setVal(int value)
	{
		val = value;
	}
}
