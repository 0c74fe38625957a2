package com.aspose.slides.internal.fo2;

/**
 * Node for fo:inline-container: markers first, then at least one block. It generates a reference area, so
 * bidi levels of its content stop at it.
 */
public class InlineContainer extends com.aspose.slides.internal.svg4.FoObject {
	/** Set once a block child has been seen. */
	private boolean blockItemFound;

	/** The width property the layout gives the container's content; without value for auto. */
	private com.aspose.slides.internal.units.Length width;

	public InlineContainer(com.aspose.slides.internal.svg4.FoNode parent) {
		super(parent);
	}

	@Override
	public void bind(com.aspose.slides.internal.svg4.PropertyList context) {
		super.bind(context);
		com.aspose.slides.internal.layout3.BorderToken value = context.get(264);
		width = value == null ? null : value.getLength();
	}

	/** The width property; null when unset. */
	public final com.aspose.slides.internal.units.Length getWidth() {
		return width;
	}

	@Override
	public void startOfNode() {
		super.startOfNode();
		getFoEventHandler().startInlineContainer(this);
	}

	@Override
	public void endOfNode() {
		if (!blockItemFound) {
			missingChildElementError("marker* (%block;)+");
		}
		super.endOfNode();
		getFoEventHandler().endInlineContainer(this);
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName) {
		if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(FO_URI, namespaceUri)) {
			if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "marker")) {
				if (blockItemFound) {
					nodesOutOfOrderError(position, "fo:marker", "(%block;)");
				}
			} else if (isBlockItem(namespaceUri, localName)) {
				blockItemFound = true;
			} else {
				invalidChildError(position, namespaceUri, localName);
			}
		}
	}

	@Override
	protected boolean isBidiPropagationBoundary() {
		return true;
	}

	@Override
	public String getLocalName() {
		return "inline-container";
	}

	@Override
	public int getNameId() {
		return 36;
	}
}
