package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.TextReader;
import com.aspose.slides.ms.System.IDisposable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.stream.Location;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLResolver;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A forward-only pull reader over XML text, with the node model of the .NET reader, built on the
 * JDK's StAX parser. Node types use the .NET numbers: 0 None, 1 Element, 2 Attribute, 3 Text,
 * 4 CDATA, 7 ProcessingInstruction, 8 Comment, 10 DocumentType, 13 Whitespace,
 * 14 SignificantWhitespace, 15 EndElement, 17 XmlDeclaration.
 * <p>
 * Adjacent character data (text and replaced entity references) is one Text node; text made only
 * of the four XML whitespace characters is a Whitespace node, or a SignificantWhitespace node
 * inside xml:space="preserve". Namespace declarations are reported as attributes before the other
 * attributes. An element written as a start tag directly followed by its end tag is reported like
 * one written as an empty tag: a single Element node whose isEmptyElement is true.
 * External entities and external DTDs are never fetched.
 */
public class XmlReader implements IDisposable {
	// .NET node types
	public static final int NONE = 0;
	public static final int ELEMENT = 1;
	public static final int ATTRIBUTE = 2;
	public static final int TEXT = 3;
	public static final int CDATA = 4;
	public static final int PROCESSING_INSTRUCTION = 7;
	public static final int COMMENT = 8;
	public static final int DOCUMENT_TYPE = 10;
	public static final int WHITESPACE = 13;
	public static final int SIGNIFICANT_WHITESPACE = 14;
	public static final int END_ELEMENT = 15;
	public static final int XML_DECLARATION = 17;

	// .NET read states
	public static final int READ_STATE_INITIAL = 0;
	public static final int READ_STATE_INTERACTIVE = 1;
	public static final int READ_STATE_ERROR = 2;
	public static final int READ_STATE_END_OF_FILE = 3;
	public static final int READ_STATE_CLOSED = 4;

	// .NET whitespace handling
	public static final int WHITESPACE_ALL = 0;
	public static final int WHITESPACE_SIGNIFICANT = 1;
	public static final int WHITESPACE_NONE = 2;

	static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";
	static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

	/** Bits of the node types whose value is text content: Text, CDATA, Whitespace, SignificantWhitespace. */
	private static final int TEXTUAL_NODES = (1 << TEXT) | (1 << CDATA) | (1 << WHITESPACE) | (1 << SIGNIFICANT_WHITESPACE);

	/** One attribute (or namespace declaration, or pseudo-attribute of the XML declaration). */
	private static final class Attribute {
		final String prefix;
		final String localName;
		final String namespaceUri;
		final String value;

		Attribute(String prefix, String localName, String namespaceUri, String value) {
			this.prefix = prefix;
			this.localName = localName;
			this.namespaceUri = namespaceUri;
			this.value = value;
		}

		String name() {
			return prefix.length() == 0 ? localName : prefix + ":" + localName;
		}
	}

	/** Namespace declarations and xml:space of one open element. */
	private static final class Scope {
		final HashMap<String, String> namespaces;
		final boolean preserveSpace;

		Scope(HashMap<String, String> namespaces, boolean preserveSpace) {
			this.namespaces = namespaces;
			this.preserveSpace = preserveSpace;
		}
	}

	private InputStream byteInput;
	private java.io.Reader charInput;
	private XMLStreamReader parser;
	/** The StAX event the parser stands on and that has not been turned into a node yet, or -1. */
	private int pendingEvent = -1;

	private int readState = READ_STATE_INITIAL;
	private boolean namespaces = true;
	private boolean normalization = true;
	private int whitespaceHandling = WHITESPACE_ALL;
	private XmlResolver resolver;

	// the current node
	private int nodeType = NONE;
	private String localName = "";
	private String prefix = "";
	private String namespaceUri = "";
	private String value = "";
	private boolean emptyElement;
	private int depth;
	private int lineNumber;
	private int linePosition;
	private final ArrayList<Attribute> attributes = new ArrayList<Attribute>();
	/** -1 on the node itself, else the index of the current attribute. */
	private int attributeIndex = -1;
	/** True when readAttributeValue has moved to the text of the current attribute. */
	private boolean onAttributeValue;

