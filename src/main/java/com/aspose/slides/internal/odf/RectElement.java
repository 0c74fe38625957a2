/*
 * Reads and writes an element with four FractionElement children named l, t, r and b and no
 * attributes of its own. readChildren sends each known child to its read method and skips any
 * other. writeElement always writes all four in the order l, t, r, b, whatever order they had on
 * input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class RectElement extends ElementBase3
{
	/**
	 * Each side is replaced by the matching child when read, so a repeated child keeps the last
	 * one; createChildren gives defaults.
	 */
	private FractionElement left;
	private FractionElement top;
	private FractionElement right;
	private FractionElement bottom;

	private void readChildren(XmlReader reader)
	{
		boolean empty = false;
		while ((empty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !StringHelper.equalsOrdinal(reader.getName(), startName)))
		{
			empty = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (ATTR_NAMES.indexOf(reader.getName()))
				{
					case 0:
					{
						readLeft(reader);
					}
					break;

					case 1:
					{
						readTop(reader);
					}
					break;

					case 2:
					{
						readRight(reader);
					}
					break;

					case 3:
					{
						readBottom(reader);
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

	private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("l", "t", "r", "b");

	/**
	 * Attributes are ignored; the reader never moves off the element, so parseElement needs no
	 * moveToElement before isEmptyElement.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	private void readLeft(XmlReader reader)
	{
		FractionElement item;
		item = new FractionElement(reader);
		left = item;
	}

	private void readTop(XmlReader reader)
	{
		FractionElement item;
		item = new FractionElement(reader);
		top = item;
	}

	private void readRight(XmlReader reader)
	{
		FractionElement item;
		item = new FractionElement(reader);
		right = item;
	}

	private void readBottom(XmlReader reader)
	{
		FractionElement item;
		item = new FractionElement(reader);
		bottom = item;
	}

	public RectElement(XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public RectElement()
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
		// Defaults for all four sides, so writeElement, which writes them with no null check, has
		// each one.
		left = new FractionElement();
		top = new FractionElement();
		right = new FractionElement();
		bottom = new FractionElement();
	}

	@Override
	public void writeElement(String defaultNamespace, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(defaultNamespace, elementName, null);
		{
			left.writeElement("a", writer, "l");
		}

		{
			top.writeElement("a", writer, "t");
		}

		{
			right.writeElement("a", writer, "r");
		}

		{
			bottom.writeElement("a", writer, "b");
		}

		writer.writeEndElement();
	}

	public final FractionElement getLeft()
	{
		return left;
	}

	public final FractionElement getTop()
	{
		return top;
	}

	public final FractionElement getRight()
	{
		return right;
	}

	public final FractionElement getBottom()
	{
		return bottom;
	}
}
