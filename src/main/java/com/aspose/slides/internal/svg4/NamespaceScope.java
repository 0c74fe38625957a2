package com.aspose.slides.internal.svg4;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The elements of one XML namespace that the tree builder knows: for each local name a binding
 * that creates the node. The binding under DEFAULT_NAMESPACE serves every other local name.
 */
public abstract class NamespaceScope
{
	/**
	 * The key of the binding used for local names without a binding of their own.
	 */
	public static final String DEFAULT_NAMESPACE = "<default>";

	/**
	 * The namespace URI, set by the subclass.
	 */
	protected String namespaceUri;

	/**
	 * The bindings by local name, filled by initBindings.
	 */
	protected Dictionary<String, Binding> bindings;

	public String getNamespaceUri()
	{
		return namespaceUri;
	}

	/**
	 * The bindings, built on first use.
	 */
	public Dictionary<String, Binding> getBindings()
	{
		initBindings();
		return bindings;
	}

	/**
	 * Fills bindings, once.
	 */
	protected abstract void initBindings();

	/**
	 * The prefix usually bound to the namespace.
	 */
	public abstract String getPrefix();

	/**
	 * Creates the node for one element of the namespace.
	 */
	public abstract static class Binding
	{
		public abstract FoNode createElement(FoNode parent);
	}
}
