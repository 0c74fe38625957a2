package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The attributes of an element, in order. Adding an attribute with the same name as one already
 * there replaces that one.
 */
public class XmlAttributeCollection implements Iterable<XmlAttribute> {
	private final XmlElement owner;
	private final ArrayList<XmlAttribute> attributes = new ArrayList<XmlAttribute>();

	XmlAttributeCollection(XmlElement owner) {
		this.owner = owner;
	}

	public int getCount() {
		return attributes.size();
	}

	public int size() {
		return attributes.size();
	}

	public XmlAttribute item(int index) {
		return index >= 0 && index < attributes.size() ? attributes.get(index) : null;
	}

	/** The attribute with the qualified name, or null. */
	public XmlAttribute getNamedItem(String name) {
		for (XmlAttribute attribute : attributes) {
			if (attribute.getName().equals(name)) {
				return attribute;
			}
		}
		return null;
	}

	/** The attribute with the local name and namespace, or null. */
	public XmlAttribute getNamedItem(String localName, String namespaceURI) {
		String uri = namespaceURI == null ? "" : namespaceURI;
		for (XmlAttribute attribute : attributes) {
			if (attribute.getLocalName().equals(localName) && attribute.getNamespaceURI().equals(uri)) {
				return attribute;
			}
		}
		return null;
	}

	/**
	 * Adds the attribute at the end, taking it from its old element; an attribute with the same
	 * local name and namespace is removed first. Returns the attribute.
	 */
	public XmlAttribute append(XmlAttribute attribute) {
		if (attribute.getOwnerDocument() != owner.getOwnerDocument()) {
			throw new com.aspose.slides.exceptions.ArgumentException("The named node is from a different document context.");
		}
		if (attribute.getOwnerElement() != null && attribute.getOwnerElement() != owner) {
			attribute.getOwnerElement().getAttributes().remove(attribute);
		}
		XmlAttribute same = getNamedItem(attribute.getLocalName(), attribute.getNamespaceURI());
		if (same != null) {
			remove(same);
		}
		attributes.add(attribute);
		attribute.setOwnerElement(owner);
		return attribute;
	}

	/** Adds the attribute, replacing one with the same local name and namespace in its place; returns the replaced one or null. */
	public XmlAttribute setNamedItem(XmlAttribute attribute) {
		XmlAttribute same = getNamedItem(attribute.getLocalName(), attribute.getNamespaceURI());
		if (same == null) {
			append(attribute);
			return null;
		}
		if (same == attribute) {
			return attribute;
		}
		if (attribute.getOwnerElement() != null) {
			attribute.getOwnerElement().getAttributes().remove(attribute);
		}
		attributes.set(attributes.indexOf(same), attribute);
		same.setOwnerElement(null);
		attribute.setOwnerElement(owner);
		return same;
	}

	public XmlAttribute remove(XmlAttribute attribute) {
		if (attributes.remove(attribute)) {
			attribute.setOwnerElement(null);
			return attribute;
		}
		return null;
	}

	@Override
	public Iterator<XmlAttribute> iterator() {
		return new ArrayList<XmlAttribute>(attributes).iterator();
	}
}
