package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.s;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Guide references and bounds are kept as the raw attribute strings, with no checking or
 * conversion.
 */
public class GuidedPosition extends ElementBase3
{

	private String gdRefX;
	private String minX;
	private String maxX;
	private String gdRefY;
	private String minY;
	private String maxY;
	private XyPoint pos;
	private static final AttributeNameTable attributeNames = new AttributeNameTable("pos", "gdRefX", "minX", "maxX", "gdRefY", "minY", "maxY");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.long__2();
		parseAttributes(reader);
		if (reader.float__2())
		{
			return;
		}

		boolean f = false;
		while ((f && !reader.while__2()) || reader.aI_())
		{
			f = false;
			// node type 1: element
			if (reader.else__2() == 1)
			{
				// Only pos is kept as a child, and other child elements are skipped.
				switch (attributeNames.indexOf(reader.long__2()))
				{
					case 0:
						pos = new XyPoint(reader);
						continue;
					default:
						reader.import__2();
						f = true;
						continue;
				}
			}
			// node type 15: end element
			if (reader.else__2() == 15 && s.new__5(reader.long__2(), elementName))
			{
				break;
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.aG_())
		{
			if ("xmlns".equals(reader.void__2()))
			{
				continue;
			}
			// Index 0 is the pos child element, so attribute matching starts at 1 and a pos
			// attribute is ignored.
			switch (attributeNames.indexOf(reader.goto__2()))
			{
				case 1:
					gdRefX = reader.catch__2();
					continue;
				case 2:
					minX = reader.catch__2();
					continue;
				case 3:
					maxX = reader.catch__2();
					continue;
				case 4:
					gdRefY = reader.catch__2();
					continue;
				case 5:
					minY = reader.catch__2();
					continue;
				case 6:
					maxY = reader.catch__2();
					continue;
				default:
					switch (attributeNames.indexOf(qualifiedName(reader)))
					{
						case 1:
							gdRefX = reader.catch__2();
							break;
						case 2:
							minX = reader.catch__2();
							break;
						case 3:
							maxX = reader.catch__2();
							break;
						case 4:
							gdRefY = reader.catch__2();
							break;
						case 5:
							minY = reader.catch__2();
							break;
						case 6:
							maxY = reader.catch__2();
							break;
					}
					break;
			}
		}
		reader.aH_();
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
		pos = new XyPoint();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Each attribute is written only when non-null, so values never read or set produce no
		// attribute.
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
		// pos is always written with prefix "a", whatever prefix the element itself uses.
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
	 * Returns the stored XyPoint itself, so changes to it appear in the next writeTo.
	 */
	public final XyPoint getPos()
	{
		return pos;
	}
}
