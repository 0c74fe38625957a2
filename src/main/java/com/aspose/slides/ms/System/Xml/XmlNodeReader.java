package com.aspose.slides.ms.System.Xml;

/**
 * A reader over a node of an XmlDocument and its descendants. It reads the node's markup, which
 * declares the namespaces the node uses, so names resolve as they do in the document.
 */
public class XmlNodeReader extends XmlReader {
	public XmlNodeReader(XmlNode node) {
		super(new java.io.StringReader(markupOf(node)));
	}

	private static String markupOf(XmlNode node) {
		if (node == null) {
			throw new com.aspose.slides.exceptions.ArgumentNullException("node");
		}
		return node.getOuterXml();
	}
}
