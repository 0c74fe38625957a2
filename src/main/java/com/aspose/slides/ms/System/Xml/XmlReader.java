package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.TextReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Uri;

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
 * inside xml:space="preserve". Namespace declarations are attributes, in document order; prefixes
 * are resolved by this reader, also those bound only by the parser context given to create.
 * An element written as a start tag directly followed by its end tag is reported like
 * one written as an empty tag: a single Element node whose isEmptyElement is true.
 * External entities and external DTDs are fetched only through a resolver set with setResolver.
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
	private int whitespaceHandling = WHITESPACE_ALL;
	private XmlResolver resolver;
	/** Bindings for prefixes that the text uses without declaring them; may be null. */
	private XmlNamespaceManager context;
	private NameTable nameTable;
	/** False for readers made by create: closing them leaves the input open. */
	private boolean closeInput = true;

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

	/** Open elements; scopes.size() is the depth of the content of the innermost one. */
	private final ArrayList<Scope> scopes = new ArrayList<Scope>();
	/** Set on an empty element or an end element: its scope is closed by the next read. */
	private boolean popScope;
	/** xml:space="preserve" in force outside the root element (set by a parser context). */
	private boolean initialPreserveSpace;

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
		XmlReader reader = new XmlReader(input);
		reader.closeInput = false;
		return reader;
	}

	public static XmlReader create(ByteStream input) {
		XmlReader reader = new XmlReader(input);
		reader.closeInput = false;
		return reader;
	}

	public static XmlReader create(java.io.Reader input) {
		XmlReader reader = new XmlReader(input);
		reader.closeInput = false;
		return reader;
	}

	public static XmlReader create(TextReader input) {
		XmlReader reader = new XmlReader(input);
		reader.closeInput = false;
		return reader;
	}

	/**
	 * A reader over the text with the given settings; the context supplies the name table and the
	 * namespaces of prefixes that the text uses without declaring them.
	 */
	public static XmlReader create(TextReader input, XmlReaderSettings settings, XmlParserContext context) {
		XmlReader reader = new XmlReader(input);
		reader.closeInput = false;
		if (context != null) {
			reader.nameTable = context.getNameTable();
			reader.context = context.getNamespaceManager();
			if (context.getXmlSpace() == 2) {
				reader.initialPreserveSpace = true;
			}
		}
		return reader;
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

	/**
	 * Normalization of line ends and attribute values, which the StAX parser always does. Turning
	 * it off is not supported.
	 */
	public void setNormalization(boolean value) {
		if (!value) {
			throw new com.aspose.slides.exceptions.NotSupportedException("The reader always normalizes line ends and attribute values.");
		}
	}

	/** 0 All, 1 Significant (drops Whitespace nodes), 2 None (drops both whitespace kinds). */
	public void setWhitespaceHandling(int value) {
		if (value < WHITESPACE_ALL || value > WHITESPACE_NONE) {
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value");
		}
		this.whitespaceHandling = value;
	}

	/**
	 * The resolver that external entities and DTD subsets are fetched through. With null (the
	 * default) nothing is fetched and external entity references are left unresolved.
	 */
	public void setResolver(XmlResolver value) {
		this.resolver = value;
	}

	private void checkInitial() {
		if (readState != READ_STATE_INITIAL) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("Invalid operation: the reader has already started reading.");
		}
	}

	// ---- parsing ----

	private void open() {
		XMLInputFactory factory = XMLInputFactory.newInstance();
		// namespaces are resolved here, so that prefixes bound only by a parser context are accepted
		factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.FALSE);
		factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.FALSE);
		factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, resolver != null);
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.TRUE);
		try {
			// the JDK parser reports CDATA sections as plain text unless asked
			factory.setProperty("http://java.sun.com/xml/stream/properties/report-cdata-event", Boolean.TRUE);
		} catch (IllegalArgumentException e) {
			// another StAX implementation: CDATA sections may then come as text
		}
		final XmlResolver entityResolver = resolver;
		factory.setXMLResolver(new XMLResolver() {
			@Override
			public Object resolveEntity(String publicID, String systemID, String baseURI, String namespace) {
				// without a resolver, external DTD subsets and entities are not fetched
				if (entityResolver == null || systemID == null) {
					return new ByteArrayInputStream(new byte[0]);
				}
				Uri uri = entityResolver.resolveUri(baseURI == null ? null : new Uri(baseURI), systemID);
				Object entity = entityResolver.getEntity(uri, null, null);
				if (entity instanceof ByteStream) {
					return ((ByteStream) entity).toInputStream();
				}
				if (entity instanceof InputStream) {
					return entity;
				}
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
		XmlException result = new XmlException(message, new String[0], line, column);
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
					setName(parser.getPrefix() != null && parser.getPrefix().length() > 0
							? parser.getPrefix() + ":" + parser.getLocalName() : parser.getLocalName());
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

	/** Splits a qualified name into the current node's prefix and local name and resolves its namespace. */
	private void setName(String qualifiedName) {
		if (!namespaces) {
			prefix = "";
			localName = qualifiedName;
			namespaceUri = "";
			return;
		}
		int colon = qualifiedName.indexOf(':');
		prefix = colon > 0 ? qualifiedName.substring(0, colon) : "";
		localName = colon > 0 ? qualifiedName.substring(colon + 1) : qualifiedName;
		String uri = lookupNamespace(prefix);
		namespaceUri = uri == null ? "" : uri;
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
		depth = scopes.size();
		String qualifiedName = parser.getLocalName();
		if (parser.getPrefix() != null && parser.getPrefix().length() > 0) {
			qualifiedName = parser.getPrefix() + ":" + qualifiedName;
		}
		// the parser runs without namespace processing: declarations are read from the attributes
		HashMap<String, String> declared = null;
		boolean preserve = scopes.isEmpty() ? initialPreserveSpace : scopes.get(scopes.size() - 1).preserveSpace;
		String[] names = new String[parser.getAttributeCount()];
		for (int i = 0; i < names.length; i++) {
			String attrPrefix = parser.getAttributePrefix(i);
			String attrLocal = parser.getAttributeLocalName(i);
			names[i] = attrPrefix == null || attrPrefix.length() == 0 ? attrLocal : attrPrefix + ":" + attrLocal;
			String attrValue = parser.getAttributeValue(i);
			if (namespaces && ("xmlns".equals(names[i]) || names[i].startsWith("xmlns:"))) {
				if (declared == null) {
					declared = new HashMap<String, String>();
				}
				declared.put(names[i].length() == 5 ? "" : names[i].substring(6), attrValue);
			} else if ("xml:space".equals(names[i])) {
				preserve = "preserve".equals(attrValue);
			}
		}
		scopes.add(new Scope(declared, preserve));
		setName(qualifiedName);
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			String attrValue = parser.getAttributeValue(i);
			if (!namespaces) {
				attributes.add(new Attribute("", name, "", attrValue));
				continue;
			}
			int colon = name.indexOf(':');
			String attrPrefix = colon > 0 ? name.substring(0, colon) : "";
			String attrLocal = colon > 0 ? name.substring(colon + 1) : name;
			String uri;
			if ("xmlns".equals(name) || "xmlns".equals(attrPrefix)) {
				uri = XMLNS_NAMESPACE;
			} else if (attrPrefix.length() == 0) {
				uri = "";
			} else {
				uri = lookupNamespace(attrPrefix);
				if (uri == null) {
					uri = "";
				}
			}
			attributes.add(new Attribute(attrPrefix, attrLocal, uri, attrValue));
		}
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
		StringBuilder text = new StringBuilder(parser.getText() == null ? "" : parser.getText());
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
		boolean preserve = scopes.isEmpty() ? initialPreserveSpace : scopes.get(scopes.size() - 1).preserveSpace;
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
			return ATTRIBUTE;
		}
		return nodeType;
	}

	public String getLocalName() {
		if (attributeIndex >= 0) {
			return attributes.get(attributeIndex).localName;
		}
		return localName;
	}

	public String getPrefix() {
		if (attributeIndex >= 0) {
			return attributes.get(attributeIndex).prefix;
		}
		return prefix;
	}

	public String getNamespaceURI() {
		if (attributeIndex >= 0) {
			return attributes.get(attributeIndex).namespaceUri;
		}
		return namespaceUri;
	}

	/** The qualified name: prefix:localName, or the local name when there is no prefix. */
	public String getName() {
		if (attributeIndex >= 0) {
			return attributes.get(attributeIndex).name();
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

	/** True on an element written as an empty tag (not on its attributes). */
	public boolean isEmptyElement() {
		return attributeIndex < 0 && nodeType == ELEMENT && emptyElement;
	}

	/** The nesting level: 0 for the root element, attributes one deeper than their element. */
	public int getDepth() {
		return attributeIndex >= 0 ? depth + 1 : depth;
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

	// ---- attributes ----

	private int getAttributeCount() {
		return nodeType == ELEMENT || nodeType == XML_DECLARATION ? attributes.size() : 0;
	}

	/** The value of the attribute with the given qualified name, or null. */
	public String getAttribute(String name) {
		int index = findAttribute(name);
		return index < 0 ? null : attributes.get(index).value;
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

	public boolean moveToFirstAttribute() {
		if (getAttributeCount() == 0) {
			return false;
		}
		attributeIndex = 0;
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
		return true;
	}

	/** From an attribute moves back to its element; false when not on an attribute. */
	public boolean moveToElement() {
		if (attributeIndex < 0) {
			return false;
		}
		attributeIndex = -1;
		return true;
	}

	/** The name table that holds the reader's atomized names. */
	public NameTable getNameTable() {
		if (nameTable == null) {
			nameTable = new NameTable();
		}
		return nameTable;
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
		if (context != null) {
			String uri = context.lookupNamespace(key);
			if (uri != null) {
				return uri;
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
					moveToElement();
					return getNodeType();
				case ELEMENT:
				case TEXT:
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

	/**
	 * Moves to content and tells whether it is a start element with the given local name and
	 * namespace.
	 */
	public boolean isElement(String localName, String namespaceURI) {
		return moveToContent() == ELEMENT && this.localName.equals(localName)
				&& this.namespaceUri.equals(namespaceURI == null ? "" : namespaceURI);
	}

	/**
	 * Reads until a start element with the given qualified name and stays on it; false when the
	 * end is reached first.
	 */
	public boolean readToElement(String name) {
		while (read()) {
			if (nodeType == ELEMENT && getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The markup of the current node and, for an element, all its content; the reader moves past
	 * it. On an attribute this is name="value" and the reader stays where it is.
	 */
	public String readOuterXml() {
		if (readState != READ_STATE_INTERACTIVE) {
			return "";
		}
		StringBuilder xml = new StringBuilder();
		if (attributeIndex >= 0) {
			appendAttribute(xml, attributes.get(attributeIndex));
			return xml.toString();
		}
		if (nodeType != ELEMENT) {
			appendNode(xml);
			read();
			return xml.toString();
		}
		int start = depth;
		// As the standalone markup must stay readable, the prefixes the subtree uses but declares
		// only on its ancestors are declared on its root, each bound as in the root's scope.
		HashMap<String, String> inScope = new HashMap<String, String>();
		for (String prefix : ownPrefixesAndScope(inScope)) {
			inScope.remove(prefix);
		}
		java.util.LinkedHashSet<String> used = new java.util.LinkedHashSet<String>();
		appendNode(xml);
		int declarations = xml.length() - (emptyElement ? 3 : 1);
		collectPrefixes(used);
		if (!emptyElement) {
			while (read() && (nodeType != END_ELEMENT || depth > start)) {
				appendNode(xml);
				if (nodeType == ELEMENT)
					collectPrefixes(used);
			}
			appendNode(xml);
		}
		StringBuilder missing = new StringBuilder();
		for (String prefix : used) {
			String uri = inScope.get(prefix);
			if (uri != null && !(prefix.length() == 0 && uri.length() == 0)) {
				missing.append(prefix.length() == 0 ? " xmlns" : " xmlns:" + prefix).append("=\"");
				appendEscaped(missing, uri, true);
				missing.append('"');
			}
		}
		xml.insert(declarations, missing);
		read();
		return xml.toString();
	}

	/**
	 * Fills inScope with the bindings open on the current element (its own ones included) and
	 * returns the prefixes the element itself declares.
	 */
	private ArrayList<String> ownPrefixesAndScope(HashMap<String, String> inScope) {
		for (Scope scope : scopes) {
			if (scope.namespaces != null)
				inScope.putAll(scope.namespaces);
		}
		ArrayList<String> own = new ArrayList<String>();
		for (Attribute attribute : attributes) {
			if ("xmlns".equals(attribute.prefix))
				own.add(attribute.localName);
			else if (attribute.prefix.length() == 0 && "xmlns".equals(attribute.localName))
				own.add("");
		}
		return own;
	}

	/** Adds the prefixes of the current element's name and of its attributes (not xml or xmlns). */
	private void collectPrefixes(java.util.Set<String> used) {
		used.add(prefix);
		for (Attribute attribute : attributes) {
			if (attribute.prefix.length() > 0 && !"xmlns".equals(attribute.prefix) && !"xml".equals(attribute.prefix))
				used.add(attribute.prefix);
		}
	}

	/** Appends the markup of the current node (for an element its start tag only). */
	private void appendNode(StringBuilder xml) {
		switch (nodeType) {
			case ELEMENT:
				xml.append('<').append(getName());
				for (int i = 0; i < attributes.size(); i++) {
					xml.append(' ');
					appendAttribute(xml, attributes.get(i));
				}
				xml.append(emptyElement ? " />" : ">");
				break;
			case END_ELEMENT:
				xml.append("</").append(getName()).append('>');
				break;
			case TEXT:
			case WHITESPACE:
			case SIGNIFICANT_WHITESPACE:
				appendEscaped(xml, value, false);
				break;
			case CDATA:
				xml.append("<![CDATA[").append(value).append("]]>");
				break;
			case COMMENT:
				xml.append("<!--").append(value).append("-->");
				break;
			case PROCESSING_INSTRUCTION:
				xml.append("<?").append(localName);
				if (value.length() > 0) {
					xml.append(' ').append(value);
				}
				xml.append("?>");
				break;
			case XML_DECLARATION:
				xml.append("<?xml ").append(value).append("?>");
				break;
			case DOCUMENT_TYPE:
				xml.append("<!DOCTYPE ").append(localName);
				if (value.length() > 0) {
					xml.append(" [").append(value).append(']');
				}
				xml.append('>');
				break;
			default:
				break;
		}
	}

	private static void appendAttribute(StringBuilder xml, Attribute attribute) {
		xml.append(attribute.name()).append("=\"");
		appendEscaped(xml, attribute.value, true);
		xml.append('"');
	}

	private static void appendEscaped(StringBuilder xml, String text, boolean inAttribute) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&':
					xml.append("&amp;");
					break;
				case '<':
					xml.append("&lt;");
					break;
				case '>':
					xml.append("&gt;");
					break;
				case '"':
					xml.append(inAttribute ? "&quot;" : "\"");
					break;
				default:
					xml.append(c);
					break;
			}
		}
	}

	// ---- closing ----

	/**
	 * Closes the reader, and its input unless the reader was made by create; afterwards read
	 * returns false.
	 */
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
			if (closeInput && byteInput != null) {
				byteInput.close();
			}
			if (closeInput && charInput != null) {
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
