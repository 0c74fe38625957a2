package com.aspose.slides.ms.System.Xml;

/**
 * A container of nodes that is not part of the tree; appending it moves its children.
 */
public class XmlDocumentFragment extends XmlNode {
	protected XmlDocumentFragment(XmlDocument doc) {
		super(doc, true);
	}

	@Override
	public int getNodeType() {
		return 11;
	}

	@Override
	public String getName() {
		return "#document-fragment";
	}

	@Override
	public String getOuterXml() {
		return getInnerXml();
	}

	@Override
	public void writeTo(XmlWriter writer) {
		writeContentTo(writer);
	}
}
