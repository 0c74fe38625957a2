package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * The definition of a worksheet table (the "table" root element of a table part) kept as a
 * markup element; null element when the table has none.
 */
final class TableDefinition
{
	private final TableElementNode element;

	TableDefinition(TableElementNode element)
	{
		this.element = element;
	}

	final TableElementNode getElement()
	{
		return element;
	}

	/**
	 * The "table" element; its ref attribute is the cell range of the table ("A1:C4").
	 */
	static final class TableElementNode extends PresetPositionElement
	{
		TableElementNode(String localName, String namespaceURI, String name, XmlDocument doc)
		{
			super(localName, namespaceURI, name, doc);
		}

		final String getRef()
		{
			return getAttribute("ref");
		}

		final void setRef(String value)
		{
			setAttribute("ref", value);
		}
	}
}
