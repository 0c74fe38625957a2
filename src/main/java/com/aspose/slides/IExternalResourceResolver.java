package com.aspose.slides;

import java.io.InputStream;

/**
 * Resolves external resources: returns an input stream for an entity, and a URI string from two
 * string arguments.
 */
public interface IExternalResourceResolver
{
	InputStream getEntity(String value);
	String resolveUri(String value, String value1);
}
