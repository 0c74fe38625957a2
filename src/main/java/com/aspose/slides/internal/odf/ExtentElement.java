/*
 * Holds a width and height read from the cx and cy attributes, converted to points on reading and
 * back to whole units on writing. parseElement records the start name, reads the attributes, and
 * walks any children only to get past them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ExtentElement extends ElementBase3
{
	/**
	 * Delegate type whose create returns an ExtentElement.
	 */
	public static abstract class ExtentFactory extends Delegate
	{
		public abstract ExtentElement create();
	}

	/**
	 * Delegate type with no members of its own.
	 */
	public static abstract class ExtentHolder extends Delegate
	{
	}

	private double cx;
	private double cy;

	private void readChildren(XmlReader reader)
	{
		boolean empty = false;
		while ((empty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !StringHelper.equalsOrdinal(reader.getName(), startName)))
		{
			empty = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The table holds only attribute names and the switch has only a default, so every
				// child element is skipped.
				switch (ATTR_NAMES.indexOf(reader.getName()))
				{
					default:
					{
						reader.skip();
						empty = true;
					}
					break;
				}
			}
		}
	}

	private String startName;

	@Override
	protected void parseElement(XmlReader reader)
	{
		startName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		readChildren(reader);
	}

	private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("cx", "cy");

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String attrName = reader.getName();
			if ("xmlns".equals(attrName))
			{
				continue;
			}

			boolean processed = true;
			String s = reader.getLocalName();
			// the XML holds EMUs, the fields hold points (12700 EMUs per point)
			switch (ATTR_NAMES.indexOf(s))
			{
				case 0:
				{
					this.cx = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0d;
					break;
				}

				case 1:
				{
					this.cy = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0d;
					break;
				}

				default:
				{
					processed = false;
					break;
				}
			}

			if (!processed)
			{
				switch (ATTR_NAMES.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						this.cx = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0d;
						break;
					}

					case 1:
					{
						this.cy = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0d;
						break;
					}

					default:
					{
						break;
					}
				}
			}
		}

		// Returns to the element node so isEmptyElement in parseElement tests the element, not the
		// last attribute.
		reader.moveToElement();
	}

	public ExtentElement(XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public ExtentElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// NaN marks a size that was not given; it stays NaN if the attribute is missing.
		cx = Double.NaN;
		cy = Double.NaN;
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
	public void writeElement(String defaultNamespace, UriMappingWriter writer, String elementName)
	{
		// Passes the DrawingML main namespace URI when the writer does not map it to the "a"
		// prefix; otherwise null is passed.
		if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			writer.writeStartElement(defaultNamespace, elementName,
					"http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else
		{
			writer.writeStartElement(defaultNamespace, elementName, null);
		}

		// Both sizes are always written as points times 12700, rounded, then converted to a long.
		// For example, a cx of 72.0 gives 914400, the same value that reads back as 72.0.
		writer.writeUriAttribute("cx",
				XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(cx * 12700.0d), 14)));
		writer.writeUriAttribute("cy",
				XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(cy * 12700.0d), 14)));
		writer.writeEndElement();
	}

	public final double getCx()
	{
		return cx;
	}

	public final void setCx(double value)
	{
		cx = value;
	}

	public final double getCy()
	{
		return cy;
	}

	public final void setCy(double value)
	{
		cy = value;
	}
}
