package com.aspose.slides.internal.export;

import com.aspose.slides.internal.fontimplementation.Flag;
import com.aspose.slides.internal.resolver.ResolverContext;

/**
 * The font setup switch of a document writer, made once per writer: it keeps the resolver context
 * that the writer's font files are looked up through.
 */
public class FontTableWriter implements Flag
{
	private final ResolverContext context;

	public FontTableWriter(ResolverContext context)
	{
		this.context = context;
	}

	public final ResolverContext getContext()
	{
		return context;
	}
}
