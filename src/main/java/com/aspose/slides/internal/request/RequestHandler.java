package com.aspose.slides.internal.request;

/**
 * Handles the resource requests made on behalf of a resolver context.
 */
public interface RequestHandler {
}
