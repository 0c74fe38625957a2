package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.Hashtable;

/**
 * A schema component as a scope of namespace declarations; lookups go on to the parent (the
 * enclosing component).
 */
public class NamespaceScope
{
	private final NamespaceScope parent;
	private final Declarations namespaces = new Declarations();

	public NamespaceScope(NamespaceScope parent)
	{
		this.parent = parent;
	}

	public final NamespaceScope getParent()
	{
		return parent;
	}

	public final Declarations getNamespaces()
	{
		return namespaces;
	}

	/**
	 * The namespaces declared on one component, by prefix ("" for the default namespace).
	 */
	public static final class Declarations
	{
		private final Hashtable prefixMap = new Hashtable();

		public void add(String prefix, String namespaceUri)
		{
			prefixMap.set_Item(prefix, namespaceUri);
		}

		public Hashtable getPrefixMap()
		{
			return prefixMap;
		}
	}
}
