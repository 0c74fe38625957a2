/*
 * Defines the SVG namespace. The key "svg" builds an OuterXmlLoader, and any other key falls back
 * through DEFAULT_NAMESPACE to an SvgElement, which is the fallback
 * NamespaceRegistry.lookupMapping applies.
 */
package com.aspose.slides.internal.svg4;

import com.aspose.slides.Collections.Generic.Dictionary;

public class SvgNamespace extends NamespaceScope
{
	public static String namespaceUri2 = "http://www.w3.org/2000/svg";

	private static class OuterXmlLoaderBinding extends Binding
	{
		@Override
		public FoNode createElement(FoNode parent)
		{
			return new OuterXmlLoader(parent);
		}
	}

	private static class SvgElementBinding extends Binding
	{
		@Override
		public FoNode createElement(FoNode parent)
		{
			return new SvgElement(parent);
		}
	}



	public SvgNamespace()
	{
		namespaceUri = namespaceUri2;
	}


	@Override
	protected void initBindings()
	{
		// The bindings are built once; later calls keep the existing dictionary.
		if ( bindings == null )
		{
			bindings = new Dictionary<String, NamespaceScope.Binding>();
			bindings.addItem("svg", new OuterXmlLoaderBinding());
			bindings.addItem(DEFAULT_NAMESPACE, new SvgElementBinding());
		}
	}


	@Override
	public String getPrefix()
	{
		return "svg";
	}
}
