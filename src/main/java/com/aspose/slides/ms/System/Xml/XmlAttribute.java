/*
 * Models one attribute node whose prefix, local name and namespace are fixed at construction,
 * while its value and owning element can change. The constructor forces the namespace for xmlns
 * and xml prefixes. The single value string serves as node value, inner text and inner XML, and
 * only getOuterXml escapes it. XmlAttributeCollection records which element holds the attribute by
 * calling setOwnerElement.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * An attribute of an element. Attributes with the xmlns prefix, or named xmlns, declare
 * namespaces.
 */
public class XmlAttribute extends XmlNode {
	private final String prefix;
	private final String localName;
	private final String namespaceURI;
	private String value = "";
	private XmlElement ownerElement;

	protected XmlAttribute(String prefix, String localName, String namespaceURI, XmlDocument doc) {
		super(doc, false);
		// A null or empty local name is rejected before any field is set, while a null prefix is
		// accepted and stored as "".
		if (localName == null || localName.length() == 0) {
			throw new com.aspose.slides.exceptions.ArgumentException("The local name for elements or attributes cannot be null or an empty string.");
		}
		this.prefix = prefix == null ? "" : prefix;
		this.localName = localName;
		// For a prefixed xmlns:p or a bare xmlns, the namespace argument is ignored and the xmlns
		// namespace is stored. An xml prefix likewise always gets the xml namespace.
		if ("xmlns".equals(this.prefix) || this.prefix.length() == 0 && "xmlns".equals(localName)) {
			this.namespaceURI = XMLNS_NAMESPACE;
		} else if ("xml".equals(this.prefix)) {
			this.namespaceURI = XML_NAMESPACE;
		} else {
			this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
		}
	}

	@Override
	public int getNodeType() {
		return XmlReader.ATTRIBUTE;
	}

	@Override
	public String getName() {
		// For example, prefix "a" and local name "b" give "a:b".
		return prefix.length() == 0 ? localName : prefix + ":" + localName;
	}

	@Override
	public String getLocalName() {
		return localName;
	}

	@Override
	public String getPrefix() {
		return prefix;
	}

	@Override
	public String getNamespaceURI() {
		return namespaceURI;
	}

	@Override
	String nodeValue() {
		return getValue();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		// Null is stored as "", so the value is never null and the escaping loop below can rely on
		// that.
		this.value = value == null ? "" : value;
	}

	@Override
	public String getInnerText() {
		return value;
	}

	@Override
	public void setInnerText(String value) {
		setValue(value);
	}

	/** The element that holds the attribute, or null. */
	public XmlElement getOwnerElement() {
		return ownerElement;
	}

	void setOwnerElement(XmlElement element) {
		ownerElement = element;
	}

	@Override
	public XmlNode getParentNode() {
		// Attributes are not children of their element, so the holding element is reached through
		// getOwnerElement instead.
		return null;
	}

	/** name="value", with the value escaped. */
	@Override
	public String getOuterXml() {
		StringBuilder text = new StringBuilder(getName()).append("=\"");
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// For example, a<"b becomes a&lt;&quot;b; apostrophes are left as they are because the
			// value is wrapped in double quotes.
			switch (c) {
				case '&':
					text.append("&amp;");
					break;
				case '<':
					text.append("&lt;");
					break;
				case '>':
					text.append("&gt;");
					break;
				case '"':
					text.append("&quot;");
					break;
				default:
					text.append(c);
					break;
			}
		}
		return text.append('"').toString();
	}

	@Override
	public String getInnerXml() {
		return value;
	}

	@Override
	public void writeTo(XmlWriter writer) {
		// An empty namespace is handed to the writer as null rather than as "".
		writer.writeAttributeString(prefix, localName, namespaceURI.length() == 0 ? null : namespaceURI, value);
	}
}
