package com.aspose.slides.internal.svg4;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.extensions.NamespacedNode;
import com.aspose.slides.internal.resolver.ResolverException;
import com.aspose.slides.internal.resolver.ResolverFactory;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Store for namespaces and their bindings.
 */
public class NamespaceRegistry
{
	/**
	 * Mappings from namespace URI to a dictionary of keys and bindings.
	 */
	protected Dictionary<String, Dictionary<String, NamespaceScope.Binding>> namespaceMappings = new Dictionary<String, Dictionary<String, NamespaceScope.Binding>>();

	/**
	 * Registered namespaces, by URI.
	 */
	protected Dictionary<String, NamespaceScope> namespaces = new Dictionary<String, NamespaceScope>();

	/**
	 * Creates a new registry.
	 */
	public NamespaceRegistry(ResolverFactory factory)
	{
		init();
	}

	private static void init()
	{
	}

	/**
	 * Registers a new namespace.
	 * 
	 * @param scope
	 *            The namespace to register.
	 */
	public final void register(NamespaceScope scope)
	{
		// Both maps are keyed by the same URI, so a registered namespace always has a mappings
		// entry.
		namespaceMappings.addItem(scope.getNamespaceUri(), scope.getBindings());
		namespaces.addItem(scope.getNamespaceUri(), scope);
	}

	/**
	 * Looks up the binding for the given URI and key, falling back to the
	 * default entry of the namespace.
	 * 
	 * @param namespaceUri
	 *            The namespace URI to lookup.
	 * @param prefix
	 *            The key to lookup.
	 * @param current
	 *            The current position inside the document.
	 * @return The binding found, or a fallback binding for namespaces that
	 *         are not registered.
	 * @throws ResolverException
	 *             When the namespace is registered but no binding is found.
	 */
	public final NamespaceScope.Binding lookupMapping(String namespaceUri, String prefix, INodePosition current)
	{
		NamespaceScope.Binding binding = null;
		Dictionary[] output = { null };
		// The one-element array receives the out value of tryGetValue.
		boolean found = namespaceMappings.tryGetValue(namespaceUri, output);
		Dictionary mappings = output[0];
		if ( found )
		{
			// An exact key wins; otherwise the namespace's DEFAULT_NAMESPACE entry is used. Either
			// may be absent, leaving binding null.
			binding = mappings.containsKey(prefix) ? (NamespaceScope.Binding) mappings.get_Item(prefix)
					: (NamespaceScope.Binding) mappings.get_Item(NamespaceScope.DEFAULT_NAMESPACE);
		}
		// A registered namespace with no matching entry is an error. An unregistered URI gets a
		// NamespacedNode factory, so its elements are still built rather than rejected.
		if ( binding == null )
		{
			if ( namespaces.containsKey( namespaceUri) )
			{
				throw new ResolverException(StringHelper.concat4(FoNode.positionText(current), "No element mapping definition found for ", FoNode.qualifiedName(namespaceUri, prefix)), current);
			}
			binding = new NamespacedNode.Factory(namespaceUri);
		}
		return binding;
	}

	/**
	 * Retrieves the specified namespace.
	 * 
	 * @param namespaceUri
	 *            URI of the namespace to lookup.
	 * @return The registered namespace.
	 */
	public final NamespaceScope getNamespace(String namespaceUri)
	{
		return namespaces.get_Item(namespaceUri);
	}

	/**
	 * Whether a namespace with the URI is registered.
	 */
	public final boolean hasNamespace(String namespaceUri)
	{
		return namespaces.containsKey(namespaceUri);
	}
	
}
