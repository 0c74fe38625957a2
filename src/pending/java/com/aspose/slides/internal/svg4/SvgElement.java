package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.xmlsax.INodePosition;

public class SvgElement extends CurveSegmenter
{
	public SvgElement(FoNode parent)
	{
		super(parent);
	}

	@Override
	public String getNamespaceUri()
	{
		return SvgNamespace.namespaceUri2;
	}

	@Override
	public String getElementPrefix()
	{
		return "svg";
	}


	/**
	 * The writer is created on the first child or text, before the base class uses it.
	 */
	@Override
	public void writeChild(FoNode path)
	{
		if ( writer == null )
		{
			ensureWriter();
		}

		super.writeChild(path);
	}

	@Override
	public void writeText(char[] buffer, int start, int length, PropertyList context, INodePosition position)
	{

		if ( writer == null )
		{
			ensureWriter();
		}

		super.writeText(buffer, start, length, context, position);
	}
}
