package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.RenderSettings;

import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/**
 * A node of the in-memory XML tree of an XmlDocument, with the .NET node model: node types as in
 * XmlReader, a parent, ordered children (for documents, fragments and elements) and the owner
 * document. Iterating a node goes over its children.
 */
public abstract class XmlNode implements Iterable<XmlNode> {
	static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";
	static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

	private XmlDocument ownerDocument;
	private XmlNode parent;
	/** Children; null for nodes that cannot have any. */
	final ArrayList<XmlNode> children;

	XmlNode(XmlDocument ownerDocument, boolean container) {
		this.ownerDocument = ownerDocument;
		this.children = container ? new ArrayList<XmlNode>() : null;
	}

	/** The .NET node type (1 Element, 2 Attribute, 3 Text, 9 Document, 11 DocumentFragment, 17 XmlDeclaration...). */
	public abstract int getNodeType();

	/** The qualified name. */
	public abstract String getName();

	public String getLocalName() {
		return getName();
	}

	public String getPrefix() {
		return "";
	}

	public String getNamespaceURI() {
		return "";
	}

	/**
	 * The text of a node without children (text, comment, processing instruction, attribute...);
	 * null for the others. Subclasses declare their own getValue, so this has another name.
	 */
	String nodeValue() {
		return null;
	}

	public XmlDocument getOwnerDocument() {
		return ownerDocument;
	}

	void setOwnerDocument(XmlDocument document) {
		ownerDocument = document;
	}

	public XmlNode getParentNode() {
		return parent;
	}

	void setParent(XmlNode node) {
		parent = node;
	}

	// ---- children ----

	/** A live list of the children. */
	public XmlNodeList getChildNodes() {
		return new XmlNodeList(children == null ? new ArrayList<XmlNode>() : children);
	}

	public boolean hasChildNodes() {
		return children != null && !children.isEmpty();
	}

	public XmlNode getFirstChild() {
		return hasChildNodes() ? children.get(0) : null;
	}

	public XmlNode getLastChild() {
		return hasChildNodes() ? children.get(children.size() - 1) : null;
	}

	public XmlNode getPreviousSibling() {
		if (parent == null || parent.children == null) {
			return null;
		}
		int index = parent.children.indexOf(this);
		return index > 0 ? parent.children.get(index - 1) : null;
	}

	public XmlNode getNextSibling() {
		if (parent == null || parent.children == null) {
			return null;
		}
		int index = parent.children.indexOf(this);
		return index >= 0 && index + 1 < parent.children.size() ? parent.children.get(index + 1) : null;
	}

	@Override
	public Iterator<XmlNode> iterator() {
		return getChildNodes().iterator();
	}

	/**
	 * Adds the node as the last child, taking it from its old parent first. The children of a
	 * fragment are moved one by one. Returns the node added.
	 */
	public XmlNode appendChild(XmlNode newChild) {
		return insertBefore(newChild, null);
	}

	/** Adds the node as the first child; returns the node added. */
	public XmlNode prependChild(XmlNode newChild) {
		return insertBefore(newChild, getFirstChild());
	}

