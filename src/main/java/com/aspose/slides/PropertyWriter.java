package com.aspose.slides;

import com.aspose.slides.internal.ole2.ActionEntry;
import com.aspose.slides.internal.ole2.ActionRecord;
import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.PropertyContainer;

/**
 * What a binary (PPT) file gave a shape (or control) beyond the model: its shape id and flags, its
 * property table (written back by copying the properties the writer does not set itself), and the
 * records of its client data the reader does not interpret.
 */
class PropertyWriter
{
	private long shapeId;
	private PropertyContainer propertySet;
	private int flagsValue;
	private int styleFlags;
	private Node2 anchor;
	private Node2 textValue;
	private ActionEntry mouseOverLink;
	private Node2 textStyle;
	private Node2 textBox;
	private Node2 textRotation;
	private Node2 textSpacing;
	private byte actionKind;
	private byte actionTarget;
	private int actionFlags;
	private CStringAtom clickLink;
	private ActionRecord tagFirst;
	private ActionRecord tagSecond;

	/** The shape id of the shape record. */
	final void setShapeId(long value)
	{
		shapeId = value;
	}

	/** The primary property table as read, or null. */
	final PropertyContainer getLinkedData()
	{
		return propertySet;
	}

	final void setPropertySet(PropertyContainer value)
	{
		propertySet = value;
	}

	private PropertyContainer propertyStore;
	private Node2 documentSummary;

	/** The tertiary property table as read (for a legacy diagram, its diagram properties), or null. */
	final PropertyContainer getPropertyStore()
	{
		return propertyStore;
	}

	final void setPropertyStore(PropertyContainer value)
	{
		propertyStore = value;
	}

	/** The client text box record of a legacy diagram's shape as read, or null. */
	final void setDocumentSummary(Node2 value)
	{
		documentSummary = value;
	}

	/** The flags of the shape record. */
	final void setFlagsValue(int value)
	{
		flagsValue = value;
	}

	/** The OLE-shape flag of the shape container. */
	final void setStyleFlags(int value)
	{
		styleFlags = value;
	}

	/** The shape flags atom (type 3035), or null. */
	final void setAnchor(Node2 value)
	{
		anchor = value;
	}

	/** The new-placeholder id round-trip atom (type 3037), or null. */
	final void setTextValue(Node2 value)
	{
		textValue = value;
	}

	/** The mouse-over action, or null. */
	final void setMouseOverLink(ActionEntry value)
	{
		mouseOverLink = value;
	}

	/** The shape id round-trip atom (type 1055), or null. */
	final void setTextStyle(Node2 value)
	{
		textStyle = value;
	}

	/** The header/footer placeholder round-trip atom (type 1056), or null. */
	final void setTextBox(Node2 value)
	{
		textBox = value;
	}

	/** The custom layout checksum round-trip atom (type 1062), or null. */
	final void setTextRotation(Node2 value)
	{
		textRotation = value;
	}

	/** The shape flags atom of the newer format (type 3036), or null. */
	final void setTextSpacing(Node2 value)
	{
		textSpacing = value;
	}

	/** What happens after the shape's animation effect (animation info). */
	final void setActionKind(byte value)
	{
		actionKind = value;
	}

	/** The shape's animation effect (animation info). */
	final void setActionTarget(byte value)
	{
		actionTarget = value;
	}

	/** The flags of the shape's animation info. */
	final void setActionFlags(int value)
	{
		actionFlags = value;
	}

	/** The macro or program name of the mouse-click action, or null. */
	final void setClickLink(CStringAtom value)
	{
		clickLink = value;
	}

	/** The action record of the mouse-click action, or null. */
	final void setTagFirst(ActionRecord value)
	{
		tagFirst = value;
	}

	/** The action record of the mouse-over action, or null. */
	final void setTagSecond(ActionRecord value)
	{
		tagSecond = value;
	}
}
