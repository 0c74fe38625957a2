/*
 * Declares the "application/X-fop-aps" MIME type and reports itself as supported. For a resolver
 * context it builds a PageRenderer from the context's boxes and isPublic flag, and a LayoutVisitor
 * for layout.
 */
package com.aspose.slides.internal.aps;

import com.aspose.slides.internal.export.DocumentWriter;
import com.aspose.slides.internal.svg4.FoHandler;
import com.aspose.slides.internal.export.HandlerFactory;
import com.aspose.slides.internal.export.LayoutVisitor;
import com.aspose.slides.internal.resolver.ResolverContext;

public class ApsHandlerFactory extends HandlerFactory
{
	/**
	 * getMimeTypes returns this array itself, so any caller that changes an element changes it for
	 * every later caller.
	 */
	private static String [] mimeTypes = new String []{ "application/X-fop-aps" };

	@Override
	public DocumentWriter createRenderer(ResolverContext resolverContext)
	{
		return new PageRenderer(resolverContext, resolverContext.boxes, resolverContext.isPublic());
	}

	@Override
	public FoHandler createLayout(ResolverContext resolverContext)
	{
		return new LayoutVisitor(resolverContext);
	}

	@Override
	public boolean isSupported()
	{
		return true;
	}

	@Override
	public String [] getMimeTypes()
	{
		return mimeTypes;
	}
}
