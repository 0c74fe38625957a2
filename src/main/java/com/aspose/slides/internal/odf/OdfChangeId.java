/*
 * Reads the text:change-id attribute into one string field and writes the element back with that
 * attribute only; any content inside the element is skipped, not kept, and other attributes are
 * dropped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * text:change, text:change-start and text:change-end: a mark that refers by text:change-id to a
 * changed region of the tracked changes. It has no children.
 */
public class OdfChangeId extends ElementBase3
{
	private String changeId;

	public OdfChangeId(XmlReader reader)
	{
		parseFrom(reader);
	}

	public OdfChangeId()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// The id is matched either by the name as written or by qualifiedName(reader); when
			// both miss, changeId stays null.
			if (StringHelper.equalsOrdinal(reader.getName(), "text:change-id") || StringHelper.equalsOrdinal(qualifiedName(reader), "text:change-id"))
				changeId = reader.getValue();
		}
		// Moves back from the attributes to the element so that isEmptyElement and skip act on the
		// element itself; skip then moves past all of its content.
		reader.moveToElement();
		if (!reader.isEmptyElement())
			reader.skip();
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
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("text:change-id", changeId);
		writer.writeEndElement();
	}

	public final String getChangeId()
	{
		return changeId;
	}

	public final void setChangeId(String value)
	{
		changeId = value;
	}
}
