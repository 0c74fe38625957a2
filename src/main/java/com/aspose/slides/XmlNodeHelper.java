/*
 * Finds and lazily creates direct child elements of an XML node, matching both local name and
 * namespace URI by ordinal comparison. The get-or-create path first runs the same lookup and
 * builds a new element only when it returns null.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

class XmlNodeHelper
{
	public static XmlNode selectChildElement(XmlElement xmlElement, String localName, String namespaceUri)
	{
		return findChildElement(xmlElement, localName, namespaceUri);
	}
	
	private static XmlNode findChildElement(XmlNode xmlNode, String localName, String namespaceUri)
	{
		// Only immediate children are scanned, not deeper descendants, and the first match in
		// document order wins.
		for (XmlNode child : (Iterable<XmlNode>) xmlNode.getChildNodes())
		{
			if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(child.getLocalName(), localName) && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(child.getNamespaceURI(), namespaceUri))
			{
				return child;
			}
		}

		return null;
	}
	
	public static XmlNode getOrCreateChildElement(XmlNode xmlNode, String localName, String namespaceUri)
	{
		XmlNode node = findChildElement(xmlNode, localName, namespaceUri);
	
		if (node == null)
		{
			// The new element takes whatever prefix the parent node maps to the namespace URI,
			// then is appended as the parent's last child.
			node = xmlNode.getOwnerDocument().createElement(xmlNode.getPrefixOfNamespace(namespaceUri), localName, namespaceUri);
			xmlNode.appendChild(node);
		}
	
		return node;
	}
}
