package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;

/**
 * An element: a prefix, a local name, a namespace, its attributes and its children. An element
 * with no children is written as an empty tag.
 */
public class XmlElement extends XmlNode {
	private String prefix;
	private final String localName;
	private final String namespaceURI;
	private final XmlAttributeCollection attributes = new XmlAttributeCollection(this);

	/** Made by XmlDocument.createElement, or by a document subclass that builds its own elements. */
	protected XmlElement(String prefix, String localName, String namespaceURI, XmlDocument doc) {
		super(doc, true);
		if (localName == null || localName.length() == 0) {
			throw new com.aspose.slides.exceptions.ArgumentException("The local name for elements or attributes cannot be null or an empty string.");
		}
		this.prefix = prefix == null ? "" : prefix;
		this.localName = localName;
		this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
	}

	@Override
	public int getNodeType() {
		return XmlReader.ELEMENT;
	}

	@Override
	public String getName() {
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

	/** Changes the prefix; the namespace stays. */
	public void setPrefix(String value) {
		prefix = value == null ? "" : value;
	}

	@Override
	public String getNamespaceURI() {
		return namespaceURI;
	}

	@Override
	public XmlAttributeCollection getAttributes() {
		return attributes;
	}

	public boolean hasAttributes() {
		return attributes.getCount() > 0;
	}

	/** The value of the attribute with the qualified name, or "" when there is none. */
	public String getAttribute(String name) {
		XmlAttribute attribute = attributes.getNamedItem(name);
		return attribute == null ? "" : attribute.getValue();
	}

	/** The value of the attribute with the local name and namespace, or "" when there is none. */
	public String getAttribute(String localName, String namespaceURI) {
		XmlAttribute attribute = attributes.getNamedItem(localName, namespaceURI);
		return attribute == null ? "" : attribute.getValue();
	}

	public boolean hasAttribute(String name) {
		return attributes.getNamedItem(name) != null;
	}

	public boolean hasAttribute(String localName, String namespaceURI) {
		return attributes.getNamedItem(localName, namespaceURI) != null;
	}

	public XmlAttribute getAttributeNode(String name) {
		return attributes.getNamedItem(name);
	}

	/** Sets the attribute with the qualified name, adding it when it is missing. */
	public void setAttribute(String name, String value) {
		XmlAttribute attribute = attributes.getNamedItem(name);
		if (attribute == null) {
			attribute = getOwnerDocument().createAttribute(name);
			attributes.append(attribute);
		}
		attribute.setValue(value);
	}

	/**
	 * Sets the attribute with the local name and namespace, adding it (with the namespace's prefix
	 * in scope) when it is missing. Returns the value.
	 */
	public String setAttribute(String localName, String namespaceURI, String value) {
		XmlAttribute attribute = attributes.getNamedItem(localName, namespaceURI);
		if (attribute == null) {
			String attributePrefix = namespaceURI == null || namespaceURI.length() == 0 ? "" : getPrefixOfNamespace(namespaceURI);
			attribute = getOwnerDocument().createAttribute(attributePrefix, localName, namespaceURI);
			attributes.append(attribute);
		}
		attribute.setValue(value);
		return value;
	}

	public void removeAttribute(String name) {
		XmlAttribute attribute = attributes.getNamedItem(name);
		if (attribute != null) {
			attributes.remove(attribute);
		}
	}

	public void removeAttribute(String localName, String namespaceURI) {
		XmlAttribute attribute = attributes.getNamedItem(localName, namespaceURI);
		if (attribute != null) {
			attributes.remove(attribute);
		}
	}

	/** Removes every attribute of this element. */
	public void removeAllAttributes() {
		for (int i = attributes.size() - 1; i >= 0; i--) {
			attributes.remove(attributes.item(i));
		}
	}

	/** The descendant elements with the qualified name ("*" for all), in document order. */
	public XmlNodeList getElementsByTagName(String name) {
		ArrayList<XmlNode> found = new ArrayList<XmlNode>();
		collectElements(this, name, found);
		return new XmlNodeList(found);
	}

	/** The descendant elements with the local name and namespace ("*" matches any), in document order. */
	public XmlNodeList getElementsByTagName(String localName, String namespaceURI) {
		ArrayList<XmlNode> found = new ArrayList<XmlNode>();
		collectElements(this, localName, namespaceURI, found);
		return new XmlNodeList(found);
	}

	static void collectElements(XmlNode node, String localName, String namespaceURI, ArrayList<XmlNode> found) {
		for (XmlNode child : node.children) {
			if (child instanceof XmlElement) {
				if (("*".equals(localName) || child.getLocalName().equals(localName))
						&& ("*".equals(namespaceURI) || child.getNamespaceURI().equals(namespaceURI))) {
					found.add(child);
				}
				collectElements(child, localName, namespaceURI, found);
			}
		}
	}

	static void collectElements(XmlNode node, String name, ArrayList<XmlNode> found) {
		for (XmlNode child : node.children) {
			if (child instanceof XmlElement) {
				if ("*".equals(name) || child.getName().equals(name)) {
					found.add(child);
				}
				collectElements(child, name, found);
			}
		}
	}

	/**
	 * Writes the element. An indenting writer adds no whitespace inside an element that holds
	 * text, also where the text is in a child element, since that whitespace would become text.
	 */
	@Override
	public void writeTo(XmlWriter writer) {
		writer.writeStartElement(prefix, localName, namespaceURI);
		for (XmlAttribute attribute : attributes) {
			attribute.writeTo(writer);
		}
		int formatting = writer.getFormatting();
		if (formatting == 1 && getInnerText().length() > 0) {
			writer.setFormatting(0);
		}
		writeContentTo(writer);
		writer.writeEndElement();
		writer.setFormatting(formatting);
	}
}
