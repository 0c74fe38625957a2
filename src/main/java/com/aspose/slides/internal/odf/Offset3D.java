/*
 * Reads and writes a three-part offset element: the dx, dy and dz attributes are divided by 12700
 * on read and multiplied back on write, so the getters and setters work in the scaled unit.
 * parseFrom drives parseElement, which reads the attributes through readAttributes and then skips
 * every child element, since the key table holds only attribute names. The no-argument constructor
 * goes through initDefaults, which leaves all three offsets NaN via reset until a setter runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Offset3D extends ElementBase3
{
	/** 
	 X Offset.
	*/
	private double offsetX;

	/** 
	 Y Offset.
	*/
	private double offsetY;

	/** 
	 Z Offset.
	*/
	private double offsetZ;

	/**
	 * Indices 0, 1 and 2 map to the X, Y and Z offsets in both attribute lookups.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable(
		"dx", "dy", "dz");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String ns = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// Set after skip, which already leaves the reader on the next node, so the loop inspects
		// that node instead of reading past it.
		boolean readed = false;
		while ((readed && !reader.isEof()) || reader.read())
		{
			// node type 15 is an end element, 1 an element
			if (reader.getNodeType() == XmlReader.END_ELEMENT &&
				StringHelper.equalsOrdinal(reader.getLocalName(), ns))
				return;

			readed = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			switch (attributeKeys.getIndex(reader.getLocalName()))
			{
				default:
					reader.skip();
					readed = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
				continue;
			boolean processed = true;

			// Matched by local name first; for example dx="25400" gives offsetX 2.0.
			switch (attributeKeys.getIndex(reader.getLocalName()))
			{
				case 0: offsetX = XmlConvert.toDouble(reader.getValue()) / 12700; break;
				case 1: offsetY = XmlConvert.toDouble(reader.getValue()) / 12700; break;
				case 2: offsetZ = XmlConvert.toDouble(reader.getValue()) / 12700; break;
				default: processed = false; break;
			}

			if (processed) continue;

			// Only reached when the local name found no key, giving the prefixed qualified name a
			// second chance to match.
			switch (attributeKeys.getIndex(qualifiedName(reader)))
			{
				case 0: offsetX = XmlConvert.toDouble(reader.getValue()) / 12700; break;
				case 1: offsetY = XmlConvert.toDouble(reader.getValue()) / 12700; break;
				case 2: offsetZ = XmlConvert.toDouble(reader.getValue()) / 12700; break;
			}
		}
		// Returns the reader from the last attribute to the element, so isEmptyElement and read in
		// parseElement act on the element itself.
		reader.moveToElement();

	}

	public Offset3D(XmlReader reader)
	{
		parseFrom(reader);
	}

	public Offset3D()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		offsetX = Double.NaN;
		offsetY = Double.NaN;
		offsetZ = Double.NaN;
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
	public void writeElement(String outerPrefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(outerPrefix, localName, null);
		// All three attributes are written even when unset; an offset of 2.0 becomes round(25400)
		// and is written as "25400".
		writer.writeUriAttribute("dx", XmlConvert.longToString(TypeCasts.toInt64(SystemMath.round(offsetX * 12700), 14)));
		writer.writeUriAttribute("dy", XmlConvert.longToString(TypeCasts.toInt64(SystemMath.round(offsetY * 12700), 14)));
		writer.writeUriAttribute("dz", XmlConvert.longToString(TypeCasts.toInt64(SystemMath.round(offsetZ * 12700), 14)));
		writer.writeEndElement();
	}

	public final double getOffsetX()
	{
		return offsetX;
	}

	public final void setOffsetX(double value)
	{
		offsetX = value;
	}

	public final double getOffsetY()
	{
		return offsetY;
	}

	public final void setOffsetY(double value)
	{
		offsetY = value;
	}

	public final double getOffsetZ()
	{
		return offsetZ;
	}

	public final void setOffsetZ(double value)
	{
		offsetZ = value;
	}

}
