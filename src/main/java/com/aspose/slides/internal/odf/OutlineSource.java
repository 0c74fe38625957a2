/*
 * Reads and writes six optional attributes: offsets tx and ty, scales sx and sy, a flip mode and
 * an alignment. reset marks every field unset with NaN or -1. writeElement writes only the fields
 * that differ from those markers, so an unset value never reaches the output. Offsets are divided
 * by 12700 on read and multiplied back on write. Scales accept either a percent form or a whole
 * number divided by 1000. Child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OutlineSource extends ElementBase3
{
	/** 
	 Returns or sets the horizontal offset (tx).
	*/
	public final double getOffsetX()
	{
		return offsetX;
	}

	public final void setOffsetX(double value)
	{
		offsetX = value;
	}

	/**
	 * Stored as tx divided by 12700; NaN after reset means absent.
	 */
	private double offsetX;
	/** 
	 Returns or sets the vertical offset (ty).
	*/
	public final double getOffsetY()
	{
		return offsetY;
	}

	public final void setOffsetY(double value)
	{
		offsetY = value;
	}

	private double offsetY;
	/** 
	 Returns or sets the horizontal scaling factor.
	*/
	public final float getScaleX()
	{
		return scaleX;
	}

	public final void setScaleX(float value)
	{
		scaleX = value;
	}

	/**
	 * NaN after reset means absent; both input forms give the same stored number, as "50%" and
	 * "50000" both become 50.0.
	 */
	private float scaleX;
	/** 
	 Returns or sets the vertical scaling factor.
	*/
	public final float getScaleY()
	{
		return scaleY;
	}

	public final void setScaleY(float value)
	{
		scaleY = value;
	}

	private float scaleY;
	/** 
	 Returns or sets the flip mode (flip).
	*/
	public final int getFlipMode()
	{
		return flipMode;
	}

	public final void setFlipMode(int value)
	{
		flipMode = value;
	}

	/**
	 * -1 means unset; other values come from FlipTypeConverter.parse and are written through
	 * FlipTypeConverter.toXmlString.
	 */
	private int flipMode;
	/** 
	 Returns or sets the alignment (algn).
	*/
	public final byte getAlignment()
	{
		return alignment;
	}

	public final void setAlignment(byte value)
	{
		alignment = value;
	}

	/**
	 * Uses the same -1 marker, with RectAlignment for parsing and writing.
	 */
	private byte alignment;

	/**
	 * Attribute names only; indexes 0 to 5 select the field in readAttributes.
	 */
	private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("tx", "ty",
		"sx", "sy", "flip", "algn");
	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		String rootName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		boolean consumedRead = false;
		// node type 1 is an element, 15 an end element
		while ((consumedRead && !xmlReader.isEof()
			|| xmlReader.read())
			&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT
			|| !StringHelper.equalsOrdinal(xmlReader.getLocalName(), rootName)))
		{
			consumedRead = false;
			if (xmlReader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}

			// No case matches a child, so each child element is skipped whole; consumedRead stops
			// the loop from reading past the node that skip() leaves current.
			switch (ATTR_NAMES.indexOf(xmlReader.getLocalName()))
			{
				default:
				{
					xmlReader.skip();
					consumedRead = true;
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean knownAttr = true;
			switch (ATTR_NAMES.indexOf(xmlReader.getName()))
			{
				case 0:
					// parseDouble accepts fractional input; for example tx="25400" gives 2.0.
					offsetX = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700;
					break;
				case 1:
					offsetY = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700;
					break;
				case 2:
					// A trailing % is stripped and the remainder parsed as a double; otherwise the
					// whole-number value is divided by 1000. The last-character check expects a
					// non-empty value.
					if (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%')
					{
						scaleX = (float)XmlValueConverter.parseDouble(
							StringHelper.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1));
					}
					else
					{
						scaleX = XmlValueConverter.parseLong(xmlReader.getValue()) / 1000.0F;
					}

					break;
				case 3:
					if (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%')
					{
						scaleY = (float)XmlValueConverter.parseDouble(
							StringHelper.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1));
					}
					else
					{
						scaleY = XmlValueConverter.parseLong(xmlReader.getValue()) / 1000.0F;
					}

					break;
				case 4:
					// Stored as the int code returned by FlipTypeConverter.parse.
					flipMode = FlipTypeConverter.parse(
						xmlReader.getValue());
					break;
				case 5:
					alignment = RectAlignment.parse(xmlReader.getValue());
					break;
				default:
				{
					knownAttr = false;
					break;
				}

			}

			if (!knownAttr)
			{
				// Retried with qualifiedName when getName matched nothing; the branches repeat the
				// conversions above, so both spellings give the same result.
				switch (ATTR_NAMES.indexOf(qualifiedName(xmlReader)))
				{
					case 0:
						offsetX = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700;
						break;
					case 1:
						offsetY = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700;
						break;
					case 2:
						if (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%')
						{
							scaleX = (float)XmlValueConverter.parseDouble(
								StringHelper.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1));
						}
						else
						{
							scaleX = XmlValueConverter.parseLong(xmlReader.getValue()) / 1000.0F;
						}

						break;
					case 3:
						if (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%')
						{
							scaleY = (float)XmlValueConverter.parseDouble(
								StringHelper.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1));
						}
						else
						{
							scaleY = XmlValueConverter.parseLong(xmlReader.getValue()) / 1000.0F;
						}

						break;
					case 4:
						flipMode = FlipTypeConverter.parse(
							xmlReader.getValue());
						break;
					case 5:
						alignment = RectAlignment.parse(xmlReader.getValue());
						break;
				}
			}

		}

		// Leaves the reader on the element node for parseElement.
		xmlReader.moveToElement();
	}

	public OutlineSource(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public OutlineSource()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// NaN and -1 mark fields as not set; the setters can put these markers back to drop an
		// attribute from output.
		offsetX = Double.NaN;
		offsetY = Double.NaN;
		scaleX = Float.NaN;
		scaleY = Float.NaN;
		flipMode = -1;
		alignment = -1;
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
	public void writeElement(String targetName, UriMappingWriter writer, String source)
	{
		writer.writeStartElement(targetName, source, null);
		// Written as round(offsetX*12700) in 64 bits, so 2.0 becomes "25400"; a value read from
		// "12701" gives 1.0000787… and rounds back to 12701.
		if (!DoubleHelper.isNaN(offsetX))
		{
			writer.writeUriAttribute("tx", XmlValueConverter.longToString(
				TypeCasts.toInt64(SystemMath.round(offsetX * 12700), 14)));
		}

		if (!DoubleHelper.isNaN(offsetY))
		{
			writer.writeUriAttribute("ty", XmlValueConverter.longToString(
				TypeCasts.toInt64(SystemMath.round(offsetY * 12700), 14)));
		}

		if (!FloatHelper.isNaN(scaleX))
		{
			// Strict output keeps the percent form; otherwise round(scaleX*1000) is written as a
			// 32-bit int, so 50.0 becomes "50000".
			if (writer.strictMode)
			{
				writer.writeUriAttribute("sx", StringHelper.concat(
					XmlValueConverter.floatToString(scaleX), "%"));
			}
			else
			{
				writer.writeUriAttribute("sx", XmlValueConverter.intToString(
					TypeCasts.toInt32(SystemMath.round(scaleX * 1000), 14)));
			}

		}

		if (!FloatHelper.isNaN(scaleY))
		{
			if (writer.strictMode)
			{
				writer.writeUriAttribute("sy", StringHelper.concat(
					XmlValueConverter.floatToString(scaleY), "%"));
			}
			else
			{
				writer.writeUriAttribute("sy", XmlValueConverter.intToString(
					TypeCasts.toInt32(SystemMath.round(scaleY * 1000), 14)));
			}

		}

		// Fields still at -1 are not written.
		if (flipMode != -1)
		{
			writer.writeUriAttribute("flip", FlipTypeConverter.toXmlString(flipMode));
		}

		if (alignment != -1)
		{
			writer.writeUriAttribute("algn", RectAlignment.toXmlString(alignment));
		}

		writer.writeEndElement();
	}
}
