/*
 * Reads and writes a scale, skew and translate element, converting its attributes into working
 * values: scales to percent, skews divided by 60000 and translations by 12700. parseFrom drives
 * parseElement, which reads the attributes and skips every child element, because the key table
 * names only attributes. reset supplies the identity defaults, scale 100 and the rest 0, and
 * writeElement omits any attribute still at its default, so an untouched instance writes an empty
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ScaleSkewTransform extends ElementBase3
{
	/** 
	 Scale factor of horizontal dimension. Input value shall be in 1/1,000%.
	*/
	private float scaleX;

	/** 
	 Scale factor of vertical dimension. Input value shall be in 1/1,000%.
	*/
	private float scaleY;

	/** 
	 Skew factor of clockwise vertical direction in relation to the X axis. Input value shall be in 60,000ths of a degree.
	*/
	private float skewX;

	/** 
	 Skew factor of clockwise horizontal direction in relation to the Y axis. Input value shall be in 60,000ths of a degree.
	*/
	private float skewY;

	/** 
	 Horizontal translation.
	*/
	private double translateX;

	/** 
	 Vertical translation.
	*/
	private double translateY;

	/**
	 * Indices 0 to 5 select sx, sy, kx, ky, tx and ty in both attribute switches.
	 */
	private static final AttributeNameTable transformKeys = new AttributeNameTable(
		"sx", "sy", "kx", "ky", "tx", "ty");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String ns = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean readed = false;
		// When skip has just run, the reader already sits on the next node, so that node is
		// checked without another read.
		while ((readed && !reader.isEof()) || reader.read())
		{
			// node type 15 is an end element, 1 an element
			if (reader.getNodeType() == XmlReader.END_ELEMENT &&
				StringHelper.equalsOrdinal(reader.getLocalName(), ns))
				return;

			readed = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			switch (transformKeys.getIndex(reader.getLocalName()))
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

			// Local name is tried first; the qualified name is tried below only when this finds no
			// key.
			switch (transformKeys.getIndex(reader.getLocalName()))
			{
				// Scale accepts two forms: sx="50%" strips the sign and parses 50 as is, while
				// sx="50000" is an integer divided by 1000, also giving 50. An empty value throws,
				// since charAt is called at index -1.
				case 0: scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
								 ? (float)XmlConvert.toDouble(
									 StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
								 : XmlConvert.toInt32(reader.getValue()) / 1000f;
					break;
				case 1: scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
								 ? (float)XmlConvert.toDouble(
									 StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
								 : XmlConvert.toInt32(reader.getValue()) / 1000f;
					break;
				// For example kx="5400000" gives skewX 90, and tx="25400" gives translateX 2.0.
				case 2: skewX = XmlConvert.toInteger(reader.getValue()) / 60000f; break;
				case 3: skewY = XmlConvert.toInteger(reader.getValue()) / 60000f; break;
				case 4: translateX = XmlConvert.toDouble(reader.getValue()) / 12700; break;
				case 5: translateY = XmlConvert.toDouble(reader.getValue()) / 12700; break;
				default: processed = false; break;
			}

			if (processed) continue;

			// Second chance for a prefixed attribute name; the cases repeat the conversions above.
			switch (transformKeys.getIndex(qualifiedName(reader)))
			{
				case 0: scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
								 ? (float)XmlConvert.toDouble(
									 StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
								 : XmlConvert.toInt32(reader.getValue()) / 1000f;
					break;
				case 1: scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
								 ? (float)XmlConvert.toDouble(
									 StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
								 : XmlConvert.toInt32(reader.getValue()) / 1000f;
					break;
				case 2: skewX = XmlConvert.toInteger(reader.getValue()) / 60000f; break;
				case 3: skewY = XmlConvert.toInteger(reader.getValue()) / 60000f; break;
				case 4: translateX = XmlConvert.toDouble(reader.getValue()) / 12700; break;
				case 5: translateY = XmlConvert.toDouble(reader.getValue()) / 12700; break;
			}
		}
		// Moves back from the attributes to the element so parseElement can test isEmptyElement on
		// it.
		reader.moveToElement();

	}

	public ScaleSkewTransform(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ScaleSkewTransform()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		scaleX = 100;
		scaleY = 100;
		skewX = 0;
		skewY = 0;
		translateX = 0;
		translateY = 0;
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
		// Strict mode writes the percent form, such as "50%"; otherwise scaleX 50 becomes
		// round(50000) and is written as the integer "50000".
		if (scaleX != 100)
			if (writer.strictMode)
				writer.writeUriAttribute("sx", StringHelper.concat(XmlConvert.toString(scaleX), "%"));
			else
				writer.writeUriAttribute("sx", XmlConvert.intToString(TypeCasts.toInt32(SystemMath.round(scaleX * 1000), 14)));
		if (scaleY != 100)
			if (writer.strictMode)
				writer.writeUriAttribute("sy", StringHelper.concat(XmlConvert.toString(scaleY), "%"));
			else
				writer.writeUriAttribute("sy", XmlConvert.intToString(TypeCasts.toInt32(SystemMath.round(scaleY * 1000), 14)));
		// Skew and translation reverse the read scaling; skewX 90 is written as kx="5400000".
		if (skewX != 0)
			writer.writeUriAttribute("kx", XmlConvert.intToString(TypeCasts.toInt32(SystemMath.round(skewX * 60000), 14)));
		if (skewY != 0)
			writer.writeUriAttribute("ky", XmlConvert.intToString(TypeCasts.toInt32(SystemMath.round(skewY * 60000), 14)));
		if (translateX != 0)
			writer.writeUriAttribute("tx", XmlConvert.longToString(TypeCasts.toInt64(SystemMath.round(translateX * 12700), 14)));
		if (translateY != 0)
			writer.writeUriAttribute("ty", XmlConvert.longToString(TypeCasts.toInt64(SystemMath.round(translateY * 12700), 14)));
		writer.writeEndElement();
	}

}
