package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * An XML document held in memory. Loading builds the tree through the create methods, so a
 * subclass that overrides createElement gets its own element objects. Without preserved
 * whitespace, whitespace-only text between elements is dropped on load and the document is
 * indented on save.
 */
public class XmlDocument extends XmlNode {
	private final NameTable nameTable;
	private boolean preserveWhitespace;
	private XmlResolver resolver;

	public XmlDocument() {
		this(new NameTable());
	}

	public XmlDocument(NameTable nameTable) {
		super(null, true);
		this.nameTable = nameTable;
	}

	@Override
	public int getNodeType() {
		return 9;
	}

	@Override
	public String getName() {
		return "#document";
	}

	@Override
	public XmlDocument getOwnerDocument() {
		return null;
	}

	public NameTable getNameTable() {
		return nameTable;
	}

	public boolean getPreserveWhitespace() {
		return preserveWhitespace;
	}

	public void setPreserveWhitespace(boolean value) {
		preserveWhitespace = value;
	}

	/** The resolver for external resources while loading; null fetches nothing. */
	public void setXmlResolver(XmlResolver value) {
		resolver = value;
	}

	/** The root element, or null. */
	public XmlElement getDocumentElement() {
		for (XmlNode child : children) {
			if (child instanceof XmlElement) {
				return (XmlElement) child;
			}
		}
		return null;
	}

