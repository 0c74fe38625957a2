/*
 * Holds a document's attributes as a named map over XhtmlListBase, with plain and namespace-aware
 * lookup, creation and insertion. Any attribute added through addItem, addElement or insertElement
 * first has an "xmlns" declaration registered with its document's namespace manager.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class XhtmlElementList extends XhtmlListBase<Attr> implements com.aspose.slides.internal.domapi.NamedNodeMap
{
	XhtmlElementList(Document document)
	{
		super(document, (short)5);
	}

	@Override
	public final boolean containsName(String name)
	{
		return findByName(name) != null;
	}

	@Override
	public final Attr getByName(String name)
	{
		return TypeCasts.as(findByName(name), Attr.class);
	}

	/**
	 * The namespace is registered before putItem is called, so it is recorded whatever the put
	 * returns; addElement also goes through here.
	 */
	public final Attr addItem(Attr attr)
	{
		registerNamespace(attr);
		return TypeCasts.as(putItem(attr), Attr.class);
	}

	@Override
	public final Attr addElement(com.aspose.slides.internal.domapi.DomNode element)
	{
		return addItem(TypeCasts.as(element, Attr.class));
	}

	public final Attr createElement(String name)
	{
		return TypeCasts.as(createByName(name), Attr.class);
	}

	/**
	 * Matches by identity, not by name; it removes only the first match and returns null when the
	 * node is absent.
	 */
	public final Attr removeItem(com.aspose.slides.internal.domapi.DomNode element)
	{
		for (int i = 0; i < getCount(); i++)
		{
			if (getItem(i) == element)
			{
				removeAt(i);

				return TypeCasts.as(element, Attr.class);
			}
		}

		return null;
	}

	public final Attr createElementNS(String namespaceURI, String qualifiedName)
	{
		return TypeCasts.as(createByNameNS(namespaceURI, qualifiedName), Attr.class);
	}

	public final Attr insertElement(com.aspose.slides.internal.domapi.DomNode element)
	{
		registerNamespace(TypeCasts.as(element, Attr.class));

		return putItemNS(TypeCasts.as(element, Attr.class));
	}

	public final Attr getElementNS(String namespaceURI, String localName)
	{
		return TypeCasts.as(findByNameNS(namespaceURI, localName), Attr.class);
	}

	// an "xmlns" attribute declares a namespace on its owner
	private void registerNamespace(Attr attr)
	{
		// The check uses getSystemId as it stands; on a match, getNamespace is mapped to the
		// attribute's value.
		if (StringHelper.equalsOrdinal(attr.getSystemId(), "xmlns"))
		{
			attr.asXmlDocument().getNamespaceManager().addNamespace(attr.getNamespace(), attr.getValue());
		}
	}
}
