package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.ms.System.IDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes well-formed XML text with namespaces, as the .NET text writer does.
 * <p>
 * Elements and attributes are written with a prefix, a local name and a namespace. A namespace that
 * is not in scope with the element's or attribute's prefix is declared on the element; a null
 * namespace takes the one the prefix is bound to (a prefix declared later by an xmlns attribute of
 * the same element is accepted). Attributes with the xmlns prefix (or named
 * xmlns) declare namespaces. An element with no content ends as {@code <name />}.
 * Formatting 1 (indented) starts each element on a new line, indented by the indentation count of
 * the indent character, except inside elements that hold text.
 * Output goes to a byte stream in the given encoding (its preamble first) or to a text writer.
 */
public class XmlWriter implements IDisposable {
	private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";
	private static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";
	private static final int FLUSH_SIZE = 8192;

	/** One open element with the namespaces declared on it. */
	private static final class Element {
		final String prefix;
		final String localName;
		final HashMap<String, String> namespaces = new HashMap<String, String>();
		boolean hasChildElements;
		boolean mixed;

		Element(String prefix, String localName) {
			this.prefix = prefix;
			this.localName = localName;
		}

		String name() {
			return prefix.length() == 0 ? localName : prefix + ":" + localName;
		}
	}

	private ByteStream stream;
	private RenderSettings textWriter;
	private Encoding2 encoding;
	private boolean preambleWritten;
	private final StringBuilder buffer = new StringBuilder();

	private int formatting;
	private int indentation = 2;
	private String indentChars = " ";
	private String newLineChars = "\r\n";
	private boolean standalone;
	private boolean namespaces = true;
	/** Set by XmlWriter.create: the XML declaration comes before the first element. */
	private boolean autoDeclaration;
	/** Set by XmlWriter.create: close leaves the output open. */
	private boolean leaveOpen;

	private final ArrayList<Element> elements = new ArrayList<Element>();
	/** True while the start tag of the innermost element is still open for attributes. */
	private boolean startTagOpen;
	/** Namespace declarations to add to the open start tag before it is closed. */
	private final ArrayList<String[]> pendingDeclarations = new ArrayList<String[]>();
	private boolean wroteSomething;
	private boolean wroteDeclaration;
	private int generatedPrefixes;
	private boolean closed;

	/** Writes to the stream in the encoding; a null encoding means UTF-8 without a preamble. */
	public XmlWriter(ByteStream stream, Encoding2 encoding) {
		if (stream == null) {
			throw new com.aspose.slides.exceptions.ArgumentNullException("w");
		}
		this.stream = stream;
		this.encoding = encoding;
		if (encoding == null) {
			this.encoding = Encoding2.getUtf8();
			this.preambleWritten = true;
		}
	}

	public XmlWriter(RenderSettings writer) {
		if (writer == null) {
			throw new com.aspose.slides.exceptions.ArgumentNullException("w");
		}
		this.textWriter = writer;
		this.encoding = writer.getEncoding();
	}

	/**
	 * A writer with the given settings (indentation, indent characters, encoding). It
	 * writes the XML declaration before the first element and leaves the stream open on close.
	 */
	public static XmlWriter create(ByteStream output, XmlWriterSettings settings) {
		XmlWriterSettings options = settings != null ? settings : new XmlWriterSettings();
		XmlWriter writer = new XmlWriter(output, options.getEncoding());
		writer.formatting = options.getIndent() ? 1 : 0;
		writer.indentation = 1;
		writer.indentChars = options.getIndentChars();
		writer.autoDeclaration = true;
		writer.leaveOpen = true;
		return writer;
	}

	// ---- settings ----

	/** 0 None, 1 Indented. */
	public void setFormatting(int value) {
		formatting = value;
	}

	public int getFormatting() {
		return formatting;
	}

	public void setIndent(boolean value) {
		formatting = value ? 1 : 0;
	}

	/** The number of indent characters per level. */
	public void setIndentation(int value) {
		if (value < 0) {
			throw new com.aspose.slides.exceptions.ArgumentException("Indentation value must be greater than 0.");
		}
		indentation = value;
	}

