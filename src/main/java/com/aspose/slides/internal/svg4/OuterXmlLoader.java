package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.xmlsax.INamespaceCollection;
import com.aspose.slides.internal.xmlsax.INodePosition;

/**
 * The svg:svg element, root of an SVG graphic inside the formatting objects. It creates its DOM
 * document as soon as it is read, so that an svg element without content still has a document
 * with itself as the root; nested svg elements are SvgElement nodes and add to it.
 */
public class OuterXmlLoader extends SvgElement
{
	public OuterXmlLoader(FoNode parent)
	{
		super(parent);
	}

	@Override
	public void processNode(String elementName, INodePosition locator, INamespaceCollection attributes, PropertyList propertyList)
	{
		super.processNode(elementName, locator, attributes, propertyList);
		if (domDocument == null)
		{
			initDocument();
		}
	}
}