	/** Open elements; scopes.size() is the depth of the content of the innermost one. */
	private final ArrayList<Scope> scopes = new ArrayList<Scope>();
	/** Set on an empty element or an end element: its scope is closed by the next read. */
	private boolean popScope;

	public XmlReader(InputStream input) {
		if (input == null) {
			throw new com.aspose.slides.exceptions.ArgumentNullException("input");
		}
		this.byteInput = input;
	}

	public XmlReader(ByteStream input) {
		if (input == null) {
			throw new com.aspose.slides.exceptions.ArgumentNullException("input");
		}
		this.byteInput = input.toInputStream();
	}

	public XmlReader(java.io.Reader input) {
		if (input == null) {
			throw new com.aspose.slides.exceptions.ArgumentNullException("input");
		}
		this.charInput = input;
	}

	public XmlReader(TextReader input) {
		if (input == null) {
			throw new com.aspose.slides.exceptions.ArgumentNullException("input");
		}
		this.charInput = new TextReaderAdapter(input);
	}

	/** Reads the XML text in the given bytes; the encoding comes from the declaration or byte order mark. */
	public XmlReader(byte[] data) {
		this(new ByteArrayInputStream(data));
	}

	public static XmlReader create(InputStream input) {
		return new XmlReader(input);
	}

	public static XmlReader create(ByteStream input) {
		return new XmlReader(input);
	}

	public static XmlReader create(java.io.Reader input) {
		return new XmlReader(input);
	}

	public static XmlReader create(TextReader input) {
		return new XmlReader(input);
	}

	/** Reads java.io characters from a TextReader. */
	private static final class TextReaderAdapter extends java.io.Reader {
		private final TextReader reader;

		TextReaderAdapter(TextReader reader) {
			this.reader = reader;
		}

		@Override
		public int read(char[] buffer, int offset, int count) {
			if (count == 0) {
				return 0;
			}
			int n = reader.readBlock(buffer, offset, count);
			return n <= 0 ? -1 : n;
		}

		@Override
		public void close() {
			reader.close();
		}
	}

	// ---- settings ----

	/** False turns namespace processing off: names are then not split at the colon. */
	public void setNamespaces(boolean value) {
		checkInitial();
		this.namespaces = value;
	}

	public boolean getNamespaces() {
		return namespaces;
	}

	/**
	 * Kept for the .NET property. The StAX parser always normalizes line ends and attribute values
	 * as the XML recommendation asks, which is what true means.
	 */
	public void setNormalization(boolean value) {
		this.normalization = value;
	}

	public boolean getNormalization() {
		return normalization;
	}

	/** 0 All, 1 Significant (drops Whitespace nodes), 2 None (drops both whitespace kinds). */
	public void setWhitespaceHandling(int value) {
		if (value < WHITESPACE_ALL || value > WHITESPACE_NONE) {
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value");
		}
		this.whitespaceHandling = value;
	}

	public int getWhitespaceHandling() {
		return whitespaceHandling;
	}

	/**
	 * The resolver that external entities would be fetched through. With null (the default) nothing
	 * is fetched; external entity references are left unresolved.
	 */
	public void setResolver(XmlResolver value) {
		this.resolver = value;
	}

	public void setXmlResolver(XmlResolver value) {
		setResolver(value);
	}