	@Override
	public XmlNode insertBefore(XmlNode newChild, XmlNode refChild) {
		if (newChild instanceof XmlElement && getDocumentElement() != null && getDocumentElement() != newChild) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("This document already has a 'DocumentElement' node.");
		}
		return super.insertBefore(newChild, refChild);
	}

	/** The elements with the qualified name ("*" for all), in document order. */
	public XmlNodeList getElementsByTagName(String name) {
		ArrayList<XmlNode> found = new ArrayList<XmlNode>();
		XmlElement.collectElements(this, name, found);
		return new XmlNodeList(found);
	}

	/** The elements with the local name and namespace ("*" matches any), in document order. */
	public XmlNodeList getElementsByTagName(String localName, String namespaceURI) {
		ArrayList<XmlNode> found = new ArrayList<XmlNode>();
		XmlElement.collectElements(this, localName, namespaceURI, found);
		return new XmlNodeList(found);
	}

	// ---- creating nodes ----

	/** An element with the qualified name and no namespace. */
	public XmlElement createElement(String name) {
		int colon = name.indexOf(':');
		return createElement(colon > 0 ? name.substring(0, colon) : "", colon > 0 ? name.substring(colon + 1) : name, "");
	}

	/** An element with the qualified name in the namespace. */
	public XmlElement createElement(String qualifiedName, String namespaceURI) {
		int colon = qualifiedName.indexOf(':');
		return createElement(colon > 0 ? qualifiedName.substring(0, colon) : "",
				colon > 0 ? qualifiedName.substring(colon + 1) : qualifiedName, namespaceURI);
	}

	/** Makes every element of the document, also those read by load. */
	public XmlElement createElement(String prefix, String localName, String namespaceURI) {
		return new XmlElement(prefix, localName, namespaceURI, this);
	}

	/** An attribute with the qualified name; the xmlns and xml prefixes get their namespaces. */
	public XmlAttribute createAttribute(String name) {
		int colon = name.indexOf(':');
		return createAttribute(colon > 0 ? name.substring(0, colon) : "", colon > 0 ? name.substring(colon + 1) : name, "");
	}

	public XmlAttribute createAttribute(String qualifiedName, String namespaceURI) {
		int colon = qualifiedName.indexOf(':');
		return createAttribute(colon > 0 ? qualifiedName.substring(0, colon) : "",
				colon > 0 ? qualifiedName.substring(colon + 1) : qualifiedName, namespaceURI);
	}

	public XmlAttribute createAttribute(String prefix, String localName, String namespaceURI) {
		return new XmlAttribute(prefix, localName, namespaceURI, this);
	}

	public XmlDocumentFragment createDocumentFragment() {
		return new XmlDocumentFragment(this);
	}

	public XmlCharacterData createTextNode(String text) {
		return new XmlCharacterData(XmlReader.TEXT, text, this);
	}

	public XmlCharacterData createCDataSection(String data) {
		return new XmlCharacterData(XmlReader.CDATA, data, this);
	}

	public XmlCharacterData createComment(String data) {
		return new XmlCharacterData(XmlReader.COMMENT, data, this);
	}

	public XmlCharacterData createWhitespace(String text) {
		return new XmlCharacterData(XmlReader.WHITESPACE, text, this);
	}

	public XmlCharacterData createSignificantWhitespace(String text) {
		return new XmlCharacterData(XmlReader.SIGNIFICANT_WHITESPACE, text, this);
	}

	public XmlProcessingInstruction createProcessingInstruction(String target, String data) {
		return new XmlProcessingInstruction(target, data, this);
	}

	/** The declaration; the version must be "1.0" and standalone "yes", "no", "" or null. */
	public XmlDeclaration createXmlDeclaration(String version, String encoding, String standalone) {
		return new XmlDeclaration(version, encoding, standalone, this);
	}

	/** A copy of a node of any document, owned by this one; the children are copied when deep. */
	public XmlNode importNode(XmlNode node, boolean deep) {
		XmlNode copy;
		switch (node.getNodeType()) {
			case XmlReader.ELEMENT: {
				XmlElement element = createElement(node.getPrefix(), node.getLocalName(), node.getNamespaceURI());
				for (XmlAttribute attribute : node.getAttributes()) {
					element.getAttributes().append((XmlAttribute) importNode(attribute, true));
				}
				copy = element;
				break;
			}
			case XmlReader.ATTRIBUTE: {
				XmlAttribute attribute = createAttribute(node.getPrefix(), node.getLocalName(), node.getNamespaceURI());
				attribute.setValue(node.nodeValue());
				return attribute;
			}
			case XmlReader.TEXT:
			case XmlReader.CDATA:
			case XmlReader.COMMENT:
			case XmlReader.WHITESPACE:
			case XmlReader.SIGNIFICANT_WHITESPACE:
				return new XmlCharacterData(node.getNodeType(), node.nodeValue(), this);
			case XmlReader.PROCESSING_INSTRUCTION:
				return createProcessingInstruction(node.getName(), node.nodeValue());
			case XmlReader.XML_DECLARATION: {
				XmlDeclaration declaration = (XmlDeclaration) node;
				return createXmlDeclaration(declaration.getVersion(), declaration.getEncoding(), declaration.getStandalone());
			}
			case 11:
				copy = createDocumentFragment();
				break;
			default:
				throw new com.aspose.slides.exceptions.InvalidOperationException("Cannot import nodes of type '" + node.getNodeType() + "'.");
		}
		if (deep) {
			for (XmlNode child : node.children) {
				copy.appendChild(importNode(child, true));
			}
		}
		return copy;
	}

	// ---- loading ----

	public void load(ByteStream stream) {
		load(new XmlReader(stream));
	}

	public void load(InputStream stream) {
		load(new XmlReader(stream));
	}

	/** Loads the file at the path. */
	public void load(String filename) {
		try (InputStream input = new FileInputStream(filename)) {
			load(new XmlReader(input));
		} catch (IOException e) {
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}

	public void loadXml(String xml) {
		load(new XmlReader(new java.io.StringReader(xml)));
	}

	/** Replaces the content of the document with the nodes the reader reads. */
	public void load(XmlReader reader) {
		removeAll();
		reader.setResolver(resolver);
		reader.setWhitespaceHandling(preserveWhitespace ? XmlReader.WHITESPACE_ALL : XmlReader.WHITESPACE_SIGNIFICANT);
		while (reader.read()) {
			XmlNode node = readCurrent(reader);
			if (node != null) {
				appendChild(node);
			}
		}
	}

	/**
	 * Reads the node the reader is on (first moving to the first node of a new reader), with its
	 * content for an element, and leaves the reader after it. Returns null at the end.
	 */
	public XmlNode readNode(XmlReader reader) {
		if (reader.getReadState() == XmlReader.READ_STATE_INITIAL && !reader.read()) {
			return null;
		}
		if (reader.isEof()) {
			return null;
		}
		reader.moveToElement();
		XmlNode node = readCurrent(reader);
		reader.read();
		return node;
	}

	/** Builds the current node; for an element the reader ends on its last node. */
	private XmlNode readCurrent(XmlReader reader) {
		switch (reader.getNodeType()) {
			case XmlReader.ELEMENT: {
				XmlElement element = createElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
				while (reader.moveToNextAttribute()) {
					XmlAttribute attribute = createAttribute(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
					attribute.setValue(reader.getValue());
					element.getAttributes().append(attribute);
				}
				reader.moveToElement();
				if (!reader.isEmptyElement()) {
					while (reader.read() && reader.getNodeType() != XmlReader.END_ELEMENT) {
						XmlNode child = readCurrent(reader);
						if (child != null) {
							element.appendChild(child);
						}
					}
				}
				return element;
			}
			case XmlReader.TEXT:
				return createTextNode(reader.getValue());
			case XmlReader.CDATA:
				return createCDataSection(reader.getValue());
			case XmlReader.COMMENT:
				return createComment(reader.getValue());
			case XmlReader.PROCESSING_INSTRUCTION:
				return createProcessingInstruction(reader.getName(), reader.getValue());
			case XmlReader.WHITESPACE:
				return preserveWhitespace ? createWhitespace(reader.getValue()) : null;
			case XmlReader.SIGNIFICANT_WHITESPACE:
				return createSignificantWhitespace(reader.getValue());
			case XmlReader.XML_DECLARATION:
				return createXmlDeclaration(reader.getAttribute("version"), reader.getAttribute("encoding"),
						reader.getAttribute("standalone"));
			default:
				// document types and end nodes make no node
				return null;
		}
	}

	/** Parses the markup in the namespace scope of the target and appends the nodes to it. */
	void parseFragment(String xml, XmlNode target) {
		XmlNamespaceManager namespaces = new XmlNamespaceManager(nameTable);
		ArrayList<XmlElement> scope = new ArrayList<XmlElement>();
		for (XmlNode node = target; node != null; node = node.getParentNode()) {
			if (node instanceof XmlElement) {
				scope.add(0, (XmlElement) node);
			}
		}
		for (XmlElement element : scope) {
			if (element.getPrefix().length() > 0 || element.getNamespaceURI().length() > 0) {
				namespaces.addNamespace(element.getPrefix(), element.getNamespaceURI());
			}
			for (XmlAttribute attribute : element.getAttributes()) {
				if (XMLNS_NAMESPACE.equals(attribute.getNamespaceURI())) {
					namespaces.addNamespace("xmlns".equals(attribute.getPrefix()) ? attribute.getLocalName() : "", attribute.getValue());
				}
			}
		}
		// a wrapper element lets the parser accept several top-level nodes
		XmlReader reader = XmlReader.create(new com.aspose.slides.internal.io2.StringReader("<fragment>" + xml + "</fragment>"),
				null, new XmlParserContext(nameTable, namespaces, null, 0));
		reader.setWhitespaceHandling(preserveWhitespace ? XmlReader.WHITESPACE_ALL : XmlReader.WHITESPACE_SIGNIFICANT);
		reader.read();
		while (reader.read() && reader.getDepth() > 0) {
			XmlNode node = readCurrent(reader);
			if (node != null) {
				target.appendChild(node);
			}
		}
	}

	// ---- saving ----

	/**
	 * Writes the document to the stream, in the encoding of its declaration (UTF-8 without one),
	 * indented unless whitespace is preserved.
	 */
	public void save(ByteStream stream) {
		Encoding2 encoding = Encoding2.getUtf8();
		XmlNode first = getFirstChild();
		if (first instanceof XmlDeclaration && ((XmlDeclaration) first).getEncoding().length() > 0) {
			encoding = Encoding2.getEncoding(((XmlDeclaration) first).getEncoding());
		}
		XmlWriter writer = new XmlWriter(stream, encoding);
		if (!preserveWhitespace) {
			writer.setFormatting(1);
		}
		writeContentTo(writer);
		writer.flush();
	}

	@Override
	public void writeTo(XmlWriter writer) {
		writeContentTo(writer);
	}
}
