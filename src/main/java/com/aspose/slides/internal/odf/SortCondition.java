/*
 * Maps a sort condition element's seven attributes to typed fields and back. The fields are a
 * boolean, two enumerations converted through SortByEnum and IconSetType, two strings, and two
 * unsigned 32-bit ids held in longs. readAttributes fills the fields by local name and then by
 * qualifiedName, and parseElement skips every child element. reset sets the defaults that
 * writeElement compares against, so only values that differ from them are written. The exception
 * is ref, which is written every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SortCondition extends ElementBase3
{
	private boolean descending;
	private int sortBy;
	private String ref;
	private String customList;
	/**
	 * The ids are unsigned 32-bit values held in a long, so values up to 4294967295 stay
	 * non-negative.
	 */
	private long dxfId;
	private int iconSet;
	private long iconId;
	/**
	 * Both defaults are computed once, so reset and writeElement compare against the same values.
	 */
	public static final int defaultSortBy = SortByEnum.parse("value");
	public static final int defaultIconSet = IconSetType.parse("3Arrows");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String name = r.getLocalName();
		readAttributes(r);
		if (r.isEmptyElement()) return;
		// a skipped element already leaves the reader on the following node
		for (boolean skipped = false; skipped && !r.isEof() || r.read();)
		{
			if (r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getLocalName(), name))
				break;
			skipped = false;
			switch (r.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					// The table here holds attribute names and this switch has only a default
					// branch, so every child element is skipped.
					switch (attributeNames.indexOf(r.getLocalName()))
					{
						default:
						{
							r.skip();
							skipped = true;
							break;
						}
					}
					break;
				}
				default:
					break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			// Any attribute whose full name is exactly xmlns is passed over before lookup.
			if ("xmlns".equals(r.getName())) continue;
			// Cleared when the local name misses the table, which sends the attribute to a second
			// lookup by qualifiedName. Names missing both are ignored.
			boolean isPrefixed = true;
			switch (attributeNames.indexOf(r.getLocalName()))
			{
				case 0:
				{
					descending = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(r.getValue());
					break;
				}
				case 1:
				{
					sortBy = SortByEnum.parse(r.getValue());
					break;
				}
				case 2:
				{
					ref = r.getValue();
					break;
				}
				case 3:
				{
					customList = r.getValue();
					break;
				}
				case 4:
				{
					// The mask keeps only the low 32 bits. If the parsed value comes back as the
					// int -1, it is stored as 4294967295 rather than as a negative long.
					dxfId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseUInt(r.getValue()) & 0xffffffffL;
					break;
				}
				case 5:
				{
					iconSet = IconSetType.parse(r.getValue());
					break;
				}
				case 6:
				{
					iconId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseUInt(r.getValue()) & 0xffffffffL;
					break;
				}
				default:
				{
					isPrefixed = false;
					break;
				}
			}
			if (!isPrefixed)
				switch (attributeNames.indexOf(qualifiedName(r)))
				{
					case 0:
					{
						descending = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(r.getValue());
						break;
					}
					case 1:
					{
						sortBy = SortByEnum.parse(r.getValue());
						break;
					}
					case 2:
					{
						ref = r.getValue();
						break;
					}
					case 3:
					{
						customList = r.getValue();
						break;
					}
					case 4:
					{
						dxfId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseUInt(r.getValue()) & 0xffffffffL;
						break;
					}
					case 5:
					{
						iconSet = IconSetType.parse(r.getValue());
						break;
					}
					case 6:
					{
						iconId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseUInt(r.getValue()) & 0xffffffffL;
						break;
					}
				}
		}
		// Returns the reader to the element node so parseElement's empty check and child loop
		// start from the element.
		r.moveToElement();
	}

	public SortCondition(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		parseFrom(r);
	}

	public SortCondition()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// ref and customList are not touched here and keep whatever they held.
		descending = false;
		sortBy = defaultSortBy;
		// 0xffffffff marks an unset unsigned id
		dxfId = 0xffffffffL;
		iconSet = defaultIconSet;
		iconId = 0xffffffffL;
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
	public void writeElement(String ns, UriMappingWriter w, String name)
	{
		w.writeStartElement(ns, name, null);
		// descending is written only when true, so false is left as the default.
		if (descending)
			w.writeUriAttribute("descending", descending ? "1" : "0");
		if (sortBy != defaultSortBy)
			w.writeUriAttribute("sortBy", SortByEnum.format(sortBy));
		// ref has no null or default check, so it is written on every call.
		w.writeUriAttribute("ref", ref);
		if (customList != null)
			w.writeUriAttribute("customList", customList);
		// For example, a dxfId read as 5 differs from 0xffffffff and is written. A dxfId read as
		// 4294967295 equals the unset marker and is left out, just as if it were absent.
		if ((dxfId & 0xffffffffL) != 0xffffffffL)
			w.writeUriAttribute("dxfId", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(dxfId));
		if (iconSet != defaultIconSet)
			w.writeUriAttribute("iconSet", IconSetType.format(iconSet));
		// iconId follows the same rule: 4294967295 counts as unset and is not written.
		if ((iconId & 0xffffffffL) != 0xffffffffL)
			w.writeUriAttribute("iconId", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(iconId));
		w.writeEndElement();
	}

	public abstract static
	class SortConditionHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static
	class SortConditionFactory extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * Table positions are the case labels in readAttributes, from descending at 0 through iconId
	 * at 6.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable
			(
					new String[]
							{
									"descending",
									"sortBy",
									"ref",
									"customList",
									"dxfId",
									"iconSet",
									"iconId"
							}
			);
}
