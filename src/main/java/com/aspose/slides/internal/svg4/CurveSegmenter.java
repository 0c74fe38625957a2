package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.xmlsax.INamespaceCollection;
import com.aspose.slides.internal.xmlsax.INodePosition;

/**
 * Node of an element from another XML namespace (for example SVG) inside the formatting objects.
 * Its elements and text are kept as a DOM document: the outermost such element creates the
 * document, and every nested one adds its element to its parent's.
 */
public abstract class CurveSegmenter extends FoNode
{
	/** The document the element belongs to; created on the first content (initDocument). */
	protected org.w3c.dom.Document domDocument;

	/** The element of this node. */
	protected org.w3c.dom.Element element;

	/** The qualified name of the element. */
	protected String name;

	/** The attributes of the element, kept until its DOM element is created. */
	private INamespaceCollection attributes;

	protected CurveSegmenter(FoNode parent)
	{
		super(parent);
	}

	@Override
	public void processNode(String elementName, INodePosition locator, INamespaceCollection attributes, PropertyList propertyList)
	{
		super.processNode(elementName, locator, attributes, propertyList);
		this.name = elementName;
		this.attributes = attributes;
	}

	@Override
	public String getLocalName()
	{
		int colon = name == null ? -1 : name.indexOf(':');
		return colon < 0 ? name : name.substring(colon + 1);
	}

	/** A foreign element has no XSL-FO element id. */
	@Override
	public int getNameId()
	{
		return 0;
	}

	@Override
	public String getName()
	{
		return name;
	}

	/** The DOM document of the element, or null before its first content. */
	public org.w3c.dom.Document getDomDocument()
	{
		return domDocument;
	}

	public org.w3c.dom.Element getElement()
	{
		return element;
	}

	/** Creates the document with this node's element as its root. */
	protected void initDocument()
	{
		try
		{
			javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			domDocument = factory.newDocumentBuilder().newDocument();
		}
		catch (javax.xml.parsers.ParserConfigurationException e)
		{
			throw new IllegalStateException(e);
		}
		element = createElement(domDocument);
		domDocument.appendChild(element);
	}

	/** Adds the element of this node to the parent element, in the parent's document. */
	public void addElement(org.w3c.dom.Document document, org.w3c.dom.Element parentElement)
	{
		this.domDocument = document;
		element = createElement(document);
		parentElement.appendChild(element);
	}

	private org.w3c.dom.Element createElement(org.w3c.dom.Document document)
	{
		org.w3c.dom.Element created = document.createElementNS(getNamespaceURI(), name);
		if (attributes != null)
		{
			for (int i = 0; i < attributes.getCount(); i++)
			{
				String namespaceUri = attributes.getNamespaceUri(i);
				String prefix = attributes.getPrefix(i);
				String localName = attributes.getName(i);
				String qualified = prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
				created.setAttributeNS(namespaceUri == null || namespaceUri.length() == 0 ? null : namespaceUri, qualified, attributes.getValue(i));
			}
			attributes = null;
		}
		return created;
	}

	@Override
	public void addChild(FoNode child)
	{
		writeChild(child);
	}

	/** See addChildNode: a nested foreign element is added to this element. */
	public void writeChild(FoNode child)
	{
		if (child instanceof CurveSegmenter)
		{
			((CurveSegmenter) child).addElement(domDocument, element);
		}
	}

	@Override
	public void appendChars(char[] data, int start, int length, PropertyList propertyList, INodePosition position)
	{
		writeText(data, start, length, propertyList, position);
	}

	/** See addCharacters. */
	public void writeText(char[] data, int start, int length, PropertyList propertyList, INodePosition position)
	{
		element.appendChild(domDocument.createTextNode(new String(data, start, length)));
	}
}
