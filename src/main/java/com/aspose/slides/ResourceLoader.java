package com.aspose.slides;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.resources.ResourceKey;
import com.aspose.slides.internal.resources.ResourceLookup;

import java.io.FileNotFoundException;

/**
 * Loads the images, style sheets and other files an imported document refers to through the
 * resource resolution of the import, so data: URIs and whatever the user's resolver supplies are
 * found.
 */
class ResourceLoader implements com.aspose.slides.internal.resources.ResourceLoader
{
	private final ExternalResourceResolution resolution;

	public ResourceLoader(ExternalResourceResolution resolution)
	{
		this.resolution = resolution;
	}

	/**
	 * A key that nothing resolves gives a lookup whose error is a FileNotFoundException naming the
	 * path.
	 */
	@Override
	public ResourceLookup load(Object requester, ResourceKey key)
	{
		ByteStream stream = resolution != null ? resolution.resolveEntity(key.getPath()) : null;
		if (stream == null)
		{
			return new ResourceLookup(new FileNotFoundException(key.getPath()));
		}
		try
		{
			return new ResourceLookup(StreamUtils.readAllBytes(stream), null);
		}
		finally
		{
			stream.dispose();
		}
	}
}
