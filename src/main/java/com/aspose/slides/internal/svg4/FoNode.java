package com.aspose.slides.internal.svg4;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.bidi.CharIntervals;
import com.aspose.slides.internal.xmlsax.INamespaceCollection;
import com.aspose.slides.internal.xmlsax.INodePosition;

/**
 * Base of every node of the formatting object tree: its parent, its place in the source and the
 * steps the tree builder takes on it (processNode, bind, startOfNode, child checks, addChildNode,
 * endOfNode, finalizeNode).
 * <p>
 * The nodes were written against two sets of names for the same steps. The tree builder calls the
 * first name of each pair, which hands over to the second: bind/loadAttributes,
 * startOfNode/onBegin, endOfNode/onEnd, validateChildNode/handleStartTag, addChildNode/addChild.
 * A node overrides either name of a pair, never both.
 */
public abstract class FoNode implements Cloneable
{
	/** The XSL-FO namespace. */
	public static final String FO_URI = "http://www.w3.org/1999/XSL/Format";

	protected FoNode parent;

	/** The next and the previous sibling, kept by the parent's child list. */
	protected FoNode nextSibling;
	protected FoNode previousSibling;

	/** Where the node starts in the source document. */
	protected INodePosition locator;

	/** See getFormattingContext; kept on the root only. */
	private FormattingContext formattingContext;

	/** See getEventProducerProvider; set on the root only. */
	private com.aspose.slides.internal.events2.IEventProducerProvider eventProducerProvider;

	protected FoNode(FoNode parent)
	{
		this.parent = parent;
	}

