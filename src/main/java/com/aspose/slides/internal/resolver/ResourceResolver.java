package com.aspose.slides.internal.resolver;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * Opens the resource a URI names, relative to a base URI and the document's base.
 */
public interface ResourceResolver {
    ByteStream resolve(String uri, String baseUri, String documentBase);
}
