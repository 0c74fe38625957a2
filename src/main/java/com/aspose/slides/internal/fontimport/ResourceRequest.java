package com.aspose.slides.internal.fontimport;

/**
 * A request for the resource at a URI, handed to a ResourceCallback.
 */
public class ResourceRequest
{
	private final String uri;

	public ResourceRequest(String uri)
	{
		this.uri = uri;
	}

	public final String getUri()
	{
		return uri;
	}
}
