/*
 * Holds an element from a namespace given at construction, reporting that URI and no prefix. The
 * backing document is set up before the first child node or text reaches the base class, so
 * content can arrive in either order. A nested Factory binding creates such nodes for one URI.
 */
package com.aspose.slides.internal.extensions;

import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.svg4.CurveSegmenter;
import com.aspose.slides.internal.svg4.NamespaceScope;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoNode;

public class NamespacedNode extends CurveSegmenter
{
	protected NamespacedNode(FoNode parent, String namespaceUri)
	{
		super(parent);
		this.namespaceUri = namespaceUri;
	}

	@Override
	public String getNamespaceURI()
	{
		return namespaceUri;
	}

	@Override
	public String getNamespacePrefix()
	{
		// No prefix is kept; only the URI identifies the namespace.
		return null;
	}

	@Override
	public void addChildNode(FoNode nd)
	{
		// The backing document is created lazily on first content
		if (domDocument == null)
			initDocument();
		super.addChildNode(nd);
	}

	@Override
	public void addCharacters(char[] source, int bufferStart, int bufferLength, PropertyList userData, INodePosition nodePos)
	{
		// This repeats the guard in addChildNode because text can arrive before any child node.
		if (domDocument == null)
			initDocument();
		super.addCharacters(source, bufferStart, bufferLength, userData, nodePos);
	}

	private String namespaceUri;

	/**
	 * Each factory carries one URI and gives it to every node it creates.
	 */
	public static class Factory extends NamespaceScope.Binding
	{
		public Factory(String namespaceUri)
		{
			this.namespaceUri = namespaceUri;
		}

		@Override
		public FoNode createElement(FoNode env)
		{
			return new NamespacedNode(env, namespaceUri);
		}

		private String namespaceUri;
	}
}