	/** Inserts the node before refChild (at the end when refChild is null). */
	public XmlNode insertBefore(XmlNode newChild, XmlNode refChild) {
		if (children == null) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("The current node cannot contain other nodes.");
		}
		if (newChild == null) {
			throw new com.aspose.slides.exceptions.ArgumentNullException("newChild");
		}
		XmlDocument document = this instanceof XmlDocument ? (XmlDocument) this : ownerDocument;
		if (newChild.getOwnerDocument() != document && newChild != document) {
			throw new com.aspose.slides.exceptions.ArgumentException("The node to be inserted is from a different document context.");
		}
		for (XmlNode ancestor = this; ancestor != null; ancestor = ancestor.parent) {
			if (ancestor == newChild) {
				throw new com.aspose.slides.exceptions.ArgumentException("The new child element is an ancestor of the current node.");
			}
		}
		if (newChild instanceof XmlDocumentFragment) {
			ArrayList<XmlNode> moved = new ArrayList<XmlNode>(newChild.children);
			for (XmlNode node : moved) {
				insertBefore(node, refChild);
			}
			return newChild;
		}
		if (newChild instanceof XmlAttribute || newChild instanceof XmlDocument) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("The specified node cannot be inserted as the valid child of this node, because the specified node is the wrong type.");
		}
		if (newChild == refChild && newChild.parent == this) {
			return newChild;
		}
		if (newChild.parent != null) {
			newChild.parent.removeChild(newChild);
		}
		int index = refChild == null ? children.size() : children.indexOf(refChild);
		if (index < 0) {
			throw new com.aspose.slides.exceptions.ArgumentException("The reference node is not a child of this node.");
		}
		children.add(index, newChild);
		newChild.parent = this;
		return newChild;
	}

	public XmlNode removeChild(XmlNode oldChild) {
		if (children == null || !children.remove(oldChild)) {
			throw new com.aspose.slides.exceptions.ArgumentException("The node to be removed is not a child of this node.");
		}
		oldChild.parent = null;
		return oldChild;
	}

	public void removeAll() {
		if (children != null) {
			for (XmlNode child : children) {
				child.parent = null;
			}
			children.clear();
		}
	}

	/** The first child element with the given qualified name, or null. */
	public XmlElement get_Item(String name) {
		if (children != null) {
			for (XmlNode child : children) {
				if (child instanceof XmlElement && child.getName().equals(name)) {
					return (XmlElement) child;
				}
			}
		}
		return null;
	}

	/** The attributes of an element; null for other nodes. */
	public XmlAttributeCollection getAttributes() {
		return null;
	}

	// ---- namespaces ----

	/**
	 * The prefix bound to the namespace in the scope of this node: the innermost xmlns declaration
	 * of it, or the prefix of an element in that namespace; "" when there is none.
	 */
	public String getPrefixOfNamespace(String namespaceURI) {
		for (XmlNode node = this; node != null; node = node.parent) {
			if (node instanceof XmlElement) {
				XmlElement element = (XmlElement) node;
				for (XmlAttribute attribute : element.getAttributes()) {
					if (XMLNS_NAMESPACE.equals(attribute.getNamespaceURI()) && namespaceURI.equals(attribute.getValue())) {
						return "xmlns".equals(attribute.getPrefix()) ? attribute.getLocalName() : "";
					}
				}
				if (namespaceURI.equals(element.getNamespaceURI())) {
					return element.getPrefix();
				}
			}
		}
		return "";
	}

	/**
	 * The namespace bound to the prefix in the scope of this node ("" is the default namespace):
	 * the innermost xmlns declaration of it, or the namespace of an element with that prefix; ""
	 * when there is none.
	 */
	public String getNamespaceOfPrefix(String prefix) {
		for (XmlNode node = this; node != null; node = node.parent) {
			if (node instanceof XmlElement) {
				XmlElement element = (XmlElement) node;
				for (XmlAttribute attribute : element.getAttributes()) {
					if (XMLNS_NAMESPACE.equals(attribute.getNamespaceURI())
							&& ("xmlns".equals(attribute.getPrefix()) ? prefix.equals(attribute.getLocalName()) : prefix.length() == 0)) {
						return attribute.getValue();
					}
				}
				if (prefix.equals(element.getPrefix())) {
					return element.getNamespaceURI();
				}
			}
		}
		return "";
	}

	// ---- text ----

	/** The concatenated text of the node and its descendants. */
	public String getInnerText() {
		if (children == null) {
			String value = nodeValue();
			return value == null ? "" : value;
		}
		StringBuilder text = new StringBuilder();
		appendText(text);
		return text.toString();
	}

	private void appendText(StringBuilder text) {
		for (XmlNode child : children) {
			switch (child.getNodeType()) {
				case XmlReader.TEXT:
				case XmlReader.CDATA:
				case XmlReader.WHITESPACE:
				case XmlReader.SIGNIFICANT_WHITESPACE:
					text.append(child.nodeValue());
					break;
				default:
					if (child.children != null) {
						child.appendText(text);
					}
					break;
			}
		}
	}

	/** Replaces the children with one text node (none for an empty string). */
	public void setInnerText(String value) {
		if (children == null) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("Cannot set the inner text of this node.");
		}
		removeAll();
		if (value != null && value.length() > 0) {
			appendChild(getDocument().createTextNode(value));
		}
	}

	private XmlDocument getDocument() {
		return this instanceof XmlDocument ? (XmlDocument) this : ownerDocument;
	}

	// ---- markup ----

	/** The markup of this node and its descendants. */
	public String getOuterXml() {
		StringBuilder text = new StringBuilder();
		XmlWriter writer = new XmlWriter(new StringTarget(text));
		writeTo(writer);
		writer.flush();
		return text.toString();
	}

	/** The markup of the children. */
	public String getInnerXml() {
		StringBuilder text = new StringBuilder();
		XmlWriter writer = new XmlWriter(new StringTarget(text));
		writeContentTo(writer);
		writer.flush();
		return text.toString();
	}

	/** Replaces the children with the nodes parsed from the markup. */
	public void setInnerXml(String value) {
		if (children == null) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("Cannot set the inner XML of this node.");
		}
		removeAll();
		if (value != null && value.length() > 0) {
			getDocument().parseFragment(value, this);
		}
	}

	/** Writes the node with the writer. */
	public abstract void writeTo(XmlWriter writer);

	/** Writes the children with the writer. */
	public void writeContentTo(XmlWriter writer) {
		if (children != null) {
			for (XmlNode child : children) {
				child.writeTo(writer);
			}
		}
	}

	/** Collects written characters into a StringBuilder. */
	static final class StringTarget extends RenderSettings {
		private final StringBuilder text;

		StringTarget(StringBuilder text) {
			this.text = text;
		}

		@Override
		public Encoding2 getEncoding() {
			return null;
		}

		@Override
		public void write(char value) {
			text.append(value);
		}
	}

	// ---- copying ----

	/** A copy of the node (with its descendants when deep) owned by the same document. */
	public XmlNode cloneNode(boolean deep) {
		return getDocument().importNode(this, deep);
	}

	// ---- XPath ----

	/** The first node the XPath expression selects from this node, or null. */
	public XmlNode selectSingleNode(String xpath, XmlNamespaceManager namespaceManager) {
		XmlNodeList nodes = selectNodes(xpath, namespaceManager);
		return nodes.getCount() == 0 ? null : nodes.item(0);
	}

	public XmlNode selectSingleNode(String xpath) {
		return selectSingleNode(xpath, null);
	}

	/** The nodes the XPath expression selects from this node, in document order. */
	public XmlNodeList selectNodes(String xpath, final XmlNamespaceManager namespaceManager) {
		org.w3c.dom.Document mirror;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			mirror = factory.newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new com.aspose.slides.exceptions.InvalidOperationException(e.getMessage());
		}
		// the XPath engine of the JDK runs on a W3C copy whose nodes point back to these
		XmlNode root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		java.util.IdentityHashMap<XmlNode, org.w3c.dom.Node> map = new java.util.IdentityHashMap<XmlNode, org.w3c.dom.Node>();
		org.w3c.dom.Node mirrorRoot = root instanceof XmlDocument ? mirror : mirror.createDocumentFragment();
		if (root.getNodeType() == XmlReader.ELEMENT) {
			mirrorNode(root, mirrorRoot, mirror, map);
		} else {
			map.put(root, mirrorRoot);
			mirrorChildren(root, mirrorRoot, mirror, map);
		}
		org.w3c.dom.Node context = map.get(this);
		XPath engine = XPathFactory.newInstance().newXPath();
		if (namespaceManager != null) {
			engine.setNamespaceContext(new NamespaceContext() {
				@Override
				public String getNamespaceURI(String prefix) {
					String uri = namespaceManager.lookupNamespace(prefix);
					return uri == null ? "" : uri;
				}

				@Override
				public String getPrefix(String namespaceURI) {
					return namespaceManager.lookupPrefix(namespaceURI);
				}

				@Override
				public Iterator<String> getPrefixes(String namespaceURI) {
					ArrayList<String> prefixes = new ArrayList<String>();
					String prefix = namespaceManager.lookupPrefix(namespaceURI);
					if (prefix != null) {
						prefixes.add(prefix);
					}
					return prefixes.iterator();
				}
			});
		}
		org.w3c.dom.NodeList found;
		try {
			found = (org.w3c.dom.NodeList) engine.evaluate(xpath, context, XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			throw new com.aspose.slides.exceptions.XPathException(e.getMessage());
		}
		ArrayList<XmlNode> result = new ArrayList<XmlNode>();
		for (int i = 0; i < found.getLength(); i++) {
			Object node = found.item(i).getUserData("XmlNode");
			if (node != null) {
				result.add((XmlNode) node);
			}
		}
		return new XmlNodeList(result);
	}

	private static void mirrorChildren(XmlNode node, org.w3c.dom.Node target, org.w3c.dom.Document mirror,
			java.util.IdentityHashMap<XmlNode, org.w3c.dom.Node> map) {
		if (node.children == null) {
			return;
		}
		for (XmlNode child : node.children) {
			mirrorNode(child, target, mirror, map);
		}
	}

	private static void mirrorNode(XmlNode child, org.w3c.dom.Node target, org.w3c.dom.Document mirror,
			java.util.IdentityHashMap<XmlNode, org.w3c.dom.Node> map) {
		{
			org.w3c.dom.Node copy;
			switch (child.getNodeType()) {
				case XmlReader.ELEMENT: {
					org.w3c.dom.Element element = mirror.createElementNS(
							child.getNamespaceURI().length() == 0 ? null : child.getNamespaceURI(), child.getName());
					for (XmlAttribute attribute : child.getAttributes()) {
						org.w3c.dom.Attr attr = mirror.createAttributeNS(
								attribute.getNamespaceURI().length() == 0 ? null : attribute.getNamespaceURI(), attribute.getName());
						attr.setValue(attribute.getValue());
						attr.setUserData("XmlNode", attribute, null);
						element.setAttributeNodeNS(attr);
					}
					copy = element;
					break;
				}
				case XmlReader.TEXT:
				case XmlReader.WHITESPACE:
				case XmlReader.SIGNIFICANT_WHITESPACE:
					copy = mirror.createTextNode(child.nodeValue());
					break;
				case XmlReader.CDATA:
					copy = mirror.createCDATASection(child.nodeValue());
					break;
				case XmlReader.COMMENT:
					copy = mirror.createComment(child.nodeValue());
					break;
				case XmlReader.PROCESSING_INSTRUCTION:
					copy = mirror.createProcessingInstruction(child.getName(), child.nodeValue());
					break;
				default:
					copy = null;
					break;
			}
			if (copy == null) {
				return;
			}
			copy.setUserData("XmlNode", child, null);
			map.put(child, copy);
			target.appendChild(copy);
			mirrorChildren(child, copy, mirror, map);
		}
	}
}
