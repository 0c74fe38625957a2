/*
 * Reads and writes an element with six optional string attributes, kept verbatim, and one "pos"
 * child parsed into an XyPoint. parseElement records the start name, reads the attributes, and
 * then readChildren hands a pos child to readPosition and skips all others. writeElement emits
 * only the non-null attributes, then always the pos child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class PolarPosition extends ElementBase3
{
	/**
	 * Attribute values are stored as read, without parsing; null means absent and suppresses the
	 * attribute on write.
	 */
	private String gdRefR;
	private String minR;
	private String maxR;
	private String gdRefAng;
	private String minAng;
	private String maxAng;

	/**
	 * Replaced by each pos child that is read, so the last one wins; createChildren supplies a
	 * default point.
	 */
	private XyPoint position;

	private void readChildren(XmlReader reader)
	{
		boolean empty = false;
		while ((empty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !StringHelper.equalsOrdinal(reader.getName(), startName)))
		{
			empty = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Index 0, "pos", is the only child name with a case; an element named like an
				// attribute, such as gdRefR, is skipped.
				switch (ATTR_NAMES.indexOf(reader.getName()))
				{
					case 0:
					{
						readPosition(reader);
					}
					break;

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

	/**
	 * Index 0 is the child element name and indexes 1 to 6 are attribute names, so an attribute
	 * called pos matches no attribute case and is ignored.
	 */
	private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("pos", "gdRefR", "minR", "maxR",
			"gdRefAng", "minAng", "maxAng");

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
			switch (ATTR_NAMES.indexOf(s))
			{
				case 1:
				{
					this.gdRefR = reader.getValue();
					break;
				}

				case 2:
				{
					this.minR = reader.getValue();
					break;
				}

				case 3:
				{
					this.maxR = reader.getValue();
					break;
				}

				case 4:
				{
					this.gdRefAng = reader.getValue();
					break;
				}

				case 5:
				{
					this.minAng = reader.getValue();
					break;
				}

				case 6:
				{
					this.maxAng = reader.getValue();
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
				// Fallback match on the qualified name when the local name matched nothing.
				switch (ATTR_NAMES.indexOf(qualifiedName(reader)))
				{
					case 1:
					{
						this.gdRefR = reader.getValue();
						break;
					}

					case 2:
					{
						this.minR = reader.getValue();
						break;
					}

					case 3:
					{
						this.maxR = reader.getValue();
						break;
					}

					case 4:
					{
						this.gdRefAng = reader.getValue();
						break;
					}

					case 5:
					{
						this.minAng = reader.getValue();
						break;
					}

					case 6:
					{
						this.maxAng = reader.getValue();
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

	private void readPosition(XmlReader reader)
	{
		XyPoint item;
		item = new XyPoint(reader);
		position = item;
	}

	public PolarPosition(XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public PolarPosition()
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
		// Gives position a value so that writeElement, which writes pos unconditionally, has a
		// point to write.
		position = new XyPoint();
	}

	@Override
	public void writeElement(String defaultNamespace, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(defaultNamespace, elementName, null);
		if (gdRefR != null)
		{
			writer.writeUriAttribute("gdRefR", gdRefR);
		}

		if (minR != null)
		{
			writer.writeUriAttribute("minR", minR);
		}

		if (maxR != null)
		{
			writer.writeUriAttribute("maxR", maxR);
		}

		if (gdRefAng != null)
		{
			writer.writeUriAttribute("gdRefAng", gdRefAng);
		}

		if (minAng != null)
		{
			writer.writeUriAttribute("minAng", minAng);
		}

		if (maxAng != null)
		{
			writer.writeUriAttribute("maxAng", maxAng);
		}

		{
			// Written after all attributes, since attributes must come before any child content.
			position.writeElement("a", writer, "pos");
		}
		writer.writeEndElement();
	}

	public final String getGdRefR()
	{
		return gdRefR;
	}

	public final void setGdRefR(String value)
	{
		gdRefR = value;
	}

	public final String getMinR()
	{
		return minR;
	}

	public final void setMinR(String value)
	{
		minR = value;
	}

	public final String getMaxR()
	{
		return maxR;
	}

	public final void setMaxR(String value)
	{
		maxR = value;
	}

	public final String getGdRefAng()
	{
		return gdRefAng;
	}

	public final void setGdRefAng(String value)
	{
		gdRefAng = value;
	}

	public final String getMinAng()
	{
		return minAng;
	}

	public final void setMinAng(String value)
	{
		minAng = value;
	}

	public final String getMaxAng()
	{
		return maxAng;
	}

	public final void setMaxAng(String value)
	{
		maxAng = value;
	}

	public final XyPoint getPosition()
	{
		return position;
	}
}
