package com.aspose.slides.internal.fo2;

/**
 * Node for fo:instream-foreign-object: a graphic given inline as one element of another
 * namespace (such as an svg:svg), which the node of that namespace keeps as a DOM. The handler
 * gets the object once it is complete.
 */
public class InstreamForeignObject extends GraphicNode {
	public InstreamForeignObject(com.aspose.slides.internal.svg4.FoNode parent) {
		super(parent);
	}

	/** The content is one element of a namespace other than XSL-FO. */
	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName) {
		if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(FO_URI, namespaceUri)) {
			invalidChildError(position, namespaceUri, localName);
		} else if (firstChild != null) {
			tooManyNodesError(position, "child element");
		}
	}

	@Override
	public void endOfNode() {
		if (firstChild == null) {
			missingChildElementError("one (1) non-XSL namespace child");
		}
		super.endOfNode();
		getFoEventHandler().handleForeignObject(this);
	}

	/** The foreign element, or null when there is none. */
	public final com.aspose.slides.internal.svg4.CurveSegmenter getChildXmlNode() {
		return firstChild instanceof com.aspose.slides.internal.svg4.CurveSegmenter ? (com.aspose.slides.internal.svg4.CurveSegmenter) firstChild : null;
	}

	@Override
	public String getLocalName() {
		return "instream-foreign-object";
	}

	@Override
	public int getNameId() {
		return 37;
	}
}
