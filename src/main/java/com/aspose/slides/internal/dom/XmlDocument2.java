/*
 * The document node (type 9) of a DOM tree: it owns the name table, namespace manager and builder
 * context that its nodes share. It is the factory for elements, attributes, text, comments and
 * other node kinds. The constructor enters the fixed node names, prefixes and namespace URIs into
 * the name table and binds the empty prefix to XHTML, and the other members rely on that.
 * Qualified names are split and entered into the table before a node is built, and a node factory
 * from settings may replace or extend the plain node. Two private classes walk or iterate a
 * subtree in document order.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.ab.NodeReader;
import com.aspose.slides.internal.ab.NodeWriter;
import com.aspose.slides.internal.ab.StringInput;
import com.aspose.slides.internal.ab.StringSource;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.dom2.DocumentTypeBase;
import com.aspose.slides.internal.domapi.DomDocument;
import com.aspose.slides.internal.t.XmlReaderBase;
import com.aspose.slides.internal.t.XmlSource;
import com.aspose.slides.internal.t.XmlWriterBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;

public class XmlDocument2 extends ElementContext implements DomDocument
{
	/**
	 * Fixed node names entered into the name table by the constructor; nodes return these shared
	 * strings, as DocumentFragmentNode.getNodeName does.
	 */
	public final String cdataSectionName;
	public final String commentName;
	public final String documentFragmentName;
	public final String documentName;
	public final String entityName;
	public final String textName;

	/**
	 * These URIs and prefixes are also entered into the name table by the constructor; supportsKey
	 * compares against the XHTML, XML and XMLNS URIs held here.
	 */
	public String xmlNamespaceUri;

	public String xmlnsNamespaceUri;

	public String xhtmlNamespaceUri;

	public String xmlPrefix;

	public String xmlnsPrefix;

	public final NameTable getNameTable()
	{
		return nameTable;
	}
	/**
	 * splitQualifiedName stores names through this table, so a prefix or local name that has a
	 * colon split comes back as the table's shared instance.
	 */
	private NameTable nameTable;
	public final XmlNamespaceManager getNamespaceManager()
	{
		return namespaceManager;
	}
	/**
	 * Starts with the empty prefix bound to XHTML; createElementNS pushes a scope for each element
	 * it builds and pops it afterwards.
	 */
	private XmlNamespaceManager namespaceManager;

	/**
	 * Only direct children of the document are searched, and the first child of type 10 is used,
	 * not a node deeper in the tree.
	 */
	public final DocumentTypeBase getDocumentType()
	{
		// 10 is the node type of DocumentTypeNode
		return TypeCasts.cast(this.findNodeByType((byte) 10), DocumentTypeNode.class);
	}

	public final DomImplementation getSettings()
	{
		return settings;
	}
	private DomImplementation settings;

	@Override
	public XmlDocument2 asXmlDocument()
	{
		return this;
	}

	/**
	 * Scans direct children from the first and returns null when none has the type.
	 */
	protected ElementContext findNodeByType(byte type)
	{
		ElementContext child = this.getFirstChild();
		while (child != null && child.getNodeType() != type)
		{
			child = child.getNextSibling();
		}
		return child;
	}

	protected Document findHtmlElement(String lowerLocalName)
	{
		return TypeCasts.cast(this.createWriter(this.getFirstChild(), 1, new StringSource(lowerLocalName), false).getResult(), Document.class);
	}

	private com.aspose.slides.internal.pseudo.CounterStyles counterStyles;

	/**
	 * The counter styles list markers of this document are written with, created on first use.
	 */
	public final com.aspose.slides.internal.pseudo.CounterStyles getCounterStyles()
	{
		// Created on first use and kept, so later calls return the same object.
		if (counterStyles == null)
			counterStyles = new com.aspose.slides.internal.pseudo.CounterStyles();
		return counterStyles;
	}

	public final Document getDocumentElement()
	{
		Document result = findHtmlElement("html");
		// An html element found through the writer wins; only without one is the first direct
		// child of element type used.
		if (result != null)
		{
			return result;
		}
		// 1 is the element node type
		return TypeCasts.cast(this.findNodeByType((byte) 1), Document.class);
	}

	@Override
	public final Document createElement(String name)
	{
		// One-element arrays act as out parameters for splitQualifiedName.
		String[] prefix = {null};
		String[] localName = {null};
		this.splitQualifiedName(name, prefix, localName);
		// The namespace URI passed on is null, so "a:b" yields an element with prefix a, local
		// name b and no namespace.
		return this.createElement(prefix[0], localName[0], null);
	}

	public Document createElement(String prefix, String localName, String namespaceURI)
	{
		// The node factory comes from settings, not from the nodeFactory field. Without one, a
		// plain Document is built.
		if (settings.getNodeFactory() != null)
		{
			return settings.getNodeFactory().createElementNode(new FontSpec(prefix, localName, namespaceURI, this), this);
		}
		return new Document(new FontSpec(prefix, localName, namespaceURI, this), this);
	}

	/**
	 * Each factory below passes this document to the new node as its owner.
	 */
	public final DocumentFragmentNode createDocumentFragment()
	{
		return new DocumentFragmentNode(this);
	}

	@Override
	public final ChildNode createTextNode(String data)
	{
		return new ChildNode(data, this);
	}

	@Override
	public final GlyphWriter createComment(String data)
	{
		return new GlyphWriter(data, this);
	}

	public final AttributeNode createCDataSection(String data)
	{
		return new AttributeNode(data, this);
	}

	public final ProcessingInstructionNode createProcessingInstruction(String target, String data)
	{
		return new ProcessingInstructionNode(target, data, this);
	}

	@Override
	public final Attr createAttribute(String name)
	{
		String[] prefix = {StringHelper.EMPTY};
		String[] localName = {StringHelper.EMPTY};
		this.splitQualifiedName(name, prefix, localName);
		// Unlike createElement, the namespace here is the empty string rather than null.
		return this.createNodeNs(prefix[0], localName[0], StringHelper.EMPTY);
	}

	public final Attr createQualifiedNode(String namespaceURI, String qualifiedName)
	{
		String[] prefix = {StringHelper.EMPTY};
		String[] localName = {StringHelper.EMPTY};
		this.splitQualifiedName(qualifiedName, prefix, localName);
		return this.createNodeNs(prefix[0], localName[0], namespaceURI);
	}

	public final Attr createNodeNs(String prefix, String localName, String namespaceURI)
	{
		FontSpec spec = new FontSpec(prefix, localName, namespaceURI, this);
		Attr result = new Attr(spec, this);
		// The plain Attr is returned even when a node factory exists; the factory only supplies
		// the value stored through setIdAttribute.
		if (settings.getNodeFactory() != null)
		{
			result.setIdAttribute(settings.getNodeFactory().createAttributeNode(spec));
		}
		return result;
	}

	public final EntityNode createEntityReference(String name)
	{
		return new EntityNode(name, this);
	}

	public final XmlDeclarationNode createXmlDeclaration(String encoding, String version, String standalone)
	{
		return new XmlDeclarationNode(encoding, version, standalone, this);
	}

	public final DocumentTypeNode createDocumentType(String name, String publicId, String systemId, String internalSubset)
	{
		return new DocumentTypeNode(name, publicId, systemId, internalSubset, this);
	}

	public final ElementContext createProcessingInstructionNode(String name)
	{
		return NodeUtil.createNode(this, name);
	}

	public final Document createNodeList(IGenericEnumerable<String> childNodes)
	{
		return NodeUtil.createNodeList(this, childNodes);
	}

	protected final Document createNodeMap(IGenericDictionary<String, IGenericEnumerable<KeyValuePair<String, String>>> attributes)
	{
		// The two map builders differ only in the mode, 0 or 1, passed to NodeUtil.createNodeMap.
		return NodeUtil.createNodeMap(this, attributes, 0);
	}

	protected final Document createNodeMapFiltered(IGenericDictionary<String, IGenericEnumerable<KeyValuePair<String, String>>> attributes)
	{
		return NodeUtil.createNodeMap(this, attributes, 1);
	}


	/**
	 * Inserts nothing into the tree: it returns a deep or shallow clone of node whose owner is set
	 * to this document, and the caller must place it.
	 */
	public final ElementContext appendChild(ElementContext node, boolean deep)
	{
		ElementContext copy = node.cloneNode(deep);
		copy.setOwnerDocument(this);
		return copy;
	}

	@Override
	public final Document createElementNS(String namespaceURI, String qualifiedName)
	{
		String[] prefix = {null};
		String[] localName = {null};
		this.splitQualifiedName(qualifiedName, prefix, localName);
		String p = prefix[0];
		String l = localName[0];
		// The prefix is bound only while createElement runs, and popScope then restores the
		// earlier bindings, so the mapping does not last beyond this call.
		this.getNamespaceManager().pushScope();
		this.getNamespaceManager().addNamespace(p, namespaceURI);
		Document result = this.createElement(p, l, namespaceURI);
		this.getNamespaceManager().popScope();
		return result;
	}

	public final Attr createAttributeNS(String namespaceURI, String nodeName)
	{
		String[] prefix = {null};
		String[] localName = {null};
		this.splitQualifiedName(nodeName, prefix, localName);
		return this.createNodeNs(prefix[0], localName[0], namespaceURI);
	}

	public final ElementContext createAttributeNs(String namespaceURI, String qualifiedName)
	{
		return NodeUtil.createAttribute(this, namespaceURI, qualifiedName);
	}

	public final Document findElement(String key)
	{
		// The reader is disposed in the finally block even if reading the current node or casting
		// throws.
		XmlReaderBase reader = this.asXmlDocument().createReader(this, 1, new StringInput(key), false);
		try
		{
			return TypeCasts.cast(reader.getCurrentNode(), Document.class);
		}
		finally
		{
			if (reader != null)
			{
				reader.dispose();
			}
		}
	}

	public final XmlDeclarationNode getXmlDeclaration()
	{
		// Only the first child is examined, so a declaration anywhere else is not found.
		return TypeCasts.cast(this.getFirstChild(), XmlDeclarationNode.class);
	}

	public final String getSourceName()
	{
		return context.getCurrentStyle().getSource();
	}

	public final String getXmlVersion()
	{
		XmlDeclarationNode node = this.getXmlDeclaration();
		if (node != null)
		{
			return node.getVersion();
		}
		return null;
	}

	/**
	 * The declaration accessors return null or false, or do nothing, when the first child is not a
	 * declaration; setXmlStandalone writes yes or no, both of which setStandalone accepts.
	 */
	public final boolean isXmlStandalone()
	{
		XmlDeclarationNode node = this.getXmlDeclaration();
		if (node != null)
		{
			return "yes".equals(node.getStandalone());
		}
		return false;
	}

	public final void setXmlStandalone(boolean value)
	{
		XmlDeclarationNode node = this.getXmlDeclaration();
		if (node != null)
		{
			node.setStandalone(value ? "yes" : "no");
		}
	}

	public final String getXmlEncoding()
	{
		XmlDeclarationNode node = this.getXmlDeclaration();
		if (node != null)
		{
			return node.getEncoding();
		}
		return null;
	}

	public final void setXmlEncoding(String value)
	{
		XmlDeclarationNode node = this.getXmlDeclaration();
		if (node != null)
		{
			node.setEncoding(value);
		}
	}

	/**
	 * A flag kept on the document itself, separate from the declaration's standalone value that
	 * isXmlStandalone reads.
	 */
	public final boolean getStandalone()
	{
		return standalone;
	}
	public final void setStandalone(boolean value)
	{
		standalone = value;
	}
	private boolean standalone;


	public final String getBaseUri()
	{
		return baseUri;
	}
	public final void setBaseUri(String value)
	{
		baseUri = value;
	}
	private String baseUri;

	public final ElementContext importNode(ElementContext node)
	{
		throw new NotImplementedException();
	}

	public final com.aspose.slides.internal.nodes.NodeVisitor getNodeFactory()
	{
		return nodeFactory;
	}
	private com.aspose.slides.internal.nodes.NodeVisitor nodeFactory;

	public final ElementContext importNodeNs(ElementContext node, String localName, String namespaceURI)
	{
		throw new NotImplementedException();
	}

	@Override
	public String getNodeBaseUri()
	{
		return baseUri;
	}

	@Override
	public String getNodeName()
	{
		return documentName;
	}

	@Override
	public byte getNodeType()
	{
		return 9;
	}

	@Override
	public ElementContext cloneNode(boolean deep)
	{
		// Builds an empty document through settings with the same prefix, name and doctype, and
		// copies only the base URI; no children are copied whatever deep is.
		XmlDocument2 doc = this.getSettings().createDocument(this.getNamespacePrefix(), this.getNodeName(), this.getDocumentType());
		doc.setBaseUri(getBaseUri());
		return doc;
	}

	public final XmlWriterBase createWriter(ElementContext context, int mode, XmlSource source, boolean options)
	{
		return new NodeWriter(context, mode, source, options);
	}

	public final XmlReaderBase createReader(ElementContext context, int mode, XmlSource source, boolean options)
	{
		return new NodeReader(context, mode, source, options);
	}

	@Override
	public ElementContext getParent()
	{
		return parent;
	}

	@Override
	public void setParent(ElementContext value)
	{
		parent = value;
	}
	private ElementContext parent;


	/**
	 * Splits "prefix:local" at the first colon. A name without a colon has an empty prefix. Both
	 * parts go through the name table.
	 */
	public final void splitQualifiedName(String qualifiedName, String[] prefix, String[] localName)
	{
		// "svg:rect" gives prefix svg and local name rect, and "a:b:c" gives prefix a and local
		// name "b:c". A null name throws NullPointerException here.
		int colon = qualifiedName.indexOf(':');
		if (colon < 0)
		{
			// Without a colon the prefix is the EMPTY constant, not a name-table entry.
			prefix[0] = StringHelper.EMPTY;
			localName[0] = nameTable.add(qualifiedName);
		}
		else
		{
			prefix[0] = nameTable.add(qualifiedName.substring(0, colon));
			localName[0] = nameTable.add(qualifiedName.substring(colon + 1));
		}
	}

	/**
	 * The namespace URI bound to the prefix in the current scope; empty when it is unbound.
	 */
	public final String buildKey(String prefix)
	{
		// A null prefix is looked up as the default prefix, which the constructor binds to XHTML,
		// so buildKey(null) gives the XHTML URI unless a pushed scope rebinds it.
		String uri = namespaceManager.lookupNamespace(prefix == null ? StringHelper.EMPTY : prefix);
		return uri == null ? StringHelper.EMPTY : uri;
	}

	/**
	 * Whether the namespace URI is one this document's elements can be in: XHTML, SVG, MathML,
	 * XLink, or the XML and XMLNS namespaces.
	 */
	public final boolean supportsKey(String namespaceUri)
	{
		return StringHelper.equals(namespaceUri, xhtmlNamespaceUri)
				|| StringHelper.equals(namespaceUri, xmlNamespaceUri)
				|| StringHelper.equals(namespaceUri, xmlnsNamespaceUri)
				|| StringHelper.equals(namespaceUri, "http://www.w3.org/2000/svg")
				|| StringHelper.equals(namespaceUri, "http://www.w3.org/1998/Math/MathML")
				|| StringHelper.equals(namespaceUri, "http://www.w3.org/1999/xlink");
	}

	/**
	 * Makes the document type node a child of the document, as createDocument does with the type
	 * it is given.
	 */
	public final void setDocumentType(DocumentTypeBase doctype)
	{
		appendChild((DocumentTypeNode) doctype);
	}

	/**
	 * A tree walker over the subtree of root that shows the node types set in whatToShow (bit
	 * n - 1 for node type n) and accepted by the filter, when there is one.
	 */
	public final com.aspose.slides.internal.traversal.TreeWalker createWalker(ElementContext root, int whatToShow,
			java.util.function.Predicate<ElementContext> filter, boolean expandEntityReferences)
	{
		// expandEntityReferences is not passed on; the walker starts with root as its current
		// node.
		return new Walker(root, whatToShow, filter);
	}

	/**
	 * A node iterator over the subtree of root in document order, positioned before root.
	 */
	public final com.aspose.slides.internal.traversal.NodeIteratorSource createIterator(ElementContext root, int whatToShow,
			java.util.function.Predicate<ElementContext> filter, boolean expandEntityReferences)
	{
		return new DocumentIterator(root, whatToShow, filter);
	}

	private static boolean shows(ElementContext node, int whatToShow, java.util.function.Predicate<ElementContext> filter)
	{
		// Node type n is selected by bit n - 1: type 1 needs mask 1, type 3 mask 4 and type 9 mask
		// 256. The filter runs only for nodes whose type passes the mask.
		return (whatToShow & (1 << (node.getNodeType() - 1))) != 0 && (filter == null || filter.test(node));
	}

	/**
	 * The node after node in document order, not leaving the subtree of root.
	 */
	private static ElementContext following(ElementContext node, ElementContext root)
	{
		// Pre-order: the first child if there is one, otherwise the next sibling of the node or of
		// its nearest ancestor below root. Reaching root ends the walk, so a childless root gives
		// null.
		if (node.getFirstChild() != null)
		{
			return node.getFirstChild();
		}
		while (node != null && node != root)
		{
			if (node.getNextSibling() != null)
			{
				return node.getNextSibling();
			}
			node = node.getParent();
		}
		return null;
	}

	/**
	 * The node before node in document order, not leaving the subtree of root.
	 */
	private static ElementContext preceding(ElementContext node, ElementContext root)
	{
		// Reverse pre-order: the deepest last descendant of the previous sibling, or else the
		// parent. Root itself is reachable but has no predecessor.
		if (node == root)
		{
			return null;
		}
		ElementContext previous = node.getPreviousSibling();
		if (previous == null)
		{
			return node.getParent();
		}
		while (previous.getLastChild() != null)
		{
			previous = previous.getLastChild();
		}
		return previous;
	}

	private static final class Walker implements com.aspose.slides.internal.traversal.TreeWalker
	{
		private final ElementContext root;
		private final int whatToShow;
		private final java.util.function.Predicate<ElementContext> filter;
		private ElementContext current;

		Walker(ElementContext root, int whatToShow, java.util.function.Predicate<ElementContext> filter)
		{
			this.root = root;
			this.whatToShow = whatToShow;
			this.filter = filter;
			this.current = root;
		}

		@Override
		public ElementContext getRoot()
		{
			return root;
		}

		@Override
		public ElementContext getCurrentNode()
		{
			return current;
		}

		@Override
		public void setCurrentNode(ElementContext node)
		{
			current = node;
		}

		@Override
		public ElementContext firstChild()
		{
			return traverseChildren(true);
		}

		@Override
		public ElementContext lastChild()
		{
			return traverseChildren(false);
		}

		@Override
		public ElementContext nextNode()
		{
			// Scans forward from current in document order, skipping nodes that are not shown;
			// current moves only on a hit, so a failed call leaves it in place.
			for (ElementContext node = following(current, root); node != null; node = following(node, root))
			{
				if (shows(node, whatToShow, filter))
				{
					current = node;
					return node;
				}
			}
			return null;
		}

		/**
		 * The first (or last) shown child of the current node; the children of a node that is not
		 * shown take its place.
		 */
		private ElementContext traverseChildren(boolean first)
		{
			// A hidden node's own children are tried before its siblings. When a hidden leaf has
			// no sibling, the search climbs to the parent's sibling and gives up on reaching
			// current, root or a node with no parent.
			ElementContext node = first ? current.getFirstChild() : current.getLastChild();
			while (node != null)
			{
				if (shows(node, whatToShow, filter))
				{
					current = node;
					return node;
				}
				ElementContext child = first ? node.getFirstChild() : node.getLastChild();
				if (child != null)
				{
					node = child;
					continue;
				}
				while (node != null)
				{
					ElementContext sibling = first ? node.getNextSibling() : node.getPreviousSibling();
					if (sibling != null)
					{
						node = sibling;
						break;
					}
					ElementContext parent = node.getParent();
					if (parent == null || parent == root || parent == current)
					{
						return null;
					}
					node = parent;
				}
			}
			return null;
		}

		@Override
		public void dispose()
		{
		}
	}

	private static final class DocumentIterator implements com.aspose.slides.internal.traversal.NodeIteratorSource
	{
		private final ElementContext root;
		private final int whatToShow;
		private final java.util.function.Predicate<ElementContext> filter;
		private ElementContext reference;
		/**
		 * The iterator sits either before or after reference; it starts before root, so the first
		 * nextNode call can return root itself.
		 */
		private boolean beforeReference = true;

		DocumentIterator(ElementContext root, int whatToShow, java.util.function.Predicate<ElementContext> filter)
		{
			this.root = root;
			this.whatToShow = whatToShow;
			this.filter = filter;
			this.reference = root;
		}

		@Override
		public ElementContext nextNode()
		{
			ElementContext node = reference;
			boolean before = beforeReference;
			while (true)
			{
				// When the iterator is before the reference, the reference itself is tested first;
				// otherwise the search starts at the following node.
				if (before)
				{
					before = false;
				}
				else
				{
					node = following(node, root);
					if (node == null)
					{
						return null;
					}
				}
				if (shows(node, whatToShow, filter))
				{
					reference = node;
					// After a hit the iterator sits after the returned node, so the next call
					// moves past it.
					beforeReference = false;
					return node;
				}
			}
		}

		@Override
		public ElementContext previousNode()
		{
			ElementContext node = reference;
			boolean before = beforeReference;
			while (true)
			{
				// Mirror of nextNode: after the reference, the reference is tested first. A
				// nextNode call followed by previousNode therefore returns the same node twice.
				if (!before)
				{
					before = true;
				}
				else
				{
					node = preceding(node, root);
					if (node == null)
					{
						return null;
					}
				}
				if (shows(node, whatToShow, filter))
				{
					reference = node;
					beforeReference = true;
					return node;
				}
			}
		}

		@Override
		public void dispose()
		{
		}
	}

	@Override
	public final com.aspose.slides.internal.domapi.DomConfiguration getDomConfig()
	{
		return domConfig;
	}
	private final com.aspose.slides.internal.domapi.DomConfiguration domConfig = new com.aspose.slides.internal.domapi.DomConfiguration();

	@Override
	public final com.aspose.slides.internal.serialization.WriterPool getWriterPool()
	{
		return writerPool;
	}
	private final com.aspose.slides.internal.serialization.WriterPool writerPool = new com.aspose.slides.internal.serialization.WriterPool();

	/**
	 * The DOM implementation that created this document.
	 */
	public final DomImplementation getImplementation()
	{
		// The same object as getSettings returns.
		return settings;
	}

	public final XhtmlDocumentBuilder getContext()
	{
		return context;
	}
	private XhtmlDocumentBuilder context;

	public final void addNames(String... names)
	{
		context.addRules(names);
	}

	public final void removeNames(String... names)
	{
		context.addSelectors(names);
	}


	public XmlDocument2(XhtmlDocumentBuilder context)
	{
		this.context = context;
		// The cast fails with ClassCastException if the builder's core implementation is not a
		// DomImplementation.
		settings = (DomImplementation) context.getCoreImplementation();
		nodeFactory = new com.aspose.slides.internal.nodes.NodeVisitor();
		// The name table must exist before the namespace manager and the names entered below.
		nameTable = new NameTable();
		namespaceManager = new XmlNamespaceManager(nameTable);
		documentName = nameTable.addName("#document");
		documentFragmentName = nameTable.addName("#document-fragment");
		commentName = nameTable.addName("#comment");
		textName = nameTable.addName("#text");
		cdataSectionName = nameTable.addName("#cdata-section");
		entityName = nameTable.addName("#entity");
		xmlnsPrefix = nameTable.addName("xmlns");
		xmlPrefix = nameTable.addName("xml");
		xmlnsNamespaceUri = nameTable.addName("http://www.w3.org/2000/xmlns/");
		xmlNamespaceUri = nameTable.addName("http://www.w3.org/XML/1998/namespace");
		xhtmlNamespaceUri = nameTable.addName("http://www.w3.org/1999/xhtml");
		// Binding the default prefix to XHTML makes unprefixed lookups through buildKey resolve to
		// the XHTML URI.
		namespaceManager.addNamespace(StringHelper.EMPTY, xhtmlNamespaceUri);
	}

	private byte nodeType = 0;
}
