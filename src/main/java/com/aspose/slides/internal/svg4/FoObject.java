package com.aspose.slides.internal.svg4;

/**
 * Base of the formatting objects: a node of the XSL-FO namespace that has properties and holds its
 * children as a linked list (firstChild .. lastChild, joined by the siblings' links).
 */
public abstract class FoObject extends FoNode
{
	protected FoNode firstChild;
	protected FoNode lastChild;

	/** The lowest bidi level of the text in the object; -1 before any is known. */
	private int bidiLevel = -1;

	protected FoObject(FoNode parent)
	{
		super(parent);
	}

	public int getBidiLevel()
	{
		return bidiLevel;
	}

	/**
	 * Lowers the bidi level of the object to the level of text in it, and passes the level up to
	 * the enclosing objects unless this one bounds the propagation.
	 */
	public void setBidiLevel(int level)
	{
		if (bidiLevel < 0 || level < bidiLevel)
		{
			bidiLevel = level;
			if (parent instanceof FoObject && !isBidiPropagationBoundary())
			{
				((FoObject) parent).setBidiLevel(level);
			}
		}
	}

	/** See setBidiLevel. */
	public void setInterval(int level)
	{
		setBidiLevel(level);
	}

	/** Whether the object is a block-level item that bounds a bidi paragraph. */
	public boolean isBidiRangeBlockItem()
	{
		String namespaceUri = getNamespaceURI();
		String localName = getLocalName();
		return !isNeutralItem(namespaceUri, localName) && isBlockItem(namespaceUri, localName);
	}

	/** See isBidiRangeBlockItem. */
	public boolean isParagraphBreak()
	{
		return isBidiRangeBlockItem();
	}

	/** Whether bidi levels stop at this object on their way up; a reference area does. */
	protected boolean isBidiPropagationBoundary()
	{
		return false;
	}

	@Override
	public FoNode cloneNode(FoNode newParent, boolean removeChildren)
	{
		FoObject copy = (FoObject) super.cloneNode(newParent, removeChildren);
		if (removeChildren)
		{
			copy.firstChild = null;
			copy.lastChild = null;
		}
		return copy;
	}

	/** Appends the child to the list of children. */
	@Override
	public void addChild(FoNode child)
	{
		child.previousSibling = lastChild;
		child.nextSibling = null;
		if (firstChild == null)
		{
			firstChild = child;
		}
		else
		{
			lastChild.nextSibling = child;
		}
		lastChild = child;
	}

	/** Appends child to the children of parent. */
	protected static void addChildTo(FoNode child, FoNode parent)
	{
		parent.addChildNode(child);
	}

	/** Removes the child from the list of children. */
	public void removeChild(FoNode child)
	{
		if (child.previousSibling != null)
		{
			child.previousSibling.nextSibling = child.nextSibling;
		}
		else if (firstChild == child)
		{
			firstChild = child.nextSibling;
		}
		if (child.nextSibling != null)
		{
			child.nextSibling.previousSibling = child.previousSibling;
		}
		else if (lastChild == child)
		{
			lastChild = child.previousSibling;
		}
		child.nextSibling = null;
		child.previousSibling = null;
	}

	@Override
	public Cursor getChildNodes()
	{
		return new Cursor(firstChild);
	}

	@Override
	public Cursor getChildNodes(FoNode childNode)
	{
		return new Cursor(childNode);
	}

	/** The characters of the text below the object. */
	@Override
	public CharIterator iterator()
	{
		return new SeriesGroupElement(this);
	}

	public FoNode getFirstChild()
	{
		return firstChild;
	}

	public FoNode getLastChild()
	{
		return lastChild;
	}

	public boolean hasChildren()
	{
		return firstChild != null;
	}

	/**
	 * How many levels up the nearest ancestor with the element id is (1 for the parent), or -1
	 * when there is none.
	 */
	public int findAncestor(int ancestorId)
	{
		int depth = 1;
		for (FoNode node = parent; node != null; node = node.parent)
		{
			if (node.getNameId() == ancestorId)
			{
				return depth;
			}
			depth++;
		}
		return -1;
	}

	/** The markers among the children, by marker class name; null while there is none. */
	private com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter> markers;

	/**
	 * Keeps a marker child under its class name. Markers must come before any other content, and
	 * one class name may occur once per parent; either fault is reported and the marker dropped.
	 */
	protected void addMarker(com.aspose.slides.internal.fo2.GlyphWriter marker)
	{
		String className = marker.getMarkerClassName();
		for (FoNode node = firstChild; node != null; node = node.nextSibling)
		{
			if (node != marker && !(node instanceof com.aspose.slides.internal.fo2.GlyphWriter))
			{
				getEventProducer().onMarkerNotInitial(this, getName(), className, locator);
				return;
			}
		}
		if (markers == null)
		{
			markers = new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter>();
		}
		if (!markers.containsKey(className))
		{
			markers.addItem(className, marker);
		}
		else
		{
			getEventProducer().onDuplicateMarkerClass(this, getName(), className, locator);
		}
	}

	/** See addMarker. */
	protected void addGlyphWriter(com.aspose.slides.internal.fo2.GlyphWriter marker)
	{
		addMarker(marker);
	}

	/** The id property of the object; null when it has none. */
	private String objectId;

	@Override
	public void bind(PropertyList propertyList)
	{
		super.bind(propertyList);
		com.aspose.slides.internal.layout3.BorderToken id = propertyList.get(122);
		objectId = id == null || id.getStringValue() == null || id.getStringValue().length() == 0 ? null : id.getStringValue();
	}

	/** The id property of the object; null when it has none. */
	public String getObjectId()
	{
		return objectId;
	}

	/** True when the object has an id (see getObjectId), which layout ties to the areas it writes. */
	public boolean isBlock()
	{
		return objectId != null;
	}

	/**
	 * True when the object has an id or markers: even without content it must reach the areas, so
	 * that a citation of its id finds its page and its markers are registered.
	 */
	public boolean isSpecial()
	{
		return objectId != null || markers != null;
	}

	/** The markers among the children by class name, or null. */
	public com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter> getMarkers()
	{
		return markers;
	}

	/** See missingPropertyError. */
	protected void reportMissingProperty(String propertyName)
	{
		missingPropertyError(propertyName);
	}

	/** See invalidChildError. */
	protected void reportInvalidChild(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName)
	{
		invalidChildError(position, namespaceUri, localName);
	}

	/** See isBlockOrInlineItem. */
	protected boolean isAllowedChild(String namespaceUri, String localName)
	{
		return isBlockOrInlineItem(namespaceUri, localName);
	}
}
