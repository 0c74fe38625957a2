package com.aspose.slides.internal.svg3;

import com.aspose.slides.internal.svgdom.SvgRootElement;

/**
 * A parsed SVG document: the tree under its root element.
 */
public class SvgDocument
{
	/**
	 * The outermost element; null for an empty document.
	 */
	public CssStyleElement root;

	public SvgDocument()
	{
	}

	public SvgDocument(CssStyleElement root)
	{
		this.root = root;
	}

	/**
	 * The root when it is an svg element, else null.
	 */
	public final SvgRootElement getRoot()
	{
		return root instanceof SvgRootElement ? (SvgRootElement) root : null;
	}

	/**
	 * The root element with its style accessors, or null when the root has none.
	 */
	public final SvgStyle getDocumentElement()
	{
		return root instanceof SvgStyle ? (SvgStyle) root : null;
	}
}
