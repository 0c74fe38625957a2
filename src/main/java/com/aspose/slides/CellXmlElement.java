/*
 * Reads and writes the attributes and value child of a spreadsheet cell element. The data type is
 * kept in the "t" attribute as an index into elementNames, and 0x01 stands for an absent
 * attribute. The value is the inner text of a "v" child, the reference is "r", and the style index
 * "s" is read as unsigned. Factory lets a document build these elements by name.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

class CellXmlElement extends PresetPositionElement
{
	/**
	 * Attribute values map to their position in this array, which getDataType and setDataType use.
	 */
	static final NameIndexTable elementNames = new NameIndexTable(new String[] { "b", "n", "e", "s", "str", "inlineStr" });
	static class Factory implements ElementFactory
	{
		@Override
		public final XmlElement create(String prefix, String uri, String name, XmlDocument document)
		{
			return new CellXmlElement(prefix, uri, name, document);
		}
	}

	public CellXmlElement(String prefix, String ns, String name, XmlDocument doc)
	{
		super(prefix, ns, name, doc);
	}

	static ElementFactory createFactory2()
	{
		return new Factory();
	}

	final byte getDataType()
	{
		return (byte)getAttributeWith(elementNames, "t", "", 0x01);
	}

	final void setDataType(byte value)
	{
		// Writing 0x01 removes "t", so the default is stored as no attribute.
		if (value == 0x01)
		{
			removeAttribute("t", "");
		}
		else if (value != 0x01)
		{
			setAttributeWith(elementNames, "t", "", value);
		}
	}

	final Object getValue()
	{
		PresetPositionElement value = findElement("v", getNamespaceURI());
		return (value != null) ? value.getInnerText() : null;
	}

	/**
	 * A null value writes nothing; other values become invariant-culture text in an unprefixed v
	 * child.
	 */
	final void setValue(Object value)
	{
		if (value != null)
		{
			PresetPositionElement element = appendElement("v", getNamespaceURI());
			element.setPrefix("");
			element.setInnerText(com.aspose.slides.ms.System.ByteBoxing.toInvariantString(value, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
		}
	}

	final String getReference()
	{
		return getAttribute("r", "");
	}

	final void setReference(String value)
	{
		setAttribute("r", "", value);
	}

	final long getStyleIndex()
	{
		// The signed attribute is read as unsigned, so -1 gives 4294967295; a missing attribute
		// gives 0.
		return 0xffff_ffffL & getIntAttribute("s", "", 0);
	}

	final void setStyleIndex(long value)
	{
		setIntAttribute("s", "", (int)value);
	}
}
