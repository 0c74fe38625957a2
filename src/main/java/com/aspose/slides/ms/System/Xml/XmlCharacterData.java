/*
 * Holds the string content of a character node. One class serves five node types, and the type
 * fixed at construction picks both the name getName reports and the writer call writeTo makes.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * A text, CDATA, comment, whitespace or significant whitespace node, told apart by its node type.
 */
public class XmlCharacterData extends XmlNode {
	private final int nodeType;
	private String data;

	XmlCharacterData(int nodeType, String data, XmlDocument doc) {
		super(doc, false);
		this.nodeType = nodeType;
		// Null data is stored as "", so getValue and getData never return null.
		this.data = data == null ? "" : data;
	}

	@Override
	public int getNodeType() {
		return nodeType;
	}

	@Override
	public String getName() {
		switch (nodeType) {
			case XmlReader.CDATA:
				return "#cdata-section";
			case XmlReader.COMMENT:
				return "#comment";
			case XmlReader.WHITESPACE:
				return "#whitespace";
			case XmlReader.SIGNIFICANT_WHITESPACE:
				return "#significant-whitespace";
			// Any other type, plain text included, reports "#text".
			default:
				return "#text";
		}
	}

	@Override
	String nodeValue() {
		return getValue();
	}

	public String getValue() {
		return data;
	}

	public void setValue(String value) {
		data = value == null ? "" : value;
	}

	public String getData() {
		return data;
	}

	@Override
	public void writeTo(XmlWriter writer) {
		switch (nodeType) {
			case XmlReader.CDATA:
				writer.writeCData(data);
				break;
			case XmlReader.COMMENT:
				writer.writeComment(data);
				break;
			// Text, whitespace and significant whitespace all go through writeString.
			default:
				writer.writeString(data);
				break;
		}
	}
}
