package com.aspose.slides.internal.export;

import com.aspose.slides.internal.resolver.ResolverContext;

/**
 * Makes the two handlers an output format needs: the writer that renders the laid-out pages, and
 * the handler that receives the formatting objects and lays them out.
 */
public abstract class HandlerFactory
{
	/** The writer that renders the pages of the given context. */
	public abstract DocumentWriter createRenderer(ResolverContext resolverContext);

	/** The handler that lays out the formatting objects of the given context. */
	public abstract com.aspose.slides.internal.svg4.FoHandler createLayout(ResolverContext resolverContext);

	/** True when the output format can be produced here. */
	public abstract boolean isSupported();

	/** The MIME types of the output formats this factory handles. */
	public abstract String[] getMimeTypes();
}
