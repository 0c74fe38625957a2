/*
 * Reads and writes a line-numbering element made of four attributes: length, line count, distance
 * and a style name. Child elements carry no data and are skipped while parsing. writeElement omits
 * length, lines and distance when they equal the values reset assigns, and omits the style name
 * when it is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineNumbering extends ElementBase3 
{
	private String length;

	private long lines;

	private String distance;

	private String styleName;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		String name = xr.getLocalName();
		readAttributes(xr);
		if (xr.isEmptyElement())
		{
			return;
		}
		// Walk the children until the matching end element (node type 15); node type 1 is an element start.
		boolean flag = false;
		// skip() leaves the reader on the next node, so flag makes the following test bypass
		// read() once; otherwise that node would be passed over.
		while ((flag && !xr.isEof() || xr.read()) && (xr.getNodeType() != XmlReader.END_ELEMENT || !(com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xr.getLocalName(), name))))
		{
			flag = false;
			if (xr.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}
			switch (LineNumbering.attributeNames.indexOf(xr.getLocalName()))
			{
				default:
				{
					xr.skip();
					flag = true;
					break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		while (xr.moveToNextAttribute())
		{
			if ("xmlns".equals(xr.getPrefix()))
			{
				continue;
			}
			boolean flag = true;
			switch (LineNumbering.attributeNames.indexOf(xr.getName()))
			{
				case 0:
				{
					this.length = xr.getValue();
					break;
				}
				case 1:
				{
					// The mask keeps the low 32 bits as an unsigned value; for example "-1" is
					// stored as 4294967295.
					this.lines = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xr.getValue()) & 0xffffffffL;
					break;
				}
				case 2:
				{
					this.distance = xr.getValue();
					break;
				}
				case 3:
				{
					this.styleName = xr.getValue();
					break;
				}
				default:
				{
					flag = false;
					break;
				}
			}
			if (flag)
			{
				continue;
			}
			// Retry the lookup with the name resolved by the base class.
			switch (LineNumbering.attributeNames.indexOf(qualifiedName(xr)))
			{
				case 0:
				{
					this.length = xr.getValue();
					break;
				}
				case 1:
				{
					this.lines = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xr.getValue()) & 0xffffffffL;
					break;
				}
				case 2:
				{
					this.distance = xr.getValue();
					break;
				}
				case 3:
				{
					this.styleName = xr.getValue();
					break;
				}
			}
		}
		// Moves the reader back to the element so parseElement tests emptiness on the element and
		// not on its last attribute.
		xr.moveToElement();
	}

	public LineNumbering(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{ parseFrom(xr); }

	public LineNumbering()
	{ initDefaults(); }

	@Override
	protected void reset()
	{
		// reset does not touch styleName, which writeElement writes only when it is non-null.
		this.length = "1";
		this.lines = 1L;
		this.distance = "0cm";
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("style:length", "style:lines", "style:distance", "style:style-name");

	@Override
	public void writeElement(String prefix, UriMappingWriter sw, String name)
	{
		sw.writeStartElement(prefix, name, null);
		if (!"1".equals(this.length))
		{
			sw.writeUriAttribute("style:length", this.length);
		}
		// Only the low 32 bits count in this test; for example lines equal to 1 writes nothing,
		// and lines equal to 5 writes "5".
		if ((this.lines & 0xffffffffL) != 1L)
		{
			sw.writeUriAttribute("style:lines", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.lines));
		}
		if (!"0cm".equals(this.distance))
		{
			sw.writeUriAttribute("style:distance", this.distance);
		}
		if (this.styleName != null)
		{
			sw.writeUriAttribute("style:style-name", this.styleName);
		}
		sw.writeEndElement();
	}
}