	/** False turns namespace support off: names are written as given and namespaces are refused. */
	public void setNamespaces(boolean value) {
		if (wroteSomething) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("Namespace support can be changed only before writing.");
		}
		namespaces = value;
	}

	/** The standalone value written by writeStartDocument(). */
	public void setStandalone(boolean value) {
		standalone = value;
	}

	// ---- output ----

	private void out(String text) {
		buffer.append(text);
		if (buffer.length() >= FLUSH_SIZE) {
			drain();
		}
	}

	private void out(char c) {
		buffer.append(c);
	}

	private void drain() {
		if (buffer.length() == 0) {
			return;
		}
		// keep a trailing high surrogate for the next chunk, so that a pair is encoded whole
		int end = buffer.length();
		if (Character.isHighSurrogate(buffer.charAt(end - 1))) {
			end--;
		}
		String text = buffer.substring(0, end);
		buffer.delete(0, end);
		if (textWriter != null) {
			for (int i = 0; i < text.length(); i++) {
				textWriter.write(text.charAt(i));
			}
			return;
		}
		if (!preambleWritten) {
			preambleWritten = true;
			byte[] preamble = encoding.getPreamble();
			if (preamble != null && preamble.length > 0) {
				stream.write(preamble, 0, preamble.length);
			}
		}
		byte[] bytes = encoding.getBytes(text);
		stream.write(bytes, 0, bytes.length);
	}

	private void checkOpen() {
		if (closed) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("The Writer is closed.");
		}
	}

	private void newLineAndIndent(int level) {
		out(newLineChars);
		for (int i = 0; i < level * indentation; i++) {
			out(indentChars);
		}
	}

	/** Ends the open start tag, adding the namespace declarations it still needs. */
	private void closeStartTag() {
		if (!startTagOpen) {
			return;
		}
		writePendingDeclarations();
		out('>');
		startTagOpen = false;
	}

	private void writePendingDeclarations() {
		for (String[] declaration : pendingDeclarations) {
			out(declaration[0].length() == 0 ? " xmlns=\"" : " xmlns:" + declaration[0] + "=\"");
			escape(declaration[1], true);
			out('"');
		}
		pendingDeclarations.clear();
	}

	private Element current() {
		return elements.isEmpty() ? null : elements.get(elements.size() - 1);
	}

	/** The namespace bound to the prefix in scope, or null. */
	public String lookupNamespace(String prefix) {
		String key = prefix == null ? "" : prefix;
		if ("xml".equals(key)) {
			return XML_NAMESPACE;
		}
		if ("xmlns".equals(key)) {
			return XMLNS_NAMESPACE;
		}
		for (int i = elements.size() - 1; i >= 0; i--) {
			String uri = elements.get(i).namespaces.get(key);
			if (uri != null) {
				return uri;
			}
		}
		return null;
	}

	/** A prefix bound to the namespace in scope (and not hidden by an inner binding), or null. */
	public String lookupPrefix(String ns) {
		if (ns == null || ns.length() == 0) {
			return ns == null ? null : "";
		}
		if (XML_NAMESPACE.equals(ns)) {
			return "xml";
		}
		if (XMLNS_NAMESPACE.equals(ns)) {
			return "xmlns";
		}
		for (int i = elements.size() - 1; i >= 0; i--) {
			for (Map.Entry<String, String> entry : elements.get(i).namespaces.entrySet()) {
				if (ns.equals(entry.getValue()) && ns.equals(lookupNamespace(entry.getKey()))) {
					return entry.getKey();
				}
			}
		}
		return null;
	}

	private void declare(Element element, String prefix, String ns) {
		element.namespaces.put(prefix, ns);
		pendingDeclarations.add(new String[] {prefix, ns});
	}

	// ---- document ----

	public void writeStartDocument() {
		writeDeclaration(null);
	}

	/** Writes the XML declaration with the given standalone value. */
	public void writeStartDocument(boolean standalone) {
		writeDeclaration(standalone ? "yes" : "no");
	}

	private void writeDeclaration(String standaloneValue) {
		checkOpen();
		if (wroteSomething) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("WriteStartDocument cannot be called on writers created with ConformanceLevel.Fragment.");
		}
		out("<?xml version=\"1.0\"");
		if (encoding != null && encoding.getWebName() != null) {
			out(" encoding=\"" + encoding.getWebName() + "\"");
		}
		if (standaloneValue != null) {
			out(" standalone=\"" + standaloneValue + "\"");
		} else if (standalone) {
			out(" standalone=\"yes\"");
		}
		out("?>");
		wroteSomething = true;
		wroteDeclaration = true;
	}

	/** Closes every open element. */
	public void writeEndDocument() {
		while (!elements.isEmpty()) {
			writeEndElement();
		}
	}

	/** Writes {@code <!DOCTYPE name PUBLIC "pubid" "sysid" [subset]>}; absent parts are left out. */
	public void writeDocType(String name, String pubid, String sysid, String subset) {
		checkOpen();
		if (name == null || name.length() == 0) {
			throw new com.aspose.slides.exceptions.ArgumentException("The DTD name must be given.");
		}
		if (wroteSomething && formatting == 1) {
			out(newLineChars);
		}
		out("<!DOCTYPE ");
		out(name);
		if (pubid != null) {
			out(" PUBLIC \"" + pubid + "\" \"" + (sysid == null ? "" : sysid) + "\"");
		} else if (sysid != null) {
			out(" SYSTEM \"" + sysid + "\"");
		}
		if (subset != null) {
			out(" [" + subset + "]");
		}
		out('>');
		wroteSomething = true;
	}

	// ---- elements ----

	public void writeStartElement(String localName) {
		writeStartElement(null, localName, null);
	}

	public void writeStartElement(String localName, String ns) {
		writeStartElement(null, localName, ns);
	}

	/**
	 * Starts an element. With a null namespace the prefix keeps the namespace it is bound to; with
	 * a null prefix the namespace's prefix in scope is used, or the namespace becomes the default
	 * one.
	 */
	public void writeStartElement(String prefix, String localName, String ns) {
		checkOpen();
		if (localName == null || localName.length() == 0) {
			throw new com.aspose.slides.exceptions.ArgumentException("The empty string '' is not a valid local name.");
		}
		if (autoDeclaration && !wroteDeclaration && !wroteSomething) {
			writeDeclaration(null);
		}
		Element parent = current();
		closeStartTag();
		if (formatting == 1 && wroteSomething && (parent == null || !parent.mixed)) {
			newLineAndIndent(elements.size());
		}
		if (parent != null) {
			parent.hasChildElements = true;
		}
		String elementPrefix = prefix;
		if (elementPrefix == null) {
			if (ns == null) {
				elementPrefix = "";
			} else {
				String bound = lookupPrefix(ns);
				elementPrefix = bound != null ? bound : "";
			}
		}
		Element element = new Element(elementPrefix, localName);
		elements.add(element);
		out('<');
		out(element.name());
		startTagOpen = true;
		wroteSomething = true;
		if (!namespaces) {
			if (ns != null && ns.length() > 0 || elementPrefix.length() > 0) {
				throw new com.aspose.slides.exceptions.ArgumentException("Cannot set the namespace if Namespaces is 'false'.");
			}
		} else if (ns != null && (ns.length() > 0 || elementPrefix.length() == 0)) {
			// a prefix cannot be bound to no namespace, so a prefixed name with "" keeps its binding
			String inScope = lookupNamespace(elementPrefix);
			if (elementPrefix.length() == 0 ? !ns.equals(inScope == null ? "" : inScope) : !ns.equals(inScope)) {
				declare(element, elementPrefix, ns);
			}
		}
	}

	/** Ends the innermost element: {@code <name />} when it has no content, else its end tag. */
	public void writeEndElement() {
		checkOpen();
		Element element = current();
		if (element == null) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("There was no XML start tag open.");
		}
		if (startTagOpen) {
			writePendingDeclarations();
			out(" />");
			startTagOpen = false;
		} else {
			if (formatting == 1 && element.hasChildElements && !element.mixed) {
				newLineAndIndent(elements.size() - 1);
			}
			out("</");
			out(element.name());
			out('>');
		}
		elements.remove(elements.size() - 1);
	}

	/** Ends the innermost element with an end tag, also when it has no content. */
	public void writeFullEndElement() {
		checkOpen();
		Element element = current();
		if (element == null) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("There was no XML start tag open.");
		}
		closeStartTag();
		if (formatting == 1 && element.hasChildElements && !element.mixed) {
			newLineAndIndent(elements.size() - 1);
		}
		out("</");
		out(element.name());
		out('>');
		elements.remove(elements.size() - 1);
	}

	public void writeElementString(String localName, String value) {
		writeElementString(null, localName, null, value);
	}

	public void writeElementString(String prefix, String localName, String ns, String value) {
		writeStartElement(prefix, localName, ns);
		if (value != null && value.length() > 0) {
			writeString(value);
		}
		writeEndElement();
	}

	// ---- attributes ----

	public void writeAttributeString(String localName, String value) {
		writeAttributeString(null, localName, null, value);
	}

	public void writeAttributeString(String localName, String ns, String value) {
		writeAttributeString(null, localName, ns, value);
	}

	/**
	 * Writes an attribute of the open start tag. The xmlns prefix, or the name xmlns, declares a
	 * namespace; any other prefix not bound to the namespace is declared with it.
	 */
	public void writeAttributeString(String prefix, String localName, String ns, String value) {
		checkOpen();
		if (!startTagOpen) {
			throw new com.aspose.slides.exceptions.InvalidOperationException("Token StartAttribute in state Content would result in an invalid XML document.");
		}
		if (localName == null || localName.length() == 0) {
			throw new com.aspose.slides.exceptions.ArgumentException("The empty string '' is not a valid local name.");
		}
		String text = value == null ? "" : value;
		Element element = current();
		String attributePrefix = prefix == null ? "" : prefix;
		if (!namespaces) {
			if (ns != null && ns.length() > 0 || attributePrefix.length() > 0) {
				throw new com.aspose.slides.exceptions.ArgumentException("Cannot set the namespace if Namespaces is 'false'.");
			}
			out(' ');
			out(localName);
			out("=\"");
			escape(text, true);
			out('"');
			return;
		}
		// namespace declarations
		if ("xmlns".equals(attributePrefix) || attributePrefix.length() == 0 && "xmlns".equals(localName)
				|| prefix == null && XMLNS_NAMESPACE.equals(ns)) {
			String declared = "xmlns".equals(localName) && attributePrefix.length() == 0 ? "" : localName;
			// replaces a declaration that the element's own name or an attribute asked for
			removePending(declared);
			element.namespaces.put(declared, text);
			out(declared.length() == 0 ? " xmlns=\"" : " xmlns:" + declared + "=\"");
			escape(text, true);
			out('"');
			return;
		}
		if (ns != null && ns.length() > 0) {
			// an unprefixed attribute is in no namespace, so an empty prefix gets one too
			if (attributePrefix.length() == 0) {
				attributePrefix = lookupPrefix(ns);
				if (attributePrefix == null || attributePrefix.length() == 0) {
					attributePrefix = "d" + elements.size() + "p" + (++generatedPrefixes);
					declare(element, attributePrefix, ns);
				}
			} else if (!ns.equals(lookupNamespace(attributePrefix))) {
				declare(element, attributePrefix, ns);
			}
		}
		out(' ');
		if (attributePrefix.length() > 0) {
			out(attributePrefix);
			out(':');
		}
		out(localName);
		out("=\"");
		escape(text, true);
		out('"');
	}

	private void removePending(String prefix) {
		for (int i = pendingDeclarations.size() - 1; i >= 0; i--) {
			if (pendingDeclarations.get(i)[0].equals(prefix)) {
				pendingDeclarations.remove(i);
			}
		}
	}

	// ---- content ----

	/** Writes text, escaping &amp;, &lt; and &gt;. */
	public void writeString(String text) {
		checkOpen();
		if (text == null || text.length() == 0) {
			return;
		}
		Element element = current();
		closeStartTag();
		if (element != null) {
			element.mixed = true;
		}
		escape(text, false);
		wroteSomething = true;
	}

	/** Writes the text as it is, without escaping. */
	public void writeRaw(String data) {
		checkOpen();
		if (data == null || data.length() == 0) {
			return;
		}
		Element element = current();
		closeStartTag();
		if (element != null) {
			element.mixed = true;
		}
		out(data);
		wroteSomething = true;
	}

	public void writeCData(String text) {
		checkOpen();
		if (text != null && text.contains("]]>")) {
			throw new com.aspose.slides.exceptions.ArgumentException("Cannot have ']]>' inside an XML CDATA block.");
		}
		Element element = current();
		closeStartTag();
		if (element != null) {
			element.mixed = true;
		}
		out("<![CDATA[");
		out(text == null ? "" : text);
		out("]]>");
		wroteSomething = true;
	}

	public void writeComment(String text) {
		checkOpen();
		Element element = current();
		closeStartTag();
		if (formatting == 1 && wroteSomething && (element == null || !element.mixed)) {
			newLineAndIndent(elements.size());
		}
		out("<!--");
		out(text == null ? "" : text);
		out("-->");
		wroteSomething = true;
	}

	private void escape(String text, boolean inAttribute) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&':
					out("&amp;");
					break;
				case '<':
					out("&lt;");
					break;
				case '>':
					out("&gt;");
					break;
				case '"':
					out(inAttribute ? "&quot;" : "\"");
					break;
				case '\t':
					out(inAttribute ? "&#x9;" : "\t");
					break;
				case '\n':
					out(inAttribute ? "&#xA;" : "\n");
					break;
				case '\r':
					out(inAttribute ? "&#xD;" : "\r");
					break;
				default:
					out(c);
					break;
			}
		}
		if (buffer.length() >= FLUSH_SIZE) {
			drain();
		}
	}

	// ---- other names of the members above, as the callers call them ----

	/** Writes a prefixed attribute whose prefix is already bound. */
	public void writePrefixedAttribute(String prefix, String localName, String value) {
		writeAttributeString(prefix, localName, null, value);
	}

	// ---- closing ----

	/** Writes what is buffered to the output. */
	public void flush() {
		drain();
		if (stream != null) {
			stream.flush();
		}
	}

	/** Closes every open element, flushes, and closes the output (unless created to leave it open). */
	public void close() {
		if (closed) {
			return;
		}
		writeEndDocument();
		flush();
		closed = true;
		if (!leaveOpen) {
			if (stream != null) {
				stream.close();
			}
			if (textWriter != null) {
				textWriter.dispose();
			}
		}
	}

	@Override
	public void dispose() {
		close();
	}
}
