package com.aspose.slides.internal.fontimport;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.resolver.ResolverFactory;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Loads the images a document refers to (backgrounds, external graphics) and keeps each one by
 * its URI, so a URI used several times is read once.
 */
public class ProtocolHandler implements IDisposable
{
	private final ResolverFactory factory;
	private Dictionary<String, FontDescriptor> images = new Dictionary<String, FontDescriptor>();

	public ProtocolHandler(ResolverFactory factory)
	{
		this.factory = factory;
	}

	public final ResolverFactory getFactory()
	{
		return factory;
	}

	/**
	 * The image at the URI, read through the provider: a descriptor named by the URI and the MIME
	 * type its name suggests (null when unknown), carrying the decoded image. Null when the URI
	 * cannot be read or holds no image this library decodes.
	 */
	public final FontDescriptor resolve(String uri, ResourceProvider provider)
	{
		if (images.containsKey(uri))
		{
			return images.get_Item(uri);
		}
		FontDescriptor info = null;
		ByteStream stream = provider.resolve(uri);
		if (stream != null)
		{
			try
			{
				RasterImageSaver image = RasterImageSaver.fromStream(stream);
				info = new FontDescriptor(uri, java.net.URLConnection.guessContentTypeFromName(uri));
				info.setStream(image);
			}
			catch (RuntimeException e)
			{
				info = null;
			}
		}
		images.set_Item(uri, info);
		return info;
	}

	/** Disposes the loaded images. */
	@Override
	public final void dispose()
	{
		for (FontDescriptor info : images.getValues())
		{
			if (info != null && info.getStream() != null)
			{
				info.getStream().dispose();
			}
		}
		images.clear();
	}
}
