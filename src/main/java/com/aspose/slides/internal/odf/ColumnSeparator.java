/*
 * Reads and writes one column-separator element. The constructor that takes a reader fills the
 * five fields from the element's attributes, and writeElement emits them back, leaving out any
 * value equal to the one reset assigns. Child elements carry no data here, so the parse loop skips
 * each one. Each attribute name is looked up in one shared name table whose index picks the field;
 * border style and vertical alignment are stored as ints through their parse and format helpers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColumnSeparator extends ElementBase3 
{
	public static abstract class AddColumnSepDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetColumnSepDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	private int borderStyle;

	private String width;

	private String height;

	private int verticalAlign;

	private String color;

	/**
	 * Parsed once when the class loads; reset and writeElement both compare against it, so a
	 * "solid" separator writes no style attribute.
	 */
	public static final int defaultBorderStyle = BorderStyles.parse("solid");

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
		// skip() leaves the reader on the node after the skipped subtree, so flag makes the next
		// test bypass read() once; calling read() there would step past that node unseen. The loop
		// also stops when read() returns false.
		while ((flag && !xr.isEof() || xr.read()) && (xr.getNodeType() != XmlReader.END_ELEMENT || !(com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xr.getLocalName(), name))))
		{
			flag = false;
			if (xr.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}
			switch (ColumnSeparator.attributeNames.indexOf(xr.getLocalName()))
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
			// Namespace declarations are passed over so they never reach the name table.
			if ("xmlns".equals(xr.getPrefix()))
			{
				continue;
			}
			boolean flag = true;
			// A hit here sets flag and skips the second lookup; a name that misses both lookups is
			// ignored.
			switch (ColumnSeparator.attributeNames.indexOf(xr.getName()))
			{
				case 0:
				{
					borderStyle = BorderStyles.parse(xr.getValue());
					break;
				}
				case 1:
				{
					width = xr.getValue();
					break;
				}
				case 2:
				{
					height = xr.getValue();
					break;
				}
				case 3:
				{
					verticalAlign = VerticalAlignments.parse(xr.getValue());
					break;
				}
				case 4:
				{
					color = xr.getValue();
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
			switch (ColumnSeparator.attributeNames.indexOf(qualifiedName(xr)))
			{
				case 0:
				{
					borderStyle = BorderStyles.parse(xr.getValue());
					break;
				}
				case 1:
				{
					width = xr.getValue();
					break;
				}
				case 2:
				{
					height = xr.getValue();
					break;
				}
				case 3:
				{
					verticalAlign = VerticalAlignments.parse(xr.getValue());
					break;
				}
				case 4:
				{
					color = xr.getValue();
					break;
				}
			}
		}
		// Returns the reader from the last attribute to the element itself, so the isEmptyElement
		// test and the child loop in parseElement act on the element.
		xr.moveToElement();
	}

	public ColumnSeparator(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{ parseFrom(xr); }

	public ColumnSeparator()
	{ initDefaults(); }

	@Override
	protected void reset()
	{
		// These values match those that writeElement omits, so a separator left at them writes
		// only its start tag, width and end tag. Width gets no value here.
		borderStyle = ColumnSeparator.defaultBorderStyle;
		height = "100%";
		verticalAlign = 0;
		color = "#000000";
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("style:style", "style:width", "style:height", "style:vertical-align", "style:color");

	@Override
	public void writeElement(String prefix, UriMappingWriter sw, String name)
	{
		sw.writeStartElement(prefix, name, null);
		// Border style, height, vertical-align and color are written only when they differ from
		// their defaults. Width is always written.
		if (this.borderStyle != ColumnSeparator.defaultBorderStyle)
		{
			sw.writeUriAttribute("style:style", BorderStyles.format(this.borderStyle));
		}
		sw.writeUriAttribute("style:width", this.width);
		// Example: a height of "50%" is written, while "100%" is dropped.
		if (!"100%".equals(this.height))
		{
			sw.writeUriAttribute("style:height", this.height);
		}
		if (this.verticalAlign != 0)
		{
			sw.writeUriAttribute("style:vertical-align", VerticalAlignments.format(this.verticalAlign));
		}
		if (!"#000000".equals(this.color))
		{
			sw.writeUriAttribute("style:color", this.color);
		}
		sw.writeEndElement();
	}
}
