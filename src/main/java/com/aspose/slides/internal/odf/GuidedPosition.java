/*
 * Holds a position as an XyPoint child plus six optional string attributes, which are kept as raw
 * text with no conversion or checking. Parsing reads the attributes first. It then builds pos from
 * a child element named pos and skips any other child until the element's own end tag.
 * writeElement emits only the attributes that are not null, then writes pos as an a:pos child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GuidedPosition extends ElementBase3
{

	private String gdRefX;
	private String minX;
	private String maxX;
	private String gdRefY;
	private String minY;
	private String maxY;
	private XyPoint pos;
	/**
	 * Index 0 is matched only against child element names; the attribute switches have no case 0,
	 * so a pos attribute is ignored.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("pos", "gdRefX", "minX", "maxX", "gdRefY", "minY", "maxY");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean f = false;
		while ((f && !reader.isEof()) || reader.read())
		{
			f = false;
			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 0:
						// XyPoint's constructor reads the pos element. No flag is set here, so the
						// next pass calls read to move on from where it leaves the reader. A
						// second pos child replaces the first.
						pos = new XyPoint(reader);
						continue;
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
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// Each value is stored as given, and a repeated attribute overwrites the earlier one.
			// A name not matched here falls through to the qualifiedName lookup below.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 1:
					gdRefX = reader.getValue();
					continue;
				case 2:
					minX = reader.getValue();
					continue;
				case 3:
					maxX = reader.getValue();
					continue;
				case 4:
					gdRefY = reader.getValue();
					continue;
				case 5:
					minY = reader.getValue();
					continue;
				case 6:
					maxY = reader.getValue();
					continue;
				default:
					switch (attributeNames.indexOf(qualifiedName(reader)))
					{
						case 1:
							gdRefX = reader.getValue();
							break;
						case 2:
							minX = reader.getValue();
							break;
						case 3:
							maxX = reader.getValue();
							break;
						case 4:
							gdRefY = reader.getValue();
							break;
						case 5:
							minY = reader.getValue();
							break;
						case 6:
							maxY = reader.getValue();
							break;
					}
					break;
			}
		}
		reader.moveToElement();
	}

	public GuidedPosition(XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public GuidedPosition()
	{
		super();
		initDefaults();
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
		// Gives pos a fresh XyPoint, since writeElement writes pos with no null check.
		pos = new XyPoint();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (gdRefX != null)
		{
			writer.writeAttributeString("gdRefX", gdRefX);
		}
		if (minX != null)
		{
			writer.writeAttributeString("minX", minX);
		}
		if (maxX != null)
		{
			writer.writeAttributeString("maxX", maxX);
		}
		if (gdRefY != null)
		{
			writer.writeAttributeString("gdRefY", gdRefY);
		}
		if (minY != null)
		{
			writer.writeAttributeString("minY", minY);
		}
		if (maxY != null)
		{
			writer.writeAttributeString("maxY", maxY);
		}
		// pos is written after the attributes, always with the fixed prefix a rather than the
		// prefix passed in.
		pos.writeElement("a", writer, "pos");
		writer.writeEndElement();
	}

	public final String getGdRefX()
	{
		return gdRefX;
	}

	public final void setGdRefX(String value)
	{
		gdRefX = value;
	}

	public final String getMinX()
	{
		return minX;
	}

	public final void setMinX(String value)
	{
		minX = value;
	}

	public final String getMaxX()
	{
		return maxX;
	}

	public final void setMaxX(String value)
	{
		maxX = value;
	}

	public final String getGdRefY()
	{
		return gdRefY;
	}

	public final void setGdRefY(String value)
	{
		gdRefY = value;
	}

	public final String getMinY()
	{
		return minY;
	}

	public final void setMinY(String value)
	{
		minY = value;
	}

	public final String getMaxY()
	{
		return maxY;
	}

	public final void setMaxY(String value)
	{
		maxY = value;
	}

	/**
	 * Returns the live child object; there is no setter, so callers change the position through
	 * this reference.
	 */
	public final XyPoint getPos()
	{
		return pos;
	}
}
