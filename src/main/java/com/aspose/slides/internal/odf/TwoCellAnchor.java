package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.s;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TwoCellAnchor extends ElementBase3
{

	private boolean move;
	private boolean resize;
	private CellMarker from;
	private CellMarker to;
	private static final AttributeNameTable attributeNames = new AttributeNameTable("from", "to", "fMove", "fResize");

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
		// After import__2 the flag makes the next pass test while__2 instead of calling aI_, so
		// the flag and the skip must stay together.
		while ((f && !reader.while__2()) || reader.aI_())
		{
			f = false;
			// node type 1: element
			if (reader.else__2() == 1)
			{
				// Child names are looked up in the same table as the attributes. Index 0 is from,
				// 1 is to, and any other child is skipped.
				switch (attributeNames.indexOf(reader.long__2()))
				{
					case 0:
						from = new CellMarker(reader);
						continue;
					case 1:
						to = new CellMarker(reader);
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
			switch (attributeNames.indexOf(reader.goto__2()))
			{
				case 2:
					move = XmlConvert.char__2(reader.catch__2());
					continue;
				case 3:
					resize = XmlConvert.char__2(reader.catch__2());
					continue;
				default:
					// A name not matched as read is retried after mapAttributeName, so mapped
					// forms of fMove and fResize still set the flags.
					switch (attributeNames.indexOf(qualifiedName(reader)))
					{
						case 2:
							move = XmlConvert.char__2(reader.catch__2());
							break;
						case 3:
							resize = XmlConvert.char__2(reader.catch__2());
							break;
					}
					break;
			}
		}
		reader.aH_();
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
		// A false flag is left out, so an explicit "0" and an absent attribute write out the same.
		if (move)
		{
			writer.writeAttributeString("fMove", (move ? "1" : "0"));
		}
		if (resize)
		{
			writer.writeAttributeString("fResize",(resize ? "1" : "0"));
		}
		from.writeElement("a", writer, "from");
		to.writeElement("a", writer, "to");
		writer.writeEndElement();
	}

}
