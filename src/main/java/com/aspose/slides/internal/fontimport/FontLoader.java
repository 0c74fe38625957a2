/*
 * Parses a font source stream through a resolver pipeline and returns the boxes its handler
 * collects. loadFontsInternal makes sure a thread-local FontCache exists for the parse, copies the
 * settings into a resolver context, registers the element mappings, then lets an XML reader feed
 * the request's handler. Afterwards it disposes the cache only if this call created it, and always
 * disposes the factory.
 */
package com.aspose.slides.internal.fontimport;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.resolver.ResolveRequest;
import com.aspose.slides.internal.resolver.ResolverContext;
import com.aspose.slides.internal.resolver.ResolverFactory;
import com.aspose.slides.internal.svg4.FontElementMapping;
import com.aspose.slides.internal.svg4.SvgNamespace;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlsax.XmlNamespaceReader;

/** 
 Loads fonts from a source stream.
*/
public class FontLoader
{
	/** 
	 Loads fonts from the given stream.
	 
	 @param stream Stream from which to load.
	 @param settings Font loading settings.
	 @return List of {@link Box} objects produced while loading.
	*/
	public static List<Box> loadFonts(ByteStream stream, FontSettings settings)
	{
		return loadFontsInternal(stream, settings, null);
	}

	private static List<Box> loadFontsInternal(ByteStream stream, FontSettings settings, String baseUri)
	{
		boolean[] flag = {false};
		// Ensures fonts stored during parsing have a cache; flag[0] records whether one already
		// existed, so an enclosing load keeps its cache.
		FontCache.acquireInstance(flag);
		boolean existing = flag[0];
		ResolverFactory factory = null;
		try
		{
			factory = ResolverFactory.create();

			ResolverContext previousContext = factory.createContext();
			// The handler appends results to this list, which is returned after reading.
			previousContext.boxes = new List<Box>();
			previousContext.setKerningEnabled(settings.isKerningEnabled());
			previousContext.rectangles = settings.getFontsByName();
			previousContext.setEmbedded(settings.isEmbedded());
			// The settings' default size, 96 unless changed, feeds both the DPI and the resolution
			// of the context.
			previousContext.setDpiFromInt(settings.getDefaultSize());
			previousContext.setResolution(settings.getDefaultSize());
			previousContext.setFallbackFamily(settings.getFallbackFamily());
			previousContext.setDefaultFont(settings.getDefaultFont());

			factory.addMapping(new FontElementMapping());
			factory.addMapping(new SvgNamespace());
			factory.setEncoding(settings.getEncoding());

			ResolveRequest request = factory.createRequest("application/X-fop-ex-aps", previousContext,
					new MemoryStream());

			XmlNamespaceReader reader = new XmlNamespaceReader();
			reader.setHandler(request.getResult());
			// baseUri is null when called from loadFonts.
			reader.read(stream, baseUri);
			return TypeCasts.cast(previousContext.boxes, List.class);
		}
		finally
		{
			// Disposing a cache that an outer caller created would empty it under that caller, so
			// only a cache created here is released.
			if (!existing)
			{
				FontCache.getInstance().dispose();
			}
			if (factory != null)
			{
				factory.dispose();
			}
		}
	}
}
