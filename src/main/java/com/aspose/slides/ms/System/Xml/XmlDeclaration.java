/*
 * Validates and holds the three pseudo-attributes of an XML declaration and renders them back as
 * text. The constructor accepts only version "1.0" and a standalone of "yes", "no", empty or null.
 * getValue builds the attribute string, which serves as the node value and, wrapped in <?xml ...
 * ?>, as what writeTo emits.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * The XML declaration at the start of a document: version, encoding and standalone.
 */
public class XmlDeclaration extends XmlNode {
	private final String version;
	private String encoding;
	private String standalone;

	protected XmlDeclaration(String version, String encoding, String standalone, XmlDocument doc) {
		super(doc, false);
		if (!"1.0".equals(version)) {
			throw new com.aspose.slides.exceptions.ArgumentException("Wrong XML version information. The XML must match production \"VersionNum ::= '1.' [0-9]+\".");
		}
		// Null and empty standalone values pass this check; any other value besides yes or no
		// throws.
		if (standalone != null && standalone.length() > 0 && !"yes".equals(standalone) && !"no".equals(standalone)) {
			throw new com.aspose.slides.exceptions.ArgumentException("Wrong value for the XML declaration standalone attribute of '" + standalone + "'.");
		}
		this.version = version;
		this.encoding = encoding == null ? "" : encoding;
		// Nulls become "", which getValue reads as "leave this attribute out".
		this.standalone = standalone == null ? "" : standalone;
	}

	@Override
	public int getNodeType() {
		return XmlReader.XML_DECLARATION;
	}

	@Override
	public String getName() {
		return "xml";
	}

	public String getVersion() {
		return version;
	}

	public String getEncoding() {
		return encoding;
	}

	public String getStandalone() {
		return standalone;
	}

	/** version="1.0" encoding="..." standalone="...", leaving out what is empty. */
	@Override
	String nodeValue() {
		return getValue();
	}

	public String getValue() {
		// For example, encoding "utf-8" with an empty standalone gives version="1.0"
		// encoding="utf-8".
		StringBuilder text = new StringBuilder("version=\"").append(version).append('"');
		if (encoding.length() > 0) {
			text.append(" encoding=\"").append(encoding).append('"');
		}
		if (standalone.length() > 0) {
			text.append(" standalone=\"").append(standalone).append('"');
		}
		return text.toString();
	}

	@Override
	public void writeTo(XmlWriter writer) {
		// The whole declaration goes to the writer as one raw string.
		writer.writeRaw("<?xml " + getValue() + "?>");
	}
}
