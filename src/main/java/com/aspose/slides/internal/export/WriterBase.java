package com.aspose.slides.internal.export;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.resolver.ResolverContext;
import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * The base of the document writers: the resolver context they write with, the page being written
 * and the position that the areas of that page are written at.
 */
public abstract class WriterBase implements DocumentWriter
{
	protected ResolverContext context;

	/** The horizontal position that the area being written starts at. */
	protected int baseX;

	/** The content rectangle of the page being written; its top is the vertical base of areas. */
	protected IntRectangle pageOffset = new IntRectangle();

	private Object pageViewport;

	protected WriterBase(ResolverContext context)
	{
		this.context = context;
	}

	public ResolverContext getContext()
	{
		return context;
	}

	/** The page being written; null outside a page. */
	public final Object getPageViewport()
	{
		return pageViewport;
	}

	public final void setPageViewport(Object value)
	{
		pageViewport = value;
	}

	/**
	 * Writes a foreign XML document of the given namespace at the place and size that element
	 * carries, in the way of the writer's own output.
	 */
	protected abstract void appendTo(OutputElement element, XmlDocument document, String namespace);
}