	private void checkInitial() {
		if (readState != READ_STATE_INITIAL) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("Invalid operation: the reader has already started reading.");
		}
	}

	// ---- parsing ----

	private void open() {
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, namespaces);
		factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.FALSE);
		factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.TRUE);
		try {
			// the JDK parser reports CDATA sections as plain text unless asked
			factory.setProperty("http://java.sun.com/xml/stream/properties/report-cdata-event", Boolean.TRUE);
		} catch (IllegalArgumentException e) {
			// another StAX implementation: CDATA sections may then come as text
		}
		factory.setXMLResolver(new XMLResolver() {
			@Override
			public Object resolveEntity(String publicID, String systemID, String baseURI, String namespace) {
				// external DTD subsets and entities are not fetched
				return new ByteArrayInputStream(new byte[0]);
			}
		});
		try {
			parser = byteInput != null ? factory.createXMLStreamReader(byteInput) : factory.createXMLStreamReader(charInput);
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	private XmlException error(XMLStreamException e) {
		readState = READ_STATE_ERROR;
		Location location = e.getLocation();
		int line = location != null ? location.getLineNumber() : 0;
		int column = location != null ? location.getColumnNumber() : 0;
		String message = e.getMessage();
		if (message == null) {
			message = "Invalid XML.";
		}
		XmlException result = new XmlException(message, (String) null, line, column);
		result.initCause(e);
		return result;
	}

	private int nextEvent() {
		if (pendingEvent >= 0) {
			int event = pendingEvent;
			pendingEvent = -1;
			return event;
		}
		try {
			if (!parser.hasNext()) {
				return XMLStreamConstants.END_DOCUMENT;
			}
			return parser.next();
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	private void recordLocation() {
		Location location = parser.getLocation();
		if (location != null) {
			lineNumber = location.getLineNumber();
			linePosition = location.getColumnNumber();
		}
	}

	private void clearNode() {
		attributes.clear();
		attributeIndex = -1;
		onAttributeValue = false;
		emptyElement = false;
		localName = "";
		prefix = "";
		namespaceUri = "";
		value = "";
	}

	/**
	 * Moves to the next node. Returns false, with EOF set, when there are no more nodes.
	 */
	public boolean read() {
		if (readState == READ_STATE_END_OF_FILE || readState == READ_STATE_CLOSED || readState == READ_STATE_ERROR) {
			return false;
		}
		if (readState == READ_STATE_INITIAL) {
			open();
			readState = READ_STATE_INTERACTIVE;
			// the parser starts on START_DOCUMENT
			if (parser.getVersion() != null) {
				clearNode();
				setXmlDeclaration();
				return true;
			}
		}
		if (popScope) {
			scopes.remove(scopes.size() - 1);
			popScope = false;
		}
		while (true) {
			clearNode();
			int event = nextEvent();
			switch (event) {
				case XMLStreamConstants.START_ELEMENT:
					setElement();
					return true;
				case XMLStreamConstants.END_ELEMENT:
					recordLocation();
					nodeType = END_ELEMENT;
					setName(parser.getPrefix(), parser.getLocalName(), parser.getNamespaceURI());
					depth = scopes.size() - 1;
					popScope = true;
					return true;
				case XMLStreamConstants.CHARACTERS:
				case XMLStreamConstants.SPACE:
				case XMLStreamConstants.ENTITY_REFERENCE:
					if (setText(event)) {
						return true;
					}
					break;
				case XMLStreamConstants.CDATA:
					recordLocation();
					nodeType = CDATA;
					value = collect(XMLStreamConstants.CDATA);
					depth = scopes.size();
					return true;
				case XMLStreamConstants.COMMENT:
					recordLocation();
					nodeType = COMMENT;
					value = parser.getText();
					depth = scopes.size();
					return true;
				case XMLStreamConstants.PROCESSING_INSTRUCTION:
					recordLocation();
					nodeType = PROCESSING_INSTRUCTION;
					localName = parser.getPITarget();
					value = parser.getPIData() == null ? "" : parser.getPIData();
					depth = scopes.size();
					return true;
				case XMLStreamConstants.DTD:
					recordLocation();
					setDocumentType(parser.getText());
					return true;
				case XMLStreamConstants.END_DOCUMENT:
					nodeType = NONE;
					depth = 0;
					readState = READ_STATE_END_OF_FILE;
					return false;
				default:
					// START_DOCUMENT, ATTRIBUTE, NAMESPACE, NOTATION and ENTITY declarations are not nodes here
					break;
			}
		}
	}

	private void setName(String elementPrefix, String elementLocalName, String uri) {
		if (namespaces) {
			prefix = elementPrefix == null ? "" : elementPrefix;
			localName = elementLocalName;
			namespaceUri = uri == null ? "" : uri;
		} else {
			prefix = "";
			localName = elementLocalName;
			namespaceUri = "";
		}
	}

	private void setXmlDeclaration() {
		nodeType = XML_DECLARATION;
		localName = "xml";
		depth = 0;
		lineNumber = 1;
		linePosition = 1;
		StringBuilder text = new StringBuilder();
		text.append("version=\"").append(parser.getVersion()).append('"');
		attributes.add(new Attribute("", "version", "", parser.getVersion()));
		String encoding = parser.getCharacterEncodingScheme();
		if (encoding != null) {
			text.append(" encoding=\"").append(encoding).append('"');
			attributes.add(new Attribute("", "encoding", "", encoding));
		}
		if (parser.standaloneSet()) {
			String standalone = parser.isStandalone() ? "yes" : "no";
			text.append(" standalone=\"").append(standalone).append('"');
			attributes.add(new Attribute("", "standalone", "", standalone));
		}
		value = text.toString();
	}

	private void setDocumentType(String text) {
		nodeType = DOCUMENT_TYPE;
		depth = 0;
		// "<!DOCTYPE name ... [internal subset]>": the name, and the internal subset as value
		String rest = text == null ? "" : text.trim();
		if (rest.startsWith("<!DOCTYPE")) {
			rest = rest.substring(9).trim();
		}
		int end = 0;
		while (end < rest.length() && !isXmlSpace(rest.charAt(end)) && rest.charAt(end) != '[' && rest.charAt(end) != '>') {
			end++;
		}
		localName = rest.substring(0, end);
		int open = rest.indexOf('[');
		int close = rest.lastIndexOf(']');
		value = open >= 0 && close > open ? rest.substring(open + 1, close) : "";
	}

	private void setElement() {
		recordLocation();
		nodeType = ELEMENT;
		setName(parser.getPrefix(), parser.getLocalName(), parser.getNamespaceURI());
		depth = scopes.size();
		HashMap<String, String> declared = null;
		if (namespaces) {
			for (int i = 0; i < parser.getNamespaceCount(); i++) {
				String nsPrefix = parser.getNamespacePrefix(i);
				String uri = parser.getNamespaceURI(i);
				if (uri == null) {
					uri = "";
				}
				if (declared == null) {
					declared = new HashMap<String, String>();
				}
				if (nsPrefix == null || nsPrefix.length() == 0) {
					declared.put("", uri);
					attributes.add(new Attribute("", "xmlns", XMLNS_NAMESPACE, uri));
				} else {
					declared.put(nsPrefix, uri);
					attributes.add(new Attribute("xmlns", nsPrefix, XMLNS_NAMESPACE, uri));
				}
			}
		}
		boolean preserve = !scopes.isEmpty() && scopes.get(scopes.size() - 1).preserveSpace;
		for (int i = 0; i < parser.getAttributeCount(); i++) {
			String attrPrefix = namespaces ? parser.getAttributePrefix(i) : "";
			String attrUri = namespaces ? parser.getAttributeNamespace(i) : "";
			String attrLocal = parser.getAttributeLocalName(i);
			String attrValue = parser.getAttributeValue(i);
			Attribute attribute = new Attribute(attrPrefix == null ? "" : attrPrefix, attrLocal,
					attrUri == null ? "" : attrUri, attrValue);
			attributes.add(attribute);
			if (XML_NAMESPACE.equals(attribute.namespaceUri) && "space".equals(attrLocal)
					|| !namespaces && "xml:space".equals(attrLocal)) {
				preserve = "preserve".equals(attrValue);
			}
		}
		scopes.add(new Scope(declared, preserve));
		// a start tag directly followed by its end tag counts as an empty element
		int next;
		try {
			next = parser.hasNext() ? parser.next() : XMLStreamConstants.END_DOCUMENT;
		} catch (XMLStreamException e) {
			throw error(e);
		}
		if (next == XMLStreamConstants.END_ELEMENT) {
			emptyElement = true;
			popScope = true;
		} else {
			pendingEvent = next;
		}
	}

	/** Collects adjacent events of the given kind (text kinds count as one) into one string. */
	private String collect(int kind) {
		StringBuilder text = new StringBuilder(parser.getText());
		while (true) {
			int next;
			try {
				next = parser.hasNext() ? parser.next() : XMLStreamConstants.END_DOCUMENT;
			} catch (XMLStreamException e) {
				throw error(e);
			}
			boolean same = kind == XMLStreamConstants.CDATA ? next == XMLStreamConstants.CDATA : isTextEvent(next);
			if (!same) {
				pendingEvent = next;
				return text.toString();
			}
			if (next != XMLStreamConstants.ENTITY_REFERENCE || parser.getText() != null) {
				String part = parser.getText();
				if (part != null) {
					text.append(part);
				}
			}
		}
	}

	private static boolean isTextEvent(int event) {
		return event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.SPACE
				|| event == XMLStreamConstants.ENTITY_REFERENCE;
	}

	/** Makes a Text or whitespace node; false when whitespace handling drops it. */
	private boolean setText(int event) {
		recordLocation();
		String text = event == XMLStreamConstants.ENTITY_REFERENCE && parser.getText() == null ? "" : null;
		text = text == null ? collect(XMLStreamConstants.CHARACTERS) : text + collect(XMLStreamConstants.CHARACTERS);
		depth = scopes.size();
		value = text;
		if (!isWhitespace(text)) {
			nodeType = TEXT;
			return true;
		}
		boolean preserve = !scopes.isEmpty() && scopes.get(scopes.size() - 1).preserveSpace;
		nodeType = preserve ? SIGNIFICANT_WHITESPACE : WHITESPACE;
		if (nodeType == WHITESPACE && whitespaceHandling != WHITESPACE_ALL
				|| nodeType == SIGNIFICANT_WHITESPACE && whitespaceHandling == WHITESPACE_NONE) {
			return false;
		}
		return true;
	}

	private static boolean isXmlSpace(char c) {
		return c == ' ' || c == '\t' || c == '\n' || c == '\r';
	}

	private static boolean isWhitespace(String text) {
		for (int i = 0; i < text.length(); i++) {
			if (!isXmlSpace(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	// ---- the current node ----

	/** The .NET node type of the current node (see the constants). */
	public int getNodeType() {
		if (attributeIndex >= 0) {
			return onAttributeValue ? TEXT : ATTRIBUTE;
		}
		return nodeType;
	}

	public String getLocalName() {
		if (attributeIndex >= 0) {
			return onAttributeValue ? "" : attributes.get(attributeIndex).localName;
		}
		return localName;
	}

	public String getPrefix() {
		if (attributeIndex >= 0) {
			return onAttributeValue ? "" : attributes.get(attributeIndex).prefix;
		}
		return prefix;
	}

	public String getNamespaceURI() {
		if (attributeIndex >= 0) {
			return onAttributeValue ? "" : attributes.get(attributeIndex).namespaceUri;
		}
		return namespaceUri;
	}

	/** The qualified name: prefix:localName, or the local name when there is no prefix. */
	public String getName() {
		if (attributeIndex >= 0) {
			return onAttributeValue ? "" : attributes.get(attributeIndex).name();
		}
		return prefix.length() == 0 ? localName : prefix + ":" + localName;
	}

	/** The text of a text-like node or of the current attribute; "" for elements and end elements. */
	public String getValue() {
		if (attributeIndex >= 0) {
			return attributes.get(attributeIndex).value;
		}
		return value;
	}

	public boolean hasValue() {
		switch (getNodeType()) {
			case ATTRIBUTE:
			case TEXT:
			case CDATA:
			case PROCESSING_INSTRUCTION:
			case COMMENT:
			case DOCUMENT_TYPE:
			case WHITESPACE:
			case SIGNIFICANT_WHITESPACE:
			case XML_DECLARATION:
				return true;
			default:
				return false;
		}
	}

	/** True on an element written as an empty tag (not on its attributes). */
	public boolean isEmptyElement() {
		return attributeIndex < 0 && nodeType == ELEMENT && emptyElement;
	}

	/** The nesting level: 0 for the root element, attributes one deeper than their element. */
	public int getDepth() {
		if (attributeIndex >= 0) {
			return depth + (onAttributeValue ? 2 : 1);
		}
		return depth;
	}

	public boolean isEof() {
		return readState == READ_STATE_END_OF_FILE;
	}

	/** 0 Initial, 1 Interactive, 2 Error, 3 EndOfFile, 4 Closed. */
	public int getReadState() {
		return readState;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public int getLinePosition() {
		return linePosition;
	}

	/** Whether the current node lies in an xml:space="preserve" scope. */
	public int getXmlSpace() {
		if (scopes.isEmpty()) {
			return 0;
		}
		return scopes.get(scopes.size() - 1).preserveSpace ? 2 : 1;
	}

	// ---- attributes ----

	public int getAttributeCount() {
		return nodeType == ELEMENT || nodeType == XML_DECLARATION ? attributes.size() : 0;
	}

	public boolean hasAttributes() {
		return getAttributeCount() > 0;
	}

	/** The value of the attribute with the given qualified name, or null. */
	public String getAttribute(String name) {
		int index = findAttribute(name);
		return index < 0 ? null : attributes.get(index).value;
	}

	/** The value of the attribute with the given local name and namespace, or null. */
	public String getAttribute(String name, String namespaceURI) {
		int index = findAttribute(name, namespaceURI);
		return index < 0 ? null : attributes.get(index).value;
	}

	public String getAttribute(int index) {
		if (index < 0 || index >= getAttributeCount()) {
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("i");
		}
		return attributes.get(index).value;
	}

	private int findAttribute(String name) {
		if (getAttributeCount() == 0) {
			return -1;
		}
		for (int i = 0; i < attributes.size(); i++) {
			if (attributes.get(i).name().equals(name)) {
				return i;
			}
		}
		return -1;
	}

	private int findAttribute(String name, String namespaceURI) {
		if (getAttributeCount() == 0) {
			return -1;
		}
		String uri = namespaceURI == null ? "" : namespaceURI;
		for (int i = 0; i < attributes.size(); i++) {
			Attribute attribute = attributes.get(i);
			if (attribute.localName.equals(name) && attribute.namespaceUri.equals(uri)) {
				return i;
			}
		}
		return -1;
	}

	public boolean moveToAttribute(String name) {
		int index = findAttribute(name);
		if (index < 0) {
			return false;
		}
		attributeIndex = index;
		onAttributeValue = false;
		return true;
	}

	public boolean moveToAttribute(String name, String namespaceURI) {
		int index = findAttribute(name, namespaceURI);
		if (index < 0) {
			return false;
		}
		attributeIndex = index;
		onAttributeValue = false;
		return true;
	}

	public void moveToAttribute(int index) {
		if (index < 0 || index >= getAttributeCount()) {
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("i");
		}
		attributeIndex = index;
		onAttributeValue = false;
	}

	public boolean moveToFirstAttribute() {
		if (getAttributeCount() == 0) {
			return false;
		}
		attributeIndex = 0;
		onAttributeValue = false;
		return true;
	}

	/**
	 * From the element moves to its first attribute, from an attribute to the next one. Returns false,
	 * staying where it is, when there is none.
	 */
	public boolean moveToNextAttribute() {
		if (attributeIndex + 1 >= getAttributeCount()) {
			return false;
		}
		attributeIndex++;
		onAttributeValue = false;
		return true;
	}

	/** From an attribute moves back to its element; false when not on an attribute. */
	public boolean moveToElement() {
		if (attributeIndex < 0) {
			return false;
		}
		attributeIndex = -1;
		onAttributeValue = false;
		return true;
	}

	/**
	 * On an attribute, moves to the text of its value (a Text node). Returns false when that was
	 * done already or the reader is not on an attribute.
	 */
	public boolean readAttributeValue() {
		if (attributeIndex < 0 || onAttributeValue) {
			return false;
		}
		onAttributeValue = true;
		return true;
	}

	/** The namespace bound to the prefix in the scope of the current node, or null. */
	public String lookupNamespace(String namespacePrefix) {
		String key = namespacePrefix == null ? "" : namespacePrefix;
		if ("xml".equals(key)) {
			return XML_NAMESPACE;
		}
		if ("xmlns".equals(key)) {
			return XMLNS_NAMESPACE;
		}
		// an element's own scope stays open while the reader is on it or on its end element
		for (int i = scopes.size() - 1; i >= 0; i--) {
			HashMap<String, String> declared = scopes.get(i).namespaces;
			if (declared != null && declared.containsKey(key)) {
				return declared.get(key);
			}
		}
		return key.length() == 0 ? "" : null;
	}

	// ---- composite moves ----

	/**
	 * Skips nodes that are not content (declarations, comments, processing instructions,
	 * whitespace) and returns the type of the node it stops on. From an attribute it moves to the
	 * element.
	 */
	public int moveToContent() {
		do {
			switch (getNodeType()) {
				case ATTRIBUTE:
				case TEXT:
					if (attributeIndex >= 0) {
						moveToElement();
					}
					return getNodeType();
				case ELEMENT:
				case END_ELEMENT:
				case CDATA:
					return getNodeType();
				default:
					break;
			}
		} while (read());
		return getNodeType();
	}

	/**
	 * Skips the children of the current element and moves to the node after its end; on any other
	 * node it is a plain read.
	 */
	public void skip() {
		if (readState != READ_STATE_INTERACTIVE) {
			return;
		}
		moveToElement();
		if (nodeType != ELEMENT || emptyElement) {
			read();
			return;
		}
		int start = depth;
		while (read() && start < depth) {
			// children of the skipped element
		}
		if (nodeType == END_ELEMENT) {
			read();
		}
	}

	/**
	 * Concatenates the text, CDATA and whitespace nodes from the current one and stops on the first
	 * other node. On an element it first moves into it; an empty element gives "".
	 */
	public String readString() {
		if (readState != READ_STATE_INTERACTIVE) {
			return "";
		}
		moveToElement();
		if (nodeType == ELEMENT) {
			if (emptyElement) {
				return "";
			}
			if (!read()) {
				throw new com.aspose.slides.exceptions.InvalidOperationException("The XmlReader is closed or in error state.");
			}
			if (nodeType == END_ELEMENT) {
				return "";
			}
		}
		StringBuilder result = new StringBuilder();
		while (((1 << nodeType) & TEXTUAL_NODES) != 0) {
			result.append(value);
			if (!read()) {
				break;
			}
		}
		return result.toString();
	}

	/** On a start element reads its text content and moves past its end; a child element throws. */
	public String readElementString() {
		if (moveToContent() != ELEMENT) {
			throw unexpected();
		}
		String result = "";
		if (!emptyElement) {
			read();
			result = readString();
			if (nodeType != END_ELEMENT) {
				throw unexpected();
			}
			read();
		} else {
			read();
		}
		return result;
	}

	/** Like readElementString, and also checks the element's qualified name. */
	public String readElementString(String name) {
		if (moveToContent() != ELEMENT) {
			throw unexpected();
		}
		if (!getName().equals(name)) {
			throw new XmlException("Element '" + name + "' was not found.", (String) null, lineNumber, linePosition);
		}
		return readElementString();
	}

	public void readStartElement() {
		if (moveToContent() != ELEMENT) {
			throw unexpected();
		}
		read();
	}

	public void readEndElement() {
		if (moveToContent() != END_ELEMENT) {
			throw unexpected();
		}
		read();
	}

	/** Moves to content and tells whether it is a start element. */
	public boolean isStartElement() {
		return moveToContent() == ELEMENT;
	}

	public boolean isStartElement(String name) {
		return moveToContent() == ELEMENT && getName().equals(name);
	}

	/** Reads until an element with the given qualified name is found; false at the end. */
	public boolean readToFollowing(String name) {
		while (read()) {
			if (nodeType == ELEMENT && getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	private XmlException unexpected() {
		return new XmlException("'" + nodeTypeName(getNodeType()) + "' is an invalid XmlNodeType.", (String) null,
				lineNumber, linePosition);
	}

	private static String nodeTypeName(int type) {
		switch (type) {
			case NONE: return "None";
			case ELEMENT: return "Element";
			case ATTRIBUTE: return "Attribute";
			case TEXT: return "Text";
			case CDATA: return "CDATA";
			case PROCESSING_INSTRUCTION: return "ProcessingInstruction";
			case COMMENT: return "Comment";
			case DOCUMENT_TYPE: return "DocumentType";
			case WHITESPACE: return "Whitespace";
			case SIGNIFICANT_WHITESPACE: return "SignificantWhitespace";
			case END_ELEMENT: return "EndElement";
			case XML_DECLARATION: return "XmlDeclaration";
			default: return Integer.toString(type);
		}
	}

	// ---- closing ----

	/** Closes the reader and its input; afterwards read returns false. */
	public void close() {
		if (readState == READ_STATE_CLOSED) {
			return;
		}
		readState = READ_STATE_CLOSED;
		clearNode();
		nodeType = NONE;
		try {
			if (parser != null) {
				parser.close();
			}
			if (byteInput != null) {
				byteInput.close();
			}
			if (charInput != null) {
				charInput.close();
			}
		} catch (XMLStreamException | IOException e) {
			// the input is released either way
		}
	}

	@Override
	public void dispose() {
		close();
	}
}
