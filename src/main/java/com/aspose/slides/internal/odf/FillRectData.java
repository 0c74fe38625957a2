/*
 * Reads and writes a rectangle given by four side values, l, t, r and b. readChildren converts
 * each attribute from EMU to points by dividing by 12700. writeElement multiplies back, rounds to
 * whole EMU and writes all four attributes on every call. Child elements carry no data and are
 * skipped in parseElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class FillRectData extends ElementBase3
{
	/**
	 * Sides are held in points; reset starts all four at NaN until an attribute sets them.
	 */
	private double left;
	private double top;
	private double right;
	private double bottom;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementLocalName = reader.getLocalName();
		readChildren(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean sameLevel = false;
		while (((sameLevel && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(),
			elementLocalName)))
		{
			sameLevel = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// sideNames holds attribute names only, so every child element goes to the default
				// branch and is skipped.
				switch (sideNames.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						sameLevel = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * The index order l, t, r, b maps to left, top, right and bottom in both switches of
	 * readChildren.
	 */
	private static final AttributeNameTable sideNames = new AttributeNameTable("l", "t", "r",
		"b");

	private void readChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			// EMU values are converted to points (12700 EMU per point)
			boolean handled = true;
			switch (sideNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// Example: l="25400" gives 25400 / 12700 = 2.0 points.
					left = XmlValueConverter.parseDouble(reader.getValue()) / 12700;
					break;
				}
				case 1:
				{
					top = XmlValueConverter.parseDouble(reader.getValue()) / 12700;
					break;
				}
				case 2:
				{
					right = XmlValueConverter.parseDouble(reader.getValue()) / 12700;
					break;
				}
				case 3:
				{
					bottom = XmlValueConverter.parseDouble(reader.getValue()) / 12700;
					break;
				}
				default:
				{
					handled = false;
					break;
				}
			}
			// Attributes that no local name matched are tried again by qualifiedName.
			if (!handled)
			{
				switch (sideNames.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						left = XmlValueConverter.parseDouble(reader.getValue()) / 12700;
						break;
					}
					case 1:
					{
						top = XmlValueConverter.parseDouble(reader.getValue()) / 12700;
						break;
					}
					case 2:
					{
						right = XmlValueConverter.parseDouble(reader.getValue()) / 12700;
						break;
					}
					case 3:
					{
						bottom = XmlValueConverter.parseDouble(reader.getValue()) / 12700;
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}
		// Puts the reader back on the element so parseElement can test isEmptyElement.
		reader.moveToElement();
	}

	public FillRectData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public FillRectData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		left = Double.NaN;
		top = Double.NaN;
		right = Double.NaN;
		bottom = Double.NaN;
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
	public void writeElement(String prefix, UriMappingWriter writer, String elementUri)
	{
		writer.writeStartElement(prefix, elementUri, null);
		// Example: left 2.0 becomes round(2.0 * 12700) = 25400. A fractional EMU value read from
		// input comes back rounded to a whole number.
		writer.writeUriAttribute("l", XmlValueConverter
			.longToString(TypeCasts.toInt64(SystemMath.round(left * 12700), 14)));
		writer.writeUriAttribute("t", XmlValueConverter
			.longToString(TypeCasts.toInt64(SystemMath.round(top * 12700), 14)));
		writer.writeUriAttribute("r", XmlValueConverter
			.longToString(TypeCasts.toInt64(SystemMath.round(right * 12700), 14)));
		writer.writeUriAttribute("b", XmlValueConverter
			.longToString(TypeCasts.toInt64(SystemMath.round(bottom * 12700), 14)));
		writer.writeEndElement();
	}
}
