package com.aspose.slides.internal.fo2;

/**
 * Node for fo:external-graphic: an image taken from the URI of its src property. It has no
 * content, so the handler gets it once, at its start.
 */
public class ExternalGraphic extends GraphicNode {
	private String src;

	public ExternalGraphic(com.aspose.slides.internal.svg4.FoNode parent) {
		super(parent);
	}

	@Override
	public void bind(com.aspose.slides.internal.svg4.PropertyList context) {
		super.bind(context);
		com.aspose.slides.internal.layout3.BorderToken value = context.get(232);
		src = value == null ? null : value.getStringValue();
		if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(src)) {
			missingPropertyError("src");
		}
	}

	@Override
	public void startOfNode() {
		super.startOfNode();
		getFoEventHandler().handleExternalGraphic(this);
	}

	/** The element is empty: every XSL-FO child is rejected. */
	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName) {
		if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(FO_URI, namespaceUri)) {
			invalidChildError(position, namespaceUri, localName);
		}
	}

	/** The URI of the image as given (a uri-specification such as url(...) or a plain URI). */
	public final String getSrc() {
		return src;
	}

	@Override
	public String getLocalName() {
		return "external-graphic";
	}

	@Override
	public int getNameId() {
		return 14;
	}
}