	/**
	 * Copies the node for a new parent (used when markers are retrieved). The copy has no siblings.
	 */
	public FoNode cloneNode(FoNode newParent, boolean removeChildren)
	{
		FoNode copy;
		try
		{
			copy = (FoNode) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
		copy.parent = newParent;
		copy.nextSibling = null;
		copy.previousSibling = null;
		return copy;
	}

	/**
	 * The property list of a formatting object, below its parent's list, from the tree's current
	 * factory.
	 */
	public PropertyList createPropertyList(PropertyList parentPropertyList)
	{
		return getFormattingContext().getPropertyListFactory().make(this, parentPropertyList);
	}

	/**
	 * Keeps the source position of the element. A formatting object (one given a property list)
	 * reads its attributes into the list and binds the properties; inside a marker only the marker
	 * itself is bound, its content is bound when it is retrieved.
	 */
	public void processNode(String elementName, INodePosition locator, INamespaceCollection attributes, PropertyList propertyList)
	{
		this.locator = locator;
		if (propertyList != null)
		{
			if (attributes != null)
			{
				propertyList.addAttributes(attributes);
			}
			if (!inMarker() || "marker".equals(elementName))
			{
				bind(propertyList);
			}
		}
	}

	public void bind(PropertyList propertyList)
	{
		loadAttributes(propertyList);
	}

	/** See bind. */
	public void loadAttributes(PropertyList propertyList)
	{
		bindProperties(propertyList);
	}

	/** See bind. */
	public void bindProperties(PropertyList propertyList)
	{
		applyState(propertyList);
	}

	/** See bind. */
	public void applyState(PropertyList propertyList)
	{
		readAttributes(propertyList);
	}

	/** See bind. A node without properties of its own reads none. */
	public void readAttributes(PropertyList propertyList)
	{
	}

	/**
	 * Text of the element, as the parser hands it over. A node that holds no text drops it.
	 */
	public void addCharacters(char[] data, int start, int length, PropertyList propertyList, INodePosition position)
	{
		appendChars(data, start, length, propertyList, position);
	}

	/** See addCharacters. */
	public void appendChars(char[] data, int start, int length, PropertyList propertyList, INodePosition position)
	{
	}

	public void startOfNode()
	{
		onBegin();
	}

	/** See startOfNode. */
	public void onBegin()
	{
	}

	public void endOfNode()
	{
		onEnd();
	}

	/** See endOfNode. */
	public void onEnd()
	{
		finish();
	}

	/** See endOfNode. */
	public void finish()
	{
		finalizeNode();
	}

	/** Last step on a node whose content is complete. */
	public void finalizeNode()
	{
		prepare();
	}

	/** See finalizeNode. A node without content rules has nothing left to do. */
	public void prepare()
	{
	}

	/**
	 * Checks that an element named localName in namespaceUri may be the next child of this node.
	 */
	public void validateChildNode(INodePosition position, String namespaceUri, String localName)
	{
		handleStartTag(position, namespaceUri, localName);
	}

	/** See validateChildNode. */
	public void handleStartTag(INodePosition position, String namespaceUri, String localName)
	{
		processAttribute(position, namespaceUri, localName);
	}

	/** See validateChildNode. A node without rules of its own takes any child. */
	public void processAttribute(INodePosition position, String namespaceUri, String localName)
	{
	}

	/**
	 * Adds a child built by the tree builder. A node that holds no children rejects it.
	 */
	public void addChildNode(FoNode child)
	{
		addChild(child);
	}

	/**
	 * See addChildNode. A node that keeps no list of children (the page master references) does
	 * not keep the child: its allowed children register themselves with it as they start (see
	 * ConditionalPageMasterReference), the others were reported by validateChildNode.
	 */
	public void addChild(FoNode child)
	{
	}

	/** The children in order; empty for a node that holds none. */
	public Cursor getChildNodes()
	{
		return new Cursor(null);
	}

	/** The children from the given child on. */
	public Cursor getChildNodes(FoNode childNode)
	{
		return new Cursor(childNode);
	}

	/** See getChildNodes. */
	public Cursor getChildIterator()
	{
		return getChildNodes();
	}

	public Cursor getCursor()
	{
		return getChildNodes();
	}

	public Cursor getCursor(FoNode childNode)
	{
		return getChildNodes(childNode);
	}

	/** The characters of the node; a node without text has none. */
	public CharIterator iterator()
	{
		return new CharIterator()
		{
			@Override
			public boolean hasNext()
			{
				return false;
			}

			@Override
			public char next()
			{
				throw new java.util.NoSuchElementException();
			}

			// No character is ever returned, so there is none to remove or replace.
			@Override
			public void remove()
			{
				throw new com.aspose.slides.exceptions.InvalidOperationException("No character was returned.");
			}

			@Override
			public void set(char x)
			{
				throw new com.aspose.slides.exceptions.InvalidOperationException("No character was returned.");
			}
		};
	}

	public FoNode getParent()
	{
		return parent;
	}

	/** See getParent: the next node on the way up to the root. */
	public FoNode getNext()
	{
		return getParent();
	}

	public INodePosition getLocator()
	{
		return locator;
	}

	public void setLocator(INodePosition locator)
	{
		this.locator = locator;
	}

	/**
	 * Set while a name or id is looked up through the other names of its method, so that a node
	 * overriding none of them (text) ends the lookup: no local name, element id 0.
	 */
	private boolean resolving;

	/** The local name of the element; a node overrides this, getElementName or getNodeName. */
	public String getLocalName()
	{
		if (resolving)
		{
			return null;
		}
		resolving = true;
		try
		{
			return getElementName();
		}
		finally
		{
			resolving = false;
		}
	}

	/** See getLocalName. */
	public String getElementName()
	{
		return getNodeName();
	}

	/** See getLocalName. */
	public String getNodeName()
	{
		return getLocalName();
	}

	/** The element id (see FontElementMapping); a node overrides this or one of its other names. */
	public int getNameId()
	{
		if (resolving)
		{
			return 0;
		}
		resolving = true;
		try
		{
			return getElementType();
		}
		finally
		{
			resolving = false;
		}
	}

	/** See getNameId. */
	public int getElementType()
	{
		return getElementId();
	}

	/** See getNameId. */
	public int getElementId()
	{
		return getTypeId();
	}

	/** See getNameId. */
	public int getTypeId()
	{
		return getNameId();
	}

	public int getKind()
	{
		return getNameId();
	}

	public String getNamespaceURI()
	{
		return getNamespace();
	}

	/** See getNamespaceURI. */
	public String getNamespace()
	{
		return FO_URI;
	}

	/** See getNamespaceURI. */
	public String getNamespaceUri()
	{
		return getNamespaceURI();
	}

	/** The prefix usually bound to the namespace of the node. */
	public String getNamespacePrefix()
	{
		return "fo";
	}

	/** See getNamespacePrefix. */
	public String getElementPrefix()
	{
		return getNamespacePrefix();
	}

	/** The qualified name, e.g. fo:block. */
	public String getName()
	{
		return qualifiedName(getNamespacePrefix(), getLocalName());
	}

	/** The name as prefix:localName; the XSL-FO namespace URI stands for the prefix fo. */
	public static String qualifiedName(String prefix, String localName)
	{
		if (FO_URI.equals(prefix))
		{
			prefix = "fo";
		}
		return prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
	}

	/** The position in the source, as "line:column", or an empty text when it is not known. */
	public static String positionText(INodePosition position)
	{
		return position == null ? "" : position.getLine() + ":" + position.getColumn();
	}

	/** Whether an element of the XSL-FO namespace is of the %block; class. */
	protected boolean isBlockItem(String namespaceUri, String localName)
	{
		return FO_URI.equals(namespaceUri)
				&& ("block".equals(localName) || "table".equals(localName) || "table-and-caption".equals(localName)
						|| "block-container".equals(localName) || "list-block".equals(localName) || "float".equals(localName)
						|| isNeutralItem(namespaceUri, localName));
	}

	/** Whether an element of the XSL-FO namespace is of the %inline; class. */
	protected boolean isInlineItem(String namespaceUri, String localName)
	{
		return FO_URI.equals(namespaceUri)
				&& ("bidi-override".equals(localName) || "change-bar-begin".equals(localName) || "change-bar-end".equals(localName)
						|| "character".equals(localName) || "external-graphic".equals(localName)
						|| "instream-foreign-object".equals(localName) || "inline".equals(localName)
						|| "inline-container".equals(localName) || "leader".equals(localName) || "page-number".equals(localName)
						|| "page-number-citation".equals(localName) || "page-number-citation-last".equals(localName)
						|| "basic-link".equals(localName) || "multi-toggle".equals(localName)
						|| ("footnote".equals(localName) && !isOutOfLineDescendant()) || isNeutralItem(namespaceUri, localName));
	}

	/** Whether an element of the XSL-FO namespace is of the neutral class, allowed where its parent's content is. */
	protected boolean isNeutralItem(String namespaceUri, String localName)
	{
		return FO_URI.equals(namespaceUri)
				&& ("multi-switch".equals(localName) || "multi-properties".equals(localName) || "wrapper".equals(localName)
						|| "retrieve-marker".equals(localName) || "retrieve-table-marker".equals(localName));
	}

	/** Whether %block; or %inline; content may come next. */
	protected boolean isBlockOrInlineItem(String namespaceUri, String localName)
	{
		return isBlockItem(namespaceUri, localName) || isInlineItem(namespaceUri, localName);
	}

	/** See isBlockOrInlineItem. */
	protected boolean isLinkElement(String namespaceUri, String localName)
	{
		return isBlockOrInlineItem(namespaceUri, localName);
	}

	/**
	 * Keeps the element of the structure tree (tagged output) made for the node. Only the nodes
	 * that have one override this or setNativeRef.
	 */
	public void setBorderRef(com.aspose.slides.internal.handler.NativeBorderRef ref)
	{
		setNativeRef(ref);
	}

	private com.aspose.slides.internal.handler.NativeBorderRef nativeRef;

	/** See setBorderRef. */
	public void setNativeRef(com.aspose.slides.internal.handler.NativeBorderRef ref)
	{
		nativeRef = ref;
	}

	/** The element of the structure tree kept by setNativeRef, or null. */
	public com.aspose.slides.internal.handler.NativeBorderRef getNativeRef()
	{
		return nativeRef;
	}

	/** Whether the node generates reference areas (regions, containers); most nodes do not. */
	public boolean isRepeatable()
	{
		return false;
	}

	/** Whether the node takes content of any kind, as an fo:marker does; most nodes do not. */
	protected boolean acceptsAnyContent()
	{
		return false;
	}

	/** Whether the node lies inside an fo:marker (element id 44). */
	protected boolean inMarker()
	{
		for (FoNode node = parent; node != null; node = node.parent)
		{
			if (node.getNameId() == 44)
			{
				return true;
			}
		}
		return false;
	}

	/** Whether the node lies inside an fo:float or fo:footnote, where footnotes are not allowed. */
	protected boolean isOutOfLineDescendant()
	{
		for (FoNode node = parent; node != null; node = node.parent)
		{
			String name = node.getLocalName();
			if ("float".equals(name) || "footnote".equals(name))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The provider of the event producers the node reports to. The root keeps it; when none was
	 * set, a default provider is made, whose reports go nowhere.
	 */
	public com.aspose.slides.internal.events2.IEventProducerProvider getEventProducerProvider()
	{
		if (parent != null)
		{
			return parent.getEventProducerProvider();
		}
		if (eventProducerProvider == null)
		{
			eventProducerProvider = new com.aspose.slides.internal.events2.EventProducerFactory();
		}
		return eventProducerProvider;
	}

	public void setEventProducerProvider(com.aspose.slides.internal.events2.IEventProducerProvider provider)
	{
		this.eventProducerProvider = provider;
	}

	/**
	 * The state shared by the nodes of the tree; the root keeps it.
	 */
	public FormattingContext getFormattingContext()
	{
		if (parent != null)
		{
			return parent.getFormattingContext();
		}
		if (formattingContext == null)
		{
			formattingContext = new FormattingContext();
		}
		return formattingContext;
	}

	/** See getFormattingContext. */
	public FormattingContext getBuilderContext()
	{
		return getFormattingContext();
	}

	/** The handler that receives the formatting objects of the tree. */
	public FoHandler getFoEventHandler()
	{
		return getFormattingContext().getFoEventHandler();
	}

	/** The settings of the formatting run the tree belongs to. */
	public com.aspose.slides.internal.resolver.ResolverContext getResolverContext()
	{
		return getFoEventHandler().getResolverContext();
	}

	/** See getFoEventHandler. */
	public FoHandler getVisitor()
	{
		return getFoEventHandler();
	}

	/** See getEventProducer. */
	public ValidationListener getLayout()
	{
		return getEventProducer();
	}

	/** See getName. */
	public String getBoxKey()
	{
		return getName();
	}

	/** See getLocator. */
	public INodePosition getBoxFlag()
	{
		return getLocator();
	}

	/** Where validation problems of the tree are reported. */
	public ValidationListener getEventProducer()
	{
		return (ValidationListener) getEventProducerProvider().getProducer(
				com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(ValidationListener.class));
	}

	/** A child that the content model of this node does not allow. */
	protected void invalidChildError(INodePosition position, String namespaceUri, String localName)
	{
		getEventProducer().onInvalidChild(this, getName(), new com.aspose.slides.internal.elements.ElementDescriptor(qualifiedName(namespaceUri, localName)), null, position);
	}

	/**
	 * A child that breaks a rule of the content model other than the parent's list of children
	 * (rule names the rule).
	 */
	protected void invalidChildError(INodePosition position, String parentName, String namespaceUri, String localName, String rule)
	{
		getEventProducer().onInvalidChild(this, parentName, new com.aspose.slides.internal.elements.ElementDescriptor(qualifiedName(namespaceUri, localName)), rule, position);
	}

	/** See invalidChildError(INodePosition, String, String, String, String). */
	protected void reportRuleViolation(INodePosition position, String parentName, String namespaceUri, String localName, String rule)
	{
		invalidChildError(position, parentName, namespaceUri, localName, rule);
	}

	/** See invalidChildError. */
	protected void processBaseAttribute(INodePosition position, String namespaceUri, String localName)
	{
		invalidChildError(position, namespaceUri, localName);
	}

	/** See invalidChildError. */
	protected void handleDefault(INodePosition position, String namespaceUri, String localName)
	{
		invalidChildError(position, namespaceUri, localName);
	}

	/** A child named first that comes after one named second. */
	protected void nodesOutOfOrderError(INodePosition position, String first, String second)
	{
		getEventProducer().onOrderViolation(this, getName(), first, second, false, position);
	}

	/** See nodesOutOfOrderError. */
	protected void insertElement(INodePosition position, String first, String second)
	{
		nodesOutOfOrderError(position, first, second);
	}

	/** A second child of a kind that may occur once only. */
	protected void tooManyNodesError(INodePosition position, String offendingNode)
	{
		getEventProducer().onDuplicateDeclaration(this, getName(), new com.aspose.slides.internal.elements.ElementDescriptor(offendingNode), position);
	}

	/** See tooManyNodesError. */
	protected void wrapElement(INodePosition position, String offendingNode)
	{
		tooManyNodesError(position, offendingNode);
	}

	/** A property the element requires is not given. */
	protected void missingPropertyError(String propertyName)
	{
		getEventProducer().onMissingProperty(this, getName(), propertyName, locator);
	}

	/** See missingPropertyError. */
	protected void requireAttribute(String propertyName)
	{
		missingPropertyError(propertyName);
	}

	/** The node ends without the children its content model asks for. */
	protected void missingChildElementError(String contentModel)
	{
		getEventProducer().onMissingChildren(this, getName(), contentModel, false, locator);
	}

	/** See missingChildElementError; canRecover tells the listener whether processing can go on. */
	protected void missingChildElementError(String contentModel, boolean canRecover)
	{
		getEventProducer().onMissingChildren(this, getName(), contentModel, canRecover, locator);
	}

	/** See missingChildElementError. */
	protected void validateContent(String contentModel)
	{
		missingChildElementError(contentModel);
	}

	/**
	 * Collects the delimited text ranges of this node (the runs of text the bidi algorithm treats as
	 * one) onto ranges.
	 */
	public Stack<CharIntervals> collectDelimitedTextRanges(Stack<CharIntervals> ranges)
	{
		if (isDelimitedTextRangeBoundary(BOUNDARY_BEFORE))
		{
			startRange(ranges);
		}
		CharIntervals currentRange = ranges.size() > 0 ? ranges.peek() : null;
		ranges = collectDelimitedTextRanges(ranges, currentRange);
		if (isDelimitedTextRangeBoundary(BOUNDARY_AFTER))
		{
			startRange(ranges);
		}
		return ranges;
	}

	/** Pushes a new range for this node unless the current one is still empty. */
	private void startRange(Stack<CharIntervals> ranges)
	{
		CharIntervals current = ranges.size() > 0 ? ranges.peek() : null;
		if (current == null || !current.isEmpty())
		{
			ranges.push(new CharIntervals(this));
		}
	}

	/** See collectDelimitedTextRanges. */
	public Stack<CharIntervals> collectNodes(Stack<CharIntervals> ranges)
	{
		return collectDelimitedTextRanges(ranges);
	}

	/**
	 * Collects the ranges of the children into currentRange; a node overrides this or collectChildren.
	 */
	protected Stack<CharIntervals> collectDelimitedTextRanges(Stack<CharIntervals> ranges, CharIntervals currentRange)
	{
		return collectChildren(ranges, currentRange);
	}

	/** See collectDelimitedTextRanges(Stack, CharIntervals). */
	protected Stack<CharIntervals> collectChildren(Stack<CharIntervals> ranges, CharIntervals currentRange)
	{
		return collectIntervals(ranges, currentRange);
	}

	/** See collectDelimitedTextRanges(Stack, CharIntervals). */
	protected Stack<CharIntervals> collectIntervals(Stack<CharIntervals> ranges, CharIntervals currentRange)
	{
		for (Cursor it = getChildNodes(); it.hasNext();)
		{
			ranges = it.nextNode().collectDelimitedTextRanges(ranges);
		}
		return ranges;
	}

	/** The boundaries asked of isDelimitedTextRangeBoundary: before and after the node. */
	public static final int BOUNDARY_BEFORE = 0;
	public static final int BOUNDARY_AFTER = 1;

	/**
	 * Whether a delimited text range starts or ends at this node (boundary: before or after); a
	 * node overrides this or isBreakAt.
	 */
	public boolean isDelimitedTextRangeBoundary(int boundary)
	{
		return isBreakAt(boundary);
	}

	/** See isDelimitedTextRangeBoundary. Most nodes bound a range; text does not. */
	public boolean isBreakAt(int boundary)
	{
		return true;
	}

	@Override
	public String toString()
	{
		return getName();
	}

	/**
	 * Walks a list of sibling nodes from a first node on.
	 */
	public static class Cursor implements com.aspose.slides.internal.fontimport.Enumerator<FoNode>
	{
		private FoNode next;
		private FoNode last;

		public Cursor(FoNode first)
		{
			this.next = first;
		}

		public boolean hasNext()
		{
			return next != null;
		}

		public FoNode nextNode()
		{
			if (next == null)
			{
				throw new java.util.NoSuchElementException();
			}
			last = next;
			next = next.nextSibling;
			return last;
		}

		/** See nextNode. */
		public FoNode next()
		{
			return nextNode();
		}

		/** The node last returned by nextNode (or reached by moveNext). */
		@Override
		public FoNode current()
		{
			return last;
		}

		/** Steps to the next node; false when there is none. */
		@Override
		public boolean moveNext()
		{
			if (next == null)
			{
				return false;
			}
			nextNode();
			return true;
		}
	}
}
