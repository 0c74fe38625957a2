package com.aspose.slides.internal.request;

/**
 * Keeps the results of earlier resource requests so that a resolver context can reuse them.
 */
public interface RequestCache {
}
