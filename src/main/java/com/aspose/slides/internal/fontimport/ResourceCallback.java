package com.aspose.slides.internal.fontimport;

import com.aspose.slides.internal.resolver.UriResolver;

/**
 * Supplies the bytes of a resource in place of the default loading; a result whose bytes are null
 * means the resource is missing.
 */
public interface ResourceCallback
{
	FontData resolveResource(UriResolver resolver, ResourceRequest request);
}
