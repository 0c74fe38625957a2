/*
 * Parses a table template: the two name attributes go to fields, each child whose local name is in
 * partNames is parsed into the matching slot of parts, and any other child is skipped. The parts
 * array is sized by reset, one slot per name, and both parseElement and writeElement index into it
 * by that position. writeElement emits only the attributes and slots that are set, in partNames
 * order and with the "table" prefix, so output follows that order even when the file used another.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * table:table-template: its name (table:name, or text:style-name in older files) and the style
 * names for the body and the first, last, even and odd rows and columns, each child held at most
 * once as StyleNames. A child that is absent stays null.
 */
public class OdfTableTemplate extends ElementBase3
{
	/**
	 * Child local names; the index is the slot in parts.
	 */
	private static final String[] partNames = { "body", "first-row", "last-row", "even-rows", "odd-rows", "first-column", "last-column", "even-columns", "odd-columns" };

	private StyleNames[] parts;

	private String tableName;

	private String styleName;

	public OdfTableTemplate(XmlReader reader)
	{
		parseFrom(reader);
	}

	public OdfTableTemplate()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootName = reader.getLocalName();
		// Any attribute other than these two is dropped and not written back.
		while (reader.moveToNextAttribute())
		{
			String name = reader.getName();
			if (StringHelper.equalsOrdinal(name, "table:name"))
				tableName = reader.getValue();
			else if (StringHelper.equalsOrdinal(name, "text:style-name"))
				styleName = reader.getValue();
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		// Without this flag, read() would step over the node that skip() left the reader on, so a
		// wanted child right after an unknown one would be lost; the isEof check stops the loop at
		// the end of input.
		boolean skipped = false;
		// after skip() the reader already stands on the next node
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), rootName))
				return;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			int index = indexOf(reader.getLocalName());
			// A repeated child overwrites its slot, so the last one wins; two first-row children
			// leave only the second.
			if (index >= 0)
				parts[index] = new StyleNames(reader);
			else
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	/**
	 * Linear ordinal search over the nine names; "even-rows" gives 3, an unknown name gives -1.
	 */
	private static int indexOf(String name)
	{
		for (int i = 0; i < partNames.length; i++)
		{
			if (StringHelper.equalsOrdinal(partNames[i], name))
				return i;
		}
		return -1;
	}

	@Override
	protected void reset()
	{
		parts = new StyleNames[partNames.length];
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
		if (tableName != null)
			writer.writeUriAttribute("table:name", tableName);
		if (styleName != null)
			writer.writeUriAttribute("text:style-name", styleName);
		for (int i = 0; i < partNames.length; i++)
		{
			if (parts[i] != null)
				parts[i].writeElement("table", writer, partNames[i]);
		}
		writer.writeEndElement();
	}

	public final String getTableName() { return tableName; }
	public final String getStyleName() { return styleName; }
	/**
	 * The fixed slot numbers in these getters must match partNames; getFirstColumn reads slot 5,
	 * which is "first-column".
	 */
	public final StyleNames getBody() { return parts[0]; }
	public final StyleNames getFirstRow() { return parts[1]; }
	public final StyleNames getLastRow() { return parts[2]; }
	public final StyleNames getEvenRows() { return parts[3]; }
	public final StyleNames getOddRows() { return parts[4]; }
	public final StyleNames getFirstColumn() { return parts[5]; }
	public final StyleNames getLastColumn() { return parts[6]; }
	public final StyleNames getEvenColumns() { return parts[7]; }
	public final StyleNames getOddColumns() { return parts[8]; }
}
