/*
 * Reads a color element's underline style, color, theme color, tint and shade from its start-tag
 * attributes and writes them back as w:-prefixed attributes. The integer-coded values pass through
 * UnderlineStyleMapper and SchemeColorMapper in both directions, while color, tint and shade stay
 * raw strings. Zero or null marks a value as absent, and writeElement leaves absent values out.
 * parseElement reads the attributes before its empty-element check, then discards nested content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorProperty extends ElementBase3
{
	private int underlineStyle;
	private String color;
	private int themeColor;
	private String themeTint;
	private String themeShade;

	public static abstract class Flag
		extends EnumBase
	{
	}

	public static abstract class Scope
		extends EnumBase
	{
	}
	public static abstract class Key
		extends EnumBase
	{
	}
	/**
	 * Index order matters: readAttributes maps position 0 to underlineStyle, 1 to color, 2 to
	 * themeColor, 3 to themeTint and 4 to themeShade.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable
	(
		"w_Val",
		"w_Color",
		"w_ThemeColor",
		"w_ThemeTint",
		"w_ThemeShade"
	);
	@Override
	protected void parseElement(XmlReader xmlr)
	{
		String gParent = xmlr.getLocalName();

		readAttributes(xmlr);

		if (xmlr.isEmptyElement()) return;

		boolean gRead = false;
		// skip any child elements up to this element's end tag
		while ((gRead && !xmlr.isEof() || xmlr.read()))
		{
			// Cleared on each pass and set again only right after skip(), which has already moved
			// the reader past the child, so the loop condition leaves out the extra read() on that
			// pass unless the reader is at end of file.
			gRead = false;
			if (xmlr.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(xmlr.getLocalName()))
				{
					default:
					{
						xmlr.skip();
						gRead = true;
						break;
					}
				}
			}
			else if (xmlr.getNodeType() == XmlReader.END_ELEMENT)
			{
				// Every child element is consumed whole by skip(), so only this element's own end
				// tag can reach here; the match is an ordinal comparison of local names.
				if (StringHelper.equalsOrdinal(xmlr.getLocalName(), gParent)) { break; }
			}
		}
	}
	private void readAttributes(XmlReader xmlr)
	{
		while (xmlr.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlr.getName())) continue;

			boolean gRead = true;
			switch (attributeNames.indexOf(xmlr.getLocalName()))
			{
				case 0:
				{
					underlineStyle = UnderlineStyleMapper.parseUnderlineStyle(xmlr.getValue());
					break;
				}
				case 1:
				{
					color = xmlr.getValue();
					break;
				}
				case 2:
				{
					themeColor = SchemeColorMapper.parseSchemeColor(xmlr.getValue());
					break;
				}
				case 3:
				{
					themeTint = xmlr.getValue();
					break;
				}
				case 4:
				{
					themeShade = xmlr.getValue();
					break;
				}
				default:
				{
					gRead = false;
					break;
				}
			}

			// The local-name lookup found nothing, so the same table is tried again with
			// qualifiedName's form of the name.
			if (!gRead)
			{
				switch (attributeNames.indexOf(qualifiedName(xmlr)))
				{
					case 0:
					{
							underlineStyle = UnderlineStyleMapper.parseUnderlineStyle(xmlr.getValue());
						break;
					}
					case 1:
					{
							color = xmlr.getValue();
						break;
					}
					case 2:
					{
							themeColor = SchemeColorMapper.parseSchemeColor(xmlr.getValue());
						break;
					}
					case 3:
					{
							themeTint = xmlr.getValue();
						break;
					}
					case 4:
					{
							themeShade = xmlr.getValue();
						break;
					}
				}
			}
		}
		// Moves the reader from the last attribute back onto the element, so that parseElement's
		// isEmptyElement check is made on the element itself.
		xmlr.moveToElement();
	}
	public ColorProperty(XmlReader xmlr)
	{	
		parseFrom(xmlr);
	}
	public ColorProperty()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		underlineStyle = 0;
		themeColor = 0;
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
	public void writeElement(String xmlns, UriMappingWriter xmlw, String localName)
	{
		xmlw.writeStartElement(xmlns, localName, null);
		if (underlineStyle != 0) xmlw.writeUriAttribute("w:val", UnderlineStyleMapper.getUnderlineStyleName(underlineStyle));
		if (color != null) xmlw.writeUriAttribute("w:color", color);
		if (themeColor != 0) xmlw.writeUriAttribute("w:themeColor", SchemeColorMapper.getSchemeColorName(themeColor));
		if (themeTint != null) xmlw.writeUriAttribute("w:themeTint", themeTint);
		if (themeShade != null) xmlw.writeUriAttribute("w:themeShade", themeShade);
		xmlw.writeEndElement();
	}
}
