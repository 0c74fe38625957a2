package com.aspose.slides.internal.export;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.resolver.ResolverContext;

/**
 * What a writer hands on with a foreign XML document: the writer and its output tag, the resolver
 * context and named values such as the place and size of the document on the page.
 */
public class OutputElement
{
	private final WriterBase writer;
	private final String tag;
	private final Dictionary<String, Object> attributes = new Dictionary<String, Object>();
	private ResolverContext context;

	public OutputElement(WriterBase writer, String tag)
	{
		this.writer = writer;
		this.tag = tag;
	}

	public final WriterBase getWriter()
	{
		return writer;
	}

	public final String getTag()
	{
		return tag;
	}

	public final ResolverContext getContext()
	{
		return context;
	}

	public final void setContext(ResolverContext value)
	{
		context = value;
	}

	/** The value set under name; null when none is. */
	public final Object getAttribute(String name)
	{
		Object[] value = new Object[1];
		return attributes.tryGetValue(name, value) ? value[0] : null;
	}

	public final void setAttribute(String name, Object value)
	{
		attributes.set_Item(name, value);
	}
}
