/*
 * Reads and writes a cell position as integer row and col attributes plus optional row and column
 * offsets, which are kept in points. Parsing reads the four attributes and then skips every child
 * element until the element's own end tag. writeElement turns the offsets back into whole EMUs and
 * leaves out any offset that is NaN. reset marks both offsets as absent with NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellMarker extends ElementBase3
{

	private int row;
	private int col;
	/**
	 * Holds a value in points, or NaN when the offset is absent; colOffset below follows the same
	 * rule.
	 */
	private double rowOffset;
	private double colOffset;
	private static final AttributeNameTable attributeNames = new AttributeNameTable("row", "col", "rowOffset", "colOffset");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set only after skip, which has already moved the reader past the skipped child, so the
		// next pass must not call read again.
		boolean f = false;
		while ((f && !reader.isEof()) || reader.read())
		{
			f = false;
			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						f = true;
						continue;
				}
			}
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), elementName))
			{
				break;
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		// Namespace declarations are passed over. After the walk, moveToElement puts the reader
		// back on the element so the caller's isEmptyElement test sees the element and not the
		// last attribute.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// offsets are stored in EMUs, 12700 per point
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					row = XmlConvert.toInt32(reader.getValue());
					continue;
				case 1:
					col = XmlConvert.toInt32(reader.getValue());
					continue;
				case 2:
					// The long is divided in double arithmetic, so fractions survive: 25400 gives
					// 2.0 points and 6350 gives 0.5.
					rowOffset = XmlConvert.toInt64(reader.getValue()) / 12700D;
					continue;
				case 3:
					colOffset = XmlConvert.toInt64(reader.getValue()) / 12700D;
					continue;
				default:
					// A name not found as read is tried again through qualifiedName, with the same
					// assignments; a name matching neither lookup is ignored and leaves the field
					// unchanged.
					switch (attributeNames.indexOf(qualifiedName(reader)))
					{
						case 0:
							row = XmlConvert.toInt32(reader.getValue());
							break;
						case 1:
							col = XmlConvert.toInt32(reader.getValue());
							break;
						case 2:
							rowOffset = XmlConvert.toInt64(reader.getValue()) / 12700D;
							break;
						case 3:
							colOffset = XmlConvert.toInt64(reader.getValue()) / 12700D;
							break;
					}
					break;
			}
		}
		reader.moveToElement();
	}

	public CellMarker(XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public CellMarker()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// NaN, not 0, means absent, so writeElement leaves these attributes out; row and col have
		// no such marker and are always written.
		rowOffset = Double.NaN;
		colOffset = Double.NaN;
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
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeAttributeString("row", XmlConvert.toString(row));
		writer.writeAttributeString("col", XmlConvert.toString(col));
		// Offsets are written only when given, and are multiplied back: 1.5 points
		// gives 19050.
		if (!Double.isNaN(rowOffset))
		{
			// Rounding happens before the cast, so 0.5 point gives exactly 6350.
			writer.writeAttributeString("rowOffset", XmlConvert.toString(TypeCasts.toInt64(SystemMath.round(rowOffset * 12700D), 14)));
		}
		if (!Double.isNaN(colOffset))
		{
			writer.writeAttributeString("colOffset", XmlConvert.toString(TypeCasts.toInt64(SystemMath.round(colOffset * 12700D), 14)));
		}
		writer.writeEndElement();
	}

}
