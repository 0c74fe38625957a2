/*
 * Holds a two-corner anchor as from and to CellMarker children plus fMove and fResize flags.
 * Parsing reads the flags from attributes, builds each marker from a child of the same name, and
 * skips other children until its own end tag. Writing emits only the flags that are true, then
 * both markers under the a prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TwoCellAnchor extends ElementBase3
{

	private boolean move;
	private boolean resize;
	private CellMarker from;
	private CellMarker to;
	/**
	 * from and to are matched only as child element names, and fMove and fResize only as
	 * attributes, because the attribute switches have no case 0 or 1.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("from", "to", "fMove", "fResize");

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
		// After skip the flag makes the next pass test isEof instead of calling read, so
		// the flag and the skip must stay together.
		while ((f && !reader.isEof()) || reader.read())
		{
			f = false;
			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 0:
						// CellMarker's parser stops on its own end tag, or returns at once on an
						// empty element, so the next pass reads past it. A repeated from or to
						// child replaces the earlier one.
						from = new CellMarker(reader);
						continue;
					case 1:
						to = new CellMarker(reader);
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
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 2:
					move = XmlConvert.toBoolean(reader.getValue());
					continue;
				case 3:
					resize = XmlConvert.toBoolean(reader.getValue());
					continue;
				default:
					switch (attributeNames.indexOf(qualifiedName(reader)))
					{
						case 2:
							move = XmlConvert.toBoolean(reader.getValue());
							break;
						case 3:
							resize = XmlConvert.toBoolean(reader.getValue());
							break;
					}
					break;
			}
		}
		reader.moveToElement();
	}

	public TwoCellAnchor(XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public TwoCellAnchor()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Both flags default to false, which writeElement treats as absent.
		move = false;
		resize = false;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		from = new CellMarker();
		to = new CellMarker();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (move)
		{
			// Because of the guard, the value written here is always 1; a false flag produces no
			// attribute.
			writer.writeAttributeString("fMove", (move ? "1" : "0"));
		}
		if (resize)
		{
			writer.writeAttributeString("fResize",(resize ? "1" : "0"));
		}
		// from and to are used with no null check, so both must be set first, either by
		// createChildren or by parsed children.
		from.writeElement("a", writer, "from");
		to.writeElement("a", writer, "to");
		writer.writeEndElement();
	}

}
