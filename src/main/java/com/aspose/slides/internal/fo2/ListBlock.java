/*
 * Models an XSL-FO list-block. bind caches space, border and padding, and border-spacing data,
 * plus several enumerated, block and length properties; the getters serve these values.
 * startOfNode and endOfNode bracket the list with startList and endList on the FO event handler.
 * validateChildNode enforces the marker* (list-item)+ content model through the listItemSeen flag.
 * The first list-item sets the flag, after which later markers are out of order and endOfNode
 * knows the list was not empty.
 */
package com.aspose.slides.internal.fo2;

public class ListBlock extends com.aspose.slides.internal.svg4.FoObject implements com.aspose.slides.internal.properties.SpacingPropertySet, com.aspose.slides.internal.properties.SpacePropertiesHolder {
	private com.aspose.slides.internal.properties.SpaceProperties spaceProperties;
	private com.aspose.slides.internal.layout3.CommonBordersAndPadding blockProperties;
	private com.aspose.slides.internal.layout3.BorderSpacingSource contentType;
	private int listSpacing;
	private int listDepth;
	private com.aspose.slides.internal.properties.BlockProperty beforeBlock;
	private com.aspose.slides.internal.properties.BlockProperty afterBlock;

	private com.aspose.slides.internal.properties.BlockProperty startIndent;
	private com.aspose.slides.internal.units.Length labelSpacing;

	private com.aspose.slides.internal.units.Length listItemSpacing;

	/**
	 * Set by the first list-item child and never reset; it controls both marker ordering and the
	 * empty-list check.
	 */
	private boolean listItemSeen = false;

	public ListBlock(com.aspose.slides.internal.svg4.FoNode parent) {
		super(parent);
	}

	@Override
	public void bind(com.aspose.slides.internal.svg4.PropertyList context) {
		super.bind(context);
		// bind must run before any getter; until then the object fields are null and the int
		// fields are 0.
		spaceProperties = com.aspose.slides.internal.properties.SpaceProperties.fromPropertyList(context);
		blockProperties = context.getBordersAndPadding();
		contentType = context.getBorderSpacing();
		listSpacing = context.getProperty(58).getEnum();
		listDepth = context.getProperty(59).getEnum();
		beforeBlock = context.getProperty(131).getBlockProperty();
		afterBlock = context.getProperty(132).getBlockProperty();
		startIndent = context.getProperty(133).getBlockProperty();
		labelSpacing = context.getProperty(271).getLength();
		listItemSpacing = context.getProperty(272).getLength();
	}

	@Override
	public void startOfNode() {
		super.startOfNode();
		getFoEventHandler().startList(this);
	}

	@Override
	public void endOfNode() {
		if (!listItemSeen) {
			// endList is called after this check, so the handler's end event comes after any
			// empty-list report.
			missingChildElementError("marker* (list-item)+");
		}

		getFoEventHandler().endList(this);
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName) {
		// Children from other namespaces are accepted and do not change listItemSeen.
		if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", namespaceUri)) {
			if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "marker")) {
				// markers are only allowed before the first list item
				if (listItemSeen) {
					nodesOutOfOrderError(position, "fo:marker", "fo:list-item");
				}
			} else if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "list-item")) {
				listItemSeen = true;
			} else {
				// Any other XSL-FO element, such as block, is invalid directly inside a
				// list-block.
				invalidChildError(position, namespaceUri, localName);
			}
		}
	}

	@Override
	public final com.aspose.slides.internal.properties.SpaceProperties getSpaceProperties() {
		return spaceProperties;
	}

	public final com.aspose.slides.internal.layout3.BorderSpacingSource getContentType() {
		return contentType;
	}

	public final com.aspose.slides.internal.layout3.CommonBordersAndPadding getBlockProperties() {
		return blockProperties;
	}

	/**
	 * This getter and getListDepth implement interface methods and return the enums read from
	 * properties 58 and 59.
	 */
	@Override
	public final int getListSpacing() {
		return listSpacing;
	}

	@Override
	public final int getListDepth() {
		return listDepth;
	}

	public final com.aspose.slides.internal.properties.BlockProperty getAfterBlock() {
		return afterBlock;
	}

	public final com.aspose.slides.internal.properties.BlockProperty getStartIndent() {
		return startIndent;
	}

	public final com.aspose.slides.internal.properties.BlockProperty getBeforeBlock() {
		return beforeBlock;
	}

	public final com.aspose.slides.internal.units.Length getLabelSpacing() {
		return labelSpacing;
	}

	public final com.aspose.slides.internal.units.Length getListItemSpacing() {
		return listItemSpacing;
	}

	@Override
	public String getLocalName() {
		return "list-block";
	}

	@Override
	public int getNameId() {
		return 40;
	}
}
