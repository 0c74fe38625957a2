package com.aspose.slides.internal.fo2;

/**
 * Node for fo:block-container: markers first, then at least one block. It generates a reference area, so
 * bidi levels of its content stop at it.
 */
public class BlockContainer extends com.aspose.slides.internal.svg4.FoObject {
	/** Set once a block child has been seen. */
	private boolean blockItemFound;

	public BlockContainer(com.aspose.slides.internal.svg4.FoNode parent) {
		super(parent);
	}

	@Override
	public void startOfNode() {
		super.startOfNode();
		getFoEventHandler().startBlockContainer(this);
	}

	@Override
	public void endOfNode() {
		if (!blockItemFound) {
			missingChildElementError("marker* (%block;)+");
		}
		super.endOfNode();
		getFoEventHandler().endBlockContainer(this);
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
		return "block-container";
	}

	@Override
	public int getNameId() {
		return 4;
	}
}
