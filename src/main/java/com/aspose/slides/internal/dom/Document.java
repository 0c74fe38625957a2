/*
 * Models an element node. Its names come from the FontSpec passed at construction, its attributes
 * live in an XhtmlElementList bound to it, and its parent is a plain field set through setParent.
 * The string-keyed attribute methods look a node up in that list, then either update its value or
 * create a node through the owning XmlDocument2 and add it; the namespaced variants do the same
 * through the list's createElementNS lookup. Navigation either follows the ElementContext sibling
 * and child links directly or uses walkers and iterators from the owning document, which are
 * disposed in finally blocks.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.domapi.AttributeNode;
import com.aspose.slides.internal.domapi.ElementList;
import com.aspose.slides.internal.domapi.NamedNodeMap;
import com.aspose.slides.internal.domapi.NodeList;
import com.aspose.slides.internal.jpeg10.NodeFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.search.ElementSearch;
import com.aspose.slides.internal.search.IdPredicate;
import com.aspose.slides.internal.traversal.NodeIteratorSource;
import com.aspose.slides.internal.traversal.TreeWalker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;

import java.util.Iterator;

public class Document extends ElementContext implements com.aspose.slides.internal.domapi.DocumentNode
{
	public Document(FontSpec schemaInfo, XmlDocument2 document2)
	{
		super(document2);
		documentContext = schemaInfo;
		// The name is resolved once from the spec's local name; getNodeName and getTagName return
		// its normalized form, and equalsNamespaces compares against this instance.
		namespaces = FontName.forName(schemaInfo.getLocalName());
		attributes = new XhtmlElementList(this);
	}

	/**
	 * Public and mutable: setValueFromText writes its namespace part, which getSystemId then
	 * returns and cloneNode passes on to the copy.
	 */
	public FontSpec documentContext;

	@Override
	public String getNamespace()
	{
		return documentContext.getLocalName();
	}

	@Override
	public String getNamespacePrefix()
	{
		return documentContext.getKey();
	}

	@Override
	public String getSystemId()
	{
		return documentContext.getNamespace();
	}

	public void setValueFromText(String value)
	{
		documentContext.setNamespace(asXmlDocument().getNameTable().add(value));
	}
	private XhtmlElementList attributes;
	private ElementContext documentElement;
	private FontName namespaces;

	public final FontName getNamespaces()
	{
		return namespaces;
	}

	@Override
	public final String getDefaultNamespace()
	{
		return namespaces.getNormalizedName();
	}

	@Override
	public final String getAttribute(String name)
	{
		// Absence yields null, not an empty string, because getAttributeNode returns null for an
		// unknown name.
		AttributeNode node = getAttributeNode(name);

		if (node != null)
			return node.getValue();
		return null;
	}

	@Override
	public final void setAttribute(String name, String value)
	{
		// An existing node is updated in place, so it keeps its identity; only a missing name
		// creates a node, whose value is set before it is attached.
		AttributeNode node = getAttributeNode(name);

		if (node != null)
		{
			node.setValue(value);
		}
		else
		{
			AttributeNode attr = asXmlDocument().createAttribute(name);

			attr.setValue(value);
			setAttributeNode(attr);
		}
	}

	public final void removeAttribute(String name)
	{
		attributes.createElement(name);
	}

	public final Attr getAttributeNode(String name)
	{
		return TypeCasts.<Attr>cast(attributes.getByName(name), Attr.class);
	}

	public final XhtmlElementList getAttributeStore()
	{
		return attributes;
	}

	@Override
	public NamedNodeMap getNamedNodeMap()
	{
		return attributes;
	}

	/**
	 * The attributes of this element; the same map as getNamedNodeMap.
	 */
	public final NamedNodeMap getAttributes()
	{
		return attributes;
	}

	/**
	 * The document this element belongs to, which creates the nodes added to it.
	 */
	public final XmlDocument2 getOwnerDocument()
	{
		return asXmlDocument();
	}

	/**
	 * The element's qualified name, which is its node name.
	 */
	public String getTagName()
	{
		return getNodeName();
	}

	/**
	 * The tag name as the styling code compares it (the node name, upper-cased by the name table).
	 */
	public final String tagName()
	{
		return getTagName();
	}

	/**
	 * The element's name without a prefix.
	 */
	public final String getLocalName()
	{
		return documentContext.getLocalName();
	}

	/**
	 * The element's namespace URI.
	 */
	public final String getNamespaceUri()
	{
		return getNamespacePrefix();
	}

	/**
	 * Whether the element has any attribute.
	 */
	public final boolean hasAttributes()
	{
		return attributes.getCount() != 0;
	}

	/**
	 * The element's id attribute, by which getElementById finds it.
	 */
	@Override
	public String getKey()
	{
		// Null when the element has no attribute named id, since getAttribute returns null for an
		// absent name.
		return getAttribute("id");
	}

	/**
	 * The nearest preceding sibling that is an element, or null.
	 */
	public final Document getPrevElement()
	{
		for (ElementContext node = getPreviousContext(); node != null; node = node.getPreviousContext())
		{
			// Both checks are needed: type 1 marks an element, and the instanceof test keeps the
			// cast from failing on any other class that reports type 1.
			if (node.getNodeType() == 1 && node instanceof Document)
				return (Document) node;
		}
		return null;
	}

	/**
	 * The nearest following sibling that is an element, or null.
	 */
	public final Document getNextElement()
	{
		for (ElementContext node = getNextContext(); node != null; node = node.getNextContext())
		{
			if (node.getNodeType() == 1 && node instanceof Document)
				return (Document) node;
		}
		return null;
	}

	/**
	 * The number of child nodes that are elements.
	 */
	public final int getChildElementCount()
	{
		int count = 0;

		for (ElementContext child = getFirstContext(); child != null; child = child.getNextContext())
		{
			// Counts by node type only, unlike getPrevElement and getNextElement, which also
			// require a Document; for example, three children of which two report type 1 give 2.
			if (child.getNodeType() == 1)
				count++;
		}
		return count;
	}

	public final AttributeNode setAttributeNode(AttributeNode newAttr)
	{
		// The cast means any AttributeNode not created as an Attr fails here with
		// ClassCastException.
		return attributes.addItem((Attr)newAttr);
	}

	public final AttributeNode addAttributeNode(AttributeNode oldAttr)
	{
		return attributes.removeItem(oldAttr);
	}

	public final ElementList getElementsByTagName(String name)
	{
		return NodeUtil.elementsByTagName(this, name);
	}

	public final Document getElementById(String elementId)
	{
		// The search needs a start node, so an element with no children returns null at once; the
		// search then begins at the first child, not at this element.
		if (getFirstContext() == null)
			return null;
		ElementSearch search = new ElementSearch(getFirstContext(), 1, new IdPredicate(elementId), false);

		return TypeCasts.<Document>cast(search.execute(), Document.class);
	}

	@Override
	public final String getAttributeNS(String namespaceUri, String localName)
	{
		// Null when the list finds no node for the namespace and local name.
		AttributeNode node = attributes.createElementNS(namespaceUri, localName);

		if (node != null)
			return node.getValue();
		return null;
	}

	public final void setAttributeNS(String namespaceUri, String qualifiedName, String value)
	{
		// Follows the same update-or-create pattern as setAttribute; the new node comes from
		// createQualifiedNode with the namespace and qualified name.
		AttributeNode node = attributes.createElementNS(namespaceUri, qualifiedName);

		if (node != null)
		{
			node.setValue(value);
		}
		else
		{
			AttributeNode attr = asXmlDocument().createQualifiedNode(namespaceUri, qualifiedName);

			attr.setValue(value);
			setAttributeNode(attr);
		}
	}

	public final void removeAttributeNS(String namespaceUri, String localName)
	{
		attributes.getElementNS(namespaceUri, localName);
	}

	public final AttributeNode getAttributeNodeNS(String namespaceUri, String localName)
	{
		return attributes.createElementNS(namespaceUri, localName);
	}

	public final AttributeNode removeAttributeNode(AttributeNode oldAttr)
	{
		return attributes.insertElement(oldAttr);
	}

	public final ElementList getElementsByTagNameNS(String namespaceUri, String localName)
	{
		return NodeUtil.elementsByTagNameNS(this, namespaceUri, localName);
	}

	@Override
	public final boolean hasAttribute(String name)
	{
		return getAttributeStore().findByName(name) != null;
	}

	@Override
	public final boolean hasAttributeNS(String namespaceUri, String localName)
	{
		return attributes.createElementNS(namespaceUri, localName) != null;
	}

	/**
	 * The schema type of the element. This DOM validates against no schema, so the element is
	 * untyped: a type info with neither name nor namespace.
	 */
	public final SchemaTypeInfo getSchemaTypeInfo()
	{
		return schemaTypeInfo;
	}

	private final SchemaTypeInfo schemaTypeInfo = new SchemaTypeInfo(null, null);

	public final NodeCollection getChildNodes()
	{
		return new NodeCollection(this);
	}

	public final void setIdAttribute(String namespaceUri, boolean isId)
	{
		// The argument is looked up as a plain attribute name, and nothing happens when no
		// attribute matches.
		Attr attr = getAttributeNode(namespaceUri);

		if (attr != null)
			attr.setIdAttribute(isId);
	}

	public final void setIdAttributeNS(String namespaceUri, String localName, boolean isId)
	{
		// Casting a null result is allowed in Java, so a missing attribute reaches the null check
		// instead of failing.
		Attr attr = (Attr)getAttributeNodeNS(namespaceUri, localName);

		if (attr != null)
			attr.setIdAttribute(isId);
	}

	public final void setIdAttributeNode(AttributeNode attr, boolean isId)
	{
		// Matches by the given node's owner name, so the flag lands on this element's attribute of
		// that name, which need not be the same object as attr.
		Attr attr1 = getAttributeNode(attr.getOwnerName());

		if (attr1 != null)
			attr1.setIdAttribute(isId);
	}

	public final String serialize()
	{

		// Asks the owning implementation for the LS feature; the cast requires the returned object
		// to be a NodeFactory, whose serializer then writes this element.
		return ((NodeFactory)asXmlDocument().getImplementation().getFeature("LS", null)).createNamedNodeMap().serializeToString(this);
	}

	@Override
	public String getNodeName()
	{
		return getDefaultNamespace();
	}

	// Element node type
	@Override
	public byte getNodeType()
	{
		return 1;
	}

	// Copies the attributes, and the children as well when recursive
	@Override
	public ElementContext cloneNode(boolean recursive)
	{
		Document clone = asXmlDocument().createElement(getSystemId(), getNamespace(), getNamespacePrefix());

		if (hasAttributes())
		{
			Iterator iterator = attributes.iterator();

			try
			{
				while (iterator.hasNext())
				{
					// Each attribute is cloned rather than moved, so the original element keeps
					// its own Attr nodes.
					Attr attr = (Attr)((Attr)iterator.next()).cloneNode(true);
					clone.getAttributeStore().appendItem(attr);
				}
			}
			finally
			{
				// The iterator is disposed only when it implements IDisposable, and this runs even
				// if cloning an attribute throws.
				if (TypeCasts.isInstance(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}

		if (recursive)
		{
			ElementContext currentNode = getFirstContext();

			// Children are reached through sibling links, and each copies itself through its own
			// cloneNode; passing recursive down copies the whole subtree.
			while (currentNode != null)
			{
				clone.appendChild(currentNode.cloneNode(recursive));
				currentNode = currentNode.getNextContext();
			}
		}
		return clone;
	}

	public final com.aspose.slides.internal.domapi.DocumentNode getFirstElementChild()
	{
		TreeWalker walker = asXmlDocument().createWalker(this, 1, null, false);

		try
		{
			return TypeCasts.<Document>cast(walker.firstChild(), Document.class);
		}
		finally
		{
			// The walker is disposed before the result is returned, whatever firstChild yields.
			if (walker != null)
				walker.dispose();
		}
	}

	public final com.aspose.slides.internal.domapi.DocumentNode getLastElementChild()
	{
		TreeWalker walker = asXmlDocument().createWalker(this, 1, null, false);

		try
		{
			return TypeCasts.<Document>cast(walker.lastChild(), Document.class);
		}
		finally
		{
			if (walker != null)
				walker.dispose();
		}
	}

	@Override
	public final com.aspose.slides.internal.domapi.DocumentNode getNextElementSibling()
	{
		// Returns null at once when there is no next sibling; otherwise it returns the first node
		// the document's iterator yields from that sibling, cast to Document.
		ElementContext nextNode = getNextContext();

		if (nextNode == null)
			return null;
		NodeIteratorSource iterator = asXmlDocument().createIterator(nextNode, 1, null, false);

		try
		{
			return TypeCasts.<Document>cast(iterator.nextNode(), Document.class);
		}
		finally
		{
			if (iterator != null)
				iterator.dispose();
		}
	}

	@Override
	public final com.aspose.slides.internal.domapi.DocumentNode getPreviousElementSibling()
	{
		if (getPreviousContext() == null)
			return null;
		NodeIteratorSource iterator = asXmlDocument().createIterator(getPreviousContext(), 1, null, false);

		try
		{
			return TypeCasts.<Document>cast(iterator.nextNode(), Document.class);
		}
		finally
		{
			if (iterator != null)
				iterator.dispose();
		}
	}

	public final long getLength()
	{
		return NodeUtil.createCollection(this).getCount();
	}

	@Override
	public ElementContext getParent()
	{
		// The parent is stored, not derived, so it is whatever setParent last stored, and null
		// until then.
		return documentElement;
	}

	@Override
	public void setParent(ElementContext value)
	{
		documentElement = value;
	}

	public final boolean equalsNamespaces(FontName namespaces)
	{
		// A null argument gives false before comparing; otherwise only the very same FontName
		// instance matches, not an equal one.
		if (ObjectUtil.areSame(null, namespaces))
			return false;
		return ObjectUtil.areSame(this.namespaces, namespaces);
	}

	/**
	 * The first BODY element below this one in document order, or null, as in a frameset document.
	 */
	public final com.aspose.slides.internal.forms.BodyElement getBody()
	{
		return findDescendant(this, com.aspose.slides.internal.forms.BodyElement.class);
	}

	/**
	 * The first FRAMESET element below this one in document order, or null.
	 */
	public final com.aspose.slides.internal.forms.FrameSet getFrameSet()
	{
		return findDescendant(this, com.aspose.slides.internal.forms.FrameSet.class);
	}

	private static <T> T findDescendant(ElementContext parent, Class<T> type)
	{
		// Depth-first and pre-order: each child is tested before its own subtree and before later
		// siblings, so the first match in document order wins; the starting element itself is
		// never tested.
		for (ElementContext child = parent.getFirstContext(); child != null; child = child.getNextContext())
		{
			if (type.isInstance(child))
				return type.cast(child);
			T found = findDescendant(child, type);
			if (found != null)
				return found;
		}
		return null;
	}
}
