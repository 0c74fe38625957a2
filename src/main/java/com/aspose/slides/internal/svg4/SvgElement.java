/*
 * An SVG-namespace element with prefix "svg". It creates its DOM document on the first child or
 * text write, then passes the write to the inherited handling.
 */
package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.xmlsax.INodePosition;

public class SvgElement extends CurveSegmenter
{
	public SvgElement(FoNode parent)
	{
		super(parent);
	}

	@Override
	public String getNamespaceURI()
	{
		return SvgNamespace.namespaceUri2;
	}

	@Override
	public String getNamespacePrefix()
	{
		return "svg";
	}


	@Override
	public void writeChild(FoNode path)
	{
		if ( domDocument == null )
		{
			initDocument();
		}

		super.writeChild(path);
	}

	@Override
	public void writeText(char[] buffer, int start, int length, PropertyList context, INodePosition position)
	{

		if ( domDocument == null )
		{
			initDocument();
		}

		super.writeText(buffer, start, length, context, position);
	}
}
