package com.aspose.slides.internal.xslt;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The node the stylesheet reader of an XsltContext is on: its names, value and type, and the walk
 * over the attributes of an element. Namespace declarations are not counted as attributes.
 */
public final class ElementInfo {
	private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

	private final XmlReader reader;

	ElementInfo(XmlReader reader) {
		this.reader = reader;
	}

	/**
	 * The local name of the current node.
	 */
	public final String getName() {
		return this.reader.getLocalName();
	}

	/**
	 * The qualified name of the current node, as written in the stylesheet.
	 */
	public final String getDisplayName() {
		return this.reader.getName();
	}

	public final String getValue() {
		return this.reader.getValue();
	}

	/**
	 * The node type, numbered as XmlReader numbers them.
	 */
	public final int getType() {
		return this.reader.getNodeType();
	}

	/**
	 * Moves to the first attribute of the element; false, staying on the element, when it has none.
	 */
	public final boolean hasAttributes() {
		if (!this.reader.moveToFirstAttribute())
			return false;
		if (!isNamespaceDeclaration())
			return true;
		if (this.moveNextAttribute())
			return true;
		this.reader.moveToElement();
		return false;
	}

	/**
	 * Moves to the next attribute; false when there is none, after which the walk is ended with
	 * endAttributes.
	 */
	public final boolean moveNextAttribute() {
		while (this.reader.moveToNextAttribute()) {
			if (!isNamespaceDeclaration())
				return true;
		}
		return false;
	}

	/**
	 * Ends the walk over the attributes and goes back to the element.
	 */
	public final void endAttributes() {
		this.reader.moveToElement();
	}

	private boolean isNamespaceDeclaration() {
		return XMLNS_NAMESPACE.equals(this.reader.getNamespaceURI());
	}
}
