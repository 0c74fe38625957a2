/*
 * Reads the three attributes of a label-range element into plain strings and writes back only the
 * ones that are set. An instance either parses from a reader or starts from defaults. Parsing
 * reads the attributes, then skips any child content up to the matching end tag. The values are
 * kept exactly as written and are not checked.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An ODF label range (table:label-range): the cell range holding the labels, the cell range of
 * the data they label, and whether the labels run along columns or rows.
 */
public class LabelRangeElementData extends ElementBase3
{
	private String labelCellRangeAddress;
	private String dataCellRangeAddress;
	private String orientation;

	/**
	 * The position of each name here is the case number used in readAttributes: 0 is the label
	 * range, 1 the data range and 2 the orientation.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable(
		"table:label-cell-range-address", "table:data-cell-range-address", "table:orientation");

	public LabelRangeElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public LabelRangeElementData()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no end tag, so reading on would consume the following sibling.
		if (reader.isEmptyElement())
			return;
		// The element has no children: anything inside is skipped up to its end tag.
		boolean skipped = false;
		// After skip() the reader already stands on the node after the skipped child, so that node
		// is examined without another read(). The loop ends at the end tag with this element's
		// local name.
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are passed over so they are never looked up as attributes.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			int index = attributeNames.indexOf(reader.getName());
			// If the name as written is not found, a second lookup uses the form given by
			// qualifiedName.
			if (index < 0)
				index = attributeNames.indexOf(qualifiedName(reader));
			switch (index)
			{
				case 0:
					labelCellRangeAddress = reader.getValue();
					break;
				case 1:
					dataCellRangeAddress = reader.getValue();
					break;
				case 2:
					orientation = reader.getValue();
					break;
				default:
					break;
			}
		}
		// This returns the reader from its last attribute to the element, so isEmptyElement and
		// the child loop act on the element itself.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// Null means absent, and writeElement leaves absent attributes out.
		labelCellRangeAddress = null;
		dataCellRangeAddress = null;
		orientation = null;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Writes the attributes that are set, in schema order.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (labelCellRangeAddress != null)
			writer.writeUriAttribute("table:label-cell-range-address", labelCellRangeAddress);
		if (dataCellRangeAddress != null)
			writer.writeUriAttribute("table:data-cell-range-address", dataCellRangeAddress);
		if (orientation != null)
			writer.writeUriAttribute("table:orientation", orientation);
		writer.writeEndElement();
	}

	public final String getLabelCellRangeAddress()
	{
		return labelCellRangeAddress;
	}

	public final String getDataCellRangeAddress()
	{
		return dataCellRangeAddress;
	}

	/** "column" or "row", or null when not given. */
	public final String getOrientation()
	{
		return orientation;
	}

	public static abstract class LabelRangeAddDelegate extends DelegateBase
	{
	}

	public static abstract class LabelRangeAppendDelegate extends DelegateBase
	{
	}
}
