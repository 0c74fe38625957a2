package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.domapi.ElementList;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Searches and lists over the markup tree shared by the element and document classes.
 */
public final class NodeUtil
{
	private NodeUtil()
	{
	}

	/**
	 * The descendant elements of root with the qualified name, in document order; "*" matches
	 * every element. HTML names are matched ignoring case.
	 */
	public static ElementList elementsByTagName(ElementContext root, String name)
	{
		Elements result = new Elements();
		collect(root, result, name, null, false);
		return result;
	}

	/**
	 * The descendant elements of root with the namespace URI and local name, in document order;
	 * "*" matches any namespace or any local name.
	 */
	public static ElementList elementsByTagNameNS(ElementContext root, String namespaceUri, String localName)
	{
		Elements result = new Elements();
		collect(root, result, localName, namespaceUri == null ? StringHelper.EMPTY : namespaceUri, true);
		return result;
	}

	/**
	 * The class list of the element made of the given names.
	 */
	public static ClassList toClassList(Document owner, com.aspose.slides.Collections.Generic.IGenericEnumerable<String> classes)
	{
		ClassList list = new ClassList(owner);
		for (String name : classes)
		{
			list.addToken(name);
		}
		return list;
	}

	/**
	 * The class list of the element made of the white-space separated names of the text.
	 */
	public static ClassList parseClassList(Document owner, String className)
	{
		ClassList list = new ClassList(owner);
		if (className != null)
		{
			for (String name : className.split("[ \\t\\n\\f\\r]+"))
			{
				list.addToken(name);
			}
		}
		return list;
	}

	/**
	 * A processing instruction with the target name and no data.
	 */
	public static ElementContext createNode(XmlDocument2 document, String name)
	{
		return document.createProcessingInstruction(name, StringHelper.EMPTY);
	}

	/**
	 * An attribute node with the namespace URI and qualified name.
	 */
	public static ElementContext createAttribute(XmlDocument2 document, String namespaceUri, String qualifiedName)
	{
		return document.createQualifiedNode(namespaceUri, qualifiedName);
	}

	/**
	 * Elements named by the names, in order, each one the child of the one before; the outermost is
	 * returned (null for no names). For example "html", "body" gives html holding body.
	 */
	public static Document createNodeList(XmlDocument2 document, com.aspose.slides.Collections.Generic.IGenericEnumerable<String> names)
	{
		Document root = null;
		Document last = null;
		for (String name : names)
		{
			Document element = document.createElement(name);
			if (last == null)
			{
				root = element;
			}
			else
			{
				last.appendChild(element);
			}
			last = element;
		}
		return root;
	}

	/**
	 * As createNodeList for the element names the dictionary holds, each element given the
	 * attribute pairs listed under its name. Mode 0 lets a repeated attribute replace the earlier
	 * value; mode 1 keeps the first value and drops the repeats.
	 */
	public static Document createNodeMap(XmlDocument2 document,
			com.aspose.slides.Collections.Generic.IGenericDictionary<String, com.aspose.slides.Collections.Generic.IGenericEnumerable<com.aspose.slides.Collections.Generic.KeyValuePair<String, String>>> elements,
			int mode)
	{
		Document root = null;
		Document last = null;
		for (com.aspose.slides.Collections.Generic.KeyValuePair<String, com.aspose.slides.Collections.Generic.IGenericEnumerable<com.aspose.slides.Collections.Generic.KeyValuePair<String, String>>> entry : elements)
		{
			Document element = document.createElement(entry.getKey());
			if (entry.getValue() != null)
			{
				for (com.aspose.slides.Collections.Generic.KeyValuePair<String, String> attribute : entry.getValue())
				{
					if (mode == 1 && element.hasAttribute(attribute.getKey()))
					{
						continue;
					}
					element.setAttribute(attribute.getKey(), attribute.getValue());
				}
			}
			if (last == null)
			{
				root = element;
			}
			else
			{
				last.appendChild(element);
			}
			last = element;
		}
		return root;
	}

	public static NodeCollection createCollection(ElementContext node)
	{
		return new NodeCollection(node);
	}

	private static void collect(ElementContext root, Elements result, String name, String namespaceUri, boolean byNamespace)
	{
		for (ElementContext child = root.getFirstContext(); child != null; child = child.getNextContext())
		{
			if (child.getNodeType() == 1 && child instanceof Document)
			{
				Document element = (Document) child;
				boolean matches;
				if (byNamespace)
				{
					matches = ("*".equals(namespaceUri) || StringHelper.equals(namespaceUri, element.getNamespaceUri()))
							&& ("*".equals(name) || StringHelper.equals(name, element.getLocalName()));
				}
				else
				{
					matches = "*".equals(name) || StringHelper.equals(name, element.getTagName())
							|| StringHelper.equals(element.getNamespaceUri(), element.asXmlDocument().xhtmlNamespaceUri) && name.equalsIgnoreCase(element.getTagName());
				}
				if (matches)
				{
					result.items.addItem(element);
				}
			}
			collect(child, result, name, namespaceUri, byNamespace);
		}
	}

	/**
	 * A snapshot list of elements.
	 */
	private static final class Elements implements ElementList
	{
		private final List<Document> items = new List<Document>();

		@Override
		public int getLength()
		{
			return items.size();
		}

		@Override
		public Document item(int index)
		{
			return index < 0 || index >= items.size() ? null : items.get_Item(index);
		}
	}
}
